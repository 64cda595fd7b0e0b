/*
 * Checks the four home-screen widget providers. Each test writes a record to Paper under its key,
 * places the widget through Robolectric's ShadowAppWidgetManager and asserts what the drawn view
 * shows. It then clicks the widget and checks that the started intent resolves to the matching
 * editor. place swaps RxJava's computation scheduler for a TestScheduler kept in a static field,
 * so the widget's refresh only runs when the test moves that clock. The last test replays update
 * and disabled broadcasts per provider and checks that later ticks no longer redraw the widget.
 */
package com.ll.zyy.subassembly_lib.view.xiaozujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Bushu;
import com.ll.zyy.subassembly_lib.data.entity.Cunchu;
import com.ll.zyy.subassembly_lib.data.entity.Daoshu;
import com.ll.zyy.subassembly_lib.data.entity.Shizhong;
import com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivity;
import com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivityTest;
import com.ll.zyy.subassembly_lib.view.page.cunchu.CunchuActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuActivity;
import com.ll.zyy.subassembly_lib.view.page.shizhong.ShizhongActivity;
import com.zaltabex.host.RobolectricHost;

import io.paperdb.Paper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsTest {

    @Before
    public void freshProcess() {
        RobolectricHost.freshProcess();
    }
    /**
     * The same Application that freshProcess hands to ARouter; it receives the started intents and
     * resolves them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // place installs global RxJava and RxAndroid scheduler hooks; resetting them keeps later
        // tests in the JVM on the real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Shared between place and the last test. The handler reads the field on each request, so
     * timers scheduled after a later place run on the newer clock.
     */
    private static TestScheduler ticks;

    /** Places the widget as a launcher would; its 10 s interval runs on a test clock, first tick due at once. */
    public static View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // Interval timers default to the computation scheduler, so they land on this clock.
        // New-thread and main-thread work runs inline on the calling thread, so drawing finishes
        // before getViewFor reads the view.
        ticks = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> ticks);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Creating the widget runs the provider's update for the new id; triggerActions then runs
        // anything due at time zero, which includes the first tick.
        int id = widgets.createWidget(provider, layout);
        ticks.triggerActions();
        return widgets.getViewFor(id);
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /** Taps the widget: its intent must resolve to the editor, which then opens. */
    private <T extends Activity> T tap(View root, int id, Class<T> editor) {
        // The click fires the widget's intent. Resolving it through the package manager requires
        // the editor to be declared for that intent; the class name is then set explicitly before
        // building the activity.
        root.findViewById(id).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(editor.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(editor, intent.setClassName(app, editor.getName())).setup().get();
    }

    @Test
    public void daoshuShowsDaysLeftAndOpensTheCountdownEditor() throws Exception {
        // The target is five days and two hours ahead, and the widget must show 5 for it.
        // Calendar.MONTH is stored as is, so it is zero-based.
        Calendar in5Days = Calendar.getInstance();
        in5Days.add(Calendar.DAY_OF_MONTH, 5);
        in5Days.add(Calendar.HOUR_OF_DAY, 2);
        Daoshu daoshu = new Daoshu();
        daoshu.text = "生日";
        daoshu.year = in5Days.get(Calendar.YEAR);
        daoshu.month = in5Days.get(Calendar.MONTH);
        daoshu.dayOfMonth = in5Days.get(Calendar.DAY_OF_MONTH);
        daoshu.hourOfDay = in5Days.get(Calendar.HOUR_OF_DAY);
        daoshu.minute = in5Days.get(Calendar.MINUTE);
        daoshu.textColor = Color.RED;
        daoshu.imagePath = BushuActivityTest.picture(40);
        Paper.book().write("daoshu", daoshu);

        View root = place(DaoshuAppWidget.class, R.layout.appwidget_daoshu);

        assertEquals("生日", text(root, R.id.tv_name).getText().toString());
        assertEquals("5", text(root, R.id.tv_day).getText().toString());
        // %tF formats the date as year-month-day with dashes, e.g. 2024-03-09 for 9 March 2024.
        assertEquals(String.format("%tF", in5Days), text(root, R.id.tv_date).getText().toString());
        assertEquals(Color.RED, text(root, R.id.tv_day).getCurrentTextColor());
        Bitmap shown = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
        // A width of 40 proves the bitmap came from the record's imagePath file, since picture(40)
        // made it.
        assertEquals(40, shown.getWidth());

        DaoshuActivity editor = tap(root, R.id.layout_daoshu, DaoshuActivity.class);
        assertEquals("倒数日小组件", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shizhongTransparentRecordClearsTheImageAndOpensTheClockEditor() {
        Shizhong shizhong = new Shizhong();
        // No image is set and the record is transparent; the image must be empty and both clock
        // texts take the record's colour.
        shizhong.isTransparent = true;
        shizhong.textColor = Color.BLUE;
        Paper.book().write("shizhong", shizhong);

        View root = place(ShizhongAppWidget.class, R.layout.appwidget_shizhong);

        assertNull(((ImageView) root.findViewById(R.id.iv_image)).getDrawable());
        assertEquals(Color.BLUE, text(root, R.id.tc_time).getCurrentTextColor());
        assertEquals(Color.BLUE, text(root, R.id.tc_date).getCurrentTextColor());
        tap(root, R.id.layout_shizhong, ShizhongActivity.class);
    }

    @Test
    public void cunchuShowsFreeAndTotalAndOpensTheStorageEditor() {
        Cunchu cunchu = new Cunchu();
        // Sizes are stored as text; the widget is expected to append "G" to each.
        cunchu.freeSize = "32.50";
        cunchu.TotalSize = "128.00";
        // Here the background comes from a drawable resource id rather than a file path.
        cunchu.imageResource = R.drawable.bg2;
        cunchu.textColor = Color.GREEN;
        Paper.book().write("cunchu", cunchu);

        View root = place(CunchuAppWidget.class, R.layout.appwidget_cunchu);

        assertEquals("32.50G", text(root, R.id.tv_free_memory).getText().toString());
        assertEquals("128.00G", text(root, R.id.tv_total_memory).getText().toString());
        assertEquals(Color.GREEN, text(root, R.id.tv_free_title).getCurrentTextColor());
        assertNotNull(((ImageView) root.findViewById(R.id.iv_image)).getDrawable());
        tap(root, R.id.layout_cunchu, CunchuActivity.class);
    }

    @Test
    public void bushuShowsStepsAndTargetAndOpensTheStepsEditor() {
        Bushu bushu = new Bushu();
        // Counts are shown as plain integers, with no grouping separators.
        bushu.currentCount = 4321;
        bushu.destCount = 8000;
        bushu.textColor = Color.YELLOW;
        Paper.book().write("bushu", bushu);

        View root = place(BushuAppWidget.class, R.layout.appwidget_bushu);

        assertEquals("4321", text(root, R.id.tv_count).getText().toString());
        assertEquals("8000", text(root, R.id.tv_dest_count).getText().toString());
        assertEquals(Color.YELLOW, text(root, R.id.tc_week).getCurrentTextColor());
        assertNotNull(((ImageView) root.findViewById(R.id.iv_image)).getDrawable());
        tap(root, R.id.layout_bushu, BushuActivity.class);
    }

    /** Each broadcast reaches a new provider object: an update takes over the one timer, and removing the last widget stops it. */
    @Test
    public void removingTheLastWidgetStopsTheTimerAfterRepeatedUpdates() throws Exception {
        // Parallel arrays: index i pairs each provider with its layout.
        Class<?>[] providers = {DaoshuAppWidget.class, ShizhongAppWidget.class, CunchuAppWidget.class, BushuAppWidget.class};
        int[] layouts = {R.layout.appwidget_daoshu, R.layout.appwidget_shizhong, R.layout.appwidget_cunchu, R.layout.appwidget_bushu};
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        for (int i = 0; i < providers.length; i++) {
            place(providers[i].asSubclass(AppWidgetProvider.class), layouts[i]);
            // Ids of the widget just placed for this provider, passed in the update broadcast as a
            // real launcher would.
            int[] ids = manager.getAppWidgetIds(new ComponentName(app, providers[i]));
            ((AppWidgetProvider) providers[i].newInstance()).onReceive(app,
                    new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
            ((AppWidgetProvider) providers[i].newInstance()).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));

            // With views recreated on every update, any later redraw would give a new view object.
            // The same object after 20 s, two 10 s intervals, shows that no tick redrew the widget
            // after the disabled broadcast. The provider's name labels a failure.
            shadowOf(manager).setAlwaysRecreateViewsDuringUpdate(true);
            View shown = shadowOf(manager).getViewFor(ids[0]);
            ticks.advanceTimeBy(20, TimeUnit.SECONDS);
            assertSame(providers[i].getSimpleName(), shown, shadowOf(manager).getViewFor(ids[0]));
        }
    }
}
