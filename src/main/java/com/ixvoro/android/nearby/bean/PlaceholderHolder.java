package com.ixvoro.android.nearby.bean;

/**
 * 占位对象
 */
public class PlaceholderHolder {
}
