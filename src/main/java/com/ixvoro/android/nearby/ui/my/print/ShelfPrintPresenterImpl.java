/*
 * Reuses ShelfPresenterImpl unchanged, bound to the shelf print screen's view interface.
 */
package com.ixvoro.android.nearby.ui.my.print;

import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

public class ShelfPrintPresenterImpl extends ShelfPresenterImpl<ShelfPrintView> implements ShelfPrintPresenter {
    public ShelfPrintPresenterImpl(ShelfPrintView shelfPrintView) {
        super(shelfPrintView);
    }
}
