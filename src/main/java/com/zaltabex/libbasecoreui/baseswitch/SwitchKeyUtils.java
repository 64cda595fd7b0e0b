package com.zaltabex.libbasecoreui.baseswitch;

/**
 * Stand-in for the maker's remote switches, which are not rebuilt: fixed answers.
 */
public class SwitchKeyUtils {

    /**
     * Pay switch: on, so paid features go through the gate.
     */
    public static boolean getPayStatus() {
        return true;
    }

    /**
     * Feedback screen type: 1 opens OneFeedbackActivity, 2 TwoFeedbackActivity.
     */
    public static int getFeedbackType() {
        return 1;
    }
}
