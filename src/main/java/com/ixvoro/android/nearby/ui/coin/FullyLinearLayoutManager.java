/*
 * Linear layout manager that can wrap its content. It measures each adapter item on its own and
 * sums the sizes along the scroll axis, stopping once a bounded spec is filled. The childSizes
 * array is shared between passes: it is seeded by initChildSizes, overwritten by each
 * measureChild, and reused for items that are not measured. Decoration insets are forced to be
 * recomputed through reflection on RecyclerView.LayoutParams. When a RecyclerView reference is
 * set, over-scroll is also switched off whenever the content does not fill its bound.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * This flag is static, so it is shared by every instance; after one reflection failure, no
     * instance tries again for the life of the process.
     */
    private static boolean insetsReflectionEnabled = true;
    /**
     * Cached after the first successful lookup, so reflection runs only once.
     */
    private static Field insetsDirtyField;

    /**
     * Scratch rect reused by calculateItemDecorationsForChild on every child measured.
     */
    private Rect decorInsets = new Rect();
    /**
     * Holds [width, height] of the last measured child, including margins and decorations. It
     * persists between measure passes and stands in for items that are not measured.
     */
    private int[] childSizes = new int[2];
    /**
     * When true, the loop measures nothing and adds the size held in childSizes for every item.
     */
    private boolean skipMeasure;
    private int overScrollMode;
    private RecyclerView recyclerView;

    /**
     * A spec with mode UNSPECIFIED and size 0 lets a child take its natural size along the scroll
     * axis.
     */
    public static int unspecifiedSpec() {
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Disable reflection.
     */
    private static void disableInsetsReflection() {
        insetsReflectionEnabled = false;
    }

    /**
     * Seeds the item height (vertical) or width (horizontal) before any child is measured; it
     * defaults to 0.
     */
    private int fallbackSize;

    @Override
    public void onMeasure(RecyclerView.Recycler recycler,
                          RecyclerView.State state,
                          int widthSpec,
                          int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        boolean hasWidthSpec = widthMode != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeightSpec = heightMode != View.MeasureSpec.UNSPECIFIED;
        boolean exactWidth = widthMode == View.MeasureSpec.EXACTLY;
        boolean exactHeight = heightMode == View.MeasureSpec.EXACTLY;
        int unspecified = unspecifiedSpec();

        // With both dimensions exact, there is nothing to wrap, so the normal LinearLayoutManager
        // measuring is used.
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean isVertical = getOrientation() == LinearLayoutManager.VERTICAL;

        initChildSizes(widthSize, heightSize, isVertical);
        // Clearing the recycler before the loop makes getViewForPosition work from fresh views
        // rather than scrap held from an earlier pass.
        recycler.clear();
        int stateItemCount = state.getItemCount();
        int adapterItemCount = getItemCount();

        int width = 0;
        int height = 0;

        // Example: vertical, heightSpec AT_MOST 300, each child 120 tall. Height becomes 120, then
        // 240, then 360, which is at least 300, so the loop breaks. Padding is added and the
        // result is clamped to 300.
        for (int i = 0; i < adapterItemCount; i++) {
            if (isVertical) {
                if (!skipMeasure) {
                    if (i < stateItemCount) {
                        // Vertically, children are bounded by the available width but may be as
                        // tall as they like.
                        measureChild(recycler, i, widthSize, unspecified, childSizes);
                    } else {
                        ignoreItem(i);
                    }
                }
                // Children that were not measured reuse the last measured size
                height += childSizes[1];
                // The cross-axis size comes from the first item alone; wider or taller later items
                // do not enlarge it.
                if (i == 0) {
                    width = childSizes[0];
                }
                // Stopping once the bound is reached avoids measuring items that the later min()
                // clamp would cut off anyway.
                if (hasHeightSpec && height >= heightSize) {
                    break;
                }
            } else {
                if (!skipMeasure) {
                    if (i < stateItemCount) {
                        measureChild(recycler, i, unspecified, heightSize, childSizes);
                    } else {
                        ignoreItem(i);
                    }
                }
                width += childSizes[0];
                if (i == 0) {
                    height = childSizes[1];
                }
                if (hasWidthSpec && width >= widthSize) {
                    break;
                }
            }
        }
        // Exact specs win outright. Otherwise padding is added and, for AT_MOST, the total is
        // clamped to the spec size.
        if (exactWidth) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
            if (hasWidthSpec) {
                width = Math.min(width, widthSize);
            }
        }
        if (exactHeight) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
            if (hasHeightSpec) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
        if (recyclerView != null) {
            // Content that does not reach the bound (or has no bound) cannot scroll, so
            // over-scroll is turned off. Example: vertical, AT_MOST 300, measured height 240 gives
            // OVER_SCROLL_NEVER, while 300 gives OVER_SCROLL_ALWAYS.
            if (overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
                boolean isFulledOnVerticalDirection = isVertical &&
                        (!hasHeightSpec || height < heightSize);
                boolean isFulledOnHorizontalDirection = !isVertical &&
                        (!hasWidthSpec || width < widthSize);
                boolean shouldBan = isFulledOnVerticalDirection || isFulledOnHorizontalDirection;
                ViewCompat.setOverScrollMode(recyclerView, shouldBan ?
                        View.OVER_SCROLL_NEVER :
                        View.OVER_SCROLL_ALWAYS);
            }
        }
    }

    protected FullyLinearLayoutManager() {
        // The superclass gets a null context.
        super(null);
    }

    /**
     * Reset config when orientation changed.
     *
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    @Override
    public void setOrientation(int orientation) {
        // The null check matters because LinearLayoutManager's constructor calls setOrientation
        // before this subclass's field initializers run, so childSizes is still null then. Zeroing
        // the sizes makes initChildSizes reseed them for the new axis.
        if (childSizes != null &&
                getOrientation() != orientation) {
            childSizes[0] = 0;
            childSizes[1] = 0;
        }
        super.setOrientation(orientation);
    }

    /**
     * Sets the private mInsetsDirty flag so RecyclerView recomputes this child's decoration insets
     * instead of reusing cached ones. A missing field or denied access disables the attempt for
     * all later calls.
     */
    private static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!insetsReflectionEnabled) {
            return;
        }
        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            disableInsetsReflection();
        }
    }

    private void initChildSizes(int widthSize, int height, boolean isVertical) {
        // Seeds only when both sizes are zero, that is, before the first measurement or after an
        // orientation change. Otherwise the last measured size is kept.
        if (childSizes[0] == 0 && childSizes[1] == 0) {
            if (isVertical) {
                childSizes[0] = widthSize;
                childSizes[1] = fallbackSize;
            } else {
                childSizes[0] = fallbackSize;
                childSizes[1] = height;
            }
        }
    }

    private void measureChild(RecyclerView.Recycler recycler,
                              int position,
                              int widthSize,
                              int heightSize,
                              int[] childSizes) {
        View child;
        try {
            child = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException exception) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

        int widthPadding = getPaddingLeft() + getPaddingRight();
        int heightPadding = getPaddingTop() + getPaddingBottom();

        int widthMargin = lp.leftMargin + lp.rightMargin;
        int heightMargin = lp.topMargin + lp.bottomMargin;

        // Marked dirty before measuring so the insets used below are fresh, and again afterwards
        // so the real layout pass recomputes them too.
        markInsetsDirty(lp);
        calculateItemDecorationsForChild(child, decorInsets);
        int widthDecoration = getRightDecorationWidth(child) + getLeftDecorationWidth(child);
        int heightDecoration = getTopDecorationHeight(child) + getBottomDecorationHeight(child);

        // Padding, margins and decorations are taken off the available space before the child's
        // spec is built.
        int widthUsed = widthPadding + widthMargin + widthDecoration;
        int heightUsed = heightPadding + heightMargin + heightDecoration;

        // Passing canScroll lets the child grow freely along the scroll axis, while the other axis
        // stays bounded by the given size.
        int childWidthSpec = getChildMeasureSpec(widthSize, widthUsed, lp.width, canScrollHorizontally());
        int childHeightSpec = getChildMeasureSpec(heightSize, heightUsed, lp.height, canScrollVertically());

        child.measure(childWidthSpec, childHeightSpec);

        // Stored sizes include decorations and margins, so summing them gives the full space each
        // item takes.
        childSizes[0] = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
        childSizes[1] = getDecoratedMeasuredHeight(child) + lp.bottomMargin + lp.topMargin;

        markInsetsDirty(lp);

        // Recycling the view returns it to the pool, so the real layout pass can reuse it.
        recycler.recycleView(child);
    }

    private void ignoreItem(int currentItem) {
    }
}
