package com.talvonor.emv.sdk.internal

/**
 * The key ids of the PIN keypad image's touch cells. The image is a grid of 6 columns by 8 rows
 * (see KeypadTouchListener) holding 12 keys of 2 by 2 cells each: 1 2 3 / 4 5 6 /
 * 7 8 9 / reset 0 submit. Each cell has an id of its own; a digit cell's id has the form of a
 * UUID whose first hex digit is the digit.
 */
object KeypadKeyIds {
    val RESET_KEYS = arrayOf("reset-1", "reset-2", "reset-3", "reset-4")
    val SUBMIT_KEYS = arrayOf("submit-1", "submit-2", "submit-3", "submit-4")

    /**
     * The PIN handed on when the keypad is closed without a PIN.
     */
    val noPin: String = ""

    fun digitKey(digit: Int, cell: Int): String = "${digit}000000$cell-0000-0000-0000-000000000000"

    val digit1Cell0: String = digitKey(1, 0)
    val digit1Cell2: String = digitKey(1, 2)
    fun digit4Cell0(): String = digitKey(4, 0)
    fun digit4Cell2(): String = digitKey(4, 2)
    val digit7Cell0: String = digitKey(7, 0)
    val digit7Cell2: String = digitKey(7, 2)
    fun resetCell0(): String = RESET_KEYS[0]
    fun resetCell2(): String = RESET_KEYS[2]
    fun digit1Cell1(): String = digitKey(1, 1)
    fun digit1Cell3(): String = digitKey(1, 3)
    fun digit4Cell1(): String = digitKey(4, 1)
    fun digit4Cell3(): String = digitKey(4, 3)
    val digit7Cell1: String = digitKey(7, 1)
    val digit7Cell3: String = digitKey(7, 3)
    fun resetCell1(): String = RESET_KEYS[1]
    fun resetCell3(): String = RESET_KEYS[3]
    val digit2Cell0: String = digitKey(2, 0)
    fun digit2Cell2(): String = digitKey(2, 2)
    fun digit5Cell0(): String = digitKey(5, 0)
    val digit5Cell2: String = digitKey(5, 2)
    val digit8Cell0: String = digitKey(8, 0)
    val digit8Cell2: String = digitKey(8, 2)
    fun digit0Cell0(): String = digitKey(0, 0)
    fun digit0Cell2(): String = digitKey(0, 2)
    val digit2Cell1: String = digitKey(2, 1)
    fun digit2Cell3(): String = digitKey(2, 3)
    val digit5Cell1: String = digitKey(5, 1)
    fun digit5Cell3(): String = digitKey(5, 3)
    val digit8Cell1: String = digitKey(8, 1)
    val digit8Cell3: String = digitKey(8, 3)
    fun digit0Cell1(): String = digitKey(0, 1)
    fun digit0Cell3(): String = digitKey(0, 3)
    val digit3Cell0: String = digitKey(3, 0)
    val digit3Cell2: String = digitKey(3, 2)
    val digit6Cell0: String = digitKey(6, 0)
    val digit6Cell2: String = digitKey(6, 2)
    fun digit9Cell0(): String = digitKey(9, 0)
    fun digit9Cell2(): String = digitKey(9, 2)
    fun submitCell0(): String = SUBMIT_KEYS[0]
    fun submitCell2(): String = SUBMIT_KEYS[2]
    val digit3Cell1: String = digitKey(3, 1)
    val digit3Cell3: String = digitKey(3, 3)
    val digit6Cell1: String = digitKey(6, 1)
    val digit6Cell3: String = digitKey(6, 3)
    fun digit9Cell1(): String = digitKey(9, 1)
    fun digit9Cell3(): String = digitKey(9, 3)
    fun submitCell1(): String = SUBMIT_KEYS[1]
    fun submitCell3(): String = SUBMIT_KEYS[3]
}
