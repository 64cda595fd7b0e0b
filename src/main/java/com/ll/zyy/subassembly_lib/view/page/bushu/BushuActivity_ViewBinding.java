/*
 * Looks up BushuActivity's views under a root view, stores them in the activity's fields and sends
 * clicks on eight controls to its onViewClicked. The constructor must run after the activity's
 * layout is set, because every lookup is required and a missing id or a wrong view type throws at
 * once. unbind reverses the binding: it nulls the activity fields and removes the listeners, and a
 * second unbind throws, so each instance is bound and unbound once.
 */
package com.ll.zyy.subassembly_lib.view.page.bushu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zyy.subassembly_lib.R;

/**
 * Binds BushuActivity's fields and click handlers. Every id here must exist in activity_bushu.
 */
public class BushuActivity_ViewBinding implements Unbinder {
    /**
     * The ids of the @OnClick list on onViewClicked.
     */
    private static final int[] CLICK_IDS = {R.id.iv_back, R.id.tv_more_image, R.id.tv_xiangce, R.id.iv_color_default,
            R.id.tv_commit, R.id.rbTransparent, R.id.rbNoTransparent, R.id.bz_tv_dest_commit};

    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind knows the bindings
     * were already cleared.
     */
    private BushuActivity target;
    /**
     * Parallel to CLICK_IDS: slot i holds the view found for CLICK_IDS[i], kept only so unbind can
     * detach its listener.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public BushuActivity_ViewBinding(BushuActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BushuActivity_ViewBinding(final BushuActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view found is not of the given class; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.rvFont = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rvFont'", RecyclerView.class);
        target.rbTransparent = Utils.findRequiredViewAsType(source, R.id.rbTransparent, "field 'rbTransparent'", RadioButton.class);
        target.rbNoTransparent = Utils.findRequiredViewAsType(source, R.id.rbNoTransparent, "field 'rbNoTransparent'", RadioButton.class);
        target.etDestCount = Utils.findRequiredViewAsType(source, R.id.bz_et_dest_count, "field 'etDestCount'", EditText.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_count_unit, "field 'tvCountUnit'", TextView.class);
        target.tvDestCount = Utils.findRequiredViewAsType(source, R.id.tv_dest_count, "field 'tvDestCount'", TextView.class);
        target.tcTime = Utils.findRequiredViewAsType(source, R.id.tc_time, "field 'tcTime'", TextClock.class);
        target.tcWeek = Utils.findRequiredViewAsType(source, R.id.tc_week, "field 'tcWeek'", TextClock.class);

        // Adds one listener per id, and all of them forward to the same method, which tells the
        // controls apart by the clicked view's id. The debouncing listener drops a repeated click
        // that arrives before it re-enables itself.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onViewClicked(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        BushuActivity target = this.target;
        // Guards against a second unbind; without it the loop below would hit the array slots that
        // were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected even if the activity object lives on.
        target.tvTitle = null;
        target.rvBg = null;
        target.rvColor = null;
        target.rvFont = null;
        target.rbTransparent = null;
        target.rbNoTransparent = null;
        target.etDestCount = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvCountUnit = null;
        target.tvDestCount = null;
        target.tcTime = null;
        target.tcWeek = null;

        // Removing the listener matters because each one holds the activity through the captured
        // target.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
