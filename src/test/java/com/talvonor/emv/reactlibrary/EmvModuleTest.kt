/*
 * Drives the React Native bridge module EmvModule as JavaScript would, against a local
 * PaymentServer, and checks what reaches JavaScript through ReactHost's recorded events. setUp
 * registers a key-store provider, seeds a merchant and a card, starts the server and takes the one
 * module that EmvPackage creates. start then builds a PaymentActivity, hands it to the host as the
 * current activity and points the adapter at the server. The tests cover the initialized flag,
 * refusing sessions without an adapter, and one full run through every module method in order.
 */
package com.talvonor.emv.reactlibrary

import android.provider.Settings
import com.facebook.react.bridge.DynamicFromObject
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.talvonor.emv.example.PaymentActivity
import com.talvonor.emv.sdk.CardReader
import com.talvonor.emv.stubs.ContactlessCard
import com.talvonor.emv.stubs.DeviceKeyStore
import com.talvonor.emv.stubs.PaymentServer
import java.security.Security
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * CardReader replaces IsoDep so taps reach the stub card, and JavaMaps makes Arguments.createMap
 * return a Java-only map that ReactHost can print.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CardReader::class, ReactHost.JavaMaps::class])
class EmvModuleTest {
    private val server = PaymentServer()
    private val host = ReactHost(RuntimeEnvironment.getApplication())
    private lateinit var module: EmvModule

    @Before
    fun setUp() {
        Security.addProvider(DeviceKeyStore())
        server.addMerchant(PaymentServer.Merchant("M-1001", "5411", "Corner Shop", "merchant-token", "123456"))
        server.addCard("5413330089010434", "1234", 100000)
        server.start()
        val modules: List<NativeModule> = EmvPackage().createNativeModules(host)
        // single fails unless the package creates exactly one module.
        module = modules.single() as EmvModule
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls the main looper until an event with this prefix arrives, then returns the earliest
     * such event.
     */
    private fun event(prefix: String): String {
        CardReader.waitFor { host.events.any { it.startsWith(prefix) } }
        return host.events.first { it.startsWith(prefix) }
    }

    private fun start(initAdapter: Boolean = true): PaymentActivity {
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        // Gives the device a fixed ANDROID_ID before the adapter is initialized.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        CardReader.enableNfc(activity)
        host.activity = activity
        if (initAdapter) module.initAdapter()
        // Waits for adapterInitComplete even when the caller ran initAdapter earlier.
        event("adapterInitComplete")
        module.setConfig(JavaOnlyMap.of("name", "ATLAS_MOCK_ENDPOINT", "type", 3), DynamicFromObject(server.url))
        return activity
    }

    @Test
    fun isAdapterInitializedResolvesWithTheAdaptersState() {
        val answers = ArrayList<Any?>()
        // Delegates every reject to the no-op Promises and records only the initialized flag of
        // each resolve.
        val promise = object : com.facebook.react.bridge.Promise by Promises() {
            override fun resolve(value: Any?) { answers.add((value as JavaOnlyMap).getBoolean("initialized")) }
        }
        module.isAdapterInitialized(promise)
        start()
        module.isAdapterInitialized(promise)
        module.terminateAdapter()
        module.isAdapterInitialized(promise)
        assertEquals(listOf(false, true, false), answers)
    }

    @Test
    fun withoutAnAdapterInitSessionIsRefusedAndTheOtherCallsReachNothing() {
        val session = JavaOnlyMap.of("merchantToken", "merchant-token", "reference", "r", "amount", 100)
        // initSession throws before initAdapter and again after terminateAdapter; the calls in
        // between are checked only for not throwing.
        assertThrows(Error::class.java) { module.initSession(session) }
        module.setConfig(JavaOnlyMap.of("name", "ATLAS_MOCK_ENDPOINT", "type", 3), DynamicFromObject(server.url))
        module.checkDeviceRegistration()
        start()
        module.terminateAdapter()
        assertThrows(Error::class.java) { module.initSession(session) }
    }

    /**
     * The README's host example: every module method as JavaScript would call it, printing the
     * events that reach JavaScript.
     */
    @Test
    fun hostExampleRunsEveryModuleMethod() {
        module.initAdapter()
        Thread.sleep(1200)
        // initAdapter was already called, so start is told not to call it again and only waits for
        // its completion.
        val activity = start(initAdapter = false)
        module.checkDeviceRegistration()
        event("checkDeviceRegistrationComplete")
        module.registerDevice("123456", "M-1001", "T-9")
        event("deviceRegistrationComplete")
        val card = ContactlessCard("5413330089010434", "271231", "A0000000041010", "MASTERCARD", "A CARDHOLDER")
        module.initSession(JavaOnlyMap.of("merchantToken", "merchant-token", "reference", "order-1", "amount", 1500))
        val reader = CardReader.tap(activity, card)
        event("sessionComplete")
        // Removing the card lets the tap thread finish and produces cardRemoved.
        card.removed = true
        reader.join(5000)
        event("cardRemoved")
        // Relabels the first sessionComplete so that the next event("sessionComplete") waits for
        // the cancelled session's event instead of returning this one at once.
        host.events.replaceAll { if (it.startsWith("sessionComplete")) "first $it" else it }
        module.initSession(JavaOnlyMap.of("merchantToken", "merchant-token", "reference", "order-2", "amount", 900))
        module.cancelSession()
        event("sessionComplete")
        module.terminateAdapter()
        host.events.forEach { println(it) }
        // Compares only each event's first word and drops countdown ticks, whose number depends on
        // timing; "first" is the relabelled approval.
        assertEquals(
            listOf("adapterInitializing", "adapterInitComplete", "checkDeviceRegistrationComplete", "deviceRegistrationComplete",
                "sessionInitComplete", "cardProcessing", "cardProcessingNotify", "cardProcessingComplete", "first",
                "cardRemoved", "sessionInitComplete", "sessionComplete"),
            host.events.map { it.substringBefore(" ") }.filterNot { it == "sessionCountdown" }
        )
    }
}

/**
 * No-op base for the anonymous promise above, so that promise overrides resolve only.
 */
private class Promises : com.facebook.react.bridge.Promise {
    override fun resolve(value: Any?) {}
    override fun reject(code: String?, message: String?) {}
    override fun reject(code: String?, throwable: Throwable?) {}
    override fun reject(code: String?, message: String?, throwable: Throwable?) {}
    override fun reject(throwable: Throwable?) {}
    override fun reject(throwable: Throwable?, userInfo: com.facebook.react.bridge.WritableMap?) {}
    override fun reject(code: String?, userInfo: com.facebook.react.bridge.WritableMap) {}
    override fun reject(code: String?, throwable: Throwable?, userInfo: com.facebook.react.bridge.WritableMap?) {}
    override fun reject(code: String?, message: String?, userInfo: com.facebook.react.bridge.WritableMap) {}
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: com.facebook.react.bridge.WritableMap?) {}
    @Deprecated("") override fun reject(message: String?) {}
}
