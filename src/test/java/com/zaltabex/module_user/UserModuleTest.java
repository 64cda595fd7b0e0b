/*
 * Robolectric tests for the user module: login checks and sign-in, the VIP purchase page, and that
 * the binding classes inflate their layouts. Each test first calls freshProcess. The asserts
 * assume no user is logged in and none is VIP when the test starts, as read through
 * UserInfoUtils.getInstance. Screens are opened either by an ARouter path through
 * RobolectricHost.open or directly with Robolectric.buildActivity.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.host.RobolectricHost;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityForgetPasswordBinding;
import com.zaltabex.module_user.databinding.ActivityLoginBinding;
import com.zaltabex.module_user.databinding.ActivityRegisterBinding;
import com.zaltabex.module_user.databinding.FragmentUserMineBinding;
import com.zaltabex.module_user.ui.LoginActivity;
import com.zaltabex.module_user.ui.OpenVipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserModuleTest {

    @Before
    public void setUp() throws Exception {
        RobolectricHost.freshProcess();
    }

    @Test
    public void loginRefusesEmptyFieldAndSignsIn() {
        LoginActivity login = RobolectricHost.open(ARouter.getInstance().build("/usermodule/route/USER_LOGIN"), LoginActivity.class);
        ((TextView) login.findViewById(R.id.etInputPhone)).setText("13800138000");
        // With a phone number but no password, the click must stop at the password toast and leave
        // isLogin false.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入密码", RobolectricHost.latestToast());
        assertFalse(UserInfoUtils.getInstance().isLogin());

        ((TextView) login.findViewById(R.id.etInputPassword)).setText("abc123");
        // The same activity is clicked again with both fields filled. This must sign in and finish
        // it, so the earlier refusal must not have left it unusable.
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(UserInfoUtils.getInstance().isLogin());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesMalformedPhoneAndCloses() {
        // Built directly rather than through a route, so this path does not depend on the route
        // table.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etInputPhone)).setText("2380013800");
        ((TextView) login.findViewById(R.id.etInputPassword)).setText("abc123");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请输入正确的手机号", RobolectricHost.latestToast());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        login.findViewById(R.id.ivClose).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void vipPageListsGoodsAndPayStaysUnpaid() {
        OpenVipActivity vip = RobolectricHost.open(ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY"), OpenVipActivity.class);
        RecyclerView rv = vip.findViewById(R.id.user_rv_goods);
        VipPriceAdapter adapter = (VipPriceAdapter) rv.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Measuring and laying out by hand (1080 by 600) creates the child views; without it
        // getChildAt(1) below would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 600);
        rv.getChildAt(1).performClick();
        // Clicking the second card selects position 1, and the pay button then shows that item's
        // price, 立即开通 ¥45.
        assertEquals(1, adapter.getCurrentPosition());
        TextView pay = vip.findViewById(R.id.user_tv_pay);
        assertEquals("立即开通 ¥45", pay.getText().toString());

        pay.performClick();
        // After paying, the result text must show the unpaid message, VIP must stay false, and
        // checkCanUsedByPosition(1, false) must still refuse.
        assertEquals("支付未完成，会员未开通", ((TextView) vip.findViewById(R.id.user_tv_pay_result)).getText().toString());
        assertFalse(UserInfoUtils.getInstance().isVip());
        assertFalse(PublicFunction.checkCanUsedByPosition(1, false));
    }

    @Test
    public void bindingsInflateTheirLayouts() {
        LayoutInflater inflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        // One bound view per binding is enough to show that the layout inflated and its id was
        // bound to the field.
        assertNotNull(ActivityLoginBinding.inflate(inflater).btnLogin);
        assertNotNull(ActivityRegisterBinding.inflate(inflater).btnRegister);
        assertNotNull(ActivityForgetPasswordBinding.inflate(inflater).btnSendCode);
        assertNotNull(FragmentUserMineBinding.inflate(inflater).stToComment);
    }
}
