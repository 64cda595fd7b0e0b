/*
 * Finds ShizhongActivity's six views under a root view, stores them in its fields and routes
 * clicks on seven controls to its onViewClicked. Every lookup is required, so the activity's
 * layout must hold each id with the right view class or the constructor throws. Each clickable
 * view is kept in its own field only so unbind can take its listener off. unbind also nulls the
 * activity fields and throws if it is called a second time. Adding a clickable control means
 * adding a field, a lookup in the constructor and the matching two lines in unbind.
 */
package com.ll.zyy.subassembly_lib.view.page.shizhong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ll.zyy.subassembly_lib.R;

/**
 * Binds ShizhongActivity's fields and routes its clicks to onViewClicked.
 */
public class ShizhongActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind uses null here to detect a repeat call.
     */
    private ShizhongActivity target;

    /**
     * The seven views below carry the click listeners; none of them is handed to the activity.
     */
    private View viewIvBack;
    private View viewTvMoreImage;
    private View viewTvXiangce;
    private View viewIvColorDefault;
    private View viewTvCommit;
    private View viewRbTransparent;
    private View viewRbNoTransparent;

    @UiThread
    public ShizhongActivity_ViewBinding(ShizhongActivity target) {
        // Roots the lookup at the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShizhongActivity_ViewBinding(final ShizhongActivity target, View source) {
        this.target = target;
        // A missing id or a view of another class throws here, with the quoted field name in the
        // message.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tlSize = Utils.findRequiredViewAsType(source, R.id.tl_size, "field 'tlSize'", TabLayout.class);
        target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvFont = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rvFont'", RecyclerView.class);
        // Every listener calls the same onViewClicked, and the activity branches on the clicked
        // view's id. The debouncing listener drops a second click that arrives before it
        // re-enables itself.
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewTvMoreImage = Utils.findRequiredView(source, R.id.tv_more_image, "method 'onViewClicked'");
        viewTvMoreImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewTvXiangce = Utils.findRequiredView(source, R.id.tv_xiangce, "method 'onViewClicked'");
        viewTvXiangce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewIvColorDefault = Utils.findRequiredView(source, R.id.iv_color_default, "method 'onViewClicked'");
        viewIvColorDefault.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewTvCommit = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        viewTvCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both radio buttons report through onViewClicked as plain clicks, not through a
        // checked-change listener.
        viewRbTransparent = Utils.findRequiredView(source, R.id.rbTransparent, "method 'onViewClicked'");
        viewRbTransparent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewRbNoTransparent = Utils.findRequiredView(source, R.id.rbNoTransparent, "method 'onViewClicked'");
        viewRbNoTransparent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
    @Override
    public void unbind() {
        ShizhongActivity target = this.target;
        // Without this guard a second call would dereference the view fields that were already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vp = null;
        target.tlSize = null;
        target.rvBg = null;
        target.rvColor = null;
        target.tvTitle = null;
        target.rvFont = null;

        // Detaching matters because each listener keeps the activity reachable through the
        // captured target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvMoreImage.setOnClickListener(null);
        viewTvMoreImage = null;
        viewTvXiangce.setOnClickListener(null);
        viewTvXiangce = null;
        viewIvColorDefault.setOnClickListener(null);
        viewIvColorDefault = null;
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewRbTransparent.setOnClickListener(null);
        viewRbTransparent = null;
        viewRbNoTransparent.setOnClickListener(null);
        viewRbNoTransparent = null;

    }
}
