/*
 * Hosts two child pages, a SmallFragment and a LargeFragment, in a ViewPager and keeps two radio
 * buttons in step with the page on screen. Checking a button moves the pager, and swiping the
 * pager checks the matching button. The button listener is taken off while a swipe checks a
 * button, so that check does not call back into the pager. The page list and adapter are built
 * each time onCreateView runs.
 */
package com.zaltabex.module_host.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zaltabex.libbasecoreui.adapter.MainAdapter;
import com.zaltabex.libbasecoreui.mvp.BaseFragment;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;
    private List<Fragment> fragmentList;
    private SmallFragment smallFragment;
    private LargeFragment largeFragment;
    /**
     * Shared by both radio buttons. Only the button being checked acts, since the one being
     * unchecked arrives with isChecked false. rb_small maps to page 0 and rb_large to page 1,
     * which matches the order initData fills fragmentList.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener=new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                if(buttonView.getId()==R.id.rb_small){
                    binding.viewPager.setCurrentItem(0);
                }else if(buttonView.getId()==R.id.rb_large){
                    binding.viewPager.setCurrentItem(1);
                }
            }

        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before initData runs, because initAdapter writes to
        // binding.viewPager and the radio buttons.
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        initData();
        return binding.getRoot();

    }

    /**
     * List order sets the page index, with small at 0 and large at 1. Reordering it breaks the
     * index mapping in both listeners.
     */
    private void initData(){
        smallFragment=new SmallFragment();
        largeFragment=new LargeFragment();
        fragmentList=new ArrayList<>();
        fragmentList.add(smallFragment);
        fragmentList.add(largeFragment);
        initAdapter();
    }
    private void initAdapter(){
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        MainAdapter mainAdapter=new MainAdapter(getChildFragmentManager(),fragmentList);
        binding.viewPager.setAdapter(mainAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // The listener is detached around setChecked so that a swipe-driven check
                        // does not call setCurrentItem again, then it is reattached. Positions
                        // other than 0 and 1 change nothing.
                        binding.rbSmall.setOnCheckedChangeListener(null);
                        binding.rbSmall.setChecked(true);
                        binding.rbSmall.setOnCheckedChangeListener(onCheckedChangeListener);
                        break;
                    case 1:
                        binding.rbLarge.setOnCheckedChangeListener(null);
                        binding.rbLarge.setChecked(true);
                        binding.rbLarge.setOnCheckedChangeListener(onCheckedChangeListener);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The buttons get their listener only after the pager has its adapter, so the first check
        // always has pages to switch to.
        binding.rbSmall.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbLarge.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
