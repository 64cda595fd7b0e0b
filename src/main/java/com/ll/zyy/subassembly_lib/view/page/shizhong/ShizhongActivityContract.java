/*
 * Declares the view and presenter roles for the Shizhong settings screen. The view only displays a
 * Shizhong, while the presenter adds an abstract setter for each setting and a save step. The
 * setters are package-private, so only classes in this package can call them.
 */
package com.ll.zyy.subassembly_lib.view.page.shizhong;

import android.content.Context;

import com.ll.zyy.subassembly_lib.data.entity.Shizhong;
import com.ll.zyy.subassembly_lib.view.page.BasePresenter;
import com.ll.zyy.subassembly_lib.view.page.BaseView;

public interface ShizhongActivityContract {
    interface View extends BaseView {
        void showShizhong(Shizhong shizhong);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(Context context) {
            super(context);
        }

        /**
         * 设置背景图
         */
        abstract void setImageResource(int data);

        /**
         * 设置背景图
         */
        abstract void setImagePath(String data);

        /**
         * 设置字体颜色
         */
        abstract void setTextColor(int data);

        /**
         * 设置字体文件路径
         */
        abstract void setFontAssetsPath(String data);

        /**
         * 设置 背景图 透明
         */
        abstract void setTransparent(boolean isTransparent);

        /**
         * 保存
         */
        abstract void save();
    }
}
