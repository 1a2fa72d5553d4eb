package com.ixvoro.android.nearby.ui.manage.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.GoodsListItemBinding;
import com.ixvoro.android.nearby.databinding.GoodsSearchBinding;
import com.ixvoro.android.nearby.model.request.BillSearchReqModel;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.model.response.GoodsListResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.manage.GoodMangeAdapter;
import com.ixvoro.android.nearby.ui.scan.ScanSearchActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteUtil;

/**
 * Finds parcels by waybill number, receiver phone or pick-up code, typed or scanned. Opened with
 * "content" (from the scan search page) it searches at once; a tapped row opens the parcel's
 * detail.
 */
public class GoodsSearchActivity extends AppCompatActivity implements BaseView {
    private static final int REQUEST_SCAN = 4201;
    private static final int REQUEST_DETAIL = 4202;

    private GoodsSearchBinding binding;
    private final NearbyApi2 api = new NearbyApi2();

    private final GoodMangeAdapter adapter = new GoodMangeAdapter(R.layout.goods_list_item) {
        @Override
        public void onItemClick(GoodsListItemBinding itemBinding, int position) {
            GoodsListItemResModel item = getItem(position);
            if (item == null) {
                return;
            }
            RouteUtil.build("/manage/GoodsDetailActivity")
                    .with("billCode", item.billCode)
                    .with("billId", item.billId)
                    .with("expressCode", item.expressCompanyCode)
                    .startForResult(GoodsSearchActivity.this, REQUEST_DETAIL);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.goods_search;
    }

    @Override
    public Destroyable getPresenter() {
        return api::clearDisposables;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (GoodsSearchBinding) binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public String getActivityTitle() {
        return "查件";
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
                return true;
            }
            return false;
        });
        binding.ivScan.setOnClickListener(v ->
                RouteUtil.build("/scan/ScanSearchActivity").startForResult(this, REQUEST_SCAN));
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            binding.etSearch.setText(content);
            search(content);
        }
    }

    /**
     * Blank text is refused with a toast; otherwise the rows found replace the list.
     */
    void search(String content) {
        String text = content == null ? "" : content.trim();
        if (text.isEmpty()) {
            ToastUtil.showShort("请输入单号、手机号或取件码");
            return;
        }
        BillSearchReqModel request = new BillSearchReqModel();
        request.content = text;
        LoadingDialog.show(this, "正在查询");
        api.searchBills(request, new NearbyApi2.Callback2<GoodsListResModel>() {
            @Override
            public void onSuccess(GoodsListResModel result) {
                LoadingDialog.dismiss();
                adapter.replaceItems(false, result == null ? null : result.rows);
                if (result == null || result.rows == null || result.rows.isEmpty()) {
                    ToastUtil.showShort("未查询到快件");
                }
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(ScanSearchActivity.KEY_SCAN_RESULT);
            binding.etSearch.setText(result);
            search(result);
        } else if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            search(binding.etSearch.getText().toString());
        }
    }
}
