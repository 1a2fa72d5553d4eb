/*
 * Receives the between-date count result, or null when the presenter's request failed.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.model.response.BetweenDateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface BetweenDateView extends ViewContextProvider {

  void showBetweenDate(BetweenDateResModel betweenDateResModel);
}
