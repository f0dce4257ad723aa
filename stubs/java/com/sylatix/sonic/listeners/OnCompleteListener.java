/* Stand-in for the sensory branding SDK's (sonic) completion listener; that SDK is not served. */
package com.sylatix.sonic.listeners;

public interface OnCompleteListener {
    void onComplete(int statusCode);
}
