/*
 * Drives a contactless payment from setup to result. initialize opens the CA key store, sets up
 * the session crypto and both card kernels, then syncs CA keys with the server. checkRegistration
 * or registerDevice sets the registered flag, and startSession requires it. startSession opens a
 * server session, starts a countdown and turns on NFC reader mode. A tapped card runs through the
 * Mastercard kernel, or through the Visa one when that kernel declines it, and the result is
 * either reported at once or sent online, with or without a PIN step. The session field marks a
 * live session, and the timer and tap handler check it.
 */
package com.talvonor.emv.sdk.internal

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.pelvinex.kotlin.SensoryBrandingView
import com.sylatix.sonic.controller.SonicController
import com.sylatix.sonic.widget.SonicView
import com.talvonor.emv.sdk.EMVCfgVars
import com.talvonor.emv.sdk.EMVKeypadStyle
import com.talvonor.emv.sdk.SdkBuildConfig
import com.talvonor.emv.sdk.SensoryBrandingListener
import com.talvonor.emv.sdk.SonicListener
import com.talvonor.emv.sdk.mastercard.EMVMCAdapter
import com.talvonor.emv.sdk.visa.EMVVisaAdapter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimerTask
import org.json.JSONArray
import org.json.JSONObject

/**
 * The SDK core behind EMVAdapter: it joins the CA key store, the card kernels, the server calls
 * and the PIN keypad, and reports each step through AdapterCallbacks.
 */
class AdapterCore(private var activity: Activity, private val callbacks: AdapterCallbacks) {

    /**
     * These are the keys that the kernels and keypad read. PIN confirmation and masking start off
     * and the keypad label starts empty until putConfig changes them. The same map is passed to
     * the Mastercard kernel's initialize and to each processCard.
     */
    private val config = ConfigMap(
        mapOf(EMVCfgVars.CONFIRM_PIN to false, ClientStrings.Keypad.getMaskedKey() to false,
            ClientStrings.Keypad.getLabelKey() to ClientStrings.emptyText())
    )
    private var keypadStyle: EMVKeypadStyle? = null
    private var caKeys: CAKeyStore? = null
    private var mastercard: EMVMCAdapter? = null
    private var visa: EMVVisaAdapter? = null
    private val registration = DeviceRegistration()
    /**
     * Set only from the server's answers in checkRegistration and registerDevice; startSession
     * refuses to run while it is false.
     */
    private var registered = false
    /**
     * Non-null while a session is live: it is set when the server starts one and cleared by
     * stopSession, and the countdown and tap handler do nothing while it is null.
     */
    private var session: InitSessionVars? = null
    /**
     * The server's id for the latest started session; stopSession leaves it in place, and the
     * online steps add it to their posts.
     */
    private var sessionId = ""
    private var timer: CountdownTimer? = null
    private val nfc = NfcHolder()

    fun currentActivity(): Activity = activity

    fun initialize() {
        callbacks.adapterInitializing()
        try {
            // The store comes first because the session crypto is set up with it and fetchCAKeys
            // writes into it.
            val keys = CAKeyStore(activity)
            caKeys = keys
            DefaultSessionCrypto.initialize(activity, keys)
            mastercard = EMVMCAdapter(activity).also { it.initialize(config) }
            visa = EMVVisaAdapter(activity)
            // Runs after both kernels exist so that updateCAKeys can hand new keys to each; if it
            // throws, init is reported as failed although the kernels stay assigned.
            fetchCAKeys(keys)
            callbacks.adapterInitComplete(true, "Adapter initialized")
        } catch (e: Exception) {
            // Any exception from the steps above is logged remotely and reported as a failed init,
            // carrying its message.
            RemoteLogReporter.log(activity, 1, e.message ?: e.toString())
            callbacks.adapterInitComplete(false, e.message ?: e.toString())
        }
    }

