package com.talvonor.emv.sdk.internal

/**
 * Whether a BER-TLV data object holds a value or other data objects: bit 6 of its tag's first byte.
 */
enum class ObjectType {
    PRIMITIVE, CONSTRUCTED;

    companion object {
        fun fromValue(value: Int): ObjectType = values()[value]
    }
}
