/*
 * Lists receiver labels, grouping system and custom ones under headers, and acts on a tapped label
 * in one of two modes. The mode depends on whether the launching intent carried a
 * GoodsDetailResModel under KEY_DETAIL. With a detail, a tap asks the presenter to attach that
 * label to the parcel's receiver, and the setAddResult reply closes the screen with a result.
 * Without one, a tap opens the edit screen, and a successful return reloads the list. The
 * presenter loads labels asynchronously and answers through the ReceiverTagView callbacks, which
 * fill the adapter and the footer for creating custom labels.
 */
package com.ixvoro.android.nearby.ui.tag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MarkerEventI;
import com.ixvoro.android.nearby.databinding.ActivityReceiverTagBinding;
import com.ixvoro.android.nearby.databinding.ItemTagLayoutBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.AddReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.CreateLabelReqModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.model.response.ReceiverLabelResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

public class ReceiverTagActivity extends AppCompatActivity implements BaseView, ReceiverTagView {
    /**
     * Result code returned to the caller when a label was attached; a failed attach returns
     * RESULT_CANCELED instead.
     */
    public static final int RESULT_CODE = 16;
    public static final String KEY_DETAIL = "KEY_DETAIL";

    private ActivityReceiverTagBinding binding;
    private ReceiverTagPresenterImpl presenter;

    /**
     * Set from the intent in initView. When non-null, tapped rows attach the label instead of
     * opening the editor, and the totals column is blanked.
     */
    private GoodsDetailResModel goodsDetail;

    /**
     * Subscription to MarkerEventI events, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Adapter position of the last tapped row, read by setAddResult to put that label's name into
     * the result intent; -1 until the first tap.
     */
    private int selectedPosition = -1;

