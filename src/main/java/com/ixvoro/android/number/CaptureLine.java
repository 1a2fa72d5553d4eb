/*
 * Custom view that draws a scanning frame: a thin border around the view, thick L-shaped brackets
 * at the four corners, and a thin horizontal line across the middle that fades toward both ends.
 * onSizeChanged precomputes the corner segments, the middle line's bounds and its gradient shader
 * from the current size. onDraw only reads those fields, so it depends on onSizeChanged having run
 * first. All shapes are tinted from one primary colour.
 */
package com.ixvoro.android.number;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class CaptureLine extends View {
    /**
     * 布局的宽度
     */
    private int mWidth;
    /**
     * 布局的高度
     */
    private int mHeight;

    /**
     * Base colour for the border, corners and gradient, read once from resources in the
     * constructor.
     */
    private int mColor;

    private DisplayMetrics mMetrics;

    /**
     * Eight segments of four floats each (startX, startY, endX, endY), two arms per corner, the
     * format drawLines expects.
     */
    private float[] mLines;

    private RectF lineRectF;

    private Shader mLineShader;

    public CaptureLine(Context context) {
        this(context, null);
    }

    public CaptureLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMetrics = context.getResources().getDisplayMetrics();
        mColor = context.getResources().getColor(R.color.colorPrimary);
    }

    /**
     * 根据测量的MeasureSpec的mode获取不同的size，同时用默认的size做容错
     *
     * @param defaultSize 默认size，如果取不到，会使用这个size
     * @param measureSpec 对应的MeasureSpec
     * @return 获取到的size
     */
    private int getSize(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // EXACTLY takes the spec size. AT_MOST caps the default, so a default of 1080 under a 900
        // limit gives 900. UNSPECIFIED keeps the default.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                defaultSize = size;
                break;
            case MeasureSpec.AT_MOST:
                defaultSize = Math.min(defaultSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                break;
        }
        return defaultSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is a quarter of the screen width, so a 1080-pixel-wide screen gives 1080
        // by 270 when unconstrained.
        setMeasuredDimension(getSize(mMetrics.widthPixels, widthMeasureSpec), getSize(mMetrics.widthPixels / 4, heightMeasureSpec));
    }

    private float dpToPx(float dip) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        float length = dpToPx(20);
        // Each arm is 20dp long. The bottom horizontal arms sit at mHeight - 1 rather than
        // mHeight.
        mLines = new float[]{
                0, 0, length, 0,
                0, 0, 0, length,
                0, mHeight - length, 0, mHeight,
                0, mHeight - 1, length, mHeight - 1,
                mWidth - length, 0, mWidth, 0,
                mWidth, 0, mWidth, length,
                mWidth, mHeight - length, mWidth, mHeight,
                mWidth - length, mHeight - 1, mWidth, mHeight - 1
        };
        // One-pixel-tall band centred vertically, spanning the full width.
        lineRectF = new RectF(0, mHeight * 1f / 2 - 0.5f, mWidth, mHeight * 1f / 2 + 0.5f);
        int gradientColor1 = Color.argb(0, Color.red(mColor), Color.green(mColor), Color.blue(mColor));
        int gradientColor2 = Color.argb(42, Color.red(mColor), Color.green(mColor), Color.blue(mColor));
        int gradientColor3 = Color.argb(127, Color.red(mColor), Color.green(mColor), Color.blue(mColor));
        // Positions are null, so the seven colours are spaced evenly from left to right. Alpha
        // rises 0, 42, 127 to the full colour at the centre, then falls back.
        mLineShader = new LinearGradient(lineRectF.left, lineRectF.top, lineRectF.right, lineRectF.bottom,
                new int[]{gradientColor1, gradientColor2, gradientColor3, mColor, gradientColor3, gradientColor2, gradientColor1},
                null, Shader.TileMode.REPEAT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same paint is reused with different stroke widths, so each width must be set before
        // its shape is drawn.
        Paint mPaint = new Paint();
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(dpToPx(1.5f));
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
        // Corner brackets use a thicker 5dp stroke so they stand out from the 1.5dp border.
        mPaint.setStrokeWidth(dpToPx(5f));
        canvas.drawLines(mLines, mPaint);
        mPaint.setStrokeWidth(dpToPx(1.5f));
        mPaint.setShader(mLineShader);
        // The shader is set only now, so the border and corners stay a solid colour.
        canvas.drawOval(lineRectF, mPaint);
    }

    public void setVisible(boolean visible) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        setVisibility(visible ? VISIBLE : GONE);
    }
}
