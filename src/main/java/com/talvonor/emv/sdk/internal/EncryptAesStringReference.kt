package com.talvonor.emv.sdk.internal

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class EncryptAesStringReference(adapter: AesEncryptor) : FunctionReference(1, adapter), (String) -> String {
    /**
     * The receiver is always the AesEncryptor given to the constructor, so this cast matches it.
     */
    override fun invoke(p1: String): String = (receiver as AesEncryptor).encryptString(p1)

    override val name: String
        get() = "encryptAESString"

    override fun getOwner(): KDeclarationContainer = AesEncryptor::class

    /**
     * JVM descriptor: takes one String and returns a String.
     */
    override fun getSignature(): String = "encryptAESString(Ljava/lang/String;)Ljava/lang/String;"
}
