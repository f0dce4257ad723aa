/*
 * Carries one HTTP call's result: a caught exception, or a status code, headers and body text.
 */
package com.talvonor.emv.sdk.internal

data class HttpResponse(
    var hasException: Boolean = false,
    var exception: Exception? = null,
    var statusCode: Int = -1,
    var headers: Map<String, String> = emptyMap(),
    var content: String?
) {
    /**
     * Prints every field, including the exception and the full body content.
     */
    override fun toString(): String =
        "HTTPResponse(hasException=$hasException, exception=$exception, statusCode=$statusCode, headers=$headers, content=$content)"
}
