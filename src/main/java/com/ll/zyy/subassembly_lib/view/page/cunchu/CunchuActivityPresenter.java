/*
 * Holds one Cunchu while the editor is open. takeView stores the view, then reads the object saved
 * under the key cunchu, or a new one if none exists. It fills freeSize and TotalSize with external
 * storage figures as strings and passes the object to showCunchu. The setters change that object
 * in place, and save writes it back under the same key. Every setter dereferences cunchu, so none
 * may be called before takeView.
 */
package com.ll.zyy.subassembly_lib.view.page.cunchu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.ll.zyy.subassembly_lib.data.entity.Cunchu;

import io.paperdb.Paper;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CunchuActivityPresenter extends CunchuActivityContract.Presenter {

    private static final String TAG = CunchuActivityPresenter.class.getSimpleName();
    private Cunchu cunchu;
    private CunchuActivityContract.View view;

    public CunchuActivityPresenter(Context context) {
        super(context);
    }

    @Override
    void setImageResource(int resId) {
        // Picking a built-in drawable clears imagePath to the empty string.
        cunchu.imageResource = resId;
        cunchu.imagePath = "";
    }

    @Override
    void setImagePath(String path) {
        cunchu.imagePath = path;
    }

    @Override
    void setTextColor(int color) {
        cunchu.textColor = color;
    }

    @Override
    void setFontAssetsPath(String path) {
        cunchu.fontAssetsPath = path;
    }

    @Override
    void setTransparent(boolean transparent) {
        cunchu.isTransparent = transparent;
    }

    @Override
    void save() {
        // Both storage sizes are saved as they were measured when takeView ran.
        Paper.book().write("cunchu", cunchu);
        if (view != null) view.showMessage("保存成功，请手动添加小部件");
    }

    @Override
    public void takeView(CunchuActivityContract.View view, Bundle arguments) {
        this.view = view;
        init();
    }

    private void init() {
        // Falls back to a new Cunchu when nothing has been saved under the key.
        cunchu = Paper.book().read("cunchu", new Cunchu());
        cunchu.freeSize = getTotalSpace(false);
        cunchu.TotalSize = getTotalSpace(true);

        if (view != null) view.showCunchu(cunchu);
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

    //获得存储空间（GB）
    public String getTotalSpace(boolean isTotal) {
        double sizeIn = 0;
        double sizeOut = 0;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDir = Environment.getExternalStorageDirectory(); //得到外部存储目录
            StatFs stat = new StatFs(storageDir.getPath());
            if (isTotal) {
                // The cast makes the multiplication happen in double, so large block counts cannot
                // overflow int; 1024 * 1024 * 1024 is 1073741824, which still fits in an int.
                sizeOut = (double) stat.getBlockSize() * stat.getBlockCount() / (1024 * 1024 * 1024);
            } else {
                sizeOut = (double) stat.getBlockSize() * stat.getAvailableBlocks() / (1024 * 1024 * 1024);
            }
        }
        // sizeIn stays 0, so total equals sizeOut.
        double total = add(sizeIn, sizeOut);
        // DecimalFormat uses the default locale's symbols, so the separator may be a comma, and it
        // rounds half-even.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        Log.e("dsdsd", "isTotal:" + isTotal + "--->sizeIn:" + sizeIn + "--->sizeOut:" + sizeOut);
        return decimalFormat.format(total);
    }

    private static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
