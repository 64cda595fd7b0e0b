/*
 * Decodes an image file to fit inside a reqWidth x reqHeight box in two passes. A bounds-only
 * decode picks a power-of-two sample size, then the sampled bitmap is scaled down by the smaller
 * of the width and height ratios.
 */
package com.ll.zyy.subassembly_lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * Decodes the file no larger than reqWidth x reqHeight, keeping its aspect ratio. Returns null
     * when the file cannot be decoded.
     */
    public static Bitmap decodeBitmapFromFilePath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that cannot be read as an image yields no positive size, so the method returns
        // before the real decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles the sample size while half the current result still covers the box. For example,
        // 4000x3000 into 300x300 gives 2, 4, then 8, stopping because 4000/16=250 is under 300;
        // that decodes to about 500x375.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // In the example, min(300/500, 300/375) = 0.6, so the bitmap becomes 300x225; the max(1,
        // ...) below keeps tiny results at one pixel or more.
        float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
        if (scale < 1) {
            int width = Math.max(1, (int) (bitmap.getWidth() * scale));
            int height = Math.max(1, (int) (bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            // createScaledBitmap may return the same object when the size does not change, and
            // recycling it then would break the returned bitmap.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }
}
