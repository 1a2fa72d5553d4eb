/*
 * Shows a paged list of stored parcels, split into five status tabs and narrowed by a drop-down
 * filter, and runs single-row and batch actions on them. Tab changes, pull-to-refresh, load-more
 * and the filter all lead to loadData, which builds a request for the presenter. The presenter
 * answers through the GoodsManageView callbacks such as setGoodsList, setPickUpResult and the
 * batch results. Row taps record clickedPosition before they open another screen or call the
 * presenter, and onActivityResult and the result callbacks use that position to patch or drop the
 * row in place. Edit mode is entered from the menu and left through tvCancelEdit; it swaps row
 * actions for check boxes and shows the batch problem, expedite, move and outbound buttons.
 */
package com.ixvoro.android.nearby.ui.manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.bean.MarkerEventK;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.GoodsListItemBinding;
import com.ixvoro.android.nearby.databinding.GoodsManageBinding;
import com.ixvoro.android.nearby.databinding.PopupManageFilterBinding;
import com.ixvoro.android.nearby.databinding.ShiftDialogBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.SnackbarHelper;
import com.ixvoro.android.nearby.helper.TabLayoutUtils;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.BatchExpediteReqModel;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.BatchMoveBoundReqModel;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.GoodsListReqModel;
import com.ixvoro.android.nearby.model.request.MsgTemplateReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.request.SendSmsReqModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailEditResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.model.response.GoodsListResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.BatchExpediteDialog;
import com.ixvoro.android.nearby.widget.DropDownFilterManageView;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.nearby.widget.ShiftDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.RouteUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.tabs.TabLayout;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import org.joda.time.DateTime;

public class GoodsManageActivity extends AppCompatActivity implements BaseView<GoodsManageBinding>, GoodsManageView {
    /**
     * Set by initBinding. Every init method reads it, so initBinding has to run before initView.
     */
    private GoodsManageBinding binding;
    // 当前页码
    private int currentPage = 1;

    /**
     * Filter bounds in epoch milliseconds. setFilterValues zeroes and refills all four before
     * every load. loadData sends the pickup range only when both pickup bounds are non-zero, and
     * sends the in-storage range otherwise.
     */
    private long instorageTimeStart;
    private long instorageTimeEnd;
    private long pickupTimeStart;
    private long pickupTimeEnd;
    /**
     * Status code of the selected tab, as set in onTabSelected: "00" for the first tab, which
     * loadData sends as no status, then "10", "30", "40" and "20" for tabs 1 to 4. setGoodsList
     * drops any response whose type does not match it.
     */
    private String goodsStatus;
    private String expressCompanyCode;
    /**
     * Copied from the filter on each load. An entry of -1 makes loadData also set containOwn on
     * the request.
     */
    private List<Long> delegationIds;
    private SingleChoiceDialogEx<NoticeWayEnum> noticeWayDialog;
    private BatchExpediteDialog noticeDialog;
    /**
     * Template id sent with a batch reminder. It is set either by the presenter's template answer
     * in getMsgTemplate or by the template picked on the selection screen (request 231).
     */
    private Long smsTemplateId;

    /**
     * Both stay null until onCreateOptionsMenu runs, which is why most uses check for null first.
     */
    private MenuItem editMenuItem;
    private MenuItem mergeMenuItem;

    /**
     * Built once in initDialogs. Its confirm button sends a batch move for the rows checked at
     * that moment.
     */
    private ShiftDialog shiftDialog;
    private ShiftDialogBinding shiftBinding;
    /**
     * Its items come from two places: String events on the EventBus and setShelfInfo.
     */
    private SingleChoiceDialog shelfDialog;

    //记录当前item位置,从运单详情和取件页面返回后要根据这个变量刷新UI
    private int clickedPosition = -1;
    /**
     * Holds the EventBus subscriptions made in initView. onDestroy clears it so those observers
     * stop touching views after the screen is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Source of the date range, company code and delegation ids that setFilterValues reads before
     * each load.
     */
    private DropDownFilterManageView filterView;
    // 管理模式标记
    private boolean editMode = false;
    /**
     * Channel code put into batch reminders. The notice-way dialog callback replaces it with the
     * code of the chosen item.
     */
    private String sendWay = "wxOrSms";
    /**
     * Mirrors the shift dialog's check box. The batch move button resets it to false each time it
     * opens the dialog.
     */
    private boolean sendMessage = false;


