/*
 * Returns the default label text from a single function.
 */
package com.talvonor.emv.sdk.internal

object LabelDefaults {
    fun defaultLabel(): String = ""
}
