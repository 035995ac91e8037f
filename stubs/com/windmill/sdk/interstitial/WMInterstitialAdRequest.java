package com.windmill.sdk.interstitial;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

/** Stand-in for the WindMill SDK's interstitial ad request. */
public class WMInterstitialAdRequest extends WMAdRequest {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
    }
}
