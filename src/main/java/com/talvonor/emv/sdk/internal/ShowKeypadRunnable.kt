/*
 * Builds the keypad view from its layout, colours it from an EMVKeypadStyle, attaches the touch,
 * layout, Cancel and OK listeners, stores the view and a new popup on keypadPopup, and then shows
 * the popup. Color.parseColor throws on a colour string it cannot read. Android views must be used
 * on the UI thread, and as a Runnable this work can be posted there.
 */
package com.talvonor.emv.sdk.internal

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.talvonor.emv.sdk.EMVKeypadStyle
import com.talvonor.emv.sdk.R

/**
 * Shows the PIN keypad of keypadPopup in a popup over its activity, with value as the prompt.
 */
class ShowKeypadRunnable(
    val keypadPopup: PinKeypad,
    val pinCallback: (String) -> Unit,
    private val value: String?
) : Runnable {
    override fun run() {
        val activity = keypadPopup.activity
        // With no style set, the EMVKeypadStyle defaults are used.
        val style = keypadPopup.keypadStyle ?: EMVKeypadStyle()
        // No parent is given, because the PopupWindow sizes the view itself.
        val view = activity.layoutInflater.inflate(R.layout.emv_keypad, null)
        view.setBackgroundColor(Color.parseColor(style.backgroundColor))
        view.findViewById<TextView>(R.id.txtTitle).apply {
            text = style.titleText
            setTextColor(Color.parseColor(style.titleColor))
            setBackgroundColor(Color.parseColor(style.titleBackgoundColor))
        }
        view.findViewById<TextView>(R.id.txtPrompt).apply {
            // A non-null value replaces the style's prompt text.
            text = value ?: style.promptText
            setTextColor(Color.parseColor(style.promptColor))
        }
        view.findViewById<TextView>(R.id.txtInput).apply {
            hint = style.hintText
            setHintTextColor(Color.parseColor(style.hintColor))
            setTextColor(Color.parseColor(style.pinColor))
        }
        val image = view.findViewById<ImageView>(R.id.imgKeypad)
        keypadPopup.setTouchListener(image)
        // The listener gets this runnable and the image and fires after layout, once the image's
        // size is known.
        image.viewTreeObserver.addOnGlobalLayoutListener(KeypadLayoutListener(this, image))
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener(KeypadCancelListener(this))
        view.findViewById<Button>(R.id.btnOk).setOnClickListener(KeypadOkListener(this))
        // The view and popup are stored before showing, so the listeners can reach them through
        // keypadPopup.
        keypadPopup.keypad = view
        // The popup fills its parent, and the final true makes it focusable.
        keypadPopup.popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // The popup is anchored to the activity's decor view, centred with no offset.
        keypadPopup.popupWindow.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }
}
