/*
 * Shows one tab of mail orders as a paged, pull-to-refresh list and drives the actions on each
 * row: printing, rejecting, copying the bill code and editing the cash-on-delivery amount.
 * Requests go through MailOrderPresenter, and its results come back through the MailOrderView
 * callbacks. Each changed order is written back into the adapter by replaceOrder, which redraws
 * the row or drops it when its status no longer fits the tab. Printing runs in steps: printOrder
 * asks the server, onPrintResult updates the row and hands the printer data to the presenter, and
 * onBluePrintResult reports the outcome back. Event-bus subscriptions live in disposables, which
 * is created on attach and disposed on detach.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MailOrderHolder;
import com.ixvoro.android.nearby.bean.PlaceholderHolder;
import com.ixvoro.android.nearby.databinding.FragmentPostOrderBinding;
import com.ixvoro.android.nearby.databinding.PostOrderItemBinding;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.model.request.ListMailOrdersReqModel;
import com.ixvoro.android.nearby.model.request.MailOrderPrintReqModel;
import com.ixvoro.android.nearby.model.request.PrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RejectOrderReqModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.model.response.PostOrderTraceResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderReasonResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.ui.post.edit.OrderTemplateEnum;
import com.ixvoro.android.nearby.ui.post.edit.OrderTypeEnum;
import com.ixvoro.android.nearby.ui.post.order.PostOrderActivity;
import com.ixvoro.android.nearby.widget.PositionChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import org.joda.time.DateTime;

public class PostOrderFragment extends BaseFragment<FragmentPostOrderBinding> implements MailOrderView {

    /**
     * Status code this tab filters by, read from the "status" argument in onAttach; null means the
     * tab lists every status, which refreshItemAt and the placeholder subscription both test for.
     */
    public String mailOrderStatus;
    /**
     * One-based page of the last request: pull-to-refresh resets it to 1, load-more increments it,
     * and onLoadResult reads it to choose between replacing and appending rows.
     */
    public int pageNumber = 1;
    /**
     * Created in onViewCreated and released in onDetach; the fee dialogs call it directly through
     * this field.
     */
    public MailOrderPresenter presenter;
    /**
     * These four time filters are set together by setTimeFilter and copied as they are into each
     * loadOrders request.
     */
    public String mailOrderTimeBegin;
    public String mailOrderTimeEnd;
    public String printTimeBegin;
    public String printTimeEnd;

    @Override
    protected void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible && getArguments() != null && !getArguments().getBoolean("MARK"))
            binding.refreshLayout.autoRefresh();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Row adapter for the order list. Each bind first resets every field because rows are
     * recycled, so a view never keeps values from an order bound earlier.
     */
    public BindingAdapter<PostOrderItemBinding, ListMailOrdersResModel.MailOrderVo> adapter = new BindingAdapter<PostOrderItemBinding, ListMailOrdersResModel.MailOrderVo>(R.layout.post_order_item) {

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(PostOrderItemBinding binding, int position) {

            ListMailOrdersResModel.MailOrderVo model = getItem(position);
            if (model == null)
                return;

            binding.billCode.setText(null);
            binding.mailOrderId.setText(null);
            binding.mailOrderTime.setText(null);
            binding.senderName.setText(null);
            binding.senderCity.setText(null);
            binding.consigneeName.setText(null);
            binding.consigneeCity.setText(null);
            binding.status.setText(null);
            binding.statusTime.setText(null);// 时间
            // The unprint icon is the default; the status switch below replaces it for print and
            // reject.
            binding.status.setBackgroundResource(R.drawable.post_icon_unprint);
            binding.couponStatus.setVisibility(View.GONE);
             /*
              显示核销信息
             */
            if (TextUtils.equals(model.mailOrderStatusCode, "unprint") || TextUtils.equals(model.mailOrderStatusCode, "print")) {
                // The coupon badge appears only for unprinted or printed orders that carry a
                // coupon code; couponStatsCode "1" shows the redeemed text with the view
                // unselected, and any other value shows the unredeemed text with the view
                // selected.
                if (TextUtils.isEmpty(model.couponCode)) {
                    binding.couponStatus.setVisibility(View.GONE);
                } else {
                    binding.couponStatus.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(model.couponStatsCode, "1")) {
                        binding.couponStatus.setText("已核销");
                        binding.couponStatus.setSelected(false);
                    } else {
                        binding.couponStatus.setText("未核销");
                        binding.couponStatus.setSelected(true);
                    }
                }
            }
            // 运单编号
            binding.billCode.setText(model.billCode);
            // The copy button is offered only when there is a bill code; its listener reads the
            // text view rather than the model, so it copies what is displayed.
            if (!TextUtils.isEmpty(model.billCode)) {
                binding.copyButton.setVisibility(View.VISIBLE);
                binding.copyButton.setOnClickListener(v -> {
                    TextUtil.copyToClipboard(binding.billCode.getText().toString());
                    ToastUtil.showShort("已复制");
                });
            } else {
                binding.copyButton.setVisibility(View.GONE);
                binding.copyButton.setOnClickListener(null);
            }
            // 寄件单号
            binding.mailOrderId.setText(model.mailOrderId);
            // 发件日期
            binding.mailOrderTime.setText(new DateTime(model.mailOrderTime).toString("YYYY-MM-dd HH:mm"));
            // 寄件人
            binding.senderName.setText(model.senderName);
            // 寄件地址
            binding.senderCity.setText(model.senderCity);
            // 收件人
            binding.consigneeName.setText(model.consigneeName);
            // 到达地
            binding.consigneeCity.setText(model.consigneeCity);

            // Both status-specific areas start hidden and only the matching switch case shows one,
            // so an unknown status shows neither and keeps the unprint icon.
            binding.unprintLayout.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.GONE);

            binding.status.setText(model.mailOrderStatusName);
          /*
            到付 判断是否要显示到付金额
            freight  到付  normal 普通
            */
            if (TextUtils.equals(OrderTypeEnum.normal.code, model.orderTypeCode)) {
                binding.orderType.setVisibility(View.GONE);
                binding.moneyLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(OrderTypeEnum.freight.code, model.orderTypeCode)) {
                // Freight orders show their amount, and tapping it opens ShippingFeeDialog with
                // this row's binding so the dialog can read the row's selected template.
                binding.orderType.setText("到付");
                binding.orderType.setVisibility(View.VISIBLE);
                binding.moneyLayout.setVisibility(View.VISIBLE);
                binding.moneyLabel.setText("到付金额：");

                binding.money.setText(model.money);
                binding.moneyLayout.setOnClickListener(view -> {//金额编辑
                    new ShippingFeeDialog(PostOrderFragment.this, getActivity(), model, position, binding).show();
                });

            } else {
                // Any other order type, null included, hides the type label and amount and clears
                // a click listener left by a freight order bound earlier.
                binding.orderType.setText(null);
                binding.orderType.setVisibility(View.GONE);
                binding.moneyLayout.setVisibility(View.GONE);
                binding.moneyLayout.setOnClickListener(null);
            }
            // A null status skips the switch, leaving both status areas hidden.
            if (model.mailOrderStatusCode != null) {
                switch (model.mailOrderStatusCode) {
                    case "unprint"://未打印
                        binding.status.setBackgroundResource(R.drawable.post_icon_unprint);
                        binding.unprintLayout.setVisibility(View.VISIBLE);
                        binding.printButton.setOnClickListener(view -> {//打印按钮
                            // A freight order whose parsed amount is zero or less cannot print
                            // yet: RequiredFeeDialog collects the amount and passes the print flag
                            // to modifyOrder. Otherwise the row's selected template index goes
                            // straight to printOrder.
                            if (OrderTypeEnum.freight.code.equals(model.orderTypeCode) && TextUtil.parseRoundedDouble(model.money) <= 0) {
                                new RequiredFeeDialog(PostOrderFragment.this, getActivity(), model, position, binding).show();
                            } else {
                                printOrder(position, binding.templateSpinner.getSelectedItemPosition(), model);
                            }
                        });
                        binding.rejectButton.setOnClickListener(v -> {//拒收按钮
                            // The reject request starts with only the order id and row position;
                            // submitReject fetches the reasons, and setRejectReasonList adds the
                            // chosen reason before the order is rejected.
                            RejectOrderReqModel rejectOrder = new RejectOrderReqModel();
                            rejectOrder.mailOrderId = model.mailOrderId;
                            rejectOrder.position = position;
                            submitReject(rejectOrder);
                        });
                        //  当单号存在时用户不能拒收
                        if (!TextUtils.isEmpty(model.billCode)) {
                            binding.rejectButton.setVisibility(View.GONE);
                        } else {
                            binding.rejectButton.setVisibility(View.VISIBLE);
                        }
                        // Spinner entries are OrderTemplateEnum.values() in order, so a selected
                        // position is also an index into values(), which printOrder relies on.
                        ArrayAdapter<OrderTemplateEnum> adapter = new ArrayAdapter<>(getActivity(), R.layout.template_item, OrderTemplateEnum.values());
                        adapter.setDropDownViewResource(R.layout.template_dropdown_item);
                        binding.templateSpinner.setAdapter(adapter);
                        //设置模板默认选择
                        OrderTemplateEnum templateConfig = JsonUtil.fromJson(SpConfig.getInstance().getOrderPrintTemplate(), OrderTemplateEnum.class);
                        // A template saved in SpConfig wins for every row; without one, freight
                        // and normal orders select their own template, and other types keep the
                        // spinner's default.
                        if (templateConfig != null) {
                            binding.templateSpinner.setSelection(templateConfig.ordinal());
                        } else {
                            if (TextUtils.equals(model.orderTypeCode, "freight")) {
                                binding.templateSpinner.setSelection(OrderTemplateEnum.freight.ordinal());
                            }
                            if (TextUtils.equals(model.orderTypeCode, "normal")) {//普通
                                binding.templateSpinner.setSelection(OrderTemplateEnum.normal.ordinal());
                            }
                        }
                        break;
                    case "print"://已打印
                        binding.status.setBackgroundResource(R.drawable.post_icon_print);
                        binding.timeLayout.setVisibility(View.VISIBLE);
                        // A printTime of 0 means none was recorded and shows "--"; any other value
                        // is read by DateTime as epoch milliseconds. The reject case below follows
                        // the same rule.
                        if (model.printTime != 0) {
                            binding.statusTime.setText("打印时间：" + new DateTime(model.printTime).toString("YYYY-MM-dd HH:mm"));
                        } else {
                            binding.statusTime.setText("打印时间：--");
                        }
                        break;
                    case "reject"://已拒收
                        binding.status.setBackgroundResource(R.drawable.post_icon_reject);
                        binding.timeLayout.setVisibility(View.VISIBLE);
                        if (model.rejectTime != 0) {
                            binding.statusTime.setText("拒单时间：" + new DateTime(model.rejectTime).toString("YYYY-MM-dd HH:mm"));
                        } else {
                            binding.statusTime.setText("拒单时间：--");
                        }
                        break;
                }
            }
        }

        @Override
        public void onItemClick(PostOrderItemBinding binding, int position) {
            super.onItemClick(binding, position);
            ListMailOrdersResModel.MailOrderVo model = getItem(position);
            if (model == null)
                return;

            RouteBuilder routeBuilder = Router.build("/post/modify/PostOrderDetailActivity");
            routeBuilder.putExtra("model", model);
            routeBuilder.putExtra("position", position);
            routeBuilder.putExtra("spanner-position", binding.templateSpinner.getSelectedItemPosition());
            routeBuilder.navigate();
        }
    }.setFooterEnabled(true)// 使能加载更多
            .setEmptyView(R.layout.empty_post_order, new BindingAdapter.EmptyListener() {
                @Override
                public void onBind(ViewDataBinding binding) {
                }
            });

    /**
     * Searches by free text with a page size of 10 and the current page, but without the status
     * and time filters that loadOrders sends; pull-to-refresh and load-more call loadOrders, not
     * this method.
     */
    public void loadByQuery(String queryInfo) {
        ListMailOrdersReqModel model = new ListMailOrdersReqModel();
        model.objectsPerPage = 10;
        model.pageNumber = pageNumber;
        model.queryInfo = queryInfo;
        presenter.loadOrders(model);
    }

    /**
     * Builds the regular list request from the tab's status, the current page and the four time
     * filters, ten orders per page; the results arrive in onLoadResult.
     */
    public void loadOrders() {
        ListMailOrdersReqModel model = new ListMailOrdersReqModel();
        model.objectsPerPage = 10;
        model.pageNumber = pageNumber;
        model.mailOrderStatusCode = mailOrderStatus;
        model.mailOrderTimeBegin = mailOrderTimeBegin;
        model.mailOrderTimeEnd = mailOrderTimeEnd;
        model.printTimeBegin = printTimeBegin;
        model.printTimeEnd = printTimeEnd;
        presenter.loadOrders(model);
    }

    /**
     * Holds both event-bus subscriptions. It is created in onAttach and disposed in onDetach, and
     * it must exist before onViewCreated adds to it.
     */
    public CompositeDisposable disposables;

    /**
     * Kept separately so onDestroyView can take the placeholder subscription out of disposables
     * without ending the MailOrderHolder one.
     */
    private Disposable placeholderDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_order;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach and disposed on detach. The MailOrderHolder subscription lives for the
        // attachment; the PlaceholderHolder one is removed with the view.
        disposables = new CompositeDisposable();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mailOrderStatus = bundle.getString("status");
            bundle.getString("title");
        }
        // Each MailOrderHolder event replaces that order in this tab's list; replaceOrder searches
        // by order id when the row at the given position holds a different order.
        EventBus.getInstance().observe(MailOrderHolder.class).subscribe(new Observer<MailOrderHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(MailOrderHolder mailOrderHolder) {
                replaceOrder(mailOrderHolder.position, mailOrderHolder.mailOrder);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onPrintResult(MailOrderPrintResModel model) {
        // A missing response or order detail ends the print flow here: the loading dialog is
        // closed and nothing is sent to the printer.
        if (model == null || model.mailOrderDetail == null) {
            ToastUtil.showShort("数据出错");
            LoadingDialog.dismiss();
            return;
        }
        // 打印成功后更新剩余运单数
        if (getActivity() instanceof PostOrderActivity) {
            // Only a PostOrderActivity host is told the remaining bill-code count; other hosts
            // skip this step.
            PostOrderActivity activity = (PostOrderActivity) getActivity();
            activity.onRefreshBillCount(model.validBillCodeCount);
        }
        // 打印
        model.mailOrderDetail.printTime = DateTime.now().getMillis();
        model.mailOrderDetail.operationTime = model.mailOrderDetail.printTime;
        replaceOrder(model.position, model.mailOrderDetail);
        // 发送至 打印机
        sendPrintRequest(model.width, model.height, model.printMsg, model.mailOrderDetail);
    }

    /**
     * 处理蓝牙打印结果
     */
    @Override
    public void onBluePrintResult(ListMailOrdersResModel.MailOrderVo orderVo) {
        // Reports the printer result for this single order to the server through
        // reportPrintCallback.
        reportPrintCallback(orderVo);
    }

    @Override
    public void onRejectResult(RejectOrderResModel model) {
        // RejectOrderResModel is passed as a MailOrderVo, so the rejected order replaces its row;
        // on the unprint tab, refreshItemAt then removes the row if its status is no longer
        // unprint.
        replaceOrder(model.position, model);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter is created before the list is wired because the load-more and refresh
        // handlers below call loadOrders, which uses it.
        presenter = new MailOrderPresenter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new FadeInRightAnimator());
        // Load-more advances the page before loading, so onLoadResult sees pageNumber above 1 and
        // appends.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadOrders();
        });

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts from page 1, so onLoadResult replaces the whole list.
                pageNumber = 1;
                loadOrders();
            }
        });

        // Only the unprint tab and the all-status tab listen for PlaceholderHolder events; each
        // event starts a pull-to-refresh, which reloads from page 1.
        if (TextUtils.equals(mailOrderStatus, "unprint") || mailOrderStatus == null)
            EventBus.getInstance()
                    .observe(PlaceholderHolder.class).subscribe(new Observer<PlaceholderHolder>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored as well as added, so onDestroyView can remove just this subscription;
                    // a new one is made on the next onViewCreated.
                    placeholderDisposable = d;
                    disposables.add(d);
                }

                @Override
                public void onNext(PlaceholderHolder placeholderHolder) {
                    binding.refreshLayout.autoRefresh();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void verifyResult(boolean isSuccess) {

    }

    @Override
    public void setCouponDetail(CouponDetailResModel model) {

    }

    private void submitReject(RejectOrderReqModel model) {
        // Fetches the reject reasons for this reason type; the request model travels with them
        // into setRejectReasonList.
        presenter.loadRejectReasons(model, "MAIL_SERVICE_SITE_REJECT");
    }

    @Override
    public void setRejectReasonList(RejectOrderReqModel model, List<RejectOrderReasonResModel> list) {
        // The picked reason's code is put on the request, which already holds the order id and row
        // position, and the order is then rejected; the result comes back in onRejectResult.
        PositionChoiceDialog dialog = new PositionChoiceDialog(getActivity()).setTitleText("请选择拒单原因").setItems(list).setDismissible(false);
        dialog.setSelectionListener(position -> {
            model.rejectReason = list.get(position).code;
            presenter.rejectOrder(model);
        });
        dialog.show();
    }

    private void printOrder(int position, int templateIndex, ListMailOrdersResModel.MailOrderVo mailOrderDetail) {
        // Printer checks apply only when the host is a BasePrintActivity. Without a stored
        // Bluetooth address, the user is offered the printer settings screen and printing stops;
        // when Bluetooth is not available, printing stops without a message.
        FragmentActivity activity = getActivity();
        if (activity instanceof BasePrintActivity) {
            BasePrintActivity printActivity = (BasePrintActivity) activity;
            if (!printActivity.checkBluetoothAddress()) {
                new AlertDialog.Builder(activity)
                        .setMessage("未连接打印机，请先连接到打印机")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Router.build("/post/order/manager/PrinterManagerActivity").navigate();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return;
            }
            if (!printActivity.isBtAvailable())
                return;
        }

        // templateIndex is a position from a spinner built over OrderTemplateEnum.values(), so it
        // maps straight to a template code; onPrintResult reads the position back from the
        // response to update the row.
        MailOrderPrintReqModel printModel = new MailOrderPrintReqModel();
        printModel.templetType = OrderTemplateEnum.values()[templateIndex].code;
        printModel.position = position;
        printModel.mailOrderDetail = mailOrderDetail;
        presenter.printMailOrder(printModel);
    }

    /**
     * 该界面有修改时，替换Item，并根据打印标记发起打印
     */
    @Override
    public void onModifyComplete(ListMailOrdersResModel.MailOrderVo mailOrderDetail, int position, boolean print, int templateIndex) {
        // The row is updated first; printing follows only when print is true, the flag that
        // RequiredFeeDialog and ShippingFeeDialog pass to modifyOrder as true and false.
        replaceOrder(position, mailOrderDetail);
        if (print)
            printOrder(position, templateIndex, mailOrderDetail);
    }

    /**
     * 替换item:1) 直接调用   2）通过广播调用
     */
    public void replaceOrder(int position, ListMailOrdersResModel.MailOrderVo order) {
        // The given position is tried first; if that row holds a different order id, every row is
        // searched by mailOrderId and each match is replaced.
        ListMailOrdersResModel.MailOrderVo item = adapter.getItem(position);
        if (item != null && TextUtils.equals(item.mailOrderId, order.mailOrderId)) {
            adapter.getItems().set(position, order);
            refreshItemAt(position);
        } else {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                ListMailOrdersResModel.MailOrderVo model = adapter.getItem(i);
                if (model != null && TextUtils.equals(model.mailOrderId, order.mailOrderId)) {
                    adapter.getItems().set(i, order);
                    refreshItemAt(i);
                }
            }

        }
    }

    /**
     * 判断两个状态不同时， 不显示
     */
    public void refreshItemAt(int position) {
        // On the all-status tab, or when the order keeps the tab's status, the row is redrawn.
        // On a status tab, an order whose status changed is removed.
        if (mailOrderStatus == null || TextUtils.equals(mailOrderStatus, adapter.getItem(position).mailOrderStatusCode)) {
            // For example, on the unprint tab an order replaced with status print is removed,
            // while on the all-status tab it is only redrawn.
            adapter.notifyItemChanged(position);
        } else {
            adapter.getItems().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    /**
     * 发起打印机结果回调
     */
    private void reportPrintCallback(ListMailOrdersResModel.MailOrderVo orderVo) {
        // Sends a one-element list with the order id, bill code and operation time of the printed
        // order.
        List<PrintCallbackReqModel> callbackReqModels = new ArrayList<>();
        PrintCallbackReqModel reqModel = new PrintCallbackReqModel();
        reqModel.mailOrderId = orderVo.mailOrderId;
        reqModel.billCode = orderVo.billCode;
        reqModel.operationTime = orderVo.operationTime;
        callbackReqModels.add(reqModel);
        presenter.notifyPrintCallbacks(callbackReqModels);
    }

    @Override
    public void onPrintNotice() {
    }

    @Override
    public void onDestroyView() {
        // Removing from a CompositeDisposable also disposes the subscription, so placeholder
        // events stop reaching a destroyed view while the MailOrderHolder subscription carries on.
        if (placeholderDisposable != null) {
            disposables.remove(placeholderDisposable);
            placeholderDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends every subscription still held and releases the presenter; a new CompositeDisposable
        // is made on the next attach.
        if (disposables != null && !disposables.isDisposed())
            disposables.dispose();
        if (presenter != null)
            presenter.onDestroy();
    }

    /**
     * 回调结果显示
     * *
     */
    @Override
    public void onLoadResult(ListMailOrdersResModel model) {
        // The refresh indicator is stopped first, so it also ends when the response is null.
        binding.refreshLayout.refreshComplete();
        //空值处理
        if (model == null) {
            return;
        }

        // The flag given to the adapter is true only while records exceeds pageNumber; page 1
        // replaces the rows and later pages append them. For example, pageNumber 2 with records 5
        // appends with true, while pageNumber 3 with records 3 appends with false.
        if (model.records > pageNumber) {
            if (pageNumber == 1)
                adapter.replaceItems(true, model.rows);
            else
                adapter.addItems(true, model.rows);
        } else {
            if (pageNumber == 1)
                adapter.replaceItems(false, model.rows);
            else
                adapter.addItems(false, model.rows);
        }
    }

    @Override
    public void setTrace(PostOrderTraceResModel model) {

    }

    private void sendPrintRequest(String width, String height, String message, ListMailOrdersResModel.MailOrderVo model) {
        // The printer payload carries the width, height and message from the print response, plus
        // a map of the order that ObjectMapHelper builds with formatted times.
        presenter.printBlueWaybill(model, width, height, message, ObjectMapHelper.toMapWithFormattedTime(model));
    }

    /**
     * Stores all four time filters, then starts a pull-to-refresh, which resets to page 1 and
     * loads with them; the view must already exist because binding is used.
     */
    public void setTimeFilter(String mailOrderTimeBegin, String mailOrderTimeEnd, String printTimeBegin, String printTimeEnd) {
        this.mailOrderTimeBegin = mailOrderTimeBegin;
        this.mailOrderTimeEnd = mailOrderTimeEnd;
        this.printTimeBegin = printTimeBegin;
        this.printTimeEnd = printTimeEnd;
        binding.refreshLayout.autoRefresh();
    }
}
