package com.talvonor.emv.sdk.internal

/**
 * The adapter state that ConfigValues compares with its default value.
 */
internal object AdapterState {
    fun currentValue(): String = StringTable.emptyText()
}
