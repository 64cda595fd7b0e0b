/*
 * Modal message dialog with two text buttons. The constructor fills the message from its argument
 * and wires both buttons to dismiss, and the two setters replace those defaults.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.module_host.R;

/**
 * A message with 取消 and 确定; each button runs its listener, the caller decides when to dismiss.
 */
public class CommonTipsDialog extends Dialog {
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CommonTipsDialog(@NonNull Context context, String message) {
        super(context);
        // Must come before setContentView, because a window feature can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_common_tips);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame behind it.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) findViewById(R.id.base_tv_tips_message)).setText(message);
        tvCancel = findViewById(R.id.base_tv_tips_cancel);
        tvConfirm = findViewById(R.id.base_tv_tips_confirm);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    /**
     * Replaces the default dismiss, so a listener that should also close the dialog has to call
     * dismiss itself.
     */
    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        // Same replacement as the cancel side: after this call the confirm tap no longer dismisses
        // on its own.
        tvConfirm.setOnClickListener(listener);
    }
}
