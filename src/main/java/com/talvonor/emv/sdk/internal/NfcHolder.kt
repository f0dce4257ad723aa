package com.talvonor.emv.sdk.internal

import android.nfc.tech.IsoDep

/**
 * Holds the IsoDep of the card that is being read, while it is being read.
 */
class NfcHolder {
    var isoDep: IsoDep? = null

    companion object {
        @JvmStatic
        fun getIsoDep(holder: NfcHolder): IsoDep? = holder.isoDep

        @JvmStatic
        fun setIsoDep(holder: NfcHolder, isoDep: IsoDep?) {
            holder.isoDep = isoDep
        }
    }
}
