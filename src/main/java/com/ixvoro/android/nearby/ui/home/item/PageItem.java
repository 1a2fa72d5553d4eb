package com.ixvoro.android.nearby.ui.home.item;

/**
 * 首页宫格功能项
 */
public interface PageItem {
}
