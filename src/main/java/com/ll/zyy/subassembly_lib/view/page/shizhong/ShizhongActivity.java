/*
 * Screen that edits one Shizhong settings object and shows it live in three ShizhongView previews
 * (small, medium, large), placed in a ViewPager with tabs. Choices from the background, color and
 * font lists, from the two image pickers and from the click handler are written to the presenter
 * and mirrored onto the previews, so the previews change before anything is saved. The presenter
 * loads the stored settings when takeView is called at the end of onCreate, pushes them back
 * through showShizhong, and persists them only on save. A battery receiver, registered in onCreate
 * and removed in onDestroy, feeds charge level and plug state to the previews.
 */
package com.ll.zyy.subassembly_lib.view.page.shizhong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.google.android.material.tabs.TabLayout;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Shizhong;
import com.ll.zyy.subassembly_lib.data.source.image.GlideEngine;
import com.ll.zyy.subassembly_lib.util.SizeUtil;
import com.ll.zyy.subassembly_lib.view.adapter.BgAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ColorAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.FontAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ZhaopianAdapter;
import com.ll.zyy.subassembly_lib.view.custom.ShizhongView;
import com.ll.zyy.subassembly_lib.view.page.BaseActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuRequest;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字时钟设置
 */

public class ShizhongActivity extends BaseActivity implements ShizhongActivityContract.View {
    private static final String TAG = "ShizhongActivity";
    /**
     * Tab titles indexed by ViewPager position; their order must match the order in which the
     * previews are added to the pager list.
     */
    private static final String[] TITLES = {"小号", "中号", "大号"};

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Every setter on the presenter changes only the in-memory settings; nothing reaches storage
     * until save.
     */
    private ShizhongActivityContract.Presenter presenter;

    @BindView(R2.id.vp)
    ViewPager vp;
    @BindView(R2.id.tl_size)
    TabLayout tlSize;
    @BindView(R2.id.rv_color)
    RecyclerView rvColor;

    @BindView(R2.id.rv_bg)
    RecyclerView rvBg;

    @BindView(R2.id.rv_font)
    RecyclerView rvFont;

