/*
 * Shows a PIN keypad popup and, for each digit key, adds a pseudo-random hex chunk to an output
 * string instead of the digit itself. The popup is shown on the UI thread by ShowKeypadRunnable,
 * and KeypadTouchListener turns touches into onDigitPressed calls. The output string starts with
 * the nonce prefix, then gains one chunk for each digit. Each chunk is seeded from sessionSeed,
 * sessionNonce, the key's value and digitCount, so equal inputs give equal chunks. postCallback
 * must run before any submit, and keypad must be assigned before any key or reset, because both
 * are lateinit.
 */
package com.talvonor.emv.sdk.internal

import android.app.Activity
import android.graphics.RectF
import android.os.Process
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.talvonor.emv.sdk.EMVKeypadStyle
import com.talvonor.emv.sdk.R

class PinKeypad(
    val activity: Activity,
    val sessionId: String,
    val config: ConfigMap,
    var keypadStyle: EMVKeypadStyle?,
) {
    internal lateinit var popupWindow: PopupWindow
    internal lateinit var keypad: View
    /**
     * Assigned only in postCallback, so calling submitDigits before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: (String) -> Unit

    private var pressedKeys: MutableList<Int> = mutableListOf()
    private var digitCount = 0
    private val minDigitsKey = ClientStrings.Keypad.getMinDigitsKey()
    private val maxDigitsKey = ClientStrings.Keypad.getMaxDigitsKey()
    private val fadeAnimation = AlphaAnimation(1.0f, 0.8f)
    private var sessionNonce = AdapterCore.randomInRange(0, 9999)
    private val seedFactor = 1103515245
    /**
     * For example, a nonce of 4660 gives "1234", so the prefix built in init is "41234".
     */
    private var nonceHex = sessionNonce.toString(16)
    private var outputBuffer = ""
    internal var imageBounds = RectF(0f, 0f, 0f, 0f)
    /**
     * The cast throws if the key is missing or holds another type, and then the keypad is never
     * built.
     */
    private val masked = config[ClientStrings.Keypad.getMaskedKey()] as Boolean
    private val labelText = config[ClientStrings.Keypad.getLabelKey()] as String
    private val maskString = ClientStrings.Keypad.getMaskString()
    private val emptyText = ClientStrings.Keypad.getEmptyText()
    private val hintText = ClientStrings.Keypad.getHintText()

    /**
     * Defaults apply only when the key is absent, so 4 to 10 digits are accepted.
     */
    private val minDigits = if (config.keys.contains(minDigitsKey)) {
        config[minDigitsKey] as Int
    } else 4

    private val maxDigits = if (config.keys.contains(maxDigitsKey)) {
        config[maxDigitsKey] as Int
    } else 10

    init {
        // Output starts with the nonce, prefixed by its length in hex
        outputBuffer = nonceHex.length.toString(16) + nonceHex
    }

    fun requestInput(callback: (String) -> Unit) {
        postCallback(null, callback)
    }

    fun postCallback(value: String?, callback: (String) -> Unit) {
        this.callback = callback
        activity.runOnUiThread(ShowKeypadRunnable(this, callback, value))
    }

    fun onDigitPressed(digitId: String) {
        val lo = ConfigValues.lookupCode(1, 3)
        val hi = lo + 2
        // Integer.parseInt throws NumberFormatException if a looked-up code is not numeric, before
        // any key is handled.
        val sdkness = Integer.parseInt(MockAuthCode.lookupAuthCode(ClientStrings.Keypad.getFirstCheckValue(), hi))
        val yay = Integer.parseInt(MockAuthCode.lookupAuthCode(ClientStrings.Keypad.getFirstCheckReference(), hi))
        val yay2 = Integer.parseInt(MockAuthCode.lookupAuthCode(ClientStrings.Keypad.getSecondCheckValue(), hi))
        val yay3 = Integer.parseInt(MockAuthCode.lookupAuthCode(ClientStrings.Keypad.getSecondCheckReference(), hi))

        // Integrity check: terminate the process when a pair of codes differs
        if ((sdkness != yay) or (yay2 != yay3)) {
            Process.killProcess(Process.myPid())
        }

        when (digitId) {
            // When masked is set, reset keys do nothing and submit keys clear the entry instead of
            // submitting it.
            ClientStrings.Keypad.getFirstResetKeyId() -> if (!masked) resetDisplay()
            ClientStrings.Keypad.getSecondResetKeyId() -> if (!masked) resetDisplay()
            ClientStrings.Keypad.getThirdResetKeyId() -> if (!masked) resetDisplay()
            ClientStrings.Keypad.getFourthResetKeyId() -> if (!masked) resetDisplay()
            ClientStrings.Keypad.getFirstSubmitKeyId() -> if (masked) resetDisplay() else submitDigits()
            ClientStrings.Keypad.getSecondSubmitKeyId(), ClientStrings.Keypad.getThirdSubmitKeyId(), ClientStrings.Keypad.getFourthSubmitKeyId() -> if (masked) resetDisplay() else submitDigits()
            else -> {
                val k = digitId.replace("-", ClientStrings.Keypad.getEmptyText())
                // Picks every fourth character of the id without dashes. digitKey(7, 2) gives
                // "7000000", which is 0x7000000. Index 7, which holds the cell number, is skipped,
                // so all four cells of a key give the same value.
                val keyHex = "" + k[0] + k[4] + k[8] + k[12] + k[16] + k[20] + k[24]
                val keyValue = Integer.parseInt(keyHex, 16)
                // Seed depends on the session, the nonce, the key and the number of digits entered
                setSeed((sessionSeed + sessionNonce + keyValue + digitCount * 7).toDouble())
                // padLength is 4 to 8, and each pad digit is 0 to e. The chunk is therefore 5 to 9
                // hex characters, with its length digit first.
                val padLength = randomInRange(4, 9)
                var chunk = padLength.toString(16)
                var i = 0
                while (i < padLength) {
                    chunk += randomInRange(0, 15).toString(16)
                    i += 1
                }
                outputBuffer += chunk

                // Because digitCount is counted into the seed, pressing the same key twice gives
                // two different chunks.
                digitCount += 1
                val view = keypad.findViewById<TextView>(R.id.txtInput)
                view.text = this.repeatMask(this.digitCount)
            }
        }
    }

    private fun seededRandomInt(value: Double, min: Int, max: Int): Int {
        setSeed(value)
        return randomInRange(min, max)
    }

    /**
     * The range includes min but not max, because the product is truncated: (0, 15) gives 0 to 14.
     */
    private fun randomInRange(min: Int, max: Int): Int {
        return (nextRandom() * (max - min)).toInt() + min
    }

    // Linear congruential generator returning a value in [0, 1)
    private fun nextRandom(): Double {
        // The seed starts at zero or above, so the modulo keeps it at least 0 and below 0x80000000
        // after each step.
        seed = seed * seedFactor + 12345
        seed %= 0x80000000

        return seed / 0x80000000.toDouble()

    }

    private var seed = 0.0
    private fun setSeed(value: Double) {
        seed = value
    }

    /**
     * Needs a sessionId with at least 25 characters after the dashes are removed, and hex digits
     * at the picked positions. Otherwise construction throws.
     */
    private var sessionSeed = sessionId.replace("-", "").let { cleanId ->
        cleanId[0].toString() + cleanId[4] + cleanId[8] + cleanId[12] + cleanId[16] + cleanId[20] + cleanId[24]
    }.toInt(16)

    /**
     * Scales the drawable by the smaller of the two ratios and centres it. For a 1080x1200 view
     * and a 600x800 drawable the scales are 1.8 and 1.5, so the scale is 1.5 and the result is
     * RectF(90, 0, 900, 1200). right and bottom hold the width and height, not edges, and
     * KeypadTouchListener reads them that way.
     */
    internal fun computeImageBounds(imageView: ImageView): RectF {
        val viewHeight = imageView.measuredHeight
        val viewWidth = imageView.measuredWidth

        val drawableHeight = imageView.drawable.intrinsicHeight
        val drawableWidth = imageView.drawable.intrinsicWidth

        val heightScale = viewHeight.toDouble() / drawableHeight.toDouble()
        val widthScale = viewWidth.toDouble() / drawableWidth.toDouble()
        val scale = if (heightScale <= widthScale) heightScale else widthScale

        val renderedHeight = (drawableHeight.toDouble() * scale).toFloat()
        val renderedWidth = (drawableWidth.toDouble() * scale).toFloat()

        val left = ((viewWidth - renderedWidth) / 2.0).toFloat()
        val top = ((viewHeight - renderedHeight) / 2.0).toFloat()

        return RectF(
            left,
            top,
            renderedWidth,
            renderedHeight
        )
    }

    internal fun setTouchListener(view: ImageView) {
        view.setOnTouchListener(KeypadTouchListener(this))
    }


    private fun repeatMask(times: Int): String {
        return maskString.repeat(times)
    }

    /**
     * Puts back the same nonce prefix, so later chunks start again from digitCount 0.
     */
    fun resetDisplay() {
        digitCount = 0

        outputBuffer = nonceHex.length.toString(16) + nonceHex

        val view = keypad.findViewById<TextView>(R.id.txtInput)
        view.text = this.emptyText
    }

    internal fun submitDigits() {
        // An entry outside the limits is ignored and the popup stays open. With the default of 4,
        // three digits do nothing.
        if (digitCount < minDigits) return
        if (digitCount > maxDigits) return

        // The popup is dismissed before the callback runs, so the callback sees it already closed.
        popupWindow.dismiss()

        callback(outputBuffer)
    }

}
