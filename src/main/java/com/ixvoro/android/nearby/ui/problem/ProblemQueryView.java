/*
 * View side of the problem query screen: it supplies a context and receives loaded query results.
 */
package com.ixvoro.android.nearby.ui.problem;

import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ProblemQueryView extends ViewContextProvider {
    void onLoadData(ProblemQueryResModel queryResModel);
}