    private BindingAdapter<ItemTagLayoutBinding, ReceiverLabelResModel> adapter = new BindingAdapter<ItemTagLayoutBinding, ReceiverLabelResModel>(R.layout.item_tag_layout) {
        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(ItemTagLayoutBinding binding, int position) {
            ReceiverLabelResModel item = getItem(position);
            if (item == null) {
                return;
            }

            // A null labelId marks a system label and any non-null id a custom one, the same rule
            // used when counting custom labels and building the edit bundle.
            if (item.labelId == null) {
                binding.thirdText.setText("系统标签");
            } else {
                binding.thirdText.setText("自定义标签");
            }

            // The type header shows only on the first row of each run. When a previous row exists
            // and isSameType matches it, the header is hidden and a divider shown instead, so rows
            // system, system, custom get headers on rows 0 and 2.
            ReceiverLabelResModel previyousItem = getItem(position - 1);
            if (previyousItem != null && item.isSameType(previyousItem.labelId)) {
                binding.thirdText.setVisibility(View.GONE);
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.thirdText.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
            }

            binding.firstText.setText(item.labelName);
            // In attach mode the totals column is left empty.
            if (goodsDetail != null) {
                binding.secondText.setText("");
            } else {
                binding.secondText.setText(item.totals);
            }

            // The listener captures this bind's item and position; selectedPosition is stored
            // before either branch so setAddResult can find the tapped row later.
            binding.tagLayout.setOnClickListener(view -> {
                selectedPosition = position;

                if (goodsDetail != null) {
                    // The request combines the tapped label's code and name with the receiver and
                    // bill fields of the goods detail.
                    AddReceiverTagReqModel reqModel = new AddReceiverTagReqModel();
                    reqModel.labelCode = item.labelCode;
                    reqModel.labelName = item.labelName;
                    reqModel.receiverPhone = goodsDetail.receiverPhone;
                    reqModel.receiverName = goodsDetail.receiverName;
                    reqModel.billCode = goodsDetail.billCode;
                    reqModel.expressCompanyCode = goodsDetail.expressCompanyCode;

                    presenter.addReceiverTag(reqModel);
                } else {
                    // Extras for the edit screen. The label id is put only for custom labels,
                    // because labelId is a boxed value that is null for system ones.
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TAB_NAME", item.labelName);
                    bundle.putString("KEY_TAB_CODE", item.labelCode);
                    bundle.putBoolean("KEY_TAB_SYSTEM", item.labelId == null);
                    if (item.labelId != null) {
                        bundle.putLong("KEY_TAB_LABEL_CODE", item.labelId);
                    }

                    RouteBuilder builder = Router.build("/tag/edit/ReceiverTagEditActivity");
                    builder.withExtras(bundle);
                    // Request code 498 is matched in onActivityResult to reload the list after an
                    // edit.
                    builder.startForResult(ReceiverTagActivity.this, 498);
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_tag;
    }

    @Override
    public String getActivityTitle() {
        return "收件人标签";
    }

    /**
     * This and the other BaseView methods below delegate to ActivityHelper, passing this activity.
     */
    @Override
    public String resolveTitle(String activityTitle) {
        return ActivityHelper.resolveTitle(this, activityTitle);
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        // The cast relies on the layout from getLayoutId, whose generated binding is
        // ActivityReceiverTagBinding.
        binding = (ActivityReceiverTagBinding) viewDataBinding;
    }

    @Override
    public void initView() {
        // Null when the caller passed no KEY_DETAIL extra, which puts row taps in edit mode.
        goodsDetail = (GoodsDetailResModel) getIntent().getSerializableExtra(KEY_DETAIL);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Pull-to-refresh starts a reload and clears the spinner at once, without setting the
        // adapter's loading state as the first load below does.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadReceiverLabels();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        // The adapter shows its loading state until setReceiverListResult clears it, on success or
        // failure. This line uses presenter, so initPresenter must have run before initView.
        adapter.setShowLoading(true);
        presenter.loadReceiverLabels();

        // Every MarkerEventI posted on the bus triggers a reload. The Disposable from onSubscribe
        // is kept for onDestroy, and errors and completion are ignored.
        EventBus.getInstance()
                .observe(MarkerEventI.class)
                .subscribe(new Observer<MarkerEventI>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(MarkerEventI markerEventI) {
                        presenter.loadReceiverLabels();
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
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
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
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initPresenter() {
        presenter = new ReceiverTagPresenterImpl(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void openPage(Activity activity, String s) {
        ActivityHelper.openPage(this, activity, s);
    }

    @Override
    public boolean saveImage(String s, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, s, bitmap);
    }

    @Override
    public void onSoftEvent(boolean open, View view) {
        ActivityHelper.onSoftEvent(this, open, view);
    }


    // 异步方法回调
    @Override
    public void setReceiverListResult(List<ReceiverLabelResModel> list) {
        // Called by the presenter after each load. Null means the load failed, so only the loading
        // state is cleared and the current items and footer stay as they were.
        adapter.setShowLoading(false);
        if (list != null) {
            adapter.replaceItems(false, list);

            // Counts labels with a non-null labelId, that is, custom labels.
            int customLabelCount = 0;
            for (ReceiverLabelResModel m : list) {
                if (m.labelId != null) {
                    customLabelCount++;
                }
            }

            // The footer for creating a label appears while fewer than 10 custom labels exist:
            // with 9 it shows, with 10 it is disabled.
            if (customLabelCount < 10) {
                adapter.setFooterEnabled(true);
                adapter.setFooterView(R.layout.iview_add_custom_footer, footerBinding -> {
                    footerBinding.getRoot().setOnClickListener(view -> {
                        // Each footer click inflates a fresh dialog view with an empty field and
                        // its own CharCountWatcher, so counts from an earlier dialog don't carry
                        // over. Inside these lambdas, this is still the activity.
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_create_label, null);
                        EditText editText = dialogView.findViewById(R.id.labelEdit);
                        TextView tagCount = dialogView.findViewById(R.id.tagCount);
                        editText.setText("");
                        editText.addTextChangedListener(new CharCountWatcher(this, tagCount));

                        new AlertDialog.Builder(this)
                                .setView(dialogView)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // Whitespace-only input is rejected with a toast; otherwise
                                    // the trimmed text becomes the new label's name. The dialog
                                    // closes in both cases, as AlertDialog buttons dismiss it
                                    // after their listener runs.
                                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                        ToastUtil.showShort("请输入自定义标签名称");
                                    } else {
                                        presenter.createLabel(new CreateLabelReqModel(editText.getText().toString().trim()));
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    });
                });
            } else {
                adapter.setFooterEnabled(false);
            }

        }
    }

    /**
     * Reloads after a label was created, so the new custom label shows and the fewer-than-10
     * footer rule is re-evaluated.
     */
    @Override
    public void handleLabelSuccess() {
        presenter.loadReceiverLabels();
    }

    @Override
    public void handleLabelFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Called by the presenter once the attach request finishes. The label name is added to the
     * result only when adapter.getItem returns a row for selectedPosition.
     */
    @Override
    public void setAddResult(boolean result) {
        // The page closes whether or not the add succeeded; a failed add returns RESULT_CANCELED.
        if (result) {
            ToastUtil.showShort("添加成功");
        }

        Intent intent = new Intent();
        ReceiverLabelResModel item = adapter.getItem(selectedPosition);
        if (item != null) {
            intent.putExtra("label", item.labelName);
        }
        setResult(result ? RESULT_CODE : RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the edit screen started with 498 reloads the list; a
        // cancelled edit leaves it unchanged.
        if (requestCode == 498 && resultCode == RESULT_OK) {
            presenter.loadReceiverLabels();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the bus subscription so later MarkerEventI events no longer call into this finished
        // activity's presenter.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
