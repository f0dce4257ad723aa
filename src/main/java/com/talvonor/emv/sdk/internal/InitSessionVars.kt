/*
 * Bundles six read-only values into one data class with value-based equality and copy.
 */
package com.talvonor.emv.sdk.internal

import java.util.Date

internal data class InitSessionVars(
    val merchantToken: String,
    val reference: String,
    val amount: Int,
    val callbackURL: String,
    val txDateTime: Date,
    val meta: Map<String, String>
)
