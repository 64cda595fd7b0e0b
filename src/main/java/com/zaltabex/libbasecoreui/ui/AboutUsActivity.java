/*
 * Shows the installed app's icon, label and version name under a titled action bar, all read from
 * the package manager at creation.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_host.R;

/**
 * App icon, name and version, as the installed package states them.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_about_us);
        ((MyActionBar) findViewById(R.id.base_action_bar)).setTitle("关于我们");
        PackageManager pm = getPackageManager();
        // Icon and label come from the app's own ApplicationInfo, so they match what the launcher
        // shows.
        ApplicationInfo info = getApplicationInfo();
        ((ImageView) findViewById(R.id.base_iv_app_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) findViewById(R.id.base_tv_app_name)).setText(info.loadLabel(pm));
        // Starts empty so a failed lookup still leaves the version line with its prefix and no
        // number.
        String version = "";
        try {
            // Flags 0 asks only for the basic package info, which is enough to read versionName.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.base_tv_app_version)).setText("版本 " + version);
    }
}
