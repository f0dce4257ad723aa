package com.app.sdk.core.web;

/**
 * An entity that the client hands on with each request it passes to the request handler.
 */
public interface RequestListener {
}
