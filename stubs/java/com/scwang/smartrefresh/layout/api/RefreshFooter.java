// Stand-in for SmartRefreshLayout 1.0's RefreshFooter interface (com.scwang.smartrefresh.layout.api).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The footer's view, shown under the content while more is loading. */
    View getView();
}
