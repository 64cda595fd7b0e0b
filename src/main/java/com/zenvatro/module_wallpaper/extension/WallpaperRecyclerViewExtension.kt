/*
 * Extension functions that give a RecyclerView its layout manager and adapter for the wallpaper
 * screens. One builds a vertical list of avatar categories backed by WallTxpaperDataAdapter. Two
 * others build sideways thumbnail rows or four-column thumbnail grids backed by the private
 * ThumbnailAdapter. ThumbnailAdapter reverses its list once when built and reports taps with the
 * position in that reversed order. That position matches what WallpaperDownloadActivity looks up
 * after reversing the same category list.
 */
package com.zenvatro.module_wallpaper.extension

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zenvatro.module_wallpaper.adapter.WallTxpaperDataAdapter
import com.zenvatro.module_wallpaper.entity.WallpaperInfoEntity
import com.zenvatro.module_wallpaper.utils.WallTxpaperModuleDataInitUtils

/** The 头像 tab's category rows. */
fun RecyclerView.initWallTxpaperCategoryAdapter(activity: Activity, listener: OnListClickListener<String>) {
    layoutManager = LinearLayoutManager(activity)
    // The listener is set inside apply, so the adapter is already wired up when it is attached.
    adapter = WallTxpaperDataAdapter(activity, activity, WallTxpaperModuleDataInitUtils.categoryList).apply {
        onListClickListener = listener
    }
}

/** A wallpaper category's thumbnails in one sideways row. */
fun RecyclerView.initWallpaperListAdapter(list: List<WallpaperInfoEntity>, listener: OnListClickListener<WallpaperInfoEntity>) {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    // Portrait thumbnails 90 dp wide and 160 dp high.
    adapter = ThumbnailAdapter(list, 90, 160, listener)
}

/** An avatar category's thumbnails, four to a line. */
fun RecyclerView.initWallTxpaperListAdapter(list: List<WallpaperInfoEntity>, listener: OnListClickListener<WallpaperInfoEntity>) {
    layoutManager = GridLayoutManager(context, 4)
    // The grid is kept out of nested scrolling with any scrolling parent.
    isNestedScrollingEnabled = false
    // Square 72 by 72 dp thumbnails.
    adapter = ThumbnailAdapter(list, 72, 72, listener)
}

/**
 * Shows the list newest (last) first, as the setting and download screens page it, so a tap's
 * position is the one those screens open at.
 */
private class ThumbnailAdapter(
    list: List<WallpaperInfoEntity>,
    private val widthDp: Int,
    private val heightDp: Int,
    private val listener: OnListClickListener<WallpaperInfoEntity>
) : RecyclerView.Adapter<ThumbnailAdapter.Holder>() {

    /**
     * reversed() makes a new list, so later changes to the passed list are not shown. For [a, b,
     * c] the rows are c, b, a, and tapping the first row reports position 0 with c.
     */
    private val shown = list.reversed()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val density = parent.resources.displayMetrics.density
        val imageView = ImageView(parent.context)
        // At density 3.0 a 90 by 160 dp thumbnail becomes 270 by 480 px, with 12 px margins.
        val params = ViewGroup.MarginLayoutParams((widthDp * density).toInt(), (heightDp * density).toInt())
        params.setMargins((4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt())
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(imageView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = shown[position]
        Glide.with(holder.imageView).load(info.oss_file)
            .placeholder(ColorDrawable(Color.LTGRAY))
            .into(holder.imageView)
        // position and info are captured at bind; since shown never changes, they stay consistent
        // with each other.
        holder.imageView.setOnClickListener { listener.itemClick(position, info) }
    }

    override fun getItemCount(): Int = shown.size

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
