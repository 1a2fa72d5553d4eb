/*
 * Marker interface with no methods, implemented by DataImportPresenter.
 */
package com.ixvoro.android.nearby.ui.scan.data;

public interface DataImportPresenterContract {
}
