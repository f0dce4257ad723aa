/*
 * Stand-in for the sensory branding SDK's (sonic) controller, which plays the brand's sound and
 * animation; that SDK is not served. prepare reports the controller prepared (status 0) on the
 * main thread; play plays nothing and reports completion (status 0) once the view's thread runs it.
 */
package com.sylatix.sonic.controller;

import android.content.Context;
import android.os.Handler;
import com.sylatix.sonic.listeners.OnCompleteListener;
import com.sylatix.sonic.listeners.OnPrepareListener;
import com.sylatix.sonic.widget.SonicView;

public class SonicController {
    public void prepare(Context context, final OnPrepareListener listener) {
        new Handler(context.getMainLooper()).post(() -> listener.onPrepared(0));
    }

    public void play(final OnCompleteListener listener, SonicView view) {
        view.post(() -> listener.onComplete(0));
    }
}
