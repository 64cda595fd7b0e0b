/*
 * Robolectric tests of the wallpaper download screen, opened by ARouter with category and position
 * extras. Before each test the local image server starts, process state is reset and a file
 * downloader is bound. After each test Glide is torn down and the server stopped. One test waits
 * for the chosen picture to load, then checks that the saved file is byte-for-byte the served one.
 * The other stops the server and expects a failure toast and no file.
 */
package com.zenvatro.module_wallpaper;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.host.RobolectricHost;
import com.zenvatro.module_wallpaper.ui.WallpaperDownloadActivity;
import com.zenvatro.module_wallpaper.utils.AllWallpaperModuleDataInitUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloadActivityTest {

    @Before
    public void setUp() throws Exception {
        WpTestSupport.startServer();
        RobolectricHost.freshProcess();
        RobolectricHost.bindFileDownloader();
    }

    @After
    public void tearDown() {
        // Glide.tearDown drops Glide's singleton, so the next test starts with a new instance.
        Glide.tearDown();
        WpTestSupport.stopServer();
    }

    private static WallpaperDownloadActivity open(String category, int position) {
        return RobolectricHost.open(ARouter.getInstance().build("/wallpaper/route/ACTIVITY_WALLPAPER_DOWNLOAD")
                .withString("category", category).withInt("position", position), WallpaperDownloadActivity.class);
    }

    /** Job 23: the picture at position (newest first) is shown and downloaded into the pictures. */
    @Test
    public void showsAndDownloadsChosenPicture() throws Exception {
        WallpaperDownloadActivity activity = open("哆啦A梦", 1);
        // A ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.wallpaperViewPager)).getChildAt(0);
        // Waits until exactly one page exists and its image holds a decoded bitmap. The item count
        // below confirms the screen shows only the chosen picture, not the whole category.
        WpTestSupport.idleUntil(() -> pages.getChildCount() == 1
                && ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertTrue(((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.btnSetWallpaper).performClick();
        // The download completes asynchronously; the appearance of a toast is the signal to stop
        // waiting.
        WpTestSupport.idleUntil(() -> RobolectricHost.latestToast() != null);
        assertEquals("下载完成，已保存到相册！", RobolectricHost.latestToast());
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        // The expected bytes come from avatar_00_3.jpg in the server directory, so position 1 of
        // 哆啦A梦 must resolve to that file. Reordering the catalogue breaks this test.
        assertArrayEquals(Files.readAllBytes(new File("stubs/wallpaper-server/avatar_00_3.jpg").toPath()),
                Files.readAllBytes(pictures[0].toPath()));
    }

    /** An unreachable image server ends the download with 下载失败！ and no file. */
    @Test
    public void unreachableServerToastsFailure() throws Exception {
        WallpaperDownloadActivity activity = open("三丽鸥", 0);
        // The server is stopped and the image address is set to port 1 on localhost, where no
        // server is expected to listen. The download therefore cannot connect.
        WpTestSupport.stopServer();
        AllWallpaperModuleDataInitUtils.INSTANCE.setImageServer("http://127.0.0.1:1/");
        activity.findViewById(R.id.btnSetWallpaper).performClick();
        WpTestSupport.idleUntil(() -> RobolectricHost.latestToast() != null);
        assertEquals("下载失败！", RobolectricHost.latestToast());
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the pictures directory was never created, so both null and
        // an empty array count as no file.
        assertTrue(pictures == null || pictures.length == 0);
    }
}
