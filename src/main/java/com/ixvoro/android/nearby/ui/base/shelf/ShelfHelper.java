/*
 * Static helpers that take a ShelfView and a list of shelf names, one with an extra boolean flag.
 */
package com.ixvoro.android.nearby.ui.base.shelf;

import java.util.List;

public final class ShelfHelper {

    public static void showShelfInfo(ShelfView shelfView, List<String> shelves) {

    }

    public static void showShelfInfoWithFlag(ShelfView shelfView, boolean emptyFlag, List<String> shelves) {

    }
}
