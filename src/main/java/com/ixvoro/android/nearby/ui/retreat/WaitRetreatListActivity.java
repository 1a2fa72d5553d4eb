/*
 * Shows the parcels waiting to be returned and prints a return waybill for a chosen one. On start,
 * refresh and load-more it asks the presenter for either a page of records or only the record
 * whose bill code came in the intent; the presenter answers through getListSuccess or
 * getSingleSuccess, which fill the adapter. Printing runs as a chain of callbacks: a print tap
 * passes service, printer and bluetooth checks and a template choice, then calls requestPrint,
 * then requestPrintSuccess, printWayBill, printResult, submitPrintCallback and finally
 * printCallback. The load handlers and getListSuccess share pageIndex, so a page number set before
 * a request is read back when its answer arrives.
 */
package com.ixvoro.android.nearby.ui.retreat;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityWaitRetreatListBinding;
import com.ixvoro.android.nearby.databinding.LayoutWaitRetreatItemBinding;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.List;

public class WaitRetreatListActivity extends BasePrintActivity implements WaitRetreatView {

    private ActivityWaitRetreatListBinding binding;
    private WaitRetreatPresenterImpl presenter;
    /**
     * When non-empty, the screen works in single mode: every load, refresh or load-more asks for
     * this one bill instead of a page.
     */
    private String billCode;
    /**
     * Page of the latest list request, starting at 1; getListSuccess reads it to choose between
     * replacing and appending, and lowers it again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Null until the options menu is inflated, which is why updateBluetoothState checks it before
     * changing the icon.
     */
    private MenuItem printMenuItem;
    /**
     * Created on the first print tap and then reused for every row; its callback is set again on
     * each opening so that it prints the row last tapped.
     */
    private SingleChoiceDialog choiceDialog;
    private String selectedTemplate;

    /**
     * The print button handler is added in this subclass because it needs the activity's checks
     * and presenter; the base class fills in the text fields.
     */
    private WaitRetreatListAdapter adapter = new WaitRetreatListAdapter(R.layout.layout_wait_retreat_item) {
        @SuppressLint("CheckResult")
        @Override
        public void bindItem(LayoutWaitRetreatItemBinding binding, int position) {
            super.bindItem(binding, position);
            final WaitRetreatResModel item = getItem(position);
            if (item == null) {
                return;
            }
            // The checks run in order (mail service, printer address, bluetooth), and the first
            // one that fails ends the tap.
            binding.tvPrint.setOnClickListener(v -> {
                                if (!checkMailOrderService()) {
                                    return;
                                }
                                // Inside this lambda, this is the anonymous adapter, which the two
                                // listener constructors take.
                                if (!checkBluetoothAddress()) {
                                    new AlertDialog.Builder(WaitRetreatListActivity.this)
                                            .setMessage("未连接打印机，请先连接到打印机")
                                            .setPositiveButton("去设置", new GoPrinterSettingsListener(this))
                                            .setNegativeButton("取消", new CancelPrintDialogListener(this))
                                            .show();
                                    return;
                                }
                                // Fails without a dialog of its own; the banner from
                                // updateBluetoothState already shows the bluetooth state.
                                if (!isBtAvailable()) {
                                    return;
                                }
                                if (choiceDialog == null) {
                                    List<String> list = new ArrayList<>();
                                    list.add("一联单（76x130）");
                                    list.add("二联单（100x180）");
                                    choiceDialog = new SingleChoiceDialog(WaitRetreatListActivity.this)
                                            .setItems(list);
                                }
                                // While the dialog is open, a second tap does nothing, so the
                                // callback set for the first row cannot be swapped mid-choice.
                                if (!choiceDialog.isShowing()) {
                                    choiceDialog.setCallback((value) -> {
                                                selectedTemplate = (String) value;
                                                RetreatOrMissortPrintReqModel requestModel = new RetreatOrMissortPrintReqModel();
                                                requestModel.recordId = item.id;
                                                // type "back" matches the name of
                                                // ScanOrderTempleEnum.back, the template used for
                                                // the two-part form.
                                                requestModel.type = "back";
                                                // The single-part label maps to its own code and the
                                                // two-part label maps to the enum's back code; any
                                                // other value leaves templeType unset.
                                                if (TextUtils.equals(selectedTemplate, "一联单（76x130）")) {
                                                    requestModel.templeType = "APP_BACK_SINGLE";
                                                } else if (TextUtils.equals(selectedTemplate, "二联单（100x180）")) {
                                                    requestModel.templeType = ScanOrderTempleEnum.back.code;
                                                }
                                                presenter.requestPrint(requestModel);
                                            }
                                    );
                                    choiceDialog.show();
                                }
                            }
            );
        }
    };

