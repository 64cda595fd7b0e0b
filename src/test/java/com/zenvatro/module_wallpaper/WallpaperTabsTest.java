/*
 * Robolectric tests of the two wallpaper list fragments, WallpaperFragment and
 * WallpaperTxFragment, each hosted in a bare FragmentActivity while the local image server runs.
 * show() attaches a fragment and waits until row 0's first thumbnail has a bitmap. thumbs()
 * reaches a row's inner thumbnail list. tap() moves the clock on by a second, clicks a thumbnail
 * and takes the started intent off the queue. The tests check the category rows and routing to the
 * setting screen, scrolling by chips and tabs, routing by login and VIP state, and both buttons of
 * showDialog on both adapters.
 */
package com.zenvatro.module_wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zenvatro.module_wallpaper.adapter.WallTxpaperDataAdapter;
import com.zenvatro.module_wallpaper.adapter.WallpaperDataAdapter;
import com.zenvatro.module_wallpaper.ui.WallpaperFragment;
import com.zenvatro.module_wallpaper.ui.WallpaperTxFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabsTest {

    @Before
    public void setUp() throws Exception {
        WpTestSupport.startServer();
        RobolectricHost.freshProcess();
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        WpTestSupport.stopServer();
    }

    private RecyclerView show(Fragment fragment) throws Exception {
        // The fragment is added to android.R.id.content, so a plain FragmentActivity is enough.
        // commitNow makes the view exist before requireView is called.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.rvWallpaperView);
        // Waits for rows and for the first image to decode, so callers can read thumbnails right
        // away.
        WpTestSupport.idleUntil(() -> list.getChildCount() > 0
                && ((ImageView) thumbs(list, 0).getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        return list;
    }

    private static RecyclerView thumbs(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be used here.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rvWallpaperItemView);
    }

    private static String route(Intent intent) {
        // Strips the module package so routes compare as short names such as
        // .ui.WallpaperSettingActivity. Classes from other packages keep their full name.
        return intent.getComponent().getClassName().replace("com.zenvatro.module_wallpaper", "");
    }

    private static Intent tap(RecyclerView list, int row, int item) {
        // Moving the clock one second ahead before each tap puts every tap outside the 0.5 s
        // window in which a repeated tap is dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        thumbs(list, row).getChildAt(item).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Job 20: rows with name, count, loaded thumbnails; a thumbnail opens the setting screen. */
    @Test
    public void wallpaperTabListsCategoriesAndOpensSettingScreen() throws Exception {
        RecyclerView list = show(new WallpaperFragment());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 must show the category name with a suffix, a count of 3, and a loaded first
        // thumbnail.
        assertEquals("最热壁纸 \uD83D\uDD25", ((TextView) row.findViewById(R.id.tvCategoryName)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.tvCount)).getText().toString());
        ImageView first = (ImageView) thumbs(list, 0).getChildAt(0);
        assertTrue(first.getDrawable() instanceof BitmapDrawable);

        // Tapping row 0, item 1 must pass the row's category and the tapped index as position.
        Intent intent = tap(list, 0, 1);
        assertEquals("com.zenvatro.module_wallpaper.ui.WallpaperSettingActivity", intent.getComponent().getClassName());
        assertEquals("最热壁纸", intent.getStringExtra("category"));
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    /** Job 21: chips and tabs scroll the list; taps route by category and user. */
    @Test
    public void avatarTabScrollsAndRoutesByUser() throws Exception {
        RecyclerView list = show(new WallpaperTxFragment());
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        View root = list.getRootView();
        RecyclerView chips = root.findViewById(R.id.indicatorList);
        // Clicking chip 5 must scroll until item 5 is the last fully visible row. Clicking the
        // first indicator title then scrolls back until item 0 is the first fully visible row.
        chips.findViewHolderForAdapterPosition(5).itemView.performClick();
        WpTestSupport.idleUntil(() -> lm.findLastCompletelyVisibleItemPosition() == 5);
        assertEquals(5, lm.findLastCompletelyVisibleItemPosition());
        // The indicator's first child holds the titles, and the first child of each title is the
        // view that gets clicked.
        ViewGroup titles = (ViewGroup) ((ViewGroup) root.findViewById(R.id.magicIndicator)).getChildAt(0);
        ((ViewGroup) titles.getChildAt(0)).getChildAt(0).performClick();
        WpTestSupport.idleUntil(() -> lm.findFirstCompletelyVisibleItemPosition() == 0);
        assertEquals(0, lm.findFirstCompletelyVisibleItemPosition());

        UserInfoUtils user = UserInfoUtils.getInstance();
        // Row 0 opens the download screen for a guest. Row 1 sends a guest to login, a logged-in
        // non-VIP to the VIP page, and a VIP to the setting screen.
        assertEquals(".ui.WallpaperDownloadActivity", route(tap(list, 0, 0)));
        assertEquals("com.zaltabex.module_user.ui.LoginActivity", tap(list, 1, 0).getComponent().getClassName());
        user.setLogin("13800000000");
        assertEquals("com.zaltabex.module_user.ui.OpenVipActivity", tap(list, 1, 0).getComponent().getClassName());
        user.setVip(true);
        // Clicked without moving the clock, so it falls in the 0.5 s window after the previous tap
        // and must start nothing. If it did start something, its intent would be queued first and
        // the checks below would fail.
        thumbs(list, 1).getChildAt(1).performClick();
        Intent intent = tap(list, 1, 2);
        assertEquals(".ui.WallpaperSettingActivity", route(intent));
        assertEquals("三丽鸥", intent.getStringExtra("category"));
        assertEquals(2, intent.getIntExtra("position", -1));
        // The queue must be empty once the previous tap's intent has been taken.
        assertNull("a second tap within 0.5 s is dropped", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Job 24: showDialog on both data adapters: 开通会员 opens the VIP page, 观看广告 only closes. */
    @Test
    public void showDialogButtonsDoWhatTheySay() throws Exception {
        for (Fragment fragment : new Fragment[] {new WallpaperFragment(), new WallpaperTxFragment()}) {
            // Each adapter is driven directly through showDialog; the instanceof branch picks the
            // adapter type and the category that goes with it.
            RecyclerView.Adapter<?> adapter = show(fragment).getAdapter();
            // showDialog is called again for each button, and the newest alert dialog is fetched,
            // so each button is tested on its own dialog.
            for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                if (adapter instanceof WallpaperDataAdapter) ((WallpaperDataAdapter) adapter).showDialog("最热壁纸", 0);
                else ((WallTxpaperDataAdapter) adapter).showDialog("三丽鸥", 0);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals(button == AlertDialog.BUTTON_POSITIVE ? "开通会员" : "观看广告", dialog.getButton(button).getText().toString());
                dialog.getButton(button).performClick();
                // The never-true condition runs the full wait, so the dismiss and any activity
                // start finish before the checks.
                WpTestSupport.idleUntil(() -> false);
                assertFalse(dialog.isShowing());
                // The positive button must start OpenVipActivity, and the negative one must close
                // the dialog and start nothing.
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (button == AlertDialog.BUTTON_POSITIVE) {
                    assertEquals("com.zaltabex.module_user.ui.OpenVipActivity", started.getComponent().getClassName());
                } else {
                    assertNull(started);
                }
            }
        }
    }
}
