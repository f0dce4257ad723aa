package com.talvonor.emv.sdk.internal

/**
 * The class of a BER-TLV tag: bits 8 and 7 of its first byte.
 */
enum class TagClass {
    UNIVERSAL, APPLICATION, CONTEXT_SPECIFIC, PRIVATE;

    companion object {
        fun fromValue(value: Int): TagClass = values()[value]
    }
}
