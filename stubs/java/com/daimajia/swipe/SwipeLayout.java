// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe): a row whose top view slides left to reveal the view beneath.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The last child is the surface, the first the bottom view, laid out at the right edge. A drag to
 * the left moves the surface (and, in PullOut mode, the bottom view with it) by up to the bottom
 * view's width; on release the row opens when dragged past half of that, else closes. Listeners
 * hear start-open, open, start-close and close.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode {
        LayDown,
        PullOut
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private float downX;
    private float startOffset;
    private boolean dragging;
    private boolean open;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int x = showMode == ShowMode.PullOut ? getWidth() : getWidth() - width;
            bottomView.layout(x, bottomView.getTop(), x + width, bottomView.getBottom());
        }
        setOffset(open ? -maxDrag() : 0);
    }

    /**
     * Only a drag toward the left is handled here, while the library also offers drags from the
     * other edges.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startOffset = getSurface() != null ? getSurface().getTranslationX() : 0;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startOffset = getSurface() != null ? getSurface().getTranslationX() : 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = Math.max(-maxDrag(), Math.min(0, startOffset + event.getX() - downX));
                if (startOffset == 0 && offset < 0 && !open) {
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onStartOpen(this);
                    }
                } else if (open && offset > -maxDrag() && startOffset == -maxDrag()) {
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        l.onStartClose(this);
                    }
                }
                startOffset = offset;
                downX = event.getX();
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float current = getSurface() != null ? getSurface().getTranslationX() : 0;
                for (SwipeListener l : new ArrayList<>(listeners)) {
                    // Both velocities are always 0 here, where the library hands listeners the
                    // velocity at release.
                    l.onHandRelease(this, 0, 0);
                }
                if (current < -maxDrag() / 2f) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Opening and closing jump straight to the end offset here, where the library slides the
     * surface there in an animation.
     */
    public void open() {
        setOffset(-maxDrag());
        open = true;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onOpen(this);
        }
    }

    public void close() {
        setOffset(0);
        boolean wasOpen = open;
        open = false;
        if (wasOpen) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onClose(this);
            }
        }
    }

    private void setOffset(float offset) {
        View surface = getSurface();
        View bottomView = getBottomView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        if (bottomView != null && showMode == ShowMode.PullOut) {
            bottomView.setTranslationX(offset);
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onUpdate(this, (int) offset, 0);
        }
    }

    private int maxDrag() {
        View bottomView = getBottomView();
        return bottomView != null ? bottomView.getMeasuredWidth() : 0;
    }

    private View getSurface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }
}
