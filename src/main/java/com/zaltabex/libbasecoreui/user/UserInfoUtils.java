package com.zaltabex.libbasecoreui.user;

import com.blankj.utilcode.util.SPUtils;

/**
 * Login and VIP state of the user, kept in the app's preferences.
 */
public class UserInfoUtils {
    private static final String SP_NAME = "user_info";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_VIP = "vip";
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    private SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public boolean isLogin() {
        return !sp().getString(KEY_PHONE).isEmpty();
    }

    /**
     * Called by the login screen after a successful sign-in.
     */
    public void setLogin(String phone) {
        sp().put(KEY_PHONE, phone);
    }

    public boolean isVip() {
        return sp().getBoolean(KEY_VIP, false);
    }

    /**
     * Only a paid order may call this; the billing stand-in never reports one.
     */
    public void setVip(boolean vip) {
        sp().put(KEY_VIP, vip);
    }
}
