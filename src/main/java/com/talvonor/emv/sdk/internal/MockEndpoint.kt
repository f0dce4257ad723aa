/*
 * Sends a JSON POST over OkHttp on a worker thread and hands the caller an HttpResponse once that
 * thread ends, so postJson blocks its caller. EMVAdapter builds the request and a client whose
 * network interceptor compares each X509 peer certificate's subject with an expected value before
 * the request proceeds. It then writes the status, headers and body, or the exception, into the
 * shared HttpResponse. A separate interceptor class appends hex-encoded peer certificates to a
 * module-level list, which drainPinnedHashes returns and resets.
 */
package com.talvonor.emv.sdk.internal

import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

object MockEndpoint {
    // Set from the ATLAS_MOCK_ENDPOINT config value.
    internal var endpointUrl = HttpAndKeyStoreStrings.emptyText
    private var pinnedHashes: MutableList<String> = ArrayList()

    fun getEndpointUrl(): String {
        return endpointUrl
    }

    /**
     * Joins the credentials with a colon and Base64-encodes them without line breaks, so "user"
     * and "pass" give "dXNlcjpwYXNz". The result follows the scheme and a space, paired with the
     * header name.
     */
    fun buildBasicAuth(userName: String, password: String): Pair<String, String> {
        val authString = "$userName:$password"
        val base64EncodedAuth = Base64.encodeToString(authString.toByteArray(), Base64.NO_WRAP)
        return Pair(HttpAndKeyStoreStrings.authHeaderName, HttpAndKeyStoreStrings.authScheme + HttpAndKeyStoreStrings.space + base64EncodedAuth)
    }

    /**
     * Each hash is returned by one drain at most; a second call with nothing recorded in between
     * returns an empty list.
     */
    fun drainPinnedHashes(): List<String> {
        // copy the current list and create a new one
        val drained = pinnedHashes.toList()
        pinnedHashes = ArrayList()
        return drained
    }

    /**
     * Appends one hex string per certificate, in handshake order, built by HexConverter.encodeHex
     * from each certificate's full encoded bytes.
     */
    private fun hashCertificates(certificates: List<Certificate>) {
        certificates.forEach {
            val publicKeyEncoded = it.encoded
            val digest = HexConverter.encodeHex(publicKeyEncoded)
            pinnedHashes.add(digest)
        }
    }

    fun postJson(
        url: String,
        json: JSONObject,
        headers: Map<String, String>,
        @Suppress("UNUSED_PARAMETER") isProduction: Boolean = false,
        onResult: (HttpResponse) -> Unit
    ) {
        // EMVAdapter fills this object in place, and fields it never reaches keep these initial
        // values. The join below makes its writes visible on this thread.
        val responseResult =
            HttpResponse(false, null, -1, emptyMap(), null)
        val adapter = EMVAdapter(json, headers, url, responseResult)
        val thread = Thread(adapter)
        thread.start()

        // block calling thread until received response or exception
        thread.join()

        // send result to the caller
        onResult(responseResult)
    }

    private class EMVAdapter(
        val json: JSONObject,
        val headers: Map<String, String>,
        val url: String,
        private val result: HttpResponse
    ) :
        Runnable {
        override fun run() {
            try {
                val mediaType = HttpAndKeyStoreStrings.jsonMediaType.toMediaType()
                val body = json.toString().toRequestBody(mediaType)
                val headerBuilder = headers.toHeaders()
                val allowedSubject = HttpAndKeyStoreStrings.expectedSubject
                // the interceptor is created but not attached to the client
                PinningInterceptor()
                // the network interceptor checks the server before the request is sent
                val okHttpClient =
                    OkHttpClient.Builder().addNetworkInterceptor { chain ->
                        var isPinned = false
                        // Once a certificate matches, isPinned stays true, so later certificates
                        // pass. Non-X509 certificates are skipped, and no check runs when there is
                        // no connection or handshake.
                        chain.connection()?.handshake()?.peerCertificates?.forEach { cert ->
                            if (cert is X509Certificate) {
                                val subject = if (cert.subjectDN != null) cert.subjectDN.name.split("=")[1] else getEndpointUrl()
                                if (subject == allowedSubject) {
                                    isPinned = true
                                }
                                if (!isPinned) {
                                    // The exception leaves execute and is recorded by the catch in
                                    // run, so proceed is never reached.
                                    throw Exception(HttpAndKeyStoreStrings.pinningErrorMessage)
                                }
                            }
                        }
                        chain.proceed(chain.request())
                    }.build()
                val request = Request.Builder()
                    .url(url)
                    .headers(headerBuilder)
                    .post(body)
                    .build()

                // do the network call
                val call = okHttpClient.newCall(request)
                // use closes the response once the body has been read fully into a string.
                FirebasePerfOkHttpClient.execute(call).use { response ->
                    val body = response.body?.string()

                    result.statusCode = response.code
                    result.headers = response.headers.toMap()
                    result.content = body
                }
            } catch (e: Exception) {
                // Failures from building the request, from the subject check or from the network
                // call all end here, not on the worker thread's uncaught handler.
                result.hasException = true
                result.exception = e
            }
        }
    }

    class PinningInterceptor : Interceptor {
        companion object {
            private val TAG = HttpAndKeyStoreStrings.logTag
        }

        /**
         * Certificates are recorded only after the response comes back, taken from its handshake;
         * a response without a handshake adds nothing.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)

            // store response certificates
            response.handshake?.let { handshake ->
                hashCertificates(handshake.peerCertificates)
            }
            return response
        }
    }
}
