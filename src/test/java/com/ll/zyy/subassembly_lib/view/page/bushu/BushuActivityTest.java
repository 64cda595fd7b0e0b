/*
 * Drives the step widget editor end to end under Robolectric with native graphics. A shadow
 * step-counter sensor feeds the preview; the goal, colour, font, picture and transparency controls
 * change it; a picture comes back from SucaiActivity as an activity result. Saving is tried
 * without and then with a VIP login, and the Paper record is checked field by field, then read
 * back by a reopened editor and by the placed app widget. Each test starts from
 * RobolectricHost.freshProcess, and the Rx plugins are reset afterwards so hooks set in one test
 * do not reach the next.
 */
package com.ll.zyy.subassembly_lib.view.page.bushu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Bushu;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.ll.zyy.subassembly_lib.view.xiaozujian.AppWidgetsTest;
import com.ll.zyy.subassembly_lib.view.xiaozujian.BushuAppWidget;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

import io.paperdb.Paper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BushuActivityTest {

    @Before
    public void freshProcess() {
        RobolectricHost.freshProcess();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Taps like a user; the click debounce is released by the next main-looper pass. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The row must already be laid out; otherwise the holder is null and the tap throws.
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A picture file of the given width, as 素材 or 相册 hand back. */
    public static String picture(int width) throws Exception {
        // Naming the file after its width keeps pictures of different widths apart in the app's
        // files folder.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "p" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 20 px tall ARGB bitmap; PNG is lossless, so the quality argument has no effect.
            Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    public static int imageWidth(Activity activity, int id) {
        // The casts require a BitmapDrawable in the ImageView; any other drawable throws
        // ClassCastException and an empty one throws NullPointerException.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsStepsPreviewSavesForVipAndTheWidgetShowsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The sensor must be registered before the activity starts, so that it finds a
        // TYPE_STEP_COUNTER sensor when it looks one up.
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(stepCounter);

        BushuActivity activity = Robolectric.buildActivity(BushuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("步数小组件", text(activity, R.id.tv_title));
        // 1000 is the goal shown before any edit.
        assertEquals("1000", text(activity, R.id.tv_dest_count));

        // A single event of 2345 steps sets the count that is later saved and shown by the widget.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setValues(new float[]{2345f}).build());
        assertEquals("2345", text(activity, R.id.tv_count));

        ((EditText) activity.findViewById(R.id.bz_et_dest_count)).setText("");
        // An empty goal only shows a toast.
        tap(activity.findViewById(R.id.bz_tv_dest_commit));
        assertEquals("请输入目标步数", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.bz_et_dest_count)).setText("6000");
        tap(activity.findViewById(R.id.bz_tv_dest_commit));
        assertEquals("6000", text(activity, R.id.tv_dest_count));

        TextView count = activity.findViewById(R.id.tv_count);
        tapItem(activity, R.id.rv_color, 0);
        // The first colour swatch is #EB5042, and the default button then sets white again.
        assertEquals(Color.parseColor("#EB5042"), count.getCurrentTextColor());
        tap(activity.findViewById(R.id.iv_color_default));
        assertEquals(Color.WHITE, count.getCurrentTextColor());
        // Colour 3 and font 1 are the choices later saved as #955535 and alm.otf.
        tapItem(activity, R.id.rv_color, 3);
        tapItem(activity, R.id.rv_font, 1);
        assertNotEquals(Typeface.DEFAULT, count.getTypeface());

        tap(activity.findViewById(R.id.tv_more_image));
        Intent sucai = shadowOf(activity).getNextStartedActivity();
        assertEquals(SucaiActivity.class.getName(), sucai.getComponent().getClassName());
        // A picture that 素材 lists (copied out of assets by the Application), 150 px wide.
        SucaiActivity material = Robolectric.buildActivity(SucaiActivity.class, sucai).setup().get();
        // Row 1 of SucaiActivity's list is the 150 px picture, and its path comes back in the
        // image_path extra.
        tapItem(material, R.id.ed_rv_sucai, 1);
        Intent result = shadowOf(material).getResultIntent();
        String picked = result.getStringExtra("image_path");
        shadowOf(activity).receiveResult(sucai, Activity.RESULT_OK, result);
        assertEquals(150, imageWidth(activity, R.id.iv_image));
        // Background 2 replaces the picked picture in the preview; it is saved as bg3.
        tapItem(activity, R.id.rv_bg, 2);
        assertNotEquals(150, imageWidth(activity, R.id.iv_image));
        // Delivering the same result again sets the picture path once more, so the save holds both
        // imagePath and imageResource.
        shadowOf(activity).receiveResult(sucai, Activity.RESULT_OK, result);
        tap(activity.findViewById(R.id.rbTransparent));
        // Choosing transparent leaves the preview's ImageView with no drawable.
        assertNull(((ImageView) activity.findViewById(R.id.iv_image)).getDrawable());

        // Unpaid: the gate keeps 保存 from storing anything.
        tap(activity.findViewById(R.id.tv_commit));
        // Without a login and VIP, saving writes no bushu key to Paper.
        assertFalse(Paper.book().contains("bushu"));

        UserInfoUtils.getInstance().setLogin("13800000000");
        UserInfoUtils.getInstance().setVip(true);
        tap(activity.findViewById(R.id.tv_commit));
        assertEquals("保存成功，请手动添加小部件", ShadowToast.getTextOfLatestToast());
        Bushu saved = Paper.book().read("bushu");
        // The saved counts trace back to the sensor event (2345) and the committed goal (6000).
        assertEquals(2345, saved.currentCount);
        assertEquals(6000, saved.destCount);
        assertEquals(Color.parseColor("#955535"), saved.textColor);
        assertEquals("myljb/font/alm.otf", saved.fontAssetsPath);
        assertEquals(picked, saved.imagePath);
        assertEquals(R.drawable.bg3, saved.imageResource);
        assertTrue(saved.isTransparent);

        // A new editor reads the saved record, so the goal field, count and transparency come back
        // without any input.
        BushuActivity reopened = Robolectric.buildActivity(BushuActivity.class).setup().get();
        assertEquals("6000", ((EditText) reopened.findViewById(R.id.bz_et_dest_count)).getText().toString());
        assertEquals("2345", text(reopened, R.id.tv_count));
        assertTrue(((RadioButton) reopened.findViewById(R.id.rbTransparent)).isChecked());

        // The widget built from appwidget_bushu shows the same counts as the saved record.
        View widget = AppWidgetsTest.place(BushuAppWidget.class, R.layout.appwidget_bushu);
        assertEquals("2345", ((TextView) widget.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("6000", ((TextView) widget.findViewById(R.id.tv_dest_count)).getText().toString());
    }
}
