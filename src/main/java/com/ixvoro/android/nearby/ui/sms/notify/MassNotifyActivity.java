/*
 * Shows counts for several day ranges and sends a batch notice to one range after the user
 * confirms it. initPresenter builds a MassNotifyPresenter around this activity, and initView needs
 * both that presenter and the binding from initBinding to be set already. initView asks the
 * presenter for the counts, which come back through setQueryInfo. Each range button builds a
 * request with its own type code and hands it to commit, whose confirm button calls
 * presenter.sendNotice.
 */
package com.ixvoro.android.nearby.ui.sms.notify;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityMassNotifyBinding;
import com.ixvoro.android.nearby.model.request.BatchNoticeReqModel;
import com.ixvoro.android.nearby.model.response.BatchNoticeNumResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MassNotifyActivity extends AppCompatActivity implements BaseView, MassNotifyView {

    /**
     * Set by initBinding; every view access below goes through it, so it must be assigned before
     * initView or setQueryInfo runs.
     */
    private ActivityMassNotifyBinding binding;
    /**
     * Created in initPresenter and returned from getPresenter; initView calls it at once to load
     * the counts.
     */
    private MassNotifyPresenter presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        return "批量发送通知";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mass_notify;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityMassNotifyBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new MassNotifyPresenter(this);
    }

    @Override
    public void initView() {
        // Only starts the count request; results arrive later through setQueryInfo, so until then
        // the count views keep whatever text they had.
        presenter.loadQueryInfo();

        // Each tap builds its own request object and sets its type just before the
        // confirm dialog opens.
        // debounce passes a tap on only after 500 ms with no further tap, so a burst of taps opens
        // one dialog.
        RxView.clicks(binding.todayButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                BatchNoticeReqModel request = new BatchNoticeReqModel();
                // Type codes by button: today "0", yesterday "1", three days "2", seven days "3".
                request.type = "0";
                commit(request);
            });

        RxView.clicks(binding.yesterdayButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                BatchNoticeReqModel request = new BatchNoticeReqModel();
                request.type = "1";
                commit(request);
            });

        RxView.clicks(binding.threeDaysButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                BatchNoticeReqModel request = new BatchNoticeReqModel();
                request.type = "2";
                commit(request);
            });

        RxView.clicks(binding.sevenDaysButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                BatchNoticeReqModel request = new BatchNoticeReqModel();
                request.type = "3";
                commit(request);
            });

        RxView.clicks(binding.otherSevenDaysButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                BatchNoticeReqModel request = new BatchNoticeReqModel();
                request.type = "3";
                commit(request);
            });
    }

    @Override
    public void setQueryInfo(BatchNoticeNumResModel model) {
        // A null result leaves every count view as it was rather than clearing them.
        if (model == null) { return; }

        binding.todayCount.setText(model.notSignedTodayNum);
        binding.yesterdayCount.setText(model.notSignedYesterdayNum);
        binding.threeDaysCount.setText(model.notSignedThreeBeforeNum);
        binding.sevenDaysCount.setText(model.notSignedSevenBeforeNum);
        binding.otherSevenDaysCount.setText(model.notSignedSevenBeforeNum);
    }

    /**
     * Only the dialog's confirm button sends the request; cancel has no listener, so the dialog
     * just closes and the captured request is dropped. A new dialog is built on each call.
     */
    public void commit(BatchNoticeReqModel model) {
        new AlertDialog.Builder(this)
            .setMessage("该操作会导致批量扣除短信，产生短信费用。是否确认发送？")
            .setPositiveButton("确认", (dialog, which) -> presenter.sendNotice(model))
            .setNegativeButton("取消",null)
            .show();
    }

    @Override
    public Context getViewContext() {
        // Lets the presenter show its loading dialog and toasts against this activity.
        return this;
    }
}
