/*
 * Display settings with white text by default; freeSize and TotalSize are stored as Strings, not
 * numbers.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import android.graphics.Color;

public class Cunchu {
    public int textColor = Color.WHITE;
    public boolean isTransparent;//false
    public int imageResource;
    public String imagePath;
    public String fontAssetsPath;
    public String freeSize;
    public String TotalSize;
}
