/*
 * Binds one problem record of a waybill. It shows labelled courier and problem-type texts, where
 * null becomes an empty value, and the registration time. The reason line is optional. A reply
 * block with the reply text and time appears only when a reply exists.
 */
package com.ixvoro.android.nearby.ui.problem.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ProblemSubItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.joda.time.DateTime;

public class ProblemSubItemAdapter extends BindingAdapter<ProblemSubItemLayoutBinding, ProblemQueryResModel.WaybillProblemVo> {
    public ProblemSubItemAdapter() {
        super(R.layout.problem_sub_item_layout);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(ProblemSubItemLayoutBinding binding, int position) {
        ProblemQueryResModel.WaybillProblemVo problem = getItem(position);
        if (problem == null) return;

        binding.tvCourier.setText("快递员：" + (problem.courierName == null ? "" : problem.courierName));
        binding.tvProblemType.setText("问题件类型：" + (problem.problemTypeName == null ? "" : problem.problemTypeName));
        // registerTime goes through a Joda DateTime and is formatted to minute precision in the
        // default time zone.
        binding.tvRegisterTime.setText("登记时间：" + new DateTime(problem.registerTime).toString("YYYY-MM-dd HH:mm"));
        // A null or empty reason hides the line completely instead of showing a bare label.
        if (TextUtils.isEmpty(problem.reason)) {
            binding.tvReason.setVisibility(View.GONE);
        } else {
            binding.tvReason.setVisibility(View.VISIBLE);
            binding.tvReason.setText("问题件原因：" + problem.reason);
        }
        // The reply time is formatted only when reply text exists. Otherwise the whole reply
        // container is hidden.
        if (!TextUtils.isEmpty(problem.replyDetail)) {
            binding.llReply.setVisibility(View.VISIBLE);
            binding.tvReplyDetail.setText("站点回复：" + problem.replyDetail);
            binding.tvReplyTime.setText("回复时间：" + new DateTime(problem.replyTime).toString("YYYY-MM-dd HH:mm"));
        } else {
            binding.llReply.setVisibility(View.GONE);
        }
    }
}
