/*
 * Stand-in for the payment server that the SDK talks to (the real one is a host service, not
 * part of this SDK). It answers the SDK's JSON posts on this machine: device checks and
 * registrations against the merchants' one-time codes, payment sessions, card authorisations,
 * PIN sessions with an EC key whose ECDH secret decrypts the keypad's PIN entries, CA key
 * updates (the keys added since the device's revision), and the Mastercard profile, merchant
 * name and log posts. Each post needs the SDK's Basic credentials.
 * Start (port 8080): mvn -q test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=com.talvonor.emv.stubs.PaymentServer
 * and set the SDK's ATLAS_MOCK_ENDPOINT config to http://127.0.0.1:8080.
 */
package com.talvonor.emv.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talvonor.emv.sdk.internal.CAPublicKey
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECPublicKeySpec
import org.bouncycastle.util.encoders.Hex
import org.json.JSONArray
import org.json.JSONObject

class PaymentServer(port: Int = 0) {
    class Merchant(val id: String, val code: String, val name: String, val token: String, val otp: String)
    class Device(val merchant: Merchant, val terminalId: String, val token: String)
    class Card(val pin: String, var balance: Int)
    class Session(val device: Device, val amount: Int, val reference: String)
    class PinSession(val session: Session, val card: Card, val keys: KeyPair)

