/*
 * Shows a banner at the bottom centre of the activity's root view. loadAd removes any earlier
 * banner and builds a new view with fixed size options. On load success the listener marks the ad
 * loaded and calls showAd, which attaches the view to the root container; a load error reports
 * false through the callback. When the banner reports closed, the callback gets true and the view
 * is removed, and closeAd removes it on request.
 */
package com.braralix.adsdk.sigmob;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.models.AdInfo;
import com.braralix.adsdk.core.AdBase;
import com.braralix.adsdk.core.AdUtility;

import java.util.HashMap;
import java.util.Map;

public class SigmobBannerAd extends AdBase{
    /**
     * Replaced on every loadAd; the listener and closeAd read this field, so they act on the
     * latest view.
     */
    WMBannerView adView;
    // 横幅广告要手动加载到容器中
    FrameLayout mContainer;

    public SigmobBannerAd(int _type) { super(_type); }

    /**
     * Each call takes the previous banner off the screen, then builds a new view in its place.
     */
    public void loadAd(String _placementId, final String _userId, AdUtility.QuadConsumer<Boolean, Integer, String, String> _cb) {
        // Removes the current view before adView is reassigned; after the reassignment the old
        // view could no longer be reached for removal.
        closeAd();
        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", 400);
        options.put("ad_key_height", 120);
        adView = new WMBannerView(mActivity);
        adView.setAutoAnimation(true);
        adView.setAdListener(new WMBannerAdListener() {

            @Override
            public void onAdLoadSuccess(String s) {
                mLoaded = true;
                
                showAd(); // 加载完成以后就请求显示广告
            }

            @Override
            public void onAdLoadError(WindMillError windMillError, String s) {
                _cb.accept(false, mType, _userId, windMillError.toString());
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                _cb.accept(true, mType, _userId, adInfo.toString());
                if (mContainer != null) {
                    mContainer.removeView(adView);
                }
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
            }
        });
        adView.loadAd(new WMBannerAdRequest(_placementId, _userId, options));
    }

    @Override
    protected void showAd() {
        // The flag is consumed before the view checks, so each load success allows at most one
        // attach attempt.
        if (!mLoaded) { return; }
        mLoaded = false;

        if (adView == null) { return; }
        if (adView != null && adView.isReady()) {
            if (mContainer == null) {
                // 横幅广告加载到根视图中
                mContainer  = (FrameLayout) mActivity.findViewById(android.R.id.content).getRootView();
            }

            if (mContainer != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

                // A view can have only one parent, and addView throws IllegalStateException if it
                // already has one.
                if (adView.getParent() != null) {
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
                mContainer.addView(adView, params);
            }
        }
    }

    @Override
    protected void closeAd() {
        super.closeAd();
        // mContainer is null until the first successful show, so a close before that does nothing.
        if (mContainer != null)
            mContainer.removeView(adView);
    }
}
