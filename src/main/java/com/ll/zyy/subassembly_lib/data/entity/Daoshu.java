/*
 * Holds a target date and time plus display settings. The fields start at the moment of
 * construction, and getDate turns them back into epoch milliseconds.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import android.graphics.Color;

import java.util.Calendar;

public class Daoshu {
    public int textColor = Color.WHITE;
    public String text = "";
    public boolean isTransparent;//false
    public int year;
    public int month;
    public int dayOfMonth;
    public int hourOfDay;
    public int minute;
    public int imageResource;
    public String imagePath;
    public String fontAssetsPath;

    {
        //默认当前时间
        Calendar calendar = Calendar.getInstance();
        // month follows Calendar's zero-based numbering, so January is 0 and December is 11.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    /**
     * Uses the default time zone and a lenient Calendar, so out-of-range fields roll over; for
     * example, month 12 becomes January of year + 1. Seconds are always set to 0.
     */
    public long getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth, hourOfDay, minute, 0);
        return calendar.getTimeInMillis();
    }
}
