/*
 * Shows the detail of one returned or missorted parcel. The "form" intent extra picks one of three
 * modes: a pending return with a print button, a return record, or a missort record. Each mode
 * inflates its own header, adds it to the expandable list and fills it from the Parcelable "data"
 * extra, using "--" for empty text and null times. The two record modes ask the presenter for
 * trace entries, which come back through setTraceInfo and become one collapsible group. Printing
 * runs in a fixed order: service and Bluetooth checks, template choice, server print request,
 * local print, then a print confirmation sent to the server.
 */
package com.ixvoro.android.nearby.ui.retreat.detail;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityRetreatDetailBinding;
import com.ixvoro.android.nearby.databinding.LayoutHeaderMissortBinding;
import com.ixvoro.android.nearby.databinding.LayoutHeaderRetreatBinding;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.response.MissortRecordResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.RetreatRecordResModel;
import com.ixvoro.android.nearby.model.response.TraceInfo;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Acts as the RetreatDetailView for its own presenter, so every network and printer result arrives
 * through the view callbacks at the end of the class; the Bluetooth and scan callbacks inherited
 * from the print base class are left empty.
 */
public class RetreatDetailActivity extends BasePrintActivity implements BaseView, RetreatDetailView {

    /**
     * Created in initPresenter and handed out by getPresenter, so the base class can reach it
     * through the Destroyable type.
     */
    private RetreatDetailPresenterImpl presenter;
    private ActivityRetreatDetailBinding binding;
    //来自哪个页面
    private String form;
    /**
     * Built on the first print click and reused after that, so its item callback keeps the record
     * that was read on that first click.
     */
    private SingleChoiceDialog choiceDialog;
    //头部视图
    private LayoutHeaderRetreatBinding headerRetreatBinding;
    /**
     * Set only when the screen comes from the missort records; the retreat header binding serves
     * the other two modes, and each binding stays null in the modes that do not use it.
     */
    private LayoutHeaderMissortBinding headerMissortBinding;
    /**
     * Label of the template picked last in the dialog; it decides the template type sent in the
     * print request.
     */
    private String selectedTemplate;
    @Override
    public int getLayoutId() {
        return R.layout.activity_retreat_detail;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        // Callers must always put a "form" extra, because a switch on a null string throws; an
        // unknown value falls back to the return-detail title, the same title the two return
        // sources get.
        String f = getIntent().getStringExtra("form");
        switch (f){
            case "WaitRetreatListActivity":
            case "RetreatRecordFragment":
                return "退件详情";
            case "MissortRecordFragment":
                return "错分详情";
        }
        return "退件详情";
    }

