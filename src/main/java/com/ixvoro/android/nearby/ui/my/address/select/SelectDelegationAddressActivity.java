/*
 * Shows a searchable list of delegation points fetched from the server, lets the user tick any
 * number of them, and returns the choice on the EventBus. The first load sends an empty name, and
 * every later change of the search box sends the trimmed text; each result replaces the rows.
 * Ticks are kept apart from the rows in two collections: checkedIds for the ids and checked for
 * the models whose names make the label. toggle keeps the two in step, bindItem draws each row's
 * tick from checkedIds, and confirm reads both before finishing.
 */
package com.ixvoro.android.nearby.ui.my.address.select;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.KeyIdsHolder;
import com.ixvoro.android.nearby.databinding.ActivitySelectDelegationAddressBinding;
import com.ixvoro.android.nearby.databinding.ItemDelegationAddressBinding;
import com.ixvoro.android.nearby.model.request.DelegationFilterReqModel;
import com.ixvoro.android.nearby.model.response.DelegationFilterResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Picks the delegation points a filter is limited to. Opened with the current ids as "data"
 * (null for all); confirming posts a {@link KeyIdsHolder} on the EventBus, its key the label to
 * show ("全部" with null ids when none is ticked, else the names) and its ids the choice.
 */
public class SelectDelegationAddressActivity extends AppCompatActivity implements BaseView {
    /**
     * Set by initBinding; initView uses it at once, so initBinding has to run first.
     */
    private ActivitySelectDelegationAddressBinding binding;
    /**
     * Its clearDisposables is what getPresenter hands out as the Destroyable.
     */
    private final NearbyApi2 api = new NearbyApi2();
    /** Ticked ids, kept across searches so a narrower list does not lose them. */
    private final Set<Long> checkedIds = new HashSet<>();
    /** Names of the ticked points as last seen, in the order they were ticked. */
    private final List<DelegationFilterResModel> checked = new ArrayList<>();

    /**
     * Rows take their tick from checkedIds rather than from the item, so a tick stays right when a
     * new search replaces every row.
     */
    private final BindingAdapter<ItemDelegationAddressBinding, DelegationFilterResModel> adapter =
            new BindingAdapter<ItemDelegationAddressBinding, DelegationFilterResModel>(R.layout.item_delegation_address) {
                @Override
                public void bindItem(ItemDelegationAddressBinding itemBinding, int position) {
                    DelegationFilterResModel item = getItem(position);
                    if (item == null) {
                        return;
                    }
                    itemBinding.tvName.setText(item.getTopLineText());
                    itemBinding.tvAddress.setText(item.getBottomLineText());
                    // The match is by id, so a point ticked under one search term shows ticked
                    // again when another search brings it back as a new object.
                    itemBinding.ivCheck.setSelected(checkedIds.contains(item.id));
                }

                @Override
                public void onItemClick(ItemDelegationAddressBinding itemBinding, int position) {
                    DelegationFilterResModel item = getItem(position);
                    if (item == null) {
                        return;
                    }
                    // Redraws every row after the toggle; only the clicked row's tick changes.
                    toggle(item);
                    notifyDataSetChanged();
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_delegation_address;
    }

    @Override
    public Destroyable getPresenter() {
        return api::clearDisposables;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySelectDelegationAddressBinding) binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public String getActivityTitle() {
        return "选择代收点";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        // The ids come in as a serialized List<Long>; null leaves nothing ticked, which confirm
        // reports as "全部".
        List<Long> ids = (List<Long>) getIntent().getSerializableExtra("data");
        if (ids != null) {
            checkedIds.addAll(ids);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  abc " searches "abc", and clearing the box sends "" and loads the
                // full list as on opening.
                load(s.toString().trim());
            }
        });
        // Clears both collections together, so confirm posts "全部" with null ids.
        binding.tvAll.setOnClickListener(v -> {
            checkedIds.clear();
            checked.clear();
            adapter.notifyDataSetChanged();
        });
        binding.tvConfirm.setOnClickListener(v -> confirm());
        load("");
    }

    /**
     * Set.remove returns true only when the id was ticked; every model with that id is then
     * dropped from checked. The loop runs backwards so removing index i does not shift the entries
     * still to be checked. For example, with checked [A(1), B(2)], toggling B removes 2 from
     * checkedIds and deletes index 1. An id that was not ticked is added to both collections.
     */
    void toggle(DelegationFilterResModel item) {
        if (checkedIds.remove(item.id)) {
            for (int i = checked.size() - 1; i >= 0; i--) {
                if (Objects.equals(checked.get(i).id, item.id)) {
                    checked.remove(i);
                }
            }
        } else {
            checkedIds.add(item.id);
            checked.add(item);
        }
    }

    /**
     * On success the result becomes the rows, with no paging; on failure the server's message is
     * toasted and the rows already shown remain.
     */
    private void load(String name) {
        DelegationFilterReqModel request = new DelegationFilterReqModel();
        request.delegationSiteName = name;
        api.queryDelegationSiteNames(request, new NearbyApi2.Callback2<List<DelegationFilterResModel>>() {
            @Override
            public void onSuccess(List<DelegationFilterResModel> list) {
                if (list != null) {
                    // Points ticked before this screen opened are known by id only; their names
                    // come with the first list that holds them.
                    for (DelegationFilterResModel item : list) {
                        // isListed stops the same point being added twice to checked when it turns
                        // up in several searches.
                        if (checkedIds.contains(item.id) && !isListed(item)) {
                            checked.add(item);
                        }
                    }
                }
                adapter.replaceItems(false, list);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * Linear search of checked by id.
     */
    private boolean isListed(DelegationFilterResModel item) {
        for (DelegationFilterResModel one : checked) {
            if (Objects.equals(one.id, item.id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With nothing ticked, the label is "全部" and the ids are null. Otherwise the label joins the
     * names from checked in tick order, so ticking A and then B gives "A、B".
     */
    private void confirm() {
        if (checkedIds.isEmpty()) {
            EventBus.getInstance().post(new KeyIdsHolder("全部", null));
        } else {
            List<String> names = new ArrayList<>();
            for (DelegationFilterResModel item : checked) {
                names.add(item.delegationSiteName);
            }
            // The ids are copied into a new list in the HashSet's iteration order, which need not
            // match the label's order.
            EventBus.getInstance().post(new KeyIdsHolder(TextUtils.join("、", names), new ArrayList<>(checkedIds)));
        }
        // Finishes only after posting, so the event is on the bus before this screen closes.
        finish();
    }
}
