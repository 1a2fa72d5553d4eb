/*
 * Shows one tab of paged notification-failure records and lets the user re-send notices or report
 * problems for the rows they check. loadData builds a request from the stored filter fields and
 * channelType and hands it to MessageFailurePresenter; results come back through the view
 * callbacks showMessageFailure, setGoodsListError, setSMSResult and showPhoneSmsList. pageNo is
 * shared state: 1 means replace the list and any higher value means append, and refresh, filter
 * changes and successful actions all reset it to 1. Selection lives in each item's isChecked flag,
 * which row clicks, select-all, counting, batch send and batch problem code read or write. The
 * host must be a MessageFailureActivity, since the fragment casts to it.
 */
package com.ixvoro.android.nearby.ui.manage.notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.FooterViewBinding;
import com.ixvoro.android.nearby.databinding.LayoutRefreshNoticeBinding;
import com.ixvoro.android.nearby.databinding.MsgFailureGoodsItemBinding;
import com.ixvoro.android.nearby.helper.SmsSender;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.MessgaeFailureReqModel;
import com.ixvoro.android.nearby.model.request.MsgFailureSmsReqModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.MessageFailureItemResModel;
import com.ixvoro.android.nearby.model.response.MessageFailureResModel;
import com.ixvoro.android.nearby.model.response.PhoneSmsDtoResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.manage.MessageFailureActivity;
import com.ixvoro.android.nearby.ui.manage.MessageFailureListView;
import com.ixvoro.android.nearby.ui.manage.MessageFailurePresenter;
import com.ixvoro.android.nearby.ui.manage.detail.GoodsDetailActivity;
import com.ixvoro.android.nearby.ui.problem.ProblemSubmitActivity;
import com.ixvoro.android.nearby.ui.problem.batch.BatchProblemActivity;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import io.reactivex.Observable;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import org.joda.time.DateTime;

