/*
 * Map entry whose Int key is fixed while its value can be replaced; setValue returns the value it
 * overwrote.
 */
package com.talvonor.emv.sdk.internal

class DecodedDataEntry(
    override val key: Int,
    value: EMVDecodedData

) : MutableMap.MutableEntry<Int, EMVDecodedData> {

    override var value: EMVDecodedData = value

    override fun setValue(newValue: EMVDecodedData): EMVDecodedData {
        val previous = value
        value = newValue
        return previous
    }
}
