package com.talvonor.emv.sdk.internal

/**
 * Kotlin object: one lazily created SessionCrypto instance shared by every caller.
 */
object DefaultSessionCrypto : SessionCrypto()
