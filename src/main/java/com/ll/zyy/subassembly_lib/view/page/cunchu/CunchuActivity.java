/*
 * Lets the user restyle a widget whose data holds free and total storage, and previews it in three
 * sizes at once. onCreate builds three CunchuView previews in a tabbed ViewPager, plus three
 * horizontal pickers for background image, text colour and font. Every pick is written to the
 * presenter and then copied into all three previews. Photos come back through onActivityResult,
 * either from the PictureSelector gallery or from SucaiActivity. At the end of onCreate, the
 * presenter loads the saved Cunchu in takeView and pushes it through showCunchu, and tv_commit
 * asks the presenter to persist the edits.
 */
package com.ll.zyy.subassembly_lib.view.page.cunchu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import com.google.android.material.tabs.TabLayout;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Cunchu;
import com.ll.zyy.subassembly_lib.data.source.image.GlideEngine;
import com.ll.zyy.subassembly_lib.util.SizeUtil;
import com.ll.zyy.subassembly_lib.view.adapter.BgAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ColorAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.FontAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ZhaopianAdapter;
import com.ll.zyy.subassembly_lib.view.custom.CunchuView;
import com.ll.zyy.subassembly_lib.view.page.BaseActivity;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View half of the contract and keeps no edited state of its own. It forwards each
 * change to the presenter and mirrors it into the previews itself.
 */
public class CunchuActivity extends BaseActivity implements CunchuActivityContract.View {

