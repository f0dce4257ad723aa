package com.talvonor.emv.sdk.internal

object RecordParser {
    // Joins the strings pairwise; an odd trailing string is ignored.
    fun concatenate(vararg strings: String): String {
        var output = ""
        // Five strings give i = 0, 2, joining indices 0 to 3 and dropping index 4.
        for (i in 0 until strings.size/2*2 step 2) output += strings[i]+strings[i+1]
        return output
    }

    // Splits the string into 40-character records: a 36-character key followed by a 4-character value.
    fun parseToMap(string: String): Map<String, String> {
        val tlvMap: MutableMap<String, String> = LinkedHashMap()
        // A trailing partial record is skipped: length 85 reads records at 0 and 40 only.
        for (l in 0 until string.length/40*40 step 40) {
            // A duplicate key keeps the later value but its first position.
            tlvMap[string.slice(l..l+35)] = string.slice(l+36..l+39)
        }
        return tlvMap
    }

    fun getValue(string: String, key: String): String {
        val tlvMap = parseToMap(string)
        // A missing key gives an empty string.
        return if (key in tlvMap) tlvMap[key].toString() else ""
    }
}
