/*
 * Shows the stored records for one URL, with date-range and sort controls. onCreate reads the url
 * extra, and initViews wires the controls, the adapter and the handler, then loads once; the
 * search button reloads. Each load runs loadTask on a fresh thread, which passes the current text
 * of the four controls straight to NetMonitorDatabase.queryModels. It then posts updateUiTask, so
 * the adapter and the total count change on the handler's thread. Tapping a record opens
 * NetMonitorDetailActivity with that record.
 */
package com.ixvoro.android.netmonitor.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.netmonitor.R;
import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;

import java.util.Calendar;
import java.util.List;

/***
 * NetMonitor按URL明细Activity
 *
 */
public class NetMonitorListActivity extends Activity {

    /**
     * The URL whose records are shown. onCreate needs the intent to carry it under url, as
     * NetMonitorHomeActivity supplies.
     */
    String url;
    Handler handler;
    RecyclerView recordView;
    NetMonitorRecordAdapter adapter;
    TextView totalCountText;
    TextView searchButton;

    private TextView timeFromText;
    private TextView timeToText;
    private TextView orderByText;
    private TextView sortingText;

    /**
     * Choices offered for the order-by control. The chosen name is written into orderByText and
     * later handed to queryModels as text.
     */
    static final String[] SORT_FIELDS = new String[]{"requestTime", "requestLength", "responseLength", "costTime"};

    /**
     * Replaced by each load. updateUiTask reads it only after loadTask has set it and posted.
     */
    List<NetMonitorModel> records;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netmonitor_list);
        // getExtras is used directly, so the activity expects to be started with extras present.
        url = this.getIntent().getExtras().getString("url");
        initViews();
    }

    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // Whatever the four controls show when the thread runs is sent as the query, so
            // queryModels receives the date and sort text written by the dialogs below.
            records = NetMonitorDatabase.getInstance().queryModels(
                    timeFromText.getText().toString(),
                    timeToText.getText().toString(),
                    url,
                    orderByText.getText().toString(),
                    sortingText.getText().toString());
            handler.post(updateUiTask);
        }
    };

    Runnable updateUiTask = new Runnable() {
        @Override
        public void run() {
            adapter.setModels(records);
            // The count reflects only the rows returned by this query.
            totalCountText.setText("总条数：" + records.size());
        }
    };

    /* **
     * 获取数据方法
     */
    public void getData(){
        // Each call starts a new thread, so every search press runs its own load.
        new Thread(loadTask).start();
    }

    private void initViews() {
        recordView = findViewById(R.id.lv_record_url);
        totalCountText = findViewById(R.id.tv_size);
        searchButton = findViewById(R.id.tv_search);

        timeFromText = findViewById(R.id.tv_time_from);
        timeToText = findViewById(R.id.tv_time_to);
        orderByText = findViewById(R.id.tv_order_by);
        sortingText = findViewById(R.id.tv_sorting);

        timeFromText.setOnClickListener(dateAndSortClickListener);
        timeToText.setOnClickListener(dateAndSortClickListener);
        orderByText.setOnClickListener(dateAndSortClickListener);
        sortingText.setOnClickListener(dateAndSortClickListener);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recordView.setLayoutManager(llm);
        adapter = new NetMonitorRecordAdapter(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Rows are separated by the view_recycler_netmonitor drawable instead of the default
        // divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.view_recycler_netmonitor));
        recordView.addItemDecoration(dividerItemDecoration);
        recordView.setAdapter(adapter);
        // Must exist before getData below, because loadTask posts updateUiTask to it.
        handler = new Handler();
        getData();

        adapter.setOnItemClickListener(new NetMonitorHomeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object model) {
                Bundle bundle = new Bundle();
                // The adapter passes the clicked row's own model.
                bundle.putSerializable("data", (NetMonitorModel) model);
                Intent intent = new Intent(NetMonitorListActivity.this, NetMonitorDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * One listener serves all four controls and picks its action by the clicked view's id.
     */
    private View.OnClickListener dateAndSortClickListener = new View.OnClickListener() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onClick(View view) {
           if(view.getId() == R.id.tv_time_from){
               Calendar calendar = Calendar.getInstance();
               // The picker opens on the current date taken from Calendar.
               new DatePickerDialog(NetMonitorListActivity.this, new DatePickerDialog.OnDateSetListener() {
                   @Override
                   public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                       // DatePicker months are zero-based, hence the +1. Month index 0 and day 5
                       // give text ending in -1-5, with no zero padding.
                       timeFromText.setText(i + "-" + (i1 + 1) + "-" + i2);
                   }
               }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
           } else if(view.getId() == R.id.tv_time_to){
               Calendar calendar = Calendar.getInstance();
               new DatePickerDialog(NetMonitorListActivity.this, new DatePickerDialog.OnDateSetListener() {
                   @Override
                   public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                       timeToText.setText(i + "-" + (i1 + 1) + "-" + i2);
                   }
               }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
           } else if(view.getId() == R.id.tv_order_by){
               new AlertDialog.Builder(NetMonitorListActivity.this).setItems(SORT_FIELDS, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       // which is the tapped index, so it selects the matching field name.
                       orderByText.setText(SORT_FIELDS[which]);
                       dialog.dismiss();
                   }
               }).create().show();
           } else if(view.getId() == R.id.tv_sorting){
               // The selected label itself is sent to queryModels as the sort direction.
               final String[] items = new String[]{"升序", "降序"};
               new AlertDialog.Builder(NetMonitorListActivity.this).setItems(items, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       sortingText.setText(items[which]);
                       dialog.dismiss();
                   }
               }).create().show();
           }
        }
    };



}
