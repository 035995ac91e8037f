/*
 * Loads a full-screen interstitial and shows it as soon as loading succeeds. Each loadAd builds a
 * new request and ad object with empty options. The load-success listener sets mLoaded and calls
 * showAd, which clears the flag and shows the ad on the activity. The callback gets false with the
 * error text on load failure and true with the ad info when the ad closes; play errors and clicks
 * send nothing.
 */
package com.braralix.adsdk.sigmob;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.braralix.adsdk.core.AdBase;
import com.braralix.adsdk.core.AdUtility;

import java.util.HashMap;
import java.util.Map;

public class SigmobInterstitialAd extends AdBase {
    /**
     * Replaced on every loadAd, so showAd always shows the most recently created ad.
     */
    private WMInterstitialAd adView;

    public SigmobInterstitialAd(int _type) { super(_type); }

    public void loadAd(String _placementId, final String _userId, AdUtility.QuadConsumer<Boolean, Integer, String, String> _cb) {
        Map<String, Object> options = new HashMap<>();
        WMInterstitialAdRequest wmInterstitialAdRequest = new WMInterstitialAdRequest(_placementId, _userId, options);
        adView = new WMInterstitialAd(mActivity, wmInterstitialAdRequest);
        adView.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                mLoaded = true;
                
                showAd(); // 加载完成以后就请求显示广告
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
                _cb.accept(false, mType, _userId, windMillError.toString());
            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String s) {
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                _cb.accept(true, mType, _userId, adInfo.toString());
            }
        });
        adView.loadAd();
    }

    @Override
    protected void showAd() {
        if (!mLoaded) { return; }
        // Clearing the flag before showing means a second showAd call with no new load success
        // does nothing.
        mLoaded = false;

        adView.show(mActivity, new HashMap<>());
    }
}
