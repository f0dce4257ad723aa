/*
 * Serves web content to a Cordova system WebView from the app's packaged assets and from a request
 * handler. Each intercept path first checks the URL against a scheme or prefix that is produced at
 * runtime by a string decoder. Matching URLs go to RequestHandler.handle, along with the
 * AssetResolver built from the asset map and the list of registered RequestListeners. URLs that
 * begin with urlPrefix have that prefix stripped and are opened as assets through the AssetOpener.
 * Any other URL falls back to SystemWebViewClient, and the same listener list object is passed to
 * every handler call, so later additions and removals apply to later requests.
 */
package com.app.sdk.core.web;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.d.a.a.SessionState;
import com.d.a.a.VersionInfo;
import com.gardatia.adapter.internal.web.AssetOpener;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * This class is a WebViewClient that implements asset file loading logic.
 */
public class AssetWebViewClient extends SystemWebViewClient {
    // Counters driving the parity checks spread through the methods.
    private static int tokenCounter = 0;
    private static int tokenIndex = 1;
    /**
     * Non-null here, so decodeString reads from this table and never reaches shortTable.
     */
    private static byte[] byteTable = new byte[]{};
    private static short[] shortTable;
    /**
     * Added to decodeString's start argument to form the first decoded character.
     */
    private static int charBase = 1646955300;
    /**
     * Added to decodeString's tableIndex to locate the table entry that holds the length and where
     * reading begins.
     */
    private static int keyOffset = -1732358018;
    /**
     * Added to decodeString's lengthOffset; a sum of exactly -1 means the length is read from the
     * table instead.
     */
    private static int decodeOffset = 46;

    /**
     * Built once per client from the asset map and handed to RequestHandler on every
     * handled-scheme or decoded-prefix request.
     */
    private AssetResolver defaultLoader;
    /**
     * Opens prefix-mapped assets in loadAsset; each constructor that takes no loader supplies a
     * DefaultAssetLoader.
     */
    private AssetOpener assetLoader;
    private AssetManager assets;
    /**
     * Registered listeners, passed by reference to each RequestHandler.handle call rather than
     * snapshotted here.
     */
    private final List<RequestListener> activities;
    /**
     * Stripped from the front of a matching URL in loadAsset to give the asset path.
     */
    private String urlPrefix;

