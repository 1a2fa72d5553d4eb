/*
 * Keeps the shelf names in the shelves field, with empty entries and the no-shelf option filtered
 * out, and gives the adapter a copy of it. The list comes from the "shelf" extra, or from
 * ShelfPresenter, which reports back through setShelfInfo. Tapping a row or the add button opens
 * ShelfEditActivity. Its result is merged into the current list with ShelfEditActivity.apply, and
 * the merged list is sent to the server whole. Only a successful save replaces the shown list, so
 * a failed save leaves the screen as it was.
 */
package com.ixvoro.android.nearby.ui.shelf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ShelfListItemBinding;
import com.ixvoro.android.nearby.model.request.UpdateShelfReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The station's shelves. The callers' shelf dialogs pass their list as JSON under "shelf" (it
 * may hold the "无" option, which is no shelf); without it the list is loaded. A shelf is added or
 * renamed or deleted in ShelfEditActivity, and the whole list is then saved.
 */
public class ShelfListActivity extends AppCompatActivity implements BaseView, ShelfView {
    /**
     * Request code checked in onActivityResult; results carrying other codes are ignored.
     */
    static final int REQ_EDIT = 1;
    /**
     * Filtered out in setShelfInfo, so it is never edited and never sent in a save.
     */
    static final String NO_SHELF = "无";

    private ShelfPresenter presenter;
    private final NearbyApi2 api = new NearbyApi2();
    /**
     * The list apply works on. The adapter only receives copies, so the two never share one list.
     */
    private final List<String> shelves = new ArrayList<>();
    private BindingAdapter<ShelfListItemBinding, String> adapter;

    @Override
    public void initPresenter() {
        // initView uses the presenter when no list was passed in, so this must already have run.
        presenter = new ShelfPresenterImpl<>(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
    }

    @Override
    public void initView() {
        adapter = new BindingAdapter<ShelfListItemBinding, String>(R.layout.shelf_list_item) {
            @Override
            public void bindItem(ShelfListItemBinding binding, int position) {
                ((TextView) binding.getRoot().findViewById(R.id.shelf_name)).setText(getItem(position));
            }

            @Override
            public void onItemClick(ShelfListItemBinding binding, int position) {
                // Opens the editor with this row's name as the old name.
                edit(getItem(position));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A null old name puts the editor in add mode.
        findViewById(R.id.add_shelf).setOnClickListener(v -> edit(null));
        String json = getIntent().getStringExtra("shelf");
        if (TextUtils.isEmpty(json)) {
            // The presenter's answer arrives through setShelfInfo.
            presenter.loadShelfListWithLoading(true);
        } else {
            // The passed JSON is parsed into strings and goes through the same filter as a loaded
            // list.
            setShelfInfo(JsonUtil.fromJsonList(json, String.class));
        }
    }

    private void edit(String shelfName) {
        Intent intent = new Intent(this, ShelfEditActivity.class);
        intent.putExtra(ShelfEditActivity.KEY_OLD_NAME, shelfName);
        startActivityForResult(intent, REQ_EDIT);
    }

    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
        // showSelect makes no difference here; both overloads end in the same filtering.
        setShelfInfo(tagShelves);
    }

    @Override
    public void setShelfInfo(List<String> tagShelves) {
        // Cleared first, so a null list shows an empty screen.
        shelves.clear();
        if (tagShelves != null) {
            for (String shelf : tagShelves) {
                // Example: ["A", "", NO_SHELF, "B"] keeps [A, B].
                if (!TextUtils.isEmpty(shelf) && !NO_SHELF.equals(shelf)) {
                    shelves.add(shelf);
                }
            }
        }
        // A copy, so later changes to shelves cannot alter the adapter's items without a redraw.
        adapter.replaceItems(false, new ArrayList<>(shelves));
    }

    @Override
    public void onSetStartCode(String startCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also ignores a cancelled edit, which comes back without RESULT_OK.
        if (requestCode != REQ_EDIT || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Applied to the current list. shelves itself changes only after the save succeeds.
        List<String> changed = ShelfEditActivity.apply(shelves, data.getStringExtra(ShelfEditActivity.KEY_OLD_NAME),
                data.getStringExtra(ShelfEditActivity.KEY_NAME));
        // Null means the new name already belongs to another shelf; nothing is sent.
        if (changed == null) {
            ToastUtil.showShort("货架已存在");
            return;
        }
        save(changed);
    }

    /**
     * Saves the whole list; the screen shows it once the server took it.
     */
    private void save(List<String> changed) {
        UpdateShelfReqModel request = new UpdateShelfReqModel();
        // The full list is sent rather than the single change, so a delete is a name missing from
        // the list.
        request.shelves = changed;
        LoadingDialog.show(this, null);
        api.buildExpressShelves(request, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingDialog.dismiss();
                // Goes through setShelfInfo so the saved list gets the same filtering and copying
                // as a loaded one.
                setShelfInfo(changed);
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                // On failure shelves is untouched, so the next edit starts from the old list.
                ToastUtil.showShort(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the disposables of this screen's api object when it closes.
        api.clearDisposables();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "货架管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.shelf_list;
    }

    @Override
    public void openPage(Activity activity, String nextPageName) {
        ActivityHelper.openPage(this, activity, nextPageName);
    }

    @Override
    public void onSoftEvent(boolean visible, View bottomView) {
        ActivityHelper.onSoftEvent(this, visible, bottomView);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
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
    public String resolveTitle(String nextPageName) {
        return ActivityHelper.resolveTitle(this, nextPageName);
    }
}
