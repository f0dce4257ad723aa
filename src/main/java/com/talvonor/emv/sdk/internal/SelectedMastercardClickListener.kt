package com.talvonor.emv.sdk.internal

import android.view.View

internal class SelectedMastercardClickListener internal constructor(
    private val profile: onSessionComplete.SelectedMastercardProfile
) : View.OnClickListener {
    /**
     * Submits the entry keyed so far through keypadPopup.
     */
    override fun onClick(view: View?) {
        profile.keypadPopup.submitEntry()
    }
}
