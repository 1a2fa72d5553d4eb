/*
 * Lets the home grid be reordered by long-press drag, but only while PageItemAdapter is in edit
 * mode. Drags go in all four directions and swipe flags are zero. The last adapter position stays
 * fixed. When a drag ends, the rows between the drag's start and its last target are rebound.
 */
package com.ixvoro.android.nearby.ui.home;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HomeItemTouchCallBack extends ItemTouchHelper.Callback {

    private PageItemAdapter adapter;
    private int dragStartPosition;
    private int lastTargetPosition;

    public HomeItemTouchCallBack(PageItemAdapter mAdapter) {
        this.adapter = mAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder){
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return adapter.isEditMode();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder){

        int dragFlags;
        int swipeFlags = 0;
        dragFlags =ItemTouchHelper.UP|ItemTouchHelper.DOWN|
                ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,RecyclerView.ViewHolder target){
        // A move that touches the last position reports success but moves nothing, so that item
        // stays at the end.
        if (source.getAdapterPosition() == adapter.getItemCount() -1 || target.getAdapterPosition() == adapter.getItemCount() -1) {
            return true;
        }
        lastTargetPosition = target.getAdapterPosition();
        adapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any non-idle state records where the drag started. Idle (0) rebinds the span: start 2
        // and last target 5 give notifyItemRangeChanged(2, 4), which covers rows 2 to 5.
        if (viewHolder != null && actionState != 0) {
            dragStartPosition = viewHolder.getAdapterPosition();
        }

        if (actionState == 0 && adapter != null) {
            adapter.notifyItemRangeChanged(Math.min(dragStartPosition, lastTargetPosition), Math.abs(dragStartPosition - lastTargetPosition) + 1);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i){
        adapter.removeAt(viewHolder.getAdapterPosition());
    }

}
