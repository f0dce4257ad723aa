/*
 * Serves requests from a Cordova system web view out of the app's assets when the URL starts with
 * a configured prefix. interceptAssetRequest strips the prefix, guesses a MIME type from the last
 * extension, opens the remaining path through the AssetOpener and wraps the stream in a
 * WebResourceResponse. All other URLs go to the parent's shouldInterceptRequest. Static counters
 * advance modulo 128 on each call and are shared by all instances without locking. decryptString
 * locks ProfileSelectionState.lock because it uses that class's counterC as its loop index.
 */
package com.gardatia.adapter.internal.web;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

import com.d.a.a.ProfileSelectionState;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class AssetWebViewClient extends SystemWebViewClient {
    /**
     * These are set once by the constructor. urlPrefix must be non-null because every request is
     * tested with startsWith and then cut at its length.
     */
    private AssetManager assetManager;
    private AssetOpener assetLoader;
    private String urlPrefix;
    /**
     * keyB, keyD, keyJ and keyF are the four key chars that decryptString mixes into each round.
     * counterH and counterI hold values kept between 0 and 127.
     */
    private static char keyB = 46446;
    private static char keyD = 5329;
    private static char keyJ = 61261;
    private static int counterH = 1;
    private static char keyF = 10531;
    private static int counterI;

    /**
     * Defaults to AssetManagerOpener, which reads directly from AssetManager.open.
     */
    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager assetManager, String urlPrefix) {
        this(systemWebViewEngine, assetManager, urlPrefix, new AssetManagerOpener((byte) 0));
    }

    public AssetWebViewClient(SystemWebViewEngine systemWebViewEngine, AssetManager am, String urlPrefix, AssetOpener assetLoader) {
        super(systemWebViewEngine);
        this.assetManager = am;
        this.urlPrefix = urlPrefix;
        this.assetLoader = assetLoader;
    }

    public WebResourceResponse interceptAssetRequest(WebView view, String url) {
        // Example: counterH = 1 gives i = 102, so counterI becomes 102 and, because i is even, the
        // else-if prefix test runs.
        int i = counterH + 101;
        counterI = i % 128;
        // Breaking out of this labelled block sends the URL to the parent handler below.
        assetRequest: {
            if (i % 2 != 0) {
                boolean startsWith = url.startsWith(this.urlPrefix);
                int matches;
                try {
                    ((AssetWebViewClient) null).superHashCode();
                    matches = startsWith ? 1 : 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (matches == 0) {
                    break assetRequest;
                }
            } else if (!url.startsWith(this.urlPrefix)) {
                break assetRequest;
            }
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // For prefix "app/" and URL "app/js/main.js", the asset path is "js/main.js" and the
            // extension after the last '.' (char 46) is "js". A path with no '.' gets a null MIME
            // type.
            String ext = url.substring(this.urlPrefix.length());
            String mimeType = ext.lastIndexOf(46) >= 0
                    ? mimeTypeMap.getMimeTypeFromExtension(ext.substring(ext.lastIndexOf(46) + 1)) : null;
            try {
                // If the open fails, for example because the asset is missing, the method returns
                // null instead of falling back to the parent handler.
                InputStream stream = this.assetLoader.openAsset(this.assetManager, ext);
                // The encoding argument comes from decryptString rather than from a literal.
                return new WebResourceResponse(mimeType, decryptString("", TextUtils.indexOf("", "") + 5), stream);
            } catch (IOException e) {
                return null;
            }
        }
        // Only URLs that did not match the prefix reach this point. The counter step after the
        // call does not change the returned response.
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        int next = counterI + 31;
        counterH = next % 128;
        int parity = next % 2;
        return response;
    }

    /**
     * This is the default opener. The byte constructor is the package-visible way to create one,
     * since the no-arg constructor is private. It returns the stream from AssetManager.open
     * unchanged.
     */
    static final class AssetManagerOpener implements AssetOpener {
        private static int nextState;
        private static int stateCounter = 1;

        private AssetManagerOpener() {
        }

        AssetManagerOpener(byte b) {
            this();
        }

        @Override
        public final InputStream openAsset(AssetManager assetManager, String path) throws IOException {
            // nextState becomes (stateCounter + 121) mod 128. With the initial stateCounter of 1,
            // that gives 122.
            int i = stateCounter + 122 - 1;
            nextState = i % 128;
            int marker = i % 2 != 0 ? 73 : 23;
            InputStream open = assetManager.open(path);
            if (marker != 23) {
                int trap = 71 / 0;
            }
            int next = stateCounter + 27;
            nextState = next % 128;
            int parity = next % 2;
            return open;
        }
    }

    /**
     * Turns an even-length char string into output chars two at a time. Each pair goes through 16
     * rounds that subtract key-mixed terms, using a running sum that starts at 58224 and falls by
     * 40503 each round. command must be non-null and of even length.
     */
    private static String decryptString(String command, int length) {
        char[] data;
        if (command != null) {
            data = command.toCharArray();
        } else {
            data = null;
        }
        // The lock is needed because counterC is a static loop index shared with
        // CrosswalkAssetWebViewClient. Without it, two concurrent callers would skip or repeat
        // pairs.
        synchronized (ProfileSelectionState.lock) {
            char[] v = new char[data.length];
            ProfileSelectionState.counterC = 0;
            while (ProfileSelectionState.counterC < data.length) {
                char[] temp = {data[ProfileSelectionState.counterC], data[ProfileSelectionState.counterC + 1]};
                int i = 58224;
                int j = 0;
                while (j < 16) {
                    // The arithmetic runs in int and the char cast keeps only the low 16 bits, so
                    // the sum i can go negative without harm. The second char is updated first,
                    // using the first; the first is then updated using the new second. Swapping
                    // these two steps changes the output.
                    temp[1] = (char) (temp[1] - ((((temp[0] << 4) + keyJ) ^ (temp[0] + i)) ^ ((temp[0] >>> 5) + keyF)));
                    temp[0] = (char) (temp[0] - ((((temp[1] << 4) + keyB) ^ (i + temp[1])) ^ ((temp[1] >>> 5) + keyD)));
                    i -= 40503;
                    j++;
                }
                v[ProfileSelectionState.counterC] = (char) temp[0];
                v[ProfileSelectionState.counterC + 1] = (char) temp[1];
                ProfileSelectionState.counterC += 2;
            }
            // new String throws StringIndexOutOfBoundsException if length exceeds the number of
            // decoded chars.
            return new String(v, 0, length);
        }
    }

    /**
     * Returns the parent class's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
