/*
 * The list depends on InBoundPresenterImpl. initView asks it to load all orders, and it answers
 * through the InBoundView callbacks: setGoodsList fills the adapter and setEveryTypeCount sets the
 * counter. The upload turns every row into a StoreGoodsReqModel and submits them as one
 * InBoundReqModel; setInBoundResult reports the counts and reloads. initPresenter must run before
 * initView, because initView uses the presenter at once.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityInBoundListBinding;
import com.ixvoro.android.nearby.databinding.InBoundFailListItemBinding;
import com.ixvoro.android.nearby.databinding.InBoundListItemBinding;
import com.ixvoro.android.nearby.model.request.InBoundReqModel;
import com.ixvoro.android.nearby.model.request.StoreGoodsReqModel;
import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.inbound.edit.InBoundEditActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.InBoundListBindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待入库列表: the scanned orders waiting in the local database (status 0, or -1 after a failed
 * upload), and their upload to the server in batches through InBoundPresenterImpl. A row opens
 * the order's edit screen; a shortage of SMS or voice notices leads to the purchase screen.
 */
public class InBoundListActivity extends AppCompatActivity implements BaseView<ActivityInBoundListBinding>, InBoundView {
    /**
     * Tells this screen's edit result apart in onActivityResult.
     */
    private static final int REQ_EDIT = 2001;

    private ActivityInBoundListBinding binding;
    private InBoundPresenter presenter;

    private final InBoundListBindingAdapter adapter = new InBoundListBindingAdapter() {
        @Override
        public void bindItem(InBoundListItemBinding binding, int position) {
            // Fills the row from the order at this position through bindOrder.
            bindOrder(binding.courierIcon, binding.billCodeText, binding.nameText, binding.phoneText, binding.shelfText, getItem(position));
        }

        @Override
        public void bindFailItem(InBoundFailListItemBinding binding, int position) {
        }

        @Override
        public void onItemClick(ViewDataBinding binding, int position) {
            InBoundOrder order = getItem(position);
            if (order == null) {
                return;
            }
            RouteBuilder builder = Router.build("/inbound/InBoundEditActivity");
            builder.withInt(InBoundEditActivity.KEY_TYPE, InBoundEditActivity.TYPE_EDIT);
            builder.withParcelable(InBoundEditActivity.KEY_DATA, order);
            // Started for a result, so a saved edit (RESULT_OK) reloads the list.
            builder.navigateForResult(InBoundListActivity.this, REQ_EDIT);
        }
    };

