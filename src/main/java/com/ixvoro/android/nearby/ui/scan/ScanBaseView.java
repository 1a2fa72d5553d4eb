/*
 * Marker interface that adds no members to ShelfPresenter.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;

public interface ScanBaseView extends ShelfPresenter {
}
