/*
 * Holds typed references to the three views of the wallpaper_item_layout layout: a RecyclerView
 * and two TextViews. inflate hands the inflated root to bind. bind checks the ids in order and
 * returns a binding only when all three are present, otherwise it throws with the resource name of
 * the first missing view. The private constructor means instances come only from bind, with every
 * field non-null.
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

/**
 * Views of wallpaper_item_layout, looked up by id; the root is a LinearLayout.
 */
public final class WallpaperItemLayoutBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayout, so a layout whose root is another type
     * throws a ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvWallpaperItemView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCategoryName;

    /**
     * Used only by bind once all three views are found.
     */
    private WallpaperItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWallpaperItemView, @NonNull TextView tvCount, @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.rvWallpaperItemView = rvWallpaperItemView;
        this.tvCount = tvCount;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallpaperItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the layout_ attributes of the layout's root are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallpaperItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so root is always the layout's own view,
        // whatever attachToParent says.
        View root = inflater.inflate(R.layout.wallpaper_item_layout, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallpaperItemLayoutBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // A failed lookup breaks here, leaving id set to the id that was not found.
        missingId: {
            id = R.id.rvWallpaperItemView;
            RecyclerView rvWallpaperItemView = rootView.findViewById(id);
            if (rvWallpaperItemView == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvCategoryName;
            TextView tvCategoryName = rootView.findViewById(id);
            if (tvCategoryName == null) {
                break missingId;
            }

            return new WallpaperItemLayoutBinding((LinearLayout) rootView, rvWallpaperItemView, tvCount, tvCategoryName);
        }
        // For a layout missing tvCount, the name has the form package:id/tvCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
