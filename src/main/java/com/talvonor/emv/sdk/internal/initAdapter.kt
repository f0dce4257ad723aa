package com.talvonor.emv.sdk.internal

/**
 * Kotlin object: one lazily created initSession instance shared by every caller.
 */
object initAdapter : initSession()
