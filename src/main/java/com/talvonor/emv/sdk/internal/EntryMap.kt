/*
 * Implements a mutable map from integer keys to decoded EMV data on top of an ordered list of
 * entries that keeps insertion order. The map overrides call named helpers that scan the list
 * linearly. Lookups and removals act on the first entry with a matching key. toBytes serializes
 * every value in list order, and findByPath descends through nested children one key per level.
 */
package com.talvonor.emv.sdk.internal

class EntryMap() : MutableMap<Int, EMVDecodedData> {
    var dirty = false
    var locked = false
    var entryList: MutableList<DecodedDataEntry> = mutableListOf()
    var label: String = LabelDefaults.defaultLabel()
    var statusWord = ""

    /**
     * Keeps the caller's list itself, so inserts and removals show up in it until clear swaps in a
     * new list.
     */
    constructor(initialList: MutableList<DecodedDataEntry>) : this() {
        entryList = initialList
    }

    fun entryCount(): Int = entryList.size

    fun hasKey(i: Int): Boolean = entryList.any { it.key == i }

    fun hasValue(complete: EMVDecodedData): Boolean = entryList.any { it.value == complete }

    /**
     * Entries, keys and values come back as fresh LinkedHashSet copies, so editing them leaves the
     * map unchanged; values also merges equal values.
     */
    fun collectEntries(): MutableSet<MutableMap.MutableEntry<Int, EMVDecodedData>> =
        LinkedHashSet(entryList)

    fun collectKeys(): MutableSet<Int> = LinkedHashSet(entryList.map { it.key })

    fun collectValues(): MutableCollection<EMVDecodedData> =
        LinkedHashSet(entryList.map { it.value })

    /**
     * Appends without checking for an existing key, so after insert(5, a) and insert(5, b) both
     * stay and findValue(5) yields a.
     */
    fun insert(i: Int, complete: EMVDecodedData): EMVDecodedData? {
        val initializing = DecodedDataEntry(i, complete)
        entryList.add(initializing)
        return initializing.value
    }

    fun removeEntry(i: Int): EMVDecodedData? {
        val initializing = entryList.firstOrNull { it.key == i } ?: return null
        val complete = initializing.value
        entryList.remove(initializing)
        return complete
    }

    fun findValue(i: Int): EMVDecodedData? = entryList.firstOrNull { it.key == i }?.value

    override val size: Int get() = entryCount()

    override fun containsKey(key: Int): Boolean = hasKey(key)

    override fun containsValue(value: EMVDecodedData): Boolean = hasValue(value)

    override val entries: MutableSet<MutableMap.MutableEntry<Int, EMVDecodedData>> get() = collectEntries()

    override val keys: MutableSet<Int> get() = collectKeys()

    override val values: MutableCollection<EMVDecodedData> get() = collectValues()

    override fun isEmpty(): Boolean = entryList.isEmpty()

    override fun put(key: Int, value: EMVDecodedData): EMVDecodedData? =
        insert(key, value)

    override fun remove(key: Int): EMVDecodedData? = removeEntry(key)

    override fun get(key: Int): EMVDecodedData? = lookup(key)

    fun lookup(i: Int): EMVDecodedData? = findValue(i)

    override fun clear() {
        entryList = mutableListOf()
    }

    override fun putAll(from: Map<out Int, EMVDecodedData>) {
        from.entries.forEach { entryList.add(DecodedDataEntry(it.key, it.value)) }
    }

    override fun toString(): String = entryList.toString()

    fun filterByKey(i: Int): EntryMap =
        EntryMap(entryList.filter { it.key == i }.toMutableList())

    fun toBytes(): ByteArray {
        val out = mutableListOf<Byte>()
        entryList.forEach { out.addAll(it.value.assembleBytes().toList()) }
        // Appends the 90 00 status word.
        out.add(0x90.toByte())
        out.add(0x00.toByte())
        return out.toByteArray()
    }

    /**
     * Each index takes the first match at its level, then the search moves into that value's
     * children; for (3, 7) it returns key 7 within key 3's children, or null if either step misses
     * or no indices are given.
     */
    fun findByPath(vararg indices: Int): EMVDecodedData? {
        var current = this
        var result: EMVDecodedData? = null
        for (idx in indices) {
            val value = current.findValue(idx) ?: return null
            result = value
            current = value.children
        }
        return result
    }
}
