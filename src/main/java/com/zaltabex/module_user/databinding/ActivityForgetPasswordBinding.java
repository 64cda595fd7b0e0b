/*
 * Gives typed access to the views of the activity_forget_password layout, so callers need no
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up eleven views by id in a fixed order and stops at the first one it cannot find;
 * otherwise it hands all of them to the private constructor. The object holds only final fields
 * that are set once, and getRoot returns the top-level NestedScrollView.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

/**
 * 忘记密码
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the inflated root to NestedScrollView, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnComplete;

    @NonNull
    public final Button btnSendCode;

    @NonNull
    public final EditText etConfirmInputPassword;

    @NonNull
    public final EditText etInputCode;

    @NonNull
    public final EditText etInputPassword;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final AppCompatImageView ivChangePwdStatus;

    @NonNull
    public final AppCompatImageView ivChangePwdStatus2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found and is non-null.
     */
    private ActivityForgetPasswordBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnComplete,
            @NonNull Button btnSendCode, @NonNull EditText etConfirmInputPassword,
            @NonNull EditText etInputCode, @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
            @NonNull AppCompatImageView ivChangePwdStatus, @NonNull AppCompatImageView ivChangePwdStatus2,
            @NonNull ImageView ivClose, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.btnSendCode = btnSendCode;
        this.etConfirmInputPassword = etConfirmInputPassword;
        this.etInputCode = etInputCode;
        this.etInputPassword = etInputPassword;
        this.etInputPhone = etInputPhone;
        this.ivChangePwdStatus = ivChangePwdStatus;
        this.ivChangePwdStatus2 = ivChangePwdStatus2;
        this.ivClose = ivClose;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. Giving parent still lets the inflater build the root's
        // layout params, and false makes inflate return the layout root rather than parent, which
        // bind needs. When attachToParent is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root that was inflated elsewhere. rootView must be a NestedScrollView, or the
     * cast before construction throws ClassCastException.
     */
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id is reported by its resource name.
        int id;
        missingId: {
            // Setting id before each lookup lets the code after the block report the right name.
            // Breaking out leaves id at the view that was not found, so a missing etInputCode
            // leaves id equal to R.id.etInputCode.
            id = R.id.btnComplete;
            // findViewById takes its type from the variable. A view with this id but an unrelated
            // class therefore fails here with ClassCastException instead of yielding null.
            TextView btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.btnSendCode;
            Button btnSendCode = rootView.findViewById(id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.etConfirmInputPassword;
            EditText etConfirmInputPassword = rootView.findViewById(id);
            if (etConfirmInputPassword == null) {
                break missingId;
            }

            id = R.id.etInputCode;
            EditText etInputCode = rootView.findViewById(id);
            if (etInputCode == null) {
                break missingId;
            }

            id = R.id.etInputPassword;
            EditText etInputPassword = rootView.findViewById(id);
            if (etInputPassword == null) {
                break missingId;
            }

            id = R.id.etInputPhone;
            EditText etInputPhone = rootView.findViewById(id);
            if (etInputPhone == null) {
                break missingId;
            }

            id = R.id.ivChangePwdStatus;
            AppCompatImageView ivChangePwdStatus = rootView.findViewById(id);
            if (ivChangePwdStatus == null) {
                break missingId;
            }

            id = R.id.ivChangePwdStatus2;
            AppCompatImageView ivChangePwdStatus2 = rootView.findViewById(id);
            if (ivChangePwdStatus2 == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast is the last check, and it
            // applies to the root alone.
            return new ActivityForgetPasswordBinding((NestedScrollView) rootView, btnComplete,
                    btnSendCode, etConfirmInputPassword, etInputCode, etInputPassword, etInputPhone,
                    ivChangePwdStatus, ivChangePwdStatus2, ivClose, tvSubTitle, tvTitle);
        }
        // getResourceName returns the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/etInputCode".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
