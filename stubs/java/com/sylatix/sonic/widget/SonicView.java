/* Stand-in for the sensory branding SDK's (sonic) animation view: a plain view that shows nothing. */
package com.sylatix.sonic.widget;

import android.content.Context;
import android.view.View;

public class SonicView extends View {
    public SonicView(Context context) {
        super(context);
    }
}
