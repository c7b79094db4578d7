/* Stand-in for kongqw RadarScanView (com.kongqw.radarscanviewlibrary), which no registry serves: rings with a rotating sweep that runs from creation until stopScan(). */
package com.kongqw.radarscanviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws four evenly spaced rings and, while scanning, a sweep disc rotated 3 degrees per animation
 * frame; stopScan() clears the flag, so the next draw stops rescheduling itself.
 */
public class RadarScanView extends View {
    private static final int COLOR = 0xFF35B1F0;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweep = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scanning = true;
    private float angle;

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(2);
        ring.setColor(COLOR);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        sweep.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, COLOR));
    }

    public void stopScan() {
        scanning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2;
        if (r <= 0) {
            return;
        }
        for (int i = 1; i <= 4; i++) {
            canvas.drawCircle(cx, cy, r * i / 4, ring);
        }
        if (scanning) {
            canvas.save();
            canvas.rotate(angle, cx, cy);
            canvas.drawCircle(cx, cy, r, sweep);
            canvas.restore();
            angle = (angle + 3) % 360;
            postInvalidateOnAnimation();
        }
    }
}