    /**
     * Sends the server the key store's revision and applies the CA keys that the server gives for
     * a newer one.
     */
    private fun fetchCAKeys(keys: CAKeyStore) {
        // Example: the store holds revision 3; an answer of 5 applies the update, while an answer
        // of 3 or less, or an empty answer whose optInt gives 0, leaves the keys as they are.
        val revision = keys.getRevision()
        val answer = post("/cakeys", JSONObject().put("revision", revision))
        val latest = answer.optInt("revision")
        if (latest <= revision) return
        val records = answer.optJSONArray("keys") ?: JSONArray()
        val removals = answer.optJSONArray("removals") ?: JSONArray()
        val update = CAKeyUpdate()
        update.revision = latest
        // Each record is a "|"-separated string that CAPublicKey parses; a record without nine
        // fields gives a key whose fields stay empty.
        update.keys = ArrayList(List(records.length()) { CAPublicKey(records.getString(it)) })
        update.removals = ArrayList(List(removals.length()) { removals.getString(it) })
        updateCAKeys(update)
    }

    fun checkRegistration() {
        // A missing registered flag counts as false, and the device token goes to
        // EmvMerchantLookup before the callback fires.
        registration.check(activity) { answer ->
            registered = answer.optBoolean("registered")
            EmvMerchantLookup.setId(answer.optString("deviceToken"))
            callbacks.registrationChecked(
                registered, answer.optString("reason", "No answer from the server"),
                answer.optString("merchantId"), answer.optString("merchantCode"),
                answer.optString("merchantName"), answer.optString("terminalId")
            )
        }
    }

    fun registerDevice(otp: String?, merchantId: String?, terminalId: String?) {
        registration.register(activity, otp, merchantId, terminalId) { answer ->
            registered = answer.optBoolean("registered")
            callbacks.deviceRegistrationComplete(registered, answer.optString("reason", "No answer from the server"))
        }
    }

    fun putConfig(key: String, value: Any) {
        config[key] = value
        // The registration URLs are rebuilt because ClientStrings derives them from the endpoint
        // on each call, so the endpoint must be assigned first.
        if (key == EMVCfgVars.ATLAS_MOCK_ENDPOINT) {
            MockEndpoint.endpointUrl = value.toString()
            registration.checkUrl = ClientStrings.deviceCheckUrl()
            registration.registerUrl = ClientStrings.deviceRegisterUrl()
        }
    }

    fun applyKeypadStyle(style: EMVKeypadStyle) {
        keypadStyle = style
    }

    /**
     * These three need a successful initialize; until then mastercard is null and !! throws.
     */
    fun currentMastercardProfile(): String = mastercard!!.selectedProfile

    fun selectMastercardProfile(profile: String) {
        mastercard!!.selectedProfile = profile
    }

    fun mastercardProfiles(): Array<String> = mastercard!!.profiles

    /**
     * The revision reads 0 before initialize or after release.
     */
    fun versionInfo(): Map<String, Any> = mapOf(
        "versionName" to SdkBuildConfig.VERSION_NAME,
        "versionCode" to SdkBuildConfig.VERSION_CODE,
        "caKeyRevision" to (caKeys?.getRevision() ?: 0)
    )

    /**
     * Applies a CA key update to the key store and hands it on to both kernels.
     */
    fun updateCAKeys(update: CAKeyUpdate) {
        // Needs an open store, since caKeys is null before initialize or after release and !!
        // throws. The revision is written after the keys so that it records what was applied.
        caKeys!!.applyUpdate(update)
        caKeys!!.setRevision(update.revision)
        // Kernels get each key as a map of four fields; the safe calls skip a kernel that has not
        // been created yet.
        val additions = ArrayList(update.keys.map { key ->
            mapOf("ridIndex" to key.ridIndex, "rid" to key.rid, "modulus" to key.modulus, "exponent" to key.exponent)
        })
        mastercard?.updateCAKeys(update.revision, additions, update.removals)
        visa?.updateCAKeys(update.revision, additions, update.removals)
    }

    fun updateActivity(activity: Activity) {
        this.activity = activity
    }

    fun release() {
        // Ends any live session before the store closes; afterwards versionInfo reports 0 and
        // updateCAKeys throws until initialize runs again.
        stopSession()
        caKeys?.close()
        caKeys = null
    }

