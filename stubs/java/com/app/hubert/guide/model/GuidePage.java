// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model): one page of a guide, its highlights and layout.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public int layoutRes;
    /** Ids in the page's layout whose click goes to the next page. */
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        return addHighLight(view, shape, null);
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(view, null, shape, options));
        return this;
    }

    /** A highlight over a rectangle in window coordinates. */
    public GuidePage addHighLight(RectF rect, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(null, rect, shape, options));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes, int... clickToDismissIds) {
        this.layoutRes = layoutRes;
        this.clickToDismissIds = clickToDismissIds;
        return this;
    }
}