    /**
     * The three previews are kept as fields because every settings change, battery update and
     * showShizhong call must reach each of them.
     */
    private ShizhongView viewXiao;
    private ShizhongView viewZhong;
    private ShizhongView viewDa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shizhong);
        ButterKnife.bind(this);
        // The presenter is built before the adapters so their callbacks can use it. Its setters
        // rely on takeView having run, and it has by the time a user can tap a list item.
        presenter = new ShizhongActivityPresenter(this);


        tvTitle.setText("数字时钟");


        // The three previews show the same settings at the small, medium and large size codes,
        // matching the TITLES order.
        viewXiao = new ShizhongView(this);
        viewXiao.init(ShizhongView.TYPE_SMALL);
        viewZhong = new ShizhongView(this);
        viewZhong.init(ShizhongView.TYPE_MIDDLE);
        viewDa = new ShizhongView(this);
        viewDa.init(ShizhongView.TYPE_BIG);

        List<View> shizhongs = new ArrayList<>();
        shizhongs.add(viewXiao);
        shizhongs.add(viewZhong);
        shizhongs.add(viewDa);

        // getPageTitle is overridden so that setupWithViewPager can label each tab from TITLES;
        // positions 0 to 2 match the three previews.
        ZhaopianAdapter pagerAdapter =new ZhaopianAdapter(shizhongs) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        };
        vp.setAdapter(pagerAdapter);

        // Builds the tabs from the adapter's page titles and keeps tab selection and paging in
        // step.
        tlSize.setupWithViewPager(vp);

        // A background pick stores the drawable id on the presenter, which also clears any picked
        // image path, and then shows it on all three previews.
        BgAdapter bgAdapter =new BgAdapter(this, new BgAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer data) {
                // 设置背景图
                presenter.setImageResource(data);
                viewXiao.setImageResource(data);
                viewZhong.setImageResource(data);
                viewDa.setImageResource(data);
            }
        });
        rvBg.setAdapter(bgAdapter);
        LinearLayoutManager bgManager = new LinearLayoutManager(this);
        bgManager.setOrientation(RecyclerView.HORIZONTAL);
        bgManager.setReverseLayout(false);
        rvBg.setLayoutManager(bgManager);

        final int dp15 = SizeUtil.dp2px(this, 15);
        // The first item gets 15 dp on both sides and every other item 15 dp on its right only.
        // Three items therefore lay out as 15 A 15 B 15 C 15, with no doubled gaps.
        rvBg.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });
        // Drawable ids offered as backgrounds; BgAdapter hands the chosen id to onSelect as data.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.bg1);
        images.add(R.drawable.bg2);
        images.add(R.drawable.bg3);
        images.add(R.drawable.bg4);
        images.add(R.drawable.bg5);
        images.add(R.drawable.bg6);
        images.add(R.drawable.bg7);
        images.add(R.drawable.bg8);
        images.add(R.drawable.bg9);
        images.add(R.drawable.bg10);
        images.add(R.drawable.bg11);
        images.add(R.drawable.bg12);
        images.add(R.drawable.bg13);
        images.add(R.drawable.bg14);

        bgAdapter.setData(images);

        // A color pick is an ARGB int from the list below; it is stored and applied to the text of
        // every preview.
        ColorAdapter colorAdapter =new ColorAdapter(this, new ColorAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer data) {
                presenter.setTextColor(data);

                viewXiao.setTextColor(data);
                viewZhong.setTextColor(data);
                viewDa.setTextColor(data);
            }
        });
        rvColor.setAdapter(colorAdapter);
        LinearLayoutManager colorManager = new LinearLayoutManager(this);
        colorManager.setOrientation(RecyclerView.HORIZONTAL);
        colorManager.setReverseLayout(false);
        rvColor.setLayoutManager(colorManager);
        rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });
        // Color.parseColor turns each #RRGGBB string into an opaque ARGB int.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#EB5042"));
        colors.add(Color.parseColor("#F07271"));
        colors.add(Color.parseColor("#EC855A"));
        colors.add(Color.parseColor("#955535"));
        colors.add(Color.parseColor("#F2A73C"));
        colors.add(Color.parseColor("#EFE9D6"));
        colors.add(Color.parseColor("#FA9D72"));
        colors.add(Color.parseColor("#FAB827"));
        colors.add(Color.parseColor("#F98621"));
        colors.add(Color.parseColor("#C24914"));
        colors.add(Color.parseColor("#D0E8F2"));
        colors.add(Color.parseColor("#BEDCFA"));
        colors.add(Color.parseColor("#949CDF"));
        colors.add(Color.parseColor("#A685E2"));
        colors.add(Color.parseColor("#61B15A"));
        colors.add(Color.parseColor("#ADCE74"));
        colors.add(Color.parseColor("#AEE6E6"));
        colors.add(Color.parseColor("#F7F7F7"));
        colors.add(Color.parseColor("#757575"));
        colors.add(Color.parseColor("#323E3E"));
        colorAdapter.setData(colors);

        // Font choices are passed as path strings, not loaded typefaces; the stored settings and
        // each preview receive the same path.
        FontAdapter fontAdapter =new FontAdapter(this, new FontAdapter.Callback() {
            @Override
            public void onSelect(int position, String data) {
                presenter.setFontAssetsPath(data);

                viewXiao.setFontAssetsPath(data);
                viewZhong.setFontAssetsPath(data);
                viewDa.setFontAssetsPath(data);
            }
        });
        rvFont.setAdapter(fontAdapter);
        LinearLayoutManager fontManager = new LinearLayoutManager(this);
        fontManager.setOrientation(RecyclerView.HORIZONTAL);
        fontManager.setReverseLayout(false);
        rvFont.setLayoutManager(fontManager);
        rvFont.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });
        // Font file paths offered in the font list, in display order.
        List<String> fonts = new ArrayList<>();
        fonts.add("myljb/font/alh.otf");
        fonts.add("myljb/font/alm.otf");
        fonts.add("myljb/font/oppol.ttf");
        fonts.add("myljb/font/oppom.ttf");
        fonts.add("myljb/font/ysbth.ttf");
        fontAdapter.setData(fonts);

        IntentFilter filter = new IntentFilter();
        //电量信息
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and the previews show it without waiting for a change.
        registerReceiver(receiver, filter);

        // Called last, after every list and the receiver are set up, so showShizhong finds the
        // three previews ready.
        presenter.takeView(this, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Dropping the view first stops the presenter from calling back into an activity that is
        // being destroyed. The receiver is unregistered here to match its registration in
        // onCreate.
        presenter.dropView();

        unregisterReceiver(receiver);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    @Override
    protected void onPause() {
        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The presenter sees every result first; the activity then handles the two image requests
        // itself.
        presenter.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case DaoshuRequest.XIANGCE:
                if (resultCode == RESULT_OK) {
                    // Only the first selected item is applied because of the break below, and the
                    // picker is opened in single-selection mode.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        String picPath = media.getPath();
                        LogUtils.d(picPath);
                        // On Android 10 and later the path from getAndroidQToPath replaces
                        // getPath, matching the isAndroidQTransform(true) option set when the
                        // picker is opened.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            picPath = media.getAndroidQToPath();
                        }
                        presenter.setImagePath(picPath);

                        viewXiao.setImagePath(picPath);
                        viewZhong.setImagePath(picPath);
                        viewDa.setImagePath(picPath);

                        break;
                    }
                }
                break;
            case DaoshuRequest.SUCAI:
                if (resultCode == RESULT_OK) {
                    // The picker screen returns its choice as the image_path string extra; a
                    // missing extra gives null, which is passed on as is.
                    if (data != null) {
                        String picPath = data.getStringExtra("image_path");
                        presenter.setImagePath(picPath);

                        viewXiao.setImagePath(picPath);
                        viewZhong.setImagePath(picPath);
                        viewDa.setImagePath(picPath);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * One handler for all bound clicks that dispatches on the view id. The annotation takes ids
     * from R2, while the comparisons below use R.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_more_image, R2.id.tv_xiangce, R2.id.iv_color_default, R2.id.tv_commit,R2.id.rbTransparent,R2.id.rbNoTransparent})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_more_image) {
            // The SUCAI request code routes this screen's result to the matching branch of
            // onActivityResult.
            startActivityForResult(new Intent(this, SucaiActivity.class), DaoshuRequest.SUCAI);
        } else if (view.getId() == R.id.tv_xiangce) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.getInstance())
                    .imageSpanCount(3)
                    .previewImage(false)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(DaoshuRequest.XIANGCE);
        } else if (view.getId() == R.id.iv_color_default) {
            // The default color button applies white in the same way a color pick does.
            presenter.setTextColor(Color.WHITE);

            viewXiao.setTextColor(Color.WHITE);
            viewZhong.setTextColor(Color.WHITE);
            viewDa.setTextColor(Color.WHITE);
        } else if (view.getId() == R.id.tv_commit) {
            // 保存
            if (!PublicFunction.checkCanUsedByPosition(1, true)){
                // When checkCanUsedByPosition(1, true) returns false, nothing is saved.
                return;
            }

            presenter.save();
        }else if (view.getId() == R.id.rbTransparent) {
            // Transparency changes only the stored settings; unlike the other choices, it is not
            // applied to the previews here.
            presenter.setTransparent(true);
        }else if (view.getId() == R.id.rbNoTransparent) {
            presenter.setTransparent(false);
        }
    }

    @Override
    public void showShizhong(Shizhong shizhong) {
        // Each preview receives the same Shizhong instance that the presenter edits.
        viewXiao.setBean(shizhong);
        viewZhong.setBean(shizhong);
        viewDa.setBean(shizhong);
    }


    /**
     * 监听电量变化的广播
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A null action is ignored; the filter lets only battery changes through, but the
            // switch still checks the action.
            if (action == null) {
                return;
            }
            //系统广播
            switch (action){
                case Intent.ACTION_BATTERY_CHANGED:
                    //获取系统广播，判断当前充电状态
                    int state = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    // EXTRA_PLUGGED is 0 when the device runs on battery and a nonzero plug type
                    // otherwise; if the extra is missing, the default -1 also counts as charging.
                    boolean isCharging = (state != 0);     //0 未充电 非0已充电

                    //获取电量
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        int current = bundle.getInt(BatteryManager.EXTRA_LEVEL);//获得当前电量
                        int total = bundle.getInt(BatteryManager.EXTRA_SCALE);//获得手机总电量

                        // The level is scaled to a whole percentage by integer division; for
                        // example, level 7 of scale 8 gives 700 / 8 = 87.
                        int percent = current * 100 / total;
                        viewXiao.setPower(percent,isCharging);
                        viewZhong.setPower(percent,isCharging);
                        viewDa.setPower(percent,isCharging);
                    }
                    break;
            }

        }
    };
}
