/*
 * Abstracts how an asset path is opened through an AssetManager, so the web clients can be given a
 * different opener.
 */
package com.gardatia.adapter.internal.web;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public interface AssetOpener {
    InputStream openAsset(AssetManager assetManager, String path) throws IOException;
}
