/*
 * Screen for one receiver tag: it pages through the receivers that carry the tag, adds a receiver
 * by phone, removes a receiver from the tag and, for non-system tags, renames or deletes the tag
 * from a popup menu. The tag's identity comes from intent extras: name, code, long id and system
 * flag. User actions build request models and hand them to ReceiverTagEditPresenterImpl, which
 * calls back through the ReceiverTagEditView methods to refill the list or reload page 1. initView
 * reads binding and, through loadPage, presenter, so initBinding and initPresenter must run before
 * it. pageNumber links loadPage to setReceiverListResult, and resultChanged links add and remove
 * to onBackPressed.
 */
package com.ixvoro.android.nearby.ui.tag.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MarkerEventI;
import com.ixvoro.android.nearby.databinding.ActivityReceiverEditBinding;
import com.ixvoro.android.nearby.databinding.InputReceiverInfoBinding;
import com.ixvoro.android.nearby.databinding.ItemSimpleReceiverBinding;
import com.ixvoro.android.nearby.model.request.AddReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.DeleteReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.HandleLabelReqModel;
import com.ixvoro.android.nearby.model.request.ReceiverLabelReqModel;
import com.ixvoro.android.nearby.model.response.ReceiverByTagResModel;
import com.ixvoro.android.nearby.model.response.ReceiverTagInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.io.IOException;

public class ReceiverTagEditActivity extends AppCompatActivity implements BaseView, ReceiverTagEditView {

    public static final String KEY_TAB_NAME = "KEY_TAB_NAME";
    public static final String KEY_TAB_CODE = "KEY_TAB_CODE";
    public static final String KEY_TAB_LABEL_CODE = "KEY_TAB_LABEL_CODE";
    public static final String KEY_TAB_SYSTEM = "KEY_TAB_SYSTEM";
    /**
     * Set only by initBinding, which casts the generic binding to this screen's binding type.
     */
    ActivityReceiverEditBinding binding;
    /**
     * Trimmed name from the rename dialog, held until the server confirms it in
     * handleLabelSuccess.
     */
    private String labelName;
    /**
     * Null until a rename succeeds; only loadPage reads it, while add requests and dialog messages
     * still use the intent's original name.
     */
    private String renamedLabelName;
    /**
     * Last page requested, counting from 1; loadPage writes it before each request so the result
     * handler knows whether to replace or append.
     */
    private int pageNumber = 1;
    /**
     * Set after a receiver is added or removed; onBackPressed posts a MarkerEventI only when it is
     * true.
     */
    private boolean resultChanged = false;
    private ReceiverTagEditPresenterImpl presenter;
    /**
     * Built on the first tap of the more button and reused after that.
     */
    private PopupWindow popupWindow;
    /**
     * Built once, so its text field starts from the intent name only the first time and later
     * keeps whatever was last typed.
     */
    private AlertDialog editDialog;
    /**
     * Chooses how requests address the tag: by the string code for system tabs, by the long id
     * otherwise.
     */
    private boolean isSystemTab;

    /**
     * Each row shows a receiver's name and phone; tapping the icon asks whether to remove that
     * receiver from the tag.
     */
    private BindingAdapter<ItemSimpleReceiverBinding, ReceiverTagInfoResModel> adapter = new BindingAdapter<ItemSimpleReceiverBinding, ReceiverTagInfoResModel>(R.layout.item_simple_receiver) {
        @Override
        public void bindItem(ItemSimpleReceiverBinding binding, int position) {
            binding.receiverName.setText(getItem(position).receiverName);
            binding.receiverPhone.setText(getItem(position).receiverPhone);
            binding.receiverIcon.setOnClickListener(v -> confirmDeleteReceiver(getItem(position)));
        }
    };