    fun startSession(token: String, reference: String, amount: Int, callbackURL: String, date: Date, meta: Map<String, String>) {
        // An unregistered device fails here without any server call.
        if (!registered) {
            callbacks.sessionInitComplete(false, "Device is not registered")
            return
        }
        val vars = InitSessionVars(token, reference, amount, callbackURL, date, meta)
        val body = JSONObject().put("deviceId", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)).put("merchantToken", token)
            .put("reference", reference).put("amount", amount).put("callbackURL", callbackURL)
            .put("txDateTime", date.time).put("meta", JSONObject(meta))
        // A failed post gives an empty object, so started is false and the default reason is
        // reported.
        val answer = post("/session", body)
        val started = answer.optBoolean("result")
        callbacks.sessionInitComplete(started, answer.optString("reason", "No answer from the server"))
        if (!started) return
        // session is set before the countdown and reader mode start, because both check it.
        session = vars
        // getString throws if a started answer lacks sessionId.
        sessionId = answer.getString("sessionId")
        // The countdown runs for 30 seconds when the server gives no timeout.
        startCountdown(answer.optInt("timeout", 30))
        // Reader mode polls NFC-A and NFC-B and skips the NDEF check, and every tag goes to
        // onCardTapped.
        NfcAdapter.getDefaultAdapter(activity).enableReaderMode(
            activity, { tag -> onCardTapped(tag) },
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null
        )
    }

    fun cancel() {
        // Without a live session nothing is stopped or reported.
        if (session == null) return
        stopSession()
        callbacks.sessionComplete(false, "CANCELLED", "Session cancelled", emptyMap())
    }

    /**
     * Example: 30 seconds gives ticks reporting 29 down to 0, one second apart, with the first
     * after one second; at 0 the session stops and sessionTimeout fires.
     */
    private fun startCountdown(seconds: Int) {
        var remaining = seconds
        timer = CountdownTimer(true).also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    // Ticks run on the UI thread, and a tick that comes after stopSession sees a
                    // null session and does nothing.
                    activity.runOnUiThread {
                        if (session == null) return@runOnUiThread
                        remaining -= 1
                        callbacks.sessionCountdown(remaining)
                        if (remaining <= 0) {
                            stopSession()
                            callbacks.sessionTimeout()
                        }
                    }
                }
            }, 1000L, 1000L)
        }
    }

    /**
     * Can run more than once, since each step tolerates an already stopped session; the null check
     * on the adapter covers devices without NFC.
     */
    private fun stopSession() {
        timer?.cancel()
        timer = null
        session = null
        NfcAdapter.getDefaultAdapter(activity)?.disableReaderMode(activity)
    }

    private fun onCardTapped(tag: Tag) {
        // A tap that comes after the session has ended is ignored.
        val vars = session ?: return
        // Stops the countdown so that the session cannot time out during the read; session stays
        // set until reportResult.
        timer?.cancel()
        val isoDep = IsoDep.get(tag)
        NfcHolder.setIsoDep(nfc, isoDep)
        callbacks.cardProcessing()
        // outcome holds the status, the card data map and whether an online PIN is needed. A
        // thrown exception becomes END_APPLICATION carrying its message and no PIN.
        val outcome = try {
            isoDep.connect()
            processCard(isoDep, vars)
        } catch (e: Exception) {
            RemoteLogReporter.log(activity, 1, e.message ?: e.toString())
            arrayOf<Any>("END_APPLICATION", mapOf("message" to (e.message ?: e.toString())), false)
        }
        @Suppress("UNCHECKED_CAST")
        val data = outcome[1] as Map<String, String>
        // Any message from the kernel is shown before the route is chosen.
        data["message"]?.let { callbacks.cardProcessingNotify(it) }
        callbacks.cardProcessingComplete()
        // Example: ONLINE_REQUEST with true goes through the PIN step and with false goes straight
        // to /authorise; any other status ends here and counts as a success only when it is
        // APPROVED.
        if (outcome[0] == "ONLINE_REQUEST") {
            if (outcome[2] as Boolean) {
                postPinSession(vars, data)
            } else {
                authorise(vars, data)
            }
        } else {
            reportResult(this, outcome[0] == "APPROVED", outcome[0] as String, data["message"] ?: "", data)
        }
        // Runs after the result path, so this reader callback stays busy until the card is taken
        // away.
        waitForRemoval(isoDep)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun processCard(isoDep: IsoDep, vars: InitSessionVars): Array<Any> {
        // The amount and the transaction's date (yyMMdd) and time (HHmmss), keyed by EMV tag and
        // fed to whichever kernel runs.
        val sessionData = mapOf<Int, Any>(
            0x9F02 to vars.amount,
            0x9A to SimpleDateFormat("yyMMdd", Locale.US).format(vars.txDateTime),
            0x9F21 to SimpleDateFormat("HHmmss", Locale.US).format(vars.txDateTime)
        )
        // A one-slot status array that both kernel calls share.
        val status = IntArray(1)
        // Both kernels get the same AES helpers over DefaultSessionCrypto.
        val encryptBytes: (ByteArray) -> ByteArray = EncryptAesBytesAdapter(DefaultSessionCrypto)
        val decryptBytes: (ByteArray) -> ByteArray = DecryptAesBytesAdapter(DefaultSessionCrypto)
        val encryptString: (String) -> String = EncryptAesStringAdapter(DefaultSessionCrypto)
        val decryptString: (String) -> String = DecryptAesStringAdapter(DefaultSessionCrypto)
        val outcome = mastercard!!.processCard(
            NfcAdapter.getDefaultAdapter(activity), isoDep, sessionData, config, vars.amount, status,
            encryptBytes, decryptBytes, encryptString, decryptString
        )
        // A card of another scheme goes to the Visa kernel.
        if (outcome[0] != "TRY_ANOTHER") return outcome
        return visa!!.processCard(isoDep, sessionData, config, vars.amount, status, encryptBytes, decryptBytes, encryptString, decryptString)
    }

    /**
     * Plays the sensory branding of the card's scheme over the activity: Mastercard's sound and
     * animation for an aid of A000000004, Visa's for A000000003.
     */
    private fun playBranding(aid: String) = activity.runOnUiThread {
        if (aid.startsWith("A000000004")) {
            // The Mastercard popup is not shown here; SonicListener receives the popup, the
            // controller, the layout and the view to drive it once prepare runs.
            val view = SonicView(activity)
            val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A zero-size layout is added to the content and removed again when the popup is
            // dismissed.
            val layout = LinearLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(0, 0)) }
            popup.setOnDismissListener { (layout.parent as ViewGroup).removeView(layout) }
            val controller = SonicController()
            controller.prepare(activity, SonicListener(popup, controller, layout, view))
        } else if (aid.startsWith("A000000003")) {
            val view = SensoryBrandingView(activity, null)
            val popup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The Visa popup is shown centred over the window before its animation starts.
            popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
            view.animate(SensoryBrandingListener(popup))
        }
    }

    private fun waitForRemoval(isoDep: IsoDep) {
        try {
            // Polls the card with a fixed command every 200 ms; once the card leaves, transceive
            // throws an IOException and that ends the loop.
            while (isoDep.isConnected) {
                isoDep.transceive(byteArrayOf(0x00, 0xB0.toByte(), 0x00, 0x00, 0x00))
                Thread.sleep(200)
            }
        } catch (e: IOException) {
        }
        // The holder is cleared only after the card is gone.
        NfcHolder.setIsoDep(nfc, null)
        callbacks.cardRemoved()
    }

    private fun postPinSession(vars: InitSessionVars, data: Map<String, String>) {
        // The card data, the session id and the amount go to the server, and SessionHandler then
        // drives the keypad through a PinFlow built over the same data.
        val answer = post("/pin/session", JSONObject(data).put("sessionId", sessionId).put("amount", vars.amount))
        SessionHandler(PinFlow(this, data), data)(answer)
    }

    private fun authorise(vars: InitSessionVars, data: Map<String, String>) {
        val body = JSONObject(data).put("sessionId", sessionId).put("amount", vars.amount)
            .put("reference", vars.reference)
        // Uses the same answer path as the PIN step's final reply.
        answer(post("/authorise", body), data)
    }

    internal fun answer(answer: JSONObject, data: Map<String, String>) {
        // authCode joins the card data only when it is not empty. Example: {result:true,
        // authCode:A1} reports a success carrying authCode A1, while the empty answer of a failed
        // post reports a failure with 91 and the default reason.
        val result = data + listOfNotNull(answer.optString("authCode").takeIf { it.isNotEmpty() }?.let { "authCode" to it })
        reportResult(this, answer.optBoolean("result"), answer.optString("statusCode", "91"),
            answer.optString("reason", "Issuer or switch inoperative"), result)
    }

    /**
     * The online PIN step of one session: the keypad's PIN goes to the server with the card data.
     */
    class PinFlow(val owner: AdapterCore, private val data: Map<String, String>) {
        companion object {
            /**
             * Both key names are fixed, and the flow argument does not change them.
             */
            fun sessionIdKey(flow: PinFlow): String = "sessionId"

            fun serverPubKeyKey(flow: PinFlow): String = "serverPubKey"

            /**
             * The keypad's output starts with the nonce's length and the nonce, then one group a
             * digit, so any PIN gives more than the nonce alone.
             */
            fun isPinValid(flow: PinFlow, pin: String, map: Map<String, Any>): Boolean =
                pin.isNotEmpty() && pin.length > 1 + pin.substring(0, 1).toInt(16)

            /**
             * The keypad output is passed as both PIN arguments. The reply goes back through
             * answer with this flow's card data, so it ends the same way as the direct /authorise
             * path.
             */
            fun submitPin(flow: PinFlow, serverPubKey: String, pin: String, sessionId: String, map: Map<String, Any>) {
                PinSessionClient.initiateSession(
                    sessionId, pin, pin, flow.owner.currentActivity(), mastercardProfiles(flow.owner), serverPubKey
                ) { answer -> flow.owner.answer(answer, flow.data) }
            }
        }
    }

    companion object {
        /**
         * Accessors that let PinFlow and other package code read the core's private state.
         */
        fun config(owner: AdapterCore): ConfigMap = owner.config

        fun keypadStyle(owner: AdapterCore): EMVKeypadStyle? = owner.keypadStyle

        fun mastercardProfiles(owner: AdapterCore): Array<String> = owner.mastercardProfiles()

        fun reportResult(owner: AdapterCore, success: Boolean, statusCode: String, reason: String, data: Map<String, Any>) {
            // The session ends before the callback, so the countdown and reader mode are already
            // off when it fires.
            owner.stopSession()
            owner.callbacks.sessionComplete(success, statusCode, reason, data.mapValues { it.value.toString() })
            // A missing aid becomes the string "null", which matches neither scheme, so nothing
            // plays.
            if (success) owner.playBranding(data["aid"].toString())
        }

        /**
         * Posts body to the configured server's path with the SDK's credentials; a failed post or
         * an empty body gives an empty object.
         */
        fun post(path: String, body: JSONObject): JSONObject {
            var answer = JSONObject()
            // The credentials come from ClientStrings and are sent as one Basic auth header pair.
            val auth = MockEndpoint.buildBasicAuth(ClientStrings.apiUser(), ClientStrings.apiKey())
            MockEndpoint.postJson(MockEndpoint.getEndpointUrl() + path, body, mapOf(auth)) { response ->
                if (!response.hasException && !response.content.isNullOrEmpty()) answer = JSONObject(response.content!!)
            }
            return answer
        }

        /**
         * A random number in min..max; ConfigValues passes a third value that plays no part.
         */
        fun randomInRange(min: Int, max: Int, @Suppress("UNUSED_PARAMETER") salt: Int = 0): Int = (min..max).random()
    }
}
