package com.zaltabex.libbasecoreui.utils;

import android.os.SystemClock;

public class QuickClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when the previous accepted tap was less than MIN_INTERVAL ms ago; such taps are not
     * recorded, so a burst of taps keeps only its first. A clock that went back counts as a new tap.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
