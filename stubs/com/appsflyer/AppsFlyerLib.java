/*
 * Stand-in for the AppsFlyer SDK (an ad attribution and purchase validation service), with only
 * the members that the app calls. Each call is written to the Android log; purchase validation
 * needs the store's servers, so every purchase is answered as not validated.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib sInstance = new AppsFlyerLib();

    private AppsFlyerLib() { }

    public static AppsFlyerLib getInstance() {
        return sInstance;
    }

    public void start(Context context, String devKey) {
        Log.i(TAG, "start " + devKey);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "logEvent " + eventName + " " + eventValues);
    }

    public void validateAndLogInAppPurchase(Context context, String publicKey, String signature,
            String purchaseData, String price, String currency,
            Map<String, String> additionalParameters) {
        Log.i(TAG, "validateAndLogInAppPurchase " + String.join(" ", publicKey, signature,
                purchaseData, price, currency) + ": not validated");
    }
}
