/*
 * Contract for objects that their owner releases by calling onDestroy.
 */
package com.ixvoro.android.nearby.ui.base;

public interface Destroyable {
    void onDestroy();
}
