/*
 * Robolectric tests that launch MainActivity and check its first fragment. One test checks that
 * the two radio buttons and the ViewPager stay in step in both directions. The other checks that
 * each of four tiles on every child page starts its own editor activity. setUp builds a new
 * activity before each test, so page and button state do not carry between tests.
 */
package com.zaltabex.module_host.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuActivity;
import com.ll.zyy.subassembly_lib.view.page.shizhong.ShizhongActivity;
import com.ll.zyy.subassembly_lib.view.page.zhaopian.ZhaopianActivity;
import com.zaltabex.module_host.MainActivity;
import com.zaltabex.module_host.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first fragment in the support manager and casts it, so the test fails with
        // ClassCastException if that fragment is not a HomeFragment.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void buttonsTurnPagesAndSwipeChecksButton() {
        ViewPager pager = home.requireView().findViewById(R.id.view_pager);
        RadioButton rbSmall = home.requireView().findViewById(R.id.rb_small);
        RadioButton rbLarge = home.requireView().findViewById(R.id.rb_large);
        // Clicking rbLarge must move the pager to item 1 and rbSmall back to 0. Setting the item
        // directly must then check the matching button, which proves the link works both ways.
        rbLarge.performClick();
        assertEquals(1, pager.getCurrentItem());
        rbSmall.performClick();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(rbLarge.isChecked());
        pager.setCurrentItem(0);
        assertTrue(rbSmall.isChecked());
    }

    @Test
    public void tilesOpenTheirEditors() {
        // ids and editors are parallel arrays: the tile at ids[i] must open editors[i], so a
        // reorder in one needs the same reorder in the other.
        int[] ids = {R.id.daoshu, R.id.bushu, R.id.xiangce, R.id.shizhong};
        Class<?>[] editors = {DaoshuActivity.class, BushuActivity.class, ZhaopianActivity.class, ShizhongActivity.class};
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        // Exactly two child pages are expected, and every tile is clicked on both, so eight
        // activity starts are checked in all.
        assertEquals(2, pages.size());
        for (Fragment page : pages) {
            for (int i = 0; i < ids.length; i++) {
                page.requireView().findViewById(ids[i]).performClick();
                // getNextStartedActivity takes the intent off the queue, so each click is matched
                // to its own start. If a click starts nothing, this returns null and the next line
                // throws.
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(editors[i].getName(), started.getComponent().getClassName());
                // Only the first tile, the daoshu one, is checked for its "type" extra.
                if (i == 0) {
                    assertEquals("倒数日", started.getStringExtra("type"));
                }
            }
        }
    }
}
