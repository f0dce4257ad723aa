package com.talvonor.emv.sdk.internal

import android.view.View

internal class SelectedMastercardDismissListener internal constructor(
    private val profile: ShowKeypadRunnable
) : View.OnClickListener {
    /**
     * Closes the popup first, then reports noPin through timeoutCallback.
     */
    override fun onClick(view: View?) {
        profile.keypadPopup.popupWindow.dismiss()
        profile.timeoutCallback.invoke(KeypadKeyIds.noPin)
    }
}
