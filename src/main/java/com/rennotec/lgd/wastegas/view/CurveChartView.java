/*
 * Draws a smoothed line chart of y values over x labels, with a labelled grid. updateTime stores
 * the two lists and asks for a redraw. Each onDraw then recomputes the y step from the data
 * maximum in toGetXy, turns the first xNum values into pixel points, and toDrawLine draws a cubic
 * curve through them, dot markers, x labels and finally the grid with y labels. All layout math
 * relies on the size cached in onMeasure and on the dp margins set in initPaint.
 */
package com.rennotec.lgd.wastegas.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 曲线图
 *
 */
public class CurveChartView extends View {
    //x,y坐标点集合
    private ArrayList<PointF> xyList;
    /**
     * Raw values to plot, read on every draw.
     */
    private ArrayList<Float> yDataList;
    /**
     * X labels, indexed in step with yDataList.
     */
    private ArrayList<String> xDataList;

    private float yItemHeight;//y每一等分的高度
    private float yMaxData;//y数据最大值

    /**
     * Measured view size in px, cached by onMeasure.
     */
    private float sumWidth, sumHeight;
    //y坐标数量
    private int yNum = 6;
    //x坐标数量
    private int xNum = 10;
    /**
     * Value step between horizontal grid lines, rounded to two decimals, so the top line equals
     * oneHeight * yNum.
     */
    private float oneHeight;
    /**
     * Pixel spacing of x slots; the usable width is split into xNum + 1 slots, so the first point
     * sits one slot right of the axis.
     */
    private int oneWidth;

    //线和点
    private Paint linePaint;
    //阴影
    private Paint shadowPaint;

    private Paint textPaint;

    private Paint circlePaint;
    private Paint circlePaint2;
    private Paint baseShadow;
    private Path baseLinePath;
    //坐标轴左边的间距
    private int marginleft;
    private int marginBottom;
    private int marginTop;
    /**
     * Stroke for the curve itself.
     */
    private Paint mPaint;
    /**
     * Thin stroke for the grid lines.
     */
    private Paint scorePaint;
    // 控制点的长度百分比，[0,1]
    private float smoothness = 0.36f;
    public CurveChartView(Context context) {
        super(context);
        initPaint();
    }
    public CurveChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Used at the next draw; nothing here triggers one.
     */
    public void setYNum(int yNum) {
        this.yNum = yNum;
    }

    public void setXNum(int xNum) {
        this.xNum = xNum;
    }

