package com.windmill.sdk.splash;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/** Stand-in for the WindMill SDK's splash listener. */
public interface WMSplashAdListener {
    void onSplashAdFailToLoad(WindMillError error, String placementId);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToPresent(WindMillError error, String placementId);

    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd splashEyeAd);
}
