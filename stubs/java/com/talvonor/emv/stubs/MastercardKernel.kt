/*
 * Stand-in for the Mastercard contactless kernel, with the members that EMVMCAdapter looks up
 * by reflection. Reading is KernelStandIn's; the kernel's configuration profiles are the ones
 * named below.
 */
package com.talvonor.emv.stubs

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep

class MastercardKernel(activity: Activity) : KernelStandIn(activity, "A000000004") {
    private val profiles = arrayOf("default", "transit", "retail")
    private var selected = profiles[0]

    fun b(config: Map<*, *>): Boolean = setUp(config)

    fun b(
        nfcAdapter: NfcAdapter, isoDep: IsoDep, session: Map<*, *>, config: Map<*, *>, amount: Int, st: IntArray,
        encryptBytes: Function1<*, *>, decryptBytes: Function1<*, *>,
        encryptString: Function1<*, *>, decryptString: Function1<*, *>
    ): Array<Any> = read(isoDep, config, amount, encryptBytes, decryptBytes, encryptString, decryptString)

    fun j(): String = selected

    fun b(profile: String) {
        require(profile in profiles) { "Unknown Mastercard profile $profile" }
        selected = profile
    }

    fun h(): Array<String> = profiles.copyOf()

    fun a(): Boolean = initialized

    fun a(revision: Int, additions: ArrayList<*>, removals: ArrayList<*>) = updateKeys(revision, additions, removals)
}
