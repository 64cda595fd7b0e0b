/*
 * Pairs the edit screen with its presenter: the view renders a Daoshu bean and opens a date dialog
 * from given fields, and the presenter, built with a Context, offers one setter per editable field
 * plus save and showDateDialog. The abstract methods are package-private, so only classes in this
 * package can call or implement them.
 */
package com.ll.zyy.subassembly_lib.view.page.daoshu;

import android.content.Context;

import com.ll.zyy.subassembly_lib.data.entity.Daoshu;
import com.ll.zyy.subassembly_lib.view.page.BasePresenter;
import com.ll.zyy.subassembly_lib.view.page.BaseView;

public interface DaoshuActivityContract {

    interface View extends BaseView {

        void showData(Daoshu bean);

        void showDateDialog(int year, int month, int dayOfMonth, int hourOfDay, int minute);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(Context context) {
            super(context);
        }

        abstract void setImageResource(int imageResource);

        abstract void setImagePath(String imagePath);

        abstract void setTextColor(int textColor);

        abstract void setText(String text);

        abstract void setDate(int year, int month, int day, int hourOfDay, int minute);

        abstract void setFontAssetsPath(String fontAssetsPath);

        abstract void setTransparent(boolean isTransparent);

        abstract void save();

        abstract void showDateDialog();
    }
}
