/*
 * Draws a round gauge inside the padded content area. A faint background arc spans the full 270°,
 * a coloured arc covers the part given by the current value clamped to 0..500, and the unclamped
 * value is printed at the centre with one decimal. setDashProgress stores the value and requests a
 * redraw. onDraw recomputes all geometry on every frame, so size and padding changes need no extra
 * handling.
 */
package com.rennotec.lgd.wastegas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘: a 270° arc gauge over 0..500 with the current value written in the middle.
 */
public class DashboardView extends View {
    private static final float MIN_VALUE = 0f;
    private static final float MAX_VALUE = 500f;
    /**
     * Android measures angles clockwise from the positive x axis, so 135° is lower left. A 270°
     * sweep ends at 405°, that is 45° at lower right, leaving a gap at the bottom.
     */
    private static final float START_ANGLE = 135f;//从左下开始
    private static final float SWEEP_ANGLE = 270f;

    private float dashProgress;//当前值
    private Paint bgArcPaint;
    private Paint arcPaint;
    private Paint textPaint;
    private final RectF arcRect = new RectF();

    public DashboardView(Context context) {
        super(context);
        initPaint();
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Stroke width and text size are in dp, scaled by the display density. For example, 6 dp
     * becomes 18 px at density 3.
     */
    private void initPaint() {
        float density = getResources().getDisplayMetrics().density;

        bgArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeCap(Paint.Cap.ROUND);
        bgArcPaint.setStrokeWidth(6 * density);
        bgArcPaint.setColor(Color.parseColor("#33FFFFFF"));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setColor(Color.parseColor("#17CAAA"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * Keeps the value as given (the text shows it unclamped) and redraws; the arc is clamped to
     * 0..500.
     */
    public void setDashProgress(float value) {
        this.dashProgress = value;
        invalidate();
    }

    public float getDashProgress() {
        return dashProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        // The gauge fits the smaller side of the content area, so it stays circular in a view that
        // is not square.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // If the content is no wider than two strokes, the radius below would be zero or negative,
        // so nothing is drawn.
        if (size <= stroke * 2) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is inset by a whole stroke width so the stroke, centred on the path, stays
        // inside the square. For example, size 200 with stroke 18 gives radius 82.
        float radius = size / 2f - stroke;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        //背景弧
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgArcPaint);
        //进度弧
        float clamped = Math.max(MIN_VALUE, Math.min(MAX_VALUE, dashProgress));
        // Maps the clamped value linearly onto the sweep: 250 gives 135°, and 500 or more gives
        // the full 270°. Zero or a negative value gives 0°, and the draw is skipped.
        float sweep = SWEEP_ANGLE * (clamped - MIN_VALUE) / (MAX_VALUE - MIN_VALUE);
        if (sweep > 0) {
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);
        }
        //数值
        String text = String.format("%.1f", dashProgress);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // by half the glyph height and centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
