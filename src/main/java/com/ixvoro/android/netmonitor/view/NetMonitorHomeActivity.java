/*
 * Lists per-URL statistics of recorded requests. initViews sets up the handler, the list and the
 * adapter, then starts loadThread. That thread asks NetMonitorDatabase for every stored URL and
 * fills one NetMonitorAnalysis per URL with cost, size and count figures. It then posts
 * updateUiTask to the handler, so the adapter is filled on the thread that created the handler.
 * Tapping a row opens NetMonitorListActivity with that row's URL.
 */
package com.ixvoro.android.netmonitor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;
import com.ixvoro.android.netmonitor.model.NetMonitorAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * NetMonitor首页Activity
 *
 */
public class NetMonitorHomeActivity extends Activity {

    private RecyclerView recordView;
    private NetMonitorHomeAdapter adapter;

    /**
     * Filled by loadThread in the same order as analysisList, so a row position also indexes its
     * URL here.
     */
    private List<String> urls;
    private List<NetMonitorAnalysis> analysisList;

    Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        initViews();
    }

    /**
     * Created with the activity but only started at the end of initViews, once handler and
     * analysisList exist, since run uses both.
     */
    Thread loadThread = new Thread(new Runnable() {
        @Override
        public void run() {
            NetMonitorDatabase nmd = NetMonitorDatabase.getInstance();
            urls = nmd.getUrls();
            for (String url : urls) {
                NetMonitorAnalysis analysis = new NetMonitorAnalysis();
                analysis.maxCostTime = nmd.getMaxCostTime(url);
                analysis.minCostTime = nmd.getMinCostTime(url);
                analysis.aveCostTime = nmd.getAverageCostTime(url);
                analysis.maxRequestLength = nmd.getMaxRequestLength(url);
                analysis.minRequestLength = nmd.getMinRequestLength(url);
                analysis.aveRequestLength = nmd.getAverageRequestLength(url);
                analysis.maxResponseLength = nmd.getMaxResponseLength(url);
                analysis.minResponseLength = nmd.getMinResponseLength(url);
                analysis.aveResponseLength = nmd.getAverageResponseLength(url);
                analysis.size = nmd.getRequestCount(url);
                analysis.successRate = nmd.getSuccessCount(url);
                String[] paths = url.split("/");
                if (paths.length >= 3) {
                    analysis.host = paths[0] + "//" + paths[2];
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 3; i < paths.length; i++) {
                    sb.append("/");
                    sb.append(paths[i]);
                }
                analysis.url = sb.toString();
                analysisList.add(analysis);
            }
            handler.post(updateUiTask);
        }
    });

    Runnable updateUiTask = new Runnable() {
        @Override
        public void run() {
            adapter.setItems(analysisList);
        }
    };


    private void initViews() {
        recordView = findViewById(R.id.lv_record);
        // Created on the thread running onCreate, so posts from loadThread run on that thread.
        handler = new Handler();
        analysisList = new ArrayList<>();

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recordView.setLayoutManager(llm);

        adapter = new NetMonitorHomeAdapter(this);
        recordView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NetMonitorHomeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object model) {
                Bundle bundle = new Bundle();
                // Passed as the url extra, which NetMonitorListActivity reads to pick the records
                // it shows.
                bundle.putString("url", urls.get(position));
                Intent intent = new Intent(NetMonitorHomeActivity.this, NetMonitorListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        loadThread.start();
    }

}
