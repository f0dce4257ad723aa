package com.talvonor.emv.sdk.internal

import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

/**
 * Maps a touch on the keypad image to one of 48 grid cells and forwards that cell's value to
 * keypadPopup.onDigitPressed.
 */
internal class SelectedMastercardTouchListener internal constructor(
    private val keypadPopup: PinKeypad
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN (0) is handled, so one press yields at most one key; moves, lifts and
        // other actions return false.
        if (event.action != 0) {
            return false
        }
        // Bounds are read again on every touch because the layout listener replaces them whenever
        // the image is laid out.
        val imageBounds = keypadPopup.imageBounds
        // Converting to Int truncates, so the edge checks can shift by under one pixel, e.g. 10.7
        // becomes 10.
        val left = imageBounds.left.toInt()
        val top = imageBounds.top.toInt()
        val right = imageBounds.right.toInt()
        val bottom = imageBounds.bottom.toInt()
        // The keypad image is split into a grid of 6 columns and 8 rows
        val cellWidth = imageBounds.right / 6
        // right and bottom are used here as the image's width and height, e.g. right 600 gives
        // cells 100 wide.
        val cellHeight = imageBounds.bottom / 8
        val motionX = event.x
        val motionY = event.y
        // Touches outside the keypad image are consumed without pressing a key
        if (motionX < left) {
            return true
        }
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
        // ceil gives 1-based indices: with cells 100 wide, an offset of 250 gives column 3 and an
        // offset of exactly 100 gives column 1. An offset of exactly 0 gives 0. Any index outside
        // 1..6 for columns or 1..8 for rows matches no branch, so nothing is pressed.
        var column = ceil(topLeft / cellWidth.toFloat()).toInt()
        val rowFloat = motionY - top.toFloat()
        var row = ceil(rowFloat / cellHeight.toFloat()).toInt()
        // Each column lists rows 1 to 8 from top to bottom. Changing any entry changes which value
        // that screen cell sends.
        when (column) {
            1 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.senaryString)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.septenaryString)
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelT())
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelW())
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelSix)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelNine)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTextE())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTextF())
                    }
                }
            }
            2 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getSymbol2())
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getHash())
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelA())
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelB())
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelFive2)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelEight)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.decodeBeta())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.decodeAlpha())
                    }
                }
            }
            3 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.hint2)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelY())
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getHidden())
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.title)
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelTwo)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelFive)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getSecondaryString())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTertiaryString())
                    }
                }
            }
            4 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.limit2)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelZ())
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelOne2)
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getLabelE())
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.seventh2)
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelSeven)
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getQuinaryString())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getQuaternaryString())
                    }
                }
            }
            5 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelOh)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelRay)
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelThree)
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelFour)
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTextB())
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTextD())
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.decodeGamma())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.decodeDelta())
                    }
                }
            }
            6 -> {
                when (row) {
                    1 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelPee)
                    }
                    2 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelVee)
                    }
                    3 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelFour2)
                    }
                    4 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.labelFive3)
                    }
                    5 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTextA())
                    }
                    6 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.getTextC())
                    }
                    7 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.decodeEpsilon())
                    }
                    8 -> {
                        keypadPopup.onDigitPressed(KEYPAD_TEMPLATE.decodeFirst())
                    }
                }
            }
        }
        // Returns false even after a key press, so the event is reported as not consumed, unlike
        // the outside-image cases above.
        return false
    }
}
