/*
 * Holds a list of image paths plus overlay text settings. The list starts empty rather than null.
 * textPosition takes one of the three POSITION constants and defaults to POSITION_LT.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Zhaopian {
    public List<String> imagePaths = new ArrayList<>();
    public boolean isTransparent;//false
    public String text = "";
    public int textColor = Color.WHITE;
    public int textPosition = POSITION_LT;
    public String fontAssetsPath;

    public static final int POSITION_LT = 1;
    public static final int POSITION_LB = 2;
    public static final int POSITION_CENTER = 3;
}
