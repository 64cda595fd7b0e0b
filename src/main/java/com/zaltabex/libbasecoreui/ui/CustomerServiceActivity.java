/*
 * Static screen that shows the customer-service layout under a titled bar; start opens it from
 * another activity.
 */
package com.zaltabex.libbasecoreui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_host.R;

/**
 * The customer-service contact.
 */
public class CustomerServiceActivity extends AppCompatActivity {

    public static void start(Activity activity) {
        // A null activity is ignored, so callers need no check of their own.
        if (activity != null) {
            activity.startActivity(new Intent(activity, CustomerServiceActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The contact details come from the layout itself; nothing is loaded in code.
        setContentView(R.layout.base_activity_customer_service);
        ((MyActionBar) findViewById(R.id.base_action_bar)).setTitle("联系客服");
    }
}
