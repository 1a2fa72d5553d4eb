/*
 * Shows a coin ranking. One request returns the top entries for the list and, when present, the
 * current user's own entry, which fills a separate header row. Pull-to-refresh and the automatic
 * refresh run when the view is created both call resetState. Because the ranking is not paged,
 * each call replaces the whole list. The API object is created in onAttach, before that first
 * refresh, and its disposables are cleared in onDetach.
 */
package com.ixvoro.android.nearby.ui.coin.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentRankLayoutBinding;
import com.ixvoro.android.nearby.databinding.RankCoinItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.TwinkleCoinRankingResponse;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.List;

public class RankFragment extends BaseFragment<FragmentRankLayoutBinding> {

    public RankFragment() {
        Bundle arguments = new Bundle();
        arguments.putString("title", "排行榜");
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_layout;
    }

    /**
     * Created in onAttach and used by every refresh; its disposables are cleared on detach.
     */
    private NearbyApi2 rankDataSource;

    /**
     * Each row shows the rank, the serviceSiteName value and the totalAmount value of one ranking
     * entry.
     */
    private BindingAdapter<RankCoinItemLayoutBinding, TwinkleCoinRankingResponse.TwinkleCoinRankingVo> rankAdapter =
            new BindingAdapter<RankCoinItemLayoutBinding, TwinkleCoinRankingResponse.TwinkleCoinRankingVo>(R.layout.rank_coin_item_layout) {
                @SuppressLint("SetTextI18n")
                @Override
                public void bindItem(RankCoinItemLayoutBinding rankBinding, int position) {
                    TwinkleCoinRankingResponse.TwinkleCoinRankingVo item = getItem(position);
                    if (item == null) return;
                    // The top three places show an icon instead of the number
                    if (item.ranking == 1) {
                        // Places 1, 2 and 3 each get their own image resource. The name view is
                        // hidden here, so the number shows only for other ranks.
                        rankBinding.iconView.setImageResource(2131231367);
                        rankBinding.iconView.setVisibility(View.VISIBLE);
                        rankBinding.nameText.setVisibility(View.GONE);
                    } else if (item.ranking == 2) {
                        rankBinding.iconView.setImageResource(2131231369);
                        rankBinding.iconView.setVisibility(View.VISIBLE);
                        rankBinding.nameText.setVisibility(View.GONE);
                    } else if (item.ranking == 3) {
                        rankBinding.iconView.setImageResource(2131231368);
                        rankBinding.iconView.setVisibility(View.VISIBLE);
                        rankBinding.nameText.setVisibility(View.GONE);
                    } else {
                        // Any rank other than 1 to 3, including 0 or negatives, hides the icon and
                        // writes the number as text. Every branch sets both visibilities because
                        // RecyclerView reuses rows.
                        rankBinding.iconView.setVisibility(View.GONE);
                        rankBinding.nameText.setVisibility(View.VISIBLE);
                        rankBinding.nameText.setText(item.ranking + "");
                    }
                    rankBinding.valueText.setText(item.serviceSiteName);
                    rankBinding.countText.setText(item.totalAmount);
                }
            };

    /**
     * Fetches the whole ranking in one call, with no page number, so each refresh redraws the list
     * and header from scratch.
     */
    public void resetState() {
        rankDataSource.getTwinkleCoinRanking(new NearbyApi2.Callback2<TwinkleCoinRankingResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(TwinkleCoinRankingResponse result) {
                // Stops the refresh indicator first, so it ends whatever the response holds.
                binding.refreshLayout.refreshComplete();
                List<TwinkleCoinRankingResponse.TwinkleCoinRankingVo> top = result.top;
                // The header is shown only when the response carries the current user's entry and
                // is hidden otherwise, so an earlier header does not linger.
                if (result.currentUser != null) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string turns the number into a String, so
                    // setText shows it rather than reading it as a resource id.
                    binding.firstTextView.setText(result.currentUser.ranking + "");
                    binding.thirdTextView.setText(result.currentUser.serviceSiteName);
                    binding.secondTextView.setText(result.currentUser.totalAmount);
                } else {
                    binding.headerLayout.setVisibility(View.GONE);
                }
                // A missing top list leaves the current rows in place. A present one replaces
                // them, always with false as the adapter flag.
                if (top != null) {
                    rankAdapter.replaceItems(false, top);
                }
            }

            @Override
            public void onError2(String code, String message) {
                // On error the list and header keep their previous content; only the indicator is
                // stopped and the server message shown.
                binding.refreshLayout.refreshComplete();
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rankDataSource = new NearbyApi2();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.footerLayout.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(rankAdapter);

        binding.footerLayout.setVisibility(View.VISIBLE);
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(defaultHeader);
        binding.refreshLayout.addPtrUIHandler(defaultHeader);
        // Every pull calls resetState. This list has no load-more listener.
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                resetState();
            }
        });
        // Starts the first load as soon as the view exists.
        binding.refreshLayout.autoRefresh(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (rankDataSource != null) {
            // Clears the API object's disposables when the fragment detaches.
            rankDataSource.clearDisposables();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
