/*
 * Holds one Shizhong settings object for the screen, loading it from Paper storage when takeView
 * runs and writing it back under the same "shizhong" key on save. Each setter only changes a field
 * of that object in memory, so takeView must come before any setter.
 */
package com.ll.zyy.subassembly_lib.view.page.shizhong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ll.zyy.subassembly_lib.data.entity.Shizhong;

import io.paperdb.Paper;

public class ShizhongActivityPresenter extends ShizhongActivityContract.Presenter {
    private static final String TAG = "ShizhongActivityPresenter";

    private ShizhongActivityContract.View view;

    /**
     * Null until takeView calls init; after that, every setter edits this one instance and it is
     * handed to the view.
     */
    private Shizhong shizhong;

    public ShizhongActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(ShizhongActivityContract.View view, Bundle bundle) {
        this.view = view;

        init();
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void resumeView() {

    }

    @Override
    public void pauseView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Paper's read returns the given new Shizhong when nothing is stored under the key yet, so a
     * first run starts from its defaults.
     */
    private void init() {
        // 初始化
        shizhong = Paper.book().read("shizhong", new Shizhong());

        if (this.view != null) {
            this.view.showShizhong(shizhong);
        }
    }

    @Override
    void setImageResource(int data) {
        shizhong.imageResource = data;
        // A chosen drawable clears the image path, while setImagePath leaves imageResource as it
        // is.
        shizhong.imagePath = "";
    }

    @Override
    void setImagePath(String data) {
        shizhong.imagePath = data;
    }

    @Override
    void setTextColor(int data) {
        shizhong.textColor = data;
    }

    @Override
    void setFontAssetsPath(String data) {
        shizhong.fontAssetsPath = data;
    }

    @Override
    void setTransparent(boolean isTransparent) {
        shizhong.isTransparent = isTransparent;
    }

    @Override
    void save() {
        // Writes the whole object, replacing whatever was stored under the key; the view is told
        // only if it is still attached.
        Paper.book().write("shizhong", shizhong);

        if (this.view != null) {
            this.view.showMessage("保存成功，请手动添加小部件");
        }
    }
}
