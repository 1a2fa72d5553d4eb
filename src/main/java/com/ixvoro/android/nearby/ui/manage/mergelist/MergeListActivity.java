/*
 * Shows a paged, expandable list of receivers who have several parcels, and lets the user move a
 * receiver's parcels to another shelf, take them out of storage, or send one combined reminder.
 * The activity is the view for MergeListPresenter and the action listener for MergeListAdapter.
 * Each group button leads to a click handler here, which opens a dialog; confirming the dialog
 * calls the presenter, and the matching MergeListView callback shows a toast or updates the
 * adapter. The dialogs are built lazily and reused, and the fields pageNumber, noticeChannel,
 * includeAllChecked and shiftBinding carry state between them. initView uses binding and
 * presenter, so initBinding and initPresenter must have run first.
 */
package com.ixvoro.android.nearby.ui.manage.mergelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityMergeListBinding;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBinding;
import com.ixvoro.android.nearby.databinding.ShiftDialogBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.MergeExpediteReqModel;
import com.ixvoro.android.nearby.model.request.MergeExpediteTemplateReqModel;
import com.ixvoro.android.nearby.model.request.MergeListReqModel;
import com.ixvoro.android.nearby.model.request.MergeMoveBoundReqModel;
import com.ixvoro.android.nearby.model.request.MergePickUpReqModel;
import com.ixvoro.android.nearby.model.response.MergeListResModel;
import com.ixvoro.android.nearby.model.response.MergeResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.BatchExpediteDialog;
import com.ixvoro.android.nearby.widget.ProblemConfirmDialog;
import com.ixvoro.android.nearby.widget.ShiftDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.fasterxml.jackson.core.type.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MergeListActivity extends AppCompatActivity implements BaseView<ActivityMergeListBinding>, MergeListView, MergeListAdapter.MergeItemActionListener {
    private ActivityMergeListBinding binding;
    private MergeListPresenter presenter;
    private SingleChoiceDialog shelfDialog;
    private MergeListAdapter adapter;
    /**
     * Built on the first reminder and then reused for later groups, so its confirm listener is
     * replaced each time it opens.
     */
    BatchExpediteDialog templateDialog;
    private SingleChoiceDialogEx<NoticeWayEnum> channelDialog;
    private ShiftDialog shiftDialog;
    /**
     * Set only when shiftDialog binds its views; setShelfInfo and the 2182 result branch
     * dereference it, so they expect the shift dialog to have been built.
     */
    private ShiftDialogBinding shiftBinding;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 1-based page sent by loadData; it is raised before each load-more request and lowered again
     * if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Changed only by the channel picker and read when a reminder is confirmed; it stays at the
     * SMS code until the user picks another channel.
     */
    private String noticeChannel = NoticeWayEnum.Merge_SMS.code;//通知渠道
    /**
     * Mirrors the shift dialog's checkbox and is never reset, so the last choice carries over to
     * the next move.
     */
    private boolean includeAllChecked = false;

    /**
     * Builds a request for the current pageNumber and adds a receiver phone filter only when the
     * launching intent has a non-empty "phone" extra.
     */
    private void loadData() {
        MergeListReqModel reqModel = new MergeListReqModel();
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            reqModel.receiverPhone = phone;
        }
        reqModel.pageNumber = pageNumber;
        presenter.loadMergeList(reqModel);
    }

    @Override
    public void expediteOrder() {
        ToastUtil.showShort("催件成功");
    }

    @Override
    public void expediteOrderFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void getDefaultTemplate(MessageTemplateResModel model, String phone) {
        // The channel click listener is attached once, when the dialog is created; the channel
        // picker is created on the first tap and kept afterwards.
        if (templateDialog == null) {
            templateDialog = new BatchExpediteDialog(this);
            templateDialog.setHintText("注：系统将自动合并发送一条信息");
            templateDialog.getBinding().channelText.setOnClickListener(v -> {
                if (channelDialog == null) {
                    channelDialog = new SingleChoiceDialogEx<>(this);
                    channelDialog.setTitle("请选择通知渠道");
                    channelDialog.setItems(presenter.getNoticeWays());
                    channelDialog.setCallback(item -> {
                        if (item != null) {
                            noticeChannel = item.code;
                            // The voice channel hides the message area and changes the hint, and
                            // any other channel shows the template and message areas again. The
                            // chosen code goes into noticeChannel, which onConfirm reads, as well
                            // as into the text view's tag.
                            if (TextUtils.equals(NoticeWayEnum.Merge_Voice.code, noticeChannel)) {
                                templateDialog.getBinding().messageLayout.setVisibility(View.GONE);
                                templateDialog.getBinding().hintText.setText("提示：若系统识别的收件人手机号含“*”，需重新填写完整");
                            } else {
                                templateDialog.getBinding().templateLayout.setVisibility(View.VISIBLE);
                                templateDialog.getBinding().messageLayout.setVisibility(View.VISIBLE);
                                templateDialog.getBinding().hintText.setText("注：系统将自动合并发送一条信息");
                            }
                            templateDialog.getBinding().channelText.setText(item.desc);
                            templateDialog.getBinding().channelText.setTag(item.code);
                        }
                    });
                    channelDialog.setSelectedIndex(0);
                    channelDialog.selectItem(0);
                }
                if (!channelDialog.isShowing()) {
                    channelDialog.show();
                }
            });
        }
        // The listener is set again on every show so that onConfirm sends this call's phone and
        // not the phone of an earlier group.
        if (!templateDialog.isShowing()) {
            processNoticeTxt(model);
            templateDialog.show();
            templateDialog.setListener(new BatchExpediteDialog.BatchExpediteListener() {

                @Override
                public void onConfirm() {
                    MergeExpediteReqModel reqModel = new MergeExpediteReqModel();
                    reqModel.messageChannelType = noticeChannel;
                    // The reminder goes to one receiver: the phone of the group whose button was
                    // tapped.
                    reqModel.receiverPhones = new ArrayList<>();
                    reqModel.receiverPhones.clear();
                    reqModel.receiverPhones.add(phone);
                    presenter.expediteOrder2(reqModel);
                    templateDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    templateDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void getDefaultTemplateFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void getMergeList(MergeListResModel resModel) {
        // The refresh and load-more indicators are stopped on every response, even a null one, so
        // the spinner does not keep running.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadmore();
        }
        if (resModel != null && resModel.rows != null) {
            // Page 1 replaces the list and later pages are appended. Load more stays on only while
            // pageNumber is below records; for example, with records 3, loading page 3 turns it
            // off.
            if (pageNumber == 1) {
                adapter.setRows(resModel.rows);
            } else {
                adapter.appendRows(resModel.rows);
            }
            if (pageNumber >= resModel.records) {
                binding.refreshLayout.setEnableLoadmore(false);
            } else {
                binding.refreshLayout.setEnableLoadmore(true);
            }
        }
    }

    @Override
    public void getMergeListFailed(String error) {
        ToastUtil.showShort(error);
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (binding.refreshLayout.isLoading()) {
            binding.refreshLayout.finishLoadmore();
            // Only a failed load-more rolls the page back, so the next pull asks for the same page
            // again (page 3 fails, the count goes back to 2, and the next pull requests 3 again).
            // A failed refresh leaves pageNumber unchanged.
            pageNumber--;
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new MergeListPresenter(this);
    }

    @Override
    public void initView() {
        shelfDialog = new SingleChoiceDialog(this).setTitle("请选择货架");
        // Shelf lists arrive on the event bus as JSON string arrays. "无" is put at index 0 as a
        // no-shelf choice, and the subscription is added to disposables so that onDestroy ends it.
        EventBus.getInstance().observe(String.class).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String json) {
                List<String> items = JsonUtil.fromJson(json, new TypeReference<List<String>>() {
                });
                if (items == null) return;
                items.add(0, "无");
                shelfDialog.setItems(items);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        adapter = new MergeListAdapter(binding.expandableList);
        adapter.setActionListener(this);
        ViewDataBinding emptyBinding = EmptyViewBinding.inflate(LayoutInflater.from(this));
        // The empty view is added on top of the content and attached to the list, which shows it
        // only while the adapter has no groups.
        this.addContentView(emptyBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.expandableList.setEmptyView(emptyBinding.getRoot());
        binding.expandableList.setAdapter(adapter);
        //设置底部上拉加载的样式
        SmartRefreshLayout.setDefaultRefreshFooterCreater((context1, layout) -> {
            ClassicsFooter classicsFooter = new ClassicsFooter(context1);
            classicsFooter.setActivated(true);
            return classicsFooter;
        });
        //设置回调监听
        binding.refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            // The page is raised before loading; getMergeListFailed lowers it again if the load
            // fails.
            pageNumber++;
            loadData();
        });
        loadData();
    }

    @Override
    public void moveBound(MergeResModel resModel, int position, String shelfName) {
        ToastUtil.showShort("移库成功");
        // Instead of reloading, the new shelf name is written into every bill of the group in
        // memory, and the list is redrawn.
        if (resModel.billList != null) {
            Iterator<MergeResModel.MergeOrderModel> iterator = resModel.billList.iterator();
            while (iterator.hasNext()) {
                MergeResModel.MergeOrderModel item = iterator.next();
                item.shelfName = shelfName;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void moveBoundClick(MergeResModel resModel, int position) {
        if (shiftDialog == null) {
            // The anonymous subclass captures the dialog's binding the first time it binds and
            // wires the shelf picker, the checkbox and the cancel button only once.
            shiftDialog = new ShiftDialog(this) {
                @Override
                public void bindView(ShiftDialogBinding binding_) {
                    super.bindView(binding_);
                    shiftBinding = binding_;
                    shiftBinding.shelfText.setOnClickListener(v -> presenter.loadShelfInfo());
                    shiftBinding.includeAllCheck.setOnCheckedChangeListener((buttonView, isChecked) -> includeAllChecked = isChecked);
                    shiftBinding.cancelButton.setOnClickListener(v -> dismiss());
                }
            };
        }
        if (!shiftDialog.isShowing()) {
            shiftDialog.show();
            // The confirm listener is replaced on each show so that it uses this call's group and
            // position. The shelf name is read from the text field at the moment of confirmation.
            shiftBinding.confirmButton.setOnClickListener(v -> {
                String shelfName = shiftBinding.shelfText.getText().toString();
                MergeMoveBoundReqModel moveBoundReqModel = new MergeMoveBoundReqModel(resModel.receiverPhone, shelfName, includeAllChecked);
                presenter.moveBound2(moveBoundReqModel, resModel, position, shelfName);
                shiftDialog.dismiss();
            });
        }
    }

    @Override
    public void moveBoundFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // message template picked
        if (requestCode == 864 && resultCode == RESULT_OK) {
            if (data == null) return;
            MessageTemplateResModel model = (MessageTemplateResModel) data.getSerializableExtra("data");
            if (model != null) {
                // templateDialog is expected to exist here, because this result follows a template
                // pick made while the reminder dialog is open.
                templateDialog.setPrimaryText(model.content);
                templateDialog.setSecondaryText(model.title);
            }
        }
        // shelf name returned from the shelf scan page
        if (requestCode == 2182 && resultCode == RESULT_OK) {
            if (data == null) return;
            // The scanned shelf replaces any choice still open in the shelf picker and is written
            // into the shift dialog's shelf field.
            if (shelfDialog != null && shelfDialog.isShowing()) {
                shelfDialog.dismiss();
            }
            String shelfName = data.getStringExtra("shelf_name");
            shiftBinding.shelfText.setText(shelfName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the event-bus subscription made in initView; the field is cleared afterwards.
        if (!disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onExpediteClick(MergeResModel resModel, int position) {
        presenter.loadDefaultTemplate(new MergeExpediteTemplateReqModel("billMultiReminder", resModel.receiverPhone), resModel.receiverPhone);
    }

    @Override
    public void outBoundClick(MergeResModel resModel, int position) {
        MergePickUpReqModel pickUpModel = new MergePickUpReqModel();
        pickUpModel.receiverPhones = new ArrayList<>();
        pickUpModel.receiverPhones.clear();
        pickUpModel.receiverPhones.add(resModel.receiverPhone);
        // The pickup request always names the group's phone, but the confirmation dialog, and so
        // the request, appears only when the group has at least one bill. finalProblemNum exists
        // because the anonymous dialog can capture only an effectively final local.
        if (resModel.billList != null && !resModel.billList.isEmpty()) {
            int problemNum = 0;
            Iterator<MergeResModel.MergeOrderModel> iterator = resModel.billList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().problem) {
                    problemNum++;
                }
            }
            int finalProblemNum = problemNum;
            new ProblemConfirmDialog(this) {

                @SuppressLint("SetTextI18n")
                @Override
                public void bindView(ProblemConfirmDialogBinding confirmBinding) {
                    super.bindView(confirmBinding);
                    confirmBinding.tipText.setVisibility(View.GONE);
                    StringBuffer builder = new StringBuffer("已选中" + resModel.billList.size() + "件快递");
                    // For example, 5 bills with 2 problem parcels produce a message naming 5
                    // parcels, 2 of them problem parcels, and show the problem checkbox. With 0
                    // problem parcels the checkbox is hidden and the message asks to confirm the
                    // pickup.
                    if (finalProblemNum == 0) {
                        builder.append("，是否确认出库");
                        confirmBinding.problemCheck.setVisibility(View.GONE);
                    } else {
                        confirmBinding.problemCheck.setVisibility(View.VISIBLE);
                        builder.append("，其中包括");
                        builder.append(finalProblemNum);
                        builder.append("件问题件");
                    }
                    confirmBinding.messageText.setText(builder);
                    confirmBinding.cancelButton.setOnClickListener(v -> dismiss());
                    confirmBinding.confirmButton.setOnClickListener(v -> {
                        dismiss();
                        // The problem flag is read from the checkbox at confirmation time, just
                        // before the request is sent with the group's position.
                        pickUpModel.problem = confirmBinding.problemCheck.isChecked();
                        presenter.pickUpOrder2(pickUpModel, position);
                    });
                }
            }.show();
        }
    }

    @Override
    public void pickUpFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void pickUpOrder(int position) {
        ToastUtil.showShort("出库成功");
        // Removes the group at the position captured when the pickup was confirmed, from the
        // adapter's live list, and then redraws.
        adapter.getRows().remove(position);
        adapter.notifyDataSetChanged();
    }

    public void processNoticeTxt(MessageTemplateResModel allSelected) {
        // The signature comes from the site's "smsSign" config, with a fallback when it is empty,
        // and is put in front of the template's viewContent. The preview shows the length out of
        // 70 and turns the number red at 70 or more; for example, the 6-character fallback plus 64
        // characters of content gives a red "70/70".
        String msg = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");
        if (TextUtils.isEmpty(msg)) {
            msg = "【示例小站】";
        }
        String smsTxt = msg + allSelected.viewContent;
        templateDialog.setPrimaryText(smsTxt);
        int length = smsTxt.length();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString lengthCount = new SpannableString(String.valueOf(length));
        if (length >= 70) {
            lengthCount.setSpan(new ForegroundColorSpan(Color.RED), 0, lengthCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        templateDialog.getBinding().previewCountText.setText(builder.append("内容预览 (").append(lengthCount).append("/70)"));
    }

    @Override
    public void setShelInfoFailed(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void setShelfInfo(List<String> items) {
        // The picker is configured again each time shelves load. Its message link opens the shelf
        // list with the items as JSON, and its hint link opens the scan page for result 2182,
        // which onActivityResult handles.
        shelfDialog.setMessageWithIcon("编辑货架", R.drawable.shelf_message, () -> {
            RouteBuilder routeBuilder = Router.build("/shelf/ShelfListActivity");
            routeBuilder.withString("shelf", JsonUtil.toJson(items));
            routeBuilder.start();
        })
                .setHintWithIcon(null, -1, () -> {
                    RouteBuilder routeBuilder = Router.build("/manage/GoodsEditShelfScanActivity");
                    routeBuilder.withList("data", (ArrayList<String>) shelfDialog.getItems());
                    routeBuilder.withBoolean("isGetShelfName", true);
                    routeBuilder.startForResult(this, 2182);
                })
                .setSelectedIndex(items.indexOf(TextUtils.isEmpty(shiftBinding.shelfText.getText()) ? "无" : shiftBinding.shelfText.getText().toString()))
                .setItemsWithCallback(items, item -> {
                    // A chosen shelf is written into the shift dialog, where the confirm button
                    // reads it.
                    shiftBinding.shelfText.setText((String) item);
                });
        if (!shelfDialog.isShowing()) {
            shelfDialog.show();
        }
    }

    @Override
    public void initBinding(ActivityMergeListBinding binding_) {
        binding = binding_;
    }

    /**
     * The remaining BaseView methods pass this activity to ActivityHelper, apart from the title,
     * layout and context getters.
     */
    @Override
    public void openPage(Activity act, String path) {
        ActivityHelper.openPage(this, act, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String accountCode, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, accountCode, bitmap);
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
    public String getActivityTitle() {
        return "一人多件";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge_list;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean active, View view) {
        ActivityHelper.onSoftEvent(this, active, view);
    }
}
