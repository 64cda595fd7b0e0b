/*
 * Editor screen for the step widget's look. Strips of backgrounds, colours and fonts, the
 * transparency radio buttons, the target field and picture sources (SucaiActivity or the gallery
 * picker) each pass the choice to the presenter. The presenter edits one Bushu and answers with
 * showPreview. onCreate binds the views, builds the strips and may ask for the
 * activity-recognition permission, and only then calls takeView, whose showBushu fills the target
 * field and radio buttons. Resume and pause are forwarded so the presenter reads the step counter
 * only in between; save runs only when PublicFunction.checkCanUsedByPosition(1, true) allows it.
 */
package com.ll.zyy.subassembly_lib.view.page.bushu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Bushu;
import com.ll.zyy.subassembly_lib.data.source.image.GlideEngine;
import com.ll.zyy.subassembly_lib.util.BitmapUtil;
import com.ll.zyy.subassembly_lib.util.SizeUtil;
import com.ll.zyy.subassembly_lib.view.adapter.BgAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.ColorAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.FontAdapter;
import com.ll.zyy.subassembly_lib.view.page.BaseActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuRequest;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 步数设置. The preview is the widget's own layout, drawn the way BushuAppWidget draws it.
 */
public class BushuActivity extends BaseActivity implements BushuActivityContract.View {

    /**
     * The colours and fonts every editor offers; ZhaopianActivity uses them too.
     */
    public static final String[] COLORS = {"#EB5042", "#F07271", "#EC855A", "#955535", "#F2A73C",
            "#EFE9D6", "#FA9D72", "#FAB827", "#F98621", "#C24914",
            "#D0E8F2", "#BEDCFA", "#949CDF", "#A685E2", "#61B15A",
            "#ADCE74", "#AEE6E6", "#F7F7F7", "#757575", "#323E3E"};
    /**
     * Paths inside the assets folder, loaded with Typeface.createFromAsset by FontAdapter and
     * showPreview; a stored fontAssetsPath is one of these.
     */
    public static final String[] FONTS = {"myljb/font/alh.otf", "myljb/font/alm.otf", "myljb/font/oppol.ttf",
            "myljb/font/oppom.ttf", "myljb/font/ysbth.ttf"};

