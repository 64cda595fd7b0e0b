/*
 * Exercises the photo widget editor from start to save. It picks two gallery photos through a
 * PictureSelector result and swaps the shown photo with a material-picker result. It then sets the
 * caption, its position, colour, font and transparency, and saves as a logged-in VIP. The test
 * checks the record Paper holds and that a newly built editor restores it. The tap, tapItem,
 * picture and imageWidth helpers are shared with BushuActivityTest.
 */
package com.ll.zyy.subassembly_lib.view.page.zhaopian;

import static com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivityTest.imageWidth;
import static com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivityTest.picture;
import static com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivityTest.tap;
import static com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivityTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Zhaopian;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZhaopianActivityTest {

    @Before
    public void freshProcess() {
        RobolectricHost.freshProcess();
    }

    /**
     * Sets both the plain path and the Android Q path to the same file, so whichever one the
     * activity reads, it gets the test picture.
     */
    private static LocalMedia media(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setAndroidQToPath(path);
        return media;
    }

    /**
     * The caption's position is read from its FrameLayout params; the cast fails if the caption's
     * parent uses other params.
     */
    private static int gravity(TextView text) {
        return ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity;
    }

    @Test
    public void editsPhotosAndTextPreviewSavesForVipAndReopens() throws Exception {
        ZhaopianActivity activity = Robolectric.buildActivity(ZhaopianActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.bz_tv_text);
        assertEquals("相册小组件", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        tap(activity.findViewById(R.id.tv_xiangce));
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The two pictures have different widths (60 and 40), so imageWidth tells which file is on
        // screen.
        String first = picture(60);
        String second = picture(40);
        Intent picked = PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media(first), media(second))));
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertEquals(60, imageWidth(activity, R.id.bz_iv_photo));

        tap(activity.findViewById(R.id.tv_more_image));
        Intent sucai = shadowOf(activity).getNextStartedActivity();
        assertEquals(SucaiActivity.class.getName(), sucai.getComponent().getClassName());
        // A material result only carries an "image_path" extra; showing width 40 proves the second
        // picture replaced the first.
        shadowOf(activity).receiveResult(sucai, Activity.RESULT_OK, new Intent().putExtra("image_path", second));
        assertEquals(40, imageWidth(activity, R.id.bz_iv_photo));
        // The gallery result is delivered again before saving; the saved record is later expected
        // to hold exactly these two paths in picked order.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked);

        ((EditText) activity.findViewById(R.id.bz_et_text)).setText("旅行");
        tap(activity.findViewById(R.id.bz_tv_text_commit));
        assertEquals("旅行", text.getText().toString());
        // A committed caption starts at top-start; the bottom-left and center radio buttons then
        // move it to bottom-start and to CENTER.
        assertEquals(Gravity.TOP | Gravity.START, gravity(text));
        tap(activity.findViewById(R.id.bz_rb_lb));
        assertEquals(Gravity.BOTTOM | Gravity.START, gravity(text));
        tap(activity.findViewById(R.id.bz_rb_center));
        assertEquals(Gravity.CENTER, gravity(text));

        // Colour item 1 is expected to be #F07271, and font item 0 is expected to change the
        // typeface away from the default; its asset path is checked in the saved record.
        tapItem(activity, R.id.rv_color, 1);
        assertEquals(Color.parseColor("#F07271"), text.getCurrentTextColor());
        tapItem(activity, R.id.rv_font, 0);
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        tap(activity.findViewById(R.id.rbTransparent));
        // Choosing transparent removes the photo's drawable entirely rather than hiding the view.
        assertNull(((ImageView) activity.findViewById(R.id.bz_iv_photo)).getDrawable());

        // Save is gated on login and VIP, so both are set before tapping commit; otherwise nothing
        // would be written under "zhaopian".
        UserInfoUtils.getInstance().setLogin("13800000000");
        UserInfoUtils.getInstance().setVip(true);
        tap(activity.findViewById(R.id.tv_commit));
        Zhaopian saved = Paper.book().read("zhaopian");
        assertEquals(Arrays.asList(first, second), saved.imagePaths);
        assertEquals("旅行", saved.text);
        assertEquals(Zhaopian.POSITION_CENTER, saved.textPosition);
        assertEquals(Color.parseColor("#F07271"), saved.textColor);
        assertEquals("myljb/font/alh.otf", saved.fontAssetsPath);
        assertTrue(saved.isTransparent);

        // A new instance builds its state only from the stored record, so the EditText, radio
        // buttons and caption gravity prove the record is read back.
        ZhaopianActivity reopened = Robolectric.buildActivity(ZhaopianActivity.class).setup().get();
        assertEquals("旅行", ((EditText) reopened.findViewById(R.id.bz_et_text)).getText().toString());
        assertTrue(((RadioButton) reopened.findViewById(R.id.bz_rb_center)).isChecked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rbTransparent)).isChecked());
        assertEquals(Gravity.CENTER, gravity((TextView) reopened.findViewById(R.id.bz_tv_text)));
    }
}
