/*
 * Binds CunchuActivity's views by id and wires its click handler. The constructor looks up six
 * fields, each cast to its declared type, and seven clickable views. Each of those views gets a
 * DebouncingOnClickListener that forwards the click to onViewClicked, which tells them apart by
 * view id. unbind reverses all of this and may run only once. The ids here use R while the
 * activity's annotations use R2, so both must name the same views.
 */
package com.ll.zyy.subassembly_lib.view.page.cunchu;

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

public class CunchuActivity_ViewBinding implements Unbinder {
    private CunchuActivity target;

    private View viewIvBack;
    private View viewTvMoreImage;
    private View viewTvXiangce;
    private View viewIvColorDefault;
    private View viewTvCommit;
    private View viewRbTransparent;
    private View viewRbNoTransparent;

    @UiThread
    public CunchuActivity_ViewBinding(CunchuActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CunchuActivity_ViewBinding(final CunchuActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails at once with an exception naming the field
        // described in the string.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tlSize = Utils.findRequiredViewAsType(source, R.id.tl_size, "field 'tlSize'", TabLayout.class);
        target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvFont = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rvFont'", RecyclerView.class);

        // Each listener holds the final target, so the activity stays reachable from these views
        // until unbind detaches them. The debouncing listener drops a repeat click that arrives
        // before the previous one has been released, so a double tap acts once.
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
        CunchuActivity target = this.target;
        // A second call throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.tlSize = null;
        target.rvBg = null;
        target.rvColor = null;
        target.tvTitle = null;
        target.rvFont = null;

        // Listeners are removed before the view fields are dropped, which releases the references
        // the anonymous listeners hold on the activity.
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
