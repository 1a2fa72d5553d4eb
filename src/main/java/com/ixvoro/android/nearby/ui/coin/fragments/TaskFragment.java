/*
 * Lists coin tasks, each with its reward, name, description and a look that depends on status, and
 * sends the row's go button to the screen that completes the task. Loading goes through
 * TaskPresenterImpl, which is built with this fragment as its TaskView. loadPage sends pageNumber
 * and pageSize, and onTasksLoaded replaces the list on page 1 or appends to it. onResume, or being
 * shown again, reloads page 1 through a ten-second throttle. Most actions first pass
 * runWithCompleteInfo.
 */
package com.ixvoro.android.nearby.ui.coin.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentTaskLayoutBinding;
import com.ixvoro.android.nearby.databinding.LayoutTaskItemBinding;
import com.ixvoro.android.nearby.model.request.TwinkleMissionPageDtoReqModel;
import com.ixvoro.android.nearby.model.response.TwinkleMissionPageDtoResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.AlertCompleteSiteInfoDialog;
import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.List;

public class TaskFragment extends BaseFragment<FragmentTaskLayoutBinding> implements TaskView {
    /**
     * Time of the last throttled reload, in milliseconds. It starts at 0, so the first resetState
     * call always loads.
     */
    private long lastLoadTime;
    /**
     * Page to request next. Refresh and the throttled reload set it to 1, load-more raises it, and
     * a failed later page lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Serves both as the request size and as the threshold for whether a full page came back.
     */
    private int pageSize = 100;
    /**
     * Created in onViewCreated, which runs before onResume, so the resetState call there finds it
     * set.
     */
    private TaskPresenterImpl presenter;

    public TaskFragment() {
        Bundle arguments = new Bundle();
        arguments.putString("title", "星任务");
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_layout;
    }

