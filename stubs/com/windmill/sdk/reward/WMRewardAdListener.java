package com.windmill.sdk.reward;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/** Stand-in for the WindMill SDK's rewarded video listener. */
public interface WMRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdPlayStart(AdInfo adInfo);

    void onVideoAdLoadError(WindMillError error, String placementId);

    void onVideoAdPlayError(WindMillError error, String placementId);

    void onVideoAdPlayEnd(AdInfo adInfo);

    void onVideoAdClosed(AdInfo adInfo);

    void onVideoAdClicked(AdInfo adInfo);

    void onVideoRewarded(AdInfo adInfo, WMRewardInfo rewardInfo);
}
