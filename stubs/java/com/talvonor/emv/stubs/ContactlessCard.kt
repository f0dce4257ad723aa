/*
 * Stand-in for a contactless payment card: it answers the EMV commands that a kernel sends
 * (SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS, READ RECORD, GENERATE AC) from its own
 * records, and fails every command once it has been taken away from the reader.
 */
package com.talvonor.emv.stubs

import android.nfc.TagLostException
import java.security.MessageDigest

class ContactlessCard(
    val pan: String,
    private val expiry: String,
    private val aid: String,
    private val label: String,
    private val cardholder: String
) {
    var removed = false
    private var atc = 0
    private var selected = false

    fun transceive(apdu: ByteArray): ByteArray {
        if (removed) throw TagLostException("Card removed")
        val ins = apdu[1].toInt() and 0xFF
        return when {
            ins == 0xA4 && String(apdu, 5, apdu[4].toInt()) == "2PAY.SYS.DDF01" -> ok(
                tlv("6F", tlv("84", "2PAY.SYS.DDF01".toByteArray()) +
                    tlv("A5", tlv("BF0C", tlv("61", tlv("4F", hex(aid)) + tlv("50", label.toByteArray())))))
            )
            ins == 0xA4 -> {
                selected = apdu.copyOfRange(5, 5 + apdu[4]).contentEquals(hex(aid))
                if (selected) ok(tlv("6F", tlv("84", hex(aid)) + tlv("A5", tlv("50", label.toByteArray())))) else status(0x6A82)
            }
            !selected -> status(0x6985)
            ins == 0xA8 -> ok(tlv("77", tlv("82", hex("1980")) + tlv("94", hex("08010100"))))
            ins == 0xB2 && apdu[2].toInt() == 1 && apdu[3].toInt() == 0x0C -> ok(
                tlv("70", tlv("5A", hex(pan)) + tlv("5F24", hex(expiry)) + tlv("5F20", cardholder.toByteArray()))
            )
            ins == 0xB2 -> status(0x6A83)
            ins == 0xAE -> {
                atc += 1
                val atcBytes = byteArrayOf((atc shr 8).toByte(), atc.toByte())
                // A real card derives the cryptogram with its own secret key; this stub hashes six
                // command data bytes, the ATC and the PAN with SHA-256 and keeps eight bytes.
                val cryptogram = MessageDigest.getInstance("SHA-256").digest(apdu.copyOfRange(5, 11) + atcBytes + hex(pan)).copyOf(8)
                ok(tlv("77", tlv("9F27", hex("80")) + tlv("9F36", atcBytes) + tlv("9F26", cryptogram)))
            }
            else -> status(0x6D00)
        }
    }

    private fun ok(data: ByteArray) = data + byteArrayOf(0x90.toByte(), 0)

    private fun status(word: Int) = byteArrayOf((word shr 8).toByte(), word.toByte())

    private fun tlv(tag: String, value: ByteArray) = hex(tag) + byteArrayOf(value.size.toByte()) + value

    private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
