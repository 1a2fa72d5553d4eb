/*
 * Binds one waybill row of the problem query list: courier logo, company name, status, bill code,
 * problem count, and a nested list of that waybill's problem records shown through a new
 * ProblemSubItemAdapter. When the waybill has more than one record, the nested list starts with
 * only the first one, and the "more" label switches between that one record and the full list.
 * backStatus decides which retreat views show. Tapping the retreat button opens a page for a
 * result, and tapping the problem count opens the problem submission page with fields copied from
 * the row.
 */
package com.ixvoro.android.nearby.ui.problem.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ProblemQueryItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

public class ProblemQueryAdapter extends BindingAdapter<ProblemQueryItemLayoutBinding, ProblemQueryResModel.WaybillProblemVo> {
    /**
     * Used for the layout manager and for drawables, and it is cast to Activity when retreat is
     * tapped, so it must be an Activity for that path.
     */
    private Context context;

    public ProblemQueryAdapter(Context context) {
        super(R.layout.problem_query_item_layout);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ProblemQueryItemLayoutBinding binding, int position) {
        ProblemQueryResModel.WaybillProblemVo problem = getItem(position);
        if (problem == null) return;
        binding.ivCompanyLogo.setImageResource(AppConstants.getCourierIconRes(problem.expressCompanyCode));
        binding.tvCompanyName.setText(problem.expressCompanyName);
        binding.tvStatus.setText(problem.statusName);
        binding.tvBillCode.setText(problem.billCode);
        binding.rvProblemList.setLayoutManager(new LinearLayoutManager(context));
        // Status code "20" hides the problem count. Every other status shows it with
        // submitProblemCount.
        if (TextUtils.equals("20", problem.statusCode)) {
            binding.tvProblemCount.setVisibility(View.GONE);
        } else {
            binding.tvProblemCount.setVisibility(View.VISIBLE);
            binding.tvProblemCount.setText("问题件（" + problem.submitProblemCount + "）");
        }
        // A fresh sub-adapter is made on each bind, and the tvMore listener below captures it. Its
        // item count therefore holds this row's collapsed or expanded state, and that state resets
        // on every rebind.
        ProblemSubItemAdapter problemSubItemAdapter = new ProblemSubItemAdapter();
        // Example: with 3 records the label reads "(2)" and only the first record is listed. With
        // a null list, or one holding 0 or 1 records, the label is hidden and the list is passed
        // through unchanged.
        if (problem.waybillProblems != null && problem.waybillProblems.size() > 1) {
            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvMore.setText("查看更多(" + (problem.waybillProblems.size() - 1) + ")");
            binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(2131231348), null);
            // subList(0, 1) is a view over the model's own list and is not a copy.
            problemSubItemAdapter.replaceItems(false, problem.waybillProblems.subList(0, 1));
        } else {
            binding.tvMore.setVisibility(View.GONE);
            problemSubItemAdapter.replaceItems(false, problem.waybillProblems);
        }

        // backStatus 1 shows the retreat button, 0 hides both retreat views, and any other value
        // shows only the retreated marker.
        if (problem.backStatus == 1) {
            binding.tvRetreat.setVisibility(View.VISIBLE);
            binding.tvRetreated.setVisibility(View.GONE);
            binding.tvRetreat.setOnClickListener(v -> {
                RouteBuilder builder = Router.build("/retreat/WaitRetreatListActivity");
                builder.withString("bill_code", problem.billCode);
                // Request code 21 identifies this result for the hosting activity.
                builder.navigateForResult(((Activity) context), 21);
            });
        } else {
            if (problem.backStatus == 0) {
                binding.tvRetreat.setVisibility(View.GONE);
                binding.tvRetreated.setVisibility(View.GONE);
            } else {
                binding.tvRetreat.setVisibility(View.GONE);
                binding.tvRetreated.setVisibility(View.VISIBLE);
            }
        }
        // Retreat tag: with backStatus 1 it is hidden for status "40" and otherwise visible and
        // selected. With 0 it is hidden. Any other value leaves it visible but unselected.
        if (problem.backStatus == 1) {
            if (TextUtils.equals(problem.statusCode, "40")) {
                binding.retreatTag.setVisibility(View.GONE);
                binding.retreatTag.setSelected(false);
            } else {
                binding.retreatTag.setVisibility(View.VISIBLE);
                binding.retreatTag.setSelected(true);
            }
        } else {
            if (problem.backStatus == 0) {
                binding.retreatTag.setVisibility(View.GONE);
                binding.retreatTag.setSelected(false);
            } else {
                binding.retreatTag.setVisibility(View.VISIBLE);
                binding.retreatTag.setSelected(false);
            }
        }
        // The toggle uses the sub-adapter's current count. More than one item means the list is
        // expanded, so it collapses back to the first record and the "more (n-1)" text. Otherwise
        // it expands to all records. The label is only visible when there are at least two
        // records.
        binding.tvMore.setOnClickListener(v -> {
            if (problem.waybillProblems.size() > 1) {
                if (problemSubItemAdapter.getItemCount() > 1) {
                    binding.tvMore.setText("查看更多(" + (problem.waybillProblems.size() - 1) + ")");
                    binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(2131231348), null);
                    problemSubItemAdapter.replaceItems(false, problem.waybillProblems.subList(0, 1));
                } else {
                    binding.tvMore.setText("点击收起");
                    binding.tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(2131231349), null);
                    problemSubItemAdapter.replaceItems(false, problem.waybillProblems);
                }
            }
        });
        // Builds a GoodsListItemResModel from four row fields and passes it under the key "model".
        binding.tvProblemCount.setOnClickListener(v -> {
            GoodsListItemResModel goodsListItemResModel = new GoodsListItemResModel();
            goodsListItemResModel.expressCompanyCode = problem.expressCompanyCode;
            goodsListItemResModel.expressCompanyName = problem.expressCompanyName;
            goodsListItemResModel.billCode = problem.billCode;
            goodsListItemResModel.submitProblemCount = problem.submitProblemCount;
            RouteBuilder builder = Router.build("/manage/ProblemSubmitActivity");
            builder.withObject("model", goodsListItemResModel);
            builder.navigate();
        });
        // The adapter is attached after its items are set, so the nested list renders with the
        // chosen subset.
        binding.rvProblemList.setAdapter(problemSubItemAdapter);
    }
}
