/*
 * Exercises EMVAdapter end to end through PaymentActivity: a local PaymentServer holds a merchant,
 * cards and CA keys, CardReader taps stub cards, and the tests read the activity's event lines and
 * the popups it shows. setUp starts the server, sets a fixed ANDROID_ID, enables NFC and calls
 * activity.start, so every test begins with an initialized adapter. register completes device
 * registration and clears events. The session tests then start a session, tap, wait for
 * sessionComplete, and remove the card so the tap thread can end. Keypad helpers type a PIN by
 * touching fixed points on the PIN popup.
 */
package com.talvonor.emv.sdk

import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.pelvinex.kotlin.SensoryBrandingView
import com.sylatix.sonic.widget.SonicView
import com.talvonor.emv.example.PaymentActivity
import com.talvonor.emv.sdk.internal.CAPublicKey
import com.talvonor.emv.stubs.ContactlessCard
import com.talvonor.emv.stubs.DeviceKeyStore
import com.talvonor.emv.stubs.MastercardKernel
import com.talvonor.emv.stubs.PaymentServer
import com.talvonor.emv.stubs.VisaKernel
import java.security.Security
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CardReader::class])
class EMVAdapterTest {
    private val server = PaymentServer()
    private lateinit var activity: PaymentActivity
    /**
     * Shared by most tests; setting its removed flag is what ends a tap.
     */
    private val card = ContactlessCard("5413330089010434", "271231", "A0000000041010", "MASTERCARD", "A CARDHOLDER")

