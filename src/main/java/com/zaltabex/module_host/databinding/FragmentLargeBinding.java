/*
 * View binding for the large-size layout, holding its four required text views found by id under
 * the layout's root. inflate builds the layout and passes the root to bind, which checks the views
 * in a fixed order and throws naming the first one missing.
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
 * 大号 tiles
 */
public final class FragmentLargeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It must be a LinearLayout, because bind casts it without a
     * check.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bushu;

    @NonNull
    public final TextView daoshu;

    @NonNull
    public final TextView shizhong;

    @NonNull
    public final TextView xiangce;

    private FragmentLargeBinding(@NonNull LinearLayout rootView, @NonNull TextView bushu, @NonNull TextView daoshu, @NonNull TextView shizhong, @NonNull TextView xiangce) {
        this.rootView = rootView;
        this.bushu = bushu;
        this.daoshu = daoshu;
        this.shizhong = shizhong;
        this.xiangce = xiangce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, so the root keeps no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_large, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLargeBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the constructor. At that point id holds the one
        // lookup that failed, because each id is set before its check.
        missingId: {
            id = R.id.bushu;
            TextView bushu = rootView.findViewById(id);
            if (bushu == null) {
                break missingId;
            }

            id = R.id.daoshu;
            TextView daoshu = rootView.findViewById(id);
            if (daoshu == null) {
                break missingId;
            }

            id = R.id.shizhong;
            TextView shizhong = rootView.findViewById(id);
            if (shizhong == null) {
                break missingId;
            }

            id = R.id.xiangce;
            TextView xiangce = rootView.findViewById(id);
            if (xiangce == null) {
                break missingId;
            }

            // Reached only when all four text views were found.
            return new FragmentLargeBinding((LinearLayout) rootView, bushu, daoshu, shizhong, xiangce);
        }
        // The resource name turns the numeric id into readable text for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
