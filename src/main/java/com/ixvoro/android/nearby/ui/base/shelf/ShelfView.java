/*
 * Receives shelf name lists, with or without the caller's flag, and the current start code.
 */
package com.ixvoro.android.nearby.ui.base.shelf;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface ShelfView extends ViewContextProvider {

    void setShelfInfo(boolean showSelect, List<String> tagShelves);
    void setShelfInfo(List<String> tagShelves);

    void onSetStartCode(String startCode);

}
