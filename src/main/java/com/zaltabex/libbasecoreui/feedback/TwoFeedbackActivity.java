/*
 * Reuses the parent's form and submit path and only makes the contact field visible.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.os.Bundle;
import android.view.View;

/**
 * Feedback form with an optional contact field.
 */
public class TwoFeedbackActivity extends OneFeedbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because etContact stays null until the parent's onCreate looks it up.
        super.onCreate(savedInstanceState);
        etContact.setVisibility(View.VISIBLE);
    }
}
