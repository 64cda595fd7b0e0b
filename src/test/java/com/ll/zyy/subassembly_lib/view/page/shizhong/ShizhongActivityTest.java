/*
 * Tests the digital clock editor. A sticky battery broadcast reporting level 57 of 100 on USB is
 * sent before the activity opens, so the previews can show the battery percentage. The test checks
 * the first preview's default background, applies background, colour and font picks to all three
 * previews, then checks that saving is refused without VIP and that, with VIP and the default
 * colour, the choices are stored.
 */
package com.ll.zyy.subassembly_lib.view.page.shizhong;

import static com.ll.zyy.subassembly_lib.EdTestSupport.centrePixel;
import static com.ll.zyy.subassembly_lib.EdTestSupport.idle;
import static com.ll.zyy.subassembly_lib.EdTestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.widget.TextClock;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ll.zyy.subassembly_lib.EdTestSupport;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Shizhong;
import com.ll.zyy.subassembly_lib.view.custom.ShizhongView;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShizhongActivityTest {

    @Before
    public void setUp() {
        RobolectricHost.freshProcess();
    }

    @Test
    public void showsBatteryAndAppliesPickersThenSavesBehindTheGate() throws Exception {
        // A sticky broadcast is delivered at once to any receiver registered later; 57 out of a
        // scale of 100 gives "57%".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        ShizhongActivity activity = Robolectric.buildActivity(ShizhongActivity.class).setup().get();
        idle();
        ShizhongView[] previews = EdTestSupport.previews(activity, new ShizhongView[3]);
        assertEquals("数字时钟", activity.tvTitle.getText().toString());
        // Before any pick, the first preview's centre shows the default background.
        assertEquals(0xFF1E88E5, centrePixel(previews[0]));

        // Background 5, colour 13 and font 0 are later saved as bg6, #A685E2 (overridden below)
        // and alh.otf.
        tapItem(activity.rvBg, 5);
        tapItem(activity.rvColor, 13);
        tapItem(activity.rvFont, 0);
        for (ShizhongView preview : previews) {
            assertEquals("57%", ((TextView) preview.findViewById(R.id.tv_power)).getText().toString());
            TextClock time = preview.findViewById(R.id.tc_time);
            assertEquals(Color.parseColor("#A685E2"), time.getCurrentTextColor());
            assertNotEquals(Typeface.DEFAULT, time.getTypeface());
            assertEquals(0xFF2980B9, centrePixel(preview));
        }

        EdTestSupport.click(activity.findViewById(R.id.tv_commit));
        // Without VIP, saving writes no shizhong key.
        assertFalse(Paper.book().contains("shizhong"));
        UserInfoUtils.getInstance().setVip(true);
        // The default colour replaces #A685E2, so the record stores white.
        EdTestSupport.click(activity.findViewById(R.id.iv_color_default));
        EdTestSupport.click(activity.findViewById(R.id.tv_commit));
        assertEquals("保存成功，请手动添加小部件", ShadowToast.getTextOfLatestToast());
        Shizhong saved = Paper.book().read("shizhong");
        assertEquals(R.drawable.bg6, saved.imageResource);
        assertEquals(Color.WHITE, saved.textColor);
        assertEquals("myljb/font/alh.otf", saved.fontAssetsPath);
    }
}
