/*
 * Callbacks for a suggestion screen: an unread-status flag, a signal that a commit finished, and
 * the loaded list of suggestion types.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface SuggestionView extends ViewContextProvider {
    void getUnReadStatus(boolean hasUnRead);

    void onCommitResult();

    void onGetSuggestionType(List<CodeInfoResModel> typeList);
}