    /**
     * Rows are bound from the task model. The adapter has its header and footer enabled, and the
     * header layout is attached in onViewCreated.
     */
    private BindingAdapter<LayoutTaskItemBinding, TwinkleMissionPageDtoResModel> taskAdapter =
            new BindingAdapter<LayoutTaskItemBinding, TwinkleMissionPageDtoResModel>(R.layout.layout_task_item) {
                @Override
                @SuppressLint("SetTextI18n")
                public void bindItem(LayoutTaskItemBinding task, int position) {
                    TwinkleMissionPageDtoResModel item = getItem(position);
                    if (item == null) return;
                    // Concatenation turns rewardQuantity into text, so setText does not read the
                    // number as a resource id.
                    task.rewardText.setText(item.rewardQuantity + "");
                    task.missionNameText.setText(item.missionName);
                    task.descriptionText.setText(item.description);
                    // Statuses 1 and 2 show the status area, each with its own icon, and hide the
                    // go button. Status 0 and any other value show the go button instead. Every
                    // branch sets all four views because rows are reused.
                    switch (item.status) {
                        case 0: {
                            task.statusLayout.setVisibility(View.GONE);
                            task.backgroundLayout.setBackgroundResource(2131230903);
                            task.statusIcon.setVisibility(View.GONE);
                            task.goButton.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 1: {
                            task.statusLayout.setVisibility(View.VISIBLE);
                            task.backgroundLayout.setBackgroundResource(2131230902);
                            task.statusIcon.setVisibility(View.VISIBLE);
                            task.goButton.setVisibility(View.GONE);
                            task.statusIcon.setImageResource(2131231046);
                            break;
                        }
                        case 2: {
                            task.statusLayout.setVisibility(View.VISIBLE);
                            task.backgroundLayout.setBackgroundResource(2131230902);
                            task.statusIcon.setVisibility(View.VISIBLE);
                            task.goButton.setVisibility(View.GONE);
                            task.statusIcon.setImageResource(2131231115);
                            break;
                        }
                        default: {
                            task.statusLayout.setVisibility(View.GONE);
                            task.backgroundLayout.setBackgroundResource(2131230903);
                            task.statusIcon.setVisibility(View.GONE);
                            task.goButton.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // A new listener is set on each bind, so a click always acts on the item now
                    // at this position, not one the row held earlier.
                    task.goButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A route from the server takes priority over the missionCode table
                            // below. INVITE_CODE and COMPLETE_INFO navigate at once, without the
                            // site-profile check; every other code waits on runWithCompleteInfo.
                            if (!TextUtils.isEmpty(item.androidRoute)) {
                                if (TextUtils.equals(item.missionCode, "INVITE_CODE") ||
                                        TextUtils.equals(item.missionCode, "COMPLETE_INFO")) {
                                    RouteBuilder builder = Router.build(item.androidRoute);
                                    builder.putExtra("from", "TaskFragment");
                                    builder.navigate();
                                } else {
                                    runWithCompleteInfo(() -> {
                                        RouteBuilder builder = Router.build(item.androidRoute);
                                        builder.putExtra("from", "TaskFragment");
                                        builder.navigate();
                                    });
                                }
                                // Returns so that the missionCode table is not also used for this
                                // click.
                                return;
                            }
                            // Without a route, the code picks a fixed destination. Most pass a
                            // from extra set to TaskFragment, but the inbound bill and QR code
                            // screens get none.
                            if (!TextUtils.isEmpty(item.missionCode)) {
                                switch (item.missionCode) {
                                    // As in the route branch, these first two codes skip the
                                    // site-profile check.
                                    case "INVITE_CODE": {
                                        RouteBuilder builder = Router.build("/coin/WriteInviteCodeActivity");
                                        builder.putExtra("from", "TaskFragment");
                                        builder.navigate();
                                        break;
                                    }
                                    case "COMPLETE_INFO": {
                                        RouteBuilder builder = Router.build("/my/person/PersonalDetailActivity");
                                        builder.putExtra("from", "TaskFragment");
                                        builder.navigate();
                                        break;
                                    }
                                    case "COURIER_ADD": {
                                        runWithCompleteInfo(() -> {
                                            RouteBuilder builder = Router.build("/my/courier/add/AddNewCourierActivity");
                                            builder.putExtra("from", "TaskFragment");
                                            builder.navigate();
                                        });
                                        break;
                                    }
                                    case "SMS_OR_VOICE_PACKAGE": {
                                        runWithCompleteInfo(() -> {
                                            RouteBuilder builder = Router.build("/sms/SmsActivity");
                                            builder.putExtra("from", "TaskFragment");
                                            builder.navigate();
                                        });
                                        break;
                                    }
                                    case "IN_AND_OUT_STORE": {
                                        runWithCompleteInfo(() -> {
                                            RouteBuilder builder = Router.build("/inbound/bill/InBoundBillCreateActivity");
                                            builder.navigate();
                                        });
                                        break;
                                    }
                                    case "CUSTOM_SMS_TEMPLATE": {
                                        runWithCompleteInfo(() -> {
                                            RouteBuilder builder = Router.build("/sms/SmsTemplateMangerActivity");
                                            builder.putExtra("from", "TaskFragment");
                                            builder.navigate();
                                        });
                                        break;
                                    }
                                    // This destination also receives a type extra with a fixed
                                    // value.
                                    case "TWINKLE_MAIL_ORDER": {
                                        runWithCompleteInfo(() -> {
                                            RouteBuilder builder = Router.build("/post/FillRelatedInfoActivity");
                                            builder.putExtra("from", "TaskFragment");
                                            builder.putExtra("type", "LING");
                                            builder.navigate();
                                        });
                                        break;
                                    }
                                    case "SEND_TWINKLE_MAIL_ORDER": {
                                        runWithCompleteInfo(() -> {
                                            RouteBuilder builder = Router.build("/post/PostQrCodeActivity");
                                            builder.navigate();
                                        });
                                        break;
                                    }
                                    // This code does not navigate. When a saved account exists, it
                                    // copies fixed text to the clipboard and shows a centered
                                    // hint; otherwise it shows a short error.
                                    case "BEST_TWINKLE_MP": {
                                        runWithCompleteInfo(() -> {
                                            if (SpConfig.getInstance().getAccount() != null) {
                                                TextUtil.copyToClipboard("示例驿站");
                                                ToastUtil.showCentered("已复制，请打开微信，点击公众号+");
                                            } else {
                                                ToastUtil.showShort("未知错误，请重新登录");
                                            }
                                        });
                                        break;
                                    }
                                    // An unknown code only shows a short message.
                                    default: {
                                        ToastUtil.showShort("路由不存在");
                                        break;
                                    }
                                }
                            } else {
                                // Reached when the task has neither a route nor a code.
                                ToastUtil.showShort("missionCode is null");
                            }
                        }
                    });

                }
            }.setHeaderEnabled(true).setFooterEnabled(true);

