package com.zaltabex.module_host.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.FragmentSamllBinding;
import com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuActivity;
import com.ll.zyy.subassembly_lib.view.page.shizhong.ShizhongActivity;
import com.ll.zyy.subassembly_lib.view.page.zhaopian.ZhaopianActivity;

public class SmallFragment extends BaseFragment implements View.OnClickListener {
    private FragmentSamllBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same as LargeFragment: the binding uses the fragment's inflater, and the parameters are
     * unused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSamllBinding.inflate(getLayoutInflater());
        initListener();
        return binding.getRoot();
    }

    private void initListener() {
        binding.daoshu.setOnClickListener(this);
        binding.bushu.setOnClickListener(this);
        binding.xiangce.setOnClickListener(this);
        binding.shizhong.setOnClickListener(this);
    }

    /**
     * Ids and target activities match LargeFragment one for one. Change both together.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.daoshu) {
            Intent intent = new Intent(getActivity(), DaoshuActivity.class);
            // Only the daoshu entry passes the "type" extra, and this string is sent as is.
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
