package com.talvonor.emv.sdk.internal

/**
 * The key ids of the PIN keypad image's touch cells. The image is a grid of 6 columns by 8 rows
 * (see SelectedMastercardTouchListener) holding 12 keys of 2 by 2 cells each: 1 2 3 / 4 5 6 /
 * 7 8 9 / reset 0 submit. Each cell has an id of its own; a digit cell's id has the form of a
 * UUID whose first hex digit is the digit.
 */
object KEYPAD_TEMPLATE {
    val RESET_KEYS = arrayOf("reset-1", "reset-2", "reset-3", "reset-4")
    val SUBMIT_KEYS = arrayOf("submit-1", "submit-2", "submit-3", "submit-4")

    /**
     * The PIN handed on when the keypad is closed without a PIN.
     */
    val decodeSecond: String = ""

    fun digitKey(digit: Int, cell: Int): String = "${digit}000000$cell-0000-0000-0000-000000000000"

    val senaryString: String = digitKey(1, 0)
    val septenaryString: String = digitKey(1, 2)
    fun getLabelT(): String = digitKey(4, 0)
    fun getLabelW(): String = digitKey(4, 2)
    val labelSix: String = digitKey(7, 0)
    val labelNine: String = digitKey(7, 2)
    fun getTextE(): String = RESET_KEYS[0]
    fun getTextF(): String = RESET_KEYS[2]
    fun getSymbol2(): String = digitKey(1, 1)
    fun getHash(): String = digitKey(1, 3)
    fun getLabelA(): String = digitKey(4, 1)
    fun getLabelB(): String = digitKey(4, 3)
    val labelFive2: String = digitKey(7, 1)
    val labelEight: String = digitKey(7, 3)
    fun decodeBeta(): String = RESET_KEYS[1]
    fun decodeAlpha(): String = RESET_KEYS[3]
    val hint2: String = digitKey(2, 0)
    fun getLabelY(): String = digitKey(2, 2)
    fun getHidden(): String = digitKey(5, 0)
    val title: String = digitKey(5, 2)
    val labelTwo: String = digitKey(8, 0)
    val labelFive: String = digitKey(8, 2)
    fun getSecondaryString(): String = digitKey(0, 0)
    fun getTertiaryString(): String = digitKey(0, 2)
    val limit2: String = digitKey(2, 1)
    fun getLabelZ(): String = digitKey(2, 3)
    val labelOne2: String = digitKey(5, 1)
    fun getLabelE(): String = digitKey(5, 3)
    val seventh2: String = digitKey(8, 1)
    val labelSeven: String = digitKey(8, 3)
    fun getQuinaryString(): String = digitKey(0, 1)
    fun getQuaternaryString(): String = digitKey(0, 3)
    val labelOh: String = digitKey(3, 0)
    val labelRay: String = digitKey(3, 2)
    val labelThree: String = digitKey(6, 0)
    val labelFour: String = digitKey(6, 2)
    fun getTextB(): String = digitKey(9, 0)
    fun getTextD(): String = digitKey(9, 2)
    fun decodeGamma(): String = SUBMIT_KEYS[0]
    fun decodeDelta(): String = SUBMIT_KEYS[2]
    val labelPee: String = digitKey(3, 1)
    val labelVee: String = digitKey(3, 3)
    val labelFour2: String = digitKey(6, 1)
    val labelFive3: String = digitKey(6, 3)
    fun getTextA(): String = digitKey(9, 1)
    fun getTextC(): String = digitKey(9, 3)
    fun decodeEpsilon(): String = SUBMIT_KEYS[1]
    fun decodeFirst(): String = SUBMIT_KEYS[3]
}
