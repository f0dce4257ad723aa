/*
 * Turns a touch-down on the keypad image into a key id and hands it to keypadPopup.onDigitPressed.
 * Positions are taken relative to keypadPopup.imageBounds, which KeypadLayoutListener sets on
 * layout, so mapping depends on those bounds being current. The image is cut into a 6 by 8 cell
 * grid where every key covers a 2 by 2 block, giving four bands of three keys: 1 2 3, 4 5 6, 7 8
 * 9, then reset, 0 and submit. Each of a key's four cells reports its own id.
 */
package com.talvonor.emv.sdk.internal

import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

/**
 * Holds only the popup; the bounds are read afresh from it on every touch.
 */
internal class KeypadTouchListener internal constructor(
    private val keypadPopup: PinKeypad
) : View.OnTouchListener {
    /**
     * Returns true to consume touches outside the image and false otherwise, even after a key was
     * reported, so the view's own touch handling still runs in that case.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Action 0 is MotionEvent.ACTION_DOWN, so moves, ups and cancels are ignored and a key
        // registers once per press rather than again while the finger slides.
        if (event.action != 0) {
            return false
        }
        // The bounds are truncated to whole pixels for the edge tests, but the unrounded right and
        // bottom give the cell size.
        val imageBounds = keypadPopup.imageBounds
        val left = imageBounds.left.toInt()
        val top = imageBounds.top.toInt()
        val right = imageBounds.right.toInt()
        val bottom = imageBounds.bottom.toInt()
        // The keypad image is split into a grid of 6 columns and 8 rows
        val cellWidth = imageBounds.right / 6
        val cellHeight = imageBounds.bottom / 8
        val motionX = event.x
        val motionY = event.y
        // Touches outside the keypad image are consumed without pressing a key
        if (motionX < left) {
            return true
        }
        // With left 20 and right 600, a touch is accepted up to x 620, the far edge of the image.
        if (motionX > left + right) {
            return true
        }
        if (motionY < top) {
            return true
        }
        if (motionY > bottom + top) {
            return true
        }

        val topLeft = motionX - left.toFloat()
        // Columns are 1-based through ceil: with left 20 and cell width 100, x 270 gives 250 / 100
        // = 2.5, rounded up to column 3; x exactly on the left edge gives column 0, which matches
        // no branch and presses nothing.
        var column = ceil(topLeft / cellWidth.toFloat()).toInt()
        val rowFloat = motionY - top.toFloat()
        // Rows follow the same rule from the top edge, so they run from 1 to 8 for touches inside
        // the image.
        var row = ceil(rowFloat / cellHeight.toFloat()).toInt()
        // Within a key's 2 by 2 block, odd column and odd row give Cell0, even column and odd row
        // Cell1, odd column and even row Cell2, and both even Cell3; column 4, row 2 is the
        // lower-right quarter of key 2 and reports digit2Cell3.
        when (column) {
            // Columns 1 and 2 hold the left key of each band: 1, 4, 7 and reset.
            1 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit1Cell0)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit1Cell2)
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit4Cell0())
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit4Cell2())
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit7Cell0)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit7Cell2)
                    }
                    7 -> {
                        // Rows 7 and 8 are the bottom band; the reset cells go through the same
                        // onDigitPressed call as the digits.
                        keypadPopup.onDigitPressed(KeypadKeyIds.resetCell0())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.resetCell2())
                    }
                }
            }
            2 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit1Cell1())
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit1Cell3())
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit4Cell1())
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit4Cell3())
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit7Cell1)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit7Cell3)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.resetCell1())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.resetCell3())
                    }
                }
            }
            // Columns 3 and 4 hold the middle keys 2, 5, 8 and 0.
            3 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit2Cell0)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit2Cell2())
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit5Cell0())
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit5Cell2)
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit8Cell0)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit8Cell2)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit0Cell0())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit0Cell2())
                    }
                }
            }
            4 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit2Cell1)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit2Cell3())
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit5Cell1)
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit5Cell3())
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit8Cell1)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit8Cell3)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit0Cell1())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit0Cell3())
                    }
                }
            }
            // Columns 5 and 6 hold the right keys 3, 6, 9 and submit.
            5 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit3Cell0)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit3Cell2)
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit6Cell0)
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit6Cell2)
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit9Cell0())
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit9Cell2())
                    }
                    7 -> {
                        // Submit cells are also reported as key ids through onDigitPressed, not
                        // through submitDigits, which KeypadOkListener calls directly.
                        keypadPopup.onDigitPressed(KeypadKeyIds.submitCell0())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.submitCell2())
                    }
                }
            }
            6 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit3Cell1)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit3Cell3)
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit6Cell1)
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit6Cell3)
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit9Cell1())
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.digit9Cell3())
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.submitCell1())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KeypadKeyIds.submitCell3())
                    }
                }
            }
        }
        // Reached after every in-bounds touch, whether or not a cell matched, so the event is left
        // unconsumed.
        return false
    }
}
