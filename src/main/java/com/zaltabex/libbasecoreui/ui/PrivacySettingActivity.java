/*
 * Lists each permission the app's manifest requests, with its current grant state, as one row per
 * permission in a vertical container. The list is built in onResume rather than onCreate, so after
 * the user changes a grant in system settings and comes back, every state is read again. Every row
 * opens the same system details page for this package.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_host.R;

/**
 * The permissions the manifest asks for, each with its state; a tap opens the system's settings
 * page for this app. States are read again on every return.
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
public class PrivacySettingActivity extends AppCompatActivity {
    private LinearLayout llPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_privacy_setting);
        ((MyActionBar) findViewById(R.id.base_action_bar)).setTitle("隐私设置");
        llPermissions = findViewById(R.id.base_ll_permissions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the old rows first; without this, each resume would append another copy of the
        // list.
        llPermissions.removeAllViews();
        String[] permissions = null;
        try {
            // GET_PERMISSIONS is required here, otherwise requestedPermissions stays null.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = info.requestedPermissions;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Null when the manifest requests nothing or the lookup failed; the list then stays empty.
        if (permissions == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (String permission : permissions) {
            // Inflated with the container as parent but not attached, so the container's layout
            // params apply before addView below.
            View row = inflater.inflate(R.layout.base_item_permission, llPermissions, false);
            ((TextView) row.findViewById(R.id.base_tv_permission_name))
                    .setText(permission.substring(permission.lastIndexOf('.') + 1));
            boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            ((TextView) row.findViewById(R.id.base_tv_permission_state)).setText(granted ? "已授权" : "未授权");
            // The package: URI names this app, so the system opens this app's own details page,
            // where grants can be changed.
            row.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null))));
            llPermissions.addView(row);
        }
    }
}
