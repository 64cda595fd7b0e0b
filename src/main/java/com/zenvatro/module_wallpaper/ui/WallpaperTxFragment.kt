/*
 * Builds the avatar tab screen: a category list in rvWallpaperView with two ways to jump inside
 * it, a horizontal strip of label chips backed by data and a MagicIndicator tab bar over
 * WallTxpaperModuleDataInitUtils.categoryList. initView needs initData to fill data first, because
 * WallAdapter is built around that list. initTab runs last, once the binding is ready. Tapping a
 * chip or a tab passes its index straight to smoothScrollToPosition.
 */
package com.zenvatro.module_wallpaper.ui

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zenvatro.module_wallpaper.adapter.WallAdapter
import com.zenvatro.module_wallpaper.adapter.WallTxpaperCategoryTabAdapter
import com.zenvatro.module_wallpaper.databinding.FragmentWallpaperCategoryBinding
import com.zenvatro.module_wallpaper.entity.WallBean
import com.zenvatro.module_wallpaper.extension.initWallTxpaperCategoryAdapter
import com.zenvatro.module_wallpaper.model.WallpaperModel
import com.zenvatro.module_wallpaper.utils.WallTxpaperModuleDataInitUtils

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class WallpaperTxFragment : BaseViewModelFragment2<WallpaperModel, FragmentWallpaperCategoryBinding>() {

    /**
     * Chip labels for the strip; only the first entry gets 1 as its second value, all others 0.
     */
    private val data: ArrayList<WallBean> = ArrayList<WallBean>()

    override fun createViewModel(): WallpaperModel {
        return WallpaperModel()
    }

    override fun createViewBinding(): FragmentWallpaperCategoryBinding {
        return FragmentWallpaperCategoryBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {

        initData()

        activity?.let {
            binding.textView.text = "头像"
            // Items in the main list get a click listener that ignores taps; this setup is skipped
            // when the fragment has no activity.
            binding.rvWallpaperView.initWallTxpaperCategoryAdapter(it, OnListClickListener { _, _ -> })
        }
        val layoutManager = LinearLayoutManager(getActivity())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Assigned only here, so touching adapter before initView throws
        // UninitializedPropertyAccessException.
        adapter = WallAdapter(getActivity(), data)

        binding.indicatorList.layoutManager = layoutManager
        binding.indicatorList.adapter = adapter
        adapter.setonItemClickListener(object : WallAdapter.onItemClickListener {
            override fun onItemClick(position: Int) {
                // The chip index is used as the list position, so chip order must match the item
                // order in rvWallpaperView.
                binding.rvWallpaperView.smoothScrollToPosition(position)
            }
        })

        initTab()

    }

    override fun initData() {
        // Clearing first keeps the list at six entries however often initData runs.
        data.clear()
        data.add(WallBean("哆啦A梦", 1))
        data.add(WallBean("三丽鸥", 0))
        data.add(WallBean("动漫系列", 0))
        data.add(WallBean("女生系列", 0))
        data.add(WallBean("男生系列", 0))
        data.add(WallBean("风景系列", 0))
    }

    private lateinit var adapter: WallAdapter


    fun initTab(){

        // Tabs come from categoryList; a tab's index, like a chip's, is used directly as the list
        // position.
        val tabAdapter = WallTxpaperCategoryTabAdapter(binding.magicIndicator, WallTxpaperModuleDataInitUtils.categoryList)

        tabAdapter.setOnListClickListener(object :OnListClickListener<Int>{
            override fun itemClick(position: Int, data: Int?) {
                println("home========$position")
                binding.rvWallpaperView.smoothScrollToPosition(position)
            }
        })
        val commonNavigator = CommonNavigator(context)

        commonNavigator.adapter = tabAdapter

        commonNavigator.leftPadding = ConvertUtils.dp2px(9F)
        commonNavigator.rightPadding = ConvertUtils.dp2px(9F)
        // Adjust mode spreads the tabs across the bar width inside the 9 dp side padding instead
        // of letting them scroll.
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.setNavigator(commonNavigator)

    }

    override fun onResume() {
        super.onResume()
    }
}
