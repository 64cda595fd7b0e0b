/*
 * Binds DaoshuActivity's layout views to its fields and sends clicks from nine views to its single
 * onViewClicked handler, using ButterKnife's runtime helpers. The constructor looks up each id in
 * a source view and fails if a required one is absent. It keeps the clickable views in fields so
 * that unbind can later detach their listeners. unbind nulls the target's view fields and every
 * listener, and may run only once per binding; a second call throws.
 */
package com.ll.zyy.subassembly_lib.view.page.daoshu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ll.zyy.subassembly_lib.R;

public class DaoshuActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    private DaoshuActivity target;

    /**
     * Each View field below keeps a clickable view so that unbind can remove the listener set on
     * it; tvTime is also written to the target as a TextView.
     */
    private View tvTimeView;

    private View ivBackView;

    private View tvNameCommitView;

    private View tvMoreImageView;

    private View tvXiangceView;

    private View ivColorDefaultView;

    private View tvCommitView;

    private View rbTransparentView;

    private View rbNoTransparentView;

    public DaoshuActivity_ViewBinding(DaoshuActivity target) {
        // Binding against the window's decor view lets ids anywhere in the activity's content be
        // found, so the activity must already have its content set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DaoshuActivity_ViewBinding(final DaoshuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class; the
        // quoted text names the field in that error.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tlSize = Utils.findRequiredViewAsType(source, R.id.tl_size, "field 'tlSize'", TabLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvTime is both a field and a click source, so the view is found once untyped, then cast
        // for the field and given a listener.
        tvTimeView = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(tvTimeView, R.id.tv_time, "field 'tvTime'", TextView.class);
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. Every
        // bound click, whatever the view, goes to target.onViewClicked, which must tell them apart
        // by id.
        tvTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.rvFont = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rvFont'", RecyclerView.class);
        // Views from here on are bound for clicks only; the activity has no field for them.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvNameCommitView = Utils.findRequiredView(source, R.id.tv_name_commit, "method 'onViewClicked'");
        tvNameCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvMoreImageView = Utils.findRequiredView(source, R.id.tv_more_image, "method 'onViewClicked'");
        tvMoreImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvXiangceView = Utils.findRequiredView(source, R.id.tv_xiangce, "method 'onViewClicked'");
        tvXiangceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        ivColorDefaultView = Utils.findRequiredView(source, R.id.iv_color_default, "method 'onViewClicked'");
        ivColorDefaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvCommitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two radio buttons also get plain click listeners, so a tap reaches onViewClicked
        // even when the button is already checked.
        rbTransparentView = Utils.findRequiredView(source, R.id.rbTransparent, "method 'onViewClicked'");
        rbTransparentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        rbNoTransparentView = Utils.findRequiredView(source, R.id.rbNoTransparent, "method 'onViewClicked'");
        rbNoTransparentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DaoshuActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // quietly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the target's view fields lets the views be collected while the activity object
        // lives on.
        target.vp = null;
        target.tlSize = null;
        target.etName = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rvImage = null;
        target.rvColor = null;
        target.rvFont = null;

        // Removing each listener drops the anonymous class's reference to the activity before the
        // view field itself is cleared.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvNameCommitView.setOnClickListener(null);
        tvNameCommitView = null;
        tvMoreImageView.setOnClickListener(null);
        tvMoreImageView = null;
        tvXiangceView.setOnClickListener(null);
        tvXiangceView = null;
        ivColorDefaultView.setOnClickListener(null);
        ivColorDefaultView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        rbTransparentView.setOnClickListener(null);
        rbTransparentView = null;
        rbNoTransparentView.setOnClickListener(null);
        rbNoTransparentView = null;

    }
}
