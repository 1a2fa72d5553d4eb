/*
 * ListView adapter for merged waybill records, one row per record showing the courier name and
 * bill code. Every row has a divider below it except the last. Rows are recycled through the
 * ViewHolder stored in each view's tag, so the child views are looked up once per inflated row.
 */
package com.ixvoro.android.nearby.ui.sms.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.model.response.SmsMergeRecordListResModel;

import java.util.List;

public class SmsMergeRecordAdapter extends BaseAdapter {
    List<SmsMergeRecordListResModel> records;

    public SmsMergeRecordAdapter(List<SmsMergeRecordListResModel> records) {
        super();
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return records == null ? 0 : records.size();
    }

    @Override
    public SmsMergeRecordListResModel getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; otherwise the holder tagged on
        // the recycled view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_merge_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.expressCompanyView.setText(getItem(position).expressCompanyName);
        holder.billCodeView.setText(getItem(position).billCode);

        // The last row has no divider below it
        if (position == getCount() - 1) {
            // Visibility is set in both branches because a view recycled from the last row may be
            // reused for a middle row, and the other way round.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the three child views found by id in the row layout.
     */
    public static class ViewHolder {
        public TextView expressCompanyView;
        public TextView billCodeView;
        public View divider;

        public ViewHolder(View convertView) {
            expressCompanyView = convertView.findViewById(R.id.tv_sourceName);
            billCodeView = convertView.findViewById(R.id.tv_code);
            divider = convertView.findViewById(R.id.divider_diver);
        }


    }
}
