/*
 * Pairs the step screen's view and presenter. The view only renders a Bushu, and the presenter
 * offers one setter per editable setting plus save, all package-private, so only this package can
 * call them.
 */
package com.ll.zyy.subassembly_lib.view.page.bushu;

import android.content.Context;

import com.ll.zyy.subassembly_lib.data.entity.Bushu;
import com.ll.zyy.subassembly_lib.view.page.BasePresenter;
import com.ll.zyy.subassembly_lib.view.page.BaseView;

public interface BushuActivityContract {

    /**
     * showBushu is called once the saved state has been loaded; showPreview after every change.
     */
    interface View extends BaseView {
        void showBushu(Bushu bushu);

        void showPreview(Bushu bushu);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(Context context) {
            super(context);
        }

        abstract void setImageResource(int resId);

        abstract void setImagePath(String path);

        abstract void setTextColor(int color);

        abstract void setFontAssetsPath(String path);

        abstract void setTransparent(boolean transparent);

        /**
         * 设置目标步数
         */
        abstract void setDestCount(int count);

        abstract void save();
    }
}
