/*
 * Stand-in for the AppLovin MAX SDK's rewarded ad listener (ad service), with
 * only the calls that the app implements.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onAdHidden(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
