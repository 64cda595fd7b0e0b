/*
 * Turns a start and end colour into a rounded rectangle background. getDrawable builds a new
 * GradientDrawable on each call, with 12 dp corners converted to pixels through SizeUtil for the
 * given context.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.ll.zyy.subassembly_lib.util.SizeUtil;

public class Bg {

    public int startColor;
    public int endColor;

    public Bg(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public Drawable getDrawable(Context context) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(SizeUtil.dp2px(context,12));
        // Blends startColor at the top-left corner into endColor at the bottom-right.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setColors(new int[]{startColor, endColor});
        return gradientDrawable;
    }

}
