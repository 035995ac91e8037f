package com.windmill.sdk.splash;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

/** Stand-in for the WindMill SDK's splash ad request; with auto hide disabled the app removes the ad. */
public class WMSplashAdRequest extends WMAdRequest {
    private boolean disableAutoHideAd;

    public WMSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }
}
