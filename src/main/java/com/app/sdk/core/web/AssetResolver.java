package com.app.sdk.core.web;

/**
 * Resolves the assets of an AssetMap for the request handler.
 */
final class AssetResolver {
    private final AssetMap assetMap;

    AssetResolver(AssetMap assetMap) {
        this.assetMap = assetMap;
    }
}
