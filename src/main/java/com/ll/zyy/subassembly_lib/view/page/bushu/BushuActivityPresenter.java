/*
 * Presenter for the step screen. takeView loads the saved Bushu through Paper, or a new one when
 * none is stored, and shows it. Each setter changes one field and asks for a new preview, and save
 * writes the object back under SaveInfo.BUSHU. While resumed it listens to the step counter and
 * copies each reading into currentCount. Every view call checks for null, so after dropView the
 * state still changes without rendering.
 */
package com.ll.zyy.subassembly_lib.view.page.bushu;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.ll.zyy.subassembly_lib.data.constant.SaveInfo;
import com.ll.zyy.subassembly_lib.data.entity.Bushu;

import io.paperdb.Paper;

/**
 * Holds one Bushu that all setters edit; the step count comes from the device's step counter
 * while the screen is resumed.
 */
public class BushuActivityPresenter extends BushuActivityContract.Presenter implements SensorEventListener {

    private BushuActivityContract.View view;
    private Bushu bushu;
    private SensorManager sensorManager;

    public BushuActivityPresenter(Context context) {
        super(context);
        // The service may be unavailable; resumeView and pauseView both check for null.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void takeView(BushuActivityContract.View view, Bundle bundle) {
        this.view = view;
        // Paper returns the given new Bushu when nothing has been stored under the key yet.
        bushu = Paper.book().read(SaveInfo.BUSHU, new Bushu());
        if (view != null) view.showBushu(bushu);
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void resumeView() {
        // A device without a step counter keeps the stored count.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            // Each resume registers again. pauseView removes this listener from all sensors, so
            // the two calls must stay paired.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void pauseView() {
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    /**
     * Picture results are read by the activity itself and arrive here through setImagePath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The counter gives the steps since the device last booted.
        bushu.currentCount = (int) event.values[0];
        // The reading changes only memory; save stores whichever count was last copied in.
        showPreview();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void showPreview() {
        if (view != null) view.showPreview(bushu);
    }

    @Override
    void setImageResource(int resId) {
        // A built-in background replaces any picked picture.
        bushu.imageResource = resId;
        bushu.imagePath = "";
        showPreview();
    }

    @Override
    void setImagePath(String path) {
        // imageResource is kept, so the preview shows the file while it decodes and otherwise
        // falls back to that background.
        bushu.imagePath = path;
        showPreview();
    }

    @Override
    void setTextColor(int color) {
        bushu.textColor = color;
        showPreview();
    }

    @Override
    void setFontAssetsPath(String path) {
        bushu.fontAssetsPath = path;
        showPreview();
    }

    @Override
    void setTransparent(boolean transparent) {
        bushu.isTransparent = transparent;
        showPreview();
    }

    @Override
    void setDestCount(int count) {
        // No range check here; the activity passes only parsed, non-empty input of up to six
        // digits.
        bushu.destCount = count;
        showPreview();
    }

    @Override
    void save() {
        // Stores the whole object, including the last step reading and transparency.
        Paper.book().write(SaveInfo.BUSHU, bushu);
        if (view != null) view.showMessage("保存成功，请手动添加小部件");
    }
}
