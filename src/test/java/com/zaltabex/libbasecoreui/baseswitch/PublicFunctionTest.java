/*
 * Tests the app's usage gate. With its second argument true, checkCanUsedByPosition starts login
 * for a logged-out user and VIP purchase for a logged-in non-VIP user, and returns true only for a
 * VIP. With false it just refuses without starting anything. The second test shows the countdown
 * editor's save button is held back by the same gate, and that it writes its record and shows a
 * toast once the user is VIP.
 */
package com.zaltabex.libbasecoreui.baseswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuActivity;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_host.R;
import com.zaltabex.module_user.ui.LoginActivity;
import com.zaltabex.module_user.ui.OpenVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class PublicFunctionTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged out as far as VIP goes, with Paper empty, so the "daoshu" key is
        // absent at first.
        RobolectricHost.freshProcess();
    }

    private static String nextStarted() {
        // Navigation may be posted, so the looper is drained first. Each read consumes the started
        // intent, so null means nothing new was started since the last call.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void gateOffersLoginThenVipAndPassesOnlyVip() {
        assertFalse(PublicFunction.checkCanUsedByPosition(2, false));
        assertNull(nextStarted());
        assertFalse(PublicFunction.checkCanUsedByPosition(2, true));
        assertEquals(LoginActivity.class.getName(), nextStarted());

        UserInfoUtils.getInstance().setLogin("13800138000");
        assertFalse(PublicFunction.checkCanUsedByPosition(2, true));
        assertEquals(OpenVipActivity.class.getName(), nextStarted());

        UserInfoUtils.getInstance().setVip(true);
        assertTrue(PublicFunction.checkCanUsedByPosition(2, true));
        assertNull(nextStarted());
    }

    @Test
    public void daoshuSaveIsGated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaoshuActivity.class).putExtra("type", "倒数日");
        DaoshuActivity daoshu = Robolectric.buildActivity(DaoshuActivity.class, intent).setup().get();
        daoshu.findViewById(R.id.tv_commit).performClick();
        assertNull(Paper.book().read("daoshu"));
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // Only the VIP flag is set, with no login, and that is enough for the save to pass.
        UserInfoUtils.getInstance().setVip(true);
        daoshu.findViewById(R.id.tv_commit).performClick();
        assertNotNull(Paper.book().read("daoshu"));
        // Read through latestToast, which also finds the text when the toast uses a custom view.
        assertEquals("保存成功，请手动添加小部件", RobolectricHost.latestToast());
    }
}
