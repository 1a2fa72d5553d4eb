/*
 * Dialog confirm handler. When clicked, it removes the row at the position captured at
 * construction from the adapter reached through adapter.fragment, then refreshes that fragment's
 * scan count.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import android.content.DialogInterface;

class RemoveItemClickListener implements DialogInterface.OnClickListener {

    final CancelSignFragment.Adapter adapter ;
    final int position;

    RemoveItemClickListener(CancelSignFragment.Adapter adapter,int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.fragment.adapter.removeItem(position);
        adapter.fragment.updateScanCount();
    }

}
