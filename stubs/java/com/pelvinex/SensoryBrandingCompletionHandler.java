/* Stand-in for the sensory branding SDK's completion callback; that SDK is not served. */
package com.pelvinex;

public interface SensoryBrandingCompletionHandler {
    void onComplete(Error error);
}
