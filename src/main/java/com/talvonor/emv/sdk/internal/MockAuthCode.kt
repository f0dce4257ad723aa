/*
 * Holds one shared in-memory map of auth codes by key: put stores or overwrites an entry, lookup
 * returns "0" for unknown keys, and clear empties it.
 */
package com.talvonor.emv.sdk.internal

object MockAuthCode {
    private val authCodes = mutableMapOf<String, String>()

    fun put(key: String, value: String, id: Int): Boolean {
        authCodes[key] = value
        return true
    }

    fun lookupAuthCode(key: String, id: Int): String =
        if (authCodes.containsKey(key)) authCodes[key]!! else "0"

    fun clear() {
        authCodes.clear()
    }
}
