package com.ll.zyy.subassembly_lib.view.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter of one screen. The screen calls takeView last in onCreate, dropView in onDestroy, and
 * forwards its resume, pause and activity results.
 */
public abstract class BasePresenter<V> {

    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public abstract void takeView(V view, Bundle bundle);

    public abstract void dropView();

    public abstract void resumeView();

    public abstract void pauseView();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
