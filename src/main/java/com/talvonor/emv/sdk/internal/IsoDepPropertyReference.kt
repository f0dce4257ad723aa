package com.talvonor.emv.sdk.internal

import android.nfc.tech.IsoDep
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound mutable property reference to the isoDep property of an NfcHolder.
internal class IsoDepPropertyReference(
    style: NfcHolder
) : MutablePropertyReference0(style) {
    /**
     * get and set act on the bound NfcHolder through its static accessors.
     */
    override fun get(): Any? =
        NfcHolder.getIsoDep(this.receiver as NfcHolder)

    override val name: String get() =
        "isoDep"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(NfcHolder::class.java)

    override fun getSignature(): String =
        "getIsoDep()Landroid/nfc/tech/IsoDep;"

    override fun set(value: Any?) {
        // null passes the cast, but any value that is not an IsoDep throws ClassCastException.
        NfcHolder.setIsoDep(this.receiver as NfcHolder, value as IsoDep?)
    }
}
