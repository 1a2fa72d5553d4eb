// Stand-in for NewbieGuide's HighLight (com.app.hubert.guide.model): one area left clear of a guide's mask.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }

    private final View view;
    private final RectF rect;
    public final Shape shape;
    public final HighlightOptions options;

    HighLight(View view, RectF rect, Shape shape, HighlightOptions options) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
        this.options = options != null ? options : new HighlightOptions();
    }

    /**
     * The area in the coordinates of the given view (the guide layout): a view's bounds, or the rectangle
     * given in window coordinates.
     */
    public RectF rectIn(View layout) {
        int[] origin = new int[2];
        layout.getLocationInWindow(origin);
        if (view == null) {
            return new RectF(rect.left - origin[0], rect.top - origin[1], rect.right - origin[0], rect.bottom - origin[1]);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float left = at[0] - origin[0];
        float top = at[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
