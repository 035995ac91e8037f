package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for the WindMill SDK's splash ad: loadAdAndShow puts a plain grey view in the container
 * and closes after its countdown; the view stays for the app to remove when auto hide is disabled.
 */
public class WMSplashAd {
    private static final long COUNTDOWN_MILLIS = 3000;
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        String placementId = request.getPlacementId();
        WindMillAd.load(activity, placementId, () -> {
            listener.onSplashAdSuccessLoad(placementId);
            View adView = new View(activity);
            adView.setBackgroundColor(Color.GRAY);
            container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            AdInfo adInfo = new AdInfo(placementId);
            listener.onSplashAdSuccessPresent(adInfo);
            WindMillAd.postDelayed(() -> {
                if (!request.isDisableAutoHideAd()) {
                    container.removeView(adView);
                }
                listener.onSplashClosed(adInfo, null);
            }, COUNTDOWN_MILLIS);
        }, error -> listener.onSplashAdFailToLoad(error, placementId));
    }
}
