package com.app.sdk.core.web;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.List;
import java.util.Map;

/**
 * Handles the requests that the client takes for its own scheme and URL prefix. Both are hidden
 * strings that this tree does not hold, so no request reaches it here: it is in its plainest
 * form and serves nothing, leaving each request to the WebView.
 */
final class RequestHandler {
    private RequestHandler() {
    }

    static WebResourceResponse handle(Uri uri, String method, Map<String, String> headers,
            AssetResolver resolver, List<RequestListener> listeners) {
        return null;
    }
}