    private static void bindOrder(android.widget.ImageView icon, android.widget.TextView billCode, android.widget.TextView name,
                                  android.widget.TextView phone, android.widget.TextView shelf, InBoundOrder order) {
        // A null order leaves the row's views as they were.
        if (order == null) {
            return;
        }
        icon.setImageResource(AppConstants.getCourierIconRes(order.expressCompanyCode));
        billCode.setText(order.billCode);
        name.setText(order.receiverName);
        phone.setText(order.receiverPhone);
        // Shelf text: with an empty shelfNumber only customCode is shown; otherwise both are
        // joined by "-", e.g. shelf "A3" and code "012" give "A3-012".
        shelf.setText(TextUtils.isEmpty(order.shelfNumber) ? order.customCode : order.shelfNumber + "-" + order.customCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_bound_list;
    }

    @Override
    public Destroyable getPresenter() {
        // Returned as the Destroyable, so the presenter's cleanup goes with this screen.
        return presenter;
    }

    @Override
    public void initBinding(ActivityInBoundListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InBoundPresenterImpl(this);
    }

    @Override
    public android.content.Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "待入库列表";
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.uploadButton.setOnClickListener(v -> submit());
        // A null filter asks for the whole list; the answer comes back through setGoodsList.
        presenter.loadAllGoodsList(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit keeps the list as it is; only a saved edit reloads it.
        if (requestCode == REQ_EDIT && resultCode == RESULT_OK) {
            presenter.loadAllGoodsList(null);
        }
    }

    /**
     * Uploads every order of the list, failed ones again included.
     */
    private void submit() {
        List<StoreGoodsReqModel> waybills = new ArrayList<>();
        for (InBoundOrder order : adapter.getItems()) {
            waybills.add(toStoreGoods(order));
        }
        // An empty list sends no request; only a toast is shown.
        if (waybills.isEmpty()) {
            ToastUtil.showShort("没有待入库的快件");
            return;
        }
        InBoundReqModel model = new InBoundReqModel();
        model.waybills = waybills;
        presenter.submitInBound(model);
    }

    private static StoreGoodsReqModel toStoreGoods(InBoundOrder order) {
        StoreGoodsReqModel goods = new StoreGoodsReqModel();
        goods.instorageCode = order.inBoundBillCode;
        goods.expressCompanyCode = order.expressCompanyCode;
        goods.expressCompanyName = order.expressCompanyName;
        goods.billCode = order.billCode;
        goods.receiverPhone = order.receiverPhone;
        goods.receiverName = order.receiverName;
        goods.shelfName = order.shelfNumber;
        goods.shelfNum = order.customCode;
        goods.sendWay = order.sendWay;
        // The local order stores the template id as text. Empty becomes null, and text that is not
        // a number makes Long.valueOf throw.
        goods.smsTemplateId = TextUtils.isEmpty(order.smsTemplateId) ? null : Long.valueOf(order.smsTemplateId);
        goods.deliveryCourierCode = order.deliveryCourierCode;
        goods.delayTimeSendMsg = order.delayTimeSendMsg;
        // Same conversion as the template id: empty scanTime becomes null, anything else is parsed
        // as a long.
        goods.scanTime = TextUtils.isEmpty(order.scanTime) ? null : Long.valueOf(order.scanTime);
        goods.receiverType = order.receiverType;
        goods.label = order.label;
        goods.remark = order.remark;
        goods.billSource = order.billSource;
        goods.shouldCallVoice = order.shouldCallVoice;
        // Only the text "1" means a second booking in; null or any other value gives false, and
        // putting the literal first keeps null from throwing.
        goods.againInstorage = "1".equals(order.againInStorage);
        return goods;
    }

    @Override
    public void setEveryTypeCount(long allCount, long aNormal, long aOther, HashMap<String, Long> otherTypesCountMap) {
        // Only the total is shown; the per-type counts are not used here.
        binding.countText.setText("待入库：" + allCount);
    }

    @Override
    public void setGoodsList(String type, List<InBoundOrder> list) {
        // Replaces the rows but leaves the counter unchanged; the counter is set by
        // setEveryTypeCount or the three-list form.
        adapter.setOrders(false, list);
    }

    @Override
    public void setGoodsList(List<InBoundOrder> allList, List<InBoundOrder> aNormalList, List<InBoundOrder> otherList) {
        // Only the full list is shown, and the counter is taken from its size.
        adapter.setOrders(false, allList);
        binding.countText.setText("待入库：" + allList.size());
    }

    @Override
    public void setInBoundResult(int successCount, int failedCount) {
        ToastUtil.showShort("入库成功" + successCount + "件，失败" + failedCount + "件");
        // Reloads so the list matches the database after the upload.
        presenter.loadAllGoodsList(null);
    }

    @Override
    public void setGoodsListError(String errorMsg) {
        adapter.setShowError(true);
    }

    @Override
    public void setSMSError(SmsBasicResModel model, String msg) {
        // msg "voice" means the voice balance ran out; any other value is read as an SMS shortage.
        // Either way the purchase screen opens next.
        ToastUtil.showShort(TextUtils.equals(msg, "voice") ? "语音余额不足，请先充值" : "短信余额不足，请先充值");
        Router.build("/sms/SmsPurchaseActivity").navigate();
    }

    @Override
    public void getAliVirtualNumSuccess(String aliNumber, InBoundOrder orderNumber) {
        // Writes the number onto the order object passed in and redraws every row, so it shows
        // only if that object is one of the listed rows.
        orderNumber.virtualNum = aliNumber;
        adapter.notifyDataSetChanged();
    }
}
