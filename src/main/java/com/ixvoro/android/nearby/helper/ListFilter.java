package com.ixvoro.android.nearby.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤List中自定义类的工具类
 */
public class ListFilter {
  /**
   * 过滤List中的自定义类
   *
   * @param target    需要过滤的目标List
   * @param predicate 自定义判断规则API
   * @param <T>       任意需要过滤的类
   */
  public static <T> List<T> filter(List<T> target, ItemPredicate<T> predicate) {
    // Returns a new list in the original order. target is left unchanged and must not be null.
    List<T> result = new ArrayList<>();
    for (T element : target) {
      if (predicate.matches(element)) {
        result.add(element);
      }
    }
    ((ArrayList<T>) result).trimToSize();
    return result;
  }
}
