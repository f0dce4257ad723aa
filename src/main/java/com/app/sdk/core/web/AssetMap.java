package com.app.sdk.core.web;

/**
 * The assets that the request handler may serve, given as resource ids or as asset paths. Only
 * the client's hidden scheme and prefix lead to the handler, so nothing reads them here.
 */
public final class AssetMap {
    public AssetMap(int[] assetIds) {
    }

    public AssetMap(String[] assetPaths) {
    }
}
