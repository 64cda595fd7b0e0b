/*
 * Holds typed references to the four views of the fragment_wallpaper_category layout: a TextView,
 * two RecyclerViews and a MagicIndicator. inflate always passes the inflated root to bind. bind
 * looks up the views by id in declaration order and returns a binding only when all four exist,
 * otherwise it throws naming the first absent one. The constructor is private, so every field is
 * non-null in any instance.
 */
package com.zenvatro.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.module_wallpaper.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of fragment_wallpaper_category, looked up by id; the root is a LinearLayout.
 */
public final class FragmentWallpaperCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so another root type makes bind
     * throw a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final RecyclerView rvWallpaperView;

    @NonNull
    public final RecyclerView indicatorList;

    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * Reached only from bind, once every view has been found.
     */
    private FragmentWallpaperCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull RecyclerView rvWallpaperView, @NonNull RecyclerView indicatorList, @NonNull MagicIndicator magicIndicator) {
        this.rootView = rootView;
        this.textView = textView;
        this.rvWallpaperView = rvWallpaperView;
        this.indicatorList = indicatorList;
        this.magicIndicator = magicIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the layout's root are ignored by the
        // inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here and the view is added manually below, so root is always the
        // inflated layout itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_wallpaper_category, parent, false);
        // A true attachToParent needs a non-null parent, because parent is used without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWallpaperCategoryBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // On a failed lookup the break leaves id set to that view's id for the message below;
        // success returns from inside the block.
        missingId: {
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.rvWallpaperView;
            RecyclerView rvWallpaperView = rootView.findViewById(id);
            if (rvWallpaperView == null) {
                break missingId;
            }

            id = R.id.indicatorList;
            RecyclerView indicatorList = rootView.findViewById(id);
            if (indicatorList == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            // Both RecyclerView fields come from separate ids, so each must exist on its own.
            return new FragmentWallpaperCategoryBinding((LinearLayout) rootView, textView, rvWallpaperView, indicatorList, magicIndicator);
        }
        // For a layout without indicatorList, the message would name the resource as
        // package:id/indicatorList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
