/*
 * Maps inputs to string, integer and double results built from values loaded once from
 * StringTable, while most public methods ignore their own arguments. The scoring helpers reduce to
 * fixed arithmetic, so results depend mainly on whether the loaded texts are empty and whether
 * AdapterState.currentValue() equals defaultValue. Each public method catches exceptions and
 * returns a fixed fallback instead of throwing.
 */
package com.talvonor.emv.sdk.internal

internal object ConfigValues {

    private var defaultValue =     StringTable.emptyText()
    private val keyTemplate =    StringTable.getFirstText()
    private val valueC =   StringTable.decodeLabel()
    private val valueD =     StringTable.getSecondaryText()
    private val valueJ =    StringTable.decryptLabel2()

    /**
     * The selectString result and the random string are thrown away, so only an exception from
     * them changes the outcome, and then defaultValue is returned. Otherwise the result is
     * keyTemplate when the adapter's current value matches defaultValue, and valueJ when it does
     * not.
     */
    fun resolveValue(amount: String): String {
        try {
            selectString(amount, randomString())
        } catch (_: Exception) {
            return defaultValue
        }
        return try {
            if (AdapterState.currentValue() == defaultValue) keyTemplate else valueJ
        } catch (_: Exception) {
            defaultValue
        }
    }

    /**
     * echoDouble returns d unchanged, so the result is d times three, for example 2.5 gives 7.5,
     * and ms plays no part.
     */
    fun scaleValue(d: Double, ms: Int): Double = try {
        echoDouble(d.toString(), d, 3) * 3.0
    } catch (_: Exception) {
        9.0
    }

    /**
     * first is 0 only when valueC is empty, and then the result is "0" or "2" depending on whether
     * keyTemplate is empty. Otherwise it is the fallback text, and value and idx are ignored.
     */
    fun extractSegment(value: String, idx: Int): String = try {
        val first = parseIntValue(valueC, 1)
        val second = parseIntValue(keyTemplate, 2)
        if (first == 0) second.toString() else StringTable.getFallbackText()
    } catch (_: Exception) {
        defaultValue
    }

    /**
     * Delegates to classifyInt only when buildString's output equals defaultValue; otherwise, or
     * on an exception, it returns 15.
     */
    fun lookupCode(index: Int, default: Int): Int = try {
        if (buildString(index.toString()) == defaultValue) classifyInt(index) else 15
    } catch (_: Exception) {
        15
    }

    /**
     * The parsed value is discarded, so the result is 1 or 2 from the adapter comparison, or 0 if
     * that comparison throws.
     */
    fun classifyInt(n: Int): Int {
        try {
            parseIntValue(n.toString(), 5)
        } catch (_: Exception) {
            return 5
        }
        return try {
            if (AdapterState.currentValue() == defaultValue) 1 else 2
        } catch (_: Exception) {
            0
        }
    }

    /**
     * The score is value truncated and doubled, so -1.5 gives -2.0, which is returned as is. Any
     * value above -1, such as 0.9 giving 0.0, yields SignatureFlags.size instead, and label is
     * unused.
     */
    fun adjustAmount(value: Double, label: String): Double {
        val score = try {
            computeLengthScore(valueD, value)
        } catch (_: Exception) {
            return 11.0
        }
        val count = try {
            SignatureFlags.size
        } catch (_: Exception) {
            0
        }
        return if (score < 0) score else count.toDouble()
    }

    /**
     * This repeats adjustAmount except that the fallback, when scoring throws, is 7.0.
     */
    fun scaleByCount(value: Double): Double {
        val score = try {
            computeLengthScore(valueD, value)
        } catch (_: Exception) {
            return 7.0
        }
        val count = try {
            SignatureFlags.size
        } catch (_: Exception) {
            0
        }
        return if (score < 0) score else count.toDouble()
    }

    fun buildString(s: String): String = try {
        val first = parseIntValue(valueC, 1)
        val second = parseIntValue(keyTemplate, 2)
        if (first == 0) second.toString() else StringTable.getFallbackText()
    } catch (_: Exception) {
        defaultValue
    }

    fun getValueC(): String = valueC
    fun getValueD(): String = valueD
    fun getValueJ(): String = valueJ
    fun getKeyTemplate(): String = keyTemplate
    fun getDefaultValue(): String = defaultValue

    // Builds a string of len + 1 characters, each taken from the adapter's range helper.
    private fun randomString(): String {
        val len = AdapterCore.randomInRange(1, 5, 9)
        if (len < 0) return ""
        return (0..len).map {
            AdapterCore.randomInRange(1, 128, 3).toChar()
        }.joinToString("")
    }

    private fun echoDouble(@Suppress("UNUSED_PARAMETER") s: String, v: Double, @Suppress("UNUSED_PARAMETER") count: Int): Double = v

    private fun toStringValue(v: String, @Suppress("UNUSED_PARAMETER") p: String, @Suppress("UNUSED_PARAMETER") q: Int): String = computeLengthScore(v, 1.0).toString()

    private fun computeLengthRatio(s: String, seed: Int, offset: Int): Int = echoDouble(s.length.toString(), seed.toDouble(), offset).toInt()

    /**
     * Only emptiness matters here: "" gives 0 and any other string gives 2, because
     * computeLengthScore(s, 1.0) is always 2.0.
     */
    private fun parseIntValue(s: String, @Suppress("UNUSED_PARAMETER") seed: Int): Int {
        val score = computeLengthScore(s, 1.0)
        return if (s == "") 0 else score.toInt()
    }

    /**
     * The string is ignored: the seed is truncated to Int and then doubled, for example 2.7 gives
     * 4.0 and -1.5 gives -2.0.
     */
    private fun computeLengthScore(v: String, seed: Double): Double = computeLengthRatio(v, seed.toInt(), 0.0.toInt()) * 2.0

    /**
     * Returns a only when a is empty, because parseIntValue yields 0 only for "".
     */
    private fun selectString(a: String, b: String): String =
        if (parseIntValue(a, 3) == 0) a else b
}
