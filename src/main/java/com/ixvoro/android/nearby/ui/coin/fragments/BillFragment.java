/*
 * Shows a paged list of coin trade records, fetched ten per page through a NearbyApi2 instance
 * created in onAttach. Pull-to-refresh sets the shared pageNumber to 1, and the recycler's
 * load-more callback raises it. Both then call loadBills. The response callback reads the same
 * field to decide whether to replace the list or append to it, so pageNumber must be set before
 * each request. The API object's disposables are cleared in onDetach.
 */
package com.ixvoro.android.nearby.ui.coin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.BillCoinItemLayoutBinding;
import com.ixvoro.android.nearby.databinding.FragmentBillLayoutBinding;
import com.ixvoro.android.nearby.model.request.TwinkleTradeReqModel;
import com.ixvoro.android.nearby.model.response.TwinkleCoinBillResponse;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import org.joda.time.DateTime;

public class BillFragment extends BaseFragment<FragmentBillLayoutBinding> {
    /**
     * Page to request next, counted from 1. Refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageNumber = 1;

    /**
     * The title argument is set here, so every instance carries it from construction.
     */
    public BillFragment() {
        Bundle arguments = new Bundle();
        arguments.putString("title", "明细");
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_layout;
    }

    /**
     * Binds each trade record to one row: the transInfo label, the formatted record time, the
     * numbers value and the utf1 value.
     */
    private BindingAdapter<BillCoinItemLayoutBinding, TwinkleCoinBillResponse.UserTradeVo> billAdapter =
            new BindingAdapter<BillCoinItemLayoutBinding, TwinkleCoinBillResponse.UserTradeVo>(R.layout.bill_coin_item_layout) {
                @Override
                public void bindItem(BillCoinItemLayoutBinding billBinding, int position) {
                    TwinkleCoinBillResponse.UserTradeVo item = getItem(position);
                    if (item == null) return;
                    billBinding.coinLabelText.setText(item.transInfo);
                    // The record time goes through Joda DateTime and is shown as a four-digit
                    // year, month and day, then 24-hour hours, minutes and seconds.
                    billBinding.coinCountText.setText(new DateTime(item.recordTime).toString("YYYY-MM-dd HH:mm:ss"));
                    billBinding.coinValueText.setText(item.numbers);
                    billBinding.coinTotalText.setText(item.utf1);
                }
            };

    private NearbyApi2 coinDataSource;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, before onViewCreated starts the automatic refresh that calls
        // loadBills.
        coinDataSource = new NearbyApi2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(billAdapter);
        // Load-more raises the page before requesting, so the response handler sees a page above 1
        // and appends.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadBills();
        });
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(defaultHeader);
        binding.refreshLayout.addPtrUIHandler(defaultHeader);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes the response replace the list instead of adding to
                // it.
                pageNumber = 1;
                loadBills();
            }
        });
        // Runs the refresh handler when the view is created, so the first page loads without a
        // pull.
        binding.refreshLayout.autoRefresh(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (coinDataSource != null) {
            // Clears the API object's disposables once the fragment leaves its host.
            coinDataSource.clearDisposables();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requests the page held in pageNumber, ten records at a time. The callback reads the same
     * field to decide how to apply the rows.
     */
    public void loadBills() {
        TwinkleTradeReqModel reqModel = new TwinkleTradeReqModel();
        reqModel.pageNumber = pageNumber;
        reqModel.objectsPerPage = 10;
        coinDataSource.getTwinkleTradeList(reqModel, new NearbyApi2.Callback2<TwinkleCoinBillResponse>() {
            @Override
            public void onSuccess(TwinkleCoinBillResponse result) {
                // The indicator is stopped before the null check, so a null result still ends the
                // refresh.
                binding.refreshLayout.refreshComplete();
                if (result == null) return;
                // records is compared with the current page. For records 3, page 2 passes true to
                // the adapter and page 3 passes false.
                if (result.records > pageNumber) {
                    // Page 1 replaces the list so a refresh drops old rows; later pages are
                    // appended.
                    if (pageNumber == 1) {
                        billAdapter.replaceItems(true, result.rows);
                    } else {
                        billAdapter.addItems(true, result.rows);
                    }
                } else {
                    if (pageNumber == 1) {
                        billAdapter.replaceItems(false, result.rows);
                    } else {
                        billAdapter.addItems(false, result.rows);
                    }
                }
            }

            @Override
            public void onError2(String code, String message) {
                // A failed request leaves the list as it was, steps a load-more page back so it is
                // requested again, and shows the server message.
                binding.refreshLayout.refreshComplete();
                if (pageNumber > 1) pageNumber--;
                ToastUtil.showShort(message);
            }
        });
    }
}
