/*
 * Edits one photo setting and previews it live: the chosen pictures, an overlay text with its
 * color, font and position (top left, bottom left or center), and a transparent option. onCreate
 * binds the views and fills the color and font lists, and only then attaches the presenter, which
 * loads the saved state and calls showZhaopian. Every control hands its change to the presenter,
 * which updates its state and calls showPreview back, so the screen never edits the preview on its
 * own. Pictures arrive from the material picker or the system gallery through onActivityResult,
 * and the commit button asks the presenter to save.
 */
package com.ll.zyy.subassembly_lib.view.page.zhaopian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.R2;
import com.ll.zyy.subassembly_lib.data.entity.Zhaopian;
import com.ll.zyy.subassembly_lib.data.source.image.GlideEngine;
import com.ll.zyy.subassembly_lib.util.BitmapUtil;
import com.ll.zyy.subassembly_lib.view.adapter.ColorAdapter;
import com.ll.zyy.subassembly_lib.view.adapter.FontAdapter;
import com.ll.zyy.subassembly_lib.view.page.BaseActivity;
import com.ll.zyy.subassembly_lib.view.page.bushu.BushuActivity;
import com.ll.zyy.subassembly_lib.view.page.daoshu.DaoshuRequest;
import com.ll.zyy.subassembly_lib.view.page.sucai.SucaiActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 相册设置: photos with a line of text placed over them.
 */
