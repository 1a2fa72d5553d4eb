/*
 * ArrayList whose get and remove return null instead of throwing for an index outside 0 to size
 * minus one, so a null result may also mean a stored null element.
 */
package com.ixvoro.android.nearby.ui.scan.intelligent;

import java.util.ArrayList;

public class SafeArrayList<T> extends ArrayList<T> {
    @Override
    public boolean add(T t) {
        return super.add(t);
    }

    @Override
    public T get(int index) {
        if (index < size() && index >= 0) {
            return super.get(index);
        }
        return null;
    }

    @Override
    public T remove(int index) {
        if (index < size() && index >= 0) {
            return super.remove(index);
        }
        return null;
    }
}