    @Before
    fun setUp() {
        Security.addProvider(DeviceKeyStore())
        server.addMerchant(PaymentServer.Merchant("M-1001", "5411", "Corner Shop", "merchant-token", "123456"))
        // A balance of 100000 covers every amount used below; the declined test adds the card
        // again with zero.
        server.addCard(card.pan, "1234", 100000)
        server.start()
        activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        CardReader.enableNfc(activity)
        activity.start(server.url)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls until an event with this prefix arrives, failing after ten seconds, and returns the
     * earliest match.
     */
    private fun event(prefix: String): String {
        CardReader.waitFor { activity.events.any { it.startsWith(prefix) } }
        return activity.events.first { it.startsWith(prefix) }
    }

    private fun register() {
        activity.adapter.registerDevice("123456", "M-1001", "T-7")
        val registered = event("deviceRegistrationComplete")
        assertTrue(registered, registered.startsWith("deviceRegistrationComplete true"))
        // Clearing makes the next session's events start at index 0, which the subList check
        // relies on.
        activity.events.clear()
    }

    @Test
    fun initAdapterReportsTheAdapterReady() {
        assertEquals(listOf("adapterInitializing", "adapterInitComplete true Adapter initialized"), activity.events)
    }

    @Test
    fun registeringTheDeviceWithTheMerchantsCodeMakesTheCheckFindIt() {
        activity.adapter.checkDeviceRegistration()
        // An unregistered device reports four empty strings, leaving four spaces after false.
        assertEquals("checkDeviceRegistrationComplete false    ", event("checkDeviceRegistrationComplete"))
        // A code other than the one the merchant was added with is refused.
        activity.adapter.registerDevice("000000", "M-1001", "T-7")
        assertEquals("deviceRegistrationComplete false Registration code refused", event("deviceRegistrationComplete"))
        activity.events.clear()

        register()
        activity.adapter.checkDeviceRegistration()
        assertEquals("checkDeviceRegistrationComplete true M-1001 5411 Corner Shop T-7", event("checkDeviceRegistrationComplete"))
    }

    @Test
    fun mastercardProfilesAndVersionInfoComeFromTheKernelAndTheBuild() {
        assertArrayEquals(arrayOf("default", "transit", "retail"), activity.adapter.getMastercardProfiles())
        activity.adapter.selectedMastercardProfile = "retail"
        assertEquals("retail", activity.adapter.selectedMastercardProfile)
        assertEquals(SdkBuildConfig.VERSION_NAME, activity.adapter.getVersionInfo()["versionName"])
    }

    @Test
    fun aTappedCardIsAuthorisedByTheServer() {
        register()
        activity.adapter.initSession("merchant-token", "order-1", 2500)
        assertEquals("sessionInitComplete true Session started", event("sessionInitComplete"))
        val reader = CardReader.tap(activity, card)

        // The masked PAN keeps the first six and last four digits; the auth code may be any six
        // digits.
        assertTrue(event("sessionComplete").matches(Regex("sessionComplete true 00 Approved 541333\\*{6}0434 \\d{6}")))
        assertBrandingPlays(SonicView::class.java)
        card.removed = true
        reader.join(5000)
        // Index 0 is sessionInitComplete, so indices 1 to 3 are the card-processing callbacks in
        // order.
        assertEquals(listOf("cardProcessing", "cardProcessingNotify Authorising", "cardProcessingComplete"),
            activity.events.subList(1, 4))
        event("cardRemoved")
    }

    @Test
    fun aVisaCardsApprovalPlaysItsSensoryBranding() {
        // A second card with its own AID, added to the server before registering.
        val visa = ContactlessCard("4761739001010010", "271231", "A0000000031010", "VISA", "A CARDHOLDER")
        server.addCard(visa.pan, "1234", 100000)
        register()
        activity.adapter.initSession("merchant-token", "order-8", 2500)
        event("sessionInitComplete")
        val reader = CardReader.tap(activity, visa)
        assertTrue(event("sessionComplete"), event("sessionComplete").startsWith("sessionComplete true 00 Approved 476173"))
        assertBrandingPlays(SensoryBrandingView::class.java)
        visa.removed = true
        reader.join(5000)
    }

    @Test
    fun aDeclinedSessionPlaysNoBranding() {
        // A zero balance makes the server decline with code 51.
        server.addCard(card.pan, "1234", 0)
        register()
        activity.adapter.initSession("merchant-token", "order-9", 2500)
        event("sessionInitComplete")
        val reader = CardReader.tap(activity, card)
        removeCardAfter("sessionComplete false 51 Insufficient funds", reader)
        // Runs pending main-thread work first so that a late popup would still be caught.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity.application).latestPopupWindow)
    }

    @Test
    fun aCardThatFailsToReadLeavesAnErrorLog() {
        register()
        activity.adapter.initSession("merchant-token", "order-10", 2500)
        event("sessionInitComplete")
        // Marking the card removed before the tap makes the read fail.
        card.removed = true
        CardReader.tap(activity, card).join(5000)
        assertEquals("sessionComplete false END_APPLICATION Card removed null null", event("sessionComplete"))
        // The failed read is also posted to the server as an error log for this device.
        assertEquals("""[{"deviceId":"device-1","isError":true,"log":"Card removed"}]""", server.logs.toString())
    }

    @Test
    fun initAdapterTakesTheCAKeysOfANewerRevisionOnce() {
        server.addCAKey(2, CAPublicKey("MC-F3", "Mastercard", "03", "F3", "A000000004", "C0FFEE", "1024", "", "291231"))
        server.addCAKey(3, CAPublicKey("VISA-92", "Visa", "03", "92", "A000000003", "BADCAFE0", "1024", "", "291231"))
        // The second initAdapter must leave the revision and the key sets as they were, so the
        // keys are not taken twice.
        repeat(2) {
            activity.adapter.initAdapter()
            assertEquals(3, activity.adapter.getVersionInfo()["caKeyRevision"])
            // Each key is listed as its RID index followed by its RID, for example F3 followed by
            // A000000004.
            assertEquals(setOf("F3A000000004", "92A000000003"), MastercardKernel(activity).caKeys.keys)
            assertEquals(setOf("F3A000000004", "92A000000003"), VisaKernel(activity).caKeys.keys)
        }
    }

    @Test
    fun anAmountOverTheReaderLimitAsksForTheOnlinePin() {
        register()
        // 12000 crosses the reader limit where 2500 did not, so a PIN keypad appears.
        activity.adapter.initSession("merchant-token", "order-2", 12000)
        event("sessionInitComplete")
        val reader = CardReader.tap(activity, card)
        enterPin()

        removeCardAfter("sessionComplete true 00 Approved", reader)
    }

    @Test
    fun withConfirmPinMatchingEntriesAreApproved() {
        val reader = tapWithConfirmPin("order-6")
        // The inner call enters the PIN once; the outer call waits for a different popup, the
        // confirmation keypad, and enters the PIN again.
        val confirm = enterPin(enterPin())

        assertEquals("Confirm PIN", confirm.contentView.findViewById<TextView>(R.id.txtPrompt).text.toString())
        removeCardAfter("sessionComplete true 00 Approved 541333******0434", reader)
    }

    @Test
    fun withConfirmPinDifferingEntriesEndAsIncorrectPin() {
        val reader = tapWithConfirmPin("order-7")
        // Column 1, row 1 is key 5, so the second entry is 1235 and no longer matches.
        enterPin(enterPin(), lastKey = 1 to 1)

        removeCardAfter("sessionComplete false 55 Incorrect PIN", reader)
    }

    /**
     * Waits for the branding popup that holds a view of the given class, then for its dismissal.
     */
    private fun assertBrandingPlays(view: Class<*>) {
        // The first wait matches the content view's class; the second waits until that popup has
        // closed.
        CardReader.waitFor { view.isInstance(shadowOf(activity.application).latestPopupWindow?.contentView) }
        CardReader.waitFor { !shadowOf(activity.application).latestPopupWindow.isShowing }
    }

    private fun removeCardAfter(sessionComplete: String, reader: Thread) {
        assertTrue(event("sessionComplete"), event("sessionComplete").startsWith(sessionComplete))
        card.removed = true
        reader.join(5000)
    }

    private fun tapWithConfirmPin(reference: String): Thread {
        activity.adapter.setConfig(EMVCfgVars.CONFIRM_PIN, true)
        register()
        activity.adapter.initSession("merchant-token", reference, 12000)
        event("sessionInitComplete")
        return CardReader.tap(activity, card)
    }

    /**
     * Types 123 and lastKey (4 by default, the card's PIN 1234) on the next keypad shown after
     * previous, and submits it.
     */
    private fun enterPin(previous: PopupWindow? = null, lastKey: Pair<Int, Int> = 0 to 1): PopupWindow {
        // Requires a showing popup that is not previous, so a confirmation keypad is not mistaken
        // for the first one.
        CardReader.waitFor { shadowOf(activity.application).latestPopupWindow.let { it?.isShowing == true && it !== previous } }
        val popup = shadowOf(activity.application).latestPopupWindow
        val keypad = popup.contentView.findViewById<ImageView>(R.id.imgKeypad)
        // Gives the keypad image the 240 by 320 size the touch points assume and fires the
        // global-layout callback.
        keypad.measure(0, 0)
        keypad.layout(0, 0, 240, 320)
        keypad.viewTreeObserver.dispatchOnGlobalLayout()
        // Keys are 2 by 2 cells of a 6 by 8 grid over the 240 by 320 image: 1 2 3 / 4 5 6 / 7 8 9 / reset 0 submit.
        listOf(0 to 0, 1 to 0, 2 to 0, lastKey, 2 to 3).forEach { (column, row) ->
            val x = column * 80f + 20f
            // Each point is 20 pixels into its 80-pixel key; submit, at column 2 and row 3, lands
            // at 180, 260.
            val y = row * 80f + 20f
            // Action 0 is ACTION_DOWN; only down events are sent, with no matching up event.
            keypad.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, x, y, 0))
        }
        return popup
    }

    @Test
    fun cancelSessionEndsTheSession() {
        register()
        activity.adapter.initSession("merchant-token", "order-3", 2500)
        event("sessionInitComplete")
        activity.adapter.cancelSession()
        assertEquals("sessionComplete false CANCELLED Session cancelled null null", event("sessionComplete"))
        // Cancelling before a tap shows no popup.
        assertNull(shadowOf(activity.application).latestPopupWindow)
    }

    @Test
    fun anUntappedSessionCountsDownToItsTimeout() {
        register()
        // A two-second timeout gives countdown ticks 1 and 0, then sessionTimeout, as the list
        // below expects.
        server.sessionTimeout = 2
        activity.adapter.initSession("merchant-token", "order-4", 2500)
        event("sessionTimeout")
        assertEquals(listOf("sessionInitComplete true Session started", "sessionCountdown 1", "sessionCountdown 0", "sessionTimeout"),
            activity.events)
    }

    @Test
    fun anUnregisteredDeviceGetsNoSession() {
        activity.adapter.initSession("merchant-token", "order-5", 2500)
        // Without register, the session is refused.
        assertEquals("sessionInitComplete false Device is not registered", event("sessionInitComplete"))
    }
}
