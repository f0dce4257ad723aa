package com.talvonor.emv.sdk.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MastercardProfilesTest {

    private fun key(id: String, ridIndex: String) =
        getVersionInfo(id, "issuer", "03", ridIndex, "A000000004", "C0FFEE", "1024", "", "251231")

    @Test
    fun applyUpdateAddsTheNewKeysAndDeletesTheNamedAndSelectedOnes() {
        val profiles = MastercardProfiles(RuntimeEnvironment.getApplication())
        profiles.insertAll(arrayListOf(key("1", "F1"), key("2", "F1"), key("3", "F1")))
        val update = setAdapterActivity()
        update.versions = arrayListOf(key("4", "F1"))
        update.names = arrayListOf("1")
        update.selectedIndex = 2

        profiles.applyUpdate(update)

        val ids = profiles.query("F1", "A000000004").map { it.id }.sorted()
        assertEquals(listOf("3", "4"), ids)
        assertEquals("C0FFEE", profiles.query("F1", "A000000004")[0].modulus)
    }
}