    private val credentials = "Basic " + Base64.getEncoder().encodeToString("emv-sdk:emv-sdk-key".toByteArray())
    private val merchants = LinkedHashMap<String, Merchant>()
    private val devices = HashMap<String, Device>()
    private val cards = HashMap<String, Card>()
    private val sessions = HashMap<String, Session>()
    private val pinSessions = HashMap<String, PinSession>()
    private val caKeys = ArrayList<Pair<Int, CAPublicKey>>()
    val logs = ArrayList<JSONObject>()
    var sessionTimeout = 30
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        route("/device/check") { body ->
            val device = devices[body.optString("deviceId")]
                ?: return@route JSONObject().put("registered", false).put("reason", "Device is not registered")
            JSONObject().put("registered", true).put("reason", "Device is registered")
                .put("merchantId", device.merchant.id).put("merchantCode", device.merchant.code)
                .put("merchantName", device.merchant.name).put("terminalId", device.terminalId).put("deviceToken", device.token)
        }
        route("/device/register") { body ->
            val merchant = merchants[body.optString("merchantId")]
            if (merchant == null || merchant.otp != body.optString("otp") || body.optString("terminalId").isEmpty()) {
                return@route JSONObject().put("registered", false).put("reason", "Registration code refused")
            }
            devices[body.getString("deviceId")] = Device(merchant, body.getString("terminalId"), UUID.randomUUID().toString())
            JSONObject().put("registered", true).put("reason", "Device registered to ${merchant.name}")
        }
        route("/session") { body ->
            val device = devices[body.optString("deviceId")]
            val amount = body.optInt("amount")
            when {
                device == null -> JSONObject().put("result", false).put("reason", "Device is not registered")
                device.merchant.token != body.optString("merchantToken") -> JSONObject().put("result", false).put("reason", "Unknown merchant token")
                amount <= 0 -> JSONObject().put("result", false).put("reason", "Amount must be positive")
                else -> {
                    val id = UUID.randomUUID().toString()
                    sessions[id] = Session(device, amount, body.optString("reference"))
                    JSONObject().put("result", true).put("reason", "Session started").put("sessionId", id).put("timeout", sessionTimeout)
                }
            }
        }
        route("/authorise") { body -> authorise(sessions[body.optString("sessionId")], cards[body.optString("panHash")]) }
        route("/pin/session") { body ->
            val session = sessions[body.optString("sessionId")] ?: return@route JSONObject()
            val card = cards[body.optString("panHash")] ?: return@route JSONObject()
            val keys = KeyPairGenerator.getInstance("EC", BouncyCastleProvider()).apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
            val id = UUID.randomUUID().toString()
            pinSessions[id] = PinSession(session, card, keys)
            val point = (keys.public as org.bouncycastle.jce.interfaces.ECPublicKey).q.getEncoded(false)
            JSONObject().put("sessionId", id).put("serverPubKey", Hex.toHexString(point))
        }
        route("/pin") { body ->
            val pinSession = pinSessions[body.optString("sessionId")]
                ?: return@route authorise(null, null).put("message", "Unknown session").put("tryAgain", false)
            val curve = ECNamedCurveTable.getParameterSpec("secp256r1")
            val devicePoint = curve.curve.decodePoint(Hex.decode(body.getString("publicKey")))
            val devicePublic = java.security.KeyFactory.getInstance("EC", BouncyCastleProvider()).generatePublic(ECPublicKeySpec(devicePoint, curve))
            val agreement = KeyAgreement.getInstance("ECDH", BouncyCastleProvider()).apply { init(pinSession.keys.private); doPhase(devicePublic, true) }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(agreement.generateSecret(), "AES"), IvParameterSpec(Hex.decode(body.getString("iv"))))
            val pin1 = KeypadDecoder.digits(body.optString("sessionId"), String(cipher.doFinal(Hex.decode(body.getString("pin1")))))
            val pin2 = KeypadDecoder.digits(body.optString("sessionId"), String(cipher.doFinal(Hex.decode(body.getString("pin2")))))
            val answer = when {
                pin1 != pin2 -> JSONObject().put("result", false).put("statusCode", "55").put("reason", "PIN entries differ")
                pin1 != pinSession.card.pin -> JSONObject().put("result", false).put("statusCode", "55").put("reason", "Incorrect PIN")
                else -> authorise(pinSession.session, pinSession.card)
            }
            answer.put("message", answer.optString("reason")).put("tryAgain", false)
        }
        route("/cakeys") { body ->
            val since = body.optInt("revision")
            JSONObject().put("revision", caKeys.maxOfOrNull { it.first } ?: 0)
                .put("keys", JSONArray(caKeys.filter { it.first > since }.map { it.second.toString() }))
        }
        route("/mastercard/profile") { body -> JSONObject().put("result", true).put("profile", body.optString("value")) }
        route("/merchant/name") { body ->
            val device = devices.values.firstOrNull { it.token == body.optString("sessionId") }
            if (device == null) JSONObject() else JSONObject().put("name", device.merchant.name)
        }
        route("/log") { body -> logs.add(body); JSONObject().put("result", true) }
    }

    fun addMerchant(merchant: Merchant) {
        merchants[merchant.id] = merchant
    }

    fun addCard(pan: String, pin: String, balance: Int) {
        cards[Hex.toHexString(MessageDigest.getInstance("SHA-256").digest(pan.toByteArray()))] = Card(pin, balance)
    }

    /**
     * Adds a CA key to the list at the given revision.
     */
    fun addCAKey(revision: Int, key: CAPublicKey) {
        caKeys.add(revision to key)
    }

    fun start(): PaymentServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun authorise(session: Session?, card: Card?): JSONObject = when {
        session == null -> JSONObject().put("result", false).put("statusCode", "12").put("reason", "Unknown session")
        card == null -> JSONObject().put("result", false).put("statusCode", "14").put("reason", "Unknown card")
        card.balance < session.amount -> JSONObject().put("result", false).put("statusCode", "51").put("reason", "Insufficient funds")
        else -> {
            card.balance -= session.amount
            JSONObject().put("result", true).put("statusCode", "00").put("reason", "Approved")
                .put("authCode", "%06d".format((session.reference + session.amount).hashCode().mod(1000000)))
        }
    }

    private fun route(path: String, handler: (JSONObject) -> JSONObject) {
        server.createContext(path) { exchange: HttpExchange ->
            val answer = if (exchange.requestHeaders.getFirst("Authorization") != credentials) {
                null
            } else {
                try {
                    synchronized(this) { handler(JSONObject(String(exchange.requestBody.readBytes()))) }
                } catch (e: Exception) {
                    JSONObject().put("reason", "Bad request: ${e.message}")
                }
            }
            val bytes = (answer ?: JSONObject().put("reason", "Unauthorized")).toString().toByteArray()
            exchange.sendResponseHeaders(if (answer == null) 401 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PaymentServer(args.firstOrNull()?.toInt() ?: 8080)
            server.addMerchant(Merchant("M-1001", "5411", "Corner Shop", "merchant-token", "123456"))
            server.addCard("5413330089010434", "1234", 100000)
            server.start()
            println("Payment server stand-in at ${server.url}")
        }
    }
}
