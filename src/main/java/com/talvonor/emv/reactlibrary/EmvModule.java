/*
 * Exposes the EMV adapter to JS as the native module "EMV", and each bridged method delegates to a
 * single EmvAdapterListener. initAdapter needs a current Activity; while none exists it retries
 * every second on a Timer, and the adapterInit flag keeps the adapter from being created twice.
 * terminateAdapter clears the flag and the stored activity, so the next initAdapter starts over.
 * initSession refuses to run until an activity has been stored.
 */
package com.talvonor.emv.reactlibrary;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.Timer;
import java.util.TimerTask;

public class EmvModule extends ReactContextBaseJavaModule {
    private EmvAdapterListener emvAdapterListener;
    private Activity activity;
    /**
     * Runs the one-second retries of tryInitAdapter; invalidate cancels it when the module is torn
     * down.
     */
    private Timer initTimer = new Timer();
    /**
     * Set only after an adapter has been created and initialised, and cleared by terminateAdapter.
     */
    private Boolean adapterInit = false;

    public EmvModule(ReactApplicationContext reactContext) {
        super(reactContext);
        Log.d("PAYMENTEMV", "Running EMVModule constructor");
        emvAdapterListener = new EmvAdapterListener(reactContext);
    }

    @Override
    public String getName() {
        return "EMV";
    }

    @ReactMethod 
    public void setConfig(ReadableMap key, Dynamic value) { 
        Log.d("PAYMENTEMV", "Setting configuration");
        this.emvAdapterListener.setConfig(key, value);
    }

    @ReactMethod
    public void isAdapterInitialized(Promise promise) {
        Log.d("PAYMENTEMV", "Checking isAdapterInitialized...");

        try {
            WritableMap params = Arguments.createMap();
            if (this.emvAdapterListener.isAdapterInitialized()) {
                params.putBoolean("initialized", true);
            } else {
                params.putBoolean("initialized", false);
            }
            promise.resolve(params);
        } catch (Exception e) {
            promise.reject("isAdapterInitialized Error", e);
        }
    }

    @ReactMethod
    public void initAdapter() {
        Log.d("PAYMENTEMV", "Initializing EMV Adapter");

        tryInitAdapter();
    }

    /**
     * Synchronized because it runs on both the bridge thread and the timer thread. Holding the
     * lock makes the adapterInit check and the setting of the flag a single step, so two callers
     * can't both create an adapter.
     */
    private synchronized void tryInitAdapter() {
        Log.d("PAYMENTEMV", "tryInitAdapter()");

        if (adapterInit) {
            return;
        }

        this.activity = getCurrentActivity();

        if (this.activity != null) {
            this.emvAdapterListener.setActivity(this.activity);
            this.emvAdapterListener.initAdapter();
            adapterInit = true;
        } else {
            Log.d("PAYMENTEMV", "tryInitAdapter() Retrying");
            // No activity yet: try again in one second
            initTimer.schedule(new TimerTask() {
                @Override
                public void run() {    
                    tryInitAdapter();                
                }
            }, 1000);
        }
    }

    @Override
    public void invalidate() {
        // Stops any pending retry, so no adapter is created after the module is invalidated.
        initTimer.cancel();
        super.invalidate();
    }

    @ReactMethod
    public void terminateAdapter() {
        Log.d("PAYMENTEMV", "Terminating EMV Adapter");
        this.emvAdapterListener.terminateAdapter();
        this.adapterInit = false;
        this.activity = null;
    }
    
    @ReactMethod
    public void checkDeviceRegistration() {
        this.emvAdapterListener.checkDeviceRegistration();
    }

    @ReactMethod
    public void registerDevice(String otp, String merchantId, String terminalId) {
        this.emvAdapterListener.registerDevice(otp, merchantId, terminalId);
    }

    @ReactMethod
    public void initSession(ReadableMap params) {
        Log.d("PAYMENTEMV", "Initializing session");
        // activity is stored only when tryInitAdapter succeeds and is cleared by terminateAdapter.
        // This check therefore throws to the bridge for a session requested before setup or after
        // termination.
        if (this.activity == null) {
            throw new Error("adapter not setup");
        }

        this.emvAdapterListener.initSession(params);
    }

    @ReactMethod
    public void cancelSession() {
        Log.d("PAYMENTEMV", "Cancelling session");
        this.emvAdapterListener.cancelSession();
    }
}
