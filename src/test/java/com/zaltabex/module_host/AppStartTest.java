/*
 * Checks that the App class wires up its libraries at startup: utilcode's Utils, the
 * FileDownloader context, a working Paper book, an ARouter route to the wallpaper settings page,
 * and the material pictures copied into filesDir/myljb/pics. The second test opens the launcher
 * MainActivity and checks that its four-page ViewPager and radio tabs stay in step both ways.
 */
package com.zaltabex.module_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.zenvatro.module_wallpaper.ui.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationSetsUpLibrariesAndCopiesMaterialPictures() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals(app, Utils.getApp());
        assertEquals(app, FileDownloadHelper.getAppContext());
        Paper.book().write("start", "ok");
        assertEquals("ok", Paper.book().read("start"));
        Postcard postcard = ARouter.getInstance().build("/wallpaper/route/ACTIVITY_WALLPAPER_SETTING");
        // completion fills in the postcard's destination from ARouter's route table, which only
        // works if the routes were loaded at init.
        LogisticsCenter.completion(postcard);
        assertEquals("WallpaperSettingActivity", postcard.getDestination().getSimpleName());
        // File.list returns null when the directory is missing, so the null check tells a missing
        // directory apart from an empty one.
        String[] pics = new File(app.getFilesDir(), "myljb/pics").list();
        assertNotNull(pics);
        assertTrue(pics.length > 0);
    }

    @Test
    public void launcherTabsTurnPagesAndSwipesCheckTabs() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        RadioButton wallpaperTab = activity.findViewById(R.id.rb_tab_wallpaper);
        assertEquals("壁纸", wallpaperTab.getText().toString());
        // The page change happens through the click listener; idling the main looper lets it
        // settle before the current item is read.
        wallpaperTab.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof WallpaperFragment);

        // The reverse direction: turning the pager to page 3 must check the last tab and, as one
        // radio group, uncheck the wallpaper tab.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        RadioButton mineTab = activity.findViewById(R.id.rb_tab_mine);
        assertEquals("我的", mineTab.getText().toString());
        assertTrue(mineTab.isChecked());
        assertTrue(!wallpaperTab.isChecked());
    }
}
