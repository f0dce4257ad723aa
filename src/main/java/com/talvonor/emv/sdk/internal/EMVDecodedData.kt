/*
 * Holds one decoded TLV entry. For tags selected by TlvParser.tagIndexes, it keeps the value bytes
 * and decoded text only in encrypted form, using the supplied AES functions. The init block stores
 * the possibly encrypted copies, clears the plain constructor values and sets tagEncrypted.
 * Readers then go through the decrypting getters or assembleBytes, which decrypt again on every
 * access.
 */
package com.talvonor.emv.sdk.internal

/**
 * For internal use
 */
data class EMVDecodedData(
    val tag: Int,
    val length: Int,
    val tagClass: TagClass?,
    val objectType: ObjectType?,
    val headerData: ByteArray = byteArrayOf(),
    private var _rawData: ByteArray = byteArrayOf(),
    val children: EntryMap = EntryMap(),
    private var _decodedData: String,
    val encryptSensitive: Boolean,
    val encryptAESBytes: (ByteArray) -> ByteArray,
    val decryptAESBytes: (ByteArray) -> ByteArray,
    val encryptAESString: (String) -> String,
    val decryptAESString: (String) -> String
) {
    val encryptedRawData: ByteArray
    val encryptedDecodedData: String
    /**
     * Set from the same membership test in init; changing it later makes the getters and
     * assembleBytes read the stored data as the other form.
     */
    var tagEncrypted: Boolean

    init {
        val index = tagIndex(tag)
        // Only tags whose tagIndex is in TlvParser.tagIndexes are stored encrypted; all others
        // keep plain bytes and text.
        encryptedRawData = if (TlvParser.tagIndexes.contains(index)) encryptAESBytes(_rawData) else _rawData
        // The plain values are dropped once the stored copies exist
        _rawData = byteArrayOf()
        encryptedDecodedData = if (TlvParser.tagIndexes.contains(index)) encryptAESString(_decodedData) else _decodedData
        _decodedData = ""
        tagEncrypted = TlvParser.tagIndexes.contains(index)
    }

    val decryptedRawData: ByteArray
        get() = if (tagEncrypted) decryptAESBytes(encryptedRawData) else encryptedRawData

    val decryptedDecodedData: String
        get() = if (tagEncrypted) decryptAESString(encryptedDecodedData) else encryptedDecodedData

    /**
     * Result is the header followed by the plain value, so 2 header bytes and 3 value bytes give 5
     * bytes.
     */
    fun assembleBytes(): ByteArray = headerData + (if (tagEncrypted) decryptAESBytes(encryptedRawData) else encryptedRawData)

    /**
     * For example, tag 159 gives 159 * 4 + 13 = 649.
     */
    private fun tagIndex(tag: Int): Int = (tag shl 2) + 13

    /**
     * Uses tag, children and the stored forms only; length, class, header and the function fields
     * are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as EMVDecodedData

        if (tag != other.tag) return false
        if (!encryptedRawData.contentEquals(other.encryptedRawData)) return false
        if (children != other.children) return false
        if (encryptedDecodedData != other.encryptedDecodedData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag
        result = 31 * result + encryptedRawData.contentHashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + encryptedDecodedData.hashCode()
        return result
    }
}
