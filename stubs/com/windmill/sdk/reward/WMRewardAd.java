package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.models.AdInfo;

import java.util.Map;

/**
 * Stand-in for the WindMill SDK's rewarded video ad. It is ready from a good load until it is
 * shown; show plays the video through at once: start, end, reward, closed.
 */
public class WMRewardAd {
    private final Activity activity;
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private boolean ready;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.activity = activity;
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String placementId = request.getPlacementId();
        WindMillAd.load(activity, placementId, () -> {
            ready = true;
            listener.onVideoAdLoadSuccess(placementId);
        }, error -> listener.onVideoAdLoadError(error, placementId));
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, String> options) {
        ready = false;
        AdInfo adInfo = new AdInfo(request.getPlacementId());
        WindMillAd.postDelayed(() -> {
            listener.onVideoAdPlayStart(adInfo);
            listener.onVideoAdPlayEnd(adInfo);
            listener.onVideoRewarded(adInfo, new WMRewardInfo());
            listener.onVideoAdClosed(adInfo);
        }, 0);
    }
}
