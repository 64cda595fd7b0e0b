package com.ll.zyy.subassembly_lib.init

import android.content.Context
import com.ll.zyy.subassembly_lib.util.FileUtil
import java.io.File

object MoveFile {
    fun move(context: Context) {
        // Mirrors the asset path copied below.
        var picsPath: String = context.filesDir.absolutePath+"/myljb/pics"
        var file: File = File(picsPath)
        // Copy the bundled pictures out of assets when they are not yet in internal storage
        if(!file.exists() || !file.isDirectory()) {
            var parent: File = File(context.filesDir, "myljb")
            // Ensures myljb exists before copying; the ignored result is false when it already
            // exists.
            parent.mkdirs()
            FileUtil.copyFile2DirFromAssets(context, "myljb/pics", parent)
        }
    }
}
