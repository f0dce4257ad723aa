/*
 * Recomputes the image bounds from imageView on each global layout callback and stores them on
 * keypadPopup, where KeypadTouchListener reads them.
 */
package com.talvonor.emv.sdk.internal

import android.view.ViewTreeObserver
import android.widget.ImageView

class KeypadLayoutListener internal constructor(
    private val showKeypad: ShowKeypadRunnable,
    private val imageView: ImageView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        showKeypad.keypadPopup.imageBounds = showKeypad.keypadPopup.computeImageBounds(imageView)
    }
}
