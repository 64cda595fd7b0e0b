/*
 * View binding for the 我的 layout, holding its five required text rows found by id under the
 * layout's root. inflate builds the layout and passes the root to bind, which looks the rows up
 * one at a time and throws naming the first one missing.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_host.R;

/**
 * 我的
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It must be a LinearLayout, because bind casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvCacheClear;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvPrivacySetting;

    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAboutUs, @NonNull TextView tvCacheClear, @NonNull TextView tvContactUs, @NonNull TextView tvFeedback, @NonNull TextView tvPrivacySetting) {
        this.rootView = rootView;
        this.tvAboutUs = tvAboutUs;
        this.tvCacheClear = tvCacheClear;
        this.tvContactUs = tvContactUs;
        this.tvFeedback = tvFeedback;
        this.tvPrivacySetting = tvPrivacySetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the returned root has no parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Attaching, when asked for, happens below, so the returned
        // root is the layout's, not the parent's.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, each setting id before its null check. If, say,
        // tv_contact_us is absent, the break leaves id on that view, and tv_feedback and
        // tv_privacy_setting are never searched.
        missingId: {
            id = R.id.tv_about_us;
            TextView tvAboutUs = rootView.findViewById(id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_cache_clear;
            TextView tvCacheClear = rootView.findViewById(id);
            if (tvCacheClear == null) {
                break missingId;
            }

            id = R.id.tv_contact_us;
            TextView tvContactUs = rootView.findViewById(id);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_privacy_setting;
            TextView tvPrivacySetting = rootView.findViewById(id);
            if (tvPrivacySetting == null) {
                break missingId;
            }

            // Reached only when all five views exist.
            return new FragmentMineBinding((LinearLayout) rootView, tvAboutUs, tvCacheClear, tvContactUs, tvFeedback, tvPrivacySetting);
        }
        // getResourceName gives the package-qualified name of the missing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
