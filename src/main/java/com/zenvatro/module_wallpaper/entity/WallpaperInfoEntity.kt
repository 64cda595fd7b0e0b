package com.zenvatro.module_wallpaper.entity

import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils

/**
 * One picture of the catalogue: a file on the image server.
 */
data class WallpaperInfoEntity(val file: String) {
    val oss_file: String
        get() = AllWallpaperModuleDataInitUtils.imageServer + file
}
