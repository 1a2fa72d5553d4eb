package com.ixvoro.android.nearby.helper;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtils {

    /**
     * Whether two lists hold equal items (by equals) in the same order. Two nulls are the same; a
     * null and a list are not.
     */
    public static <T> boolean isSameList(List<T> first, List<T> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.equals(second);
    }
}
