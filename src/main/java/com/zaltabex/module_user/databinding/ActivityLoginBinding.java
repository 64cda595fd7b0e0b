/*
 * Gives typed access to the thirteen views of the activity_login layout. A caller either inflates
 * the layout through one of the inflate overloads, which both end in bind, or passes an existing
 * root straight to bind. bind checks the views one by one in a fixed order, throws on the first id
 * it cannot find, and only then builds the instance through the private constructor. Once built,
 * the binding never changes; getRoot exposes the LinearLayout that holds everything else.
 */
package com.zaltabex.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_user.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * bind casts the inflated root to LinearLayout, so the outermost element of activity_login
     * must be a LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnOneKeyLogin;

    /**
     * Declared as a plain View, so a view of any class under this id satisfies bind.
     */
    @NonNull
    public final View checkView;

    @NonNull
    public final EditText etInputPassword;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final AppCompatImageView ivChangePwdStatus;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Typed as ImageView, so bind requires the view with this id to be an ImageView or a subclass,
     * whatever its name prefix suggests.
     */
    @NonNull
    public final ImageView llOtherLogin;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRegister;

    /**
     * Also typed as ImageView despite its prefix; a TextView under this id would fail the lookup
     * cast in bind.
     */
    @NonNull
    public final ImageView tvWxLogin;

    /**
     * Several parameters share a type (four TextViews, three ImageViews). Swapping two of them in
     * the call from bind would still compile but would bind the wrong views, so the argument order
     * there must match this list.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
            @NonNull TextView btnOneKeyLogin, @NonNull View checkView, @NonNull EditText etInputPassword,
            @NonNull EditText etInputPhone, @NonNull AppCompatImageView ivChangePwdStatus,
            @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView llOtherLogin,
            @NonNull TextView tvForgetPassword, @NonNull TextView tvPrivacy, @NonNull TextView tvRegister,
            @NonNull ImageView tvWxLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnOneKeyLogin = btnOneKeyLogin;
        this.checkView = checkView;
        this.etInputPassword = etInputPassword;
        this.etInputPhone = etInputPhone;
        this.ivChangePwdStatus = ivChangePwdStatus;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.llOtherLogin = llOtherLogin;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPrivacy = tvPrivacy;
        this.tvRegister = tvRegister;
        this.tvWxLogin = tvWxLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no container layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. false keeps the returned View as the layout
        // root that bind casts, and the manual addView does the attaching. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id is reported by its resource name.
        int id;
        // The only way to leave this block without returning is a break. Control then skips the
        // constructor call and reaches the throw with id set to the failed lookup.
        missingId: {
            id = R.id.btnLogin;
            TextView btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnOneKeyLogin;
            TextView btnOneKeyLogin = rootView.findViewById(id);
            if (btnOneKeyLogin == null) {
                break missingId;
            }

            id = R.id.checkView;
            // No cast is involved here, so only absence, not view class, can make this lookup
            // fail.
            View checkView = rootView.findViewById(id);
            if (checkView == null) {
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

            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llOtherLogin;
            ImageView llOtherLogin = rootView.findViewById(id);
            if (llOtherLogin == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            TextView tvForgetPassword = rootView.findViewById(id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tvPrivacy;
            TextView tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = rootView.findViewById(id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvWxLogin;
            ImageView tvWxLogin = rootView.findViewById(id);
            if (tvWxLogin == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null. The constructor's
            // argument order is the single place where each found view is matched to its field.
            return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnOneKeyLogin,
                    checkView, etInputPassword, etInputPhone, ivChangePwdStatus, ivClose, ivLogo,
                    llOtherLogin, tvForgetPassword, tvPrivacy, tvRegister, tvWxLogin);
        }
        // For example, if tvWxLogin is absent, every earlier lookup succeeds and the message ends
        // in "id/tvWxLogin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
