/*
 * An empty ViewModel; WallpaperDownloadActivity creates one for its base class.
 */
package com.zenvatro.module_wallpaper.model

import androidx.lifecycle.ViewModel

class WallpaperModel : ViewModel()
