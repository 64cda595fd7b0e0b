/*
 * Draws a battery gauge from two values that only setPower changes, and each change triggers a
 * redraw. Every shape scales from the view size: the stroke is a tenth of the height and the cap
 * is a twelfth of the width.
 */
package com.ll.zyy.subassembly_lib.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery icon: an outline with a cap on the right, filled from the left by the level. The fill is
 * green while charging, red at 20% or less, white otherwise.
 */
public class BatteryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int power;
    private boolean charging;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power, boolean chargeState) {
        // Clamps the level to 0..100, so 150 draws full and -5 draws empty.
        this.power = Math.max(0, Math.min(100, power));
        this.charging = chargeState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        float stroke = Math.max(1f, h / 10f);
        float capWidth = w / 12f;
        float bodyRight = w - capWidth;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The one shared paint stays white for the outline and cap, and for the fill unless the
        // checks below pick green or red.
        paint.setColor(Color.WHITE);
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, h - stroke / 2);
        canvas.drawRoundRect(rect, stroke, stroke, paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bodyRight, h / 3f, w, h * 2f / 3f, paint);

        if (charging) {
            paint.setColor(Color.GREEN);
        } else if (power <= 20) {
            paint.setColor(Color.RED);
        }
        float inset = stroke * 1.5f;
        // The fill spans the body inside a 1.5-stroke inset. For example, w=120 and h=50 give
        // stroke 5, cap 10, bodyRight 110 and inset 7.5, so 40% fills (110-15)*0.4 = 38px.
        float fillWidth = (bodyRight - 2 * inset) * power / 100f;
        canvas.drawRect(inset, inset, inset + fillWidth, h - inset, paint);
    }
}
