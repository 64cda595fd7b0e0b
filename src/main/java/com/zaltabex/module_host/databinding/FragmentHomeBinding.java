/*
 * View binding for the home layout. It holds the two radio buttons and the pager the layout must
 * contain, found by id under the layout's root. inflate builds the layout and hands it to bind,
 * which checks every view and fails with the first missing id.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.module_host.R;

/**
 * 首页: 小号 / 大号 pages
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It must be a LinearLayout, because bind casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbLarge;

    @NonNull
    public final RadioButton rbSmall;

    @NonNull
    public final ViewPager viewPager;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbLarge, @NonNull RadioButton rbSmall, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.rbLarge = rbLarge;
        this.rbSmall = rbSmall;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the view gets no parent and takes no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before its check, so after a break, id holds the first view not
        // found and later views are never looked up.
        missingId: {
            id = R.id.rb_large;
            RadioButton rbLarge = rootView.findViewById(id);
            if (rbLarge == null) {
                break missingId;
            }

            id = R.id.rb_small;
            RadioButton rbSmall = rootView.findViewById(id);
            if (rbSmall == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all three views exist.
            return new FragmentHomeBinding((LinearLayout) rootView, rbLarge, rbSmall, viewPager);
        }
        // getResourceName gives the full name, such as package:id/view_pager, for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
