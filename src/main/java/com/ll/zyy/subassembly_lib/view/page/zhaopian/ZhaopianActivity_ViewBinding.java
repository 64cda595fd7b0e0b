/*
 * Looks up ZhaopianActivity's eleven views under a root view, stores them in its fields and sends
 * clicks on eleven controls to its onViewClicked. Every lookup is required, so a missing id or a
 * wrong view class throws in the constructor. unbind nulls the fields, detaches each listener and
 * throws on a repeat call.
 */
package com.ll.zyy.subassembly_lib.view.page.zhaopian;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zyy.subassembly_lib.R;

/**
 * Binds ZhaopianActivity's fields and click handlers. Every id here must exist in activity_zhaopian.
 */
public class ZhaopianActivity_ViewBinding implements Unbinder {
    /**
     * The ids of the @OnClick list on onViewClicked.
     */
    private static final int[] CLICK_IDS = {R.id.iv_back, R.id.tv_more_image, R.id.tv_xiangce, R.id.iv_color_default,
            R.id.tv_commit, R.id.rbTransparent, R.id.rbNoTransparent, R.id.bz_tv_text_commit, R.id.bz_rb_lt, R.id.bz_rb_lb,
            R.id.bz_rb_center};

    /**
     * Null only after unbind, which is how a repeated unbind is caught.
     */
    private ZhaopianActivity target;
    /**
     * Slot i holds the view for CLICK_IDS[i], kept so unbind can remove its listener.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public ZhaopianActivity_ViewBinding(ZhaopianActivity target) {
        // The decor view is the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhaopianActivity_ViewBinding(final ZhaopianActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.rvFont = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rvFont'", RecyclerView.class);
        target.rbTransparent = Utils.findRequiredViewAsType(source, R.id.rbTransparent, "field 'rbTransparent'", RadioButton.class);
        target.rbNoTransparent = Utils.findRequiredViewAsType(source, R.id.rbNoTransparent, "field 'rbNoTransparent'", RadioButton.class);
        target.etText = Utils.findRequiredViewAsType(source, R.id.bz_et_text, "field 'etText'", EditText.class);
        // The three position buttons and the two transparency buttons are bound both as fields
        // and, through CLICK_IDS, as click sources.
        target.rbLt = Utils.findRequiredViewAsType(source, R.id.bz_rb_lt, "field 'rbLt'", RadioButton.class);
        target.rbLb = Utils.findRequiredViewAsType(source, R.id.bz_rb_lb, "field 'rbLb'", RadioButton.class);
        target.rbCenter = Utils.findRequiredViewAsType(source, R.id.bz_rb_center, "field 'rbCenter'", RadioButton.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.bz_iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.bz_tv_text, "field 'tvText'", TextView.class);

        // All listeners forward to one method that branches on the view id. The debouncing
        // listener drops a repeated click that arrives before it re-enables itself.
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
        ZhaopianActivity target = this.target;
        // Without this guard a second call would fail on the array slots that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvColor = null;
        target.rvFont = null;
        target.rbTransparent = null;
        target.rbNoTransparent = null;
        target.etText = null;
        target.rbLt = null;
        target.rbLb = null;
        target.rbCenter = null;
        target.ivPhoto = null;
        target.tvText = null;

        // Each listener captures the activity, so removing it stops the views from keeping the
        // activity reachable.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
