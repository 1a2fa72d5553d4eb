// Stand-in for BubbleView's BubbleTextView (com.github.library.bubbleview): a TextView drawn in a speech bubble.
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A rounded bubble with an arrow at the bottom middle, drawn behind the text; the padding keeps
 * the text clear of the arrow.
 */
public class BubbleTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubble = new Path();
    private final float arrow;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrow = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.rgb(255, 120, 60));
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrow);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - arrow;
        float radius = arrow;
        bubble.reset();
        bubble.addRoundRect(new RectF(0, 0, getWidth(), bottom), radius, radius, Path.Direction.CW);
        bubble.moveTo(getWidth() / 2f - arrow, bottom);
        bubble.lineTo(getWidth() / 2f, getHeight());
        bubble.lineTo(getWidth() / 2f + arrow, bottom);
        bubble.close();
        canvas.drawPath(bubble, paint);
        super.onDraw(canvas);
    }
}
