/*
 * Helpers for Robolectric editor tests. They run posted main-looper work, tap views and list rows,
 * and read an activity's private preview fields and what each preview's picture holds. centrePixel
 * waits by idling the looper between short sleeps, because picture loads finish only when posted
 * work runs.
 */
package com.ll.zyy.subassembly_lib;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;


import java.lang.reflect.Field;

/** Shared steps of the editor tests. */
public final class EdTestSupport {

    private EdTestSupport() {
    }

    public static void idle() {
        // Runs every task that is due now on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void tapItem(RecyclerView rv, int position) {
        // Scrolling first lets the holder at that position be bound;
        // findViewHolderForAdapterPosition returns null for an unbound position, and the click
        // would then throw a NullPointerException.
        rv.scrollToPosition(position);
        idle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The editor's previews, small, middle and large (private fields of the activity). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T[] previews(Object activity, T[] out) throws Exception {
        String[] names = {"viewXiao", "viewZhong", "viewDa"};
        for (int i = 0; i < 3; i++) {
            // getDeclaredField searches only the activity's own class, so the fields must be
            // declared there; otherwise NoSuchFieldException ends the test.
            Field f = activity.getClass().getDeclaredField(names[i]);
            f.setAccessible(true);
            out[i] = (T) f.get(activity);
        }
        return out;
    }

    /** What Glide was last asked to load into the preview's picture. */
    public static Object glideModel(View preview) throws Exception {
        ImageView image = preview.findViewById(R.id.iv_image);
        // Glide keeps its request on the ImageView under this tag, and the request's private model
        // field holds the object passed to load.
        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** Waits until the preview shows a picture other than the placeholders; returns its centre colour. */
    public static int centrePixel(View preview) throws InterruptedException {
        ImageView image = preview.findViewById(R.id.iv_image);
        // 250 rounds with a 20 ms sleep each bound the wait to about 5 s plus looper work.
        for (int i = 0; i < 250; i++) {
            idle();
            if (image.getDrawable() instanceof RoundedDrawable) {
                Bitmap b = ((RoundedDrawable) image.getDrawable()).getSourceBitmap();
                int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
                // A centre of 0 or either of the two grey values counts as a placeholder, so the
                // loop keeps waiting.
                if (c != 0 && c != 0xFF9E9E9E && c != 0xFF757575) return c;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no picture in " + image.getDrawable());
    }
}
