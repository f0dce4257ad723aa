/*
 * Wraps a SessionCrypto as a one-argument Kotlin function reference whose invoke hands a byte
 * array to its encryptBytes method and returns the result.
 */
package com.talvonor.emv.sdk.internal

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class EncryptAesBytesReference(adapter: SessionCrypto) : FunctionReference(1, adapter), (ByteArray) -> Any? {
    override fun invoke(p1: ByteArray): ByteArray = (receiver as SessionCrypto).encryptBytes(p1)

    override val name: String
        get() = "encryptAESBytes"

    override fun getOwner(): KDeclarationContainer = SessionCrypto::class

    /**
     * Reports a JVM descriptor that takes and returns a byte array.
     */
    override fun getSignature(): String = "encryptAESBytes([B)[B"
}
