/*
 * Drives the countdown editor into the material picker and picks the first of its three material
 * pictures. It checks that the picker finishes with RESULT_OK and returns a path under the app's
 * files directory. It then hands that result back to the editor and checks that its three previews
 * load the size1, size2 and size3 variants of the same picture.
 */
package com.ll.zyy.subassembly_lib.view.page.sucai;

import static com.ll.zyy.subassembly_lib.EdTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.zyy.subassembly_lib.EdTestSupport;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.view.custom.DaoshuView;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuActivity;
import com.zaltabex.host.RobolectricHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SucaiActivityTest {

    @Before
    public void setUp() {
        // Points ARouter at this test's Application, empties Paper's default book and sets the
        // user to not VIP, so nothing carries over from an earlier test in the JVM.
        RobolectricHost.freshProcess();
    }

    @Test
    public void pickedMaterialReachesEveryPreviewInItsSize() throws Exception {
        DaoshuActivity editor = Robolectric.buildActivity(DaoshuActivity.class,
                new Intent().putExtra("type", "倒数日")).setup().get();
        idle();
        EdTestSupport.click(editor.findViewById(R.id.tv_more_image));
        // The click must start the picker for a result. The request's own intent builds the
        // picker, so the picker sees exactly what the editor sent, and the same intent is used
        // later when the result is delivered back.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();

        // The pictures are the ones the Application copied out of assets, one entry each.
        SucaiActivity sucai = Robolectric.buildActivity(SucaiActivity.class, request.intent).setup().get();
        idle();
        RecyclerView list = sucai.findViewById(R.id.ed_rv_sucai);
        assertEquals(3, list.getAdapter().getItemCount());
        // Tapping one item must end the picker at once (finishing, RESULT_OK) with the chosen file
        // in the "image_path" extra.
        EdTestSupport.tapItem(list, 0);
        assertTrue(sucai.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sucai).getResultCode());
        Intent result = shadowOf(sucai).getResultIntent();
        File picture = new File(result.getStringExtra("image_path"));
        assertEquals(new File(sucai.getFilesDir(), "myljb/pics/aa_blue_size1_1.png"), picture);
        assertTrue(picture.isFile());

        // Delivers the picker's result intent to the editor under the original request.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        DaoshuView[] previews = EdTestSupport.previews(editor, new DaoshuView[3]);
        String size1 = picture.getPath();
        // The first preview gets the path as picked. The others get the same path with every
        // "size1" replaced, e.g. ".../aa_blue_size1_1.png" becomes ".../aa_blue_size2_1.png" and
        // ".../aa_blue_size3_1.png"; only the size3 file's presence on disk is checked.
        assertEquals(size1, EdTestSupport.glideModel(previews[0]));
        assertEquals(size1.replace("size1", "size2"), EdTestSupport.glideModel(previews[1]));
        assertEquals(size1.replace("size1", "size3"), EdTestSupport.glideModel(previews[2]));
        assertTrue(new File(size1.replace("size1", "size3")).isFile());
    }
}
