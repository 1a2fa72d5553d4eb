/*
 * Shows one paged list of tickets whose status comes from the "Type" argument. Pull to refresh
 * resets pageNumber to 1 and load more increments it. Both then call requestTickets, which reads
 * pageNumber and type as shared state. The presenter answers through showTickets, which replaces
 * the rows for page 1 and appends them for later pages. A row's use button opens
 * SmsPurchaseActivity for a result, and an OK result triggers a refresh. The presenter is created
 * in onViewCreated and released in onDetach.
 */
package com.ixvoro.android.nearby.ui.coin.ticket;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.databinding.FragmentBillLayoutBinding;
import com.ixvoro.android.nearby.databinding.ItemTicketBinding;
import com.ixvoro.android.nearby.model.request.TicketsReqModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class TicketsFragment extends BaseFragment<FragmentBillLayoutBinding> implements TicketsView {
    private TicketsPresenterImpl presenter;
    /**
     * Ticket status string, "0" until onViewCreated reads the argument; it chooses the row layout
     * in bindItem and is sent as the request status.
     */
    private String type = "0";
    /**
     * One-based page to request next: a refresh sets it to 1, load more increments it, and a
     * failed load more steps it back.
     */
    private int pageNumber = 1;
    /**
     * bindItem fills the row at position i from its item and leaves the row untouched when the
     * item is null.
     */
    private BindingAdapter<ItemTicketBinding, TicketsResModel> adapter = (new BindingAdapter<ItemTicketBinding, TicketsResModel>(2131493181) {
        @Override
        @SuppressLint({"SetTextI18n", "CheckResult"})
        public void bindItem(ItemTicketBinding viewBinding, int i) {
            TicketsResModel item = (TicketsResModel)this.getItem(i);
            if (item != null) {
                viewBinding.denominationText.setText(String.valueOf(item.denomination));
                viewBinding.thresholdText.setText("满" + item.threshold + "元可使用");
                viewBinding.productNameText.setText(item.productName);
                // Used tickets show their consume time and the other types show their expiry time;
                // a null time prints "--".
                if (TextUtils.equals(TicketsFragment.this.type, "1")) {
                    viewBinding.timeText.setText("使用时间：" + (item.consumeTime != null ? (new DateTime(item.consumeTime)).toString("YYYY-MM-dd HH:mm") : "--"));
                } else {
                    viewBinding.timeText.setText("过期时间：" + (item.expireTime != null ? (new DateTime(item.expireTime)).toString("YYYY-MM-dd HH:mm") : "--"));
                }

                // "1": used, "2": expired, otherwise usable
                if (TextUtils.equals("1", TicketsFragment.this.type)) {
                    // 8 and 0 are View.GONE and View.VISIBLE.
                    viewBinding.useButton.setVisibility(8);
                    viewBinding.nearExpireTag.setVisibility(8);
                    viewBinding.statusStamp.setVisibility(0);
                    // Used and expired rows differ only in the stamp's selected state, which is
                    // false for used and true for expired.
                    viewBinding.statusStamp.setSelected(false);
                    viewBinding.getRoot().setSelected(false);
                } else if (TextUtils.equals("2", TicketsFragment.this.type)) {
                    viewBinding.useButton.setVisibility(8);
                    viewBinding.nearExpireTag.setVisibility(8);
                    viewBinding.statusStamp.setVisibility(0);
                    viewBinding.statusStamp.setSelected(true);
                    viewBinding.getRoot().setSelected(false);
                } else {
                    viewBinding.useButton.setVisibility(0);
                    viewBinding.statusStamp.setVisibility(8);
                    // nearExpire is a Boolean that may be null, and null counts as not near
                    // expiry.
                    if (item.nearExpire != null && item.nearExpire) {
                        viewBinding.nearExpireTag.setVisibility(0);
                    } else {
                        viewBinding.nearExpireTag.setVisibility(8);
                    }

                    viewBinding.getRoot().setSelected(true);
                }

                // throttleFirst passes the first tap and drops further taps within one second, so
                // a double tap opens one purchase screen; request code 562 is matched in
                // onActivityResult.
                RxView.clicks(viewBinding.useButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe((o) -> {
                    Intent intent = new Intent(TicketsFragment.this.getContext(), SmsPurchaseActivity.class);
                    intent.putExtra("type", item.couponType);
                    intent.putExtra("form", "TicketsFragment");
                    intent.putExtra("data", item.toVoucherVo());
                    TicketsFragment.this.startActivityForResult(intent, 562);
                });
            }

        }
    }).setFooterEnabled(true);

    @Override
    protected int getLayoutId() {
        return 2131493100;
    }

    /**
     * Callers set pageNumber before calling. The request needs presenter, which exists only after
     * onViewCreated.
     */
    public void requestTickets() {
        TicketsReqModel reqModel = new TicketsReqModel();
        reqModel.pageNumber = this.pageNumber;
        reqModel.status = this.type;
        this.presenter.requestTickets(reqModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; autoRefresh starts a refresh, which reloads page 1 through the
        // handler set in onViewCreated.
        if (requestCode == 562 && resultCode == -1) {
            ((FragmentBillLayoutBinding)this.binding).refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the presenter created in onViewCreated.
        this.presenter.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the type stays "0". With arguments but no "Type" key, getString gives
        // null, which matches neither "1" nor "2" in bindItem, so rows draw as usable.
        this.type = this.getArguments() != null ? this.getArguments().getString("Type") : "0";
        this.presenter = new TicketsPresenterImpl(this);
        ((FragmentBillLayoutBinding)this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((FragmentBillLayoutBinding)this.binding).recyclerView.setAdapter(this.adapter);
        ((FragmentBillLayoutBinding)this.binding).recyclerView.setOnLoadMoreLister(() -> {
            // The page is advanced before the request is sent; showTickets undoes this if the
            // request fails.
            ++this.pageNumber;
            this.requestTickets();
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this.getActivity());
        ((FragmentBillLayoutBinding)this.binding).refreshLayout.setHeaderView(header);
        ((FragmentBillLayoutBinding)this.binding).refreshLayout.addPtrUIHandler(header);
        ((FragmentBillLayoutBinding)this.binding).refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh always restarts from page 1, and showTickets then replaces the rows
                // instead of appending them.
                TicketsFragment.this.pageNumber = 1;
                TicketsFragment.this.requestTickets();
            }
        });
        ((FragmentBillLayoutBinding)this.binding).refreshLayout.autoRefresh();
    }

    @Override
    public void showTickets(PageListResModel<TicketsResModel> data) {
        // Ends the refresh indicator for both results, because the presenter calls this method on
        // failure too.
        if (((FragmentBillLayoutBinding)this.binding).refreshLayout.isRefreshing()) {
            ((FragmentBillLayoutBinding)this.binding).refreshLayout.refreshComplete();
        }

        // Null means the request failed; the current rows stay as they are, and a failed load more
        // steps the page back so the next load more asks for it again.
        if (data == null && this.pageNumber > 1) {
            --this.pageNumber;
        }
        if (data != null) {
            // The first adapter argument is true while records exceeds pageNumber; with records 3
            // it is true on pages 1 and 2 and false from page 3 on.
            if (data.records > this.pageNumber) {
                if (this.pageNumber == 1) {
                    this.adapter.replaceItems(true, data.rows);
                } else {
                    this.adapter.addItems(true, data.rows);
                }
            } else if (this.pageNumber == 1) {
                this.adapter.replaceItems(false, data.rows);
            } else {
                this.adapter.addItems(false, data.rows);
            }

        }
    }

    @Override
    public Context getViewContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }
}
