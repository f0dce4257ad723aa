/*
 * Decodes a card response that ends in a two-byte ISO 7816 status word into an EntryMap of BER-TLV
 * entries, each wrapped in an EMVDecodedData. configure must run first: parseTlv returns an empty
 * map until the AES functions are set, and it passes all four to every entry it builds. parse
 * checks the status word, sends the data to the recursive parseTlv and stores the status word as
 * hex. toEntries reparses an entry's raw bytes into tag and length pairs. Malformed or truncated
 * input sets locked on the returned map, and a repeated primitive tag sets dirty.
 */
package com.talvonor.emv.sdk.internal

import java.math.BigInteger

object TlvParser {

    internal lateinit var encryptAESBytes: (ByteArray) -> ByteArray
    private lateinit var decryptAESBytes: (ByteArray) -> ByteArray
    private lateinit var encryptAESString: (String) -> String
    private lateinit var decryptAESString: (String) -> String

    var tagIndexes: IntArray = IntArray(0)

    /**
     * Must run before parse or toEntries can produce entries, since parseTlv checks these fields
     * with isInitialized and stops early when they are unset.
     */
    fun configure(
        encryptAESBytes: (ByteArray) -> ByteArray,
        decryptAESBytes: (ByteArray) -> ByteArray,
        encryptAESString: (String) -> String,
        decryptAESString: (String) -> String
    ) {
        this.encryptAESBytes = encryptAESBytes
        this.decryptAESBytes = decryptAESBytes
        this.encryptAESString = encryptAESString
        this.decryptAESString = decryptAESString
    }

    private fun bytesToInt(bs: ByteArray) =
        ((bs[0].toInt() and 0xFF) shl 24) or
        ((bs[1].toInt() and 0xFF) shl 16) or
        ((bs[2].toInt() and 0xFF) shl 8) or
        (bs[3].toInt() and 0xFF)
    private fun intToBytes(i: Int) = byteArrayOf(
        (i shr 24).toByte(), (i shr 16).toByte(), (i shr 8).toByte(), i.toByte()
    )
    /**
     * Splits the low eight bits of i into booleans, most significant bit first, so 0x81 gives
     * true, then six false, then true.
     */
    private fun decodeBoolFlags(i: Int) = Array(8) { j -> (i shr (7 - j)) and 1 == 1 }
    private fun decodeFlags(i: Int) = Array(7) { j -> (i shr (6 - j)) and 1 == 1 }
    /**
     * Shifts each flag in as the next lower bit, so the flags decodeBoolFlags made for several
     * bytes join big-endian; past 32 flags the earliest bits are shifted out.
     */
    private fun booleansToInt(list: List<Boolean>): Int {
        var result = 0
        for (b in list) result = (result shl 1) or (if (b) 1 else 0)
        return result
    }
    /**
     * Joins each entry's encryptedDecodedData in iteration order with single spaces; an empty map
     * gives an empty string.
     */
    private fun joinValues(complete: EntryMap): String {
        var s = ""
        for (tlv in complete.values) {
            if (s.isNotEmpty()) s += " "
            s += tlv.encryptedDecodedData
        }
        return s
    }

    /**
     * Input under two bytes has no status word and comes back empty and locked; any status word
     * other than 90 00 gives an empty map that still carries that status word.
     */
    fun parse(bytes: ByteArray, joinNested: Boolean = false): EntryMap =
        if (bytes.size < 2) EntryMap().also { it.locked = true }
        else {
            val end = bytes.slice(IntRange(bytes.size - 2, bytes.size - 1))
            // Only a 90 00 status word is followed by decoding of the TLV data
            val complete = if (end[0].toInt() and 0xFF == 144 && end[1].toInt() and 0xFF == 0) parseTlv(bytes, joinNested, true, true)
            else EntryMap()
            // Each byte becomes two uppercase hex digits, e.g. 6A 82 gives "6A82" and 90 00 gives "9000".
            complete.statusWord = "%02X%02X".format(end[0].toInt() and 0xFF, end[1].toInt() and 0xFF)
            complete
        }

    /**
     * With no status word and value decoding off, only each tag and length are kept.
     */
    fun toEntries(emvDecodedData: EMVDecodedData): List<TagLength> =
        parseTlv(emvDecodedData.encryptedRawData, false, false, false).values
            .map { TagLength(it.tag, it.length) }

    fun parseSession(input: String, i: Int, session: Map<Int, Any?>) =
        EntryMap()