    /**
     * Owns the Cunchu being edited; its setters dereference that object, which exists only after
     * takeView has run.
     */
    private CunchuActivityContract.Presenter presenter;
    @BindView(R2.id.vp)
    ViewPager vp;
    @BindView(R2.id.tl_size)
    TabLayout tlSize;
    @BindView(R2.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R2.id.rv_color)
    RecyclerView rvColor;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_font)
    RecyclerView rvFont;

    /**
     * Small, middle and big previews; each selection handler below updates all three, so the tabs
     * stay in step.
     */
    private CunchuView viewXiao;
    private CunchuView viewZhong;
    private CunchuView viewDa;

    /**
     * Indexed by pager position. The order must match the views list and the TYPE_SMALL,
     * TYPE_MIDDLE, TYPE_BIG init calls.
     */
    private static final String[] TITLES = {"小号", "中号", "大号"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shizhong);
        // Must follow setContentView, because the binding looks views up from the window's decor
        // view and the layout has to be inflated first.
        ButterKnife.bind(this);
        // Created before the pickers, but it holds no Cunchu until takeView runs at the end of
        // onCreate.
        presenter = new CunchuActivityPresenter(this);

        tvTitle.setText(getResources().getString(R.string.activity_name, "存储"));

        // Each preview is initialised with its size type in the same order as TITLES and the views
        // list, so tab 0 shows the small one.
        viewXiao = new CunchuView(this);
        viewXiao.init(CunchuView.TYPE_SMALL);
        viewZhong = new CunchuView(this);
        viewZhong.init(CunchuView.TYPE_MIDDLE);
        viewDa = new CunchuView(this);
        viewDa.init(CunchuView.TYPE_BIG);

        List<CunchuView> views = new ArrayList<>();
        views.add(viewXiao);
        views.add(viewZhong);
        views.add(viewDa);
        // The anonymous subclass only adds page titles taken from TITLES; setupWithViewPager reads
        // them to label the tabs.
        ZhaopianAdapter adapter = new ZhaopianAdapter(views) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        };
        vp.setAdapter(adapter);
        // Must run after setAdapter so the TabLayout creates one labelled tab per page, three
        // here.
        tlSize.setupWithViewPager(vp);

        // The presenter's setImageResource also clears imagePath to an empty string, so a picked
        // drawable replaces any earlier photo in the saved state; the presenter is updated before
        // the previews.
        BgAdapter adapterBg = new BgAdapter(this, new BgAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer res) {
                presenter.setImageResource(res);
                viewXiao.setImageResource(res);
                viewZhong.setImageResource(res);
                viewDa.setImageResource(res);
            }
        });
        rvBg.setAdapter(adapterBg);
        rvBg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 15dp is converted to pixels once and shared by all three picker decorations.
        final int dp15 = SizeUtil.dp2px(this, 15);
        // The first item gets 15dp on both sides and every other item only on its right, so items
        // sit 15dp apart with a 15dp margin at each end. For three items the row reads 15, item,
        // 15, item, 15, item, 15.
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
        // Fourteen drawable ids, shown in this order.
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
        adapterBg.setData(images);

        // Text colour follows the same path: presenter first, then each preview.
        final ColorAdapter adapterColor = new ColorAdapter(this, new ColorAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer color) {
                presenter.setTextColor(color);
                viewXiao.setTextColor(color);
                viewZhong.setTextColor(color);
                viewDa.setTextColor(color);
            }
        });
        rvColor.setAdapter(adapterColor);
        rvColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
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
        // Twenty colours in four rows of five. parseColor on a six-digit #RRGGBB string gives a
        // fully opaque ARGB int, so #EB5042 becomes 0xFFEB5042.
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
        adapterColor.setData(colors);

        // The font is identified only by its path string, which is stored unchanged in the
        // presenter and in each preview.
        final FontAdapter adapterFont = new FontAdapter(this, new FontAdapter.Callback() {
            @Override
            public void onSelect(int position, String fontAssetsPath) {
                presenter.setFontAssetsPath(fontAssetsPath);
                viewXiao.setFontAssetsPath(fontAssetsPath);
                viewZhong.setFontAssetsPath(fontAssetsPath);
                viewDa.setFontAssetsPath(fontAssetsPath);
            }
        });
        rvFont.setAdapter(adapterFont);
        rvFont.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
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
        // Five font paths; each string travels unchanged through the font callback, so renaming a
        // file means changing its string here.
        List<String> fonts = new ArrayList<>();
        fonts.add("myljb/font/alh.otf");
        fonts.add("myljb/font/alm.otf");
        fonts.add("myljb/font/oppol.ttf");
        fonts.add("myljb/font/oppom.ttf");
        fonts.add("myljb/font/ysbth.ttf");

        adapterFont.setData(fonts);

        // Must stay last. It loads the saved Cunchu that the picker callbacks later modify, and it
        // calls showCunchu, which needs all three previews to exist already.
        presenter.takeView(this, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's view reference before the activity is torn down, so the presenter
        // no longer calls into this activity.
        presenter.dropView();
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

    @SuppressLint("ResourceType")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first; the activity then handles the two codes from
        // CunchuRequest and ignores any other.
        presenter.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CunchuRequest.XIANGCE:
                if (resultCode == RESULT_OK) {
                    //相册
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // The gallery is opened in single-selection mode, and the break at the end of
                    // the loop body means only the first returned item is used even if more come
                    // back.
                    for (LocalMedia media : result) {
                        String path = media.getPath();
                        LogUtils.d(path);
                        // getAndroidQToPath is filled because the gallery was opened with
                        // isAndroidQTransform(true); below Q, the path from getPath is kept.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Android Q 及以上使用转换后的沙盒路径
                            path = media.getAndroidQToPath();
                        }
                        // The photo path is stored alongside whatever imageResource was set
                        // before. setImagePath does not reset imageResource, unlike
                        // setImageResource, which does clear the path.
                        presenter.setImagePath(path);
                        viewXiao.setImagePath(path);
                        viewZhong.setImagePath(path);
                        viewDa.setImagePath(path);
                        break;
                    }
                }
                break;
            case CunchuRequest.SUCAI:
                //素材
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // SucaiActivity returns the chosen image under the image_path extra. If
                        // that extra is absent, getStringExtra returns null and the null is passed
                        // on to the presenter and previews.
                        String imagePath = data.getStringExtra("image_path");
                        presenter.setImagePath(imagePath);
                        viewXiao.setImagePath(imagePath);
                        viewZhong.setImagePath(imagePath);
                        viewDa.setImagePath(imagePath);
                    }
                }
                break;
        }
    }

    /**
     * The ids listed here must match the seven listeners set up in CunchuActivity_ViewBinding;
     * each click arrives here and is dispatched by view id.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_more_image, R2.id.tv_xiangce, R2.id.iv_color_default, R2.id.tv_commit, R2.id.rbTransparent, R2.id.rbNoTransparent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_more_image) {
            startActivityForResult(new Intent(this, SucaiActivity.class), CunchuRequest.SUCAI);
        } else if (id == R.id.tv_xiangce) {
            // Opens an image-only gallery with three columns, no preview and single selection; the
            // result returns to onActivityResult under XIANGCE.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.getInstance())
                    .imageSpanCount(3)
                    .previewImage(false)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(CunchuRequest.XIANGCE);
        } else if (id == R.id.iv_color_default) {
            // Resets the saved colour and all three previews to white together.
            presenter.setTextColor(Color.WHITE);
            viewXiao.setTextColor(Color.WHITE);
            viewZhong.setTextColor(Color.WHITE);
            viewDa.setTextColor(Color.WHITE);
        } else if (id == R.id.tv_commit) {
            // Writes the current Cunchu, including every pick made so far, to storage and shows a
            // confirmation.
            presenter.save();
        } else if (id == R.id.rbTransparent) {
            // Transparency is stored only in the presenter; unlike the other options, it is not
            // copied into the previews here.
            presenter.setTransparent(true);
        } else if (id == R.id.rbNoTransparent) {
            presenter.setTransparent(false);
        }
    }

    /**
     * Called from the presenter's init. Each preview receives the presenter's own Cunchu instance,
     * the same object that later setter calls on the presenter change.
     */
    @Override
    public void showCunchu(Cunchu cunchu) {
        viewXiao.setBean(cunchu);
        viewZhong.setBean(cunchu);
        viewDa.setBean(cunchu);
    }

}
