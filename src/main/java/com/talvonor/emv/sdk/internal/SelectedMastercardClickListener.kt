package com.talvonor.emv.sdk.internal

import android.view.View

internal class SelectedMastercardClickListener internal constructor(
    private val profile: ShowKeypadRunnable
) : View.OnClickListener {
    /**
     * Submits the entry keyed so far through keypadPopup.
     */
    override fun onClick(view: View?) {
        profile.keypadPopup.submitDigits()
    }
}
