/*
 * Runs the editing screen for one Daoshu bean, shown as three DaoshuView previews of different
 * sizes, one per pager tab. Every edit except the transparency choice goes both to the presenter's
 * bean and to all three previews in the same call. Edits come from the background, color and font
 * lists, the name field, the gallery or SucaiActivity picker, and the date and time dialogs. The
 * presenter loads the stored bean in takeView and hands it back through showData, and stores it
 * only when the commit button passes the PublicFunction check. Lifecycle calls are forwarded to
 * the presenter and the previews.
 */
package com.ll.zyy.subassembly_lib.view.page.daoshu;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.google.android.material.tabs.TabLayout;
import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Daoshu;
import com.ll.zyy.subassembly_lib.data.source.image.GlideEngine;
import com.ll.zyy.subassembly_lib.util.SizeUtil;
import com.ll.zyy.subassembly_lib.util.TimeUtil;
import com.ll.zyy.subassembly_lib.view.adapter.BgAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ColorAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.FontAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ZhaopianAdapter;
import com.ll.zyy.subassembly_lib.view.custom.DaoshuView;
import com.ll.zyy.subassembly_lib.view.page.BaseActivity;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DaoshuActivity extends BaseActivity implements DaoshuActivityContract.View {

    /**
     * Page titles by pager position; getPageTitle indexes this array directly, so it needs one
     * entry per view in viewList or it throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"小号", "中号", "大号"};

    private static final String TAG = "DaoshuActivity";

    @BindView(R2.id.rv_color)
    RecyclerView rvColor;
    @BindView(R2.id.rv_image)
    RecyclerView rvImage;
    @BindView(R2.id.rv_font)
    RecyclerView rvFont;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tl_size)
    TabLayout tlSize;
    @BindView(R2.id.vp)
    ViewPager vp;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the edited bean; each selection callback below writes to it as well as to the three
     * previews.
     */
    private DaoshuActivityContract.Presenter presenter;

    /**
     * The three previews, one per pager page; each change below is applied to all three in the
     * same call so the tabs stay in step.
     */
    private DaoshuView viewXiao;
    private DaoshuView viewZhong;
    private DaoshuView viewDa;

    private String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daoshu);
        ButterKnife.bind(this);

        presenter = new DaoshuActivityPresenter(this);

        // The "type" extra is used for the title, passed to every preview's init, and compared in
        // showDateDialog to choose the allowed date range.
        activityName = getIntent().getStringExtra("type");
        tvTitle.setText(getResources().getString(R.string.activity_name, activityName));

        // init gets TYPE_SMALL, TYPE_MIDDLE, TYPE_BIG in the same order as the pages and TITLES.
        viewXiao = new DaoshuView(this);
        viewXiao.init(DaoshuView.TYPE_SMALL, activityName);

        viewZhong = new DaoshuView(this);
        viewZhong.init(DaoshuView.TYPE_MIDDLE, activityName);

        viewDa = new DaoshuView(this);
        viewDa.init(DaoshuView.TYPE_BIG, activityName);

        List<DaoshuView> viewList = new ArrayList<>();
        viewList.add(viewXiao);
        viewList.add(viewZhong);
        viewList.add(viewDa);
        // The adapter is subclassed inline only to supply page titles, which setupWithViewPager
        // then uses as tab labels.
        ZhaopianAdapter pagerAdapter = new ZhaopianAdapter(viewList) {

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        };
        vp.setAdapter(pagerAdapter);
        tlSize.setupWithViewPager(vp);

        BgAdapter bgAdapter = new BgAdapter(this, new BgAdapter.Callback() {

            @Override
            public void onSelect(int position, Integer imageResource) {
                presenter.setImageResource(imageResource);
                viewXiao.setImageResource(imageResource);
                viewZhong.setImageResource(imageResource);
                viewDa.setImageResource(imageResource);
            }
        });
        rvImage.setAdapter(bgAdapter);
        rvImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // 15 dp converted to pixels, shared by the item decorations of all three horizontal lists.
        final int dp15 = SizeUtil.dp2px(this, 15);
        rvImage.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildAdapterPosition(view);
                // The first item gets dp15 on both sides and the rest only on the right, so the
                // row starts and ends with a margin and neighbouring items are dp15 apart.
                if (childPosition == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });

        // Preset backgrounds in display order; the callback receives the chosen resource id, and
        // the presenter then clears any previously picked image path.
        List<Integer> bgList = new ArrayList<>();
        bgList.add(R.drawable.bg1);
        bgList.add(R.drawable.bg2);
        bgList.add(R.drawable.bg3);
        bgList.add(R.drawable.bg4);
        bgList.add(R.drawable.bg5);
        bgList.add(R.drawable.bg6);
        bgList.add(R.drawable.bg7);
        bgList.add(R.drawable.bg8);
        bgList.add(R.drawable.bg9);
        bgList.add(R.drawable.bg10);
        bgList.add(R.drawable.bg11);
        bgList.add(R.drawable.bg12);
        bgList.add(R.drawable.bg13);
        bgList.add(R.drawable.bg14);

        bgAdapter.setData(bgList);

        ColorAdapter colorAdapter = new ColorAdapter(this, new ColorAdapter.Callback() {

            @Override
            public void onSelect(int position, Integer color) {
                presenter.setTextColor(color);
                viewXiao.setTextColor(color);
                viewZhong.setTextColor(color);
                viewDa.setTextColor(color);
            }
        });
        rvColor.setAdapter(colorAdapter);
        rvColor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Same dp15 spacing rule as rvImage, repeated as a separate decoration instance.
        rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });

        // Text colors parsed once from hex strings; the callback passes the resulting int color.
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.parseColor("#EB5042"));
        colorList.add(Color.parseColor("#F07271"));
        colorList.add(Color.parseColor("#EC855A"));
        colorList.add(Color.parseColor("#955535"));
        colorList.add(Color.parseColor("#F2A73C"));
        colorList.add(Color.parseColor("#EFE9D6"));
        colorList.add(Color.parseColor("#FA9D72"));
        colorList.add(Color.parseColor("#FAB827"));
        colorList.add(Color.parseColor("#F98621"));
        colorList.add(Color.parseColor("#C24914"));
        colorList.add(Color.parseColor("#D0E8F2"));
        colorList.add(Color.parseColor("#BEDCFA"));
        colorList.add(Color.parseColor("#949CDF"));
        colorList.add(Color.parseColor("#A685E2"));
        colorList.add(Color.parseColor("#61B15A"));
        colorList.add(Color.parseColor("#ADCE74"));
        colorList.add(Color.parseColor("#AEE6E6"));
        colorList.add(Color.parseColor("#F7F7F7"));
        colorList.add(Color.parseColor("#757575"));
        colorList.add(Color.parseColor("#323E3E"));
        colorAdapter.setData(colorList);

        FontAdapter fontAdapter = new FontAdapter(this, new FontAdapter.Callback() {

            @Override
            public void onSelect(int position, String fontAssetsPath) {
                presenter.setFontAssetsPath(fontAssetsPath);
                viewXiao.setFontAssetsPath(fontAssetsPath);
                viewZhong.setFontAssetsPath(fontAssetsPath);
                viewDa.setFontAssetsPath(fontAssetsPath);
            }
        });
        rvFont.setAdapter(fontAdapter);
        rvFont.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFont.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });

        // Fonts given as asset paths; the selected path is stored as-is in the bean and given to
        // each preview.
        List<String> fontList = new ArrayList<>();
        fontList.add("myljb/font/alh.otf");
        fontList.add("myljb/font/alm.otf");
        fontList.add("myljb/font/oppol.ttf");
        fontList.add("myljb/font/oppom.ttf");
        fontList.add("myljb/font/ysbth.ttf");
        fontAdapter.setData(fontList);

        // Must stay last: takeView loads the stored bean and calls showData, which uses viewXiao,
        // viewZhong and viewDa, so running it before they exist would throw NullPointerException.
        // The presenter's bean is also only set here.
        presenter.takeView(this, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // The view reference is cleared before super; the presenter's init, save and
        // showDateDialog check for null, so a late call does nothing.
        presenter.dropView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter resumes before the previews; onPause reverses this order and calls super
        // last.
        presenter.resumeView();

        viewXiao.resume();
        viewZhong.resume();
        viewDa.resume();
    }

    @Override
    protected void onPause() {
        viewXiao.pause();
        viewZhong.pause();
        viewDa.pause();

        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The presenter sees every result first, then the two picker request codes are handled
        // here.
        presenter.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case DaoshuRequest.XIANGCE:
                if (resultCode == RESULT_OK) {
                    // Because of the break, only the first selected item is applied, which matches
                    // the SINGLE selection mode set in the gallery request.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : result) {
                        String imagePath = localMedia.getPath();
                        // From Android 10 on, the transformed path is read instead of getPath,
                        // matching isAndroidQTransform(true) in the request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            imagePath = localMedia.getAndroidQToPath();
                        }
                        presenter.setImagePath(imagePath);
                        viewXiao.setImagePath(imagePath);
                        viewZhong.setImagePath(imagePath);
                        viewDa.setImagePath(imagePath);
                        break;
                    }
                }
                break;
            case DaoshuRequest.SUCAI:
                // A cancelled or empty return leaves the bean and previews unchanged; otherwise
                // the "image_path" extra, null if absent, is applied as returned.
                if (resultCode == RESULT_OK && data != null) {
                    String imagePath = data.getStringExtra("image_path");
                    presenter.setImagePath(imagePath);
                    viewXiao.setImagePath(imagePath);
                    viewZhong.setImagePath(imagePath);
                    viewDa.setImagePath(imagePath);
                }
                break;
            default:
        }
    }

    /**
     * One handler for all listed clicks, dispatched on view id; the binding uses R2 ids while the
     * comparisons use R ids.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_name_commit, R2.id.tv_time, R2.id.tv_commit, R2.id.tv_more_image, R2.id.tv_xiangce, R2.id.iv_color_default, R2.id.rbTransparent, R2.id.rbNoTransparent})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_name_commit) {
            // The name is applied only when this button is pressed, not while the user types.
            String name = etName.getText().toString();
            presenter.setText(name);
            viewXiao.setText(name);
            viewZhong.setText(name);
            viewDa.setText(name);

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etName.getWindowToken(), 0); //强制隐藏键盘
            etName.clearFocus();
        } else if (id == R.id.tv_time) {
            // The presenter calls back showDateDialog with the bean's current date fields as the
            // dialog's starting values.
            presenter.showDateDialog();
        } else if (id == R.id.tv_more_image) {
            Intent intent = new Intent(this, SucaiActivity.class);
            startActivityForResult(intent, DaoshuRequest.SUCAI);
        } else if (id == R.id.tv_xiangce) {
            // Single-image gallery pick with three columns and no preview; the result arrives in
            // onActivityResult under XIANGCE.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.getInstance())
                    .imageSpanCount(3)
                    .previewImage(false)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(DaoshuRequest.XIANGCE);
        } else if (id == R.id.iv_color_default) {
            // 0xFFFFFFFF is opaque white in ARGB, applied the same way as a color chosen from the
            // list.
            presenter.setTextColor(0xFFFFFFFF);
            viewXiao.setTextColor(0xFFFFFFFF);
            viewZhong.setTextColor(0xFFFFFFFF);
            viewDa.setTextColor(0xFFFFFFFF);
        } else if (id == R.id.tv_commit) {
            // The bean is written to storage only when this check returns true; otherwise the
            // edits stay only in the presenter's memory.
            if (PublicFunction.checkCanUsedByPosition(1, true)) {
                presenter.save();
            }
        } else if (id == R.id.rbTransparent) {
            // Transparency is stored in the bean only; the previews are not updated here.
            presenter.setTransparent(true);
        } else if (id == R.id.rbNoTransparent) {
            presenter.setTransparent(false);
        }
    }

    @Override
    public void showData(Daoshu daoshu) {
        // Each preview receives the same bean reference.
        viewXiao.setBean(daoshu);
        viewZhong.setBean(daoshu);
        viewDa.setBean(daoshu);

        etName.setText(daoshu.text);
        // Shown in the yyyy-MM-dd HH:mm pattern; after a dialog pick, tvTime gets the unpadded
        // form built in onTimeSet instead.
        tvTime.setText(TimeUtil.getFormatTime(daoshu.getDate(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    public void showDateDialog(int year, int month, int dayOfMonth, final int hourOfDay, final int minute) {
        // Date first, then time: the time dialog opens from onDateSet and nothing is applied until
        // onTimeSet, so cancelling the time dialog discards the chosen date. The listener
        // parameters shadow this method's same-named arguments, which only seed the dialogs.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                // Seeded with the hour and minute passed in; the final true selects 24-hour mode.
                TimePickerDialog timePickerDialog = new TimePickerDialog(DaoshuActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only the minute is zero-padded: minute 5 becomes "05", while hour 9
                        // stays "9".
                        String minuteStr = String.valueOf(minute);
                        if (minute < 10) {
                            minuteStr = "0" + minuteStr;
                        }
                        presenter.setDate(year, month, dayOfMonth, hourOfDay, minute);
                        viewXiao.setDate(year, month, dayOfMonth, hourOfDay, minute);
                        viewZhong.setDate(year, month, dayOfMonth, hourOfDay, minute);
                        viewDa.setDate(year, month, dayOfMonth, hourOfDay, minute);
                        // DatePicker months are zero-based, so month 2 is shown as 3; the bean and
                        // previews get the raw zero-based value.
                        tvTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minuteStr);
                    }
                }, hourOfDay, minute, true);
                timePickerDialog.show();
            }
        }, year, month, dayOfMonth);
        // An exact literal match. Any other type, including an unknown or missing one, gets the
        // past-only range.
        if ("倒数日".equals(activityName)) {// 选择未来日期
            // setMinDate and setMaxDate need API 11 (HONEYCOMB); below that the picker has no
            // limit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            }
        } else {// 选择过去日期
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
        }
        datePickerDialog.show();
    }
}
