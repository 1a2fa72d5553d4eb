/*
 * Lets one chosen child be dragged around inside a FrameLayout using ViewDragHelper, and keeps it
 * where it was dropped when the layout runs again. Both touch callbacks hand events to the helper.
 * The helper's callback captures only the view given to setDraggableView, clamps it inside the
 * parent and records its latest left and top in x and y. onLayout then moves that child back to x
 * and y after FrameLayout has placed it by its own rules.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

public class DraggableFrameLayout extends FrameLayout {

    /**
     * Only this child can be captured, and while it is null no drag can start.
     */
    private View draggableView;

    private ViewDragHelper viewDragHelper;

    /**
     * Latest left and top reported by the drag helper, in this layout's coordinates; both stay 0
     * until the first drag moves the view.
     */
    private int x;
    private int y;

    public DraggableFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        viewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps left between paddingLeft and width - childWidth - paddingLeft; a 1080px
                // parent, a 200px child and 16px padding give 16 to 864.
                final int topBound = getPaddingLeft();
                final int bottomBound = getWidth() - child.getWidth() - topBound;

                return Math.min(Math.max(left, topBound), bottomBound);
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - child.getHeight() - topBound;

                return Math.min(Math.max(top, topBound), bottomBound);
            }

            // A nonzero drag range lets the helper take over a drag that begins on a child that
            // handles clicks.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                x = left;
                y = top;
            }

            // Only calls super, so no settle animation runs and the view stays where the finger
            // let go.
            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
            }

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == draggableView;
            }
        });

    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // keep the dragged view where the user left it after a relayout
        if ((x != 0 || y != 0) && draggableView != null) {
            // FrameLayout's own pass puts the child back at its gravity position, so it is laid
            // out again at the saved position.
            draggableView.layout(x, y, x + draggableView.getWidth(), y + draggableView.getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture once the helper is
        // tracking it.
        return true;
    }

    /**
     * Must be called with a child of this layout before any drag can be captured.
     */
    public void setDraggableView(View draggableView) {
        this.draggableView = draggableView;
    }
}
