/*
 * Activity that owns an EMVAdapter, implements its listener, and turns every callback into one
 * line of text in events, the first word being the callback name without its on prefix. start
 * points the adapter at an endpoint and then initializes it, so onCreate must already have run to
 * create the adapter. Tests read events to see which callbacks arrived and with what arguments.
 */
package com.talvonor.emv.example

import android.app.Activity
import android.os.Bundle
import com.talvonor.emv.sdk.EMVAdapter
import com.talvonor.emv.sdk.EMVAdapterListener
import com.talvonor.emv.sdk.EMVCfgVars

/**
 * The README's example: an app's payment screen that drives the SDK and keeps each event it hears.
 */
class PaymentActivity : Activity(), EMVAdapterListener {
    lateinit var adapter: EMVAdapter
    /**
     * Synchronized because tests read it from their own thread while callbacks add to it.
     */
    val events = java.util.Collections.synchronizedList(ArrayList<String>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = EMVAdapter(this, this)
    }

    fun start(endpoint: String) {
        adapter.setConfig(EMVCfgVars.ATLAS_MOCK_ENDPOINT, endpoint)
        adapter.initAdapter()
    }

    override fun onAdapterInitializing() { events.add("adapterInitializing") }
    override fun onAdapterInitComplete(isInitialized: Boolean, reason: String) { events.add("adapterInitComplete $isInitialized $reason") }
    override fun onCheckDeviceRegistrationComplete(
        isRegistered: Boolean, reason: String, merchantId: String, merchantCode: String, merchantName: String, terminalId: String
    ) { events.add("checkDeviceRegistrationComplete $isRegistered $merchantId $merchantCode $merchantName $terminalId") }
    override fun onDeviceRegistrationComplete(isRegistered: Boolean, reason: String) { events.add("deviceRegistrationComplete $isRegistered $reason") }
    override fun onSessionInitComplete(isInitialized: Boolean, reason: String) { events.add("sessionInitComplete $isInitialized $reason") }
    override fun onSessionCountdown(remainingSeconds: Int) { events.add("sessionCountdown $remainingSeconds") }
    override fun onSessionTimeout() { events.add("sessionTimeout") }
    override fun onSessionComplete(isSuccessful: Boolean, statusCode: String, reason: String, data: Map<String, String>) {
        // Only two entries of data are printed; a missing key prints null, which is why a
        // cancelled session ends in null null.
        events.add("sessionComplete $isSuccessful $statusCode $reason ${data["maskedPan"]} ${data["authCode"]}")
    }
    override fun onCardProcessing() { events.add("cardProcessing") }
    override fun onCardProcessingComplete() { events.add("cardProcessingComplete") }
    override fun onCardProcessingNotify(text: String) { events.add("cardProcessingNotify $text") }
    override fun onCardRemoved() { events.add("cardRemoved") }
}
