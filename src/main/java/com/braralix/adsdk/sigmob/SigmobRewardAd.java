/*
 * Loads a rewarded video and plays it once loading succeeds. showAd clears mIsRewardValid before
 * playing, the rewarded listener sets it, and the close listener passes it as the result. The
 * callback therefore gets true only if the reward event came before the close. Load errors report
 * false with the error text.
 */
package com.braralix.adsdk.sigmob;

import android.util.Log;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.braralix.adsdk.core.AdBase;
import com.braralix.adsdk.core.AdUtility;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardAd extends AdBase{
    WMRewardAd adView;

    public boolean mIsRewardValid; // 用户奖励是否生效，生效时关闭广告会给前端发送true，否则发送false

    public SigmobRewardAd(int _type) { 
        super(_type);
    }

    public void loadAd(String _placementId, final String _userId, AdUtility.QuadConsumer<Boolean, Integer, String, String> _cb)  {
        Map<String, Object> option = new HashMap<>();
        WMRewardAdRequest wmRewardRequest = new WMRewardAdRequest(_placementId, _userId, option);
        adView = new WMRewardAd(mActivity, wmRewardRequest);
        adView.setRewardedAdListener(new WMRewardAdListener() {

            @Override
            public void onVideoAdLoadSuccess(String s) {
                mLoaded = true;
                
                showAd(); // 加载完成以后就请求显示广告
            }

            @Override
            public void onVideoAdPlayStart(AdInfo adInfo) {
            }

            @Override
            public void onVideoAdLoadError(WindMillError windMillError, String s) {
                _cb.accept(false, mType, _userId, windMillError.toString());
            }

            @Override
            public void onVideoAdPlayError(WindMillError windMillError, String s) {
            }

            @Override
            public void onVideoAdPlayEnd(AdInfo adInfo) {
            }

            // Example: a user who closes the video before onVideoRewarded fires gets false with
            // the ad info; one who closes after it gets true.
            @Override
            public void onVideoAdClosed(AdInfo info) {
                _cb.accept(mIsRewardValid, mType, _userId, info.toString());
            }

            @Override
            public void onVideoAdClicked(AdInfo info) {
            }

            @Override
            public void onVideoRewarded(AdInfo info, WMRewardInfo wmRewardInfo) {
                mIsRewardValid = true;
            }
        });
        adView.loadAd();
    }

    @Override
    protected void showAd() {
        if (!mLoaded) { return; }
        mLoaded = false;
        // Reset here instead of in loadAd, so a reward from the previous play cannot carry over
        // into this play's close.
        mIsRewardValid = false;

        // When the ad is not ready, nothing plays and no callback is sent for this load; mLoaded
        // has already been cleared.
        if (adView != null  && adView.isReady()) {
            HashMap<String, String> option = new HashMap<>();
            adView.show(mActivity, option);
        } else {
            Log.d("lance", "------Ad is not Ready------");
        }
    }
}
