/*
 * Lists parcels for batch outbound in pages of 50, filtered by storage date range and delegation
 * ids, and lets the user select some and confirm the outbound. MassOutBoundPresenter runs the
 * requests, and the results come back through showMassOutBoundList and showMassOutBoundResults.
 * pageIndex and the filter fields are shared between the request side and the response side. The
 * adapter items carry their own isSelect flag, while selectedCount and the select-all label mirror
 * those flags. resetState must run before setupViews, because setupViews already reloads through
 * the presenter.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.MassOutBoundItemBinding;
import com.ixvoro.android.nearby.databinding.MassOutboundBinding;
import com.ixvoro.android.nearby.model.request.MassOutBoundGetListReqModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundGetListResModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundGetListResModel.Bill;
import com.ixvoro.android.nearby.model.response.MassOutBoundResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class MassOutBoundFragment extends BaseFragment<MassOutboundBinding> implements MassOutBoundView {

    private String startDate;
    private String endDate;
    private List<Long> delegationIds;
    MassOutBoundPresenter presenter;
    /**
     * This is the next page to request. Each response increments it, and reload() sets it back to
     * 1.
     */
    private int pageIndex = 1;
    /**
     * This must match the number of items whose isSelect flag is true. The item click, select-all,
     * resetSelection and page-append paths all keep it in step.
     */
    private int selectedCount = 0;

    private BindingAdapter<MassOutBoundItemBinding, Bill> adapter = new BindingAdapter<MassOutBoundItemBinding, Bill>(2131493223) {
        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(MassOutBoundItemBinding binding, int position) {
            Bill massOutBoundItem = adapter.getItem(position);
            if (massOutBoundItem == null) {
                return;
            }
            binding.companyIcon.setImageResource(AppConstants.getCourierIconRes(massOutBoundItem.expressCompanyCode));
            binding.billCodeText.setText(massOutBoundItem.expressCompanyName + "  " + massOutBoundItem.billCode);
            binding.statusText.setText(AppConstants.getPickupStatusText(massOutBoundItem.statusCode));
            binding.receiverNameText.setText(TextUtils.isEmpty(massOutBoundItem.receiverName) ? "" : massOutBoundItem.receiverName);
            binding.receiverPhoneText.setText(TextUtils.isEmpty(massOutBoundItem.receiverPhone) ? "" : massOutBoundItem.receiverPhone);
            binding.instorageTimeText.setText(new DateTime(massOutBoundItem.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
            // Observable.just sets the text synchronously. It uses formatShelfLocation, so shelf
            // "A" and number "3" show as "A-3".
            Observable.just(formatShelfLocation(massOutBoundItem.shelfName, massOutBoundItem.shelfNum)).subscribe(binding.shelfText::setText);
            if (massOutBoundItem.isSelect) {
                binding.checkView.setSelected(true);
            } else {
                binding.checkView.setSelected(false);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onItemClick(MassOutBoundItemBinding binding, int position) {
            Bill mBill = adapter.getItem(position);
            if (mBill == null) return;
            if (!mBill.isSelect) {
                mBill.isSelect = true;
                binding.checkView.setSelected(true);
                selectedCount++;
            } else {
                mBill.isSelect = false;
                binding.checkView.setSelected(false);
                selectedCount--;
            }
            MassOutboundBinding fragmentBinding = MassOutBoundFragment.this.binding;
            fragmentBinding.selectedCountText.setText("已选择" + selectedCount + "个快件");
            if (selectedCount == adapter.getItems().size()) {
                fragmentBinding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(2131231229, 0, 0, 0);
                fragmentBinding.selectAllText.setText("取消全选");
            } else {
                fragmentBinding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(2131231261, 0, 0, 0);
                fragmentBinding.selectAllText.setText("全选");
            }
        }
    };

    /**
     * Clears the list and requests page 1 with the current filter. The loading indicator is shown
     * because pageIndex is 1.
     */
    private void reload() {
        adapter.clear();
        pageIndex = 1;
        requestList(pageIndex, startDate, endDate, delegationIds);
    }

    /**
     * This resets only the counters and the label. The isSelect flags on items are not touched, so
     * callers follow it with a reload or a clear.
     */
    private void resetSelection() {
        binding.selectAllText.setText("全选");
        binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(2131231261, 0, 0, 0);
        selectedCount = 0;
        binding.selectedCountText.setText("已选择0个快件");
    }

    @Override
    protected int getLayoutId() {
        return 2131493224;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Creates the presenter. This must happen before setupViews, whose reload calls
     * presenter.getMassOutBoundList.
     */
    public void resetState() {
        presenter = new MassOutBoundPresenter(this);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    public void setupViews() {
        // The default range is today only. With arguments, the range is the last 30 days up to
        // today, the same condition that MassOutBoundDropFragment uses for its default preset.
        startDate = endDate = DateTime.now().toString("YYYY-MM-dd");
        if (getArguments() != null) {
            startDate = DateTime.now().minus(Period.days(30)).toString("YYYY-MM-dd");
            endDate = DateTime.now().toString("YYYY-MM-dd");
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Each load-more event requests the current pageIndex with the current filter.
        binding.recyclerView.setOnLoadMoreLister(() -> requestList(pageIndex, startDate, endDate, delegationIds));
        // The label text itself holds the state. If it reads "全选", every loaded item is marked
        // selected and selectedCount becomes the item count. Otherwise every item is cleared and
        // the count becomes 0. Changing the label text breaks this toggle.
        RxView.clicks(binding.selectAllText).subscribe(v -> {
            for (Bill bill : adapter.getItems()) {
                bill.isSelect = TextUtils.equals("全选", binding.selectAllText.getText());
            }
            if (TextUtils.equals("全选", binding.selectAllText.getText())) {
                binding.selectAllText.setText("取消全选");
                binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(2131231229, 0, 0, 0);
                selectedCount = adapter.getItems().size();
            } else {
                binding.selectAllText.setText("全选");
                binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(2131231261, 0, 0, 0);
                selectedCount = 0;
            }
            binding.selectedCountText.setText("已选择" + selectedCount + "个快件");
            adapter.notifyDataSetChanged();
        });
        // Collects the selected bills and counts, among them, those with the problem flag and
        // those whose statusCode is "40", for the confirm dialog.
        RxView.clicks(binding.outboundButton).subscribe(v -> {
            List<Bill> billList = new ArrayList<>();
            int problemCount = 0;
            int rejectionCount = 0;
            if (adapter.getItems() != null) {
                for (Bill bill : adapter.getItems()) {
                    if (bill.isSelect) {
                        billList.add(bill);
                        if (bill.problem) {
                            problemCount++;
                        }
                        if (TextUtils.equals("40", bill.statusCode)) {
                            rejectionCount++;
                        }
                    }
                }
            }
            // With nothing selected, the button does nothing.
            if (billList.size() == 0) {
                return;
            }
            OutBoundConfirmDialog outBoundConfirmDialog = new OutBoundConfirmDialog(this, getActivity(), billList, problemCount, rejectionCount);
            outBoundConfirmDialog.show();
        });
        reload();
        binding.dateRangeText.setText(startDate + "至" + endDate);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetState();
        setupViews();
    }

    /**
     * Counts each result with resultCode 1 as a success and shows the total. It then clears the
     * selection and reloads page 1, so the list reflects the server's new state.
     */
    @Override
    public void showMassOutBoundResults(List<MassOutBoundResModel> list) {
        if (list == null) return;
        int size = 0;
        for (MassOutBoundResModel model : list) {
            if (model.resultCode == 1) {
                size++;
            }
        }
        ToastUtil.showShort("成功出库" + size + "件");
        resetSelection();
        reload();
    }

    @SuppressLint("SetTextI18n")
    public void applyFilter(String startDate, String endDate, List<Long> delegationIds) {
        if (this.startDate.equals(startDate) && this.endDate.equals(endDate) && isSameDelegationIds(delegationIds, this.delegationIds)) {
            return;
        }
        binding.dateRangeText.setText(startDate + "至" + endDate);
        adapter.clear();
        resetSelection();
        this.startDate = startDate;
        this.endDate = endDate;
        this.delegationIds = delegationIds;
        reload();
    }

    /**
     * Two lists count as the same when both are null, or when they have equal size and every
     * element of l2 is in l1. Order is ignored, so [1, 2] and [2, 1] match.
     */
    private boolean isSameDelegationIds(List<Long> l1, List<Long> l2) {
        if (l1 == l2) return true;
        if (l1 == null || l2 == null) return false;
        if (l1.size() != l2.size()) return false;
        return l1.containsAll(l2);
    }

    /**
     * Only page 1 shows the loading indicator. Later pages rely on the recycler's load-more.
     */
    private void requestList(int pageIndex, String startDate, String endDate, List<Long> delegationIds) {
        if (pageIndex == 1) {
            adapter.setShowLoading(true);
        }
        MassOutBoundGetListReqModel req = new MassOutBoundGetListReqModel();
        req.instorageTimeStart = startDate;
        req.instorageTimeEnd = endDate;
        // The page number goes into offset as it is, with 50 rows per page.
        req.offset = pageIndex;
        req.limit = 50;
        if (delegationIds != null) {
            for (Long l : delegationIds) {
                // an id of -1 stands for the own site's parcels
                if (l == -1) {
                    req.containOwn = true;
                }
            }
        }
        // The list is sent as given, -1 included, even after containOwn has been set.
        req.delegationIds = delegationIds;
        presenter.getMassOutBoundList(req);
    }

    /**
     * Joins the two parts with "-" only when both are present. Otherwise it returns whichever one
     * is present, or "" when both are empty.
     */
    private String formatShelfLocation(String shelfName, String shelfNum) {
        if (TextUtils.isEmpty(shelfName) || TextUtils.isEmpty(shelfNum)) {
            return !TextUtils.isEmpty(shelfName) ? shelfName : (!TextUtils.isEmpty(shelfNum) ? shelfNum : "");
        } else {
            return shelfName + "-" + shelfNum;
        }
    }

    @Override
    public void showMassOutBoundList(MassOutBoundGetListResModel data) {
        adapter.setShowLoading(false);
        if (data == null) {
            return;
        }
        if (pageIndex == 1) {
            if (pageIndex >= data.records) {
                adapter.replaceItems(false, data.rows);
            } else {
                adapter.replaceItems(true, data.rows);
            }
        } else {
            if (pageIndex >= data.records) {
                adapter.addItems(false, data.rows);
            } else {
                adapter.addItems(true, data.rows);
            }
            // Newly appended rows are unselected, so the label goes back to "全选" unless every
            // loaded item is still counted as selected.
            if (selectedCount != adapter.getItems().size()) {
                binding.selectAllText.setCompoundDrawablesWithIntrinsicBounds(2131231261, 0, 0, 0);
                binding.selectAllText.setText("全选");
            }
        }
        // Moves to the next page only after a non-null response.
        pageIndex++;
    }
}
