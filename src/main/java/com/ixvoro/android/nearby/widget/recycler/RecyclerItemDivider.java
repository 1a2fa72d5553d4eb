/*
 * Adds spacing between RecyclerView items and, when a drawable is available, paints it below each
 * visible child. getItemOffsets reserves dividerHeight pixels above every item except the first.
 * onDraw draws the theme's listDivider drawable from each child's bottom margin edge across the
 * padded width of the list.
 */
package com.ixvoro.android.nearby.widget.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDivider extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int dividerHeight;

    /**
     * Leaves divider null, so onDraw falls back to the default and only blank gaps of
     * dividerHeight pixels appear.
     */
    public RecyclerItemDivider(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public RecyclerItemDivider(Context context) {
        // Reads the listDivider drawable from the current theme; recycle releases the TypedArray
        // once the drawable has been taken from it.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
        // 1dp
        dividerHeight = (int) TypedValue.applyDimension(1, 1.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (dividerHeight != 0) {
            // Position 0 gets no top offset, so gaps appear only between items and never above the
            // list.
            if (parent.getChildPosition(view) != 0) {
                outRect.top = dividerHeight;
            }
        } else {
            // With a zero height the default leaves every offset at zero.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top, bottom;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                top = view.getBottom() + layoutParams.bottomMargin;
                // The drawn height is the drawable's intrinsic height, not dividerHeight, so the
                // two can differ; the last visible child also gets a divider drawn beneath it.
                bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        } else {
            super.onDraw(canvas, parent, state);
        }
    }
}
