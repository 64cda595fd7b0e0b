/*
 * Settings-style page where five text rows route through one click listener to a screen or an
 * action. Privacy settings open by an ARouter path, about and contact open their activities
 * directly, and feedback picks one of two screens from a switch value. Cache clearing first asks
 * for confirmation in a dialog. Confirming shows a loading indicator, waits 1500 ms, then hides it
 * and shows a success toast. At most one confirmation dialog is referenced at a time, through a
 * single field.
 */
package com.zaltabex.module_host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.feedback.OneFeedbackActivity;
import com.zaltabex.libbasecoreui.feedback.TwoFeedbackActivity;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.libbasecoreui.ui.AboutUsActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.FragmentMineBinding;

public class MineFragment extends BaseFragment {
    private FragmentMineBinding binding;
    /**
     * Holds the open confirmation dialog, or null when none is showing. hideCommTipDialog is the
     * only place that clears it.
     */
    private CommonTipsDialog commonTipsDialog;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        bindListener();

        return binding.getRoot();
    }

    private void bindListener() {
        binding.tvCacheClear.setOnClickListener(onClickListener);
        binding.tvPrivacySetting.setOnClickListener(onClickListener);
        binding.tvAboutUs.setOnClickListener(onClickListener);
        binding.tvFeedback.setOnClickListener(onClickListener);
        binding.tvContactUs.setOnClickListener(onClickListener);
    }

    /**
     * Initialised as a field, so it is already non-null when onCreateView calls bindListener.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_cache_clear) {
                showCommTipDialog();            // 清理缓存

            } else if (view.getId() == R.id.tv_privacy_setting) {
                // Opened by ARouter route path rather than by class reference, so this module does
                // not import the target screen.
                ARouter.getInstance()
                        .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                        .navigation();
            } else if (view.getId() == R.id.tv_about_us) {
                JumpActivityUtils.goNormalActivity(getActivity(),AboutUsActivity.class);
            } else if (view.getId() == R.id.tv_feedback) {

                // Feedback type 1 opens OneFeedbackActivity and type 2 opens TwoFeedbackActivity.
                // Any other value makes the row do nothing.
                if (SwitchKeyUtils.getFeedbackType() == 1) {
                    JumpActivityUtils.goNormalActivity(getContext(), OneFeedbackActivity.class);
                } else if (SwitchKeyUtils.getFeedbackType() == 2) {
                    JumpActivityUtils.goNormalActivity(getContext(), TwoFeedbackActivity.class);
                }
            } else if (view.getId() == R.id.tv_contact_us) {
                CustomerServiceActivity.start(getActivity());
            }
        }
    };

    private void showCommTipDialog() {
        // Dismisses any earlier dialog first so two never stack and the field never drops its only
        // reference to a dialog that is still showing.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(getActivity(), "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and releases it.
                hideCommTipDialog();
            }
        });

        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is closed before the loading indicator appears, so the
                // two are never on screen together.
                hideCommTipDialog();
                showLoadingDialog();
                // The runnable is posted to the row's view, so it runs on the main thread about
                // 1500 ms later.
                binding.tvCacheClear.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                },1500);
            }
        });
        commonTipsDialog.show();
    }

    private void hideCommTipDialog() {
        // The null check makes repeated calls harmless, for example a cancel followed by a new
        // showCommTipDialog.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }



}
