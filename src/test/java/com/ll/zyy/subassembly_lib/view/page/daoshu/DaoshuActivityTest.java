/*
 * Tests the countdown and anniversary editor, opened with a type extra, through its three
 * previews. RxJava's computation scheduler is replaced with a TestScheduler and new-thread work
 * runs inline, so the previews' 10 s ticker moves only when a test advances the clock. pickDate
 * answers the date and time dialogs and then advances it 10 s. The tests cover name, image,
 * colour, font and date edits, the VIP gate on saving, a gallery pick returned in
 * PictureSelector's result format, the date range each type allows, and how whole days are
 * counted.
 */
package com.ll.zyy.subassembly_lib.view.page.daoshu;

import static com.ll.zyy.subassembly_lib.EdTestSupport.centrePixel;
import static com.ll.zyy.subassembly_lib.EdTestSupport.idle;
import static com.ll.zyy.subassembly_lib.EdTestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ll.zyy.subassembly_lib.EdTestSupport;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Daoshu;
import com.ll.zyy.subassembly_lib.view.custom.DaoshuView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

import io.paperdb.Paper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DaoshuActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts with its own clock at
     * zero.
     */
    private final TestScheduler clock = new TestScheduler();
    private DaoshuActivity activity;

    @Before
    public void setUp() {
        // The previews' 10 s ticker runs on the test clock, its results on the main looper.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs new-thread work right away on the calling thread, so results arrive
        // before the next idle.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The handlers are set before the process is reset, so schedulers looked up from then on
        // get the test clock and the trampoline.
        RobolectricHost.freshProcess();
    }

    @After
    public void tearDown() {
        // Removes the scheduler hooks so later tests get real schedulers again.
        RxJavaPlugins.reset();
    }

    private void open(String type) {
        // Each call replaces the activity field; the earlier activity is left as it is.
        activity = Robolectric.buildActivity(DaoshuActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("type", type)).setup().get();
        idle();
    }

    private void click(int id) {
        EdTestSupport.click(activity.findViewById(id));
    }

    private DaoshuView[] previews() throws Exception {
        return EdTestSupport.previews(activity, new DaoshuView[3]);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Picks a date and time through the two dialogs opened by tv_time, then lets the ticker run. */
    private void pickDate(Calendar when) {
        click(R.id.tv_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, the same as updateDate expects.
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time dialog, which the next line fetches as the latest
        // dialog.
        EdTestSupport.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        EdTestSupport.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // Moving the test clock 10 s lets the ticker fire once and refresh the day counts.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
    }

    @Test
    public void editsAllThreePreviewsAndSavesBehindTheGate() throws Exception {
        open("倒数日");
        assertEquals("倒数日小组件", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(3, activity.tlSize.getTabCount());

        activity.etName.setText("考试");
        click(R.id.tv_name_commit);
        tapItem(activity.rvImage, 2);
        tapItem(activity.rvColor, 0);
        tapItem(activity.rvFont, 4);
        Calendar target = Calendar.getInstance();
        // 3 days and 2 hours ahead, so the whole-day count shown is 3.
        target.add(Calendar.HOUR_OF_DAY, 3 * 24 + 2);
        pickDate(target);

        for (DaoshuView preview : previews()) {
            TextView name = preview.findViewById(R.id.tv_name);
            assertEquals("考试", name.getText().toString());
            assertEquals(Color.parseColor("#EB5042"), name.getCurrentTextColor());
            assertNotEquals(android.graphics.Typeface.DEFAULT, name.getTypeface());
            // The centre pixel is the colour of image 2, which is saved as bg3.
            assertEquals(0xFF2C3E50, centrePixel(preview));
            assertEquals("3", text(preview, R.id.tv_day));
        }

        // Not a VIP: the gate refuses and nothing is stored.
        click(R.id.tv_commit);
        // Without VIP, saving writes no daoshu key.
        assertFalse(Paper.book().contains("daoshu"));

        UserInfoUtils.getInstance().setVip(true);
        click(R.id.rbTransparent);
        click(R.id.tv_commit);
        assertEquals("保存成功，请手动添加小部件", ShadowToast.getTextOfLatestToast());
        Daoshu saved = Paper.book().read("daoshu");
        assertEquals("考试", saved.text);
        assertEquals(R.drawable.bg3, saved.imageResource);
        assertEquals(Color.parseColor("#EB5042"), saved.textColor);
        assertEquals("myljb/font/ysbth.ttf", saved.fontAssetsPath);
        // Only the day of the month is checked from the saved date.
        assertEquals(target.get(Calendar.DAY_OF_MONTH), saved.dayOfMonth);
        assertTrue(saved.isTransparent);
    }

    @Test
    public void galleryPickGoesToThePreviewsAndTheSavedRecord() throws Exception {
        open("倒数日");
        click(R.id.tv_xiangce);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), request.getComponent().getClassName());

        File photo = new File(activity.getCacheDir(), "photo.png");
        // Copying an asset into the cache folder gives the gallery result a real file to point at.
        try (InputStream in = activity.getAssets().open("myljb/pics/aa_orange_size1_2.png");
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        LocalMedia media = new LocalMedia();
        // The path is a content URI, while androidQToPath names the file; the previews and the
        // record are expected to use the file path.
        media.setPath("content://media/external/images/media/7");
        media.setAndroidQToPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult builds the result intent the editor reads in onActivityResult.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        for (DaoshuView preview : previews()) {
            assertEquals(photo.getPath(), EdTestSupport.glideModel(preview));
        }
        UserInfoUtils.getInstance().setVip(true);
        click(R.id.tv_commit);
        assertEquals(photo.getPath(), Paper.book().<Daoshu>read("daoshu").imagePath);
    }

    @Test
    public void dateDialogAllowsOnlyFutureForCountdownAndOnlyPastOtherwise() {
        open("倒数日");
        click(R.id.tv_time);
        DatePickerDialog future = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // For 倒数日 the earliest date lies no more than a minute in the past, so past days cannot be
        // picked.
        assertTrue(future.getDatePicker().getMinDate() > System.currentTimeMillis() - 60_000);

        open("纪念日");
        click(R.id.tv_time);
        DatePickerDialog past = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(past.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // For other types the latest date is now and the earliest is more than a year back.
        assertTrue(past.getDatePicker().getMinDate() < System.currentTimeMillis() - 365L * 24 * 3600 * 1000);

        // Opened without the type extra: the past-only range.
        open(null);
        // A null type takes the past-only range, the same as 纪念日.
        click(R.id.tv_time);
        assertTrue(((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    @Test
    public void dayCountTruncatesWholeDaysAndShowsPastLabelOnlyForOtherTypes() throws Exception {
        open("纪念日");
        Calendar ago = Calendar.getInstance();
        // 50 hours ago is 2 days and 2 hours, and the count drops the 2 hours and shows 2.
        ago.add(Calendar.HOUR_OF_DAY, -50);
        pickDate(ago);
        assertEquals("2", text(previews()[1], R.id.tv_day));
        assertEquals(View.VISIBLE, previews()[1].findViewById(R.id.tv_past).getVisibility());

        open("倒数日");
        Calendar soon = Calendar.getInstance();
        // 36 hours ahead is 1 day and 12 hours, so 1 is shown, and the past label stays hidden for
        // 倒数日.
        soon.add(Calendar.HOUR_OF_DAY, 36);
        pickDate(soon);
        assertEquals("1", text(previews()[2], R.id.tv_day));
        assertEquals(View.GONE, previews()[2].findViewById(R.id.tv_past).getVisibility());
    }
}