    /**
     * Closes the tag popup first so it does not stay over the dialog, then inflates a fresh form
     * each time so both fields start empty.
     */
    private void showPhoneInputDialog() {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        InputReceiverInfoBinding infoBinding = InputReceiverInfoBinding.inflate(LayoutInflater.from(ReceiverTagEditActivity.this));

        TextUtil.setRequiredLabel(infoBinding.receiverLabel, "手机号：");

        new AlertDialog.Builder(ReceiverTagEditActivity.this)
                .setView(infoBinding.getRoot())
                .setPositiveButton("确定", (dialog, which) -> {
                    String phone = infoBinding.receiverPhoneInput.getText().toString();

                    // Accepts 7 to 13 characters, so an 11-digit number passes and 6 characters do
                    // not; the dialog still closes after the toast, so the user must reopen it to
                    // retry.
                    if (TextUtils.isEmpty(phone) || phone.length() < 7 || phone.length() > 13) {
                        ToastUtil.showShort("手机号或者固话不符合规则！");
                        return;
                    }

                    // A blank name is sent as null rather than as an empty string.
                    addReceiver(phone, TextUtils.isEmpty(infoBinding.receiverNameInput.getText().toString()) ? null : infoBinding.receiverNameInput.getText().toString());
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Triggered by the list's load-more listener; loadPage stores the same incremented value
     * again.
     */
    private void loadNextPage() {
        pageNumber += 1;
        loadPage(pageNumber);
    }

    /**
     * Null until initPresenter has run.
     */
    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void handleLabelFailed(String message) {
        ToastUtil.showShort(message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void handleLabelSuccess(boolean isDelete) {
        // Sets RESULT_OK for both rename and delete, so the caller can tell that the tag changed.
        setResult(RESULT_OK);
        if (isDelete) {
            finish();
        } else {
            // From now on, page loads query by the new name.
            renamedLabelName = labelName;
            binding.labelText.setText("标签：" + labelName);
        }
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityReceiverEditBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ReceiverTagEditPresenterImpl(this);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initView() {

        // The header uses the intent name; after a rename, handleLabelSuccess rewrites it.
        binding.labelText.setText("标签：" + getIntent().getStringExtra(KEY_TAB_NAME));

        loadPage(1);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        // Each load-more event fetches the next page of 15 receivers.
        binding.recyclerView.setOnLoadMoreLister(this::loadNextPage);

        // Each click on the add button opens the phone dialog.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.addButton)
                .subscribe(o -> showPhoneInputDialog());

        isSystemTab = getIntent().getBooleanExtra(KEY_TAB_SYSTEM, false);

        // System tabs cannot be renamed or deleted, so their more button is hidden.
        if (isSystemTab) {
            binding.moreButton.setVisibility(View.GONE);
        } else {
            binding.moreButton.setVisibility(View.VISIBLE);
        }

        // The first tap builds the popup and its handlers; every tap then toggles whether it is
        // shown.
        binding.moreButton.setOnClickListener(v -> {

            if (popupWindow == null) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View contentView = inflater.inflate(R.layout.popup_window_layout, null, false);

                // The popup is 96dp wide, wraps its content in height and does not take focus.
                popupWindow = new PopupWindow(
                        contentView,
                        DensityUtils.dpToPx(this, 96F),
                        ViewGroup.LayoutParams.WRAP_CONTENT, false);

                // Outside touches do not close the popup, so it closes through the more button, a
                // menu item, or the add and remove dialogs.
                popupWindow.setOutsideTouchable(false);

                contentView.findViewById(R.id.editBtn).setOnClickListener(v1 -> {

                    popupWindow.dismiss();

                    if (editDialog == null) {

                        View editView = getLayoutInflater().inflate(R.layout.dialog_label_edit, null);

                        EditText editText = editView.findViewById(R.id.edittext);
                        editText.setText(getIntent().getStringExtra(KEY_TAB_NAME));
                        TextView lengthText = editView.findViewById(R.id.lengthText);
                        // The counter shows length against 4 but does not stop longer input.
                        editText.addTextChangedListener(new LabelLengthWatcher(ReceiverTagEditActivity.this, lengthText));

                        editDialog = new AlertDialog.Builder(this)
                                .setView(editView)
                                .setCancelable(false)
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", (dialog, which) -> {

                                    // A blank or whitespace-only name is rejected; as with other
                                    // positive buttons, the dialog closes anyway.
                                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                                        ToastUtil.showShort("请输入自定义标签名称");
                                        return;
                                    }

                                    labelName = editText.getText().toString().trim();

                                    // The tag id comes from KEY_TAB_LABEL_CODE and defaults to -1
                                    // when the extra is absent.
                                    presenter.updateLabel(new HandleLabelReqModel(labelName, getIntent().getLongExtra(KEY_TAB_LABEL_CODE, -1)));
                                }).create();

                    }

                    editDialog.show();

                });

                contentView.findViewById(R.id.deleteBtn).setOnClickListener(v2 -> {

                    popupWindow.dismiss();

                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setMessage("删除该标签及标签下的所有用户信息？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialog, which) -> {
                                // Sends the original intent name and id; on success
                                // handleLabelSuccess(true) closes the screen.
                                presenter.deleteLabel(new HandleLabelReqModel(getIntent().getStringExtra(KEY_TAB_NAME), Long.valueOf(getIntent().getLongExtra(KEY_TAB_LABEL_CODE, -1))));
                            })
                            .show();

                });

            }

            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // Top right, just below the status bar and the more button
                popupWindow.showAtLocation(
                        v,
                        Gravity.TOP | Gravity.END,
                        DensityUtils.dpToPx(this, 12F),
                        CommonUtil.getStatusBarHeight((Context) this) + binding.moreButton.getHeight() - DensityUtils.dpToPx(this, 8F)
                );
            }

        });
    }

