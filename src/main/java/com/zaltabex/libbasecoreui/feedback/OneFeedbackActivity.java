/*
 * Collects feedback text and a contact string, sends both through FeedbackServer.submit on a tap,
 * and closes only when that call reports success.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zaltabex.module_host.R;
import com.zaltabex.standin.FeedbackServer;

/**
 * Feedback form, text only; TwoFeedbackActivity adds a contact field.
 */
public class OneFeedbackActivity extends AppCompatActivity {
    /**
     * Protected so subclasses can reach both fields once this onCreate has looked them up.
     */
    protected EditText etContent;
    protected EditText etContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_feedback);
        ((MyActionBar) findViewById(R.id.base_action_bar)).setTitle("意见反馈");
        etContent = findViewById(R.id.base_et_feedback_content);
        etContact = findViewById(R.id.base_et_feedback_contact);
        findViewById(R.id.base_tv_feedback_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed first, so input of only spaces, such as "   ", becomes "" and is refused below.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        // The contact is trimmed too and may be empty. A false result keeps the screen open with
        // the typed text, so the user can retry.
        if (FeedbackServer.submit(content, etContact.getText().toString().trim())) {
            ToastUtils.showShort("感谢您的反馈");
            finish();
        } else {
            ToastUtils.showShort("提交失败，请稍后再试");
        }
    }
}
