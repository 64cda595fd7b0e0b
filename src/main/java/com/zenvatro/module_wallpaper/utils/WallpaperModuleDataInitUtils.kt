package com.zenvatro.module_wallpaper.utils

import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity

/**
 * The 壁纸 tab's categories; the first, 最热壁纸, is free.
 */
object WallpaperModuleDataInitUtils {

    val wallpaperCategoryMap: LinkedHashMap<String, List<WallpaperInfoEntity>> by lazy {
        AllWallpaperModuleDataInitUtils.readSection("wallpaper")
    }
}
