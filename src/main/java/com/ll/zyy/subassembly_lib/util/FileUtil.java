/*
 * Copies a tree from the app's assets into a directory on disk by recursion. A path that
 * AssetManager lists with children becomes a directory, and any other path is streamed across as a
 * file in 8 KB chunks. An IOException is printed and ends the copy at that point, so files written
 * earlier stay in place.
 */
package com.ll.zyy.subassembly_lib.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Copies the assets folder (or file) at assetsPath, with everything under it, into dir:
     * "myljb/pics" ends up as dir/pics.
     */
    public static void copyFile2DirFromAssets(Context context, String assetsPath, File dir) {
        // Only the last path segment names the target, e.g. "myljb/pics" gives "pics". With no
        // slash, lastIndexOf returns -1, so the whole path is used.
        String name = assetsPath.substring(assetsPath.lastIndexOf('/') + 1);
        try {
            copy(context.getAssets(), assetsPath, new File(dir, name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(AssetManager assets, String assetsPath, File target) throws IOException {
        String[] children = assets.list(assetsPath);
        if (children != null && children.length > 0) {
            // mkdirs also creates any missing parents of dir, so the destination need not exist
            // yet.
            target.mkdirs();
            for (String child : children) {
                copy(assets, assetsPath + "/" + child, new File(target, child));
            }
            return;
        }
        InputStream in = assets.open(assetsPath);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
