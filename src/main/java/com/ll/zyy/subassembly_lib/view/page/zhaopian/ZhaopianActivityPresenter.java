/*
 * Holds the photo setting being edited, loaded from Paper storage when a view is attached. Each
 * setter changes one field and pushes the whole object to the view's preview. takeView must come
 * before any setter, because the object is null until then. Edits stay in memory until save writes
 * the whole object back under SaveInfo.ZHAOPIAN.
 */
package com.ll.zyy.subassembly_lib.view.page.zhaopian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ll.zyy.subassembly_lib.data.constant.SaveInfo;
import com.ll.zyy.subassembly_lib.data.entity.Zhaopian;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one Zhaopian that all setters edit; each change is shown on the preview at once.
 */
public class ZhaopianActivityPresenter extends ZhaopianActivityContract.Presenter {

    private ZhaopianActivityContract.View view;
    private Zhaopian zhaopian;

    public ZhaopianActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(ZhaopianActivityContract.View view, Bundle bundle) {
        this.view = view;
        // The bundle is not read; when no entry is saved, a new default Zhaopian is used.
        zhaopian = Paper.book().read(SaveInfo.ZHAOPIAN, new Zhaopian());
        if (view != null) view.showZhaopian(zhaopian);
    }

    @Override
    public void dropView() {
        // After this the setters still update state but no longer call the view.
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

    private void showPreview() {
        if (view != null) view.showPreview(zhaopian);
    }

    @Override
    void setImagePaths(List<String> paths) {
        // Copies the list so the stored paths do not share the caller's list, such as an immutable
        // singleton.
        zhaopian.imagePaths = new ArrayList<>(paths);
        showPreview();
    }

    @Override
    void setText(String text) {
        zhaopian.text = text;
        showPreview();
    }

    @Override
    void setTextColor(int color) {
        zhaopian.textColor = color;
        showPreview();
    }

    @Override
    void setTextPosition(int position) {
        zhaopian.textPosition = position;
        showPreview();
    }

    @Override
    void setFontAssetsPath(String path) {
        zhaopian.fontAssetsPath = path;
        showPreview();
    }

    @Override
    void setTransparent(boolean transparent) {
        zhaopian.isTransparent = transparent;
        showPreview();
    }

    @Override
    void save() {
        // Until this write runs, leaving the screen discards the edits.
        Paper.book().write(SaveInfo.ZHAOPIAN, zhaopian);
        if (view != null) view.showMessage("保存成功，请手动添加小部件");
    }
}
