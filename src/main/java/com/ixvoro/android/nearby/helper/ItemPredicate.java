/*
 * Callback that ListFilter.filter uses to decide which items to keep.
 */
package com.ixvoro.android.nearby.helper;

/**
 * 用于过滤List中的自定义类接口
 */
public interface ItemPredicate<T> {
  boolean matches(T ob);
}
