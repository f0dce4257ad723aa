/*
 * Wraps AdapterCore as the public EMV entry point: each public method forwards to one AdapterCore
 * call, and events flow back the other way through the inner CallbackBridge, which relays each one
 * to adapterListener. The listener is fixed at construction. The explicit listener argument comes
 * first, then the activity if it implements EMVAdapterListener, and otherwise construction fails.
 * The four initSession overloads differ only in which of callback URL, transaction time and
 * metadata they fill with defaults before startSession runs.
 */
package com.talvonor.emv.sdk

import android.app.Activity
import com.talvonor.emv.sdk.internal.AdapterCallbacks
import com.talvonor.emv.sdk.internal.AdapterCore
import com.talvonor.emv.sdk.internal.SdkStrings
import java.util.Calendar
import java.util.Date

class EMVAdapter(val activity: Activity, private val listener: EMVAdapterListener? = null) {

    /**
     * CallbackBridge is an inner class, so every callback reads adapterListener at the moment it
     * fires rather than capturing a listener when the bridge is built.
     */
    private val adapterLogic = AdapterCore(activity, CallbackBridge())
    // Falls back to the activity when it implements the listener itself
    private var adapterListener: EMVAdapterListener = listener.let {
        // An explicit listener always wins: if a listener is passed and the activity also
        // implements EMVAdapterListener, events go to the passed listener, not the activity.
        return@let if (activity is EMVAdapterListener && listener == null) {
            activity
        } else {
            // Reached only with a null listener and an activity that is not a listener, so the
            // constructor throws and no adapter is created.
            listener ?: throw Exception(SdkStrings.getMissingListenerMessage())
        }
    }

    /**
     * Keeps no local copy; every read and write goes straight to AdapterCore, so the value is
     * whatever the core reports.
     */
    var selectedMastercardProfile: String
        get() = adapterLogic.currentMastercardProfile()
        set(value) {
            adapterLogic.selectMastercardProfile(value)
        }

    fun getMastercardProfiles() : Array<String> {
        return adapterLogic.mastercardProfiles()
    }

    fun dispose() {
        adapterLogic.release()
    }

    fun getVersionInfo() : Map<String, Any> {
        return adapterLogic.versionInfo()
    }

    /**
     * Only AdapterCore gets the new activity; this class's activity property and the listener
     * chosen at construction stay as they were.
     */
    fun setAdapterActivity(activity : Activity) {
        adapterLogic.updateActivity(activity)
    }

    fun initAdapter() {
        adapterLogic.initialize()
    }

    /**
     * Null arguments are passed through unchecked, leaving their handling to AdapterCore.
     */
    fun registerDevice(otp: String?, merchantId: String?, terminalId: String?) {
        adapterLogic.registerDevice(otp, merchantId, terminalId)
    }

    fun checkDeviceRegistration() {
        adapterLogic.checkRegistration()
    }

    fun setConfig(key: String, value: Any) {
        adapterLogic.putConfig(key, value)
    }

    fun setKeypadStyle(keypadStyle: EMVKeypadStyle) {
        adapterLogic.applyKeypadStyle(keypadStyle)
    }

    fun initSession(merchantToken: String, reference: String, amount: Int) {
        val date = Calendar.getInstance()
        // Uses the current time and no metadata; the callback slot gets
        // SdkStrings.emptyText().
        adapterLogic.startSession(merchantToken, reference, amount, SdkStrings.emptyText(), date.time, emptyMap())
    }

    /**
     * Unlike the other short overloads, this one routes through the full initSession overload,
     * supplying the current time and an empty metadata map.
     */
    fun initSession(merchantToken: String, reference: String, amount: Int, callbackURL: String) {
        initSession(
            merchantToken,
            reference,
            amount,
            callbackURL,
            Calendar.getInstance().time,
            mapOf()
        )

    }

    /**
     * Takes the transaction time at the moment of the call and sends SdkStrings.emptyText() in the
     * callback slot, while keeping the caller's metadata map.
     */
    fun initSession(merchantToken: String, reference: String, amount: Int, meta: Map<String, String>) {
        val date = Calendar.getInstance()
        adapterLogic.startSession(
            merchantToken,
            reference,
            amount,
            SdkStrings.emptyText(),
            date.time,
            meta
        )

    }

    /**
     * Takes every startSession argument from the caller, with no defaults filled in.
     */
    fun initSession(merchantToken: String, reference: String, amount: Int, callbackURL: String, txDateTime: Date, meta: Map<String, String>) {
        adapterLogic.startSession(
            merchantToken,
            reference,
            amount,
            callbackURL,
            txDateTime,
            meta
        )

    }

    fun cancelSession() {
        adapterLogic.cancel()
    }

    /**
     * Each callback reports the listener event of the same name; registrationChecked reports
     * onCheckDeviceRegistrationComplete.
     */
    inner class CallbackBridge : AdapterCallbacks {
        override fun adapterInitializing() {
            adapterListener.onAdapterInitializing()
        }

        override fun adapterInitComplete(success: Boolean, reason: String) {
            adapterListener.onAdapterInitComplete(success, reason)
        }

        override fun sessionInitComplete(success: Boolean, reason: String) {
            adapterListener.onSessionInitComplete(success, reason)
        }

        override fun registrationChecked(
            success: Boolean,
            reason: String,
            merchantId: String,
            merchantCode: String,
            merchantName: String,
            terminalId: String
        ) {
            adapterListener.onCheckDeviceRegistrationComplete(
                success,
                reason,
                merchantId,
                merchantCode,
                merchantName,
                terminalId
            )
        }

        override fun deviceRegistrationComplete(success: Boolean, reason: String) {
            adapterListener.onDeviceRegistrationComplete(success, reason)
        }

        override fun sessionCountdown(remainingSeconds: Int) {
            adapterListener.onSessionCountdown(remainingSeconds)
        }

        override fun cardProcessing() {
            adapterListener.onCardProcessing()
        }

        override fun cardProcessingNotify(message: String) {
            adapterListener.onCardProcessingNotify(message)
        }

        override fun cardProcessingComplete() {
            adapterListener.onCardProcessingComplete()
        }

        override fun cardRemoved() {
            adapterListener.onCardRemoved()
        }

        override fun sessionTimeout() {
            adapterListener.onSessionTimeout()
        }

        override fun sessionComplete(
            success: Boolean,
            statusCode: String,
            reason: String,
            sessionData: Map<String, String>
        ) {
            adapterListener.onSessionComplete(success, statusCode, reason, sessionData)
        }
    }

}