    /**
     * The two EventBus subscriptions come first, then dialogs, filter, tabs and list.
     * initRecyclerView ends by calling handleIntent, which needs filterView and the tabs to exist
     * already, so this order has to be kept.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // A MarkerEventK moves the screen to the first tab and reloads it. updateGoodsItem posts
        // one when it cannot patch the clicked row.
        EventBus.getInstance().observe(MarkerEventK.class).subscribe(new Observer<MarkerEventK>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Collected so that onDestroy can drop the subscription.
                disposables.add(d);
            }

            @Override
            public void onNext(MarkerEventK markerEvent) {
                selectTab(0);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // String events carry a JSON array of shelf names. The parsed list gets "无" (none)
        // inserted at index 0, so the shelf dialog always offers an empty shelf as its first
        // choice.
        EventBus.getInstance().observe(String.class).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String s) {
                List<String> shelfs = JsonUtil.fromJson(s, new TypeReference<List<String>>() {
                });
                // If parsing gives null, the dialog keeps its current items.
                if (shelfs == null) return;
                shelfs.add(0, "无");
                // 更新货架列表
                shelfDialog.setItems(shelfs);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });


        // initDialogs calls presenter.getNoticeWays, so initPresenter must already have run when
        // initView is called.
        initDialogs();
        initFilterView();
        initTabs();
        initRecyclerView();
        initButtonListeners();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_manage;
    }

    @Override
    public void initBinding(GoodsManageBinding binding) {
        this.binding = binding;
    }

    @Override
    public String getActivityTitle() {
        return "快递管理";
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public void openPage(Activity startedFrom, String key) {
        ActivityHelper.openPage(this, startedFrom, key);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //快件详情的返回
        if (requestCode == 4001 && resultCode == RESULT_OK) {
            // Request 4001 comes back from the detail page opened by onItemClick. updateGoodsItem
            // decides whether the row is patched, removed, or the list is reloaded.
            String goodsType = data.getStringExtra("goodsType");
            GoodsDetailEditResModel model = data.getParcelableExtra("request");
            updateGoodsItem(goodsType, model);
        }
        //设置收件人标签返回
        if (requestCode == 4002 && resultCode == 16) {
            // Request 4002 is set by setTag, and only result code 16 is handled. The returned
            // label is added to the remembered row, and only that row is redrawn.
            String label = data.getStringExtra("label");
            GoodsListItemResModel item = adapter.getItem(clickedPosition);
            if (null != item) {
                item.addLabel(label);
                adapter.notifyItemChanged(clickedPosition);
            }
        }
        //快递取件返回
        if (requestCode == 4003 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Request 4003 comes back from the scan page opened by startPickup's negative button.
            // A missing extra gives a pickup time of 0. updateGoodsItem("20") then moves the row
            // to code "20", which removes it unless the first tab is showing.
            long pickUpTime = data.getLongExtra("pick_up_time", 0);
            String billCode = data.getStringExtra("bill_code");
            ToastUtil.showShort("单号【" + billCode + "】取件成功");
            GoodsListItemResModel item = adapter.getItem(clickedPosition);
            if (null != item) {
                item.pickupTime = (pickUpTime);
            }
            updateGoodsItem("20", null);
        }
        //信息模版返回
        if (requestCode == 231 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // Request 231 comes back from the template picker. The preview is rebuilt from the
            // chosen template before its id is stored for the reminder request.
            MessageTemplateResModel model = (MessageTemplateResModel) data.getSerializableExtra("data");
            if (model != null) {
                processNoticeTxt(model);
                smsTemplateId = model.id;
            }
        }
        //批量操作返回
        if (requestCode == 229 && resultCode == RESULT_OK) {
            //退出编辑模式
            if (editMode) {
                // performClick runs the cancel-edit listener, so check marks, the batch bar and
                // the menu are reset exactly as on a manual exit. The list is then reloaded from
                // page 1.
                binding.tvCancelEdit.performClick();
            }
            currentPage = 1;
            loadData();
        }
        if (requestCode == 228 && resultCode == RESULT_OK && data != null) {
            // Request 228 comes back from the problem page opened from a row. The problem flag and
            // count are copied onto the remembered row.
            GoodsListItemResModel model = (GoodsListItemResModel) data.getSerializableExtra("data");
            GoodsListItemResModel item = adapter.getItem(clickedPosition);
            if (null != item && null != model) {
                item.problem = model.problem;
                item.submitProblemCount = model.submitProblemCount;
            }
            adapter.notifyItemChanged(clickedPosition);
        }
        if (requestCode == 2182 && resultCode == RESULT_OK && data != null) {
            //关闭货架选择弹窗
            if (shelfDialog != null && shelfDialog.isShowing()) {
                // Request 2182 comes back from the shelf scan screen opened from the shelf dialog.
                // That flow starts inside the shift dialog, so shiftBinding is already set here,
                // and the scanned name replaces the shift dialog's shelf text.
                shelfDialog.dismiss();
            }
            shiftBinding.tvShelf.setText(data.getStringExtra("shelf_name"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter popup first, then the notice dialog, and leaves the screen only
        // when neither is showing.
        if (filterView != null && filterView.isShowing()) {
            filterView.dismiss();
            binding.tvFilter.setSelected(false);
        } else if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_goods, menu);
        // These references are kept for refreshToolbarAndButtons and the cancel-edit listener,
        // which show or hide the two items.
        editMenuItem = menu.findItem(R.id.action_batch_edit);
        mergeMenuItem = menu.findItem(R.id.action_batch_merge);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the current subscriptions and leaves the container usable, unlike
        // dispose.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_batch_merge:
                RouteUtil.build("/manage/MergeListActivity").start();
                return true;
            case R.id.action_batch_edit:
                // This is the only place editMode becomes true. Because the tap came from the
                // menu, both menu items exist at this point, which the edit branch of
                // refreshToolbarAndButtons relies on. Redrawing every row brings up the check
                // boxes.
                editMode = true;
                refreshToolbarAndButtons(binding.tabLayout.getSelectedTabPosition());
                binding.tvCancelEdit.setVisibility(View.VISIBLE);
                binding.llBatchOperation.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void initPresenter() {
        // Must run before initView, because initDialogs reads notice ways from the presenter.
        presenter = new GoodsListPresenter(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void getMsgTemplate(MessageTemplateResModel model) {
        smsTemplateId = model.id;
        processNoticeTxt(model);
        if (noticeDialog != null && !noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    /**
     * Requires at least one checked row, because the placeholder is filled from the first checked
     * item. The sign and the template text together make the preview, and their length is shown
     * against a limit of 70.
     */
    public void processNoticeTxt(MessageTemplateResModel model) {
        if (model == null) return;
        noticeDialog.setSecondaryText(TextUtils.isEmpty(model.title) ? "滞留模版" : model.title);
        GoodsListItemResModel itemResModel = adapter.getCheckedItems().get(0);
        String viewContent = model.viewContent;
        //用货架名和货架号替换模板中的货号
        if (!TextUtils.isEmpty(viewContent) && viewContent.contains("[货号]")) {
            String shelfName = itemResModel.shelfName;
            String shelfNum = itemResModel.shelfNum;
            // The placeholder is replaced only when the item has a shelf name or number. Shelf
            // name "A" and number "12" give "A-12". A name only gives "A". A number only gives
            // "12".
            if (!TextUtils.isEmpty(shelfName) || !TextUtils.isEmpty(shelfNum)) {
                if (TextUtils.isEmpty(shelfName)) {
                    shelfName = shelfNum;
                } else if (!TextUtils.isEmpty(shelfNum)) {
                    shelfName = shelfName + "-" + shelfNum;
                }
                viewContent = viewContent.replace("[货号]", shelfName);
            }
        }

        // Signature from the site configs, with a built-in fallback when it is empty.
        String smsSign = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");

        StringBuilder sb = new StringBuilder();
        sb.append(TextUtils.isEmpty(smsSign) ? "【星辰驿站】" : smsSign);
        sb.append(viewContent);
        noticeDialog.setPrimaryText(sb.toString());
        // The count includes the signature. A 6-character sign plus 70 characters of content gives
        // 76, shown as "内容预览 (76/70)" with 76 in red.
        int smsCount = sb.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString colorSpan = new SpannableString(String.valueOf(smsCount));
        // Counts of 70 and above are coloured red, so exactly 70 is already marked.
        if (smsCount >= 70) {
            colorSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, colorSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        noticeDialog.getBinding().tvPreviewCount.setText(spannableStringBuilder.append("内容预览 (").append(colorSpan).append("/70)"));
    }


    //初始化弹窗
    private void initDialogs() {
        //短信配置
        noticeDialog = new BatchExpediteDialog(this);

        // Confirm builds a batchReminder request from the rows checked at that moment, together
        // with the current sendWay and smsTemplateId.
        noticeDialog.setListener(new BatchExpediteDialog.BatchExpediteListener() {
            @Override
            public void onConfirm() {
                BatchHandleReqModel reqModel = new BatchHandleReqModel();
                reqModel.operationType = "batchReminder";
                reqModel.operationIds = new ArrayList<>();
                for (GoodsListItemResModel item : adapter.getCheckedItems()) {
                    reqModel.operationIds.add(item.billId);
                }
                BatchExpediteReqModel detailReqModel = new BatchExpediteReqModel();
                detailReqModel.sendWay = sendWay;
                detailReqModel.smsTemplateId = smsTemplateId;
                reqModel.reminderDetail = detailReqModel;
                presenter.batchHandle(reqModel);
                noticeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                noticeDialog.dismiss();
            }
        });
        //选择短信模板
        noticeDialog.getBinding().tvSelectTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked template returns under request 231 in onActivityResult.
                RouteUtil.build("/sms/select/SmsSelectActivity").startForResult(GoodsManageActivity.this, 231);
            }
        });
        //通知渠道弹窗
        noticeWayDialog = new SingleChoiceDialogEx<>(this);
        noticeWayDialog.setTitle("请选择通知渠道");
        noticeWayDialog.setItems(presenter.getNoticeWays());
        // The channel code "wxOrSms" hides the hint. Any other channel shows a hint that masked
        // phone numbers containing "*" must be re-entered in full. The chosen code is kept both as
        // the view tag and in sendWay.
        noticeWayDialog.setCallback(item -> {
            if (item != null) {
                if (TextUtils.equals(item.code, "wxOrSms")) {
                    noticeDialog.getBinding().tvNoticeHint.setVisibility(View.GONE);
                } else {
                    noticeDialog.getBinding().tvNoticeHint.setVisibility(View.VISIBLE);
                    noticeDialog.getBinding().tvNoticeHint.setText("提示：若系统识别的收件人手机号含“*”，需重新填写完整");
                }
                noticeDialog.getBinding().tvNoticeWay.setText(item.desc);
                noticeDialog.getBinding().tvNoticeWay.setTag(item.code);
                sendWay = item.code;
            }
        });
        // Marks the first notice way as chosen as soon as the dialog is built.
        noticeWayDialog.setSelectedIndex(0);
        noticeWayDialog.selectItem(0);
        noticeDialog.getBinding().tvNoticeWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!noticeWayDialog.isShowing()) {
                    noticeWayDialog.show();
                }
            }
        });

        //移库弹窗
        shiftDialog = new ShiftDialog(this) {
            @Override
            protected void onStart() {
                // binding is only available once the dialog starts, so shiftBinding stays
                // null until the first show(). Anything that touches shiftBinding must run after
                // shiftDialog.show().
                GoodsManageActivity.this.shiftBinding = binding;
                super.onStart();
            }

            @Override
            public void bindView(ShiftDialogBinding shiftBinding) {
                // Listeners are set once here, when the dialog binds its view. They read the
                // activity's fields at click time, so they see the current checked rows and the
                // current sendMessage value.
                super.bindView(shiftBinding);
                //获取货架信息
                shiftBinding.tvShelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the presenter for the shelf list. setShelfInfo and
                        // setShelInfoFailed are this screen's callbacks for shelf data.
                        presenter.loadGoods();
                    }
                });
                // 给短信提醒绑定事件
                shiftBinding.cbSendMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        sendMessage = isChecked;
                    }
                });
                // 给取消绑定事件
                shiftBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // 给确定绑定事件
                shiftBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new shelf name is whatever the shelf field shows. The batch move
                        // button clears that field each time it opens the dialog, so it stays
                        // empty unless a shelf was picked or scanned.
                        BatchHandleReqModel reqModel = buildBatchHandleRequest();
                        reqModel.operationType = "batchMovestorage";
                        BatchMoveBoundReqModel detailReqModel = new BatchMoveBoundReqModel();
                        detailReqModel.needSendMessage = sendMessage;
                        detailReqModel.newShelfName = GoodsManageActivity.this.shiftBinding.tvShelf.getText().toString();
                        reqModel.moveStorageDetail = detailReqModel;
                        presenter.batchHandle(reqModel);
                        dismiss();
                    }
                });
            }
        };

        // Created without items; they arrive later from EventBus events and setShelfInfo.
        shelfDialog = new SingleChoiceDialog(this)
                .setTitle("请选择货架");

    }

    @NonNull
    private BatchHandleReqModel buildBatchHandleRequest() {
        BatchHandleReqModel reqModel = new BatchHandleReqModel();
        reqModel.operationIds = new ArrayList<>();
        for (GoodsListItemResModel item : adapter.getCheckedItems()) {
            reqModel.operationIds.add(item.billId);
        }
        return reqModel;
    }

    /**
     * All five tabs are added before the listener is attached, so adding them starts no load.
     * goodsStatus starts as "00" to match the first tab.
     */
    private void initTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("待取");
        tabs.add("滞留");
        tabs.add("异常出库");
        tabs.add("已取");
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(1)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(2)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(3)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(4)));
        TabLayoutUtils.adjustIndicator(binding.tabLayout);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Nothing happens when the tab's status equals goodsStatus. selectTab relies on
                // this: it sets goodsStatus first so the load it starts is the only one.
                if (!TextUtils.equals(goodsStatus, AppConstants.getSendStatusCode(tab.getPosition()))) {
                    //清空数据
                    adapter.clear();
                    switch (tab.getPosition()) {
                        case 0:
                            goodsStatus = "00";
                            break;
                        case 1:
                            goodsStatus = "10";
                            break;
                        case 2:
                            goodsStatus = "30";
                            break;
                        case 3:
                            goodsStatus = "40";
                            break;
                        case 4:
                            goodsStatus = "20";
                            break;
                    }
                    // The toolbar and batch buttons are refreshed before the load, because tab 4
                    // forces edit mode off.
                    refreshToolbarAndButtons(tab.getPosition());
                    currentPage = 1;
                    loadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        goodsStatus = "00";
    }


    private void initFilterView() {
        filterView = new DropDownFilterManageView(this) {
            @Override
            protected void onBindingReady(PopupManageFilterBinding dataBinding) {
                super.onBindingReady(dataBinding);
                dataBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // These locals only validate the chosen dates; the fields keep their
                        // values. setFilterValues reads the filter again when the refresh reloads.
                        long instorageTimeStart = GoodsManageActivity.this.dateToStamp(filterView.startDate);
                        long instorageTimeEnd = GoodsManageActivity.this.dateToStamp(filterView.endDate);
                        // Whole days by integer division. An end date 29 days after the start
                        // gives 29 and passes. 30 days after gives 30 and is refused, so the
                        // widest range is 30 calendar days counting both ends.
                        long days = (instorageTimeEnd - instorageTimeStart) / (1000 * 60 * 60 * 24);
                        if (instorageTimeEnd < instorageTimeStart) {
                            ToastUtil.showShort("开始时间不能大于结束时间");
                            return;
                        }
                        if (days > 29) {
                            ToastUtil.showShort("只能筛选30天的数据");
                            return;
                        }
                        // autoRefresh runs the pull-to-refresh handler, which resets to page 1 and
                        // calls loadData.
                        GoodsManageActivity.this.binding.ptrFrameLayout.autoRefresh();
                        GoodsManageActivity.this.binding.tvFilter.setSelected(false);
                        dismiss();
                    }
                });
            }
        };
        // The selected state of tvFilter follows the popup: set when it opens, cleared when it
        // closes here, on confirm or on back.
        binding.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterView.isShowing()) {
                    binding.tvFilter.setSelected(false);
                    filterView.dismiss();
                } else {
                    binding.tvFilter.setSelected(true);
                    filterView.show(v, 0, 0);
                }
            }
        });
    }

    /**
     * Load-more asks for the next page, while pull-to-refresh starts again at page 1. handleIntent
     * comes last because it calls autoRefresh, which needs the handler set here.
     */
    private void initRecyclerView() {
        adapter.setFooterEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 9.0F)));
        binding.recyclerView.animate(false).setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new FadeInRightAnimator());
        binding.recyclerView.setOnLoadMoreLister(() -> {
            // The page is increased before the request. setGoodsList then appends rows rather than
            // replacing them, because the page is above 1.
            currentPage++;
            loadData();
        });

        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(this);
        binding.ptrFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        binding.ptrFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                currentPage = 1;
                loadData();
            }
        });

        handleIntent();
    }

    /**
     * Built as a field initializer, so it exists before initView runs. Being an inner class, its
     * row listeners can use this activity's fields and presenter.
     */
    private GoodsAdapter adapter = new GoodsAdapter(R.layout.goods_list_item) {
        @Override
        public void onRetry() {
            // Retries the current page without resetting it.
            loadData();
        }

        @SuppressLint("SetTextI18n")
        @SuppressWarnings("CheckResult")
        @Override
        public void bindItem(GoodsListItemBinding dataBinding, final int position) {
            // New listeners are attached on every bind and capture this position. Each handler
            // stores it in clickedPosition before acting, so the later result can find the row.
            GoodsListItemResModel data = getItem(position);
            if (data == null) {
                return;
            }
            final String billCode = data.billCode;
            final String expressCompanyCode = data.expressCompanyCode;

            //复制快递单号
            dataBinding.tvBillCode.setOnClickListener(v -> {
                clickedPosition = position;
                TextUtil.copyToClipboard(data.billCode);
                ToastUtil.showShort("已复制");
            });
            // In edit mode the row shows the edit copies of the channel and message-status icons
            // plus the check box, and hides the operation buttons. Outside edit mode it is the
            // other way round.
            if (editMode) {
                //编辑模式
                dataBinding.ivChannelEdit.setVisibility(View.VISIBLE);
                // The channel icon is set only when the mapping does not return -1.
                if (AppConstants.getChannelIconRes(data.smsType) != -1) {
                    dataBinding.ivChannelEdit.setImageResource(AppConstants.getChannelIconRes(data.smsType));
                }
                dataBinding.ivMsgStatusEdit.setVisibility(data.msgStatus == 0 ? View.VISIBLE : View.GONE);
                dataBinding.ivCheck.setVisibility(View.VISIBLE);
                dataBinding.ivCheck.setSelected(data.isChecked);
                dataBinding.llOperation.setVisibility(View.GONE);
            } else {
                dataBinding.ivChannelEdit.setVisibility(View.GONE);
                dataBinding.ivMsgStatusEdit.setVisibility(View.GONE);
                if (AppConstants.getChannelIconRes(data.smsType) != -1) {
                    dataBinding.ivChannel.setImageResource(AppConstants.getChannelIconRes(data.smsType));
                }
                dataBinding.ivMsgStatus.setVisibility(data.msgStatus == 0 ? View.VISIBLE : View.GONE);
                dataBinding.ivCheck.setVisibility(View.GONE);
                dataBinding.llOperation.setVisibility(View.VISIBLE);
            }

            //查看运单图片
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.ivPhoto).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {
                    clickedPosition = position;
                    RouteBuilder router = RouteUtil.build("/photo/OutBoundPhotoActivity");
                    // The photo keys are copied into an ArrayList for the photo page.
                    router.withStringArrayList("photo_url", new ArrayList<>(data.photoKeyList));
                    router.start();
                }
            });

            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.tvProblem).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    clickedPosition = position;
                    RouteBuilder router = RouteUtil.build("/manage/ProblemSubmitActivity");
                    router.with("model", data);
                    // The result returns as request 228 and updates the problem fields of this
                    // row.
                    router.startForResult(GoodsManageActivity.this, 228);
                }
            });

            // 取件
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.tvPickup).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {
                    Analytics.logEventWithContext(getViewContext(), "click_event_goods_manager_pickup");
                    clickedPosition = position;

                    // Opens the pickup choice; see startPickup.
                    startPickup(billCode, expressCompanyCode);

                }
            });

            // 再次发送短信
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.tvResendSms).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {
                    clickedPosition = position;
                    SendSmsReqModel requestModel = new SendSmsReqModel();
                    requestModel.billCode = billCode;
                    requestModel.expressCompanyCode = expressCompanyCode;
                    // The presenter reports back through setSMSResult.
                    presenter.sendSms(requestModel);
                }
            });


            //取消签收
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.tvCancelSign).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {
                    clickedPosition = position;
                    // Asks for confirmation before cancelling. The presenter reports back through
                    // cancelSignResult.
                    new AlertDialog.Builder(GoodsManageActivity.this).setMessage("是否取消签收").setPositiveButton("确定", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CancelSignRequestModel requestModel = new CancelSignRequestModel();
                                    requestModel.billCode = billCode;
                                    requestModel.expressCompanyCode = expressCompanyCode;
                                    Analytics.logEventWithLabel(getViewContext(), "type_event_user_cancel_sign", "快递管理");
                                    presenter.cancelSign(requestModel);
                                }
                            }).setNegativeButton("取消", null).show();
                }
            });

            //异常出库（拒取）
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.tvReject).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {
                    clickedPosition = position;
                    // Reject reasons are read from the local database. The dialog opens only when
                    // at least one reason is stored; otherwise a toast says none are synced.
                    List<RejectReasonEntity> entities = DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().queryBuilder().list();
                    if (entities != null && !entities.isEmpty()) {
                        RejectReasonDialog dialog = new RejectReasonDialog(GoodsManageActivity.this.adapter, GoodsManageActivity.this, billCode, expressCompanyCode);
                        dialog.setItems(entities)
                                .setTitle("请选择异常出库原因")
                                .setDismissOnSelect(1)
                                .show();
                    } else {
                        ToastUtil.showShort("没有同步的异常出库信息");
                    }
                }
            });

            // 拨打电话或设置收件人标签弹窗
            dataBinding.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position inside onItemSelected is the menu index and hides the row
                    // position, so the row is remembered in clickedPosition first.
                    clickedPosition = position;
                    new SelectDialog(GoodsManageActivity.this)
                            .setItems(Arrays.asList("拨打电话", "设置收件人标签", "取消"))
                            .setListener(new SelectDialog.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(Dialog dialog, int position) {
                                    switch (position) {
                                        case 0:
                                            // Menu index 0 dials and index 1 sets a tag. A number
                                            // that fails validation goes to the presenter instead,
                                            // with true for dialing and false for tagging,
                                            // matching the two branches of onRealPhoneGet.
                                            if (ValidateUtil.isMobileNumber(data.receiverPhone)) {
                                                dialPhone(data.receiverPhone);
                                            } else {
                                                presenter.updateStatus(data.billId, true);
                                            }
                                            break;
                                        case 1:
                                            if (ValidateUtil.isMobileNumber(data.receiverPhone)) {
                                                setTag(data.toGoodDetailResModel());
                                            } else {
                                                presenter.updateStatus(data.billId, false);
                                            }
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.ivCheck).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {

                    if (data.isChecked) {
                        dataBinding.ivCheck.setSelected(false);
                    } else {
                        dataBinding.ivCheck.setSelected(true);
                    }
                    // The icon state and the model flag flip together, so a later rebind keeps
                    // showing the same state.
                    data.isChecked = !data.isChecked;

                    // Select-all turns on only when every row is checked. The label shows a count
                    // such as "3件", or "全选" when none are checked.
                    binding.cbSelectAll.setSelected(isAllChecked());
                    // 重新计算已勾选的item个数
                    if (adapter.getCheckedItems().size() == 0) {
                        binding.tvSelectAll.setText("全选");
                    } else {
                        binding.tvSelectAll.setText(adapter.getCheckedItems().size() + "件");
                    }
                }
            });

            //查看待退件信息
            com.jakewharton.rxbinding2.view.RxView.clicks(dataBinding.tvRetreat).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object value) throws Exception {
                    clickedPosition = position;
                    RouteBuilder routeBuilder = RouteUtil.build("/retreat/WaitRetreatListActivity");
                    routeBuilder.with("bill_code", data.billCode);
                    // Opens the pending-return list for this bill under request 3298.
                    routeBuilder.startForResult(GoodsManageActivity.this, 3298);
                }
            });
            // Runs on every bind, so notifyDataSetChanged after select-all or cancel-edit also
            // refreshes the bottom bar.
            binding.cbSelectAll.setSelected(isAllChecked());
            // 重新计算已勾选的item个数
            if (adapter.getCheckedItems().size() == 0) {
                binding.tvSelectAll.setText("全选");
            } else {
                binding.tvSelectAll.setText(adapter.getCheckedItems().size() + "件");
            }
            super.bindItem(dataBinding, position);
        }

        @Override
        public void onItemClick(GoodsListItemBinding dataBinding, int position) {
            GoodsListItemResModel data = getItem(position);
            if (data == null) {
                return;
            }
            if (editMode) {
                //当前状态取反
                if (data.isChecked) {
                    dataBinding.ivCheck.setSelected(false);
                } else {
                    dataBinding.ivCheck.setSelected(true);
                }
                data.isChecked = !data.isChecked;
                binding.cbSelectAll.setSelected(isAllChecked());
                binding.tvSelectAll.setText(adapter.getCheckedItems().size() == 0 ? "全选" : adapter.getCheckedItems().size() + "件");
            } else {
                clickedPosition = position;
                RouteBuilder routeBuilder = RouteUtil.build("/manage/GoodsDetailActivity");
                routeBuilder.with("billCode", data.billCode);
                routeBuilder.with("billId", data.billId);
                routeBuilder.with("expressCode", data.expressCompanyCode);
                routeBuilder.startForResult(GoodsManageActivity.this, 4001);
            }
        }
    };

    /**
     * The positive button asks the presenter to pick up the parcel directly, with the answer
     * arriving in setPickUpResult. The negative button opens the scan page, whose answer returns
     * as request 4003.
     */
    private void startPickup(final String billCode, final String expressCompanyCode) {
        new ConfirmDialog(this) {
            @Override
            public void onPositiveClick() {
                ScanSelectPickupReqModel model = new ScanSelectPickupReqModel(billCode, expressCompanyCode);
                presenter.scanSelectPickup(model);
            }

            @Override
            public void onNegativeClick() {
                RouteBuilder routeBuilder = RouteUtil.build("/outbound/OutBoundScanActivity");
                routeBuilder.with("isFromGoodsManage", true);
                routeBuilder.with("bill_code", billCode);
                routeBuilder.startForResult(GoodsManageActivity.this, 4003);
            }
        }.show();
    }


    /**
     * An optional "methodName" extra names a public no-argument method of
     * DropDownFilterManageView, called on filterView by reflection. Any lookup or call error is
     * printed and skipped, so the tab from "position" (default 0) is still selected.
     */
    private void handleIntent() {
        int selectedTabPosition = getIntent().getIntExtra("position", 0);
        String methodName = getIntent().getStringExtra("methodName");
        if (!TextUtils.isEmpty(methodName)) {
            try {
                Method method = DropDownFilterManageView.class.getMethod(methodName);
                if (method != null) {
                    method.invoke(filterView);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
        selectTab(selectedTabPosition);
    }

    private void selectTab(int selectedTabPosition) {
        // goodsStatus is set before the tab is selected, so onTabSelected finds no change and
        // skips its own load, and autoRefresh does the single reload. A position with no tab
        // selects and loads nothing.
        goodsStatus = AppConstants.getSendStatusCode(selectedTabPosition);
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(selectedTabPosition);
        if (selectedTab != null) {
            selectedTab.select();
            binding.ptrFrameLayout.autoRefresh();
        }
    }


    @SuppressLint("SimpleDateFormat")
    private void loadData() {
        setFilterValues();
        // The loading indicator is shown only for page 1; later pages append below the rows
        // already shown.
        if (currentPage == 1) {
            adapter.setShowLoading(true);
        }
        adapter.setShowError(false);//重新加载，先将emptyView 隐藏
        GoodsListReqModel reqModel = new GoodsListReqModel();
        reqModel.currentPage = currentPage;
        reqModel.pageSize = 10;
        // The first tab's "00" is sent as no status, which queries every status.
        reqModel.goodsStatusCode = TextUtils.equals(goodsStatus, "00") ? null : goodsStatus;
        reqModel.expressCompanyCode = expressCompanyCode;
        if (pickupTimeStart != 0 && pickupTimeEnd != 0) {
            reqModel.pickupTimeStart = new DateTime(pickupTimeStart).toString("YYYY-MM-dd");
            reqModel.pickupTimeEnd = new DateTime(pickupTimeEnd).toString("YYYY-MM-dd");
        } else {
            reqModel.instorageTimeStart = new DateTime(instorageTimeStart).toString("YYYY-MM-dd");
            reqModel.instorageTimeEnd = new DateTime(instorageTimeEnd).toString("YYYY-MM-dd");
        }
        //delegationIds 中含 -1 时同时查询自己的件
        if (delegationIds != null) {
            for (Long item : delegationIds) {
                // A single -1 anywhere in the list is enough to set containOwn. The list itself is
                // still sent unchanged.
                if (item == -1) {
                    reqModel.containOwn = true;
                }
            }
        }
        reqModel.delegationIds = delegationIds;
        presenter.queryGoodsList(reqModel);
    }

    /**
     * Starts from zero so that bounds from an earlier load never carry over.
     */
    private void setFilterValues() {
        instorageTimeStart = 0;
        instorageTimeEnd = 0;
        pickupTimeStart = 0;
        pickupTimeEnd = 0;
        String startDate = filterView.startDate;
        String endDate = filterView.endDate;
        if (startDate != null && endDate != null) {
            instorageTimeStart = dateToStamp(startDate);
            // The end bound is the day after the end date. An end date parsed to midnight M gives
            // M + 86,400,000 ms, so the whole end day is included.
            instorageTimeEnd = dateToStamp(endDate) + 24 * 60 * 60 * 1000;
        }
        //已取列表按取件时间筛选
        int pos = binding.tabLayout.getSelectedTabPosition();
        // Only tab 4 reads pickup bounds, and it takes them from the launching intent under two
        // differently named keys, not from the filter.
        if (pos == 4) {
            pickupTimeStart = getIntent().getLongExtra("pickTimeStart", 0);
            pickupTimeEnd = getIntent().getLongExtra("pickUpEndTime", 0);
        }
        expressCompanyCode = filterView.selectedCode;
        delegationIds = filterView.addressIds;

    }

    public long dateToStamp(String s) {
        // Parses in the device's default time zone to that day's midnight. Text that cannot be
        // parsed gives 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(s);
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    public void setTag(GoodsDetailResModel data) {
        // The result returns as request 4002, where the new label is added to the row at
        // clickedPosition.
        RouteBuilder routeBuilder = RouteUtil.build("/tag/ReceiverTagActivity");
        routeBuilder.with("KEY_DETAIL", data);
        routeBuilder.startForResult(this, 4002);
    }

    @Override
    public void setGoodsList(GoodsListResModel data) {
        // The loading and refresh indicators are stopped before the staleness check, so they stop
        // even for a dropped response.
        adapter.setShowLoading(false);
        binding.ptrFrameLayout.refreshComplete();
        //过滤被用户多次点击切换tab产生的异步结果
        if (TextUtils.equals(data.goodsType, goodsStatus) || (data.goodsType == null && TextUtils.equals("00", goodsStatus))) {
            // records is compared as a page count. With records 3, pages 1 and 2 pass true to the
            // adapter and page 3 passes false. Page 1 replaces the list and scrolls to the top;
            // later pages append.
            if (currentPage >= data.records) {//已到最后一页
                if (currentPage == 1) {//只有一页
                    //如果是第一页，刷新
                    adapter.replaceItems(false, data.rows);
                    binding.recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addItems(false, data.rows);
                }
            } else {
                if (currentPage == 1) {
                    adapter.replaceItems(true, data.rows);
                    binding.recyclerView.smoothScrollToPosition(0);
                } else {
                    adapter.addItems(true, data.rows);
                }
            }
        }
    }

    @Override
    public void setGoodsListError(String msg) {
        // Shows the adapter's error state, which the next loadData hides again.
        adapter.setShowLoading(false);
        binding.ptrFrameLayout.refreshComplete();
        adapter.setShowError(true);
        ToastUtil.showShort(msg);
    }

    @Override
    public void setPickUpResult(ScanSelectPickupResModel resModel) {
        // Result code 1 means success. The row gets its pickup time and moves to status "20", and
        // the snackbar gets the remaining wait count. Any other code opens a dialog with the
        // result description.
        if (resModel.resultCode == 1) {
            ToastUtil.showShort("单号【" + resModel.billCode + "】取件成功");
            GoodsListItemResModel item = adapter.getItem(clickedPosition);
            if (null != item) {
                item.pickupTime = (resModel.pickUpTime);
            }
            updateGoodsItem("20", null);
            SnackbarHelper.showPendingPackages(resModel.waitTakeCount, binding.getRoot(), resModel.receiverPhone, 20);
        } else {
            new AlertDialog.Builder(this).setTitle("取件结果").setMessage("单号【" + resModel.billCode + "】取件失败\n" + resModel.resultDesc).setPositiveButton("知道了", null).show();
        }
    }

    @Override
    public void setSMSResult(BillStatusResModel model) {
        if (model.resultCode == 1) {
            ToastUtil.showShort("单号【" + model.billCode + "】信息发送成功");
        } else {
            String failMsg = "信息未发送";
            // Code 2020 gets its own failure wording. Every other non-1 code uses the default
            // text.
            if (model.resultCode == Integer.valueOf("2020")) {
                failMsg = "信息发送失败";
            }
            new AlertDialog.Builder(this)
                    .setTitle("短信发送结果")
                    .setMessage("单号【" + model.billCode + "】" + failMsg + "\n" + model.resultDesc)
                    .setPositiveButton("知道了", null).show();
        }
    }

    @Override
    public void setRejectResult(BillStatusResModel resModel) {
        // On success the row gets its reject time and is moved to status "60" through
        // updateGoodsItem.
        if (resModel.resultCode == 1) {
            ToastUtil.showShort("单号【" + resModel.billCode + "】异常出库成功");
            GoodsListItemResModel item = adapter.getItem(clickedPosition);
            if (null != item) {
                item.rejectTime = (resModel.rejectTime);
            }
            updateGoodsItem("60", null);
        } else {
            new AlertDialog.Builder(this).setTitle("快递异常出库结果").setMessage("单号【" + resModel.billCode + "】异常出库失败\n" + resModel.resultDesc).setPositiveButton("知道了", null).show();
        }
    }

    @Override
    public void cancelSignResult() {
        // Only the row view on screen is changed. If that row is scrolled out of view, no view
        // exists and nothing is shown.
        View itemView = binding.recyclerView.getLayoutManager().findViewByPosition(clickedPosition);
        if (itemView == null) {
            return;
        }
        GoodsListItemBinding itemBinding = DataBindingUtil.bind(itemView);
        itemBinding.tvSignStatus.setVisibility(View.VISIBLE);
        itemBinding.tvSignStatus.setText("已取消签收");
    }


    @Override
    public void onRealPhoneGet(String realPhone, boolean isDial) {
        // When dialing, the returned number is dialed only if it passes validation. Otherwise it
        // replaces the row's phone and the tag page opens with it.
        if (isDial) {
            if (ValidateUtil.isMobileNumber(realPhone)) {
                dialPhone(realPhone);
            }
        } else {
            GoodsListItemResModel data = adapter.getItem(clickedPosition);
            if (null != data) {
                data.receiverPhone = realPhone;
                setTag(data.toGoodDetailResModel());
            }
        }
    }

    /**
     * Patches the row at clickedPosition from a returned detail and status. An unknown position or
     * missing row falls back to posting MarkerEventK, which reloads the first tab.
     */
    private void updateGoodsItem(String goodsType, GoodsDetailEditResModel resModel) {
        GoodsListItemResModel item = adapter.getItem(clickedPosition);
        if (clickedPosition != -1 && null != item) {
            //属性有变化
            if (null != resModel) {
                boolean changed = false;
                // Labels are compared by their first entry only, so a change further down the list
                // is not detected.
                if (item.labelNames != null && !item.labelNames.isEmpty()) {
                    if (resModel.labels != null && !resModel.labels.isEmpty()) {
                        if (!TextUtils.equals(resModel.labels.get(0), item.labelNames.get(0))) {
                            //标签变了
                            item.labelNames = resModel.labels;
                            changed = true;
                        }
                    } else {
                        //标签取消
                        item.labelNames = resModel.labels;
                        changed = true;
                    }
                } else {
                    if (resModel.labels != null && !resModel.labels.isEmpty()) {
                        // 有标签
                        item.labelNames = resModel.labels;
                        changed = true;
                    }
                }
                // A null count on either side is treated as 0 before comparing.
                if (item.submitProblemCount == null) {
                    item.submitProblemCount = 0;
                }
                if (resModel.submitProblemCount == null) {
                    resModel.submitProblemCount = 0;
                }
                if (!item.submitProblemCount.equals(resModel.submitProblemCount)) {
                    item.submitProblemCount = resModel.submitProblemCount;
                    // problem follows the count: any count above 0 marks the row as a problem.
                    item.problem = item.submitProblemCount > 0;
                    changed = true;
                }
                if (!TextUtils.equals(item.expressCompanyCode, resModel.expressCompanyCode)) {
                    item.expressCompanyCode = resModel.expressCompanyCode;
                    item.expressCompanyName = resModel.expressCompanyName;
                    changed = true;
                }
                if(item.pickUpSyncSuccess!= resModel.pickUpSyncSuccess){
                    item.pickUpSyncSuccess = resModel.pickUpSyncSuccess;
                    changed = true;
                }
                if(item.instorageSyncSuccess!=resModel.instorageSyncSuccess){
                    item.instorageSyncSuccess = resModel.instorageSyncSuccess;
                    changed = true;
                }
                if (changed) {
                    adapter.notifyItemChanged(clickedPosition);
                }
            }
            // A new status keeps the row on the first tab with its code updated. On any other tab
            // the row leaves the list, because it no longer belongs there.
            if (!TextUtils.equals(goodsType, item.goodsStatusCode)) {
                //状态变了
                if (TextUtils.equals(goodsStatus, "00")) {
                    item.goodsStatusCode = goodsType;
                    adapter.notifyItemChanged(clickedPosition);
                } else {
                    adapter.getItems().remove(clickedPosition);
                    adapter.notifyItemRemoved(clickedPosition);
                    // The following rows are redrawn so their listeners capture their new
                    // positions; without this, clickedPosition would point at the wrong row.
                    adapter.notifyItemRangeChanged(clickedPosition, adapter.getItemCount());
                }
                // Reset so a later result cannot act on a row that moved or was removed.
                clickedPosition = -1;
            } else {
                //属性有变化
                if (resModel != null && (TextUtils.equals(goodsType, "10") || TextUtils.equals(goodsType, "30"))) {
                    //判断那几个属性有改变
                    boolean flag = TextUtils.equals(TextUtil.nullIfEmpty(item.receiverName), TextUtil.nullIfEmpty(resModel.receiverName)) && TextUtils.equals(item.receiverPhone, TextUtil.nullIfEmpty(resModel.receiverPhone))
                            && TextUtils.equals(TextUtil.nullIfEmpty(item.shelfName), TextUtil.nullIfEmpty(resModel.shelfName)) && TextUtils.equals(TextUtil.nullIfEmpty(item.shelfNum), TextUtil.nullIfEmpty(resModel.shelfNum));
                    if (!flag) {
                        item.receiverName = resModel.receiverName;
                        item.receiverPhone = resModel.receiverPhone;
                        item.shelfName = resModel.shelfName;
                        item.shelfNum = resModel.shelfNum;
                        adapter.notifyItemChanged(clickedPosition);
                        // clickedPosition is cleared only when something changed.
                        clickedPosition = -1;
                    }
                }
            }
        } else {
            EventBus.getInstance().post(new MarkerEventK());
        }
    }


    @Override
    public void batchMoveBound() {
        // Leaves edit mode through the cancel button's own listener, then reloads from page 1.
        if (editMode) {
            binding.tvCancelEdit.performClick();
        }
        ToastUtil.showShort("移库成功");
        currentPage = 1;
        loadData();
    }

    @Override
    public void batchOutBound() {
        if (editMode) {
            binding.tvCancelEdit.performClick();
        }
        ToastUtil.showShort("出库成功");
        currentPage = 1;
        loadData();
    }

    @Override
    public void batchExpedite() {
        ToastUtil.showShort("催件成功");
    }

    @Override
    public void batchFailed(String msg) {
        ToastUtil.showShort(msg);
    }


    @Override
    public void setShelInfoFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void setShelfInfo(final List<String> shelfItems) {
        shelfDialog.setMessageWithIcon("编辑货架", R.drawable.shift_shelf_note, new SingleChoiceDialog.MessageListener() {
            @Override
            public void onMessageClick() {
                RouteBuilder routerBuilder = RouteUtil.build("/shelf/ShelfListActivity");
                // Opens the shelf list page, passing the shelves as JSON.
                routerBuilder.with("shelf", JsonUtil.toJson(shelfItems));
                routerBuilder.start();
            }
        }).setHintWithIcon(null, -1, new SingleChoiceDialog.HintListener() {
            @Override
            public void onHintClick() {
                // The scanned shelf returns as request 2182, which closes this dialog and fills
                // the shift dialog.
                RouteBuilder routerBuilder = RouteUtil.build("/manage/GoodsEditShelfScanActivity");
                routerBuilder.withStringArrayList("data", (ArrayList) shelfDialog.getItems());
                routerBuilder.with("isGetShelfName", true);
                routerBuilder.startForResult(GoodsManageActivity.this, 2182);
            }
        }).setSelectedIndex(shelfItems.indexOf(TextUtils.isEmpty(shiftBinding.tvShelf.getText()) ? "无" : shiftBinding.tvShelf.getText()))
                .setItemsWithCallback(shelfItems, shelfName -> shiftBinding.tvShelf.setText((String) shelfName)).show();
    }


    /**
     * Returns -1 when nothing is checked, otherwise the number of checked rows that cannot take a
     * batch action. Codes "10", "30" and "40" are allowed. Code "60" is allowed only with a
     * company code other than the one named in the condition. A "20" row always counts.
     */
    private int countUnavailableItems() {
        if (adapter.getCheckedItems().size() == 0) {
            return -1;
        }
        int count = 0;
        for (GoodsListItemResModel item : adapter.getCheckedItems()) {
            if (!TextUtils.equals(item.goodsStatusCode, "10")
                    && !TextUtils.equals(item.goodsStatusCode, "30")
                    && !TextUtils.equals(item.goodsStatusCode, "40")
                    && !(TextUtils.equals(item.goodsStatusCode, "60")
                    && !TextUtils.equals(item.expressCompanyCode, "BESTEXP"))
            ) {
                count++;
            }
        }
        return count;
    }

    /**
     * Rows with a different company code are reported first. Already picked-up ("20") rows are
     * reported only when no such rows exist.
     */
    private boolean validateProblemSubmit() {
        if (adapter.getCheckedItems().size() == 0) {
            ToastUtil.showShort("请选择运单");
            return false;
        }
        int unavailableCount = 0;
        int pickupCount = 0;
        for (GoodsListItemResModel item : adapter.getCheckedItems()) {
            if (!"BESTEXP".equals(item.expressCompanyCode)) {
                unavailableCount++;
            }
            if (TextUtils.equals(item.goodsStatusCode, "20")) {
                pickupCount++;
            }
        }

        if (unavailableCount != 0) {
            new AlertDialog.Builder(this).setMessage("所选项中有" + unavailableCount + "条非星辰件，无法提交问题件").setCancelable(false).setNegativeButton("知道了", null).show();
            return false;
        } else if (pickupCount != 0) {
            new AlertDialog.Builder(this).setMessage("所选项中有" + pickupCount + "条已取件，无法提交问题件").setCancelable(false).setNegativeButton("知道了", null).show();
            return false;
        }
        return true;
    }

    /**
     * The expedite, move and outbound buttons share countUnavailableItems. For each of them, -1
     * means nothing is selected and any positive count blocks the action with a dialog.
     */
    private void initButtonListeners() {
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.build("/manage/GoodsSearchActivity").start();
            }
        });

        //取消编辑
        binding.tvCancelEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is the single exit path from edit mode, also reached through performClick
                // from the batch results.
                editMode = false;
                if (mergeMenuItem != null) {
                    refreshToolbarAndButtons(binding.tabLayout.getSelectedTabPosition());
                }
                if (editMenuItem != null) {
                    editMenuItem.setVisible(true);
                }
                v.setVisibility(View.GONE);
                binding.llBatchOperation.setVisibility(View.GONE);
                // 重置已勾选item
                for (GoodsListItemResModel item : adapter.getCheckedItems()) {
                    item.isChecked = false;
                }
                adapter.notifyDataSetChanged();
            }
        });

        //点击全选
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            // Select-all only ever checks rows; a second tap does not uncheck them. The redraw
            // then updates the count through bindItem.
            public void onClick(View v) {
                //全选设置选中状态
                for (GoodsListItemResModel item : adapter.getItems()) {
                    item.isChecked = true;
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.cbSelectAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //全选设置选中状态
                for (GoodsListItemResModel item : adapter.getItems()) {
                    item.isChecked = true;
                }
                adapter.notifyDataSetChanged();
            }
        });

        //点击了批量问题件
        binding.tvBatchProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateProblemSubmit()) {
                    // The request carries the checked bill ids to the batch problem page, whose
                    // result (request 229) exits edit mode and reloads.
                    BatchHandleReqModel request = buildBatchHandleRequest();
                    request.operationType = "batchProblem";
                    RouteBuilder builder = RouteUtil.build("/problem/BatchProblemActivity");
                    builder.with("data", request);
                    builder.startForResult(GoodsManageActivity.this, 229);
                }
            }
        });

        //点击了批量催件
        binding.tvBatchExpedite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int invalidCount = countUnavailableItems();
                if (invalidCount == 0) {
                    // Asks for the "billRetention" template. getMsgTemplate then opens the notice
                    // dialog.
                    presenter.queryMsgTemplate(new MsgTemplateReqModel("billRetention"));
                } else if (invalidCount == -1) {
                    ToastUtil.showShort("请选择运单");
                } else {
                    new AlertDialog.Builder(GoodsManageActivity.this).setMessage("所选项中有" + invalidCount + "条无法催件").setCancelable(false).setNegativeButton("知道了", null).show();

                }

            }
        });

        //点击了批量移库
        binding.tvBatchMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int invalidCount = countUnavailableItems();
                if (invalidCount == 0) {
                    if (shiftDialog != null && !shiftDialog.isShowing()) {
                        // The dialog is shown before its fields are reset, because shiftBinding is
                        // only set once the dialog starts.
                        shiftDialog.show();
                        sendMessage = false;
                        shiftBinding.cbSendMessage.setChecked(false);
                        shiftBinding.tvShelf.setHint("请选择要移入的货架");
                        shiftBinding.tvShelf.setText("");
                    }
                } else if (invalidCount == -1) {
                    ToastUtil.showShort("请选择运单");
                } else {
                    new AlertDialog.Builder(GoodsManageActivity.this).setMessage("所选项中有" + invalidCount + "条无法移库").setCancelable(false).setNegativeButton("知道了", null).show();
                }
            }
        });
        binding.tvBatchOutbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int invalidCount = countUnavailableItems();
                if (invalidCount == 0) {
                    BatchHandleReqModel reqModel = new BatchHandleReqModel();
                    reqModel.operationType = "batchPickup";
                    reqModel.operationIds = new ArrayList<>();
                    // Counts problem rows and "40" rows among the checked ones and passes both
                    // counts to the confirm dialog along with the request.
                    int temProblemCount = 0;
                    int temRejectCount = 0;
                    for (GoodsListItemResModel item : adapter.getCheckedItems()) {
                        reqModel.operationIds.add(item.billId);
                        if (item.problem) {
                            temProblemCount++;
                        }
                        if (TextUtils.equals("40",item.goodsStatusCode)){
                            temRejectCount++;
                        }
                    }
                    BatchHandleConfirmDialog dialog = new BatchHandleConfirmDialog(GoodsManageActivity.this,GoodsManageActivity.this, reqModel, temProblemCount,temRejectCount);
                    dialog.show();
                } else if (invalidCount == -1) {
                    ToastUtil.showShort("请选择运单");
                } else {
                    new AlertDialog.Builder(GoodsManageActivity.this).setMessage("所选项中有" + invalidCount + "条无法出库").setCancelable(false).setNegativeButton("知道了", null).show();
                }
            }
        });
    }

    /**
     * Tab 4 always forces edit mode off. Outside edit mode, merge is shown and edit is shown on
     * tabs 0 to 3. In edit mode both are hidden and the batch buttons match the tab.
     */
    private void refreshToolbarAndButtons(int selectedTabPosition) {
        //在已取件页面不显示编辑
        if (selectedTabPosition == 4) {
            editMode = false;
            binding.tvCancelEdit.setVisibility(View.GONE);
            binding.llBatchOperation.setVisibility(View.GONE);
        }
        if (!editMode) {
            if (mergeMenuItem != null) {
                mergeMenuItem.setVisible(true);
            }
            if (editMenuItem != null) {
                //在已取件页面不显示编辑
                editMenuItem.setVisible(selectedTabPosition == 0 || selectedTabPosition == 1 || selectedTabPosition == 2 || selectedTabPosition == 3);
            }
        } else {
            // No null check is needed here, because editMode is only true after a menu tap, and by
            // then onCreateOptionsMenu has set both items.
            mergeMenuItem.setVisible(false);
            editMenuItem.setVisible(false);
        }
        if (editMode) {
            // Pull-to-refresh is off in edit mode, so a reload cannot replace rows while they are
            // being checked.
            binding.ptrFrameLayout.setEnabled(false);
        } else {
            binding.ptrFrameLayout.setEnabled(true);
        }
        //编辑模式
        if (editMode) {
            // There is no case 4, because tab 4 already turned edit mode off above. Tab 3 hides
            // expedite and move.
            switch (selectedTabPosition) {
                case 0:
                    binding.tvBatchProblem.setVisibility(View.VISIBLE);
                    binding.tvBatchExpedite.setVisibility(View.VISIBLE);
                    binding.tvBatchMove.setVisibility(View.VISIBLE);
                    binding.tvBatchOutbound.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    binding.tvBatchProblem.setVisibility(View.VISIBLE);
                    binding.tvBatchExpedite.setVisibility(View.VISIBLE);
                    binding.tvBatchMove.setVisibility(View.VISIBLE);
                    binding.tvBatchOutbound.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.tvBatchProblem.setVisibility(View.VISIBLE);
                    binding.tvBatchExpedite.setVisibility(View.VISIBLE);
                    binding.tvBatchMove.setVisibility(View.VISIBLE);
                    binding.tvBatchOutbound.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.tvBatchProblem.setVisibility(View.VISIBLE);
                    binding.tvBatchExpedite.setVisibility(View.GONE);
                    binding.tvBatchMove.setVisibility(View.GONE);
                    binding.tvBatchOutbound.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean saveImage(String url, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, url, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean closeCurrentPage, View view) {
        ActivityHelper.onSoftEvent(this, closeCurrentPage, view);
    }

    /**
     * Set by initPresenter and used by the adapter, the dialogs and the load path.
     */
    GoodsListPresenter presenter;

    /**
     * An empty list counts as not all checked, so select-all stays off when there are no rows.
     */
    private boolean isAllChecked() {
        if (adapter.getItems().size() == 0) {
            return false;
        }
        for (GoodsListItemResModel item : adapter.getItems()) {
            if (!item.isChecked) {
                return false;
            }
        }
        return true;
    }

    /**
     * The list's adapter, which knows its screen so that row dialogs reach the presenter.
     */
    abstract class GoodsAdapter extends GoodMangeAdapter {
        /**
         * Lets the row dialogs that receive this adapter reach the screen and its presenter.
         */
        final GoodsManageActivity activity = GoodsManageActivity.this;

        GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }
    }
}
