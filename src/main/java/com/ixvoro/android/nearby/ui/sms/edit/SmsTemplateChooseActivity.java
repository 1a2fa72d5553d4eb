/*
 * Shows the SMS templates for the notification code passed in the intent. The user can pick a
 * template as the default, delete templates that are not system ones, and preview the chosen
 * template's text with a character count. Requests go through SmsTemplatePresenterImpl, which
 * calls back into setTemplateList, onSetDefaultResult and onDeleteResult. selectedIndex is shared
 * by the activity and its inner adapter: row clicks set it, reloads reset it to 0, deletes shift
 * it, and binding the selected row redraws the preview. An EventBus subscription made in initView
 * reloads the list on any SearchKeyHolder event except "delete", and onDestroy disposes it.
 */
package com.ixvoro.android.nearby.ui.sms.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.SearchKeyHolder;
import com.ixvoro.android.nearby.databinding.ActivityTemplateChooseBinding;
import com.ixvoro.android.nearby.databinding.SmsTemplateItemContentBinding;
import com.ixvoro.android.nearby.model.request.MessageTemplateReqModel;
import com.ixvoro.android.nearby.model.request.SetDefaultTemplateReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateDelReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public class SmsTemplateChooseActivity extends AppCompatActivity implements BaseView, SmsTemplateView {

    private ActivityTemplateChooseBinding binding;
    /**
     * Read from the "model" intent extra in onCreate. Its code keys every list and set-default
     * request, and its name is the screen title.
     */
    private CodeInfoResModel codeInfo;
    private SmsTemplatePresenterImpl presenter;

    private SmsTemplateAdapter adapter = new SmsTemplateAdapter();

    /**
     * Adapter position of the highlighted row whose text feeds the preview. It starts at 0, the
     * first row.
     */
    private int selectedIndex;
    /**
     * Handle of the EventBus subscription, kept so onDestroy can end it.
     */
    private Disposable disposable;

    /**
     * Requests the templates for codeInfo.code. The list arrives later in setTemplateList, not as
     * a return value.
     */
    public void getList() {
        MessageTemplateReqModel messageTemplateRequestParamModel = new MessageTemplateReqModel();
        messageTemplateRequestParamModel.code = codeInfo.code;
        presenter.loadTemplates(messageTemplateRequestParamModel);
    }

    @Override
    public String getActivityTitle() {
        return this.codeInfo.name;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        this.binding = (ActivityTemplateChooseBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new SmsTemplatePresenterImpl(this);

    }

    @Override
    public void initView() {
        "billMovestorage".equalsIgnoreCase(codeInfo.code);

        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(adapter);

        // 监听模板变更，删除事件不刷新列表
        EventBus.getInstance().observe(SearchKeyHolder.class).subscribe(new Observer<SearchKeyHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Saved so onDestroy can dispose the subscription.
                disposable = d;
            }

            @Override
            public void onNext(SearchKeyHolder searchKeyHolder) {
                if ("delete".equals(searchKeyHolder.text)) {
                    return;
                }
                // Any other event moves the selection back to the first row before reloading, so
                // an old index is not carried onto a new list.
                selectedIndex = 0;
                getList();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        getList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads the extra before super.onCreate so codeInfo is already set for anything run during
        // creation. getActivityTitle, getList and initView all dereference it.
        codeInfo = (CodeInfoResModel) getIntent().getSerializableExtra("model");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDeleteResult(SmsTemplateDelReqModel param) {
        ToastUtil.showShort("删除成功");
        // Stops at the first item whose id matches the deleted one. If that template is no longer
        // in the list, nothing is removed.
        Iterator<MessageTemplateResModel> iterator = adapter.getItems().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().id.longValue() == param.id.longValue()) {
                iterator.remove();
                // Keeps the highlight on the same template where possible. A removal before the
                // selection shifts it up one, and removing the selected last row moves it to the
                // new last row. Example: with rows A, B, C and C selected (2), deleting A gives 1,
                // still C. Deleting C leaves size 2, so the index becomes 1, now B. Deleting a
                // selected row in the middle leaves the index on the row that followed it.
                if (index < selectedIndex || selectedIndex >= adapter.getItems().size()) {
                    selectedIndex = Math.max(0, selectedIndex - 1);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            index++;
        }
        // Posted whether or not a matching row was found, so other subscribers hear of the delete.
        // This activity's own observer ignores "delete" and does not reload.
        EventBus.getInstance().post(new SearchKeyHolder("delete"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription made in initView so it stops calling into this finished
        // activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onSetDefaultResult(SetDefaultTemplateReqModel templateParam) {
        ToastUtil.showShort("设置成功");
        // After a new default is set, the list is fetched again from the server and the highlight
        // goes back to the first row.
        selectedIndex = 0;
        getList();

    }

    /**
     * Shows the template with the store's SMS signature prefixed and a count of its characters out
     * of 70. The signature comes from the site config key "smsSign", with a fixed placeholder used
     * when it is empty. The count is String.length of the joined text, sign included, and at 70 or
     * more it is drawn in red. Example: the 6-character placeholder plus a 64-character template
     * gives "预估字数 (70/70)" with 70 in red.
     */
    public void processCountTxt(String content) {
        String smsSign = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");
        content = (TextUtils.isEmpty(smsSign) ? "【示例门店】" : smsSign) + content;
        binding.secondTextView.setText(content);
        int count = content.length();
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SpannableString tailPart = new SpannableString(String.valueOf(count));
        if (count >= 70) {
            tailPart.setSpan(new ForegroundColorSpan(Color.RED), 0, tailPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.append("预估字数 (").append(tailPart);
        spannable.append("/70)");
        binding.firstTextView.setText(spannable);
    }

    @Override
    public void setTemplateList(List<MessageTemplateResModel> templateList) {
        // Replaces the whole list with the server result and leaves selectedIndex as it is. false
        // is the same flag TradeDetailFragment passes when no further page is expected.
        adapter.replaceItems(false, templateList);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Binds each template row and handles row clicks, reading and writing the enclosing activity's
     * selectedIndex and calling its presenter.
     */
    public class SmsTemplateAdapter extends BindingAdapter<SmsTemplateItemContentBinding, MessageTemplateResModel> {

        public SmsTemplateAdapter() {
            super(R.layout.sms_template_item_content);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(SmsTemplateItemContentBinding binding, int position) {
            MessageTemplateResModel model = getItem(position);
            if (model == null) {
                return;
            }
            // 高亮显示选择项
            if (selectedIndex == position) {
                binding.itemLayout.setSelected(true);
                // The preview is refreshed only when the selected row is bound, so it follows
                // notifyDataSetChanged and reloads rather than the click itself.
                processCountTxt(model.viewContent);
            } else {
                binding.itemLayout.setSelected(false);
            }

            binding.contentTextView.setText(model.content);
            if (TextUtils.isEmpty(model.title)) {
                // A null or empty title falls back to a fixed label.
                binding.titleTextView.setText("通知模板");
            } else {
                binding.titleTextView.setText(model.title);
            }
            if (model.isDefault) {
                binding.defaultTagView.setVisibility(View.VISIBLE);
            } else {
                binding.defaultTagView.setVisibility(View.GONE);
            }

            // System templates show their tag and hide the delete button; other templates show
            // delete instead.
            if (model.isSystem) {
                binding.systemTagView.setVisibility(View.VISIBLE);
                binding.deleteView.setVisibility(View.GONE);
            } else {
                binding.systemTagView.setVisibility(View.GONE);
                binding.deleteView.setVisibility(View.VISIBLE);
            }
            binding.deleteView.setOnClickListener(v -> {
                // isSystem is checked again at click time. The delete request is sent only after
                // the dialog's positive button is pressed.
                if (model.isSystem) {
                    ToastUtil.showShort("系统模板不可以删除~");
                } else {
                    new AlertDialog.Builder(SmsTemplateChooseActivity.this).setMessage("是否删除该模板?")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", (dialog, which) -> {
                                SmsTemplateDelReqModel param = new SmsTemplateDelReqModel();
                                param.id = model.id;
                                // Only the id is sent. On success onDeleteResult removes the row
                                // locally instead of reloading.
                                presenter.deleteTemplate(param);
                            })
                            .show();
                }

            });
        }

        @Override
        public void onItemClick(SmsTemplateItemContentBinding binding, int position) {
            super.onItemClick(binding, position);
            // Highlights the clicked row at once and rebinds every row, which also redraws the
            // preview.
            selectedIndex = position;
            adapter.notifyDataSetChanged();
            MessageTemplateResModel model = getItem(position);
            if (model == null) {
                return;
            }

            // Only a template that is not the default triggers a server call, and its success
            // reloads the list with the selection reset to row 0. Clicking the current default
            // just moves the highlight.
            if (!model.isDefault) {
                SetDefaultTemplateReqModel templateParam = new SetDefaultTemplateReqModel();
                templateParam.infoTemplateId = (model.id);
                templateParam.code = codeInfo.code;
                presenter.setDefaultTemplate(templateParam);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_choose;
    }
}
