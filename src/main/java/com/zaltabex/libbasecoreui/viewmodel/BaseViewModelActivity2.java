/*
 * Base activity that builds its view model and view binding through abstract factories, sets the
 * binding's root as content, and then lets the subclass wire its views. It also owns at most one
 * progress dialog, which is replaced on each show and dismissed on destroy.
 */
package com.zaltabex.libbasecoreui.viewmodel;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity on one view model and one view binding. ARouter's @Autowired fields are filled before
 * initView runs.
 */
public abstract class BaseViewModelActivity2<VM extends ViewModel, VB extends ViewBinding> extends AppCompatActivity {

    protected VM viewModel;
    protected VB binding;
    private ProgressDialog loadingDialog;

    protected abstract VM createViewModel();

    protected abstract VB createViewBinding();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the factories, so injected extras are usable in createViewModel and
        // createViewBinding as well as in initView.
        ARouter.getInstance().inject(this);
        viewModel = createViewModel();
        binding = createViewBinding();
        // The binding must exist before its root can become the content view, and initView needs
        // that content in place.
        setContentView(binding.getRoot());
        initView();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * showProgress true gives a 0..100 bar that setDialogProgress moves; false a spinner.
     */
    public void showLoadingDialog(String message, boolean showProgress) {
        // Dismisses any dialog already shown, so two calls in a row never stack two dialogs.
        hideLoadingDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setProgressStyle(showProgress ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        // The max is 100 for both styles, so setDialogProgress(40) fills 40% of the bar. A spinner
        // has no bar and shows no progress.
        loadingDialog.setMax(100);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void setDialogProgress(int progress) {
        // A call with no dialog showing does nothing.
        if (loadingDialog != null) {
            loadingDialog.setProgress(progress);
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the dialog's window does not outlive it.
        hideLoadingDialog();
        super.onDestroy();
    }
}
