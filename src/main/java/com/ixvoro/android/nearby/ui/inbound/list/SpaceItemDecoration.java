/*
 * Adds a left gap and a bottom gap to each grid item. Items whose layout position is a multiple of
 * three (0, 3, 6…) get no left gap, which fits a three-column grid.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 1.描述：网格布局，外边距设置
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace;

    private int bottomSpace;

    public SpaceItemDecoration(int leftSpace, int bottomSpace) {
        this.leftSpace = leftSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftSpace;
        outRect.bottom = bottomSpace;

        //第一列不设置左边距
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.bottom = bottomSpace;
        }
    }


}