    /**
     * Fixed title for the screen.
     */
    @Override
    public String getActivityTitle() {
        return "设置标签";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receiver_edit;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * These BaseView hooks all forward to ActivityHelper with this activity.
     */
    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public String resolveTitle(String menuTitle) {
        return ActivityHelper.resolveTitle(this, menuTitle);
    }

    @Override
    public boolean saveImage(String name, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, name, bitmap);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean onSoft, View view) {
        ActivityHelper.onSoftEvent(this, onSoft, view);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public void openPage(Activity activity, String router) {
        ActivityHelper.openPage(this, activity, router);
    }

    /**
     * Tag rename or delete reports back through setResult, while receiver changes are announced
     * here as an event.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (resultChanged)
            EventBus.getInstance().post(new MarkerEventI());
    }

    @Override
    public void setAddResult() {
        // Reloading from page 1 resets pageNumber and replaces the list, dropping any pages
        // appended earlier.
        resultChanged = true;
        loadPage(1);
    }

    @Override
    public void setDeleteResult() {
        resultChanged = true;
        loadPage(1);
    }

    @Override
    public void setReceiverListResult(ReceiverByTagResModel model) {
        // The first adapter argument is false once pageNumber reaches model.records and true
        // before that. With records 3, page 2 appends with true and page 3 appends with false;
        // page 1 always replaces the list and scrolls to the top.
        if (pageNumber >= model.records) {
            if (pageNumber == 1) {
                adapter.replaceItems(false, model.rows);
                binding.recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addItems(false, model.rows);
            }
        } else {
            if (pageNumber == 1) {
                adapter.replaceItems(true, model.rows);
                binding.recyclerView.smoothScrollToPosition(0);
            } else {
                adapter.addItems(true, model.rows);
            }
        }
    }

    /**
     * The receiver is identified by phone, and the tag by code or by id according to isSystemTab.
     */
    private void deleteReceiver(ReceiverTagInfoResModel model) {
        DeleteReceiverTagReqModel reqModel = new DeleteReceiverTagReqModel();

        // System tabs are addressed by code, custom tabs by id
        if (isSystemTab) {
            reqModel.labelCode = getIntent().getStringExtra(KEY_TAB_CODE);
        } else {
            reqModel.labelId = getIntent().getLongExtra(KEY_TAB_LABEL_CODE, -1);
        }

        reqModel.receiverPhone = model.receiverPhone;
        presenter.deleteReceiverTag(reqModel);
    }

    /**
     * Addresses the tag the same way as deleteReceiver and also always sends the intent's tag
     * name.
     */
    private void addReceiver(String phone, String name) {
        AddReceiverTagReqModel model = new AddReceiverTagReqModel();

        model.receiverPhone = phone;
        model.receiverName = name;

        if (isSystemTab) {
            model.labelCode = getIntent().getStringExtra(KEY_TAB_CODE);
        } else {
            model.labelId = getIntent().getLongExtra(KEY_TAB_LABEL_CODE, -1);
        }

        model.labelName = getIntent().getStringExtra(KEY_TAB_NAME);

        presenter.addReceiverTag(model);
    }

    /**
     * Stores the page number so setReceiverListResult knows whether to replace or append.
     * Receivers are queried by tag name, 15 per page, using the new name after a successful rename.
     */
    private void loadPage(int pageNumber) {
        ReceiverLabelReqModel model = new ReceiverLabelReqModel();
        model.labelName = renamedLabelName != null ? renamedLabelName : getIntent().getStringExtra(KEY_TAB_NAME);
        this.pageNumber = pageNumber;
        model.pageNumber = pageNumber;
        model.objectsPerPage = 15;

        presenter.loadReceiverList(model);
    }

    /**
     * Closes the tag popup before asking, so two menus do not overlap; the message names the tag
     * by its intent name.
     */
    private void confirmDeleteReceiver(ReceiverTagInfoResModel model) {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        new AlertDialog.Builder(this)
                .setMessage("是否取消收件人的" + getIntent().getStringExtra(KEY_TAB_NAME) + "标签")
                .setPositiveButton("确定", (dialog, which) -> {
                    deleteReceiver(model);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
