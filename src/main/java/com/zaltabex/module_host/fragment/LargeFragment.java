/*
 * Shows four tiles, and tapping one opens a separate activity. All four tiles share this fragment
 * as their click handler, and onClick tells them apart by view id.
 */
package com.zaltabex.module_host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.FragmentLargeBinding;
import com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuActivity;
import com.ll.zyy.subassembly_lib.view.page.shizhong.ShizhongActivity;
import com.ll.zyy.subassembly_lib.view.page.zhaopian.ZhaopianActivity;

public class LargeFragment extends BaseFragment implements View.OnClickListener {
    private FragmentLargeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLargeBinding.inflate(getLayoutInflater());
        initListener();
        return binding.getRoot();
    }

    /**
     * Must run after the binding is inflated. Any tile left out here never reaches onClick.
     */
    private void initListener() {
        binding.daoshu.setOnClickListener(this);
        binding.bushu.setOnClickListener(this);
        binding.xiangce.setOnClickListener(this);
        binding.shizhong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Matching is by resource id. A click from any other view falls through every branch and
        // does nothing.
        if (v.getId() == R.id.daoshu) {
            Intent intent = new Intent(getActivity(), DaoshuActivity.class);
            // Only this entry passes a "type" extra. The other three start their activity with a
            // bare intent.
            intent.putExtra("type", "倒数日");
            startActivity(intent);
        } else if (v.getId() == R.id.bushu) {
            startActivity(new Intent(getActivity(), BushuActivity.class));
        } else if (v.getId() == R.id.xiangce) {
            startActivity(new Intent(getActivity(), ZhaopianActivity.class));
        } else if (v.getId() == R.id.shizhong) {
            startActivity(new Intent(getActivity(), ShizhongActivity.class));
        }
    }


}
