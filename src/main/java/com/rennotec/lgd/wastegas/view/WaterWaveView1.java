/*
 * Draws a circular outline with water inside it, whose surface is a sine wave. start() begins a
 * self-reposting runnable that shifts the wave's phase and redraws about every 30 ms. stop(), also
 * called on detach, ends that loop. onDraw builds the wave as a closed path across the diameter,
 * clips it to the circle and then strokes the outline on top.
 */
package com.rennotec.lgd.wastegas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹: a circle filled to a fixed level whose surface is a moving sine wave.
 */
public class WaterWaveView1 extends View {
    private static final float LEVEL = 0.5f;//水位占直径的比例
    private static final long FRAME_DELAY = 30;//ms
    private static final float PHASE_STEP = 0.15f;//每帧移动的相位

    private float phase;//波的相位
    private boolean running;
    private Paint circlePaint;
    private Paint wavePaint;
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    /**
     * Each run moves the phase on, redraws and posts itself again. The loop ends once running is
     * false or the pending post is removed.
     */
    private final Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            phase += PHASE_STEP;
            // Wrapping keeps the phase within 0..2π without changing the sine. At 0.15 per frame,
            // one cycle takes about 42 frames, roughly 1.3 s.
            if (phase > 2 * Math.PI) {
                phase -= 2 * Math.PI;
            }
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public WaterWaveView1(Context context) {
        super(context);
        initPaint();
    }

    public WaterWaveView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(Color.parseColor("#228FFE"));

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#8017CAAA"));
    }

    /**
     * 开始动画; calling it again while running does nothing.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Removing any queued copy first means only one chain of frames ever runs, so the wave
        // cannot move at double speed.
        removeCallbacks(waveRunnable);
        post(waveRunnable);
    }

    /**
     * 停止动画; the wave stays where it stopped.
     */
    public void stop() {
        running = false;
        removeCallbacks(waveRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach removes the pending callback so the loop does not keep posting. start
        // must be called again after the view is reattached.
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        // Inset by one stroke width so the outline stays inside the view. A view too small for
        // that draws nothing.
        float radius = Math.min(w, h) / 2f - circlePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        float left = cx - radius;
        float bottom = cy + radius;
        // With LEVEL 0.5, the mean surface is one radius above the bottom, which is the centre
        // line. The amplitude is 8% of the radius, for example 4 px at radius 50.
        float waterTop = bottom - 2 * radius * LEVEL;
        float amplitude = radius * 0.08f;

        // One wave length per diameter, shifted by phase.
        wavePath.reset();
        wavePath.moveTo(left, bottom);
        // Samples every 2 px across the diameter, with the angle going from phase to phase + 2π,
        // so exactly one wave spans the circle. The path starts and ends at the bottom corners,
        // and closing it fills the region under the wave.
        for (float x = left; x <= left + 2 * radius; x += 2) {
            double angle = (x - left) / (2 * radius) * 2 * Math.PI + phase;
            wavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(left + 2 * radius, bottom);
        wavePath.close();

        // The filled shape is as wide as the circle's bounding square, so clipping to the circle
        // trims its corners. save and restore keep that clip from cutting the outline drawn
        // afterwards.
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        canvas.drawCircle(cx, cy, radius, circlePaint);
    }
}
