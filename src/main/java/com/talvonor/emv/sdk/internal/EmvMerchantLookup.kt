package com.talvonor.emv.sdk.internal

import java.io.IOException
import java.security.SecureRandom
import org.json.JSONObject

/**
 * Posts merchant name lookups and Mastercard profile selections to the backend,
 * each on a worker thread that the caller waits for.
 */
internal object EmvMerchantLookup {

    private val endpointUrl = StringTable.endpointUrl()
    private val defaultValue = StringTable.emptyText()
    private val hexAlphabet = StringTable.hexDigits()
    private val random = SecureRandom()

    /**
     * Both endpoints share endpointUrl; profile selections go to profileUrl and name lookups go to
     * merchantNameUrl.
     */
    private val profileUrl: String = endpointUrl + StringTable.mastercardProfilePath()
    private val merchantNameUrl: String = endpointUrl + StringTable.merchantNamePath()

    private val sessionIdField = StringTable.sessionIdField()
    private val keyField = StringTable.keyField()
    private val dataField = StringTable.dataField()
    private val valueField = StringTable.valueField()
    private val nameField = StringTable.nameField()

    /**
     * Every request sends this under sessionIdField, and it holds defaultValue until setId is called.
     */
    private var sessionValue = defaultValue

    fun setId(id: String) {
        sessionValue = id
    }

    /**
     * Builds a random string of [i] characters, each picked from the first 16 characters
     * of [hexAlphabet].
     */
    private fun generateToken(i: Int): String {
        var token = ""
        var c = 0
        while (c < i) {
            // The index runs from 0 to 15, so hexAlphabet needs at least 16 characters; a length
            // of zero or less gives an empty string.
            val result = random.nextInt(16)
            token += hexAlphabet.substring(result, result + 1)
            c++
        }
        return token
    }

    /**
     * Sends the session id, [key], a random token and [value] to the primary endpoint and
     * returns the response; a failure while sending is returned as a response carrying the exception.
     */
    fun selectMastercardProfile(key: String, value: String, id: Int): HttpResponse {
        lateinit var response: HttpResponse
        val channel = Thread {
            try {
                val obj = JSONObject()
                val authHeader = MockEndpoint.buildBasicAuth(
                    StringTable.apiUser(),
                    StringTable.apiKey()
                )
                obj.put(sessionIdField, sessionValue)
                obj.put(keyField, key)
                // This token is one character longer than id (id 7 gives 8 characters), while
                // lookups use exactly id.
                obj.put(dataField, generateToken(id + 1))
                obj.put(valueField, value)
                val headers = mapOf(authHeader.first to authHeader.second)
                MockEndpoint.postJson(profileUrl, obj, headers) {
                    response = it
                }
            } catch (e: Exception) {
                // A send failure becomes status -1 with no headers and empty content, so callers
                // check hasException rather than catching.
                response = HttpResponse(true, e, -1, emptyMap(), "")
            }
        }
        channel.start()
        // join blocks the caller and makes the value written on the worker visible before it is
        // returned.
        channel.join()
        return response
    }

    /**
     * Looks up the merchant name for [key]; the result is flagged when the request failed
     * with an I/O error.
     */
    fun lookupMerchantName(key: String, id: Int): KeyResult {
        lateinit var resultObject: KeyResult
        val channel = Thread {
            try {
                val obj = JSONObject()
                obj.put(sessionIdField, sessionValue)
                obj.put(keyField, generateToken(id))
                obj.put(dataField, key)
                val authHeader = MockEndpoint.buildBasicAuth(
                    StringTable.apiUser(),
                    StringTable.apiKey()
                )
                val headers = mapOf(authHeader.first to authHeader.second)
                lateinit var response: HttpResponse
                MockEndpoint.postJson(merchantNameUrl, obj, headers) {
                    response = it
                }
                if (response.hasException) {
                    // Only I/O failures set the flag; any other exception falls through to the
                    // status check.
                    if (response.exception is IOException) {
                        resultObject = KeyResult("", true)
                        return@Thread
                    }
                }
                if (response.statusCode == 200) {
                    val responseJson = JSONObject(response.content)
                    // A missing nameField throws and is turned below into an unflagged empty result.
                    val fetchedValue = responseJson.getString(nameField)
                    resultObject = KeyResult(fetchedValue, false)
                    return@Thread
                }
                resultObject = KeyResult("", false)
            } catch (e: Exception) {
                // Exceptions thrown here, including parse errors, are flagged only when they are
                // IOExceptions.
                resultObject = if (e is IOException) {
                    KeyResult("", true)
                } else {
                    KeyResult("", false)
                }
            }
        }
        channel.start()
        channel.join()
        return resultObject
    }
}