public class NoticeFragment extends BaseFragment<LayoutRefreshNoticeBinding> implements NoticeFilter,
    MessageFailureListView {

  /**
   * Current page, starting at 1. loadData treats 1 as a fresh load and any larger value as an
   * append.
   */
  protected int pageNo = 1;
  protected MessageFailurePresenter presenter;
  /**
   * Set by showMessageFailure; the footer binder reads it to choose between the loading text and
   * the end-of-list note.
   */
  protected boolean hasMore;
  public Long instorageStart;
  public Long instorageEnd;
  public String expressCompanyCode;
  public int filterState;
  /**
   * Read from the "TYPE" argument in onViewCreated. "sms" and "voice" narrow both the query and
   * the resend options, and "all" decides which refresh-flag branch applies.
   */
  protected String channelType;
  private BindingAdapter<MsgFailureGoodsItemBinding, MessageFailureItemResModel> adapter = new BindingAdapter<MsgFailureGoodsItemBinding, MessageFailureItemResModel>(
      R.layout.msg_failure_goods_item) {
    @Override
    public void onRetry() {
      // Retrying reloads whatever page pageNo currently points at.
      loadData();
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void bindItem(MsgFailureGoodsItemBinding binding, int position) {
      // A position without an item, such as a footer or empty slot, leaves the row unbound.
      MessageFailureItemResModel item = getItem(position);
      if (item == null) {
        return;
      }
      binding.a.setChecked(item.isChecked);
      String billCode = item.billCode;
      binding.b.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
      binding.c.setText(item.expressCompanyName + "　" + billCode);
      binding.k.setText(item.messageType);
      binding.h.setText("收件人：" + (TextUtils.isEmpty(item.receiverName) ? "" : item.receiverName));
      // An empty phone gets empty text, but the click handler below is still attached and would
      // dial "tel:" with that value.
      binding.i.setText(
          TextUtils.isEmpty(item.receiverPhone) ? "" : Html.fromHtml("<u>" + item.receiverPhone + "</u>"));
      binding.i.setOnClickListener(view -> {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + item.receiverPhone));
        startActivity(intent);
      });
      binding.d.setText(TextUtil.fromHtmlCompat("失败原因：<font color='#5090ED'>" + (item.failReason == null ? "" : item.failReason) + "</font>"));
      binding.d.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Shows the full reason in a long, centred toast, in case the row text is cut off.
          Toast toast = Toast.makeText(getActivity(), item.failReason, Toast.LENGTH_LONG);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
        }
      });
      // instorageTime must be a numeric epoch-millisecond string, because Long.valueOf parses it
      // before formatting. An empty value prints nothing.
      binding.l.setText("通知时间：" + (!TextUtils.isEmpty(item.instorageTime) ?
          new DateTime(Long.valueOf(item.instorageTime)).toString("YYYY-MM-dd HH:mm:ss") : ""));
      List<String> labels = item.labels;
      if (labels != null && labels.size() != 0) {
        binding.f.setVisibility(View.VISIBLE);
        // Only the first label is shown, even when the list holds several.
        binding.f.setText(item.labels.get(0));
      } else {
        binding.f.setVisibility(View.GONE);
      }
      // For example, shelf "A" with number "3" displays "A-3", and shelf "A" with no number
      // displays "A".
      Observable.just(formatShelfLocation(item.shelfName, item.shelfNum))
          .subscribe(binding.e::setText);
      binding.j.setVisibility(View.VISIBLE);
      // Problem reports are only possible for BESTEXP parcels that have not been picked up
      if (TextUtils.equals(item.expressCompanyCode, "BESTEXP") &&
          !TextUtils
              .equals(item.goodsStatusCode, "20")) {
        binding.g.setVisibility(View.VISIBLE);
      } else {
        binding.g.setVisibility(View.GONE);
      }
      // A successful result from the problem screen comes back to onActivityResult under request
      // code 229, which reloads page 1.
      RxView.clicks(binding.g)
          .subscribe(click -> {
            Intent intent = new Intent(getContext(), ProblemSubmitActivity.class);
            intent.putExtra("model", item.toGoodListItemResModel());
            startActivityForResult(intent, 229);
          });
      RxView.clicks(binding.j)
          .subscribe(click -> {
            MsgFailureSmsReqModel sendModel = new MsgFailureSmsReqModel();
            sendModel.type = "1";
            // Resends a single record; a missing billId is sent as an empty id string.
            sendModel.failIds = item.billId == null ? "" : String.valueOf(item.billId);
            showSendChannelDialog(sendModel);
          });
      RxView.clicks(binding.a)
          .subscribe(click -> {
            // Toggles the model flag first so that the select-all state and the count recomputed
            // next include this row.
            item.isChecked = !item.isChecked;
            binding.a.setChecked(item.isChecked);
            updateSelectAllState();
            updateSelectedCount();
          });
    }

    @Override
    public void onItemClick(MsgFailureGoodsItemBinding binding, int position) {
      MessageFailureItemResModel item = getItem(position);
      if (item == null) {
        return;
      }
      // Request code 4001 lets onActivityResult reload only when the detail screen reports
      // "has_changed".
      Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
      intent.putExtra("billCode", item.billCode);
      intent.putExtra("billId", item.billId);
      intent.putExtra("expressCode", item.expressCompanyCode);
      startActivityForResult(intent, 4001);
    }
  }.setFooterEnabled(true);

  /**
   * Splits the checked rows into those eligible for a batch problem report and those that block
   * it. Any blocking row stops the whole batch: the user sees a dialog and nothing is submitted.
   */
  private void submitBatchProblem() {
    BatchHandleReqModel model = new BatchHandleReqModel();
    model.operationType = "batchProblem";
    model.operationIds = new ArrayList<>();
    int otherExpressCount = 0;
    int pickupCount = 0;
    for (MessageFailureItemResModel messageFailureItemResModel : adapter.getItems()) {
      if (messageFailureItemResModel.isChecked) {
        // A row is blocked if its courier code is not "BESTEXP" or its status code is "20". A row
        // that fails both checks counts toward both totals.
        if (!TextUtils.equals(messageFailureItemResModel.expressCompanyCode, "BESTEXP") ||
            TextUtils
                .equals(messageFailureItemResModel.goodsStatusCode, "20")) {
          if (!TextUtils
              .equals(messageFailureItemResModel.expressCompanyCode, "BESTEXP")) {
            otherExpressCount++;
          }
          if (TextUtils
              .equals(messageFailureItemResModel.goodsStatusCode, "20")) {
            pickupCount++;
          }
        } else {
          model.operationIds.add(messageFailureItemResModel.billId);
        }
      }
    }

    if (model.operationIds.size() == 0 && otherExpressCount == 0 && pickupCount == 0) {
      ToastUtil.showShort("没有选中任何运单");
    } else {
      // For example, three checked rows, one non-BESTEXP, one BESTEXP with status "20" and one
      // plain BESTEXP, give otherExpressCount 1, pickupCount 1 and one id. The dialog mentions
      // only the non-BESTEXP count, because that branch is checked first.
      if (pickupCount != 0 || otherExpressCount != 0) {
        String message = "";
        if (otherExpressCount != 0) {
          message = otherExpressCount + "条非百世件，无法提交问题件";
        } else if (pickupCount != 0) {
          message = pickupCount + "条已取件，无法提交问题件";
        }
        new AlertDialog.Builder(getActivity())
            .setMessage(message)
            .setPositiveButton("知道了", null)
            .show();
      } else {
        Intent intent = new Intent(getContext(), BatchProblemActivity.class);
        intent.putExtra("data", model);
        startActivityForResult(intent, 229);
      }
    }
  }

  /**
   * Recounts every item instead of tracking a running total, so the text stays right after any mix
   * of single toggles and select-all.
   */
  private void updateSelectedCount() {
    int checkedCount = 0;
    for (MessageFailureItemResModel item : adapter.getItems()) {
      if (item.isChecked) {
        checkedCount++;
      }
    }
    binding.e.setText(String.format("已选择 %s 个快件", checkedCount));
  }

  /**
   * Copies binding.a's checked state onto every loaded item and then redraws all rows so that
   * their toggles match.
   */
  private void toggleSelectAll() {
    if (adapter.getItems() == null) {
      return;
    }
    boolean isSelectAll = binding.a.isChecked();
    for (MessageFailureItemResModel item : adapter.getItems()) {
      item.isChecked = isSelectAll;
    }
    if (isSelectAll) {
      // Uses the full item count because every item has just been set to checked.
      binding.e.setText(String.format("已选择 %s 个快件", adapter.getItems().size()));
    } else {
      binding.e.setText("已选择 0 个快件");
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Lets the host activity push its current filter values into this fragment; a null activity (not
   * attached) skips it.
   */
  private void syncFilterValues() {
    MessageFailureActivity activity = (MessageFailureActivity) getActivity();
    if (activity != null) {
      activity.setFilterValues();
    }
  }

  private void initRecyclerView() {
    binding.c.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.c.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(getActivity(), 9)));
    binding.c.animate(false).setAdapter(adapter);
    binding.c.setItemAnimator(new FadeInRightAnimator());
    // Load-more advances the page before loading, so showMessageFailure appends the results
    // instead of replacing them.
    binding.c.setOnLoadMoreLister(() -> {
      pageNo++;
      loadData();
    });
    PtrClassicDefaultHeader ptrHeader = new PtrClassicDefaultHeader(getActivity());
    binding.b.setHeaderView(ptrHeader);
    binding.b.addPtrUIHandler(ptrHeader);
    binding.b.setPtrHandler(new PtrDefaultHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh restarts from page 1, which clears the adapter and replaces the list.
        pageNo = 1;
        loadData();
      }
    });
  }

  /**
   * An empty item list leaves the result true, so binding.a ends up checked when there is nothing
   * to select.
   */
  private void updateSelectAllState() {
    boolean isAllSelected = true;
    for (MessageFailureItemResModel item : adapter.getItems()) {
      if (!item.isChecked) {
        isAllSelected = false;
      }
    }
    binding.a.setChecked(isAllSelected);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_refresh_notice;
  }

  @Override
  public Context getViewContext() {
    return getActivity();
  }

  public void loadData() {
    // Only a first-page load clears existing rows and shows the loading state; later pages keep
    // the rows already shown.
    if (pageNo == 1) {
      adapter.clear();
      adapter.setShowLoading(true);
    }
    adapter.setShowError(false);
    MessgaeFailureReqModel req = new MessgaeFailureReqModel();
    req.instorageTimeStart = instorageStart;
    req.instorageTimeEnd = instorageEnd;
    req.expressCompanyCode = expressCompanyCode;
    // Any channelType other than "sms" or "voice", including "all" or null, sends a null channel
    // so the query is not limited by channel.
    if (TextUtils.equals("sms", channelType)) {
      req.messageChannelType = "sms";
    } else if (TextUtils.equals("voice", channelType)) {
      req.messageChannelType = "voice";
    } else {
      req.messageChannelType = null;
    }
    req.currentPage = pageNo;
    req.pageSize = 10;
    // The loading state has already been set at this point, so a call made before onViewCreated
    // creates the presenter returns with the spinner still showing.
    if (presenter == null) {
      return;
    }
    presenter.loadMessageFailure(req);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // After a successful problem submission, a channel-specific tab flags the activity to refresh;
    // the "all" tab clears that flag once its own load finishes.
    if (requestCode == 229 && resultCode == Activity.RESULT_OK) {
      if (!TextUtils.equals(channelType, "all")) {
        MessageFailureActivity activity = (MessageFailureActivity) getActivity();
        if (activity != null) {
          activity.isShouldRefresh = true;
        }
      }
      pageNo = 1;
      loadData();
    } else if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
      // A missing result Intent is treated as "nothing changed".
      if (data == null) {
        return;
      }
      boolean hasChanged = data.getBooleanExtra("has_changed", false);
      if (hasChanged) {
        pageNo = 1;
        loadData();
      }
    }
  }

  @Override
  public void onDetach() {
    // Releases the presenter before the fragment detaches, so no later callbacks reach this view.
    if (presenter != null) {
      presenter.onDestroy();
    }
    super.onDetach();
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      channelType = getArguments().getString("TYPE");
    }
    // The presenter is created before syncFilterValues, so a load started from there is not
    // dropped by loadData's null-presenter check.
    presenter = new MessageFailurePresenter(this);
    syncFilterValues();

    adapter.setEmptyView(R.layout.layout_message_failure_empty, binding -> {

    });
    // Rebinds the footer each time it is drawn, choosing between the "loading more" and
    // end-of-list text from the current hasMore value.
    adapter.setFooterView(R.layout.footer_view, binding -> {
      FooterViewBinding footerViewBinding;
      if (binding instanceof FooterViewBinding) {
        footerViewBinding = (FooterViewBinding) binding;
      } else {
        footerViewBinding = null;
      }
      if (footerViewBinding == null) {
        return;
      }
      footerViewBinding.a.setVisibility(View.GONE);
      if (hasMore) {
        footerViewBinding.a.setVisibility(View.VISIBLE);
        footerViewBinding.b.setText("正在加载更多");
        footerViewBinding.b
            .setTextColor(footerViewBinding.b.getContext().getResources().getColor(R.color.colorAccent));
      } else {
        footerViewBinding.b.setText("- 注：仅提供2018年10月之后的记录 -");
        footerViewBinding.b.setTextColor(
            footerViewBinding.b.getContext().getResources().getColor(R.color.text_hint));
      }
    });
    initRecyclerView();

    binding.a.setOnClickListener(v -> toggleSelectAll());
    // Collects the ids of every checked item into a comma-joined string. For example, ids 12 and
    // 15 build "12,15,", which is then trimmed to "12,15".
    binding.d.setOnClickListener(v -> {
      MsgFailureSmsReqModel sendModel = new MsgFailureSmsReqModel();
      sendModel.type = "1";
      StringBuilder sb = new StringBuilder();
      for (MessageFailureItemResModel item : adapter.getItems()) {
        if (item.isChecked) {
          sb.append(item.billId);
          sb.append(",");
        }
      }
      if (TextUtils.isEmpty(sb)) {
        ToastUtil.showShort("没有选中任何运单");
        return;
      }
      // Drop the trailing comma
      sendModel.failIds = sb.toString().substring(0, sb.toString().length() - 1);
      showSendChannelDialog(sendModel);
    });
    binding.f.setOnClickListener(v -> submitBatchProblem());
  }

  /**
   * The "all" tab clears the activity's refresh flag even on failure, so a failed load does not
   * leave a refresh pending.
   */
  @Override
  public void setGoodsListError(String message) {
    if (TextUtils.equals(channelType, "all")) {
      MessageFailureActivity activity = (MessageFailureActivity) getActivity();
      if (activity != null) {
        activity.isShouldRefresh = false;
      }
    }
    adapter.setShowLoading(false);
    binding.b.refreshComplete();
    adapter.setShowError(true);
    ToastUtil.showShort(message);
  }

  @Override
  public void setSMSResult(BillStatusResModel model) {
    // On resultCode 1, reloads page 1 and, on a channel-specific tab, flags the activity to
    // refresh. Any other code shows a dialog instead, and code 2020 gets a different heading from
    // the rest.
    if (model.resultCode == 1) {
      ToastUtil.showShort("正在发送中");
      pageNo = 1;
      loadData();
      if (!TextUtils.equals(channelType, "all")) {
        MessageFailureActivity activity = (MessageFailureActivity) getActivity();
        if (activity != null) {
          activity.isShouldRefresh = true;
        }
      }
    } else {
      String tip = model.resultCode == Integer.valueOf("2020") ? "发送失败" : "未发送";
      new AlertDialog.Builder(getActivity())
          .setTitle("发送结果")
          .setMessage(tip + "\n" + model.resultDesc)
          .setPositiveButton("知道了", null)
          .show();
    }
  }

  /**
   * The action is picked by the text of the tapped entry, so every label in both lists must
   * exactly match a case below. Tabs for "sms" and "voice" leave out the original-channel option.
   */
  private void showSendChannelDialog(MsgFailureSmsReqModel model) {
    List<String> items;
    if (TextUtils.equals(channelType, "sms")
        || TextUtils.equals(channelType, "voice")) {
      items = Arrays.asList("星火短信通知", "语音外呼通知", "本机短信通知", "取消");
    } else {
      items = Arrays.asList("原渠道通知", "星火短信通知", "语音外呼通知", "本机短信通知", "取消");
    }
    new SelectDialog(getActivity())
        .setItems(items)
        .setListener((dialog, which) -> {
          switch (items.get(which)) {
            case "原渠道通知":
              // A null channel resends through each record's original channel.
              model.messageChannelType = null;
              presenter.sendMessageFailureSms(model);
              dialog.dismiss();
              break;
            case "星火短信通知":
              model.messageChannelType = "sms";
              presenter.sendMessageFailureSms(model);
              dialog.dismiss();
              break;
            case "语音外呼通知":
              model.messageChannelType = "voice";
              presenter.sendMessageFailureSms(model);
              dialog.dismiss();
              break;
            case "本机短信通知":
              // The cost notice is shown only on the first use of the local SMS channel
              if (!SpConfig.getInstance().isFirstUseLocalSms()) {
                // Passes only the comma-joined id string; the messages sent by the local SMS path
                // are fetched from it.
                presenter.getPhoneSmsList(model.failIds);
              } else {
                new AlertDialog.Builder(getActivity())
                    .setMessage("本机短信渠道重发将从手机运营商扣除短信费用，不会扣除星火短信余量")
                    .setPositiveButton("知道了", (dialog1, which1) -> {
                      // The first-use flag is cleared only when the user confirms. Dismissing the
                      // notice any other way skips sending and shows the notice again next time.
                      SpConfig.getInstance().setFirstUseLocalSms(false);
                      presenter.getPhoneSmsList(model.failIds);
                    })
                    .show();
              }
              // The choice dialog closes right away; in the first-use path, the notice dialog
              // stays open on its own.
              dialog.dismiss();
              break;
            case "取消":
              dialog.dismiss();
              break;
            default:
              break;
          }
        })
        .show();
  }

  @Override
  public void applyFilter(Long instorageStart, Long instorageEnd, String expressCompanyCode, int filterState) {
    this.instorageStart = instorageStart;
    this.instorageEnd = instorageEnd;
    this.expressCompanyCode = expressCompanyCode;
    pageNo = 1;
    this.filterState = filterState;
    loadData();
  }

  /**
   * Joins the two parts with "-" when both are present, otherwise returns whichever is present, or
   * an empty string.
   */
  private String formatShelfLocation(String shelfName, String lattice) {
    if (!TextUtils.isEmpty(shelfName) && !TextUtils.isEmpty(lattice)) {
      return shelfName + "-" + lattice;
    } else if (!TextUtils.isEmpty(shelfName)) {
      return shelfName;
    } else if (!TextUtils.isEmpty(lattice)) {
      return lattice;
    } else {
      return "";
    }
  }

  @Override
  public void showMessageFailure(MessageFailureResModel response) {
    // The "all" tab clears the activity's refresh flag once its list has loaded.
    if (TextUtils.equals(channelType, "all")) {
      MessageFailureActivity activity = (MessageFailureActivity) getActivity();
      if (activity != null) {
        activity.isShouldRefresh = false;
      }
    }
    adapter.setShowLoading(false);
    binding.b.refreshComplete();
    // Stops paging once pageNo reaches response.records. For example, with records 3, page 3 sets
    // hasMore false and pages 1 and 2 set it true. The flag is also passed to replaceItems and
    // addItems.
    if (pageNo >= response.records) {
      hasMore = false;
      if (pageNo == 1) {
        // A first page scrolls to the top and resets the selected-count text, since the new rows
        // arrive unchecked.
        adapter.replaceItems(false, response.rows);
        binding.c.smoothScrollToPosition(0);
        binding.e.setText("已选择 0 个快件");
      } else {
        adapter.addItems(false, response.rows);
      }
    } else {
      hasMore = true;
      if (pageNo == 1) {
        adapter.replaceItems(true, response.rows);
        binding.c.smoothScrollToPosition(0);
        binding.e.setText("已选择 0 个快件");
      } else {
        adapter.addItems(true, response.rows);
      }
    }
    // Clears binding.a after every page, because newly added rows are unchecked and "all selected"
    // can no longer hold.
    binding.a.setChecked(false);
  }

  @Override
  public void showPhoneSmsList(List<PhoneSmsDtoResModel> sendMessageList) {
    // Hands the whole list to SmsSender to send from this device.
    SmsSender.sendSmsBatch(getActivity(), sendMessageList);
  }
}
