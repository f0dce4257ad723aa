package com.talvonor.emv.sdk.internal

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class EncryptAesStringReference(adapter: SessionCrypto) : FunctionReference(1, adapter), (String) -> Any? {
    /**
     * The receiver is always the SessionCrypto given to the constructor, so this cast matches it.
     */
    override fun invoke(p1: String): String = (receiver as SessionCrypto).encryptToHex(p1)

    override val name: String
        get() = "encryptAESString"

    override fun getOwner(): KDeclarationContainer = SessionCrypto::class

    /**
     * JVM descriptor: takes one String and returns a String.
     */
    override fun getSignature(): String = "encryptAESString(Ljava/lang/String;)Ljava/lang/String;"
}
