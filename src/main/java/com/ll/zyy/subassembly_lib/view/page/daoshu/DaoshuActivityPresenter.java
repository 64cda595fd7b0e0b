/*
 * Keeps one Daoshu bean in memory for the edit screen, loaded from Paper storage under the key
 * "daoshu" when the view is attached and written back under the same key by save. Each setter
 * changes only the in-memory bean, and view callbacks are skipped once dropView has cleared the
 * view.
 */
package com.ll.zyy.subassembly_lib.view.page.daoshu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ll.zyy.subassembly_lib.data.entity.Daoshu;

import io.paperdb.Paper;

public class DaoshuActivityPresenter extends DaoshuActivityContract.Presenter {

    private static final String TAG = "DaoshuActivityPresenter";

    private DaoshuActivityContract.View view;

    /**
     * Null until takeView runs init; every setter dereferences it, so none may be called before
     * takeView.
     */
    private Daoshu daoshu;

    public DaoshuActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void takeView(DaoshuActivityContract.View view, Bundle bundle) {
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

    private void init() {
        // A fresh Daoshu is the default when nothing is stored yet, as on the first open.
        daoshu = Paper.book().read("daoshu", new Daoshu());
        if (view != null) {
            view.showData(daoshu);
        }
    }

    @Override
    void setImageResource(int imageResource) {
        daoshu.imageResource = imageResource;
        // Clears any picked image path; setImagePath, by contrast, leaves imageResource unchanged.
        daoshu.imagePath = "";
    }

    @Override
    void setImagePath(String imagePath) {
        daoshu.imagePath = imagePath;
    }

    @Override
    void setTextColor(int textColor) {
        daoshu.textColor = textColor;
    }

    @Override
    void setText(String text) {
        daoshu.text = text;
    }

    @Override
    void setDate(int year, int month, int day, int hourOfDay, int minute) {
        daoshu.year = year;
        daoshu.month = month;
        daoshu.dayOfMonth = day;
        daoshu.hourOfDay = hourOfDay;
        daoshu.minute = minute;
    }

    @Override
    void setFontAssetsPath(String fontAssetsPath) {
        daoshu.fontAssetsPath = fontAssetsPath;
    }

    @Override
    void setTransparent(boolean isTransparent) {
        daoshu.isTransparent = isTransparent;
    }

    @Override
    void save() {
        // Overwrites the single stored entry, which the next init reads back.
        Paper.book().write("daoshu", daoshu);
        if (view != null) {
            view.showMessage("保存成功，请手动添加小部件");
        }
    }

    @Override
    void showDateDialog() {
        if (view != null) {
            view.showDateDialog(daoshu.year, daoshu.month, daoshu.dayOfMonth, daoshu.hourOfDay, daoshu.minute);
        }
    }
}
