/*
 * Builds each AppsFlyer event as a string-keyed map and hands it to the one shared AppsFlyerLib
 * instance. onCreate starts that SDK with the dev key from the string resources, and Android runs
 * it before any activity of the process is created.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * The application object. It starts the AppsFlyer SDK and logs the game's attribution events and
 * in-app purchases through it.
 */
public class AppsFlyer extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppsFlyerLib.getInstance().start(this, getString(R.string.appsflyer_dev_key));
    }

    public void trackEventLevel(int level) {
        Map<String, Object> values = new HashMap<>();
        // The level is boxed as an Integer, so the map holds a number rather than text: level 5
        // logs {af_level=5}.
        values.put("af_level", level);
        AppsFlyerLib.getInstance().logEvent(this, "af_level_achieved", values);
    }

    public void trackEventAd(String adType, String network, String placement) {
        Map<String, Object> values = new HashMap<>();
        values.put("af_adrev_ad_type", adType);
        values.put("af_adrev_network_name", network);
        values.put("af_adrev_placement_id", placement);
        // Ad type, network and placement go to the SDK exactly as the game sent them, with no
        // checks or defaults.
        AppsFlyerLib.getInstance().logEvent(this, "af_ad_view", values);
    }

    public void validateAndTrackInAppPurchase(String publicKey, String signature,
            String purchaseData, String price, String currency) {
        // The null last argument adds no extra parameters. Nothing here waits for or returns the
        // validation result, so the caller never learns it.
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(this, publicKey, signature,
                purchaseData, price, currency, null);
    }
}
