package com.windmill.sdk.reward;

/** Stand-in for the WindMill SDK's reward details, handed to onVideoRewarded. */
public class WMRewardInfo {
}
