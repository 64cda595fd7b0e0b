/*
 * Fragment base that shows a blocking spinner dialog on request and removes it when the fragment's
 * view goes away.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    private Dialog loadingDialog;

    public void showLoadingDialog() {
        // No dialog is built or shown for a detached fragment or a finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Built once and then reused. Because of setCancelable(false), only hideLoadingDialog
        // closes it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // Dropped here so the next view builds a fresh dialog bound to the current activity.
        loadingDialog = null;
        super.onDestroyView();
    }
}
