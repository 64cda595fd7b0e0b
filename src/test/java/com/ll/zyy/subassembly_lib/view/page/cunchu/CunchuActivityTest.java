/*
 * Checks the storage widget editor against faked external-storage statistics, and a CunchuView
 * card built on its own. The first test registers StatFs figures, opens the editor, picks a text
 * colour and expects every preview to show free and total space and the free share; saving then
 * succeeds with no VIP step. The second test builds a default-type card and binds a record to it.
 */
package com.ll.zyy.subassembly_lib.view.page.cunchu;

import static com.ll.zyy.subassembly_lib.EdTestSupport.idle;
import static com.ll.zyy.subassembly_lib.EdTestSupport.tapItem;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ll.zyy.subassembly_lib.EdTestSupport;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Cunchu;
import com.ll.zyy.subassembly_lib.view.custom.CunchuView;
import com.zaltabex.host.RobolectricHost;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CunchuActivityTest {

    @Before
    public void setUp() {
        RobolectricHost.freshProcess();
    }

    @Test
    public void showsFreeAndTotalStorageAndSavesWithoutGate() throws Exception {
        // 4096-byte blocks: 64 GB in all, 16 GB available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 16777216 total blocks × 4096 bytes = 64 GiB; free and available are 4194304 × 4096 = 16
        // GiB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16777216, 4194304, 4194304);
        CunchuActivity activity = Robolectric.buildActivity(CunchuActivity.class).setup().get();
        idle();
        assertEquals("存储小组件", activity.tvTitle.getText().toString());

        // Colour 19 is #323E3E, which every preview and the saved record then carry.
        tapItem(activity.rvColor, 19);
        for (CunchuView preview : EdTestSupport.previews(activity, new CunchuView[3])) {
            TextView free = preview.findViewById(R.id.tv_free_memory);
            assertEquals("16.00G", free.getText().toString());
            assertEquals("64.00G", ((TextView) preview.findViewById(R.id.tv_total_memory)).getText().toString());
            // Progress 25 is the free share: 16 / 64 × 100.
            assertEquals(25, ((ProgressBar) preview.findViewById(R.id.pb_memory)).getProgress());
            assertEquals(Color.parseColor("#323E3E"), free.getCurrentTextColor());
        }

        // No VIP is set, yet saving succeeds.
        EdTestSupport.click(activity.findViewById(R.id.tv_commit));
        assertEquals("保存成功，请手动添加小部件", ShadowToast.getTextOfLatestToast());
        Cunchu saved = Paper.book().read("cunchu");
        // freeSize is stored with two decimals and without the G suffix that the previews add.
        assertEquals("16.00", saved.freeSize);
        assertEquals(Color.parseColor("#323E3E"), saved.textColor);
    }

    @Test
    public void defaultTypeCardInflatesTheSmallLayout() {
        CunchuView card = new CunchuView(RuntimeEnvironment.getApplication());
        // init picks the layout for the type, so it has to run before setBean fills the views.
        card.init(CunchuView.TYPE_DEFAULT);
        Cunchu cunchu = new Cunchu();
        cunchu.freeSize = "8.00";
        cunchu.TotalSize = "16.00";
        card.setBean(cunchu);
        assertEquals("8.00G", ((TextView) card.findViewById(R.id.tv_free_memory)).getText().toString());
    }
}
