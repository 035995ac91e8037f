package com.windmill.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the Sigmob WindMill ad SDK's entry point (an ad service that no registry serves).
 * It records the application that started it; the ads of this folder load only there, and they
 * call their listeners on the main looper, as the SDK calls back on the UI thread.
 */
public class WindMillAd {
    private static final WindMillAd sharedAds = new WindMillAd();
    private Context startedIn;

    public static WindMillAd sharedAds() {
        return sharedAds;
    }

    public void startWithAppId(Context context, String appId) {
        if (appId != null && !appId.isEmpty()) {
            startedIn = context.getApplicationContext();
        }
    }

    /** Loads an ad: onLoaded runs when the SDK was started in this application and the placement id is set, else onError. */
    public static void load(Context context, String placementId, Runnable onLoaded, Consumer<WindMillError> onError) {
        if (sharedAds.startedIn == null || sharedAds.startedIn != context.getApplicationContext()) {
            postDelayed(() -> onError.accept(new WindMillError(600100, "SDK is not started")), 0);
        } else if (placementId == null || placementId.isEmpty()) {
            postDelayed(() -> onError.accept(new WindMillError(600200, "placement id is empty")), 0);
        } else {
            postDelayed(onLoaded, 0);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
