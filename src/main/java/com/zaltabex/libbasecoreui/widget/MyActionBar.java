/*
 * Horizontal bar built in code from three text views: back, a title that takes the leftover width,
 * and a right button. Its only constructor takes attributes, so it is inflated from layout XML,
 * and pages call setTitle after looking it up.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;

/**
 * Title bar: back (finishes the activity), centred title, and a right download button that shows
 * once setRightIconClick gives it a listener.
 */
public class MyActionBar extends LinearLayout {

    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;

    public MyActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // The 48dp floor keeps the bar at touch height even with an empty title.
        setMinimumHeight(dp(48));
        tvBack = button("返回");
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvRight = button("下载");
        // INVISIBLE, not GONE, so the hidden button still takes its width and the title stays
        // centred between two equal-width buttons.
        tvRight.setVisibility(INVISIBLE);
        addView(tvBack);
        // Width 0 with weight 1 hands the title all the space left between the two buttons.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvRight);
        tvBack.setOnClickListener(v -> {
            // Only an Activity context can be finished; under any other context, the back tap does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#3F51B5"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setPadding(dp(14), dp(12), dp(14), dp(12));
        return tv;
    }

    private int dp(int dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: at density 2.75, dp(14)
        // is 38.5 + 0.5 = 39.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows the download button; the listener gets the tapped view's id (callers ignore it).
     */
    public void setRightIconClick(OnBaseClick<Integer> click) {
        tvRight.setVisibility(VISIBLE);
        // tvRight is never given an id, so the value passed is always View.NO_ID, which is -1.
        tvRight.setOnClickListener(v -> click.onClick(v.getId()));
    }
}