    /**
     * Margins are converted from dp to px with rounding. Example: at density 2.0, 35dp becomes
     * 70px.
     */
    private void initPaint() {
        marginleft = dp2px(35);
        marginBottom = dp2px(35);
        marginTop = dp2px(10);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#17CAAA"));
        linePaint.setAntiAlias(true);
        linePaint.setTextSize(dp2px(getContext(), 12));
        linePaint.setStrokeWidth(dp2px(getContext(), 1));

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.parseColor("#CBF2ED"));
        shadowPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dp2px(getContext(), 12));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#ffffff"));
        circlePaint.setStrokeWidth(dp2px(getContext(), 2));
        circlePaint.setStyle(Paint.Style.STROKE);

        circlePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint2.setColor(Color.parseColor("#228FFE"));
        circlePaint2.setStyle(Paint.Style.FILL);

        baseShadow = new Paint();
        baseShadow.setAntiAlias(true);
        baseShadow.setColor(0x50FFFFFF);
        baseShadow.setStyle(Paint.Style.FILL);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.parseColor("#228FFE"));
        mPaint.setStrokeWidth(dp2px(getContext(), 2));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setStrokeCap(Paint.Cap.ROUND);
        scorePaint.setColor(Color.parseColor("#5579D4"));
        scorePaint.setStrokeWidth(dp2px(0.2f));

        baseLinePath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached here because toGetXy and drawLine compute every coordinate from this size.
        sumHeight = getMeasuredHeight();
        sumWidth = getMeasuredWidth();
    }

    public void updateTime(ArrayList<Float> yList, ArrayList<String> xList) {

        // The lists themselves are kept, so later changes to them show at the next draw.
        this.yDataList = yList;
        this.xDataList = xList;
        // Empty lists are still stored, but no redraw is requested for them.
        if (yDataList != null && yDataList.size() > 0 && xDataList != null&&xDataList.size()>0) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (yDataList == null || xDataList == null) {
            return;
        }
        // Points are rebuilt on every draw, so changes to the data or size are picked up.
        toGetXy();
        //绘制折线
        toDrawLine(canvas);
    }
    private void toGetXy() {
        // The maximum starts at 0, so negative values never lower it and all-negative data behaves
        // like all zeros.
        yMaxData = 0;
        for (int i = 0; i < yDataList.size(); i++) {
            if (yMaxData < yDataList.get(i)) {
                yMaxData = yDataList.get(i);
            }
        }
        //将最高的y坐标轴分为yNum等分
        oneHeight = yMaxData / yNum;
        // Rounds the step up so yNum steps reach the maximum. Max 100 and yNum 6 give 16.67 + 0.1,
        // kept as 16.77, and 16.77 * 6 = 100.62. All zeros give a step of 0.1.
        if (yMaxData % yNum != 0 || yMaxData == 0) {
            oneHeight += 0.1;
        }
        //保留两位小数
        oneHeight = Float.valueOf(String.format(Locale.ROOT, "%.2f", oneHeight));
        //y每一等分的高度 值
        yItemHeight = (sumHeight - marginBottom - marginTop) / (oneHeight * yNum);
        //x轴可用的宽度
        int usableWidth = (int) sumWidth - marginleft;
        //x轴等分
        oneWidth = usableWidth / (xNum + 1);
        // Only the first xNum values are plotted; extra values are dropped.
        xyList = new ArrayList<PointF>();
        for (int i = 0; i < xNum && i < yDataList.size(); i++) {
            // Value 0 maps to sumHeight - marginBottom + marginTop, which is the baseline drawLine
            // draws. The top value oneHeight * yNum lands on 2 * marginTop, the top grid line.
            float itemY = sumHeight + marginTop - yDataList.get(i) * yItemHeight;
            // Example: width 1080 with margin 70 leaves 1010, so oneWidth = 1010 / 11 = 91 and
            // point i sits at 70 + 91 * (i + 1), starting at 161.
            xyList.add(new PointF(oneWidth + i * oneWidth + marginleft, itemY - marginBottom));
        }
    }


    private void toDrawLine(Canvas canvas) {
        if (xyList == null || xyList.size() == 0) {
            return;
        }
        List<PointF> list = new ArrayList<>();
        list.addAll(xyList);//复制新的集合，防止崩溃

        // These carry the tangent offset from the previous segment into the next one; they start
        // at zero, so the first segment leaves its start point with no offset.
        float controlX = 0;
        float controlY = 0;
        float controlX1;
        float controlY1;
        float controlX2;
        float controlY2;

        baseLinePath.reset();
        baseLinePath.moveTo(list.get(0).x, list.get(0).y);

        for(int i =1; i < list.size(); i++){

            PointF current = list.get(i);//当前点
            PointF previous = list.get(i - 1);//前一个点

            // The first control point pushes forward along the tangent computed for the previous
            // point, so neighbouring segments share a direction and join smoothly.
            controlX1 = previous.x + controlX;
            controlY1 = previous.y + controlY;

            int n = i + 1;
            // At the last point there is no next point, so the tangent uses the current point
            // instead.
            if (n >= list.size()){
                n = i;
            }
            PointF next = list.get(n);//后一个点

            // The tangent is half the vector from the previous to the next point, scaled by
            // smoothness. Example: x values 161 and 343 give (343 - 161) / 2 * 0.36 = 32.76.
            controlX = (next.x - previous.x) / 2 *smoothness;
            controlY = (next.y - previous.y) / 2 *smoothness;
            controlX2 = current.x - controlX;
            controlY2 = current.y - controlY;
            // When the first control point is level with the end point, the second is set to the
            // same height, so both control points sit at the end point's y.
            if(controlY1 == current.y) controlY2=controlY1;

            baseLinePath.cubicTo(controlX1, controlY1, controlX2, controlY2, current.x, current.y);
        }
        //绘制曲线
        canvas.drawPath(baseLinePath, mPaint);

        // yDataList and xDataList are read with the same index as the points, so xDataList needs
        // at least as many entries as there are plotted points.
        for (int i = 0; i < list.size(); i++) {
            float x = list.get(i).x;
            float y = list.get(i).y;
            //测量各个点数值
            String string = String.valueOf(yDataList.get(i));
            Rect mBounds2 = new Rect();
            linePaint.getTextBounds(string, 0, string.length(), mBounds2);
            //绘制点
            canvas.drawCircle(x, y, dp2px(3), circlePaint);
            canvas.drawCircle(x, y, dp2px(2), circlePaint2);
            //绘制x轴数字
            Rect xRect = new Rect();
            textPaint.getTextBounds(xDataList.get(i), 0, xDataList.get(i).length(), xRect);
            // The label is centred under its point, with its baseline 10dp above the bottom edge.
            canvas.drawText(xDataList.get(i), x - xRect.width() / 2, sumHeight - dp2px(10), textPaint);
        }
        drawArea(canvas, list);
        drawBottomLine(canvas);
        // The grid is drawn last, so its lines are painted over the curve.
        drawLine(canvas);

    }
    private void drawArea(Canvas canvas,List<PointF> dsts) {
    }
    private void drawBottomLine(Canvas canvas) {
    }

    /**
     * 绘制网格 横线、竖线
     *
     * @param canvas
     */

    private void drawLine(Canvas canvas) {
        Rect mBounds = new Rect();
        float maxHeight = sumHeight - marginBottom - marginTop;//表格高度
        float averageHeight = maxHeight / yNum;//平均高度
        // yNum + 1 lines are drawn from the baseline upward; the top line gets the unit text in
        // place of a value.
        for (int y = 0; y <= yNum; y++) {
            // The float is printed unformatted, so labels show float rounding rather than the
            // two-decimal step.
            String yData = String.valueOf(oneHeight * y);
            if (y == yNum) {
                yData = "kW·h";
            }
            textPaint.getTextBounds(yData, 0, yData.length(), mBounds);
            // Each label is right-aligned 5dp left of the axis and centred vertically on its line.
            canvas.drawText(yData, marginleft - mBounds.width() - dp2px(5), sumHeight - marginBottom + marginTop - averageHeight * y + mBounds.height() / 2, textPaint);
            // 横线
            canvas.drawLine(marginleft, sumHeight - marginBottom + marginTop - averageHeight * y, marginleft + (xNum + 1) * oneWidth, sumHeight - marginBottom + marginTop - averageHeight * y, scorePaint);
        }
        //竖线
        for (int x = 0; x <= xNum + 1; x++) {
            // xNum + 2 vertical lines mark each slot edge, running from the top grid line (2 *
            // marginTop) down to the baseline.
            canvas.drawLine(marginleft + oneWidth * x, marginTop * 2, marginleft + oneWidth * x, sumHeight - marginBottom + marginTop, scorePaint);
        }
    }


    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values. Example: 35dp
     * at density 2.0 gives 70.5, which becomes 70.
     */
    public int dp2px(float dpValue) {
        Resources r = getResources();
        float px = r.getDisplayMetrics().density * dpValue + 0.5f;
        return (int) px;
    }

    public int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same sum as the int versions, but returned without truncation, so the extra 0.5 stays in the
     * result.
     */
    public float dp2px(Resources r, float dpValue) {
        float px = r.getDisplayMetrics().density * dpValue + 0.5f;
        return px;
    }

    public float sp2px(Resources r, float spValue) {
        // Uses the scaled density, which follows the user's font size, and applies no rounding.
        float px = r.getDisplayMetrics().scaledDensity * spValue;
        return px;
    }

}
