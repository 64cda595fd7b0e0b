/*
 * Shows the 壁纸 tab's categories as one vertical list, one WallpaperDataAdapter row per category
 * name, and hides the indicator views the shared category layout carries. The view model and
 * binding come from the two create methods, initView fills that binding, and initData adds
 * nothing.
 */
package com.zenvatro.module_wallpaper.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zenvatro.module_wallpaper.adapter.WallpaperDataAdapter
import com.zenvatro.module_wallpaper.databinding.FragmentWallpaperCategoryBinding
import com.zenvatro.module_wallpaper.model.WallpaperModel
import com.zenvatro.module_wallpaper.utils.WallpaperModuleDataInitUtils

/**
 * Wallpaper category page: one WallpaperDataAdapter row per category, without chips or tabs.
 */
class WallpaperFragment : BaseViewModelFragment2<WallpaperModel, FragmentWallpaperCategoryBinding>() {

    override fun createViewModel(): WallpaperModel {
        return WallpaperModel()
    }

    override fun createViewBinding(): FragmentWallpaperCategoryBinding {
        return FragmentWallpaperCategoryBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.textView.text = "壁纸"
        binding.magicIndicator.visibility = View.GONE
        binding.indicatorList.visibility = View.GONE
        // With no attached activity, neither layout manager nor adapter is set, so the list stays
        // empty.
        activity?.let {
            binding.rvWallpaperView.layoutManager = LinearLayoutManager(it)
            // The keys come out in the LinkedHashMap's insertion order, which follows the
            // "wallpaper" section of the raw catalogue; the first access reads and parses that
            // resource through the lazy map.
            binding.rvWallpaperView.adapter =
                WallpaperDataAdapter(it, it, ArrayList<String?>(WallpaperModuleDataInitUtils.wallpaperCategoryMap.keys))
        }
    }

    override fun initData() {
    }
}
