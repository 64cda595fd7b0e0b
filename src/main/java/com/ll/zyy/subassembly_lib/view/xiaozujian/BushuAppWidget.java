/*
 * Draws a home-screen step-count widget from a Bushu record saved with Paper, and redraws every
 * placed instance every ten seconds. onUpdate stores the context, the manager and the full id list
 * on the provider object, then starts an RxJava interval. Each tick reads the record, builds one
 * RemoteViews per id with the background, the counts and the text color, and pushes it. The static
 * disposable holds the one running timer, which onUpdate replaces and onDisabled stops.
 */
package com.ll.zyy.subassembly_lib.view.xiaozujian;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Bushu;
import com.ll.zyy.subassembly_lib.util.BitmapUtil;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 *
 * 桌面小组件
 * 计步数
 */

public class BushuAppWidget extends AppWidgetProvider {

    private static final String TAG = "BushuAppWidget";
    private Context mContext;
    private int[] mAppWidgetIds;
    private AppWidgetManager  mAppWidgetManager;
    // Static: each broadcast reaches a new provider object, and the timer must outlive it.
    private static Disposable disposable;

    private static final String ACTION_SETTING= "BushuAppWidget.setting";

    public BushuAppWidget() {
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        this.mContext = context;
        this.mAppWidgetManager = appWidgetManager;
        // Queries every id bound to this provider rather than using appWidgetIds, so instances
        // missing from this broadcast are redrawn too.
        this.mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getClass()));

        startTimer(context);
    }


    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance is removed, so the interval stops redrawing widgets that no
        // longer exist.
        stopTimer();
        super.onDisabled(context);
    }

    private void startTimer(final Context context){
        // Disposes the interval that an earlier broadcast started, so a second onUpdate does not
        // leave two timers redrawing.
        stopTimer();
        // Emits at once, then every ten seconds, and observeOn delivers each tick on the Android
        // main thread. The consumer reads the fields of the provider object that started it.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mAppWidgetIds == null || mAppWidgetManager == null) return;

                        // Paper returns the supplied new Bushu when nothing is stored under
                        // "bushu", so the widget draws that object's defaults until a record is
                        // saved.
                        Bushu bushu = Paper.book().read("bushu",new Bushu());
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(bushu.imagePath)){
                            // Decoded once per tick, before the loop, so every instance shares one
                            // bitmap.
                            bitmap = BitmapUtil.decodeBitmapFromFilePath(bushu.imagePath,300,300);
                        }

                        for (int i = 0; i < mAppWidgetIds.length; i++) {
                            RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.appwidget_bushu);

                            //背景
                            if (!bushu.isTransparent){
                                // When not transparent, the background is the decoded file image,
                                // else the stored resource id, else the orange default when that
                                // id is 0.
                                if (bitmap != null){
                                    remoteViews.setImageViewBitmap(R.id.iv_image,bitmap);
                                }else {
                                    if (bushu.imageResource == 0) {
                                        remoteViews.setImageViewResource(R.id.iv_image, R.mipmap.aa_orange_size1_3);
                                    }else {
                                        remoteViews.setImageViewResource(R.id.iv_image, bushu.imageResource);
                                    }
                                }
                            }else {
                                // Resource id 0 leaves the image view with no drawable.
                                remoteViews.setImageViewResource(R.id.iv_image,0);
                            }

                            //实际步数
                            remoteViews.setTextViewText(R.id.tv_count,"" + bushu.currentCount);
                            //目标步数
                            remoteViews.setTextViewText(R.id.tv_dest_count,"" + bushu.destCount);
                            //主题
                            remoteViews.setTextColor(R.id.tv_name,bushu.textColor);
                            remoteViews.setTextColor(R.id.tv_count,bushu.textColor);
                            remoteViews.setTextColor(R.id.tv_count_unit,bushu.textColor);
                            remoteViews.setTextColor(R.id.tc_time,bushu.textColor);
                            remoteViews.setTextColor(R.id.tc_week,bushu.textColor);

                            Intent intent = new Intent(ACTION_SETTING);

                            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous
                            // PendingIntent for this action on every pass, so all instances share
                            // the newest one. It opens whatever activity answers ACTION_SETTING.
                            final PendingIntent pendingIntent = PendingIntent.getActivity(mContext,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);
                            remoteViews.setOnClickPendingIntent(R.id.layout_bushu,pendingIntent);

                            //对桌面小组件进行更新
                            mAppWidgetManager.updateAppWidget(mAppWidgetIds[i],remoteViews);
                        }
                    }
                });
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Only refreshes the id list; drawing waits for onUpdate, which sets the manager and
        // starts the timer.
        mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getClass()));
    }

    private void stopTimer(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // Cleared even after disposing, so the field never holds a finished timer.
        disposable = null;
    }

}
