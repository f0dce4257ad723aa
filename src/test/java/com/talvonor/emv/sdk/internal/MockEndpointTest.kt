/*
 * Checks MockEndpoint.postJson against a local HTTP server that echoes the request body and
 * records the Authorization header. The JSON sent comes back as the response content with status
 * 200.
 */
package com.talvonor.emv.sdk.internal

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MockEndpointTest {

    @Test
    fun postJsonHandsOnTheResponseBodyAsContent() {
        // Port 0 lets the system pick a free port, which is read back below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var authorization: String? = null
        server.createContext("/echo") { exchange ->
            authorization = exchange.requestHeaders.getFirst("Authorization")
            val body = exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/echo"
            var response: HttpResponse? = null
            // The assertions read response right after this call, so they rely on the callback
            // having run before postJson returns.
            MockEndpoint.postJson(url, JSONObject().put("amount", 125), mapOf(MockEndpoint.buildBasicAuth("user", "secret"))) {
                response = it
            }

            assertFalse(response.toString(), response!!.hasException)
            assertEquals(200, response!!.statusCode)
            assertEquals(125, JSONObject(response!!.content!!).getInt("amount"))
            // The handler saw the header that buildBasicAuth produced.
            assertEquals("Basic dXNlcjpzZWNyZXQ=", authorization)
        } finally {
            server.stop(0)
        }
    }
}
