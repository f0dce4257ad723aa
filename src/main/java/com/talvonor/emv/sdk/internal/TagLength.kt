/*
 * Holds a tag and length pair; both default to zero when omitted.
 */
package com.talvonor.emv.sdk.internal

class TagLength(val tag: Int = 0, val length: Int = 0)
