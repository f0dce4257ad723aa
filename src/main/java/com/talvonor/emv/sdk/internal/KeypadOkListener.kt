/*
 * A click on the attached view makes keypadPopup submit the digits entered so far.
 */
package com.talvonor.emv.sdk.internal

import android.view.View

internal class KeypadOkListener internal constructor(
    private val showKeypad: ShowKeypadRunnable
) : View.OnClickListener {
    override fun onClick(view: View?) {
        showKeypad.keypadPopup.submitDigits()
    }
}
