package com.czhj.sdk.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Stand-in for the Sigmob SDK's device helper: the display's real size, system bars included. */
public class DeviceUtils {
    public static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