public class ZhaopianActivity extends BaseActivity implements ZhaopianActivityContract.View {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rv_color)
    RecyclerView rvColor;
    @BindView(R2.id.rv_font)
    RecyclerView rvFont;
    @BindView(R2.id.rbTransparent)
    RadioButton rbTransparent;
    @BindView(R2.id.rbNoTransparent)
    RadioButton rbNoTransparent;
    @BindView(R2.id.bz_et_text)
    EditText etText;
    @BindView(R2.id.bz_rb_lt)
    RadioButton rbLt;
    @BindView(R2.id.bz_rb_lb)
    RadioButton rbLb;
    @BindView(R2.id.bz_rb_center)
    RadioButton rbCenter;
    @BindView(R2.id.bz_iv_photo)
    ImageView ivPhoto;
    @BindView(R2.id.bz_tv_text)
    TextView tvText;

    /**
     * Created in onCreate; every handler below routes its change through it.
     */
    private ZhaopianActivityContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopian);
        ButterKnife.bind(this);
        presenter = new ZhaopianActivityPresenter(this);

        // Fills the activity_name format string with 相册 as its argument.
        tvTitle.setText(getResources().getString(R.string.activity_name, "相册"));

        ColorAdapter colorAdapter = new ColorAdapter(this, new ColorAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer color) {
                presenter.setTextColor(color);
            }
        });
        List<Integer> colors = new ArrayList<>();
        // Color.parseColor throws on a string it cannot read, so each entry of
        // BushuActivity.COLORS must be a valid color string.
        for (String color : BushuActivity.COLORS) {
            colors.add(Color.parseColor(color));
        }
        colorAdapter.setData(colors);
        BushuActivity.initList(rvColor, colorAdapter);

        FontAdapter fontAdapter = new FontAdapter(this, new FontAdapter.Callback() {
            @Override
            public void onSelect(int position, String fontAssetsPath) {
                presenter.setFontAssetsPath(fontAssetsPath);
            }
        });
        // The font list is shared with BushuActivity; each selection passes its asset path to the
        // presenter.
        fontAdapter.setData(Arrays.asList(BushuActivity.FONTS));
        BushuActivity.initList(rvFont, fontAdapter);

        // Must run last: showZhaopian uses the bound views.
        presenter.takeView(this, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        // Detaching before super means later presenter calls skip the view instead of touching a
        // destroyed activity.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result, cancelled ones included, before the checks below
        // filter them.
        presenter.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Gallery result: each selected item's path is taken through BushuActivity.mediaPath. An
        // empty selection leaves the current photos in place.
        if (requestCode == DaoshuRequest.XIANGCE) {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                paths.add(BushuActivity.mediaPath(media));
            }
            if (!paths.isEmpty()) {
                presenter.setImagePaths(paths);
            }
        } else if (requestCode == DaoshuRequest.SUCAI) {
            String path = data.getStringExtra("image_path");
            if (!TextUtils.isEmpty(path)) {
                presenter.setImagePaths(Collections.singletonList(path));
            }
        }
    }

    @OnClick({R2.id.iv_back, R2.id.tv_more_image, R2.id.tv_xiangce, R2.id.iv_color_default, R2.id.tv_commit,
            R2.id.rbTransparent, R2.id.rbNoTransparent, R2.id.bz_tv_text_commit, R2.id.bz_rb_lt, R2.id.bz_rb_lb,
            R2.id.bz_rb_center})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_more_image) {
            startActivityForResult(new Intent(this, SucaiActivity.class), DaoshuRequest.SUCAI);
        } else if (id == R.id.tv_xiangce) {
            // Opens the image gallery in three columns with multiple selection of up to nine
            // pictures; the picks return under the XIANGCE request code.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.getInstance())
                    .imageSpanCount(3)
                    .previewImage(false)
                    .isAndroidQTransform(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .maxSelectNum(9)
                    .forResult(DaoshuRequest.XIANGCE);
        } else if (id == R.id.iv_color_default) {
            presenter.setTextColor(Color.WHITE);
        } else if (id == R.id.tv_commit) {
            // 保存
            if (PublicFunction.checkCanUsedByPosition(1, true)) {
                // Reached only when PublicFunction.checkCanUsedByPosition(1, true) returns true;
                // otherwise the click does nothing.
                presenter.save();
            }
        } else if (id == R.id.rbTransparent) {
            presenter.setTransparent(true);
        } else if (id == R.id.rbNoTransparent) {
            presenter.setTransparent(false);
        } else if (id == R.id.bz_tv_text_commit) {
            // Typed text reaches the presenter only through this button, so typing alone does not
            // change the preview. The keyboard is then hidden and the field loses focus.
            presenter.setText(etText.getText().toString());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
            etText.clearFocus();
        } else if (id == R.id.bz_rb_lt) {
            // Each position button passes one Zhaopian position constant; showZhaopian and
            // showPreview treat any other value as top left.
            presenter.setTextPosition(Zhaopian.POSITION_LT);
        } else if (id == R.id.bz_rb_lb) {
            presenter.setTextPosition(Zhaopian.POSITION_LB);
        } else if (id == R.id.bz_rb_center) {
            presenter.setTextPosition(Zhaopian.POSITION_CENTER);
        }
    }

    @Override
    public void showZhaopian(Zhaopian zhaopian) {
        // Restores the controls from saved state. setChecked does not fire click listeners, so
        // nothing is sent back to the presenter here.
        etText.setText(zhaopian.text);
        (zhaopian.isTransparent ? rbTransparent : rbNoTransparent).setChecked(true);
        if (zhaopian.textPosition == Zhaopian.POSITION_LB) {
            rbLb.setChecked(true);
        } else if (zhaopian.textPosition == Zhaopian.POSITION_CENTER) {
            rbCenter.setChecked(true);
        } else {
            // Any value other than LB or CENTER falls to top left, which matches the gravity
            // fallback in showPreview.
            rbLt.setChecked(true);
        }
        showPreview(zhaopian);
    }

    @Override
    public void showPreview(Zhaopian zhaopian) {
        // Transparent clears the photo; otherwise the first photo, or the default picture.
        Bitmap bitmap = null;
        // Only the first path is shown, even after a pick of several photos; the decode is asked
        // for 300 by 300 bounds.
        if (!zhaopian.isTransparent && !zhaopian.imagePaths.isEmpty()) {
            bitmap = BitmapUtil.decodeBitmapFromFilePath(zhaopian.imagePaths.get(0), 300, 300);
        }
        if (zhaopian.isTransparent) {
            ivPhoto.setImageDrawable(null);
        } else if (bitmap != null) {
            ivPhoto.setImageBitmap(bitmap);
        } else {
            // Reached when no photo is set or decoding gave null.
            ivPhoto.setImageResource(R.mipmap.zhaopian_default);
        }

        tvText.setText(zhaopian.text);
        tvText.setTextColor(zhaopian.textColor);
        // A null or empty font path gives the default typeface; otherwise the font is loaded from
        // assets again on every preview update.
        tvText.setTypeface(TextUtils.isEmpty(zhaopian.fontAssetsPath) ? Typeface.DEFAULT
                : Typeface.createFromAsset(getAssets(), zhaopian.fontAssetsPath));
        // The cast requires tvText's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvText.getLayoutParams();
        if (zhaopian.textPosition == Zhaopian.POSITION_LB) {
            params.gravity = Gravity.BOTTOM | Gravity.START;
        } else if (zhaopian.textPosition == Zhaopian.POSITION_CENTER) {
            params.gravity = Gravity.CENTER;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
        }
        // Setting the params back requests a layout, which is what makes the changed gravity take
        // effect.
        tvText.setLayoutParams(params);
    }
}
