/*
 * Stand-in for the sensory branding SDK's view; that SDK is not served. It keeps the settings
 * that its Kotlin wrapper forwards and shows its backdrop colour. animate plays nothing and reports
 * completion, with no error, once the view's thread runs it.
 */
package com.pelvinex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SensoryBrandingView extends View {
    private boolean soundEnabled = true;
    private boolean constrainedFlags;
    private int backdropColor;
    private boolean checkMarkShown = true;

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public void setConstrainedFlags(boolean constrainedFlags) {
        this.constrainedFlags = constrainedFlags;
    }

    public boolean hasConstrainedFlags() {
        return constrainedFlags;
    }

    public void setBackdropColor(int backdropColor) {
        this.backdropColor = backdropColor;
        setBackgroundColor(backdropColor);
    }

    public int getBackdropColor() {
        return backdropColor;
    }

    public void setCheckMarkShown(boolean checkMarkShown) {
        this.checkMarkShown = checkMarkShown;
    }

    public boolean isCheckMarkShown() {
        return checkMarkShown;
    }

    public void animate(final SensoryBrandingCompletionHandler handler) {
        post(() -> handler.onComplete(null));
    }
}
