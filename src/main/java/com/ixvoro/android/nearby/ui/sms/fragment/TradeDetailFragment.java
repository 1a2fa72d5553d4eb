/*
 * Lists a paged history of SMS and voice account trades for one tab. The trades are filtered by
 * the host TradeDetailActivity's start and end times and the "status" argument. Pages of 10 are
 * requested through TradeDetailPresenterImpl and arrive in showTradeList, which replaces the list
 * for page 1 and appends later pages. pageNumber is the shared cursor: pull-to-refresh resets it
 * to 1, load-more increments it, and a failed load steps it back. Rows of certain trade types show
 * an arrow and open the sent-record screen for that day.
 */
package com.ixvoro.android.nearby.ui.sms.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.FragmentDealDetailBinding;
import com.ixvoro.android.nearby.databinding.SmsTradeItemBinding;
import com.ixvoro.android.nearby.model.request.SmsTradeListReqMode;
import com.ixvoro.android.nearby.model.response.SmsTradeListResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.sms.TradeDetailActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.joda.time.DateTime;

/**
 * -- 短信、语音获取明细的tab
 */
public class TradeDetailFragment extends BaseFragment<FragmentDealDetailBinding> implements TradeDetailView {

    public TradeDetailPresenterImpl presenter;
    /**
     * Page to request next, counted from 1.
     */
    public int pageNumber = 1;

    private BindingAdapter<SmsTradeItemBinding, SmsTradeListResModel.UserTradeDto> adapter = new BindingAdapter<SmsTradeItemBinding, SmsTradeListResModel.UserTradeDto>(R.layout.sms_trade_item) {
        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(SmsTradeItemBinding binding, int position) {
            SmsTradeListResModel.UserTradeDto tradeDto = getItem(position);
            if (tradeDto == null) {
                return;
            }
            // Clears the texts first so a reused row never keeps values from another trade.
            binding.timeTextView.setText(null);
            binding.typeTextView.setText(null);
            binding.numberTextView.setText(null);
            binding.feeTextView.setText(null);
            if ("AC03".equals(tradeDto.accountType)) {
                // sms
                binding.iconImageView.setImageResource(R.drawable.ic_trade_sms);
            } else if ("AC05".equals(tradeDto.accountType)) {
                // voice
                binding.iconImageView.setImageResource(R.drawable.ic_trade_voice);
            }
            // recordTime is passed to Joda's DateTime constructor and formatted down to the
            // second.
            binding.timeTextView.setText(new DateTime(tradeDto.recordTime).toString("YYYY-MM-dd HH:mm:ss"));
            // smsPlan is appended only when present, so a null plan does not print "null".
            binding.typeTextView.setText(tradeDto.typeName + (tradeDto.smsPlan == null ? "" : tradeDto.smsPlan));
            binding.numberTextView.setText(tradeDto.numbers);
            if (!TextUtils.isEmpty(tradeDto.paySmsFee)) {
                binding.feeLayout.setVisibility(View.VISIBLE);
                binding.feeTextView.setText("￥" + tradeDto.paySmsFee);
            } else {
                // 不展示 view 占位
                binding.feeLayout.setVisibility(View.INVISIBLE);
            }
            // Rows without a type get no arrow and skip the switch, which cannot take a null
            // string.
            if (tradeDto.type == null) {
                binding.arrowView.setVisibility(View.INVISIBLE);
                return;
            }
            // Only types UT05, UT06 and UT19 show the arrow. onItemClick then uses the arrow's
            // visibility to decide whether the row opens.
            switch (tradeDto.type) {
                case "UT05":
                case "UT06":
                case "UT19":
                    binding.arrowView.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.arrowView.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        @Override
        public void onItemClick(SmsTradeItemBinding binding, int position) {
            super.onItemClick(binding, position);

            SmsTradeListResModel.UserTradeDto tradeDto = getItem(position);
            if (tradeDto == null) {
                return;
            }
            // 跳转短信发送记录
            if(binding.arrowView.getVisibility() == View.VISIBLE) {
                RouteBuilder routeBuilder = Router.build("/sms/SmsSentRecordActivity");
                // Only the day of the trade is passed, not its time.
                routeBuilder.putString("time", new DateTime(tradeDto.recordTime).toString("YYYY-MM-dd"));
                // 短信还是语音
                routeBuilder.putString("messageChannelType", tradeDto.accountType.equals("AC03") ? "sms" : "voice");
                // notifyStatus is 0 for types UT15 and UT19 and 3 for any other type.
                routeBuilder.putInt("notifyStatus",  (tradeDto.type.equals("UT15") || tradeDto.type.equals("UT19")) ? 0 : 3 );
                routeBuilder.navigation();
            }

        }
    }.setFooterEnabled(true);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal_detail;
    }

    /**
     * Moves to the given page and loads it at once. The result replaces the list only when the
     * page is 1.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        loadTrades();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        adapter.setShowLoading(true);
        loadTrades();
    }

    public void loadTrades() {
        SmsTradeListReqMode reqMode = new SmsTradeListReqMode();
        reqMode.objectsPerPage = 10;
        reqMode.pageNumber = pageNumber;
        // A detached fragment has no host to read the date range from, so no request is made.
        if (getActivity() == null) {
            return;
        }
        // The host must be a TradeDetailActivity, since its start and end fields are read directly
        // on every load.
        reqMode.recordTimeFrom = ((TradeDetailActivity) getActivity()).start;
        reqMode.recordTimeTo = ((TradeDetailActivity) getActivity()).end;
        // getArguments() is dereferenced, so the fragment needs arguments; "status" becomes the
        // trade type filter.
        reqMode.type = getArguments().getString("status");
        presenter.loadTradeList(reqMode);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is still null if the view was never created.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter and list wiring are set before super.onViewCreated, so they exist if the
        // base class starts a load from there.
        presenter = new TradeDetailPresenterImpl(this);

        PtrClassicDefaultHeader ptrClassicHeader = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(ptrClassicHeader);
        binding.refreshLayout.addPtrUIHandler(ptrClassicHeader);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh always restarts from the first page, which replaces the list.
                pageNumber = 1;
                loadTrades();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnLoadMoreLister(() -> {
            // Load-more asks for the next page. A failed response brings pageNumber back down in
            // showTradeList.
            pageNumber++;
            loadTrades();
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showTradeList(SmsTradeListResModel model) {
        // Both the pull-to-refresh header and the loading footer are stopped on every outcome,
        // including failure.
        binding.refreshLayout.refreshComplete();
        adapter.setShowLoading(false);
        if (model == null) {
            if (pageNumber > 1) {
                // Step back so the next load-more asks for the same page again.
                pageNumber--;
            }
            return;
        }
        // The flag passed to the adapter is true while records exceeds the current page number.
        // Example: with records 3, page 1 replaces the list with true, and page 3 appends with
        // false.
        if (model.records > pageNumber) {
            if (pageNumber == 1) {
                adapter.replaceItems(true, model.rows);
            } else {
                adapter.addItems(true, model.rows);
            }
        } else {
            if (pageNumber == 1) {
                adapter.replaceItems(false, model.rows);
            } else {
                adapter.addItems(false, model.rows);
            }
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }
}
