package com.ixvoro.android.nearby.widget.recycler;

/**
 * 标记接口
 */
public interface RecyclerCallback {
}
