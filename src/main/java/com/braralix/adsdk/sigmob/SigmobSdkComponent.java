package com.braralix.adsdk.sigmob;

import android.app.Activity;

import com.windmill.sdk.WindMillAd;
import com.braralix.adsdk.core.AdPrivacyPolicy;
import com.braralix.adsdk.core.AdSdkComponent;

public class SigmobSdkComponent extends AdSdkComponent {

    @Override
    protected void init(Activity _activity, String _appId) {
        // 用户同意隐私政策后才启动SDK
        new AdPrivacyPolicy(_activity, agreed -> {
            if (agreed) {
                WindMillAd.sharedAds().startWithAppId(_activity, _appId);
            }
        });
        // Each ad is built with the type number that the script sends and gets back in replies.
        onSetADs(E_ADType.Reward, new SigmobRewardAd(1));
        onSetADs(E_ADType.Splash, new SigmobSplashAd(2));
        onSetADs(E_ADType.Interstitial, new SigmobInterstitialAd(4));
        onSetADs(E_ADType.Banner, new SigmobBannerAd(7));
    }
}
