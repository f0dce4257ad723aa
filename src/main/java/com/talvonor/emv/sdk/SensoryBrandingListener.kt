/*
 * Dismisses the given popup when branding completes, whether or not an error is reported.
 */
package com.talvonor.emv.sdk

import android.widget.PopupWindow
import com.pelvinex.SensoryBrandingCompletionHandler

internal class SensoryBrandingListener(val popupWindow: PopupWindow) : SensoryBrandingCompletionHandler {
    override fun onComplete(error: Error?) {
        popupWindow.dismiss()
    }
}