    /**
     * The annotations use R2 ids because library R ids are not compile-time constants, and
     * annotation values must be.
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_bg)
    RecyclerView rvBg;
    @BindView(R2.id.rv_color)
    RecyclerView rvColor;
    @BindView(R2.id.rv_font)
    RecyclerView rvFont;
    @BindView(R2.id.rbTransparent)
    RadioButton rbTransparent;
    @BindView(R2.id.rbNoTransparent)
    RadioButton rbNoTransparent;
    @BindView(R2.id.bz_et_dest_count)
    EditText etDestCount;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_count_unit)
    TextView tvCountUnit;
    @BindView(R2.id.tv_dest_count)
    TextView tvDestCount;
    @BindView(R2.id.tc_time)
    TextClock tcTime;
    @BindView(R2.id.tc_week)
    TextClock tcWeek;

    /**
     * Created in onCreate before any view callback, and it receives every lifecycle call below.
     */
    private BushuActivityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bushu);
        // Must come before any use of the fields; it also wires the @OnClick handler.
        ButterKnife.bind(this);
        presenter = new BushuActivityPresenter(this);

        tvTitle.setText(getResources().getString(R.string.activity_name, "步数"));

        BgAdapter bgAdapter = new BgAdapter(this, new BgAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer res) {
                presenter.setImageResource(res);
            }
        });
        // Fourteen built-in backgrounds in strip order. Picking one also clears any picked
        // picture, in the presenter's setImageResource.
        bgAdapter.setData(Arrays.asList(R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
                R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9, R.drawable.bg10,
                R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14));
        initList(rvBg, bgAdapter);

        ColorAdapter colorAdapter = new ColorAdapter(this, new ColorAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer color) {
                presenter.setTextColor(color);
            }
        });
        List<Integer> colors = new ArrayList<>();
        // parseColor turns "#EB5042" into the opaque int 0xFFEB5042 and throws
        // IllegalArgumentException on a malformed string, so every COLORS entry must parse.
        for (String color : COLORS) {
            colors.add(Color.parseColor(color));
        }
        colorAdapter.setData(colors);
        initList(rvColor, colorAdapter);

        FontAdapter fontAdapter = new FontAdapter(this, new FontAdapter.Callback() {
            @Override
            public void onSelect(int position, String fontAssetsPath) {
                presenter.setFontAssetsPath(fontAssetsPath);
            }
        });
        fontAdapter.setData(Arrays.asList(FONTS));
        initList(rvFont, fontAdapter);

        // From Android 10 the step counter reports only with this permission granted; the screen
        // resumes after the request, and the presenter then registers again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 1);
        }

        // Must run last: showBushu uses the bound views.
        presenter.takeView(this, getIntent().getExtras());
    }

    /**
     * Horizontal strip with 15dp gaps and 15dp outer margins, as on the other editors.
     */
    public static void initList(RecyclerView rv, RecyclerView.Adapter<?> adapter) {
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false));
        // Computed once per list, e.g. 15dp at density 3 is 45px, and captured by the decoration.
        final int dp15 = SizeUtil.dp2px(rv.getContext(), 15);
        // addItemDecoration adds to any existing ones, so this should run once per RecyclerView or
        // the gaps add up.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first item also gets a leading gap, which gives the strip a margin at
                // both ends with one gap between items.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(dp15, 0, dp15, 0);
                } else {
                    outRect.set(0, 0, dp15, 0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter lets go of the view before teardown, so a late sensor reading does not
        // touch destroyed views.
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
        // Unregisters the step sensor before the activity pauses; resume does the reverse order,
        // registering after super.
        presenter.pauseView();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result, cancelled ones too; only successful results with data
        // go further here.
        presenter.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // XIANGCE comes back from the gallery picker started by tv_xiangce, and SUCAI from
        // SucaiActivity.
        if (requestCode == DaoshuRequest.XIANGCE) {
            // Selection mode is SINGLE: the first item is the picked one.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // A successful return can still carry an empty list, which changes nothing.
            if (!result.isEmpty()) {
                presenter.setImagePath(mediaPath(result.get(0)));
            }
        } else if (requestCode == DaoshuRequest.SUCAI) {
            // A missing extra gives null, which showPreview treats like no picture through
            // TextUtils.isEmpty.
            presenter.setImagePath(data.getStringExtra("image_path"));
        }
    }

    /**
     * From Android 10 the copy asked for by isAndroidQTransform(true) is the readable path.
     */
    public static String mediaPath(LocalMedia media) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? media.getAndroidQToPath() : media.getPath();
    }

    @OnClick({R2.id.iv_back, R2.id.tv_more_image, R2.id.tv_xiangce, R2.id.iv_color_default, R2.id.tv_commit,
            R2.id.rbTransparent, R2.id.rbNoTransparent, R2.id.bz_tv_dest_commit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // R ids in a library are not constant, so this is an if/else chain rather than a switch.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_more_image) {
            // SucaiActivity returns its choice as the "image_path" extra under request code SUCAI.
            startActivityForResult(new Intent(this, SucaiActivity.class), DaoshuRequest.SUCAI);
        } else if (id == R.id.tv_xiangce) {
            // Images only, three columns, no preview and a single choice. isAndroidQTransform
            // makes the copy that mediaPath reads on Android 10 and later.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.getInstance())
                    .imageSpanCount(3)
                    .previewImage(false)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(DaoshuRequest.XIANGCE);
        } else if (id == R.id.iv_color_default) {
            // Resets the text colour to white, the colour the presenter also receives from a
            // swatch tap.
            presenter.setTextColor(Color.WHITE);
        } else if (id == R.id.tv_commit) {
            // 保存
            if (PublicFunction.checkCanUsedByPosition(1, true)) {
                // Without permission from the check, the Bushu is not written and stays only in
                // memory.
                presenter.save();
            }
        } else if (id == R.id.rbTransparent) {
            presenter.setTransparent(true);
        } else if (id == R.id.rbNoTransparent) {
            presenter.setTransparent(false);
        } else if (id == R.id.bz_tv_dest_commit) {
            // The field takes at most six digits, so only an empty one fails to parse.
            String count = etDestCount.getText().toString();
            if (TextUtils.isEmpty(count)) {
                showMessage("请输入目标步数");
                return;
            }
            // Parses the digits as decimal, so "0800" becomes 800.
            presenter.setDestCount(Integer.parseInt(count));
            // Hides the keyboard and drops focus once the target is applied, so the preview is not
            // left under the keyboard.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etDestCount.getWindowToken(), 0);
            etDestCount.clearFocus();
        }
    }

    @Override
    public void showBushu(Bushu bushu) {
        // Loading state only. setChecked does not fire the @OnClick handlers, so showing the saved
        // value does not call setTransparent again.
        etDestCount.setText(String.valueOf(bushu.destCount));
        if (bushu.isTransparent) {
            rbTransparent.setChecked(true);
        } else {
            rbNoTransparent.setChecked(true);
        }
        showPreview(bushu);
    }

    @Override
    public void showPreview(Bushu bushu) {
        // Same precedence as the widget: transparent clears the image, then a picked file, then
        // a chosen background, then the default.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(bushu.imagePath)) {
            // Decoded to at most 300x300 to bound memory; an unreadable file gives null and falls
            // through to the resource branch.
            bitmap = BitmapUtil.decodeBitmapFromFilePath(bushu.imagePath, 300, 300);
        }
        if (bushu.isTransparent) {
            ivImage.setImageDrawable(null);
        } else if (bitmap != null) {
            ivImage.setImageBitmap(bitmap);
        } else {
            // An imageResource of 0 means no background was chosen, so the default mipmap is
            // shown.
            ivImage.setImageResource(bushu.imageResource == 0 ? R.mipmap.aa_orange_size1_3 : bushu.imageResource);
        }
        // currentCount is the last counter reading copied in by the presenter.
        tvCount.setText(String.valueOf(bushu.currentCount));
        tvDestCount.setText(String.valueOf(bushu.destCount));

        // With no font chosen, all six views fall back to the system default typeface.
        Typeface typeface = TextUtils.isEmpty(bushu.fontAssetsPath) ? Typeface.DEFAULT
                : Typeface.createFromAsset(getAssets(), bushu.fontAssetsPath);
        for (TextView textView : new TextView[]{tvName, tvCount, tvCountUnit, tvDestCount, tcTime, tcWeek}) {
            textView.setTypeface(typeface);
            // The target count takes the font but keeps its layout colour; the five other views
            // follow textColor.
            if (textView != tvDestCount) {
                textView.setTextColor(bushu.textColor);
            }
        }
    }
}
