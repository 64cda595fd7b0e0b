package com.zenvatro.module_wallpaper.entity

/**
 * One category chip; select is 1 for the highlighted chip.
 */
data class WallBean(val name: String, var select: Int)
