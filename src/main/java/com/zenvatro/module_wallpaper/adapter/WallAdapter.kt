/*
 * Shows category names as rounded text chips built in code, drawn in white on the accent colour
 * when selected and dark gray on light gray otherwise. Selection lives in the WallBean items
 * themselves. A tap sets select to 1 on the tapped bean and 0 on every other one, redraws all
 * rows, then reports the position to the optional listener. Because the state is kept in the
 * passed list, whoever owns data sees the new selection too.
 */
package com.zenvatro.module_wallpaper.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvatro.module_wallpaper.entity.WallBean

/**
 * Category chips; a tap highlights the chip (select = 1) and tells the listener its position.
 */
class WallAdapter(private val context: Context?, private val data: ArrayList<WallBean>) :
    RecyclerView.Adapter<WallAdapter.ChipHolder>() {

    /**
     * Called with the tapped position after the selection flags have already been rewritten.
     */
    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Null until set; taps then only move the highlight.
     */
    private var listener: onItemClickListener? = null

    fun setonItemClickListener(listener: onItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val chip = TextView(parent.context)
        // Sizes are given in dp and multiplied by density: at density 2.0 the 6 dp margins become
        // 12 px and the 14 dp side padding becomes 28 px.
        val density = parent.resources.displayMetrics.density
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins((6 * density).toInt(), (6 * density).toInt(), (6 * density).toInt(), (6 * density).toInt())
        chip.layoutParams = params
        chip.setPadding((14 * density).toInt(), (6 * density).toInt(), (14 * density).toInt(), (6 * density).toInt())
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return ChipHolder(chip)
    }

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val bean = data[position]
        // Any select value other than 1 is drawn as unselected.
        val selected = bean.select == 1
        holder.chip.text = bean.name
        holder.chip.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
        // A new drawable per bind, so recoloring one chip never changes another chip's background.
        holder.chip.background = GradientDrawable().apply {
            cornerRadius = 40f
            setColor(if (selected) Color.parseColor("#FF7158") else Color.parseColor("#EEEEEE"))
        }
        holder.chip.setOnClickListener {
            // The position is read at tap time instead of being captured at bind, so it stays
            // correct after items move; NO_POSITION during a layout change is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // After this loop exactly one bean has select 1, the tapped one.
            data.forEachIndexed { i, b -> b.select = if (i == index) 1 else 0 }
            // A full refresh is needed because the previously highlighted chip must be redrawn as
            // unselected too.
            notifyDataSetChanged()
            listener?.onItemClick(index)
        }
    }

    override fun getItemCount(): Int = data.size

    class ChipHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)
}