    // Reloads the first page at most once every ten seconds
    private void resetState() {
        // Example: a resume 4 seconds after the last reload does nothing, while one 11 seconds
        // after it reloads page 1 and restarts the window. Pull-to-refresh and load-more never
        // update lastLoadTime, so only calls from onResume and onHiddenChanged are throttled.
        if ((System.currentTimeMillis() - lastLoadTime) > 1000 * 10) {
            lastLoadTime = System.currentTimeMillis();
            pageNumber = 1;
            loadPage();
        }
    }

    /**
     * Builds the request from the shared pageNumber and pageSize. The result arrives later in
     * onTasksLoaded, which reads pageNumber again to decide how to apply it.
     */
    private void loadPage() {
        TwinkleMissionPageDtoReqModel reqModel = new TwinkleMissionPageDtoReqModel();
        reqModel.pageNumber = pageNumber;
        reqModel.objectsPerPage = pageSize;
        presenter.loadTasks(reqModel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before the automatic refresh below and the later onResume, both
        // of which lead to loadPage.
        presenter = new TaskPresenterImpl(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(taskAdapter);
        // Gives the recycler the same page size that is sent in each request.
        binding.recyclerView.setPageSize(pageSize);
        binding.recyclerView.setOnLoadMoreLister(new BestRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more raises the page first, so onTasksLoaded appends the result.
                pageNumber++;
                loadPage();
            }
        });
        // Attaches a header layout by resource id; its bind callback does nothing.
        taskAdapter.setHeaderView(2131493228, new BindingAdapter.HeaderListener() {
            @Override
            public void onBind(ViewDataBinding binding) {
            }
        });
        PtrClassicDefaultHeader defaultHeader = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(defaultHeader);
        binding.refreshLayout.addPtrUIHandler(defaultHeader);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh bypasses the ten-second throttle and always reloads page 1.
                pageNumber = 1;
                loadPage();
            }
        });
        // Starts the first load without a pull.
        binding.refreshLayout.autoRefresh(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, and still through the throttle.
        if (!hidden) {
            resetState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume lastLoadTime is 0, so this loads page 1. Later resumes within ten
        // seconds of that reload do nothing.
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onTasksLoaded(List<TwinkleMissionPageDtoResModel> tasks) {
        binding.refreshLayout.refreshComplete();
        // A null list means the request failed, so the refresh indicator is stopped and a failed
        // later page is requested again on the next load-more.
        if (tasks == null) {
            if (pageNumber > 1) {
                pageNumber--;
            }
        } else {
            // The flag is true only for a full page: 100 tasks gives true, while 99 or an empty
            // list gives false.
            if (pageNumber == 1) {
                taskAdapter.replaceItems(tasks.size() >= pageSize ? true : false, tasks);
            } else {
                taskAdapter.addItems(tasks.size() >= pageSize ? true : false, tasks);
            }
        }
    }

    /**
     * Runs the action only when the site info reports a complete profile; otherwise it shows the
     * completion dialog and drops the action. Nothing happens while the fragment has no live
     * activity, which also keeps the dialog off a destroyed one.
     */
    private void runWithCompleteInfo(Runnable runnable) {
        if (getActivity() == null || getActivity().isDestroyed()) return;
        if (!SiteManager.getInstance().getSiteInfo().hasCompleteInfo) {
            AlertCompleteSiteInfoDialog alertCompleteSiteInfoDialog = new AlertCompleteSiteInfoDialog(getActivity());
            alertCompleteSiteInfoDialog.show();
        } else {
            runnable.run();
        }
    }

    @Override
    public Context getViewContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }
}