    // Decodes BER-TLV data: each entry has a tag of one or more bytes, a short or
    // long form length and, when decodeValues is set, the value bytes.
    private fun parseTlv(
        bytes: ByteArray,
        joinNested: Boolean = false,
        hasStatusWord: Boolean = false,
        decodeValues: Boolean = true
    ): EntryMap {
        // The last two bytes are the status word, not TLV data
        val size = if (hasStatusWord) bytes.size - 2 else bytes.size
        var offset = 0
        val complete = EntryMap()
        // A bare 90 00 leaves no data, giving an empty map that is not locked.
        if (hasStatusWord && size == 0) return complete
        // A lone data byte is not TLV: 00 or FF leaves the map unlocked, and any other value locks
        // it.
        if (size == 1) {
            val single = bytes[0].toInt() and 0xFF
            if (single != 0 && single != 255) complete.locked = true
            return complete
        }
        if (!::encryptAESBytes.isInitialized || !::decryptAESBytes.isInitialized ||
            !::encryptAESString.isInitialized) return complete

        var length = 0
        while (offset < size) {
            // Bits 7–6 of the first tag byte give the class and bit 5 marks a constructed
            // encoding, so 6F gives class value 1, constructed.
            val tagClass = TagClass.fromValue(bytes[offset].toInt() and 0xFF shr 6 and 3)
            val encoding = ObjectType.fromValue(bytes[offset].toInt() and 0xFF shr 5 and 1)
            var tag = bytes[offset].toInt() and 0xFF
            var headerLength: Int

            // All five low bits set (0x1F) mean more tag bytes follow; any lower value is a
            // one-byte tag.
            if (tag and 0x1F < 31) {
                headerLength = 1
            } else {
                // Multi-byte tag: following bytes are appended whole while the high bit is set
                var tagLength: Int
                val list = java.util.ArrayList<Boolean>()
                tagLength = 1
                do {
                    // Running out of bytes before the last tag byte locks the map and returns the
                    // entries decoded so far.
                    if (offset + tagLength > size - 1) {
                        complete.locked = true
                        return complete
                    }
                    val next = bytes[offset + tagLength].toInt() and 0xFF
                    list.addAll(decodeBoolFlags(next).toList())
                    tagLength++
                } while ((next and 0x80) shr 7 == 1)
                headerLength = tagLength
                // The first byte is shifted above the collected bytes, so 9F 02 gives 0x9F02 and
                // DF 81 29 gives 0xDF8129.
                tag = (tag shl (8 * (headerLength - 1))) + booleansToInt(list)
            }

            // When no byte remains after the tag, a zero tag locks the map and any other tag is
            // taken as zero length.
            if (offset + headerLength < size) {
                val lengthByte = bytes[offset + headerLength].toInt() and 0xFF
                if (lengthByte == 0) {
                    length = 0
                    headerLength += 1
                } else {
                    // Short form: with the high bit clear the byte is the length itself, so 0x1A
                    // gives 26.
                    length = lengthByte and 0x7F
                    if ((lengthByte and 0x80) shr 7 == 0) {
                        headerLength += 1
                    } else {
                        // Long form: the low bits give the number of length bytes that follow
                        if (offset + headerLength + length > size - 1) {
                            complete.locked = true
                            return complete
                        }
                        val n = length
                        val list2 = java.util.ArrayList<Boolean>()
                        for (k in 1..n) {
                            list2.addAll(decodeBoolFlags(bytes[offset + headerLength + k].toInt() and 0xFF).toList())
                        }
                        length = booleansToInt(list2)
                        // A four-byte length whose first byte is 0x80 or higher comes out negative
                        // and locks the map.
                        if (length < 0) {
                            complete.locked = true
                            return complete
                        }
                        headerLength += n + 1
                    }
                }
            } else {
                if (tag == 0) {
                    complete.locked = true
                    return complete
                }
                length = 0
            }

            // Zero-length entries are skipped and never inserted.
            if (length == 0) {
                offset += headerLength
            } else {
                // bsSlice keeps the tag and length bytes exactly as they appeared.
                val bsSlice = bytes.sliceArray(offset until offset + headerLength)
                var nested = EntryMap()
                val decodeToRawData: String
                var decodeToString = ""
                val value: ByteArray

                if (!decodeValues || length <= 0) {
                    value = ByteArray(0)
                    decodeToRawData = ""
                } else {
                    // A value longer than the bytes left locks the map, for example a length of 5
                    // with 3 bytes remaining.
                    if (length > size - (offset + headerLength)) {
                        complete.locked = true
                        return complete
                    }
                    value = bytes.sliceArray(offset + headerLength until offset + headerLength + length)
                    // These checks compare the whole combined tag, so 9F01 does not match 1; tag 2
                    // reads the value as a signed big-endian number, so FF gives -1.
                    if (tag == 1) {
                        decodeToString = (value[0] != 0.toByte()).toString()
                    } else if (tag == 2) {
                        decodeToString = BigInteger(value).toInt().toString()
                    } else if (tag == 12 || tag == 80) {
                        decodeToString = String(value, Charsets.UTF_8)
                    } else if (encoding == ObjectType.CONSTRUCTED) {
                        // Constructed values are parsed recursively as a full TLV list with no
                        // status word, and a locked inner map locks this one too.
                        nested = parseTlv(value, joinNested, false, true)
                        if (nested.locked) {
                            complete.locked = true
                            return complete
                        }
                        // Without joinNested the string stays empty and the children are kept only
                        // in nested.
                        decodeToString = if (joinNested) joinValues(nested) else decodeToString
                    } else {
                        decodeToString = HexConverter.encodeHex(value)
                    }
                    decodeToRawData = decodeToString
                }

                // dirty is raised when a primitive tag repeats at the same level and is never
                // cleared here.
                if (!complete.dirty && encoding == ObjectType.PRIMITIVE && complete.containsKey(tag)) {
                    complete.dirty = true
                }

                complete.insert(tag, EMVDecodedData(
                    tag, length, tagClass, encoding, bsSlice, value, nested,
                    decodeToRawData, true, encryptAESBytes, decryptAESBytes, encryptAESString, decryptAESString))

                // Without decodeValues the offset moves past the header only, so the value bytes
                // are read as the next tag.
                if (decodeValues) headerLength += length
                offset += headerLength
            }
        }
        return complete
    }
}
