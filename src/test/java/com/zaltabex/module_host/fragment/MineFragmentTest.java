/*
 * Robolectric tests of the 我的 tab in MainActivity. Each test calls RobolectricHost.freshProcess,
 * builds MainActivity, switches to the tab and then taps one row. Rows that open a screen go
 * through open(), which runs the main looper and takes the started intent from the application's
 * queue. It then asserts the target class and builds that activity from the same intent. The other
 * checks cover the cache-clear dialog timing, the permission rows, the about text, feedback
 * counted by FeedbackServer, and the contact text.
 */
package com.zaltabex.module_host.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.OneFeedbackActivity;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.ui.PrivacySettingActivity;
import com.zaltabex.module_host.MainActivity;
import com.zaltabex.module_host.R;
import com.zaltabex.standin.FeedbackServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        RobolectricHost.freshProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the tab whose rows every test then taps.
        main.findViewById(R.id.rb_tab_mine).performClick();
    }

    /** Taps a row of 我的 and starts the screen it opens (an ARouter start goes through the app). */
    private <T extends Activity> T open(int row, Class<T> cls) {
        main.findViewById(row).performClick();
        // Idling first lets a start that was posted to the looper run. The intent is then read
        // from the application's queue rather than main's.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building cls from the captured intent hands the new screen the same extras it would get
        // at runtime.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void cacheClearDialog() {
        main.findViewById(R.id.tv_cache_clear).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        // First round: cancel must dismiss the tips dialog and show nothing further.
        assertTrue(tips instanceof CommonTipsDialog && tips.isShowing());
        tips.findViewById(R.id.base_tv_tips_cancel).performClick();
        assertFalse(tips.isShowing());

        main.findViewById(R.id.tv_cache_clear).performClick();
        tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.base_tv_tips_confirm).performClick();
        // After confirm, the latest dialog must be a different object: the loading dialog that
        // takes the place of the tips.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(tips, loading);
        assertTrue(loading.isShowing());
        // The two idle steps bound the loading delay: the dialog is still showing at 1400 ms and
        // gone by 1500 ms. A dismiss delay outside that window fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(loading.isShowing());
        assertEquals("清理成功", RobolectricHost.latestToast());
    }

    @Test
    public void privacySettingListsManifestPermissions() {
        // Only INTERNET is granted, so row 0 must read 已授权 and row 1 must read 未授权. Five rows are
        // expected in all.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        PrivacySettingActivity privacy = open(R.id.tv_privacy_setting, PrivacySettingActivity.class);
        ViewGroup list = privacy.findViewById(R.id.base_ll_permissions);
        assertEquals(5, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.base_tv_permission_name);
        TextView state = list.getChildAt(0).findViewById(R.id.base_tv_permission_state);
        assertEquals("INTERNET", name.getText().toString());
        assertEquals("已授权", state.getText().toString());
        state = list.getChildAt(1).findViewById(R.id.base_tv_permission_state);
        assertEquals("未授权", state.getText().toString());
        // Tapping an ungranted row must open the system app-details settings, and the data URI's
        // scheme-specific part must equal this package name.
        list.getChildAt(1).performClick();
        Intent settings = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void aboutUsShowsNameAndVersion() {
        AboutUsActivity about = open(R.id.tv_about_us, AboutUsActivity.class);
        assertEquals("小组件", ((TextView) about.findViewById(R.id.base_tv_app_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.base_tv_app_version)).getText().toString());
    }

    @Test
    public void feedbackRefusesEmptyAndSendsText() {
        OneFeedbackActivity feedback = open(R.id.tv_feedback, OneFeedbackActivity.class);
        // Records the count before submitting, so the checks compare against this baseline instead
        // of assuming FeedbackServer is empty.
        int before = FeedbackServer.received().size();
        // Submitting with nothing typed must show a toast, keep the screen open and send nothing.
        feedback.findViewById(R.id.base_tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", RobolectricHost.latestToast());
        assertFalse(feedback.isFinishing());
        assertEquals(before, FeedbackServer.received().size());

        ((EditText) feedback.findViewById(R.id.base_et_feedback_content)).setText("希望增加更多背景");
        feedback.findViewById(R.id.base_tv_feedback_submit).performClick();
        // The typed text must be at index before, that is, the first message added after the
        // baseline, and the screen must then be finishing.
        assertEquals("希望增加更多背景", FeedbackServer.received().get(before));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void contactUsShowsContact() {
        CustomerServiceActivity service = open(R.id.tv_contact_us, CustomerServiceActivity.class);
        // The expected text comes from the string resource itself, so it can change in resources
        // without touching the test.
        assertEquals(service.getString(R.string.base_customer_service_contact),
                ((TextView) service.findViewById(R.id.base_tv_contact)).getText().toString());
    }
}
