package com.ll.zyy.subassembly_lib.view.page.zhaopian;

import android.content.Context;

import com.ll.zyy.subassembly_lib.data.entity.Zhaopian;
import com.ll.zyy.subassembly_lib.view.page.BasePresenter;
import com.ll.zyy.subassembly_lib.view.page.BaseView;

import java.util.List;

public interface ZhaopianActivityContract {

    /**
     * showZhaopian is called once the saved state has been loaded; showPreview after every change.
     */
    interface View extends BaseView {
        void showZhaopian(Zhaopian zhaopian);

        void showPreview(Zhaopian zhaopian);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(Context context) {
            super(context);
        }

        /**
         * 设置照片, replacing the earlier ones
         */
        abstract void setImagePaths(List<String> paths);

        abstract void setText(String text);

        abstract void setTextColor(int color);

        /**
         * Zhaopian.POSITION_LT, POSITION_LB or POSITION_CENTER
         */
        abstract void setTextPosition(int position);

        abstract void setFontAssetsPath(String path);

        abstract void setTransparent(boolean transparent);

        abstract void save();
    }
}
