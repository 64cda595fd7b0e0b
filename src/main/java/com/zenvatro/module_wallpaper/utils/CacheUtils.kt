package com.zenvatro.module_wallpaper.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

object CacheUtils {

    /** The app's picture cache folder, created if missing; ends with "/". */
    fun getImgCachePath(): String {
        val dir = File(Utils.getApp().cacheDir, "img")
        dir.mkdirs()
        return dir.absolutePath + "/"
    }

    /**
     * Moves file into the public Pictures folder under the same name and has the media scanner
     * index it. Returns the new file.
     */
    fun moveJpgToPublic(context: Context, file: File): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val target = File(dir, file.name)
        if (!file.renameTo(target)) {
            file.copyTo(target, true)
            file.delete()
        }
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(target.absolutePath), arrayOf("image/jpeg"), null)
        return target
    }
}
