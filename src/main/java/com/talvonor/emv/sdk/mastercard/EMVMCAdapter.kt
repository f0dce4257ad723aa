/*
 * Wraps a card kernel object built by reflection and forwards every call to it. The constructor
 * gets the class from withCardCommunication.resolveClass and creates an instance from the
 * Activity. Each member then resolves that class again, looks up a public method by name and
 * parameter types, invokes it on the stored instance and casts the result. Several members share
 * the method names b and a, so only the parameter list decides which overload runs. Every failure
 * is rethrown as its cause when it has one.
 */
package com.talvonor.emv.sdk.mastercard

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep

import com.talvonor.emv.sdk.mastercard.core.withCardCommunication

import java.util.ArrayList

class EMVMCAdapter (val activity: Activity) {
    /**
     * Created once in init and passed as the receiver of every invoke, so all members act on the
     * same kernel state.
     */
    private val adapter: Any
    init {
        // Reflection failures are rethrown as their underlying cause when there is one
        adapter = try {
            (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                .getDeclaredConstructor(Activity::class.java)
                .newInstance(activity)
        } catch (e: Throwable) {
            // Reflective construction wraps the constructor's own exception in
            // InvocationTargetException, so unwrapping lets callers see the kernel's exception;
            // errors without a cause, such as a missing method or a failed cast, are rethrown
            // unchanged.
            throw e.cause ?: e
        }
    }
    fun initialize(config: Map<String, Any>) : Boolean {
        // Picks the overload of b that takes a single java.util.Map and returns its result as
        // Boolean.
        return try {
            (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                .getMethod("b", Map::class.java)
                .invoke(adapter, config) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    fun processCard(
        nfcAdapter: NfcAdapter,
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
        // Int::class.java is the primitive int, so the lookup matches an int parameter and invoke
        // unboxes amount; Kotlin lambdas implement Function1, so the four AES callbacks fit those
        // slots. The array is returned as the kernel produced it.
        return try {
            (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                .getMethod(
                    "b",
                    NfcAdapter::class.java,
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
                    nfcAdapter,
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

    /**
     * The getter and setter call different methods: j to read, and the String overload of b to
     * write.
     */
    var selectedProfile: String
        get() {
            return try {
                (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                    .getMethod("j")
                    .invoke(adapter) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        set(value) {
            try {
                (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                    .getMethod("b", String::class.java)
                    .invoke(adapter, value)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    val profiles: Array<String>
        get() {
            return try {
                (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                    .getMethod("h")
                    .invoke(adapter) as Array<String>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    val isInitialized: Boolean
        get() {
            return try {
                (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                    .getMethod("a")
                    .invoke(adapter) as Boolean
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    /**
     * The lookup names java.util.ArrayList, so the arguments must be of that class and not just
     * any List; invoke unboxes revision into the int parameter.
     */
    fun updateCAKeys(revision: Int, additions: ArrayList<Map<String, String>>, removals: ArrayList<String>) {
        try {
            (withCardCommunication.resolveClass('\u4884', 748, 61) as Class<*>)
                .getMethod(
                    "a",
                    Int::class.java,
                    ArrayList::class.java,
                    ArrayList::class.java
                )
                .invoke(adapter, revision, additions, removals)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
