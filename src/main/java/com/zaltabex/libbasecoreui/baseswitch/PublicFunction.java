package com.zaltabex.libbasecoreui.baseswitch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;

public class PublicFunction {
    private static final String ROUTE_LOGIN = "/usermodule/route/USER_LOGIN";
    private static final String ROUTE_OPEN_VIP = "/usermodule/route/USER_OPEN_VIP_ACTIVITY";

    /**
     * Paid feature at position: allowed when the pay switch is off or the user is a VIP. Otherwise
     * refused, and with showDialog the way on is opened: login first, then the VIP page.
     */
    public static boolean checkCanUsedByPosition(int position, boolean showDialog) {
        UserInfoUtils user = UserInfoUtils.getInstance();
        if (!SwitchKeyUtils.getPayStatus() || user.isVip()) {
            return true;
        }
        if (showDialog) {
            ARouter.getInstance().build(user.isLogin() ? ROUTE_OPEN_VIP : ROUTE_LOGIN).navigation();
        }
        return false;
    }
}
