/*
 * Wraps one EMVAdapter for the React Native module. Commands from JS are passed on to the adapter,
 * and the adapter's callbacks arrive through this object as its EMVAdapterListener, where they are
 * turned into maps and emitted to JS as named device events. setActivity must run first, because
 * it creates the adapter with this object as its listener. setConfig, checkDeviceRegistration,
 * registerDevice and cancelSession return silently while no adapter exists. After terminateAdapter
 * clears the field, setActivity is needed again before further commands.
 */
package com.talvonor.emv.reactlibrary;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.talvonor.emv.sdk.EMVAdapter;
import com.talvonor.emv.sdk.EMVAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

class EmvAdapterListener implements EMVAdapterListener {
    /**
     * Null until setActivity runs, and null again after terminateAdapter succeeds; every command
     * below reads it.
     */
    private EMVAdapter emvAdapter;
    private ReactApplicationContext reactContext;

    public EmvAdapterListener(ReactApplicationContext context) {
        reactContext = context;
    }

    /**
     * Each call builds a new adapter bound to the given activity and replaces the reference held
     * here.
     */
    public void setActivity(Activity activity) {
        emvAdapter = new EMVAdapter(activity, this);
    }

    /**
     * key holds the setting name under "name" and a type code under "type", and the code decides
     * how value is read. For example, {name: "x", type: 1} with value 5 calls setConfig("x", 5)
     * with an int. A type code outside 0 to 3 matches no case, so nothing is set.
     */
    public void setConfig(ReadableMap key, Dynamic value) {
        if (emvAdapter == null) {
            return;
        }
        String k = key.getString("name");
        int vType = key.getInt("type");
        switch (vType) {
            case 0:
                //BOOLEAN
                emvAdapter.setConfig(k, value.asBoolean());
                break;
            case 1:
                //NUMBER INT
                emvAdapter.setConfig(k, value.asInt());
                break;
            case 2:
                //NUMBER DECIMAL
                emvAdapter.setConfig( k, value.asDouble());
                break;

            case 3:
                //STRING
                emvAdapter.setConfig(k, value.asString());
                break;
        }
    }

    /**
     * This calls the adapter without a null check, so setActivity must have run first.
     */
    public void initAdapter() {
        emvAdapter.initAdapter();
    }

    public void checkDeviceRegistration() {
        if (emvAdapter == null) {
            return;
        }
        emvAdapter.checkDeviceRegistration();
    }

    public void registerDevice(String otp, String merchantId, String terminalId) {
        if (emvAdapter == null) {
            return;
        }
        emvAdapter.registerDevice(otp, merchantId, terminalId);
    }

    /**
     * Reads merchantToken, reference and an integer amount from the JS map and starts a session.
     * The adapter is not checked here; EmvModule ensures it exists by refusing sessions until an
     * activity has been stored.
     */
    public void initSession(ReadableMap params) {
        String merchantToken =  params.getString("merchantToken");
        String reference = params.getString("reference");
        int amount = params.getInt("amount");

        emvAdapter.initSession(merchantToken, reference, amount);
    }

    public void cancelSession() {
        if (emvAdapter == null) {
            return;
        }
        emvAdapter.cancelSession();
    }

    /**
     * Reports only whether an adapter object exists, not whether its initialization has finished.
     */
    public boolean isAdapterInitialized() {
        Log.d("PAYMENTEMV", "emvAdapter isAdapterInitialized?");
        Log.d("PAYMENTEMV ---> ", Boolean.toString(emvAdapter != null));

        return emvAdapter != null;
    }

    /**
     * Any exception from dispose is caught and ignored, including the one raised when no adapter
     * exists. In that case the assignment is skipped and the field keeps its old value.
     */
    public void terminateAdapter() {
        try {
            emvAdapter.dispose();
            emvAdapter = null;
            Log.d("PAYMENTEMV", "Adapter Terminated!");
        } catch (Exception e) {

        }
    }

    /**
     * Emits through React Native's RCTDeviceEventEmitter, so JS listeners subscribe by eventName.
     * A null eventData sends the event with no payload, as onAdapterInitializing and
     * onSessionTimeout do.
     */
    private void sendEvent(String eventName, ReadableMap eventData) {
        this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, eventData);
    }

    @Override 
    public void onAdapterInitializing() {
        Log.d("PAYMENTEMV", "Adapter Initializing");
        sendEvent("adapterInitializing", null);
    }

    @Override 
    public void onAdapterInitComplete(boolean isInitialized, String reason) {
        Log.d("PAYMENTEMV", "Adapter Initialization Complete");

        WritableMap params = Arguments.createMap();
        params.putBoolean("isInitialized", isInitialized);
        params.putString("reason", reason);
        
        sendEvent("adapterInitComplete", params);
    }

    @Override 
    public void onCheckDeviceRegistrationComplete(boolean isRegistered, String reason, String merchantId, String merchantCode, String merchantName, String terminalId) {
        Log.d("PAYMENTEMV", "Check Device Registration Complete");

        WritableMap params = Arguments.createMap();
        params.putBoolean("isRegistered", isRegistered);
        params.putString("reason", reason);
        params.putString("merchantId", merchantId);
        params.putString("merchantCode", merchantCode);
        params.putString("merchantName", merchantName);
        params.putString("terminalId", terminalId);

        sendEvent("checkDeviceRegistrationComplete", params);
    }

    @Override 
    public void onDeviceRegistrationComplete(boolean isRegistered, String reason) {
        Log.d("PAYMENTEMV", "Check Device Registration Complete");

        WritableMap params = Arguments.createMap();
        params.putBoolean("isRegistered", isRegistered);
        params.putString("reason", reason);

        sendEvent("deviceRegistrationComplete", params);
    }

    @Override 
    public void onSessionInitComplete(boolean isInitialized, String reason) {
        Log.d("PAYMENTEMV", "Session Initialization Complete");
        WritableMap params = Arguments.createMap();
        params.putBoolean("isInitialized", isInitialized);
        params.putString("reason", reason);

        sendEvent("sessionInitComplete", params);
    }

    @Override 
    public void onSessionCountdown(int remainingSeconds) {
        WritableMap params = Arguments.createMap();
        params.putInt("remainingSeconds", remainingSeconds);

        sendEvent("sessionCountdown", params);
    }

    @Override 
    public void onSessionTimeout() {
        sendEvent("sessionTimeout", null);
    }

    @Override 
    public void onSessionComplete(boolean isSuccessful, String statusCode, String reason, @NotNull Map<String, String> map) {
        // The event carries only the success flag, the status code and the reason.
        WritableMap params = Arguments.createMap();
        params.putBoolean("isSuccessful", isSuccessful);
        params.putString("statusCode", statusCode);
        params.putString("reason", reason);

        sendEvent("sessionComplete", params);
    }

    @Override 
    public void onCardProcessing() {
        // The card events send an empty map rather than null, so their JS handlers receive an
        // object.
        WritableMap params = Arguments.createMap();

        sendEvent("cardProcessing", params);
    }

    @Override 
    public void onCardProcessingComplete() {
        WritableMap params = Arguments.createMap();

        sendEvent("cardProcessingComplete", params);
    }

    @Override
    public void onCardProcessingNotify(@NotNull String text) {
        WritableMap params = Arguments.createMap();
        params.putString("message", text);
        sendEvent("cardProcessingNotify", params);
    }

    @Override 
    public void onCardRemoved() {
        WritableMap params = Arguments.createMap();

        sendEvent("cardRemoved", params);
    }
}
