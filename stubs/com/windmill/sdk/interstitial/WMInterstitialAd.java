package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;

/** Stand-in for the WindMill SDK's interstitial ad. Show plays it through at once: start, end, closed. */
public class WMInterstitialAd {
    private final Activity activity;
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        WindMillAd.load(activity, placementId, () -> listener.onInterstitialAdLoadSuccess(placementId),
                error -> listener.onInterstitialAdLoadError(error, placementId));
    }

    /**
     * Unlike the real SDK, which shows the ad full screen until the user closes it, this stub
     * fires start, end and close at once.
     */
    public void show(Activity activity, Map<String, String> options) {
        AdInfo adInfo = new AdInfo(request.getPlacementId());
        WindMillAd.postDelayed(() -> {
            listener.onInterstitialAdPlayStart(adInfo);
            listener.onInterstitialAdPlayEnd(adInfo);
            listener.onInterstitialAdClosed(adInfo);
        }, 0);
    }
}
