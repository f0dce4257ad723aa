package com.talvonor.emv.sdk

import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Looper
import com.talvonor.emv.stubs.ContactlessCard
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * Test helper: holds a stand-in card to the phone's reader. Register with
 * @Config(shadows = [CardReader::class]).
 */
@Implements(IsoDep::class)
class CardReader : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = card!!.transceive(data)

    companion object {
        @Volatile
        var card: ContactlessCard? = null

        fun enableNfc(activity: Activity) {
            shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
            ShadowNfcAdapter.setNfcHardwareExists(true)
        }

        /**
         * Taps the card on a thread of its own, as the reader does, and gives that thread.
         */
        fun tap(activity: Activity, card: ContactlessCard): Thread {
            this.card = card
            val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L)
            val adapter = shadowOf(NfcAdapter.getDefaultAdapter(activity))
            return Thread { adapter.dispatchTagDiscovered(tag) }.also { it.start() }
        }

        /**
         * Runs the main looper until the condition holds, for at most ten seconds.
         */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            if (!condition()) throw AssertionError("Timed out")
        }
    }
}