    @Override
    public void initPresenter() {
        presenter = new RetreatDetailPresenterImpl(this);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityRetreatDetailBinding) binding;
    }

    @Override
    public void initView() {
        // The value read here decides which header binding gets inflated, and the bind methods
        // called below write only to that binding.
        form = getIntent().getStringExtra("form");
        switch (form){
            case "WaitRetreatListActivity":
                headerRetreatBinding = LayoutHeaderRetreatBinding.inflate(LayoutInflater.from(this));
                // The status row is hidden because this mode never fills tvStatus; only the return
                // record mode does.
                headerRetreatBinding.statusLayout.setVisibility(View.GONE);
                binding.expandableListView.addHeaderView(headerRetreatBinding.getRoot());
                // An ExpandableListView shows its header views only once an adapter is set, and
                // this mode loads no trace list, so an adapter with zero groups lets the header
                // show on its own.
                binding.expandableListView.setAdapter(createEmptyAdapter());
                // Shows the bar that holds the print button; both record modes hide it.
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.textView.setOnClickListener(v -> {
                    // Both checks show their own prompt when they fail, so the click just ends
                    // here.
                    if (!checkMailOrderService()){
                        return;
                    }
                    if (!isBtAvailable()){
                        return;
                    }
                    WaitRetreatResModel resModel = getIntent().getParcelableExtra("data");
                    if (choiceDialog == null) {
                        ArrayList<String> strings = new ArrayList<>();
                        // These two labels are matched word for word in the callback below, so a
                        // change here must be made there as well.
                        strings.add("一联单（76x130）");
                        strings.add("二联单（100x180）");
                        choiceDialog = new SingleChoiceDialog(this)
                                .setItems(strings)
                                .setCallback(o ->{
                                    // The callback receives the chosen item label, which is
                                    // compared with the two strings added above.
                                    selectedTemplate = (String) o;
                                    RetreatOrMissortPrintReqModel retreatOrMissortPrintReqModel = new RetreatOrMissortPrintReqModel();
                                    retreatOrMissortPrintReqModel.recordId = resModel.id;
                                    retreatOrMissortPrintReqModel.billCode = resModel.billCode;
                                // The 76x130 label maps to APP_BACK_SINGLE and the 100x180 label
                                // to APP_BACK; the list holds only these two items, so one branch
                                // always matches.
                                if (TextUtils.equals(selectedTemplate, "一联单（76x130）")){
                                    retreatOrMissortPrintReqModel.templeType = "APP_BACK_SINGLE";
                                }else if (TextUtils.equals(selectedTemplate, "二联单（100x180）")){
                                    retreatOrMissortPrintReqModel.templeType = "APP_BACK";
                                }
                                // "back" marks the request as a return print, and the server
                                // echoes it as the type used later in the print confirmation.
                                retreatOrMissortPrintReqModel.type = "back";
                                // The loading dialog opened by requestPrint stays up until the
                                // local print in printWayBill has finished.
                                presenter.requestPrint(retreatOrMissortPrintReqModel);
                        });
                    }
                    // Keeps a second click from showing the same dialog twice.
                    if (!choiceDialog.isShowing()) {
                        choiceDialog.show();
                    }
                });
                // This mode requests no trace; only the header is filled.
                bindWaitRetreat();
                break;
            case "RetreatRecordFragment":
                headerRetreatBinding = LayoutHeaderRetreatBinding.inflate(LayoutInflater.from(this));
                headerRetreatBinding.statusLayout.setVisibility(View.VISIBLE);
                binding.expandableListView.addHeaderView(headerRetreatBinding.getRoot());
                binding.linearLayout.setVisibility(View.GONE);
                // The header is added before bindRetreatRecord runs, because the trace request
                // made there is what later sets the real adapter.
                bindRetreatRecord();
                break;
            case "MissortRecordFragment":
                headerMissortBinding = LayoutHeaderMissortBinding.inflate(LayoutInflater.from(this));
                binding.expandableListView.addHeaderView(headerMissortBinding.getRoot());
                binding.linearLayout.setVisibility(View.GONE);
                // Same order as the return record mode: the header goes in first, then binding
                // starts the missort trace request.
                bindMissortRecord();
        }
    }

    /**
     * Builds a single group under the logistics-detail label, with every trace entry as a child of
     * that group. A null list becomes an empty one so the group still appears. Example: three
     * entries give one group with three child rows.
     */
    private void initTraceList(List<TraceInfo> traceInfoList) {
        if (traceInfoList == null) {
            traceInfoList = new ArrayList<>();
        }
        List<String> parents = new ArrayList<>();
        parents.add("物流详情");
        List<List<TraceInfo>> childrens = new ArrayList<>();
        childrens.add(traceInfoList);
        // An effectively final copy is needed because the click lambda below reads the list.
        final List<TraceInfo> finalTraceInfoList = traceInfoList;
        RetreatDetailAdapter detailAdapter;
        detailAdapter = new RetreatDetailAdapter(parents, childrens);
        binding.expandableListView.setAdapter(detailAdapter);
        // With no entries the click shows a toast and returns true, which consumes it, so the
        // group never expands. Otherwise the arrow is flipped, and returning false lets the list
        // expand or collapse the group.
        binding.expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (finalTraceInfoList.size() == 0) {
                ToastUtil.showShort("暂无物流信息");
                return true;
            }
            // The expanded state is read before the list toggles it. A group that is expanded, and
            // so about to collapse, gets its arrow unselected; a collapsed one gets it selected.
            ImageView imageArrow = (ImageView) detailAdapter.getGroupView(groupPosition, parent.isGroupExpanded(groupPosition), v, parent).findViewById(R.id.image_arrow);
            if (parent.isGroupExpanded(groupPosition)) {
                imageArrow.setSelected(false);
            } else {
                imageArrow.setSelected(true);
            }
            return false;
        });
    }

    /**
     * Returns true only when the site's mail order type is LING or SP and that service is enabled.
     * If LING or SP is disabled, the dialog offers a route to the service settings page. For any
     * other type, null included, it offers the post-type selection page. In these cases false is
     * returned at once, without waiting for the dialog.
     */
    private boolean checkMailOrderService() {
        if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "LING")) {
            if (!SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                new AlertDialog.Builder(this)
                        .setMessage("已关停星火寄件服务,是否去开启寄件服务？")
                        .setPositiveButton("去开启", (dialog, which) -> Router.build("/post/service/PostServiceActivity").navigate())
                        .setNegativeButton("取消", null)
                        .show();
                return false;
            } else {
                return true;
            }
        } else if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "SP")) {
            if (!SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                new AlertDialog.Builder(this)
                        .setMessage("已关停SP寄件服务,是否去开启寄件服务？")
                        .setPositiveButton("去开启", (dialog, which) -> Router.build("/post/service/PostServiceActivity").navigate())
                        .setNegativeButton("取消", null)
                        .show();
                return false;
            } else {
                return true;
            }
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("未开通寄件服务,是否去开通寄件服务？")
                    .setPositiveButton("去开通", (dialog, which) -> Router.build("/post/SelectPostTypeActivity").navigate())
                    .setNegativeButton("取消", null)
                    .show();
            return false;
        }
    }

    /**
     * Has zero groups and zero children, so the list never calls getGroupView or getChildView,
     * which return null here.
     */
    private ExpandableListAdapter createEmptyAdapter() {
        return new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return 0;
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                return 0;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return null;
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return null;
            }

            @Override
            public long getGroupId(int groupPosition) {
                return 0;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return 0;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                return null;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                return null;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return false;
            }
        };
    }

    //============================错分记录详情
    private void bindMissortRecord() {
        // With no extra, the header keeps its layout defaults and no trace is requested.
        MissortRecordResModel missortRecordResModel = getIntent().getParcelableExtra("data");
        if (missortRecordResModel == null) {
            return;
        }
        // The missort trace is requested before the header is filled; its list arrives through
        // setTraceInfo.
        presenter.loadTraceInfo(new WaitRetreatSingleReqModel(missortRecordResModel.billCode));
        headerMissortBinding.tvExpressCompany.setText(TextUtils.isEmpty(missortRecordResModel.expressCompanyName) ? "--" : missortRecordResModel.expressCompanyName);
        headerMissortBinding.tvBillCode.setText(TextUtils.isEmpty(missortRecordResModel.billCode) ? "--" : missortRecordResModel.billCode);
        headerMissortBinding.tvStatus.setText(TextUtils.isEmpty(missortRecordResModel.statusName) ? "--" : missortRecordResModel.statusName);
        headerMissortBinding.tvAcceptMan.setText(TextUtils.isEmpty(missortRecordResModel.acceptMan) ? "--" : missortRecordResModel.acceptMan);
        headerMissortBinding.tvAcceptManMobile.setText(TextUtils.isEmpty(missortRecordResModel.acceptManMobile) ? "--" : missortRecordResModel.acceptManMobile);
        // The address comes from the model's getAddress and gets no "--" fallback here.
        headerMissortBinding.tvAddress.setText(missortRecordResModel.getAddress());
        // A null time shows "--"; any other value is wrapped in a Joda DateTime and formatted with
        // this year-to-second pattern.
        headerMissortBinding.tvPrintTime.setText(missortRecordResModel.printTime == null ? "--" : new DateTime(missortRecordResModel.printTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerMissortBinding.tvCourierName.setText(TextUtils.isEmpty(missortRecordResModel.courierName) ? "--" : missortRecordResModel.courierName);
        headerMissortBinding.tvCourierMobile.setText(TextUtils.isEmpty(missortRecordResModel.courierMobile) ? "--" : missortRecordResModel.courierMobile);
        headerMissortBinding.tvInstorageTime.setText(missortRecordResModel.instorageTime == null ? "--" : new DateTime(missortRecordResModel.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
    }

    private void bindWaitRetreat() {
        // Fills the pending-return header only and requests no trace.
        WaitRetreatResModel waitRetrearResModel = getIntent().getParcelableExtra("data");
        if (waitRetrearResModel == null) {
            return;
        }

        headerRetreatBinding.tvExpressCompany.setText(TextUtils.isEmpty(waitRetrearResModel.expressCompanyName) ? "--" : waitRetrearResModel.expressCompanyName);
        headerRetreatBinding.tvBillCode.setText(TextUtils.isEmpty(waitRetrearResModel.billCode) ? "--" : waitRetrearResModel.billCode);
        String backStatus = "--";
        // Codes 0 to 4 map to the five status labels, for example 2 shows the printed label; any
        // other code leaves "--".
        switch (waitRetrearResModel.backStatus) {
            case 0:
                backStatus = "未发起退回";
                break;
            case 1:
                backStatus = "可退回";
                break;
            case 2:
                backStatus = "已打印";
                break;
            case 3:
                backStatus = "进行中";
                break;
            case 4:
                backStatus = "已签收";
                break;
        }
        headerRetreatBinding.tvBackStatus.setText(backStatus);
        headerRetreatBinding.tvBackReason.setText(TextUtils.isEmpty(waitRetrearResModel.backReason) ? "--" : waitRetrearResModel.backReason);
        headerRetreatBinding.tvSendMan.setText(TextUtils.isEmpty(waitRetrearResModel.sendMan) ? "--" : waitRetrearResModel.sendMan);
        headerRetreatBinding.tvSendManMobile.setText(TextUtils.isEmpty(waitRetrearResModel.sendManMobile) ? "--" : waitRetrearResModel.sendManMobile);
        headerRetreatBinding.tvAddress.setText(waitRetrearResModel.getAddress());
        headerRetreatBinding.tvCourierName.setText(TextUtils.isEmpty(waitRetrearResModel.courierName) ? "--" : waitRetrearResModel.courierName);
        headerRetreatBinding.tvCourierMobile.setText(TextUtils.isEmpty(waitRetrearResModel.courierMobile) ? "--" : waitRetrearResModel.courierMobile);
        headerRetreatBinding.tvInstorageTime.setText(waitRetrearResModel.instorageTime == null ? "--" : new DateTime(waitRetrearResModel.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerRetreatBinding.tvProblemType.setText(TextUtils.isEmpty(waitRetrearResModel.problemTypeName) ? "--" : waitRetrearResModel.problemTypeName);
        headerRetreatBinding.tvRegisterTime.setText(waitRetrearResModel.registerTime == null ? "--" : new DateTime(waitRetrearResModel.registerTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerRetreatBinding.tvReplyDetail.setText(TextUtils.isEmpty(waitRetrearResModel.replyDetail) ? "--" : waitRetrearResModel.replyDetail);
        headerRetreatBinding.tvRejectTime.setText(waitRetrearResModel.rejectTime == null ? "--" : new DateTime(waitRetrearResModel.rejectTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerRetreatBinding.tvRejectReason.setText(TextUtils.isEmpty(waitRetrearResModel.rejectReason) ? "--" : waitRetrearResModel.rejectReason);
    }

    private void bindRetreatRecord() {
        RetreatRecordResModel retreatRecordResModel = getIntent().getParcelableExtra("data");
        if (retreatRecordResModel == null) {
            return;
        }
        // The return record trace uses the back-trace request, while missort records use the
        // wrong-trace one.
        presenter.loadRetreatTraceInfo(new WaitRetreatSingleReqModel(retreatRecordResModel.billCode));
        headerRetreatBinding.tvExpressCompany.setText(TextUtils.isEmpty(retreatRecordResModel.expressCompanyName) ? "--" : retreatRecordResModel.expressCompanyName);
        headerRetreatBinding.tvBillCode.setText(TextUtils.isEmpty(retreatRecordResModel.billCode) ? "--" : retreatRecordResModel.billCode);
        headerRetreatBinding.tvBackReason.setText(TextUtils.isEmpty(retreatRecordResModel.backReason) ? "--" : retreatRecordResModel.backReason);
        headerRetreatBinding.tvSendMan.setText(TextUtils.isEmpty(retreatRecordResModel.sendMan) ? "--" : retreatRecordResModel.sendMan);
        headerRetreatBinding.tvSendManMobile.setText(TextUtils.isEmpty(retreatRecordResModel.sendManMobile) ? "--" : retreatRecordResModel.sendManMobile);
        headerRetreatBinding.tvAddress.setText(retreatRecordResModel.getAddress());
        headerRetreatBinding.tvCourierName.setText(TextUtils.isEmpty(retreatRecordResModel.courierName) ? "--" : retreatRecordResModel.courierName);
        headerRetreatBinding.tvCourierMobile.setText(TextUtils.isEmpty(retreatRecordResModel.courierMobile) ? "--" : retreatRecordResModel.courierMobile);
        headerRetreatBinding.tvInstorageTime.setText(retreatRecordResModel.instorageTime == null ? "--" : new DateTime(retreatRecordResModel.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerRetreatBinding.tvProblemType.setText(TextUtils.isEmpty(retreatRecordResModel.problemTypeName) ? "--" : retreatRecordResModel.problemTypeName);
        headerRetreatBinding.tvRegisterTime.setText(retreatRecordResModel.registerTime == null ? "--" : new DateTime(retreatRecordResModel.registerTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerRetreatBinding.tvReplyDetail.setText(TextUtils.isEmpty(retreatRecordResModel.replyDetail) ? "--" : retreatRecordResModel.replyDetail);
        headerRetreatBinding.tvRejectTime.setText(retreatRecordResModel.rejectTime == null ? "--" : new DateTime(retreatRecordResModel.rejectTime).toString("YYYY-MM-dd HH:mm:ss"));
        headerRetreatBinding.tvRejectReason.setText(TextUtils.isEmpty(retreatRecordResModel.rejectReason) ? "--" : retreatRecordResModel.rejectReason);
        String backStatus = "--";
        // Same mapping as in bindWaitRetreat: codes 0 to 4 get a label, and any other code leaves
        // "--".
        switch (retreatRecordResModel.backStatus) {
            case 0:
                backStatus = "未发起退回";
                break;
            case 1:
                backStatus = "可退回";
                break;
            case 2:
                backStatus = "已打印";
                break;
            case 3:
                backStatus = "进行中";
                break;
            case 4:
                backStatus = "已签收";
                break;
        }
        headerRetreatBinding.tvBackStatus.setText(backStatus);
        // Set visible again even though initView has already done so for this mode.
        headerRetreatBinding.statusLayout.setVisibility(View.VISIBLE);
        // statusName is shown only in this mode, which is why the other retreat mode hides the
        // row.
        headerRetreatBinding.tvStatus.setText(TextUtils.isEmpty(retreatRecordResModel.statusName) ? "--" : retreatRecordResModel.statusName);
    }

    @Override
    public void setTraceInfo(List<TraceInfo> traceInfoList) {
        initTraceList(traceInfoList);
    }

    /**
     * Bluetooth and scan events from the base class need no handling on this screen.
     */
    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {

    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {
    }

    @Override
    public void onScanSuccess(String message) {

    }

    @Override
    public void onScanSuccess(String[] infoArray) {

    }

    @Override
    public void onError(String errorMessage) {
    }

    @Override
    public void printCallback(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.showShort("打印成功");
        }
    }

    @Override
    public void printResult(RetreatOrMissortPrintResModel retreatOrMissortPrintResModel) {
        RetreatOrMissortPrintCallbackReqModel callbackReqModel = new RetreatOrMissortPrintCallbackReqModel();
        callbackReqModel.recordId = retreatOrMissortPrintResModel.recordId;
        callbackReqModel.billCode = retreatOrMissortPrintResModel.billCode;
        callbackReqModel.type = retreatOrMissortPrintResModel.type;
        presenter.submitPrintCallback(callbackReqModel);
    }

    @Override
    public void requestPrintSuccess(RetreatOrMissortPrintResModel retreatOrMissortPrintResModel) {
        // Passes printMsg as the printed code, together with a map of the response's fields with
        // times formatted, built by ObjectMapHelper, to the presenter's print call.
        presenter.printWayBill(retreatOrMissortPrintResModel, retreatOrMissortPrintResModel.printMsg, ObjectMapHelper.toMapWithFormattedTime(retreatOrMissortPrintResModel));
    }
}
