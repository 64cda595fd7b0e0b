package com.zaltabex.libbasecoreui.listener;

/**
 * Tap on a view that hands back one value.
 */
public interface OnBaseClick<T> {
    void onClick(T t);
}
