/*
 * Holds typed references to the four views of the activity_wallpaper_setting layout so callers
 * don't repeat findViewById. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each view by id in a fixed order and either returns a binding holding all of them
 * or throws for the first one not found. The constructor is private, so inflate and bind are the
 * only ways to get an instance, and every field is non-null once it exists.
 */
package com.zenvatro.module_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.module_wallpaper.R;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

/**
 * Views of activity_wallpaper_setting, looked up by id; the root is a LinearLayout.
 */
public final class ActivityWallpaperSettingBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a layout with a different root type fails there with
     * a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyActionBar myActionBar;

    @NonNull
    public final ViewPager2 wallpaperViewPager;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final Button btnSetWallpaper;

    /**
     * Called only from bind, after all four lookups have succeeded.
     */
    private ActivityWallpaperSettingBinding(@NonNull LinearLayout rootView, @NonNull MyActionBar myActionBar, @NonNull ViewPager2 wallpaperViewPager, @NonNull TextView tvPosition, @NonNull Button btnSetWallpaper) {
        this.rootView = rootView;
        this.myActionBar = myActionBar;
        this.wallpaperViewPager = wallpaperViewPager;
        this.tvPosition = tvPosition;
        this.btnSetWallpaper = btnSetWallpaper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, so root is the layout's own
        // view even when it is attached; an attached inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_wallpaper_setting, parent, false);
        // parent must not be null when attachToParent is true, because it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWallpaperSettingBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found; a complete set returns from inside it.
        missingId: {
            id = R.id.myActionBar;
            MyActionBar myActionBar = rootView.findViewById(id);
            if (myActionBar == null) {
                break missingId;
            }

            id = R.id.wallpaperViewPager;
            ViewPager2 wallpaperViewPager = rootView.findViewById(id);
            if (wallpaperViewPager == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.btnSetWallpaper;
            Button btnSetWallpaper = rootView.findViewById(id);
            if (btnSetWallpaper == null) {
                break missingId;
            }

            // The cast assumes the view passed in is the layout's LinearLayout root.
            return new ActivityWallpaperSettingBinding((LinearLayout) rootView, myActionBar, wallpaperViewPager, tvPosition, btnSetWallpaper);
        }
        // If only tvPosition were absent, id would still be R.id.tvPosition, and the message would
        // end with a name of the form package:id/tvPosition.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