    /**
     * Class constructor.
     * @param assets The AssetManager instance
     * @param urlPrefix The URL prefix where assets will be mapped
     */
    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assets, String urlPrefix, int[] assetMap) {
        // Every convenience constructor ends in the last one, wrapping an int[] or String[] in a
        // new AssetMap and defaulting the loader where none is given.
        this(parentEngine, assets, urlPrefix, new DefaultAssetLoader(), new AssetMap(assetMap));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assets, String urlPrefix,
            AssetOpener assetLoader, int[] assetMap) {
        this(parentEngine, assets, urlPrefix, assetLoader, new AssetMap(assetMap));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assets, String urlPrefix, String assetPath[]) {
        this(parentEngine, assets, urlPrefix, new DefaultAssetLoader(), new AssetMap(assetPath));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assets, String urlPrefix,
            AssetOpener assetLoader, String assetPath[]) {
        this(parentEngine, assets, urlPrefix, assetLoader, new AssetMap(assetPath));
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assets, String urlPrefix,
            AssetMap assetMap) {
        this(parentEngine, assets, urlPrefix, new DefaultAssetLoader(), assetMap);
    }

    public AssetWebViewClient(SystemWebViewEngine parentEngine, AssetManager assets, String urlPrefix,
        AssetOpener assetLoader, AssetMap assetMap) {
        // The engine must reach the superclass first; only then are the assets, resolver, listener
        // list, prefix and loader stored.
        super(parentEngine);
        this.assets = assets;
        this.defaultLoader = new AssetResolver(assetMap);
        this.activities = new LinkedList<RequestListener>();
        this.urlPrefix = urlPrefix;
        this.assetLoader = assetLoader;
    }

    /**
     * Add a activity.
     * @param entity The activity entity.
     */
    public void addActivity(RequestListener entity) {
        int i = tokenCounter + 107;
        tokenIndex = i % 128;
        if ((i % 2 != 0 ? true : false)) {
            // A List does not reject duplicates, so adding the same listener twice makes it appear
            // twice.
            this.activities.add(entity);
            return;
        }
        this.activities.add(entity);
        try {
            ((AssetWebViewClient) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Remove a activity.
     * @param entity The activity entity.
     */
    public void removeActivity(RequestListener entity) {
        tokenCounter = (tokenIndex + 77) % 128;
        int i = tokenCounter % 2;
        // List.remove(Object) drops only the first equal entry, so a listener added twice needs
        // two removals, and removing one that is absent changes nothing.
        this.activities.remove(entity);
        tokenCounter = (tokenIndex + 49) % 128;
        int i2 = tokenCounter % 2;
    }

    /**
     * Handles a bare URL string, checking the decoded prefix before urlPrefix, so a URL matching
     * both goes to the request handler.
     */
    public WebResourceResponse interceptUrl(WebView view, String url) {
        tokenIndex = (tokenCounter + 39) % 128;
        int i = tokenIndex % 2;
        // URLs under the decoded prefix are passed to the request handler
        if (url.startsWith(decodeString(((ViewConfiguration.getFadingEdgeLength() >> 16) - 1646955196), (short) (KeyEvent.getMaxKeyCode() >> 16), (byte) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), (View.MeasureSpec.getMode(0) - 47), (TextUtils.indexOf("", "") + 1732358018)))) {
            int i2 = tokenCounter + 111;
            tokenIndex = i2 % 128;
            if (i2 % 2 != 0) {
                // Method and headers are null on this path because only the URL string is
                // available.
                return RequestHandler.handle(Uri.parse(url), null, null, this.defaultLoader, this.activities);
            }
            WebResourceResponse response = RequestHandler.handle(Uri.parse(url), null, null, this.defaultLoader, this.activities);
            try {
                int length = ((Object[]) null).length;
                return response;
            } catch (Throwable th) {
                throw th;
            }
        }
        // URLs matching neither prefix are left to the base client.
        if (!(url.startsWith(this.urlPrefix))) {
            return super.shouldInterceptRequest(view, url);
        }
        int i2 = tokenIndex + 109;
        tokenCounter = i2 % 128;
        int i3 = i2 % 2;
        // A missing asset yields null here rather than a fallback to the base client.
        return loadAsset(url);
    }

    /**
     * Handles a WebResourceRequest; below API 21 it returns null without consulting the helper or
     * the base client.
     */
    public WebResourceResponse interceptResourceRequest(WebView view, WebResourceRequest request) {
        tokenIndex = (tokenCounter + 43) % 128;
        int i = tokenIndex % 2;
        if (!(Build.VERSION.SDK_INT >= 21)) {
            tokenCounter = (tokenIndex + 7) % 128;
            int i2 = tokenCounter % 2;
            return null;
        }
        // The helper returns null when neither the handled scheme nor urlPrefix matches, and also
        // when a prefix asset fails to open; both cases then reach the base client.
        WebResourceResponse webResourceResponse = RequestCompat.interceptRequest(this, request);
        if (!(null == webResourceResponse)) {
            tokenIndex = (tokenCounter + 41) % 128;
            if (tokenIndex % 2 != 0) {
                return webResourceResponse;
            }
            try {
                int length = ((Object[]) null).length;
                return webResourceResponse;
            } catch (Throwable th) {
                throw th;
            }
        }
        tokenCounter = (tokenIndex + 61) % 128;
        if (tokenCounter % 2 != 0) {
            WebResourceResponse superResponse = super.shouldInterceptRequest(view, request);
            try {
                int division = 33 / 0;
                return superResponse;
            } catch (Throwable th) {
                throw th;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Attempt to load an asset from the application's assets.
     * @param url The URL of the asset to load
     * @return A WebResourceResponse of the loaded asset. null if
     * there was an error loading the asset.
     */
    private WebResourceResponse loadAsset(String url) {
        tokenCounter = (tokenIndex + 75) % 128;
        int i = tokenCounter % 2;
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Assumes url begins with urlPrefix, which every caller checks first; for prefix "app/"
        // and url "app/css/site.css" the asset is "css/site.css".
        String asset = url.substring(this.urlPrefix.length());
        // The search covers the whole path, so for "v1.2/readme" the extension becomes "2/readme",
        // which is unlikely to map to a type.
        int i2 = asset.lastIndexOf('.');
        String mimeType = null;
        // With no dot, mimeType stays null and the response is built without a type.
        if (!(i2 < 0)) {
            tokenCounter = (tokenIndex + 1) % 128;
            int i3 = tokenCounter % 2;
            mimeType = mime.getMimeTypeFromExtension(asset.substring(asset.lastIndexOf('.') + 1));
        }
        WebResourceResponse response;
        try {
            // An IOException from opening the asset makes the whole load return null; on success
            // the stream is handed to the response.
            InputStream stream = this.assetLoader.openAsset(this.assets, asset);
            // The second constructor argument, the response encoding, comes from decodeString.
            response = new WebResourceResponse(mimeType, decodeString(((-1646955215 - (android.os.Process.myPid() >> 22))), (short) (-1 - TextUtils.indexOf("", '0')), (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), ((-47 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))), ((TextUtils.indexOf("", "", 0) + 1732358023))), stream);
        } catch (IOException e) {
            return null;
        }
        tokenCounter = (tokenIndex + 125) % 128;
        if (tokenCounter % 2 == 0) {
            return response;
        }
        try {
            ((AssetWebViewClient) null).superHashCode();
            return response;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * This class provide default implementation of assets loader interface.
     */
    static final class DefaultAssetLoader implements AssetOpener {
        private static int lastValue;
        private static int callCount = 1;

        /**
         * Class constructor.
         */
        private DefaultAssetLoader() {
        }

        @Override
        public final InputStream openAsset(AssetManager assets, String asset) throws IOException {
            // (a|b)*2 - (a^b) equals a+b, so this is (callCount + 87) % 128; with callCount 1:
            // 87*2 = 174, 1^87 = 86, 174 - 86 = 88.
            lastValue = (((callCount | 87) << 1) - (callCount ^ 87)) % 128;
            int i = lastValue % 2;
            // The path is relative to the assets root; a missing file throws IOException, which
            // propagates to loadAsset.
            InputStream open = assets.open(asset);
            callCount = (lastValue + 33) % 128;
            if (callCount % 2 != 0) {
                return open;
            }
            try {
                int length = ((Object[]) null).length;
                return open;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Helper class to support WebResourceRequest. Only needed in API version 21
     * and above
     */
    @SuppressLint({"NewApi"})
    static final class RequestCompat {
        private static char key = '\u2338';
        private static long seed;
        private static int mask;
        private static int lastIndex = 0;
        private static int sequence = 1;

        // Builds a string as long as lastVisit, working on clones of the ints and packages arrays
        // so the callers' strings stay unchanged.
        private static String decryptString(String packages, char intCode, int chars, String ints, String lastVisit) {
            char[] text = lastVisit != null ? lastVisit.toCharArray() : null;
            char[] keyChars = ints != null ? ints.toCharArray() : null;
            char[] carryChars = packages != null ? packages.toCharArray() : null;
            // The lock guards SessionState's static scratch fields counterA and charD, which every
            // call shares.
            synchronized (SessionState.sLock) {
                char[] state = (char[]) keyChars.clone();
                char[] carry = (char[]) carryChars.clone();
                // Before the loop, intCode is folded into the first state slot and chars is added
                // to the third carry slot.
                state[0] = (char) (intCode ^ state[0]);
                carry[2] += (char) chars;
                int length = text.length;
                char[] result = new char[length];
                SessionState.counterA = 0;
                while (SessionState.counterA < length) {
                    int index = SessionState.counterA;
                    // Slots rotate through four positions: index 0 reads carry 2 and writes slot
                    // 3, and index 1 reads carry 3 and writes slot 0.
                    int previous = (index + 2) % 4;
                    int next = (index + 3) % 4;
                    // The new value is (state * 32718 + carry) mod 65535, while the next carry is
                    // the quotient of the same kind of product by 65535.
                    SessionState.charD = (char) ((state[index % 4] * 32718 + carry[previous]) % 65535);
                    carry[next] = (char) ((state[next] * 32718 + carry[previous]) / 65535);
                    state[next] = SessionState.charD;
                    // Each output character is the fresh state value XORed with the input
                    // character and the static seed, mask and key.
                    result[index] = (char) (int) (state[next] ^ text[index] ^ seed ^ mask ^ key);
                    SessionState.counterA++;
                }
                return new String(result);
            }
        }

        /**
         * Given a WebView's WebResourceRequest, intercept it if its scheme is the
         * handled one or if it's a request for an asset under the URL prefix.
         * @param client The calling WebViewClient instance
         * @param request The request to intercept
         * @return A WebResourceResponse for the request. null if
         * the request was not intercepted.
         */
        static WebResourceResponse interceptRequest(AssetWebViewClient client, WebResourceRequest request) {
            // Requests are routed in this order: the decoded scheme, then urlPrefix, then nothing.
            int i = sequence + 3;
            lastIndex = i % 128;
            int lastValue = i % 2;
            // Unlike the string path, a scheme match forwards the real HTTP method and request
            // headers to the handler.
            if (request.getUrl().getScheme().equals(decryptString("", (char) (23161 + Color.red(0)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1467948528, "", ""))) {
                return RequestHandler.handle(request.getUrl(), request.getMethod(), request.getRequestHeaders(), client.defaultLoader, client.activities);
            }
            // The prefix is compared against the full URL string, scheme included.
            if (!request.getUrl().toString().startsWith(client.urlPrefix)) {
                lastIndex = (sequence + 39) % 128;
                int lastValue2 = lastIndex % 2;
                return null;
            }
            lastIndex = (sequence + 111) % 128;
            WebResourceResponse webResourceResponse;
            if (lastIndex % 2 == 0) {
                // This is null when the asset cannot be opened.
                webResourceResponse = client.loadAsset(request.getUrl().toString());
            } else {
                webResourceResponse = client.loadAsset(request.getUrl().toString());
                try {
                    ((RequestCompat) null).parentHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            sequence = (lastIndex + 115) % 128;
            if (sequence % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return webResourceResponse;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return webResourceResponse;
        }

        private int parentHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Decodes a string from the byte or short table.
     */
    private static String decodeString(int start, short shift, byte xorKey, int lengthOffset, int tableIndex)
    {
      // The lock guards VersionInfo's static scratch fields, which are shared by concurrent
      // decodes.
      synchronized (VersionInfo.sLock)
      {
        StringBuilder builder = new StringBuilder();
        // The output length is decodeOffset plus lengthOffset, unless that sum is exactly -1.
        int i = decodeOffset + lengthOffset;
        boolean fromTable = i == -1;
        // The length itself is read from the table
        if (fromTable) {
          if (byteTable != null) {
            i = (byte) (byteTable[(keyOffset + tableIndex)] + decodeOffset);
          } else {
            i = (short) (shortTable[(keyOffset + tableIndex)] + decodeOffset);
          }
        }
        // A length of zero or less returns an empty string without reading the table.
        if (i > 0)
        {
          // The read position starts near the end of the encoded run and moves backward once per
          // character after the first.
          VersionInfo.countA = (i + tableIndex - 2 + keyOffset + (fromTable ? 1 : 0));
          VersionInfo.byteD = xorKey;
          // The first character comes from start alone, with no table read.
          VersionInfo.charC = ((char)(start + charBase));
          builder.append(VersionInfo.charC);
          VersionInfo.charB = VersionInfo.charC;
          VersionInfo.countE = 1;
          if (VersionInfo.countE < i) {
            do
            {
              if (byteTable != null)
              {
                byte value = byteTable[VersionInfo.countA--];
                // Each later character is the previous one plus ((entry + shift) cast to byte) XOR
                // xorKey; with previous 97, entry 3, shift 0 and key 0, it is 100. The cast wraps,
                // so 127 + 1 becomes -128.
                VersionInfo.charC = ((char)(VersionInfo.charB + ((byte)(value + shift) ^ VersionInfo.byteD)));
              }
              else
              {
                short value = shortTable[VersionInfo.countA--];
                VersionInfo.charC = ((char)(VersionInfo.charB + ((short)(value + shift) ^ VersionInfo.byteD)));
              }
              builder.append(VersionInfo.charC);
              VersionInfo.charB = VersionInfo.charC;
              VersionInfo.countE += 1;
            } while (VersionInfo.countE < i);
          }
        }
        return builder.toString();
      }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
