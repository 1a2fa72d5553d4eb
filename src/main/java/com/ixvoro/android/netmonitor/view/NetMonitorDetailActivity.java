/*
 * Shows every field of one recorded request. onCreate inflates the layout, init binds the text
 * views, the NetMonitorModel is read from the intent's data extra, and refreshView copies its
 * fields into the views. init must run after setContentView and before refreshView, because the
 * views are looked up in the inflated layout and refreshView writes to them.
 */
package com.ixvoro.android.netmonitor.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.text.SimpleDateFormat;

/***
 * NetMonitor明细Activity
 *
 */
public class NetMonitorDetailActivity extends Activity {

    private TextView hostView;
    private TextView protocolView;
    private TextView clientIpView;
    private TextView urlView;
    private TextView methodView;
    private TextView codeView;
    private TextView requestTimeView;
    private TextView responseTimeView;
    private TextView requestLengthView;
    private TextView responseLengthView;
    private TextView costTimeView;
    private TextView serverIpView;
    private TextView sequenceView;
    private TextView uploadStatusView;
    private TextView pathView;

    /**
     * Set once in onCreate from the serialized extra, and refreshView expects it to be non-null.
     */
    private NetMonitorModel model;

    public void init() {
        hostView = findViewById(R.id.tv_host);
        protocolView = findViewById(R.id.tv_protocol);
        clientIpView = findViewById(R.id.tv_clientIp);
        urlView = findViewById(R.id.tv_url);
        methodView = findViewById(R.id.tv_type);
        codeView = findViewById(R.id.tv_code);
        requestTimeView = findViewById(R.id.tv_requestTime);
        responseTimeView = findViewById(R.id.tv_responseTime);
        requestLengthView = findViewById(R.id.tv_requestLength);
        responseLengthView = findViewById(R.id.tv_responseLength);
        costTimeView = findViewById(R.id.tv_costTime);
        serverIpView = findViewById(R.id.tv_serverIp);
        sequenceView = findViewById(R.id.tv_sequence);
        uploadStatusView = findViewById(R.id.tv_uploadstatus);
        pathView = findViewById(R.id.tv_path);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netmonitor_detail);
        init();
        // The caller must put a NetMonitorModel under the key data, as NetMonitorListActivity does
        // when a record row is clicked.
        model = (NetMonitorModel) getIntent().getSerializableExtra("data");
        refreshView();
    }

    public void refreshView() {
        hostView.setText(model.host);
        protocolView.setText(model.protocol);
        clientIpView.setText(model.clientIp);
        urlView.setText(model.url);
        methodView.setText(model.method);
        // Numeric fields go through toString because setText with an int would be taken as a
        // string resource id.
        codeView.setText(Integer.toString(model.status));
        // format receives the long millisecond fields, which DateFormat accepts as a Number. It
        // renders them to the minute and drops the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        requestTimeView.setText(sdf.format(model.requestTime));
        responseTimeView.setText(sdf.format(model.responseTime));
        requestLengthView.setText(Long.toString(model.requestLength));
        responseLengthView.setText(Long.toString(model.responseLength));
        costTimeView.setText(Long.toString(model.costTime));
        serverIpView.setText(model.serverIp);
        sequenceView.setText(model.sequence);
        uploadStatusView.setText(Integer.toString(model.uploadstatus));
        pathView.setText(model.path);
    }
}
