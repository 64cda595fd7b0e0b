/*
 * Base screen that fulfils BaseView by showing each message as a short Toast.
 */
package com.ll.zyy.subassembly_lib.view.page;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity implements BaseView {

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
