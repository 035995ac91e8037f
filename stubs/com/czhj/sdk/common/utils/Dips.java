package com.czhj.sdk.common.utils;

import android.content.Context;

/** Stand-in for the Sigmob SDK's unit helper: density-independent pixels to pixels. */
public class Dips {
    public static int dipsToIntPixels(float dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }
}
