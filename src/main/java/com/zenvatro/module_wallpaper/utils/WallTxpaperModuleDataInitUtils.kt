package com.zenvatro.module_wallpaper.utils

import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity

/**
 * The 头像 tab's categories, in the order of WallpaperTxFragment's chips.
 */
object WallTxpaperModuleDataInitUtils {

    val wallpaperCategoryMap: LinkedHashMap<String, List<WallpaperInfoEntity>> by lazy {
        AllWallpaperModuleDataInitUtils.readSection("avatar")
    }

    val categoryList: MutableList<String?>
        get() = ArrayList<String?>(wallpaperCategoryMap.keys)
}
