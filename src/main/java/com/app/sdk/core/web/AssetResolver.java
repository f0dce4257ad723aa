package com.app.sdk.core.web;

/**
 * Resolves the assets of an AssetMap for the request handler, which no request reaches here (see
 * RequestHandler).
 */
final class AssetResolver {
    AssetResolver(AssetMap assetMap) {
    }
}
