/*
 * Gives typed access to the ten views of the activity_register layout. Inflating through either
 * inflate overload leads to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind fetches each view by id in a set sequence, throws on the first absent one, and
 * otherwise constructs the binding. No state is shared between instances; each holds its own final
 * references and returns its NestedScrollView from getRoot.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 注册
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Must be a NestedScrollView, because bind casts the root to that type just before
     * construction.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final EditText etConfirmInputPassword;

    @NonNull
    public final EditText etConfirmInputPhone;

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
     * Five of these parameters are EditText and two are AppCompatImageView. The positional call in
     * bind is what keeps, for example, etInputPhone and etConfirmInputPhone from trading places.
     */
    private ActivityRegisterBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnRegister,
            @NonNull EditText etConfirmInputPassword, @NonNull EditText etConfirmInputPhone,
            @NonNull EditText etInputPassword, @NonNull EditText etInputPhone,
            @NonNull AppCompatImageView ivChangePwdStatus, @NonNull AppCompatImageView ivChangePwdStatus2,
            @NonNull ImageView ivClose, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etConfirmInputPassword = etConfirmInputPassword;
        this.etConfirmInputPhone = etConfirmInputPhone;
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false gives the root its layout params while
        // still returning the root itself for bind. Attaching then happens through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id is reported by its resource name.
        int id;
        // A break from any check below jumps past the return to the code after the block, where id
        // still holds the failed lookup.
        missingId: {
            // Lookups run in this sequence, so when several views are absent only the earliest is
            // reported. If both etInputPhone and tvTitle were absent, the exception would name
            // etInputPhone.
            id = R.id.btnRegister;
            TextView btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.etConfirmInputPassword;
            EditText etConfirmInputPassword = rootView.findViewById(id);
            if (etConfirmInputPassword == null) {
                break missingId;
            }

            id = R.id.etConfirmInputPhone;
            EditText etConfirmInputPhone = rootView.findViewById(id);
            if (etConfirmInputPhone == null) {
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

            // Reached only if all ten lookups found a view. The root cast runs last, so a root of
            // the wrong class is detected only after every child check passes.
            return new ActivityRegisterBinding((NestedScrollView) rootView, btnRegister,
                    etConfirmInputPassword, etConfirmInputPhone, etInputPassword, etInputPhone,
                    ivChangePwdStatus, ivChangePwdStatus2, ivClose, tvSubTitle, tvTitle);
        }
        // The resource name is the full package:id/entry string, so the message identifies the
        // view unambiguously.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
