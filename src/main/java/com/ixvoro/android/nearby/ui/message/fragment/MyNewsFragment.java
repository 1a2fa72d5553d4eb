package com.ixvoro.android.nearby.ui.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentMyNewsBinding;
import com.ixvoro.android.nearby.databinding.MyNewsItemLayoutBinding;
import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;
import com.ixvoro.android.nearby.model.request.NewsReqModel;
import com.ixvoro.android.nearby.model.response.NewsResModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.message.MessageNoticeActivity;
import com.ixvoro.android.nearby.ui.message.MessageNoticeListener;
import com.ixvoro.android.nearby.ui.message.MessageNoticePresenter;
import com.ixvoro.android.nearby.ui.message.MessageNoticeView;
import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteRequest;
import com.ixvoro.android.route.Router;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import q.rorbin.badgeview.QBadgeView;

/**
 * Lists the user's own notifications 20 per page, with an edit mode where rows can be checked and
 * then marked read or deleted in one request.
 */
public class MyNewsFragment extends BaseFragment<FragmentMyNewsBinding> implements MessageNoticeView, MessageNoticeListener.EditModeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Package-private so DeleteConfirmListener can call deleteNotices on it; nulled in onDestroy.
     */
    MessageNoticePresenter presenter;

    /**
     * One-based page index: set to 1 on first load and on pull-to-refresh, and incremented by
     * load-more.
     */
    private int pageNumber;
    /**
     * Starts at 0, so the first visible onResume always passes the one-hour check and reloads.
     */
    private long lastRefreshTime;

    private boolean editMode;
    private MessageNoticeListener listener;

    private BindingAdapter<MyNewsItemLayoutBinding, NewsResModel.NotificationVo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_news;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onDeleteResult(BatchReadOrDelReqModel model, boolean success) {
        if (success) {
            // Triggers onRefreshBegin, which goes back to page 1 so deleted rows disappear.
            binding.refreshLayout.autoRefresh();

            listener.unReadCountChanged(1, -1);
            ToastUtil.showShort("删除成功");
        }
    }

    @Override
    public void onGetMyNews(NewsResModel model) {
        binding.refreshLayout.refreshComplete();
        adapter.setShowLoading(false);

        // A null result still ends the refresh and loading states but leaves the list untouched.
        if (model != null) {
            // The adapter flag is true while model.records exceeds the page just loaded: records 3
            // on page 2 gives true, on page 3 gives false. Page 1 replaces the list, later pages
            // append.
            if (model.records > pageNumber) {
                if (pageNumber == 1) {
                    adapter.replaceItems(true, model.rows);
                } else {
                    adapter.addItems(true, model.rows);
                }
            } else {
                if (pageNumber == 1) {
                    adapter.replaceItems(false, model.rows);
                } else {
                    adapter.addItems(false, model.rows);
                }
            }
        }
    }

    @Override
    public void onGetTopNews(NoticeResModel model) {

    }

    @Override
    public void onGetUnreadCount(NoticeUnreadCountResModel model) {

    }

    @Override
    public void onReadResult(boolean notifyHome, BatchReadOrDelReqModel model, boolean success) {
        if (success) {
            // Only rows already loaded are updated locally; status "0" is the unread value that
            // bindItem badges.
            if (adapter.getItems() != null) {
                for (NewsResModel.NotificationVo vo : adapter.getItems()) {
                    if (model.ids.contains(vo.id)) {
                        vo.status = "1";
                    }
                }
                adapter.notifyDataSetChanged();

                // Runs on every successful mark-read, including the single-item path that already
                // called unReadCountChanged(1, 1) on click.
                listener.unReadCountChanged(1, -1);
            }

            // True only from the batch mark-read button; the single-item click passes false and
            // gets no toast or menu notification.
            if (notifyHome) {
                ToastUtil.showShort("标记成功");
                listener.notifyMenuHome();
            }
        }
    }

    // Requests the current page of notifications
    public void resetState() {
        // The full loading view shows only for page 1; later pages load behind the footer.
        if (pageNumber == 1) {
            adapter.setShowLoading(true);
        } else {
            adapter.setShowLoading(false);
        }

        NewsReqModel model = new NewsReqModel();
        model.objectsPerPage = 20;
        model.pageNumber = pageNumber;
        presenter.loadMyNews(model);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires hosting by MessageNoticeActivity: otherwise listener stays null and the
        // unReadCountChanged calls throw NullPointerException.
        if (context instanceof MessageNoticeActivity) {
            listener = (MessageNoticeListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments still get onResume, so only a visible fragment reloads, at most once
        // per hour (3600 * 1000 ms). The reload restarts at page 1.
        if (!isHidden()) {
            if ((System.currentTimeMillis() - lastRefreshTime) > 3600 * 1000) {
                lastRefreshTime = System.currentTimeMillis();
                pageNumber = 1;
                resetState();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Same hourly throttle when shown again; lastRefreshTime is shared with onResume.
            if ((System.currentTimeMillis() - lastRefreshTime) > 3600 * 1000) {
                lastRefreshTime = System.currentTimeMillis();
                pageNumber = 1;
                resetState();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new MessageNoticePresenter(this);

        adapter = new BindingAdapter<MyNewsItemLayoutBinding, NewsResModel.NotificationVo>(R.layout.my_news_item_layout) {
            @Override
            public void bindItem(MyNewsItemLayoutBinding bind, int position) {
                final NewsResModel.NotificationVo vo = getItem(position);
                if (vo == null) {
                    return;
                }

                // The badge is cached in the icon's tag so a recycled row reuses one QBadgeView
                // instead of creating one per bind.
                QBadgeView badgeView = (QBadgeView) bind.imageView.getTag();
                if (badgeView == null) {
                    badgeView = new QBadgeView(getActivity());
                    bind.imageView.setTag(badgeView);
                }

                if (TextUtils.equals("0", vo.status)) {
                    badgeView.bindTarget(bind.imageView);
                    badgeView.setBadgeText("");
                } else {
                    // Read rows must clear the badge because the recycled view may have shown an
                    // unread row.
                    badgeView.setBadgeNumber(0);
                }

                if (editMode) {
                    bind.checkBox.setVisibility(View.VISIBLE);
                    // Unchecking any row also clears the select-all box without firing its
                    // listener.
                    bind.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        vo.checked = isChecked;
                        if (!isChecked) {
                            resetSelectAll();
                        }
                    });
                } else {
                    bind.checkBox.setVisibility(View.GONE);
                    // Cleared before setChecked below so a recycled checkbox does not write into
                    // the row it showed before.
                    bind.checkBox.setOnCheckedChangeListener(null);
                    // Leaving edit mode drops every selection.
                    vo.checked = false;
                }

                // Any unchecked row on screen means not everything is selected.
                if (!vo.checked) {
                    resetSelectAll();
                }

                bind.checkBox.setChecked(vo.checked);
                bind.thirdTextView.setText(vo.title);
                bind.firstTextView.setText(vo.content);
                bind.secondTextView.setText(new DateTime(vo.createTime).toString("YYYY-MM-dd HH:mm:ss"));

                if (vo.notificationType != null) {
                    // Five types get the service icon; every other type, including unknown ones,
                    // gets the news icon.
                    switch (vo.notificationType) {
                        case "smsLack":
                        case "voiceLack":
                        case "mailOrderLack":
                        case "twinkleCoinInvalid":
                        case "couponInvalid":
                            bind.imageView.setImageResource(R.drawable.ic_service);
                            break;
                        case "suggestionReply":
                        case "problemReply":
                        case "mailOrder":
                        case "waybillInvalid":
                        case "promotion":
                        default:
                            bind.imageView.setImageResource(R.drawable.ic_news);
                            break;
                    }
                }
            }

            @Override
            public void onItemClick(MyNewsItemLayoutBinding itemView, int position) {
                super.onItemClick(itemView, position);
                final NewsResModel.NotificationVo vo = getItem(position);
                if (vo == null) {
                    return;
                }

                // Marked read locally before the request returns. markRead(false, ...) makes
                // onReadResult skip the toast and menu notification.
                if (TextUtils.equals("0", vo.status)) {
                    vo.status = "1";

                    BatchReadOrDelReqModel model = new BatchReadOrDelReqModel();
                    model.ids = Collections.singletonList(vo.id);
                    presenter.markRead(false, model);

                    listener.unReadCountChanged(1, 1);
                    notifyItemChanged(position);
                }

                if (vo.notificationType != null) {
                    // Each known type opens its screen: sms and voice share one screen told apart
                    // by "type", and waybillInvalid passes billCode. Unknown types only mark read.
                    switch (vo.notificationType) {
                        case "smsLack": {
                            RouteRequest request = Router.build("/sms/SmsPurchaseActivity");
                            request.putExtra("type", "sms");
                            request.navigate();
                            break;
                        }
                        case "voiceLack": {
                            RouteRequest request = Router.build("/sms/SmsPurchaseActivity");
                            request.putExtra("type", "voice");
                            request.navigate();
                            break;
                        }
                        case "mailOrderLack":
                            Router.build("/post/order/manager/MailOrderManagerActivity")
                                    .navigate();
                            break;
                        case "mailOrder":
                            Router.build("/post/order/PostOrderActivity")
                                    .navigate();
                            break;
                        case "waybillInvalid": {
                            RouteRequest request = Router.build("/invalid/InvalidSignRecordActivity");
                            request.putExtra("bill_code", vo.billCode);
                            request.navigate();
                            break;
                        }
                        case "twinkleCoinInvalid":
                            Router.build("/coin/NearbyCoinActivity")
                                    .navigate();
                            break;
                        case "couponInvalid":
                            Router.build("/coin/ticket/TicketsActivity")
                                    .navigate();
                            break;
                        case "suggestionReply":
                            Router.build("/my/FeedbackRecordActivity")
                                    .navigate();
                            break;
                        case "problemReply":
                            Router.build("/problem/ProblemQueryActivity")
                                    .navigate();
                            break;
                        case "promotion":
                            Router.build("/my/PromoteActivity")
                                    .navigate();
                            break;
                        default:
                            break;
                    }
                }
            }
        }.setEmptyView(R.layout.news_empty, new BindingAdapter.EmptyListener() {
            @Override
            public void onBind(ViewDataBinding bind) {

            }
        }).setFooterEnabled(true);

        binding.recyclerView.setOnLoadMoreLister(new BestRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; onGetMyNews appends it.
                pageNumber = pageNumber + 1;
                resetState();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh restarts at page 1, which makes onGetMyNews replace the list. It
                // does not update lastRefreshTime.
                pageNumber = 1;
                resetState();
            }
        });

        binding.checkBox.setOnCheckedChangeListener(this);

        // Marks every checked loaded row read in one request; an empty selection only shows a
        // toast.
        binding.secondTextView.setOnClickListener(v -> {
            if (adapter.getItems() != null) {
                final List<Long> list = new ArrayList<>();
                for (NewsResModel.NotificationVo vo : adapter.getItems()) {
                    if (vo.checked) {
                        list.add(vo.id);
                    }
                }

                if (list.size() <= 0) {
                    ToastUtil.showShort("请选中列表");
                    return;
                }

                BatchReadOrDelReqModel model = new BatchReadOrDelReqModel();
                model.ids = list;
                presenter.markRead(true, model);
            }
        });

        // Deletes every checked loaded row after confirmation; the ids go to
        // DeleteConfirmListener.
        binding.firstTextView.setOnClickListener(v -> {
            if (adapter.getItems() != null) {
                final List list = new ArrayList<>();
                for (NewsResModel.NotificationVo vo : adapter.getItems()) {
                    if (vo.checked) {
                        list.add(vo.id);
                    }
                }

                if (list.size() <= 0) {
                    ToastUtil.showShort("请选中列表");
                    return;
                }

                new AlertDialog.Builder(getActivity())
                        .setMessage("删除消息？")
                        .setPositiveButton("删除", new DeleteConfirmListener(this, list))
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        // Initial load of page 1. lastRefreshTime is still 0 here, so the following onResume
        // requests again.
        pageNumber = 1;
        resetState();
    }

    /**
     * Select-all sets every loaded row to the same state and rebinds them all.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.checkBox.setText("取消全选");
        } else {
            binding.checkBox.setText("全选");
        }

        if (adapter.getItems() != null) {
            for (NewsResModel.NotificationVo vo : adapter.getItems()) {
                vo.checked = isChecked;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener is detached while unchecking so onCheckedChanged does not clear every row's
     * selection.
     */
    private void resetSelectAll() {
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(false);
        binding.checkBox.setText("全选");
        binding.checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void setEditMode(boolean editMode) {
        // Rebinding shows or hides the row checkboxes. adapter is null until onViewCreated.
        this.editMode = editMode;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The action bar holding the select-all, mark-read and delete controls is visible only in
        // edit mode.
        binding.rootLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }
}
