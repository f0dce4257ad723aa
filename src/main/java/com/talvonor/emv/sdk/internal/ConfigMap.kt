/*
 * Keeps a private mutable copy of an optional starting map and answers every MutableMap call by
 * forwarding it to that copy, some through public helpers such as lookup and putEntry. Writes
 * never reach the map passed in.
 */
package com.talvonor.emv.sdk.internal

class ConfigMap(config: Map<String, Any>? = null) : MutableMap<String, Any> {
    private val config: Map<String, Any>? = config
    /**
     * toMutableMap copies the entries, so later puts and removes leave the caller's map unchanged;
     * a null argument starts with an empty map.
     */
    private val entriesMap: MutableMap<String, Any> =
        config?.toMutableMap() ?: mutableMapOf()

    override fun containsKey(key: String): Boolean = hasKey(key)

    override fun containsValue(value: Any): Boolean = entriesMap.containsValue(value)

    override fun get(key: String): Any? = lookup(key)

    override fun isEmpty(): Boolean = entriesMap.isEmpty()

    override fun putAll(from: Map<out String, Any>) {
        entriesMap.putAll(from)
    }

    override fun clear() {
        entriesMap.clear()
    }

    override val keys: MutableSet<String>
        get() = mutableKeys()

    override val values: MutableCollection<Any>
        get() = mutableValues()

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = mutableEntries()

    override val size: Int
        get() = countEntries()

    override fun put(key: String, value: Any): Any? = putEntry(key, value)

    override fun remove(key: String): Any? = removeEntry(key)

    /**
     * Returns the live key view, so removing a key from it also removes that entry.
     */
    fun mutableKeys(): MutableSet<String> = entriesMap.keys

    fun mutableValues(): MutableCollection<Any> = entriesMap.values

    fun mutableEntries(): MutableSet<MutableMap.MutableEntry<String, Any>> = entriesMap.entries

    fun countEntries(): Int = entriesMap.size

    fun lookup(key: String): Any? = entriesMap[key]

    fun hasKey(key: String): Boolean = entriesMap.containsKey(key)

    fun removeEntry(key: String): Any? = entriesMap.remove(key)

    fun putEntry(key: String, value: Any): Any? = entriesMap.put(key, value)
}
