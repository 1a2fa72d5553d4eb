/*
 * Shows a list of NetMonitorModel network records in a RecyclerView, one row per model, each
 * inflated from a single row layout. The owner calls setModels to hand in the list and trigger a
 * full redraw, and may register a click listener. Each bound row formats the request time, host,
 * cost, sizes, status and method, colors slow or non-200 entries, and passes a tap to the listener
 * with the row's position and model.
 */
package com.ixvoro.android.netmonitor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class NetMonitorRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; null until setModels runs, and getItemCount treats null as
     * zero rows.
     */
    private List<NetMonitorModel> models;

    public NetMonitorRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still
     * receives taps.
     */
    private NetMonitorHomeAdapter.ItemClickListener itemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_netmonitor_recond, viewGroup, false);
        RecordViewHolder recordViewHolder = new RecordViewHolder(inflate);
        return recordViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates RecordViewHolder.
        RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
        recordViewHolder.bind(i, models.get(i));
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void setModels(List<NetMonitorModel> models) {
        this.models = models;
        // Any list change means a full rebind; there is no per-item diffing.
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(NetMonitorHomeAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {

        TextView requestTimeView;
        TextView hostView;
        TextView costTimeView;
        TextView requestLengthView;
        TextView responseLengthView;
        TextView codeView;
        TextView typeView;

        RecordViewHolder(View view) {
            super(view);
            requestTimeView = view.findViewById(R.id.tv_requestTime_network);
            hostView = view.findViewById(R.id.tv_post_network);
            costTimeView = view.findViewById(R.id.tv_costTime_network);
            requestLengthView = view.findViewById(R.id.tv_requestLength_network);
            responseLengthView = view.findViewById(R.id.tv_responseLength_network);
            codeView = view.findViewById(R.id.tv_code_network);
            typeView = view.findViewById(R.id.tv_type_network);
        }

        public void bind(final int position, final NetMonitorModel model) {

            // A new formatter per bind gives minute precision in the device's default time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String format = simpleDateFormat.format(model.requestTime);
            requestTimeView.setText(format);

            // Concatenating with an empty string turns a null host into the text null instead of
            // throwing.
            hostView.setText(model.host + "");

            // requests slower than 500 ms are highlighted
            if (model.costTime > 500L) {
                // Only costs above 500 reach here: 501 is highlighted, while exactly 500 keeps the
                // normal color set below.
                costTimeView.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            } else {
                costTimeView.setTextColor(context.getResources().getColor(R.color.color_515974));
            }

            costTimeView.setText(Long.toString(model.costTime));

            requestLengthView.setText(Long.toString(model.requestLength));
            responseLengthView.setText(Long.toString(model.responseLength));

            // Any status other than exactly 200, such as 204 or 304, is shown in the highlight
            // color.
            if (model.status != 200) {
                codeView.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            } else {
                codeView.setTextColor(context.getResources().getColor(R.color.color_515974));
            }

            codeView.setText(Long.toString(model.status));
            typeView.setText(model.method + "");

            // A fresh listener replaces the previous one on every bind, so the captured position
            // and model match the row's current binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, model);
                    }
                }
            });
        }
    }

}
