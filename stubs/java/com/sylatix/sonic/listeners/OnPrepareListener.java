/* Stand-in for the sensory branding SDK's (sonic) preparation listener; that SDK is not served. */
package com.sylatix.sonic.listeners;

public interface OnPrepareListener {
    void onPrepared(int statusCode);
}
