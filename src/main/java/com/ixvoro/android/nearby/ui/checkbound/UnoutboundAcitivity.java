/*
 * Lists parcels page by page from UnoutboundListPresenter, filtered by a shelf name taken from the
 * intent. Rows let the user edit receiverPhone and receiverName and tick entities, and submit
 * posts the ticked ones through EventBus in an InventoryListHolder before closing. Paging runs
 * from pull-to-refresh (page 1) or load-more (next page) through loadData and requestList to the
 * presenter, which answers via onUnoutboundListSuccess or onUnoutboundListFailure. selectedCount
 * is a running counter shared by the row checkboxes, toggleSelectAll and the page-1 reset; it is
 * not recomputed from the items. Edits are written straight into the adapter's InventoryEntity
 * objects, so submit sends the edited values.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.InventoryListHolder;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityUnoutboundBinding;
import com.ixvoro.android.nearby.databinding.LayoutUnoutoundListItemBinding;
import com.ixvoro.android.nearby.model.request.UnoutboundListReqModel;
import com.ixvoro.android.nearby.model.response.UnoutboundListResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.RouteRequest;
import com.ixvoro.android.route.Router;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

import org.joda.time.DateTime;

public class UnoutboundAcitivity extends AppCompatActivity implements BaseView, UnoutboundListView {
    /**
     * 适配器：在库出库列表
     */
    private BindingAdapter<LayoutUnoutoundListItemBinding, InventoryEntity> adapter = new BindingAdapter<LayoutUnoutoundListItemBinding, InventoryEntity>(R.layout.layout_unoutound_list_item) {
        @Override
        public void bindItem(final LayoutUnoutoundListItemBinding binder, final int position) {
            final InventoryEntity inventoryEntity = getItem(position);
            // Binding stops here when the adapter has no item at the position.
            if (inventoryEntity == null) {
                return;
            }
            binder.d.clearChanges();
            binder.e.clearChanges();
            // 清空
            binder.d.setText((String) null);
            binder.e.setText((String) null);
            binder.h.setText((String) null);
            binder.g.setText((String) null);
            binder.i.setText((String) null);
            binder.j.setText((String) null);
            // 选择框
            binder.a.setChecked(inventoryEntity.checked);
            // A tick adds one to selectedCount and an untick removes one. With 3 items, ticking
            // the third brings the count to 3, which is at least the item count, so the
            // activity-level b is checked too.
            binder.a.setOnClickListener(view -> {
                inventoryEntity.checked = binder.a.isChecked();
                if (inventoryEntity.checked) selectedCount++;
                else selectedCount--;
                if (selectedCount >= getItems().size()) binding.b.setChecked(true);
                else binding.b.setChecked(false);
                binding.e.setText(String.format("已选 %s 件", selectedCount));
            });
            // 货架信息
            binder.f.setText(TextUtils.isEmpty(inventoryEntity.shelfName) ? "" : inventoryEntity.shelfName + "-" + inventoryEntity.shelfNum);
            // 快递公司信息
            binder.b.setImageResource(AppConstants.getExpressIconRes(inventoryEntity.expressCompanyCode));
            // A missing company name or bill code shows "--", while a missing receiver name or
            // phone leaves the text blank.
            binder.h.setText(TextUtils.isEmpty(inventoryEntity.expressCompanyName) ? "--" : inventoryEntity.expressCompanyName);
            binder.g.setText(TextUtils.isEmpty(inventoryEntity.billCode) ? "--" : inventoryEntity.billCode);
            binder.e.setText(TextUtils.isEmpty(inventoryEntity.receiverName) ? "" : inventoryEntity.receiverName);
            binder.d.setText(!TextUtils.isEmpty(inventoryEntity.receiverPhone) ? inventoryEntity.receiverPhone : "");
            // 入库时间、最新状态
            final DateTime instorageTime = new DateTime(inventoryEntity.instorageTime);
            String time = instorageTime.toString("YYYY-MM-dd HH:mm:ss");
            binder.i.setText(TextUtils.isEmpty(time) ? "--" : time);
            // The status text is looked up by statusCode through AppConstants.
            binder.j.setText(AppConstants.getStatusText(inventoryEntity.statusCode));
            // 获取焦点
            if (TextUtils.isEmpty(inventoryEntity.receiverPhone)) {
                // A row with no phone asks for focus on d, unless d already has it.
                if (!binder.d.isFocused()) {
                    binder.d.requestFocus();
                }
            }
            // 手机号变更
            SequenceTextWatcher phoneWatcher = new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence text) {
                    // The item is fetched again by the captured position, marked with isEdited
                    // "true", and given the new text as receiverPhone.
                    InventoryEntity inventoryEntity = getItem(position);
                    if (inventoryEntity != null) {
                        inventoryEntity.isEdited = "true";
                        inventoryEntity.receiverPhone = text.toString();
                        // 电话
                        if (!TextUtils.isEmpty(inventoryEntity.receiverPhone) && inventoryEntity.receiverPhone.length() == 11 && inventoryEntity.receiverPhone.startsWith("1")) {
                            // The beep fires only for an 11-character value starting with "1"; a
                            // 10-character one stays silent.
                            AlertSoundPlayer.playBeep(UnoutboundAcitivity.this);
                        }
                    }
                }
            };
            binder.d.addTextChangedListener(phoneWatcher);
            // 清空手机号
            binder.c.setOnClickListener(v -> {
                // Pressing c empties d and then stores d's now-empty text as receiverPhone.
                binder.d.setText("");
                InventoryEntity item = getItem(position);
                if (item != null) {
                    item.receiverPhone = binder.d.getText().toString();
                }
            });
            // 收件人姓名变更
            binder.e.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence text) {
                    // Same write-back as the phone watcher, for receiverName, with no beep.
                    InventoryEntity inventoryEntity = getItem(position);
                    if (inventoryEntity != null) {
                        inventoryEntity.isEdited = "true";
                        inventoryEntity.receiverName = text.toString();
                    }
                }
            });
        }
    }.setFooterEnabled(true);
    /**
     * 视图绑定
     */
    private ActivityUnoutboundBinding binding;
    /**
     * Presenter
     */
    private UnoutboundListPresenter presenter;

    /**
     * 参数：页码
     */
    private int pageNumber;
    /**
     * 参数：货架名称
     */
    private String shelfName;
    /**
     * 已选中件数
     */
    private int selectedCount;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.text_unoutbound);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unoutbound;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityUnoutboundBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new UnoutboundListPresenter(this);
    }

    @Override
    public void initView() {
        // 获取参数
        Intent intent = getIntent();
        // shelfName stays null when the extra is absent, and requestList then sends null.
        shelfName = intent.getStringExtra("shelf_name");
        // -1 is the sentinel for no count. With a count of 12 the title gets "(12)" appended;
        // without one the title is left alone.
        int unoutboundCount = intent.getIntExtra("unoutbound_count", -1);
        // 展示数量
        if (unoutboundCount != -1) {
            getSupportActionBar().setTitle(getResources().getString(R.string.text_unoutbound) + "(" + unoutboundCount + ")");
        }
        // 初始化列表
        binding.d.setLayoutManager(new LinearLayoutManager(this));
        binding.d.addItemDecoration(new RecyclerItemDivider(DensityUtils.dip2px(this, 9f)));
        binding.d.animate(false).setAdapter(adapter);
        binding.d.setItemAnimator(new FadeInRightAnimator());
        // Load-more advances pageNumber before requesting, so page 1 is followed by page 2.
        binding.d.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadData();
        });
        // 列表添加头部：下拉刷新
        PtrClassicDefaultHeader headerView = new PtrClassicDefaultHeader(this);
        binding.c.setHeaderView(headerView);
        binding.c.addPtrUIHandler(headerView);
        binding.c.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Every pull-to-refresh restarts at page 1, which makes the success handler
                // replace the list and reset the selection.
                pageNumber = 1;
                loadData();
            }
        });
        // autoRefresh starts the first load when the screen opens, through onRefreshBegin.
        binding.c.autoRefresh();
        // 底部
        binding.b.setOnClickListener(v -> toggleSelectAll());
        // a submits the ticked items; b toggles selection of every item.
        binding.a.setOnClickListener(v -> submit());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sms_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // true is returned for every item, including ones not handled here.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.help_btn:
                // The help entry opens the browser route with a title and a url, the url extra
                // being required there.
                RouteRequest request = Router.build("/browser/BrowserActivity");
                request.putExtra("title", "操作说明");
                request.putExtra("url", "http://docs.example/detail?id=1764");
                request.navigate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onUnoutboundListFailure(String msg) {
        // On failure the loading and refresh indicators stop, the adapter shows its error state,
        // and the message is toasted.
        adapter.setShowLoading(false);
        binding.c.refreshComplete();
        adapter.setShowError(true);
        ToastUtil.showShort(msg);
    }

    @Override
    public void onUnoutboundListSuccess(UnoutboundListResModel response) {
        adapter.setShowLoading(false);
        binding.c.refreshComplete();
        // The branches differ only in the flag passed to the adapter: false once pageNumber is at
        // least response.records, true otherwise. Page 2 with records 2, for example, passes
        // false. Page 1 replaces the list, scrolls to the top and clears the selection; later
        // pages append.
        if (pageNumber >= response.records) {
            if (pageNumber == 1) {
                adapter.replaceItems(false, response.rows);
                binding.d.smoothScrollToPosition(0);
                // 清空选中
                selectedCount = 0;
                binding.e.setText("已选 0 件");
            } else {
                adapter.addItems(false, response.rows);
            }
        } else {
            if (pageNumber == 1) {
                adapter.replaceItems(true, response.rows);
                binding.d.smoothScrollToPosition(0);
                // 清空选中
                selectedCount = 0;
                binding.e.setText("已选 0 件");
            } else {
                adapter.addItems(true, response.rows);
            }
        }
        // After every successful load the select-all box b is unticked.
        binding.b.setChecked(false);
    }

    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void onSoftEvent(boolean isOpen, View view) {
        ActivityHelper.onSoftEvent(this, isOpen, view);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, path, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    /**
     * 全选/全不选
     */
    private void toggleSelectAll() {
        // b's state is read after the click has changed it, and every item takes that state.
        // selectedCount becomes the item count or 0, and notifyDataSetChanged rebinds the rows so
        // their boxes follow.
        if (adapter.getItems() != null) {
            boolean checked = binding.b.isChecked();
            for (InventoryEntity inventoryEntity : adapter.getItems()) {
                inventoryEntity.checked = checked;
            }
            if (checked) {
                selectedCount = adapter.getItems().size();
                binding.e.setText(String.format("已选 %s 件", selectedCount));
            } else {
                selectedCount = 0;
                binding.e.setText("已选 0 件");
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void requestList() {
        UnoutboundListReqModel request = new UnoutboundListReqModel();
        request.pageNumber = pageNumber;
        // A shelf name equal to the "all" string resource is sent as empty text; any other value
        // is sent unchanged.
        request.shelfName = TextUtils.equals(shelfName, getResources().getString(R.string.all)) ? "" : shelfName;
        presenter.loadUnoutboundList(request);
    }

    private void loadData() {
        // The loading indicator is shown only for page 1, and any error state is cleared before
        // each request.
        if (pageNumber == 1) adapter.setShowLoading(true);
        adapter.setShowError(false);
        requestList();
    }

    /**
     * 提交
     */
    private void submit() {
        // Only ticked items are collected, with any edits already written into them. The holder is
        // posted even when nothing is ticked, and the activity then closes.
        List<InventoryEntity> inventoryEntities = new ArrayList<>();
        for (InventoryEntity item : adapter.getItems()) {
            if (item.checked) {
                inventoryEntities.add(item);
            }
        }
        EventBus.getInstance().post(new InventoryListHolder(inventoryEntities));
        finish();
    }

}
