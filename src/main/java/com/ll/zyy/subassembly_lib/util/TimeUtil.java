package com.ll.zyy.subassembly_lib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Formats the time in millis with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd" or "E".
     */
    public static String getFormatTime(long timeInMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }
}
