package org.cocos2dx.cpp;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;

/**
 * AppLovin MAX ads: 0 is the banner at the bottom, shown and hidden; 1 is the rewarded video,
 * played when loaded, then the next loads. Its outcome replies NRESPONSE_APPLOVIN_AD with 1 and
 * then 1 when the reward was earned, 0 when no ad was ready or it failed to show.
 */
public class AppLovinManager implements MaxRewardedAdListener {
    private static final int AD_BANNER = 0;
    private static final int AD_REWARDED = 1;
    // Placeholders: the app's MAX ad unit ids go here
    private static final String BANNER_AD_UNIT_ID = "BANNER_AD_UNIT_ID";
    private static final String REWARDED_AD_UNIT_ID = "REWARDED_AD_UNIT_ID";
    private static final int BANNER_HEIGHT_DP = 50;

    private final MaxAdView mBanner;
    private final MaxRewardedAd mRewardedAd;

    public AppLovinManager(AppActivity act) {
        mBanner = new MaxAdView(BANNER_AD_UNIT_ID, act);
        mBanner.setVisibility(View.GONE);
        int height = (int) (BANNER_HEIGHT_DP * act.getResources().getDisplayMetrics().density);
        act.addContentView(mBanner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        mBanner.loadAd();

        mRewardedAd = MaxRewardedAd.getInstance(REWARDED_AD_UNIT_ID, act);
        mRewardedAd.setListener(this);
        mRewardedAd.loadAd();
    }

    public void ShowAppLovinAd(int value) {
        if (value == AD_BANNER) {
            mBanner.setVisibility(View.VISIBLE);
        } else if (value == AD_REWARDED) {
            if (mRewardedAd.isReady()) {
                mRewardedAd.showAd();
            } else {
                onRewardedOutcome(0);
            }
        }
    }

    public void HideAppLovinAd(int value) {
        if (value == AD_BANNER) {
            mBanner.setVisibility(View.GONE);
        }
    }

    private void onRewardedOutcome(int outcome) {
        CallJava.JavaToCppInt2(CallJava.NRESPONSE_APPLOVIN_AD, AD_REWARDED, outcome);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        onRewardedOutcome(1);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        mRewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        onRewardedOutcome(0);
        mRewardedAd.loadAd();
    }
}
