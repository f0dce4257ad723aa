package com.pelvinex.kotlin

import android.content.Context
import android.util.AttributeSet

/**
 * Kotlin wrapper for SensoryBrandingView
 */

@Suppress("RedundantOverride")
class SensoryBrandingView(context : Context?, attrs : AttributeSet?) : com.pelvinex.SensoryBrandingView(context, attrs) {
    /**
     * Every override here only forwards to the base view, so any behaviour, default or range check
     * comes from com.pelvinex.SensoryBrandingView; the Suppress annotation silences the
     * redundant-override warning this causes.
     */
    override fun setSoundEnabled(mIsAudioEnabledDisabled: Boolean) {
        super.setSoundEnabled(mIsAudioEnabledDisabled)
    }

    override fun isSoundEnabled() : Boolean {
        return super.isSoundEnabled()
    }

    override fun setConstrainedFlags(constrainedFlags: Boolean) {
        super.setConstrainedFlags(constrainedFlags)
    }

    override fun hasConstrainedFlags() : Boolean {
        return  super.hasConstrainedFlags()
    }

    override fun setBackdropColor(backdropColor: Int) {
        super.setBackdropColor(backdropColor)
    }

    override fun getBackdropColor() : Int {
        return super.getBackdropColor()
    }

    override fun setCheckMarkShown(checkMarkShown: Boolean) {
        super.setCheckMarkShown(checkMarkShown)
    }

    override fun isCheckMarkShown() : Boolean {
        return super.isCheckMarkShown()
    }

}
