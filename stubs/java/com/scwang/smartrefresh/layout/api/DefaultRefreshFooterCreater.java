// Stand-in for SmartRefreshLayout 1.0's DefaultRefreshFooterCreater (com.scwang.smartrefresh.layout.api), spelt as in 1.0.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
