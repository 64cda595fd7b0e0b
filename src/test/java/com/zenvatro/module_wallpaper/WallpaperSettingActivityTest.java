/*
 * Robolectric tests of the wallpaper setting screen, run with a custom WallpaperManager shadow
 * that records the bitmap passed to setBitmap. Each test starts the image server, resets process
 * state and clears the recorded bitmap; afterwards Glide and the server are stopped. The tests
 * cover the page label following the pager and setting a free wallpaper, the login redirect for a
 * guest on another category, and a VIP download into the public pictures with a progress dialog
 * and a media scan.
 */
package com.zenvatro.module_wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zenvatro.module_wallpaper.ui.WallpaperSettingActivity;
import com.zenvatro.module_wallpaper.utils.CacheUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperSettingActivityTest.ShadowSetWallpaper.class)
public class WallpaperSettingActivityTest {

    /** Robolectric 4.18's own WallpaperManager shadow needs SDK 36 classes; this one keeps the bitmap. */
    @Implements(WallpaperManager.class)
    public static class ShadowSetWallpaper {
        /**
         * The last bitmap passed to setBitmap. It is static, so setUp resets it to null; otherwise
         * a value from an earlier test would leak into the next.
         */
        static Bitmap system;

        @Implementation
        protected int setBitmap(Bitmap full, Rect visibleCropHint, boolean allowBackup, int which) {
            system = full;
            return 1;
        }
    }

    @Before
    public void setUp() throws Exception {
        WpTestSupport.startServer();
        RobolectricHost.freshProcess();
        ShadowSetWallpaper.system = null;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        WpTestSupport.stopServer();
    }

    private static WallpaperSettingActivity open(String category, int position) {
        return RobolectricHost.open(ARouter.getInstance().build("/wallpaper/route/ACTIVITY_WALLPAPER_SETTING")
                .withString("category", category).withInt("position", position), WallpaperSettingActivity.class);
    }

    /** Job 22: "i/n" follows the pager; 设置壁纸 on 最热壁纸 needs no VIP and sets the wallpaper. */
    @Test
    public void pagesAndSetsFreeWallpaper() throws Exception {
        WallpaperSettingActivity activity = open("最热壁纸", 1);
        TextView label = activity.findViewById(R.id.tvPosition);
        // Position 1 shows as 2/3: the label counts from one over the three wallpapers in this
        // category.
        assertEquals("2/3", label.getText().toString());
        ((ViewPager2) activity.findViewById(R.id.wallpaperViewPager)).setCurrentItem(2);
        // The condition is never true, so this runs all 200 rounds, that is 20 s of looper time
        // and about 4 s of real sleep. That lets the page change settle before the label is read.
        WpTestSupport.idleUntil(() -> false);
        assertEquals("3/3", label.getText().toString());

        activity.findViewById(R.id.btnSetWallpaper).performClick();
        WpTestSupport.idleUntil(() -> RobolectricHost.latestToast() != null);
        assertEquals("壁纸设置成功！", RobolectricHost.latestToast());
        // The recorded bitmap is the only evidence that setBitmap was actually reached.
        assertNotNull(ShadowSetWallpaper.system);
    }

    /** Outside 最热壁纸 a guest is sent to login instead, and nothing is set. */
    @Test
    public void paidCategoryWaitsBehindGate() throws Exception {
        WallpaperSettingActivity activity = open("精选推荐", 0);
        // With no login set and a category other than 最热壁纸, the tap must start LoginActivity, with
        // no toast and no wallpaper set.
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        WpTestSupport.idleUntil(() -> false);
        assertEquals("com.zaltabex.module_user.ui.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(RobolectricHost.latestToast());
        assertNull(ShadowSetWallpaper.system);
    }

    /** A VIP's download shows progress, then leaves the jpg in the public pictures, scanned. */
    @Test
    public void vipDownloadsIntoPublicPictures() throws Exception {
        // The downloader is bound only in this test, as it is the only test in this class that
        // downloads.
        RobolectricHost.bindFileDownloader();
        UserInfoUtils.getInstance().setVip(true);
        WallpaperSettingActivity activity = open("精选推荐", 0);
        ViewGroup bar = activity.findViewById(R.id.myActionBar);
        // The 下载 action is found as the last child of the action bar, so adding a view after it
        // breaks this lookup.
        TextView download = (TextView) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog must already be showing right after the tap, before the looper has
        // run.
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        WpTestSupport.idleUntil(() -> RobolectricHost.latestToast() != null);
        assertEquals("下载完成，已保存到相册！", RobolectricHost.latestToast());
        assertFalse(dialog.isShowing());
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().endsWith(".jpg") && pictures[0].length() > 0);
        // The saved path must appear among the media scanner's paths, and the image cache
        // directory must be empty afterwards. list() returns null if that directory is missing,
        // which would throw here.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(pictures[0].getAbsolutePath()));
        assertEquals(0, new File(CacheUtils.INSTANCE.getImgCachePath()).list().length);
    }
}
