/*
 * Wraps one SonicController run in a popup. When preparation finishes, the popup is centered over
 * the activity layout and playback starts with this object as its listener, so completion
 * dismisses the same popup. The statusCode argument is ignored in both callbacks.
 */
package com.talvonor.emv.sdk

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.sylatix.sonic.controller.SonicController
import com.sylatix.sonic.listeners.OnCompleteListener
import com.sylatix.sonic.listeners.OnPrepareListener
import com.sylatix.sonic.widget.SonicView

internal class SonicListener(val popupWindow: PopupWindow, val sonicController: SonicController, val activityLayout: LinearLayout, val sonicView: SonicView) : OnCompleteListener, OnPrepareListener {
    override fun onComplete(statusCode: Int) {
        popupWindow.dismiss()
    }

    override fun onPrepared(statusCode: Int) {
        popupWindow.showAtLocation(activityLayout, Gravity.CENTER, 0, 0)
        sonicController.play(this, sonicView)
    }
}
