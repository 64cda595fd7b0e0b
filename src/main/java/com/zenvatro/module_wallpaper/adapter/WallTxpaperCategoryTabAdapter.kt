/*
 * Feeds MagicIndicator's common navigator one SimplePagerTitleView per category string, dark gray
 * normally and in the accent colour when selected. A tap calls onPageSelected on the indicator
 * directly, so the highlight moves without a pager driving it. The index is then passed to the
 * optional listener as both position and value.
 */
package com.zenvatro.module_wallpaper.adapter

import android.content.Context
import android.graphics.Color
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Category titles of the magic indicator; a tap selects the title and hands its index to the
 * listener.
 */
class WallTxpaperCategoryTabAdapter(private val magicIndicator: MagicIndicator, private val categoryList: List<String?>) :
    CommonNavigatorAdapter() {

    /**
     * Null until set; taps then only move the indicator's selection.
     */
    private var onListClickListener: OnListClickListener<Int>? = null

    fun setOnListClickListener(listener: OnListClickListener<Int>) {
        onListClickListener = listener
    }

    /**
     * One title per entry, so nulls in categoryList still get a tab.
     */
    override fun getCount(): Int = categoryList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.text = categoryList[index]
        titleView.textSize = 13f
        titleView.normalColor = Color.DKGRAY
        titleView.selectedColor = Color.parseColor("#FF7158")
        titleView.setOnClickListener {
            // The indicator is updated before the listener runs, so the listener sees the new
            // selection already shown.
            magicIndicator.onPageSelected(index)
            onListClickListener?.itemClick(index, index)
        }
        return titleView
    }
}
