/*
 * Describes one tag entry: a name, minimum and maximum lengths, a nullable-int template array, a
 * format string and an array of update strings. Each field has two getters that return the same
 * value. copyWith builds a new entry with some fields replaced, and equals, hashCode and toString
 * compare, hash and print the two arrays by their contents.
 */
package com.talvonor.emv.sdk.internal

class EMVTagEntry(
    private val tagName: String,
    private val minLength: Int,
    private val maxLength: Int,
    private val template: Array<Int?>,
    private val format: String,
    private val update: Array<String>
) {

    fun getName(): String = tagName

    fun getMinLength(): Int = minLength

    /**
     * Returns the stored array itself, so writing into it changes this entry and its hash code.
     */
    fun getTemplate(): Array<Int?> = template

    fun getFormat(): String = format

    fun getUpdate(): Array<String> = update

    fun getMaxLengthValue(): Int = maxLength

    fun getTemplateValue(): Array<Int?> = template

    fun getFormatValue(): String = format

    fun getUpdateValues(): Array<String> = update

    fun getTagName(): String = tagName

    fun getMinLengthValue(): Int = minLength

    fun getMaxLength(): Int = maxLength

    /**
     * Defaults reuse the current fields, so copyWith(maxLen = 8) shares its template and update
     * arrays with the original.
     */
    fun copyWith(
        name: String = tagName,
        minLen: Int = minLength,
        maxLen: Int = maxLength,
        template: Array<Int?> = this.template,
        format: String = this.format,
        update: Array<String> = this.update
    ): EMVTagEntry {
        return EMVTagEntry(name, minLen, maxLen, template, format, update)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and instances of any other class.
        if (javaClass != other?.javaClass) return false

        other as EMVTagEntry

        if (tagName != other.tagName) return false
        if (minLength != other.minLength) return false
        if (maxLength != other.maxLength) return false
        // Compares element by element, so entries built from separate arrays holding equal
        // elements are equal.
        if (!template.contentEquals(other.template)) return false
        if (format != other.format) return false
        if (!update.contentEquals(other.update)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tagName.hashCode()
        result = 31 * result + minLength
        result = 31 * result + maxLength
        // contentHashCode keeps hashCode consistent with the content-based equals.
        result = 31 * result + template.contentHashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + update.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "EMVTagEntry(name=$tagName, minLen=$minLength, maxLen=$maxLength, " +
                "template=${template.contentToString()}, format=$format, " +
                "update=${update.contentToString()})"
    }
}
