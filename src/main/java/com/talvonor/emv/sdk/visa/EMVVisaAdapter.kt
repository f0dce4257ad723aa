/*
 * Wraps a card kernel object built by reflection and forwards calls to it. The class comes from
 * the companion's resolveClass, and an instance is created from the Activity. Each member looks up
 * a public method by name and parameter types and invokes it on that instance. Both members call
 * methods named e, told apart only by their parameter lists. Failures are rethrown as their cause
 * when one exists.
 */
package com.talvonor.emv.sdk.visa

import android.app.Activity
import android.nfc.tech.IsoDep

import java.util.ArrayList

class EMVVisaAdapter(val activity: Activity) {
    /**
     * The shared receiver of both reflective calls; as a val, it is never replaced after init.
     */
    private val adapter: Any
    init {
        // Reflection failures are rethrown as their underlying cause when there is one
        adapter = try {
            (com.talvonor.emv.sdk.visa.EMVVisaAdapter.resolveClass(1102, 62, 39073.toChar()) as Class<*>)
                .getDeclaredConstructor(Activity::class.java)
                .newInstance(activity)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    /**
     * Callers must opt in to ExperimentalStdlibApi to call this function.
     */
    @ExperimentalStdlibApi
    fun processCard(
        isoDep: IsoDep,
        session: Map<Int, Any>,
        config: Map<String, Any>,
        amount: Int,
        st: IntArray,
        encryptAESBytes: (ByteArray) -> ByteArray,
        decryptAESBytes: (ByteArray) -> ByteArray,
        encryptAESString: (String) -> String,
        decryptAESString: (String) -> String
    ) : Array<Any> {
        // The signature has nine parameters and no NfcAdapter. Int::class.java is primitive int,
        // so invoke unboxes amount, and the Kotlin lambdas fit the Function1 slots.
        return try {
            (com.talvonor.emv.sdk.visa.EMVVisaAdapter.resolveClass(1102, 62, 39073.toChar()) as Class<*>)
                .getMethod(
                    "e",
                    IsoDep::class.java,
                    Map::class.java,
                    Map::class.java,
                    Int::class.java,
                    IntArray::class.java,
                    Function1::class.java,
                    Function1::class.java,
                    Function1::class.java,
                    Function1::class.java
                )
                .invoke(
                    adapter,
                    isoDep,
                    session,
                    config,
                    amount,
                    st,
                    encryptAESBytes,
                    decryptAESBytes,
                    encryptAESString,
                    decryptAESString
                ) as Array<Any>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    fun updateCAKeys(revision: Int, additions: ArrayList<Map<String, String>>, removals: ArrayList<String>) {
        // Resolves the e overload taking an int and two java.util.ArrayList values; the parameter
        // list, not the name, separates it from the method processCard calls.
        try {
            (com.talvonor.emv.sdk.visa.EMVVisaAdapter.resolveClass(1102, 62, 39073.toChar()) as Class<*>)
                .getMethod(
                    "e",
                    Int::class.java,
                    ArrayList::class.java,
                    ArrayList::class.java
                )
                .invoke(adapter, revision, additions, removals)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Each member reaches resolveClass through the fully qualified name, so every call repeats the
     * Class.forName lookup.
     */
    companion object {
        /**
         * The Visa kernel's class. The kernel is not part of this SDK: the build's stand-in from
         * stubs/ serves. The arguments are the lookup key of the original kernel and play no part.
         */
        fun resolveClass(@Suppress("UNUSED_PARAMETER") a: Int, @Suppress("UNUSED_PARAMETER") b: Int, @Suppress("UNUSED_PARAMETER") c: Char): Any =
            Class.forName("com.talvonor.emv.stubs.VisaKernel")
    }
}
