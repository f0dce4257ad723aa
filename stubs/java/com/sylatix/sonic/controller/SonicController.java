/*
 * Stand-in for the sensory branding SDK's (sonic) controller, which plays the brand's sound and
 * animation; that SDK is not served. play plays nothing and reports completion (status 0) once
 * the view's thread runs it.
 */
package com.sylatix.sonic.controller;

import com.sylatix.sonic.listeners.OnCompleteListener;
import com.sylatix.sonic.widget.SonicView;

public class SonicController {
    public void play(final OnCompleteListener listener, SonicView view) {
        view.post(() -> listener.onComplete(0));
    }
}
