/*
 * Stand-in for the Visa contactless kernel, with the members that EMVVisaAdapter looks up by
 * reflection. Reading is KernelStandIn's.
 */
package com.talvonor.emv.stubs

import android.app.Activity
import android.nfc.tech.IsoDep

class VisaKernel(activity: Activity) : KernelStandIn(activity, "A000000003") {
    fun e(
        isoDep: IsoDep, session: Map<*, *>, config: Map<*, *>, amount: Int, st: IntArray,
        encryptBytes: Function1<*, *>, decryptBytes: Function1<*, *>,
        encryptString: Function1<*, *>, decryptString: Function1<*, *>
    ): Array<Any> = read(isoDep, config, amount, encryptBytes, decryptBytes, encryptString, decryptString)

    fun e(revision: Int, additions: ArrayList<*>, removals: ArrayList<*>) = updateKeys(revision, additions, removals)
}
