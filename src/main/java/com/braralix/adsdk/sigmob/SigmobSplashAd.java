/*
 * Shows a splash ad in a container added over the activity's root view. loadAd sizes the request
 * to the real screen width and to the height minus 100 dp, and disables auto-hide. It then builds
 * the ad, marks it loaded and calls showAd at once, which loads and shows in one step. On close
 * the callback gets true and the container is emptied; on load failure it gets false with the
 * error text.
 */
package com.braralix.adsdk.sigmob;

import android.widget.FrameLayout;

import com.czhj.sdk.common.utils.DeviceUtils;
import com.czhj.sdk.common.utils.Dips;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;
import com.braralix.adsdk.core.AdBase;
import com.braralix.adsdk.core.AdUtility;

import java.util.HashMap;
import java.util.Map;

public class SigmobSplashAd extends AdBase{
    WMSplashAd adView;
    private FrameLayout mRootView;
    FrameLayout mContainer;

    public SigmobSplashAd(int _type) { super(_type); }    

    public void loadAd(String _placementId, final String _userId, AdUtility.QuadConsumer<Boolean, Integer, String, String> _cb){
        // 透传参数
        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", DeviceUtils.getRealMetrics(mActivity).widthPixels);
        // Example: if Dips converts 100 dp to 300 px on a screen 2340 px high, the request asks
        // for a height of 2040 px.
        options.put("ad_key_height", DeviceUtils.getRealMetrics(mActivity).heightPixels - Dips.dipsToIntPixels(100, mActivity));
        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(_placementId, _userId, options);
        splashAdRequest.setDisableAutoHideAd(true);
    
        adView = new WMSplashAd(mActivity, splashAdRequest, new WMSplashAdListener() {
    
            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                _cb.accept(false, mType, _userId, windMillError.toString());
            }
    
            @Override
            public void onSplashAdSuccessLoad(String s) {
            }
    
            @Override
            public void onSplashAdFailToPresent(WindMillError windMillError, String s) {
            }
    
            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
            }
    
            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
            }
    
            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                _cb.accept(true, mType, _userId, adInfo.toString());
    
                // 关闭广告
                if (mContainer != null) {
                    mContainer.removeAllViews();
                }
            }
        });
        // Set without waiting for a load event, since showAd's loadAdAndShow does both the load
        // and the show.
        mLoaded = true;

        showAd(); // 开屏广告直接加载并显示
    }

    @Override
    protected void showAd() {
        if (!mLoaded) { return; }
        mLoaded = false;

        // The container is created and attached only on the first show; later splashes reuse it,
        // and a close only removes its children, so the empty container stays in the root view.
        if (mRootView == null) {
            mContainer = new FrameLayout(mActivity);
            mRootView  = (FrameLayout) mActivity.findViewById(android.R.id.content).getRootView();
            mRootView.addView(mContainer);
        }
        // Fresh containers start empty, and the close listener empties a reused one, so the new
        // splash normally renders alone.
        adView.loadAdAndShow(mContainer);
    }
}
