/*
 * Pairs a string value with a flag marking a communications error.
 */
package com.talvonor.emv.sdk.internal

data class KeyResult(
    val value: String,
    val commsError: Boolean
)
