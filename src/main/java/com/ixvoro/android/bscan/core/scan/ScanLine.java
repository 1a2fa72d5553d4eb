package com.ixvoro.android.bscan.core.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The frame over the capture area of a scan screen: a thin border, corner brackets and a scan line
 * fading toward both ends. The line sweeps from top to bottom while animated, else it rests in the
 * middle.
 */
public class ScanLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final RectF lineRect = new RectF();
    private float[] corners;
    private Shader lineShader;
    private boolean lineAnimate = true;
    private boolean drawOval = true;
    /** Where the line is, 0 at the top to 1 at the bottom. */
    private float linePosition = 0.5f;
    private ValueAnimator animator;

    public ScanLine(Context context) {
        this(context, null);
    }

    public ScanLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue value = new TypedValue();
        color = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                ? value.data : Color.BLUE;
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sweeps the line up and down the area (true, the default) or keeps it in the middle.
     */
    public void setLineAnimate(boolean animate) {
        lineAnimate = animate;
        if (animate) {
            startAnimation();
        } else {
            stopAnimation();
            linePosition = 0.5f;
            invalidate();
        }
    }

    /**
     * Draws the line as a flat oval (true, the default) or as a plain bar.
     */
    public void setDrawOval(boolean drawOval) {
        this.drawOval = drawOval;
        invalidate();
    }

    private float dpToPx(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private void startAnimation() {
        if (animator != null || !isAttachedToWindow()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            linePosition = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lineAnimate) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float l = dpToPx(20);
        // Two strokes per corner, four floats (x0, y0, x1, y1) each.
        corners = new float[]{
                0, 0, l, 0, 0, 0, 0, l,
                w - l, 0, w, 0, w, 0, w, l,
                0, h, l, h, 0, h - l, 0, h,
                w - l, h, w, h, w, h - l, w, h
        };
        int clear = Color.argb(0, Color.red(color), Color.green(color), Color.blue(color));
        lineShader = new LinearGradient(0, 0, w, 0, new int[]{clear, color, clear}, null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (corners == null || w == 0 || h == 0) {
            return;
        }
        paint.setShader(null);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(1f));
        canvas.drawRect(0, 0, w, h, paint);
        paint.setStrokeWidth(dpToPx(4f));
        canvas.drawLines(corners, paint);

        float half = dpToPx(1.5f);
        float y = linePosition * h;
        lineRect.set(0, y - half, w, y + half);
        paint.setShader(lineShader);
        paint.setStyle(Paint.Style.FILL);
        if (drawOval) {
            canvas.drawOval(lineRect, paint);
        } else {
            canvas.drawRect(lineRect, paint);
        }
    }
}
