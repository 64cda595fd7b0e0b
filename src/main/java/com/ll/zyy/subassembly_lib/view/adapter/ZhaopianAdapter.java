/*
 * Hands a fixed list of ready-made views to a ViewPager, one page per view. No view is created
 * here. instantiateItem detaches a view from any former parent before adding it, since a view can
 * have only one parent, and the view itself is the page key that isViewFromObject compares.
 */
package com.ll.zyy.subassembly_lib.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over the given views, one view a page; callers give the page titles.
 */
public class ZhaopianAdapter extends PagerAdapter {

    /**
     * Kept by reference, so getCount follows the caller's list; a change needs
     * notifyDataSetChanged to reach the pager.
     */
    private final List<? extends View> views;

    public ZhaopianAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
