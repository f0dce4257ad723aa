/*
 * Returns the sixteen upper-case hexadecimal digits in value order, as one string.
 */
package com.talvonor.emv.sdk.internal

object HexDigits {
    fun alphabet(): String = "0123456789ABCDEF"
}
