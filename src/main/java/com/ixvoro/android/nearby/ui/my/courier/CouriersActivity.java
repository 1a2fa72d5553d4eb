/*
 * Shows the couriers bound to the station and keeps the local Courier table equal to that list.
 * CourierPresenter does the requests and reports back through CourierView: getCouriers fills the
 * list and rewrites the table, and deleteResult removes one row and its local record. The add and
 * edit screens open with REQ_CHANGE_COURIER, and a RESULT_OK from either triggers a full reload.
 */
package com.ixvoro.android.nearby.ui.my.courier;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.CourierDao;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityCouriersBinding;
import com.ixvoro.android.nearby.databinding.CoopCourierListItemBinding;
import com.ixvoro.android.nearby.model.request.DeleteCourierReqModel;
import com.ixvoro.android.nearby.model.request.GetBindCouriersReqModel;
import com.ixvoro.android.nearby.model.response.GetBindCourierResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递员管理: the couriers bound to the station, each with edit and delete, and the way to add one.
 * Callers open it with the extra "form" naming themselves; InboundFunctionSettingActivity also
 * passes "key" and "value", which go on to the edit screen so its saved event names that setting.
 * The result is RESULT_OK once the list changed, so callers reload their couriers.
 */
public class CouriersActivity extends AppCompatActivity implements BaseView<ActivityCouriersBinding>, CourierView {

    /** Request code of the add and edit screens; either one returning RESULT_OK reloads the list. */
    private static final int REQ_CHANGE_COURIER = 301;
    private ActivityCouriersBinding binding;
    /**
     * Created in initPresenter; initView and the delete dialog both call it, so initPresenter has
     * to run before initView.
     */
    private CourierPresenter presenter;
    /**
     * Each bind sets new click listeners that capture that row's courier, so a recycled row always
     * acts on the courier it currently shows.
     */
    private final BindingAdapter<CoopCourierListItemBinding, Courier> adapter = new BindingAdapter<CoopCourierListItemBinding, Courier>(R.layout.coop_courier_list_item) {
        @Override
        public void bindItem(CoopCourierListItemBinding binding, int position) {
            Courier courier = getItem(position);
            if (courier == null) {
                return;
            }
            binding.nameText.setText(courier.courierName);
            binding.phoneText.setText(courier.mobile);
            binding.companyText.setText(courier.expressCompanyName);
            binding.editButton.setOnClickListener(v -> {
                RouteBuilder builder = Router.build("/my/courier/modify/ModifyCourierInfoActivity");
                builder.withString("form", "CouriersActivity");
                builder.withSerializable("courier", courier);
                // key and value are copied from this screen's own intent and are null when the
                // caller did not pass them.
                builder.withString("key", getIntent().getStringExtra("key"));
                builder.withString("value", getIntent().getStringExtra("value"));
                // Opened for result so that a save comes back through onActivityResult and reloads
                // the list.
                builder.navigateForResult(CouriersActivity.this, REQ_CHANGE_COURIER);
            });
            // Nothing is sent unless 删除 is pressed in the dialog; 取消 just closes it.
            binding.deleteButton.setOnClickListener(v -> new AlertDialog.Builder(CouriersActivity.this)
                    .setMessage("确定删除快递员" + courier.courierName + "？")
                    .setPositiveButton("删除", (dialog, which) -> {
                        DeleteCourierReqModel reqModel = new DeleteCourierReqModel();
                        // The request carries only courierCode. The courier object itself goes to
                        // the presenter, which hands it back in deleteResult so the row can be
                        // found.
                        reqModel.courierCode = courier.courierCode;
                        presenter.deleteCourier(reqModel, courier);
                    })
                    .setNegativeButton("取消", null)
                    .show());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_couriers;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ActivityCouriersBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new CourierPresenter(this);
    }

    @Override
    public void initView() {
        binding.courierList.setLayoutManager(new LinearLayoutManager(this));
        binding.courierList.setAdapter(adapter);
        binding.addButton.setOnClickListener(v -> {
            RouteBuilder builder = Router.build("/my/courier/add/AddNewCourierActivity");
            builder.withString("key", getIntent().getStringExtra("key"));
            builder.withString("value", getIntent().getStringExtra("value"));
            builder.navigateForResult(this, REQ_CHANGE_COURIER);
        });
        // First load, sent with an empty request model.
        presenter.syncBindCouriers(new GetBindCouriersReqModel());
    }

    @Override
    public String getActivityTitle() {
        return "快递员管理";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes or a RESULT_CANCELED are ignored. A saved add or edit marks
        // this screen's result OK for its caller and then fetches the list again.
        if (requestCode == REQ_CHANGE_COURIER && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            presenter.syncBindCouriers(new GetBindCouriersReqModel());
        }
    }

    /**
     * Shows the couriers and makes them the local Courier table, which the inbound and filter
     * screens read.
     */
    @Override
    public void getCouriers(GetBindCourierResModel resModel) {
        // A null response or null rows counts as an empty list, which clears both the list and the
        // local table.
        List<Courier> couriers = resModel == null || resModel.rows == null ? new ArrayList<>() : resModel.rows;
        adapter.replaceItems(false, couriers);
        CourierDao dao = DaoSessionProvider.getDaoSession().getCourierDao();
        // deleteAll comes before the insert, so couriers missing from the server's list also
        // disappear from the table.
        dao.deleteAll();
        dao.insertOrReplaceInTx(couriers);
    }

    @Override
    public void getCouriersFailed(String message) {
        // Only the list's error state and a toast change on failure; the local table keeps its
        // last contents.
        adapter.setShowError(true);
        ToastUtil.showShort(message);
    }

    @Override
    public void deleteResult(boolean result, String message, Courier courier) {
        if (!result) {
            // Falls back to "删除失败" when the server gave no message.
            ToastUtil.showShort(message == null ? "删除失败" : message);
            return;
        }
        ToastUtil.showShort("删除成功");
        // Set even when the row is not found below, because the server has already unbound the
        // courier.
        setResult(RESULT_OK);
        // The row is looked up through the Courier that was handed back; if a reload has replaced
        // the rows since then, the lookup may fail, and a position of -1 leaves the list
        // untouched.
        int position = adapter.getItems().indexOf(courier);
        if (position >= 0) {
            adapter.removeItem(position);
        }
        // Deletes the matching rows from the local table by courierCode, so the table still
        // matches the list without a new request.
        DaoSessionProvider.getDaoSession().getCourierDao().queryBuilder()
                .where(CourierDao.Properties.CourierCode.eq(courier.courierCode))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
