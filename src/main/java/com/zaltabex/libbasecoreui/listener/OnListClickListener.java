package com.zaltabex.libbasecoreui.listener;

/**
 * Tap on a list item: its position and the item itself.
 */
public interface OnListClickListener<T> {
    void itemClick(int position, T data);
}
