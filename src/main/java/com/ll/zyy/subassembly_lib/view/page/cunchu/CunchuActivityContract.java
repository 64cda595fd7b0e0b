/*
 * Defines the view and presenter pair for the widget editor: the view only has to display a
 * Cunchu, while the presenter offers one setter per editable option plus save. The abstract
 * methods are package-private, so only classes in this package can call them.
 */
package com.ll.zyy.subassembly_lib.view.page.cunchu;

import android.content.Context;

import com.ll.zyy.subassembly_lib.data.entity.Cunchu;
import com.ll.zyy.subassembly_lib.view.page.BasePresenter;
import com.ll.zyy.subassembly_lib.view.page.BaseView;

public interface CunchuActivityContract {

    interface View extends BaseView {
        void showCunchu(Cunchu cunchu);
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

        abstract void save();
    }
}
