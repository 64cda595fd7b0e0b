/*
 * Mutable display settings: white text and not transparent by default, with currentCount starting
 * at 0 and destCount at 1000.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import android.graphics.Color;

public class Bushu {
    public int textColor = Color.WHITE;
    public boolean isTransparent;//false
    public int currentCount;
    public int destCount = 1000;
    public int imageResource;
    public String imagePath;
    public String fontAssetsPath;
}
