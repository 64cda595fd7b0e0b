/*
 * Checks that Bg builds a rounded rectangle GradientDrawable that runs from its first colour at
 * top-left to its second at bottom-right. Under xxhdpi the density is 3, so the expected 36 px
 * corner radius equals 12 dp.
 */
package com.ll.zyy.subassembly_lib.data.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BgTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void roundedDiagonalGradientFromStartToEnd() {
        Context context = RuntimeEnvironment.getApplication();
        Bg bg = new Bg(0xFFFF0000, 0xFF0000FF);
        GradientDrawable drawable = (GradientDrawable) bg.getDrawable(context);
        assertEquals(GradientDrawable.RECTANGLE, drawable.getShape());
        assertEquals(36f, drawable.getCornerRadius(), 0.01f);
        assertEquals(GradientDrawable.Orientation.TL_BR, drawable.getOrientation());
        assertArrayEquals(new int[]{0xFFFF0000, 0xFF0000FF}, drawable.getColors());
        // A second call must return a different object, so a caller that changes one drawable
        // leaves the others untouched.
        assertNotSame(drawable, bg.getDrawable(context));
    }
}
