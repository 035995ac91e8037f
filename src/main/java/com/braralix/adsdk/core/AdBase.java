/*
 * Abstract base for one ad format. Subclasses load through loadAd, call showAd once loading
 * succeeds, and report results through the four-argument callback.
 */
package com.braralix.adsdk.core;

import android.app.Activity;

// 广告基类
public abstract class AdBase {
    protected boolean mLoaded; // 本地广告是否已经加载完成
    protected boolean mShow; // 是否显示广告
    protected int mType;
    protected Activity mActivity;

    /**
     * The activity comes from AdSdkBridge's static field at construction, so a bridge must be
     * created before any ad.
     */
    public AdBase(int _type){ mActivity = AdSdkBridge.activity; mType = _type;}
    
    public abstract void loadAd(String _placementId, String _userId, AdUtility.QuadConsumer<Boolean, Integer, String, String> _cb);
    protected abstract void showAd();
    protected void closeAd() { };
}
