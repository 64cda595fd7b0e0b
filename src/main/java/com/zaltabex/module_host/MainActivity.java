/*
 * Host screen that pages four fragments in a ViewPager and keeps a radio-group tab bar in step
 * with it. A tab tap moves the pager and a swipe checks the matching tab, both through the index
 * shared by TAB_IDS and the fragment list.
 */
package com.zaltabex.module_host;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.libbasecoreui.adapter.MainAdapter;
import com.zaltabex.module_host.fragment.HomeFragment;
import com.zaltabex.module_host.fragment.MineFragment;
import com.zenvatro.module_wallpaper.ui.WallpaperFragment;
import com.zenvatro.module_wallpaper.ui.WallpaperTxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: four pages (首页, 壁纸, 头像, 我的) under a row of bottom tabs.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The order must match the fragments added below: index i is both the tab and the page.
     */
    private static final int[] TAB_IDS = {R.id.rb_tab_home, R.id.rb_tab_wallpaper, R.id.rb_tab_avatar, R.id.rb_tab_mine};

    private ViewPager viewPager;
    private RadioGroup rgTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.vp_main);
        rgTabs = findViewById(R.id.rg_tabs);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new WallpaperFragment());
        fragmentList.add(new WallpaperTxFragment());
        fragmentList.add(MineFragment.newInstance());
        // A limit equal to the page count keeps all four fragments alive, so switching tabs
        // doesn't rebuild them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), fragmentList));

        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    // An id not in the table, such as -1 when the group is cleared, matches
                    // nothing and leaves the page alone.
                    if (TAB_IDS[i] == checkedId) {
                        // false skips the scroll animation, so the pager jumps straight to the
                        // tapped tab's page.
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
        // Checking the radio here fires onCheckedChanged above, which asks for the page that is
        // already selected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) findViewById(TAB_IDS[position])).setChecked(true);
            }
        });
    }
}
