/*
 * Declares a callback that receives an integer and a boolean flag.
 */
package com.talvonor.emv.sdk.internal

interface KeyEnabledCallback { fun setKeyEnabled(k: Int, b: Boolean) }
