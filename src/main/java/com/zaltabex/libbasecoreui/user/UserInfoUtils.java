package com.zaltabex.libbasecoreui.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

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

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return sp().contains(KEY_PHONE);
    }

    /**
     * Called by the login screen after a successful sign-in.
     */
    public void setLogin(String phone) {
        sp().edit().putString(KEY_PHONE, phone).apply();
    }

    public boolean isVip() {
        return sp().getBoolean(KEY_VIP, false);
    }

    /**
     * Only a paid order may call this; the billing stand-in never reports one.
     */
    public void setVip(boolean vip) {
        sp().edit().putBoolean(KEY_VIP, vip).apply();
    }
}
