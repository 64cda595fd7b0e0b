/*
 * Converts dp to pixels by screen density, rounding to nearest: 10dp at density 2.75 gives 28.
 */
package com.ll.zyy.subassembly_lib.util;

import android.content.Context;

public class SizeUtil {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
