// Stand-in for BGAProgressBar (bingoogolapple's progress bar library, not served here).
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for BGAProgressBar (bingoogolapple's progress bar library, not served): a horizontal
 * bar drawing the reached part of its progress in the reached colour over a translucent track.
 */
public class BGAProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int reachedColor = Color.WHITE;

    public BGAProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
    }

    public void setReachedColor(int reachedColor) {
        this.reachedColor = reachedColor;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2;
        paint.setColor(reachedColor);
        paint.setAlpha(60);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        int max = getMax();
        float ratio = max <= 0 ? 0 : Math.max(0, Math.min(1f, (float) getProgress() / max));
        paint.setColor(reachedColor);
        rect.set(left, top, left + (right - left) * ratio, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
