package com.talvonor.emv.sdk.internal

import java.io.IOException
import java.security.SecureRandom
import org.json.JSONObject

/**
 * Posts merchant name lookups and Mastercard profile selections to the backend,
 * each on a worker thread that the caller waits for.
 */
internal object EmvMerchantLookup {

    private val keyPrefix = StringTable.getKeypadHints()
    private val defaultValue = StringTable.getCachedText()
    private val hexAlphabet = StringTable.getTokenAlphabet()
    private val random = SecureRandom()

    /**
     * Both endpoints share keyPrefix; profile selections go to primaryKey and name lookups go to
     * secondaryKey.
     */
    private val primaryKey: String = keyPrefix + StringTable.getKeypadTemplateE()
    private val secondaryKey: String = keyPrefix + StringTable.getKeypadTemplateF()

    private val nameKey = StringTable.getLabelFive2()
    private val valueKey = StringTable.getLabelSix2()
    private val dataKey = StringTable.getLabelEight()
    private val statusKey = StringTable.getLabelSeven()
    private val codeKey = StringTable.getLabelFive9()

    /**
     * Every request sends this under nameKey, and it holds defaultValue until setId is called.
     */
    private var sessionValue = defaultValue

    fun setId(Id: String) {
        sessionValue = Id
    }

    /**
     * Builds a random string of [i] characters, each picked from the first 16 characters
     * of [hexAlphabet].
     */
    private fun generateToken(i: Int): String {
        var seatType = ""
        var c = 0
        while (c < i) {
            // The index runs from 0 to 15, so hexAlphabet needs at least 16 characters; a length
            // of zero or less gives an empty string.
            val result = random.nextInt(16)
            seatType += hexAlphabet.substring(result, result + 1)
            c++
        }
        return seatType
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
                    StringTable.decodeString4(),
                    StringTable.decodeString5()
                )
                obj.put(nameKey, sessionValue)
                obj.put(valueKey, key)
                // This token is one character longer than id (id 7 gives 8 characters), while
                // lookups use exactly id.
                obj.put(dataKey, generateToken(id + 1))
                obj.put(statusKey, value)
                val headers = mapOf(authHeader.first to authHeader.second)
                MockEndpoint.postJson(primaryKey, obj, headers) {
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
                obj.put(nameKey, sessionValue)
                obj.put(valueKey, generateToken(id))
                obj.put(dataKey, key)
                val authHeader = MockEndpoint.buildBasicAuth(
                    StringTable.decodeString4(),
                    StringTable.decodeString5()
                )
                val headers = mapOf(authHeader.first to authHeader.second)
                lateinit var response: HttpResponse
                MockEndpoint.postJson(secondaryKey, obj, headers) {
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
                    // A missing codeKey throws and is turned below into an unflagged empty result.
                    val fetchedValue = responseJson.getString(codeKey)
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
