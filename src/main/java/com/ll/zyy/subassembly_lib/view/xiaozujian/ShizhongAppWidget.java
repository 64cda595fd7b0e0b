/*
 * Styles a home-screen clock widget from a Shizhong record saved with Paper, and restyles every
 * placed instance on a ten-second interval. onUpdate stores the context, the manager and the full
 * id list on the provider object and starts the RxJava timer. Each tick reads the record, chooses
 * a background, sets the text color of tc_date and tc_time, and pushes one RemoteViews per id; it
 * writes no time text itself. The static disposable holds the single running timer, replaced by
 * onUpdate and stopped by onDisabled. A receiver field converts battery-changed broadcasts into a
 * percentage in mPower.
 */
package com.ll.zyy.subassembly_lib.view.xiaozujian;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ll.zyy.subassembly_lib.R;
import com.ll.zyy.subassembly_lib.data.entity.Shizhong;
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
 * 时钟
 */

public class ShizhongAppWidget extends AppWidgetProvider {

    private static final String TAG = "ShizhongAppWidget";
    private Context mContext;
    private int[] mAppWidgetIds;
    private AppWidgetManager mAppWidgetManager;
    // Static: each broadcast reaches a new provider object, and the timer must outlive it.
    private static Disposable disposable;

    private static final String ACTION_SETTING= "ShizhongAppWidget.setting";

    public ShizhongAppWidget() {
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        this.mContext = context;
        this.mAppWidgetManager = appWidgetManager;
        // All ids of this provider are fetched, so instances outside this broadcast are refreshed
        // as well.
        this.mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getClass()));

        startTimer(context);
    }


    @Override
    public void onDisabled(Context context) {
        stopTimer();
        super.onDisabled(context);
    }

    private void startTimer(final Context context){
        // Disposes the interval that an earlier broadcast started, so a second onUpdate does not
        // leave two timers redrawing.
        stopTimer();
        // The first tick comes at once and later ticks every ten seconds, on the Android main
        // thread. A style change saved elsewhere shows within ten seconds.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Nothing is drawn until onUpdate has set both fields on the provider
                        // object this consumer belongs to.
                        if (mAppWidgetIds == null || mAppWidgetManager == null) return;

                        // Falls back to the new Shizhong passed here when no "shizhong" entry is
                        // stored.
                        Shizhong shizhong = Paper.book().read("shizhong",new Shizhong());
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(shizhong.imagePath)){
                            bitmap = BitmapUtil.decodeBitmapFromFilePath(shizhong.imagePath,300,300);
                        }



                        for (int i = 0; i < mAppWidgetIds.length; i++) {
                            RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.appwidget_shizhong);

                            //背景
                            if (!shizhong.isTransparent){
                                // When not transparent, the background is the file image, else the
                                // stored resource id, else the blue default for id 0. The
                                // transparent branch sets resource 0, leaving no drawable.
                                if (bitmap != null){
                                    remoteViews.setImageViewBitmap(R.id.iv_image,bitmap);
                                }else {
                                    if (shizhong.imageResource == 0) {
                                        remoteViews.setImageViewResource(R.id.iv_image, R.mipmap.aa_blue_size1_4);
                                    }else {
                                        remoteViews.setImageViewResource(R.id.iv_image, shizhong.imageResource);
                                    }
                                }
                            }else {
                                remoteViews.setImageViewResource(R.id.iv_image,0);
                            }


                            //主题
                            remoteViews.setTextColor(R.id.tc_date,shizhong.textColor);
                            remoteViews.setTextColor(R.id.tc_time,shizhong.textColor);


                            Intent intent = new Intent(ACTION_SETTING);

                            // Each pass cancels the previous PendingIntent with this action and
                            // request code 0, and creates a new one that every instance shares.
                            final PendingIntent pendingIntent = PendingIntent.getActivity(mContext,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);
                            remoteViews.setOnClickPendingIntent(R.id.layout_shizhong,pendingIntent);

                            //对桌面小组件进行更新
                            mAppWidgetManager.updateAppWidget(mAppWidgetIds[i],remoteViews);
                        }
                    }
                });
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Only the id list is refreshed here; the timer begins in onUpdate.
        mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getClass()));
    }

    private void stopTimer(){
        // Tolerates no timer and an already-disposed one.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = null;
    }



    /**
     * Last computed battery percentage.
     */
    private int mPower;
    /**
     * 创建一个广播接收器，接收电量变化广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                // Other actions fall through and leave mPower as it was.
                case Intent.ACTION_BATTERY_CHANGED:
                    intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        int currentLevel = extras.getInt("level");// 获得当前电量
                        int total = extras.getInt("scale");// 获得总电量
                        // Integer percentage of level over scale: a level of 80 on a scale of 100
                        // gives 80, and a level of 3 on a scale of 7 gives 300 / 7 = 42.
                        int percent = currentLevel * 100 / total;
                        mPower = percent;
                    }
            }

        }
    };

}
