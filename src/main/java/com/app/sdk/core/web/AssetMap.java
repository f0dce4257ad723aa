package com.app.sdk.core.web;

/**
 * The assets that the request handler may serve, given as resource ids or as asset paths.
 */
public final class AssetMap {
    private final int[] assetIds;
    private final String[] assetPaths;

    public AssetMap(int[] assetIds) {
        this.assetIds = assetIds;
        this.assetPaths = new String[0];
    }

    public AssetMap(String[] assetPaths) {
        this.assetIds = new int[0];
        this.assetPaths = assetPaths;
    }
}
