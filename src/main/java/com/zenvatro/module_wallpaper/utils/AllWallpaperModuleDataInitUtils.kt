package com.zenvatro.module_wallpaper.utils

import com.blankj.utilcode.util.Utils
import com.zenvatro.module_wallpaper.R
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity
import org.json.JSONObject

/**
 * Every category of both tabs. The catalogue (res/raw/wp_catalogue) names the files; they are
 * fetched from imageServer, set from R.string.wp_image_server.
 */
object AllWallpaperModuleDataInitUtils {

    var imageServer: String = Utils.getApp().getString(R.string.wp_image_server)

    val wallpaperCategoryMap: LinkedHashMap<String, List<WallpaperInfoEntity>> by lazy {
        LinkedHashMap<String, List<WallpaperInfoEntity>>().apply {
            putAll(WallpaperModuleDataInitUtils.wallpaperCategoryMap)
            putAll(WallTxpaperModuleDataInitUtils.wallpaperCategoryMap)
        }
    }

    /** Categories of one catalogue section ("wallpaper" or "avatar"), in file order. */
    internal fun readSection(section: String): LinkedHashMap<String, List<WallpaperInfoEntity>> {
        val text = Utils.getApp().resources.openRawResource(R.raw.wp_catalogue)
            .bufferedReader().use { it.readText() }
        val categories = JSONObject(text).getJSONArray(section)
        val map = LinkedHashMap<String, List<WallpaperInfoEntity>>()
        for (i in 0 until categories.length()) {
            val category = categories.getJSONObject(i)
            val files = category.getJSONArray("files")
            map[category.getString("name")] = (0 until files.length()).map { WallpaperInfoEntity(files.getString(it)) }
        }
        return map
    }
}
