/*
 * Stand-in for the AppLovin MAX SDK's rewarded ad (an ad service: no network, no ads to fetch). A
 * load finishes when the main looper next runs; showing a loaded ad plays at once, earns the reward
 * and closes; showing one that is not loaded fails to display.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private MaxRewardedAdListener mListener;
    private boolean mReady;

    private MaxRewardedAd() { }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> mReady = true);
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        if (!mReady) {
            mListener.onAdDisplayFailed(null, null);
            return;
        }
        mReady = false;
        mListener.onUserRewarded(null, null);
        mListener.onAdHidden(null);
    }
}
