/*
 * Base RecyclerView adapter for a single row kind over a list that may hold nulls, leaving row
 * creation and filling to subclasses. onCreateViewHolder asks getViewBinding for a binding and
 * wraps it in BindingHolder. onBindViewHolder passes that binding and the item to bindView. A null
 * entry still takes a row but bindView is skipped, so that row keeps whatever its recycled binding
 * last showed.
 */
package com.zenvatro.module_wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.listener.OnListClickListener

/**
 * A list of one row kind: subclasses make the row's binding and fill it. Null items are not bound.
 */
abstract class BaseSingleRVAdapter<T, VB : ViewBinding>(val context: Context, private val list: MutableList<T?>) :
    RecyclerView.Adapter<BaseSingleRVAdapter.BindingHolder<VB>>() {

    /**
     * Only stored here; this class never calls it.
     */
    var onListClickListener: OnListClickListener<T>? = null

    /**
     * getItemViewType is not overridden here, so viewType is RecyclerView's default unless a
     * subclass overrides it.
     */
    abstract fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(binding: VB, entity: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> {
        return BindingHolder(getViewBinding(viewType, LayoutInflater.from(context), parent))
    }

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        list[position]?.let { bindView(holder.binding, it, position) }
    }

    /**
     * Null entries are counted, so they occupy rows.
     */
    override fun getItemCount(): Int = list.size

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
