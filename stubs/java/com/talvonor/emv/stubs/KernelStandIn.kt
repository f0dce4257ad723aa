/*
 * Stand-in for the contactless EMV kernels that the SDK drives by reflection (the Mastercard
 * and Visa kernels are outside code, not part of this SDK). It reads a card over IsoDep with
 * plain EMV commands: SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS, READ RECORD and GENERATE
 * AC, parsing each answer with the SDK's own TLV parser set up with the AES functions it is
 * handed. processCard gives [outcome, card data, online PIN needed]; the outcome is TRY_ANOTHER
 * for a card application of another scheme. The CA keys that it is handed stay on the device,
 * in shared preferences of the scheme's RID.
 */
package com.talvonor.emv.stubs

import android.app.Activity
import android.content.Context
import android.nfc.tech.IsoDep
import com.talvonor.emv.sdk.EMVCfgVars
import com.talvonor.emv.sdk.internal.EntryMap
import com.talvonor.emv.sdk.internal.TlvParser
import java.security.MessageDigest
import org.json.JSONObject

open class KernelStandIn(activity: Activity, private val rid: String) {
    protected var initialized = false
    protected var caRevision = 0
    private val store = activity.getSharedPreferences("kernel-ca-keys-$rid", Context.MODE_PRIVATE)
    val caKeys = LinkedHashMap(store.all.mapValues { (_, key) -> JSONObject(key as String).let { json -> json.keys().asSequence().associateWith { json.getString(it) } } })

    protected fun setUp(config: Map<*, *>): Boolean {
        initialized = true
        return true
    }

    protected fun updateKeys(revision: Int, additions: ArrayList<*>, removals: ArrayList<*>) {
        caRevision = revision
        additions.forEach { @Suppress("UNCHECKED_CAST") val key = it as Map<String, String>; caKeys[key["ridIndex"] + key["rid"]] = key }
        removals.forEach { id -> caKeys.keys.removeAll { it.startsWith(id.toString()) } }
        store.edit().clear().apply { caKeys.forEach { (id, key) -> putString(id, JSONObject(key).toString()) } }.apply()
    }

    protected fun read(
        isoDep: IsoDep, config: Map<*, *>, amount: Int,
        encryptBytes: Function1<*, *>, decryptBytes: Function1<*, *>,
        encryptString: Function1<*, *>, decryptString: Function1<*, *>
    ): Array<Any> {
        @Suppress("UNCHECKED_CAST")
        TlvParser.configure(
            encryptBytes as (ByteArray) -> ByteArray, decryptBytes as (ByteArray) -> ByteArray,
            encryptString as (String) -> String, decryptString as (String) -> String
        )
        val ppse = send(isoDep, select("2PAY.SYS.DDF01".toByteArray()))
        val aid = ppse.findByPath(0x6F, 0xA5, 0xBF0C, 0x61, 0x4F)
            ?: return end("No contactless application on the card")
        if (!aid.decryptedDecodedData.startsWith(rid)) return arrayOf("TRY_ANOTHER", mapOf<String, String>(), false)
        val fci = send(isoDep, select(aid.decryptedRawData))
        if (fci.statusWord != "9000") return end("Application not selected: ${fci.statusWord}")
        val gpo = send(isoDep, byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0, 0, 2, 0x83.toByte(), 0, 0))
        val afl = gpo.findByPath(0x77, 0x94)?.decryptedRawData ?: return end("Processing options refused")
        val records = HashMap<Int, String>()
        for (entry in 0 until afl.size / 4) {
            val sfi = afl[entry * 4].toInt() shr 3
            for (record in afl[entry * 4 + 1]..afl[entry * 4 + 2]) {
                val read = send(isoDep, byteArrayOf(0, 0xB2.toByte(), record.toByte(), ((sfi shl 3) or 4).toByte(), 0))
                read[0x70]?.children?.values?.forEach { records[it.tag] = it.decryptedDecodedData }
            }
        }
        val pan = records[0x5A] ?: return end("No card number on the card")
        val ac = send(isoDep, byteArrayOf(0x80.toByte(), 0xAE.toByte(), 0x80.toByte(), 0, 6) + bcdAmount(amount) + byteArrayOf(0))
        val cid = ac.findByPath(0x77, 0x9F27)?.decryptedDecodedData ?: return end("No application cryptogram")
        val data = mapOf(
            "maskedPan" to pan.take(6) + "*".repeat(pan.length - 10) + pan.takeLast(4),
            "panHash" to MessageDigest.getInstance("SHA-256").digest(pan.toByteArray()).joinToString("") { "%02x".format(it) },
            "expiry" to (records[0x5F24] ?: ""),
            "aid" to aid.decryptedDecodedData,
            "label" to (fci.findByPath(0x6F, 0xA5, 0x50)?.decryptedDecodedData ?: ""),
            "atc" to (ac.findByPath(0x77, 0x9F36)?.decryptedDecodedData ?: ""),
            "cryptogram" to (ac.findByPath(0x77, 0x9F26)?.decryptedDecodedData ?: "")
        )
        val limit = (config[EMVCfgVars.READER_LIMIT] as? Number)?.toInt() ?: 5000
        val pinNeeded = config[EMVCfgVars.ENFORCE_PIN_CVM] == true || amount > limit
        return when (cid) {
            "80" -> arrayOf("ONLINE_REQUEST", data + ("message" to "Authorising"), pinNeeded)
            "40" -> arrayOf("APPROVED", data + ("message" to "Approved offline"), false)
            else -> arrayOf("DECLINED", data + ("message" to "Declined by the card"), false)
        }
    }

    private fun end(message: String): Array<Any> = arrayOf("END_APPLICATION", mapOf("message" to message), false)

    private fun send(isoDep: IsoDep, apdu: ByteArray): EntryMap = TlvParser.parse(isoDep.transceive(apdu))

    private fun select(name: ByteArray): ByteArray =
        byteArrayOf(0, 0xA4.toByte(), 4, 0, name.size.toByte()) + name + byteArrayOf(0)

    private fun bcdAmount(amount: Int): ByteArray {
        val digits = "%012d".format(amount)
        return ByteArray(6) { ((digits[it * 2] - '0') shl 4 or (digits[it * 2 + 1] - '0')).toByte() }
    }
}
