/*
 * Screen listing the people the user invited, with totals at the top and one row per invitee.
 * initView depends on binding and presenter already being set through initBinding and
 * initPresenter. It then asks the presenter for records, both on open and on every
 * pull-to-refresh, and the presenter answers through setRecord. setRecord always stops the refresh
 * spinner and then fills the totals and the list when a model arrives.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityInviteRecordBinding;
import com.ixvoro.android.nearby.databinding.ItemInviteBinding;
import com.ixvoro.android.nearby.model.response.InviteRecordResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class InviteRecordActivity extends AppCompatActivity implements BaseView<ActivityInviteRecordBinding>, InviteRecordView {

    private ActivityInviteRecordBinding binding;
    private InviteRecordPresenterImpl presenter;
    /**
     * Each row shows the invitee's name (an empty string when there is none), yesterday's amount
     * in the second column and the total earned in the third. A null item leaves the row unbound.
     */
    private BindingAdapter<ItemInviteBinding, InviteRecordResModel.InviteList> recordAdapter =
            new BindingAdapter<ItemInviteBinding, InviteRecordResModel.InviteList>(R.layout.item_invite) {
                @Override
                public void bindItem(ItemInviteBinding binding, int position) {
                    InviteRecordResModel.InviteList item = getItem(position);
                    if (item == null) {
                        return;
                    }
                    binding.firstText.setText(TextUtils.isEmpty(item.beInvitedName) ? "" : item.beInvitedName);
                    binding.thirdText.setText(String.valueOf(item.earnCurrency));
                    binding.secondText.setText(String.valueOf(item.yesterDayCurrency));
                }
            }.setFooterEnabled(true);

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new InviteRecordPresenterImpl(this);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(recordAdapter);
        // Totals show 0 until the first response arrives.
        binding.secondaryTextView.setText(String.valueOf(0));
        binding.primaryTextView.setText(String.valueOf(0));
        recordAdapter.clear();
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary));
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadInviteRecord();
        });
        presenter.loadInviteRecord();
    }

    @Override
    public void setRecord(InviteRecordResModel model) {
        // The spinner is stopped before the null check, so a failed load still ends the refresh.
        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        if (model == null) {
            return;
        }
        binding.secondaryTextView.setText(String.valueOf(model.total));
        binding.primaryTextView.setText(String.valueOf(model.currencyNum));
        // The adapter's rows are replaced by the response list rather than appended to.
        recordAdapter.replaceItems(false, model.list);
    }

    @Override
    public void initBinding(ActivityInviteRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public String getActivityTitle() {
        return "邀请记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
