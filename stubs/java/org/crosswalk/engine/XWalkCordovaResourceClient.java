/*
 * Stand-in for the Crosswalk engine's resource client, which is not served. Like the engine's own,
 * it lets the view load every request itself.
 */
package org.crosswalk.engine;

import android.webkit.WebResourceResponse;

import org.xwalk.core.XWalkView;

public class XWalkCordovaResourceClient {
    public XWalkCordovaResourceClient(XWalkWebViewEngine engine) {
    }

    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        return null;
    }
}
