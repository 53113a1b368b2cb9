/*
 * A RelativeLayout that plays a scale animation from a resource each time a press starts, as long
 * as the flag allows it. onTouchEvent passes every event to the superclass, then consumes it.
 * beginScale loads the animation, shortens it to 80 ms and keeps its end state, so the view stays
 * at its final scale once the animation ends.
 */
package com.rennotec.lgd.wastegas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.rennotec.lgd.wastegas.R;

/**
 * 按下时播放缩放动画的按钮
 */

public class ScaleButton extends RelativeLayout {

    private float size;
    private boolean flag = true;// 标志按钮是否允许被按下
    private Context context;

    public ScaleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ScaleButton(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * False stops the animation on later presses, but touches are still consumed.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public ScaleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base view's click and press handling still runs, while returning true afterwards
        // keeps the rest of the gesture coming here whatever super returned.
        super.onTouchEvent(event);
        int actionMasked = event.getAction();
        switch (actionMasked & MotionEvent.ACTION_MASK) {
            // Only the start of a press triggers the animation; moves and releases do nothing
            // here.
            case MotionEvent.ACTION_DOWN:
                if (flag) {
                    beginScale(R.anim.zoom_out);
                }
                break;
        }
        return true;
    }

    private synchronized void beginScale(int id) {
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, id);
        scaleAnimation.setDuration(80);
        // The final transform is kept after the animation ends, and nothing in this class resets
        // it.
        scaleAnimation.setFillAfter(true);
        startAnimation(scaleAnimation);
    }
}
