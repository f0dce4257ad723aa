package com.talvonor.emv.reactlibrary

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test helper doing the React Native host's part: a context with a current activity whose JS
 * event emitter keeps each event that reaches it, with its payload.
 */
class ReactHost(context: Context) : ReactApplicationContext(context) {
    val events = java.util.Collections.synchronizedList(ArrayList<String>())
    var activity: Activity? = null

    override fun getCurrentActivity(): Activity? = activity

    override fun hasCurrentActivity(): Boolean = activity != null

    @Suppress("UNCHECKED_CAST")
    override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
        object : DeviceEventManagerModule.RCTDeviceEventEmitter {
            override fun emit(eventName: String, data: Any?) {
                events.add("$eventName ${(data as JavaOnlyMap?)?.toHashMap() ?: ""}".trim())
            }
        } as T

    /**
     * The maps that JavaScript would receive, in react-android's Java-only form: its native maps
     * need React Native's native libraries, which run on a device only.
     */
    @Implements(Arguments::class)
    class JavaMaps {
        companion object {
            @JvmStatic
            @Implementation
            fun createMap(): WritableMap = JavaOnlyMap()
        }
    }
}
