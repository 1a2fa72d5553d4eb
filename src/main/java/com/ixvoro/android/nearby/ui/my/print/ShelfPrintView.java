/*
 * View contract for the shelf print screen, adding nothing to ShelfView.
 */
package com.ixvoro.android.nearby.ui.my.print;

import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

public interface ShelfPrintView extends ShelfView {
}
