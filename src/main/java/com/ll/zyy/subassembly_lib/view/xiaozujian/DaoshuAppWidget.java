/*
 * Draws a home-screen countdown widget from a Daoshu record saved with Paper, and redraws every
 * placed instance on a ten-second interval. onUpdate stores the context, the manager and the full
 * id list on the provider object and starts the RxJava timer. Each tick reads the record and
 * builds the event date from its fields. It then shows the date, the weekday and the whole days
 * left, and pushes one RemoteViews per id. The static disposable holds the single running timer,
 * replaced by onUpdate and stopped by onDisabled.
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
import com.ll.zyy.subassembly_lib.data.entity.Daoshu;
import com.ll.zyy.subassembly_lib.util.BitmapUtil;
import com.ll.zyy.subassembly_lib.util.TimeUtil;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 *
 * 桌面小组件
 * 倒数日
 */

public class DaoshuAppWidget extends AppWidgetProvider {

    private static final String TAG = "DaoshuAppWidget";
    private Context mContext;
    private int[] mAppWidgetIds;
    private AppWidgetManager mAppWidgetManager;
    // Static: each broadcast reaches a new provider object, and the timer must outlive it.
    private static Disposable disposable;

    private static final String ACTION_SETTING= "DaoshuAppWidget.setting";

    public DaoshuAppWidget() {
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        this.mContext = context;
        this.mAppWidgetManager = appWidgetManager;
        // Redraws all ids of this provider, not only those in appWidgetIds.
        this.mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getClass()));

        startTimer(context);
    }


    @Override
    public void onDisabled(Context context) {
        // When the last instance is removed, this stops the interval so it no longer pushes
        // updates.
        stopTimer();
        super.onDisabled(context);
    }

    private void startTimer(final Context context){
        // Disposes the interval that an earlier broadcast started, so a second onUpdate does not
        // leave two timers redrawing.
        stopTimer();
        // Emits immediately and then every ten seconds, so the day count catches up within ten
        // seconds of crossing a day boundary. Ticks arrive on the Android main thread.
        disposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mAppWidgetIds == null || mAppWidgetManager == null) return;

                        // An absent "daoshu" key yields the new Daoshu given as the default, and
                        // its fields then set the date and text.
                        Daoshu daoshu = Paper.book().read("daoshu",new Daoshu());
                        Bitmap bitmap = null;
                        if (!TextUtils.isEmpty(daoshu.imagePath)){
                            bitmap = BitmapUtil.decodeBitmapFromFilePath(daoshu.imagePath,300,300);
                        }


                        for (int i = 0; i < mAppWidgetIds.length; i++) {
                            RemoteViews remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.appwidget_daoshu);

                            //背景
                            if (!daoshu.isTransparent){
                                // When not transparent, the file image comes first, then the
                                // stored resource id, then the default image when that id is 0.
                                // The transparent branch sets resource 0, so no drawable remains.
                                if (bitmap != null){
                                    remoteViews.setImageViewBitmap(R.id.iv_image,bitmap);
                                }else {
                                    if (daoshu.imageResource == 0) {
                                        remoteViews.setImageViewResource(R.id.iv_image, R.mipmap.aa_img_2);
                                    }else {
                                        remoteViews.setImageViewResource(R.id.iv_image, daoshu.imageResource);
                                    }

                                }
                            }else {
                                remoteViews.setImageViewResource(R.id.iv_image,0);
                            }

                            //事件名称
                            remoteViews.setTextViewText(R.id.tv_name,daoshu.text);
                            //设置日期
                            Calendar eventTime = Calendar.getInstance();
                            // Calendar months are zero-based, so month must be 0 for January.
                            // Seconds are zeroed, but milliseconds keep the current instant's
                            // value.
                            eventTime.set(daoshu.year,daoshu.month,daoshu.dayOfMonth,daoshu.hourOfDay,daoshu.minute,0);
                            long eventTimeInMillis = eventTime.getTimeInMillis();

                            final String  date= TimeUtil.getFormatTime(eventTimeInMillis,"yyyy-MM-dd");
                            final String  week= TimeUtil.getFormatTime(eventTimeInMillis,"E");
                            remoteViews.setTextViewText(R.id.tv_date,date);
                            remoteViews.setTextViewText(R.id.tv_week,week);
                            //剩余时间
                            long timeInMillis = Calendar.getInstance().getTimeInMillis();
                            String dayTime = "0";
                            // An event that is now or in the past shows "0" rather than a negative
                            // count.
                            if (eventTimeInMillis > timeInMillis){
                                // Truncates to whole days: an event 2 days 20 hours away gives
                                // 244,800,000 / 86,400,000 = 2.
                                long time = (eventTimeInMillis - timeInMillis) / (3600 *24 *1000);
                                dayTime = time+"";
                            }

                            // The same count fills both day views.
                            remoteViews.setTextViewText(R.id.tv_day,dayTime);
                            remoteViews.setTextViewText(R.id.tv_day_2,dayTime);
                            //主题
                            remoteViews.setTextColor(R.id.tv_name,daoshu.textColor);
                            remoteViews.setTextColor(R.id.tv_day,daoshu.textColor);
                            remoteViews.setTextColor(R.id.tv_day_unit,daoshu.textColor);
                            remoteViews.setTextColor(R.id.tv_date,daoshu.textColor);
                            remoteViews.setTextColor(R.id.tv_week,daoshu.textColor);

                            Intent intent = new Intent(ACTION_SETTING);
                            // The extra rides along with the click. Because the request code and
                            // action match on each pass, FLAG_CANCEL_CURRENT first discards the
                            // earlier PendingIntent and its extras.
                            intent.putExtra("type", "倒数日");

                            final PendingIntent pendingIntent = PendingIntent.getActivity(mContext,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);
                            remoteViews.setOnClickPendingIntent(R.id.layout_daoshu,pendingIntent);

                            //对桌面小组件进行更新
                            mAppWidgetManager.updateAppWidget(mAppWidgetIds[i],remoteViews);
                        }
                    }
                });
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // Stores ids only; nothing is drawn until onUpdate starts the timer.
        mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, this.getClass()));
    }

    private void stopTimer(){
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
        // Nulled after disposal so the next startTimer starts from an empty slot.
        disposable = null;
    }

}
