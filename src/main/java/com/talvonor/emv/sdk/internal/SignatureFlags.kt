package com.talvonor.emv.sdk.internal

/**
 * The signature flags that ConfigValues counts; none is set.
 */
internal object SignatureFlags : ArrayList<Boolean>()
