/*
 * Supplies ViewPager2 with full-size pages. Each page is an ImageView created in code that
 * center-crops one WallpaperInfoEntity's picture, which Glide loads from its oss_file address. A
 * light gray placeholder fills the page until the image arrives.
 */
package com.zenvatro.module_wallpaper.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity

/**
 * ViewPager2 pages: one whole picture each.
 */
class WallpaperViewPagerAdapter(private val activity: Activity, private val list: List<WallpaperInfoEntity>) :
    RecyclerView.Adapter<WallpaperViewPagerAdapter.PageHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val imageView = ImageView(activity)
        // ViewPager2 requires every page to fill it in both directions and throws otherwise, hence
        // MATCH_PARENT for width and height.
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return PageHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Glide is bound to the activity, so loads follow its lifecycle, and loading into a
        // recycled view replaces that view's earlier request.
        Glide.with(activity).load(list[position].oss_file)
            .placeholder(ColorDrawable(Color.LTGRAY))
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = list.size

    class PageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
