/*
 * A TextureView that shrinks its measured size to a set width-to-height ratio so that it fits
 * inside the space its parent offers. setAspectRatio stores the ratio and asks for a new layout,
 * and onMeasure then keeps whichever side limits the fit. Until both ratio values are nonzero, the
 * view takes the full offered size.
 */
package com.rennotec.lgd.wastegas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * A zero in either value turns ratio fitting off, and a negative value throws before any state
     * changes.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // If the width is the limit, the height is derived from it, otherwise the width is
            // derived from the height, using integer division. Example: offered 1080x1920 with
            // ratio 4:3 gives 1920*4/3 = 2560, which is more than 1080, so the view measures
            // 1080x810.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }
}
