package com.gtdev5.zgjt.util;

import android.content.Context;

/**
 * Converts dp to pixels with the screen's density.
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel, so 48dp is 96px at density 2.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so adding 0.5 rounds: 1dp at density 1.5 gives 2px.
        return (int) (dp * density + 0.5f);
    }
}
