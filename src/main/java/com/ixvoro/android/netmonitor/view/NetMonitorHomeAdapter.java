/*
 * Binds a list of NetMonitorAnalysis items to rows of the view_netmonitor_analysis layout.
 * setItems swaps in a new list and redraws everything. onCreateViewHolder inflates a row,
 * AnalysisViewHolder caches its text views, and bind fills them. bind also colours the three cost
 * figures by a fixed threshold and wires the row click to the listener, passing the row's position
 * and item.
 */
package com.ixvoro.android.netmonitor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.model.NetMonitorAnalysis;

import java.util.List;

/**
 * NetMonitor 首页列表适配器
 *
 */
public class NetMonitorHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. It is null until setItems runs, and getItemCount reports that
     * as an empty list.
     */
    private List<NetMonitorAnalysis> items;
    private ItemClickListener itemClickListener;
    /**
     * Used to inflate rows and to look up the cost colours.
     */
    private Context context;

    public NetMonitorHomeAdapter(Context context){
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AnalysisViewHolder, whatever
        // the view type.
        AnalysisViewHolder analysisViewHolder = (AnalysisViewHolder)holder;
        analysisViewHolder.bind(position, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed with attachToRoot false, so the row gets its layout parameters while
        // RecyclerView does the attaching.
        View root = LayoutInflater.from(context).inflate(R.layout.view_netmonitor_analysis, parent, false);
        return new AnalysisViewHolder(root);
    }

    public void setItems(List<NetMonitorAnalysis> list) {
        this.items = list;
        // Redraws every row, since no changed item range is known.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Inner rather than static, so bind can reach context and the current itemClickListener.
     */
    class AnalysisViewHolder extends RecyclerView.ViewHolder{

        TextView maxCostText;
        TextView minCostText;
        TextView aveCostText;
        TextView maxResponseLengthText;
        TextView minResponseLengthText;
        TextView aveResponseLengthText;
        TextView maxRequestLengthText;
        TextView minRequestLengthText;
        TextView aveRequestLengthText;
        TextView urlText;
        TextView successRateText;
        TextView sizeText;
        TextView hostText;

        AnalysisViewHolder(View itemView) {
            super(itemView);

            maxCostText = itemView.findViewById(R.id.tv_max_costTime);
            minCostText = itemView.findViewById(R.id.tv_min_costTime);
            aveCostText = itemView.findViewById(R.id.tv_ave_costTime);

            maxResponseLengthText = itemView.findViewById(R.id.tv_max_response_length);
            minResponseLengthText = itemView.findViewById(R.id.tv_min_response_length);
            aveResponseLengthText = itemView.findViewById(R.id.tv_ave_response_length);

            maxRequestLengthText = itemView.findViewById(R.id.tv_max_request_length);
            minRequestLengthText = itemView.findViewById(R.id.tv_min_request_length);
            aveRequestLengthText = itemView.findViewById(R.id.tv_ave_request_length);

            urlText = itemView.findViewById(R.id.tv_url);
            successRateText = itemView.findViewById(R.id.tv_success_rate);
            sizeText = itemView.findViewById(R.id.tv_size);
            hostText = itemView.findViewById(R.id.tv_host);
        }

        public void bind(final int position, final NetMonitorAnalysis analysis) {
            // Cost values above 500 use color_f25b62 and the rest use color_55c15b. For example,
            // 501 takes the first colour and exactly 500 the second. The same test repeats for the
            // minimum and the average.
            if (analysis.maxCostTime > 500){
                maxCostText.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            } else {
                maxCostText.setTextColor(context.getResources().getColor(R.color.color_55c15b));
            }
            // toString is needed because setText with an int would look up a string resource.
            maxCostText.setText(Long.toString(analysis.maxCostTime));

            if (analysis.minCostTime > 500){
                minCostText.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            } else {
                minCostText.setTextColor(context.getResources().getColor(R.color.color_55c15b));
            }
            minCostText.setText(Long.toString(analysis.minCostTime));

            if (analysis.aveCostTime > 500){
                aveCostText.setTextColor(context.getResources().getColor(R.color.color_f25b62));
            } else {
                aveCostText.setTextColor(context.getResources().getColor(R.color.color_55c15b));
            }
            aveCostText.setText(Long.toString(analysis.aveCostTime));

            maxResponseLengthText.setText(Long.toString(analysis.maxResponseLength));
            minResponseLengthText.setText(Long.toString(analysis.minResponseLength));
            aveResponseLengthText.setText(Long.toString(analysis.aveResponseLength));
            maxRequestLengthText.setText(Long.toString(analysis.maxRequestLength));
            minRequestLengthText.setText(Long.toString(analysis.minRequestLength));
            aveRequestLengthText.setText(Long.toString(analysis.aveRequestLength));
            urlText.setText(analysis.url);
            successRateText.setText(Long.toString(analysis.successRate));
            sizeText.setText(Long.toString(analysis.size));
            hostText.setText(analysis.host);
            // A new listener is set on each bind, so the captured position and item match the data
            // now shown in the reused view. itemClickListener is read at click time, so it may be
            // set after binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        itemClickListener.onItemClick(position, analysis);
                    }
                }
            });
        }
    }

    /**
     * The model is an Object so the same interface also serves the record list, whose listener
     * casts it to NetMonitorModel. Here it is a NetMonitorAnalysis.
     */
    public interface ItemClickListener {
        void onItemClick(int position, Object model);
    }
}
