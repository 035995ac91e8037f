package com.windmill.sdk.banner;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for the WindMill SDK's banner view: a plain grey block of the requested size. A click
 * closes it, as its close mark does.
 */
public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private boolean ready;

    public WMBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAutoAnimation(boolean autoAnimation) {
        setLayoutTransition(autoAnimation ? new LayoutTransition() : null);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(WMBannerAdRequest request) {
        String placementId = request.getPlacementId();
        // Unlike the real SDK, which requests an ad from its server, this load only checks the
        // start and the placement id.
        WindMillAd.load(getContext(), placementId, () -> {
            setMinimumWidth((Integer) request.getOptions().getOrDefault("ad_key_width", 0));
            setMinimumHeight((Integer) request.getOptions().getOrDefault("ad_key_height", 0));
            setOnClickListener(view -> {
                listener.onAdClicked(new AdInfo(placementId));
                listener.onAdClosed(new AdInfo(placementId));
            });
            ready = true;
            listener.onAdLoadSuccess(placementId);
        }, error -> listener.onAdLoadError(error, placementId));
    }

    public boolean isReady() {
        return ready;
    }
}
