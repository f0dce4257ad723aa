/*
 * Checks under Robolectric that the system WebView client and the Crosswalk client both give a
 * request under the prefix to the asset opener, passing only the path after the prefix. Both must
 * return null when the asset is missing, so the WebView handles the request itself.
 */
package com.gardatia.adapter.internal.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.crosswalk.engine.XWalkWebViewEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetWebViewClientTest {

    @Test
    public void bothClientsOpenThePathAfterThePrefixAndLeaveAMissingAssetToTheView() {
        List<String> opened = new ArrayList<>();
        // The opener records every path it is given and always throws FileNotFoundException, which
        // stands for a missing asset.
        AssetOpener opener = (assets, path) -> {
            opened.add(path);
            throw new FileNotFoundException(path);
        };
        String prefix = "https://app.local/";

        // A null view is enough here, because only the URL decides what is opened.
        assertNull(new AssetWebViewClient(new SystemWebViewEngine(RuntimeEnvironment.getApplication(), new CordovaPreferences()), RuntimeEnvironment.getApplication().getAssets(), prefix, opener)
                .interceptAssetRequest(null, prefix + "www/index.html"));
        assertNull(new CrosswalkAssetWebViewClient(new XWalkWebViewEngine(), RuntimeEnvironment.getApplication().getAssets(), prefix, opener)
                .interceptAssetRequest(null, prefix + "www/app.js"));

        // The order matches the order of the calls, and each path has the prefix removed.
        assertEquals(List.of("www/index.html", "www/app.js"), opened);
    }
}
