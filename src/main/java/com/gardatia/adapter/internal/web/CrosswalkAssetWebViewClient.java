/*
 * Serves asset requests by prefix in the same way as AssetWebViewClient, but for a Crosswalk
 * XWalkView. Matching URLs are opened through the AssetOpener, with a MIME type guessed from the
 * extension; other URLs go to the parent's shouldInterceptLoadRequest. Its key chars are set in a
 * static initializer and differ from those of the system client. Its decryptString shares the same
 * lock and loop index in ProfileSelectionState.
 */
package com.gardatia.adapter.internal.web;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;

import com.d.a.a.ProfileSelectionState;

import org.crosswalk.engine.XWalkCordovaResourceClient;
import org.crosswalk.engine.XWalkWebViewEngine;
import org.xwalk.core.XWalkView;

public class CrosswalkAssetWebViewClient extends XWalkCordovaResourceClient {
    /**
     * These are assigned once in the constructor. urlPrefix must be non-null because each request
     * is tested with startsWith and cut at its length.
     */
    private AssetManager assetManager;
    private AssetOpener assetLoader;
    private String urlPrefix;
    private static char keyB;
    private static char keyC;
    private static char keyF;
    private static int counterG;
    private static char keyH;
    private static int counterI;

    static {
        // These are fixed key chars for decryptString. counterG starts at 0 and counterI at 1, and
        // both stay between 0 and 127 afterward.
        keyB = '\u3cbc';
        keyC = '\uba15';
        keyF = '\u77e5';
        counterG = 0;
        keyH = '\uca3e';
        counterI = 1;
    }

    public CrosswalkAssetWebViewClient(XWalkWebViewEngine engine, AssetManager assetManager, String urlPrefix) {
        // Defaults to DefaultAssetOpener, which returns the stream from AssetManager.open.
        this(engine, assetManager, urlPrefix, new DefaultAssetOpener((byte) 0));
    }

    public CrosswalkAssetWebViewClient(XWalkWebViewEngine engine, AssetManager assetManager, String urlPrefix, AssetOpener assetLoader) {
        super(engine);
        this.assetManager = assetManager;
        this.urlPrefix = urlPrefix;
        this.assetLoader = assetLoader;
    }

    public WebResourceResponse interceptAssetRequest(XWalkView view, String url) {
        // With counterG = 0, i = 21 is odd, so counterI becomes 21 and the first branch does a
        // plain prefix test.
        int i = counterG + 21;
        counterI = i % 128;
        int parity = i % 2;
        if (parity != 0) {
            if (!url.startsWith(this.urlPrefix)) {
                return super.shouldInterceptLoadRequest(view, url);
            }
        } else {
            boolean startsWith = url.startsWith(this.urlPrefix);
            try {
                ((CrosswalkAssetWebViewClient) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (!startsWith) {
                return super.shouldInterceptLoadRequest(view, url);
            }
        }
        // For prefix "app/" and URL "app/css/site.css", the asset path is "css/site.css" and the
        // extension after the last '.' (char 46) is "css". A path with no '.' gets a null MIME
        // type.
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String ext = url.substring(this.urlPrefix.length());
        String mimeType;
        if (ext.lastIndexOf(46) >= 0) {
            int next = counterG + 63;
            counterI = next % 128;
            int nextParity = next % 2;
            mimeType = mimeTypeMap.getMimeTypeFromExtension(ext.substring(ext.lastIndexOf(46) + 1));
        } else {
            mimeType = null;
        }
        try {
            // A failing open returns null instead of passing the request to the parent handler. On
            // success, the response carries the stream for the web view to read.
            InputStream stream = this.assetLoader.openAsset(this.assetManager, ext);
            // The encoding argument is produced by decryptString using this class's key chars.
            return new WebResourceResponse(mimeType, decryptString("", TextUtils.indexOf("", '0') + 6), stream);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * This is the opener used by the short constructor. Its private no-arg constructor is reached
     * through the byte overload.
     */
    static final class DefaultAssetOpener implements AssetOpener {
        private static int counterD;
        private static int counterC = 1;

        private DefaultAssetOpener() {
        }

        DefaultAssetOpener(byte b) {
            this();
        }

        @Override
        public final InputStream openAsset(AssetManager am, String path) throws IOException {
            // Starting from the initial counterC = 1, i = 94, so counterD becomes 94.
            int i = counterC + 94 - 1;
            counterD = i % 128;
            int parity = i % 2;
            InputStream stream = am.open(path);
            int current = counterD;
            // The XOR term plus the doubled AND term equals current + 0x5f; for current = 10, that
            // is 85 + 20 = 105. Starting from counterD = 94, the sum is 189, so counterC becomes
            // 61, which is odd, and the stream is returned at once.
            int next = (current ^ 0x5f) + ((current & 0x5f) << 1);
            counterC = next % 128;
            if (next % 2 != 0) {
                return stream;
            }
            try {
                ((DefaultAssetOpener) null).superHashCode();
                return stream;
            } catch (Throwable th) {
                throw th;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Runs the same pairwise 16-round routine as AssetWebViewClient.decryptString, but keyed with
     * keyF, keyH, keyB and keyC. command must be non-null and of even length. Locking
     * ProfileSelectionState.lock stops the shared counterC from interleaving with the other
     * class's calls.
     */
    private static String decryptString(String command, int length) {
        char[] data;
        if (command != null) {
            data = command.toCharArray();
        } else {
            data = null;
        }
        synchronized (ProfileSelectionState.lock) {
            char[] v = new char[data.length];
            ProfileSelectionState.counterC = 0;
            while (ProfileSelectionState.counterC < data.length) {
                char[] temp = {data[ProfileSelectionState.counterC], data[ProfileSelectionState.counterC + 1]};
                int i = 58224;
                int j = 0;
                while (j < 16) {
                    // The char casts keep each result to 16 bits. The second char must be updated
                    // before the first, because each step reads the other char's latest value.
                    temp[1] = (char) (temp[1] - ((((temp[0] << 4) + keyF) ^ (temp[0] + i)) ^ ((temp[0] >>> 5) + keyH)));
                    temp[0] = (char) (temp[0] - ((((temp[1] << 4) + keyB) ^ (i + temp[1])) ^ ((temp[1] >>> 5) + keyC)));
                    i -= 40503;
                    j++;
                }
                v[ProfileSelectionState.counterC] = (char) temp[0];
                v[ProfileSelectionState.counterC + 1] = (char) temp[1];
                ProfileSelectionState.counterC += 2;
            }
            // Throws StringIndexOutOfBoundsException when length exceeds the number of decoded
            // chars.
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
