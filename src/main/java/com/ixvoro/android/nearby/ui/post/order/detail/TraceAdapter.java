/*
 * Shows a vertical timeline of trace entries in a binding-based list. setTraces keeps its own copy
 * of the full list. showAllTraces or showCollapsedTraces then pushes either all of that list or
 * its first two entries to the adapter. Calling setTraces alone does not change what is displayed.
 */
package com.ixvoro.android.nearby.ui.post.order.detail;

import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.LayoutRetreatDetailMaterialFlowItemBinding;
import com.ixvoro.android.nearby.model.response.PostOrderTraceResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class TraceAdapter extends BindingAdapter<LayoutRetreatDetailMaterialFlowItemBinding, PostOrderTraceResModel.TraceInfo> {

    private List<PostOrderTraceResModel.TraceInfo> traces;


    public TraceAdapter() {
        super(R.layout.layout_retreat_detail_material_flow_item);
        traces = new ArrayList<>();
    }

    public void showAllTraces() {
        replaceItems(false, traces);
    }

    public void showCollapsedTraces() {
        // With two or fewer traces the collapsed view is the same as the full view; with five
        // traces, only rows 0 and 1 are shown.
        if (traces.size() <= 2) {
            showAllTraces();
        } else {
            replaceItems(false, traces.subList(0, 2));
        }
    }

    /**
     * Null clears the stored list rather than failing.
     */
    public void setTraces(List<PostOrderTraceResModel.TraceInfo> traces) {
        this.traces.clear();
        if (null != traces) {
            this.traces.addAll(traces);
        }
    }

    @Override
    public void bindItem(LayoutRetreatDetailMaterialFlowItemBinding binding, int pos) {
        PostOrderTraceResModel.TraceInfo item = getItem(pos);
        if (null == item) return;
        // Row styling compares pos with the full trace list, not with the rows on screen. With
        // five traces collapsed, row 1 is not the last trace, so it keeps its bottom line. The
        // first row of a multi-entry list hides its top line and gets the selected dot. A lone
        // entry shows only its top line, with an unselected dot.
        if (pos == 0 && pos != traces.size() - 1) {
            binding.lineTop.setVisibility(View.INVISIBLE);
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.dot.setSelected(true);
        } else if (pos == 0 && pos == traces.size() - 1) {
            binding.lineTop.setVisibility(View.VISIBLE);
            binding.lineBottom.setVisibility(View.INVISIBLE);
            binding.dot.setSelected(false);
        } else if (pos == traces.size() - 1) {
            binding.lineTop.setVisibility(View.VISIBLE);
            binding.lineBottom.setVisibility(View.INVISIBLE);
            binding.dot.setSelected(false);

        } else {
            binding.lineTop.setVisibility(View.VISIBLE);
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.dot.setSelected(false);
        }
        binding.tvRemark.setText(TextUtils.isEmpty(item.remark) ? "--" : item.remark);
        binding.tvAcceptTime.setText(item.acceptTime == null ? "--" : item.acceptTime);
    }
}
