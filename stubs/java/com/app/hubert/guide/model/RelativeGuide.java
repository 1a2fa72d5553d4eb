// Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide.model): a tip layout placed beside a highlight.
package com.app.hubert.guide.model;

import android.view.Gravity;

public class RelativeGuide {
    public final int layout;
    /** Gravity.TOP, BOTTOM, LEFT or RIGHT: the side of the highlight the tip sits on. */
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity == Gravity.START ? Gravity.LEFT : gravity == Gravity.END ? Gravity.RIGHT : gravity;
    }
}
