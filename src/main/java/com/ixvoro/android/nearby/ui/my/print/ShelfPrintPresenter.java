/*
 * Shelf presenter contract for the shelf print screen, adding nothing to ShelfPresenter.
 */
package com.ixvoro.android.nearby.ui.my.print;

import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;

public interface ShelfPrintPresenter extends ShelfPresenter {
}