    /**
     * Returns true only when the site's mail order type is LING or SP and that service is enabled.
     * A known type that is turned off gets a dialog offering to enable it. Any other type gets a
     * dialog leading to the service sign-up screen. Every false result has already shown its
     * dialog.
     */
    private boolean checkMailOrderService() {
        if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "LING")) {
            if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                return true;
            }
            new AlertDialog.Builder(this)
                    .setMessage("已关停星火寄件服务,是否去开启寄件服务？")
                    .setPositiveButton("去开启", (dialog, which) -> Router.build("/post/service/PostServiceActivity").navigation())
                    .setNegativeButton("取消", null)
                    .show();
            return false;
        } else {
            if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "SP")) {
                if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                    return true;
                }
                new AlertDialog.Builder(this)
                        .setMessage("已关停SP寄件服务,是否去开启寄件服务？")
                        .setPositiveButton("去开启", (dialog, which) -> Router.build("/post/service/PostServiceActivity").navigation())
                        .setNegativeButton("取消", null)
                        .show();
                return false;
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("未开通寄件服务,是否去开通寄件服务？")
                        .setPositiveButton("去开通", (dialog, which) -> Router.build("/post/SelectPostTypeActivity").navigation())
                        .setNegativeButton("取消", null)
                        .show();
                return false;
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return "待退件";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_retreat_list;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        // The cast ties this screen to the binding generated for activity_wait_retreat_list.
        this.binding = (ActivityWaitRetreatListBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new WaitRetreatPresenterImpl(this);
    }

    @Override
    public void initView() {
        billCode = getIntent().getStringExtra("bill_code");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The footer row is enabled here, before the adapter is attached.
        adapter.setFooterEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Posted so the spinner is started once the layout is attached, and then the first load
        // starts.
        binding.refreshLayout.post(() -> {
            binding.refreshLayout.setRefreshing(true);
            if (TextUtils.isEmpty(billCode)) {
                // Every fresh list load resets to the first page, so getListSuccess replaces the
                // rows instead of appending.
                pageIndex = 1;
                presenter.loadWaitRetreatList(new WaitRetreatReqModel(pageIndex));
            } else {
                presenter.loadWaitRetreatSingle(new WaitRetreatSingleReqModel(billCode));
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (TextUtils.isEmpty(billCode)) {
                pageIndex = 1;
                presenter.loadWaitRetreatList(new WaitRetreatReqModel(pageIndex));
            } else {
                presenter.loadWaitRetreatSingle(new WaitRetreatSingleReqModel(billCode));
            }
        });
        // In single mode, load-more asks for the same bill again, which replaces the single row.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            if (TextUtils.isEmpty(billCode)) {
                // Incremented before the request; getListSuccess undoes it if the request fails.
                pageIndex++;
                presenter.loadWaitRetreatList(new WaitRetreatReqModel(pageIndex));
            } else {
                presenter.loadWaitRetreatSingle(new WaitRetreatSingleReqModel(billCode));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.retreat_list_menu, menu);
        printMenuItem = menu.findItem(R.id.item_print);
        // The icon must be set here as well, because updateBluetoothState skips the icon while
        // printMenuItem is null.
        updateBluetoothState();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * When bluetooth is unavailable the banner in containerLayout is shown and the unavailable
     * icon is used; otherwise both are reversed.
     */
    private void updateBluetoothState() {
        if (isBtAvailable()) {
            binding.containerLayout.setVisibility(View.GONE);
            if (printMenuItem != null) {
                printMenuItem.setIcon(R.drawable.bluetooth_available);
            }
        } else {
            binding.containerLayout.setVisibility(View.VISIBLE);
            if (printMenuItem != null) {
                printMenuItem.setIcon(R.drawable.bluetooth_unavailable);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_retreat_record:
                Router.build("/retreat/RetreatRecordActivity").navigation();
                return true;
            // The printer icon in the menu opens the same printer manager screen as the dialog
            // listener.
            case R.id.item_print:
                Router.build("/post/order/manager/PrinterManagerActivity").navigation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the banner and icon reflect a printer connected
        // from the settings screen.
        updateBluetoothState();
    }

    @Override
    public void getListSuccess(PageListResModel<WaitRetreatResModel> listResModel) {
        // Failed loads pass null here, so a failure stops the spinner and steps a load-more back
        // to the previous page so that the failed page is requested again.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
        // Page 1 replaces the rows and later pages append them. The flag is false once pageIndex
        // reaches records, otherwise true. With records 3: page 1 calls replaceItems(true, rows),
        // page 2 calls addItems(true, rows), and page 3 calls addItems(false, rows).
        if (listResModel != null && listResModel.rows != null) {
            if (pageIndex >= listResModel.records) {
                if (pageIndex == 1) {
                    adapter.replaceItems(false, listResModel.rows);
                } else {
                    adapter.addItems(false, listResModel.rows);
                }
            } else {
                if (pageIndex == 1) {
                    adapter.replaceItems(true, listResModel.rows);
                } else {
                    adapter.addItems(true, listResModel.rows);
                }
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void requestPrintSuccess(RetreatOrMissortPrintResModel responseBody) {
        // The loading dialog opened by requestPrint stays up through this local print step; the
        // server's printMsg is the template, filled from the response's fields with times
        // formatted.
        presenter.printWayBill(responseBody, responseBody.printMsg, ObjectMapHelper.toMapWithFormattedTime(responseBody));
    }

    @Override
    public void printResult(RetreatOrMissortPrintResModel responseBody) {
        // Reports the finished print to the server using the record id, bill code and type
        // returned by the print request.
        RetreatOrMissortPrintCallbackReqModel printCallbackReqModel = new RetreatOrMissortPrintCallbackReqModel();
        printCallbackReqModel.recordId = responseBody.recordId;
        printCallbackReqModel.billCode = responseBody.billCode;
        printCallbackReqModel.type = responseBody.type;
        presenter.submitPrintCallback(printCallbackReqModel);
    }

    @Override
    public void printCallback(boolean isSuccess) {
        // A failure shows no toast here; the presenter has already shown the server's message when
        // the request itself failed.
        if (isSuccess) {
            ToastUtil.showShort("打印成功");
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void getSingleSuccess(WaitRetreatResModel responseBody) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
        // A null response still makes one row, which bindItem leaves unfilled; false is passed
        // because a single record has nothing more to load.
        ArrayList<WaitRetreatResModel> list = new ArrayList<>();
        list.add(responseBody);
        adapter.clear();
        adapter.replaceItems(false, list);
    }

    /**
     * This screen takes no action on scans, errors or bluetooth events it receives from
     * BasePrintActivity.
     */
    @Override
    public void onScanSuccess(String code) {

    }

    @Override
    public void onScanSuccess(String[] codes) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {

    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> historicalDeviceList) {

    }
}
