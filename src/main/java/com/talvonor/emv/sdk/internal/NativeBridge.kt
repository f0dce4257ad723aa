/*
 * Loads a native library the first time the object is used and passes through the integer returned
 * by the native function e(), updating its own counters around that call.
 */
package com.talvonor.emv.sdk.internal

object NativeBridge {

    // Counters that do not affect any returned value.
    private var stateSeed = 1
    private var stateIndex = 0

    init {
        System.loadLibrary(HttpAndKeyStoreStrings.nativeLibraryName())
        val index = stateIndex
        val common = index and 5
        val either = (index xor 5) or common
        val next = (common xor either) + ((either and common) shl 1)
        stateSeed = next % 128
    }

    /**
     * Calling this runs init on first access and so loads the library; any load failure is thrown
     * from here.
     */
    fun warmUp() {
        val index = stateIndex
        val next = (index xor 0x31) + ((index and 0x31) shl 1)
        stateSeed = next % 128
    }

    fun fetchValue(): Int {
        stateSeed = (stateIndex + 51) % 128
        val value = e()
        val base = stateSeed + 53 - 1
        val next = (base and 0.inv()) + (base or -1)
        stateIndex = next % 128
        return value
    }

    external fun e(): Int
}
