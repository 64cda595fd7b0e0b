package com.zaltabex.libbasecoreui;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public final class TestSupport {
    private TestSupport() {
    }

    /** Text of the latest toast: utilcode's ToastUtils shows it in its own view. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView tv = view == null ? null : view.findViewById(android.R.id.message);
        return tv == null ? ShadowToast.getTextOfLatestToast() : tv.getText().toString();
    }

    /**
     * ARouter inits once per JVM and keeps the first test's Application; point it at this test's,
     * as a fresh process would have it.
     */
    public static void routeFromThisApp() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
