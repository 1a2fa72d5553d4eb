/*
 * Contract for the import presenter; it adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.intercept;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface InterceptImportPresenterContract extends Destroyable {
}
