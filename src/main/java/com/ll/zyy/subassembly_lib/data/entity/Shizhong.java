/*
 * Display settings: white text, not transparent, and image and font paths that start null.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import android.graphics.Color;

public class Shizhong {
    public int textColor = Color.WHITE;
    public boolean isTransparent;//false
    public int imageResource;
    public String imagePath;
    public String fontAssetsPath;
}
