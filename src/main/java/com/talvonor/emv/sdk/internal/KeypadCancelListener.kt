package com.talvonor.emv.sdk.internal

import android.view.View

internal class KeypadCancelListener internal constructor(
    private val showKeypad: ShowKeypadRunnable
) : View.OnClickListener {
    /**
     * Closes the popup first, then reports noPin through pinCallback.
     */
    override fun onClick(view: View?) {
        showKeypad.keypadPopup.popupWindow.dismiss()
        showKeypad.pinCallback.invoke(KeypadKeyIds.noPin)
    }
}
