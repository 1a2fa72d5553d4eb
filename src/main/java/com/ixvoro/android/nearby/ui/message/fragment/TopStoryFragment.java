package com.ixvoro.android.nearby.ui.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.databinding.FragmentTopStoryBinding;
import com.ixvoro.android.nearby.databinding.TopNewsItemLayoutBinding;
import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;
import com.ixvoro.android.nearby.model.request.NoticeReqModel;
import com.ixvoro.android.nearby.model.response.NewsResModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.message.MessageNoticeActivity;
import com.ixvoro.android.nearby.ui.message.MessageNoticeListener;
import com.ixvoro.android.nearby.ui.message.MessageNoticePresenter;
import com.ixvoro.android.nearby.ui.message.MessageNoticeView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteRequest;
import com.ixvoro.android.route.Router;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.joda.time.DateTime;

import q.rorbin.badgeview.QBadgeView;

/**
 * Lists system notices in one unpaged request; it has no edit mode and handles none of the news,
 * read or delete callbacks.
 */
public class TopStoryFragment extends BaseFragment<FragmentTopStoryBinding> implements MessageNoticeView, MessageNoticeListener.EditModeListener {

    private MessageNoticePresenter presenter;
    private MessageNoticeListener callback;

    private long lastRefreshTime;
    private BindingAdapter<TopNewsItemLayoutBinding, NoticeResModel.Vo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_story;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onDeleteResult(BatchReadOrDelReqModel model, boolean success) {
        
    }

    @Override
    public void onGetMyNews(NewsResModel model) {
        
    }

    @Override
    public void onGetTopNews(NoticeResModel model) {
        adapter.setShowLoading(false);
        binding.refreshLayout.refreshComplete();

        // A null or empty result keeps the previous rows; replaceItems is only given a non-empty
        // list.
        if (model != null && model.rows != null && model.rows.size() > 0) {
            adapter.replaceItems(false, model.rows);
        }
    }

    @Override
    public void onGetUnreadCount(NoticeUnreadCountResModel model) {
        
    }

    @Override
    public void onReadResult(boolean notifyHome, BatchReadOrDelReqModel model, boolean success) {
        
    }

    // Requests the system notices and the unread count
    public void resetState() {
        // Loads the "system" notices and the unread count. onGetUnreadCount is empty here, so this
        // fragment ignores the count.
        adapter.setShowLoading(true);

        NoticeReqModel model1 = new NoticeReqModel();
        model1.noticeType = "system";
        presenter.loadTopNews(model1);

        presenter.loadUnreadCount();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires hosting by MessageNoticeActivity: otherwise callback stays null and the click
        // handler throws NullPointerException.
        if (context instanceof MessageNoticeActivity) {
            callback = (MessageNoticeListener) context;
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
    public void onResume() {
        super.onResume();
        // This is the only initial load: onViewCreated makes no request, and lastRefreshTime
        // starting at 0 makes the first visible resume pass the hourly check.
        if (!isHidden()) {
            if ((System.currentTimeMillis() - lastRefreshTime) > 3600 * 1000) {
                lastRefreshTime = System.currentTimeMillis();
                resetState();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if ((System.currentTimeMillis() - lastRefreshTime) > 3600 * 1000) {
                lastRefreshTime = System.currentTimeMillis();
                resetState();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new MessageNoticePresenter(this);

        adapter = new BindingAdapter<TopNewsItemLayoutBinding, NoticeResModel.Vo>(R.layout.top_news_item_layout) {
            @Override
            public void bindItem(TopNewsItemLayoutBinding bind, int position) {
                final NoticeResModel.Vo vo = getItem(position);
                if (vo == null) {
                    return;
                }

                // The badge is cached in the icon's tag so recycled rows reuse one QBadgeView.
                QBadgeView badgeView = (QBadgeView) bind.imageView.getTag();
                if (badgeView == null) {
                    badgeView = new QBadgeView(getActivity());
                    bind.imageView.setTag(badgeView);
                }

                if (!vo.isRead) {
                    badgeView.bindTarget(bind.imageView);
                    badgeView.setBadgeText("");
                } else {
                    badgeView.setBadgeNumber(0);
                }
                bind.sourceText.setText(vo.title);
                bind.titleText.setText(vo.contentSnapshot);

                bind.timeText.setText(new DateTime(vo.publishTime).toString("YYYY-MM-dd HH:mm:ss"));
            }

            @Override
            public void onItemClick(TopNewsItemLayoutBinding itemView, int position) {
                super.onItemClick(itemView, position);
                final NoticeResModel.Vo vo = getItem(position);
                if (vo == null) {
                    return;
                }

                // Marked read only locally and in the count; no markRead request is sent from
                // here.
                if (!vo.isRead) {
                    vo.isRead = true;
                    callback.unReadCountChanged(0, 1);
                    notifyItemChanged(position);
                }

                // The detail page opens in the in-app browser by notice id, with the bottom bar
                // hidden.
                RouteRequest request = Router.build("/browser/BrowserActivity");
                request.putExtra("showBottom", false);
                request.putExtra("url", ApiUrls.getMessageDetailUrl(String.valueOf(vo.id)));
                request.putExtra("title", "详情");
                request.navigate();
            }
        }.setEmptyView(R.layout.news_empty, new BindingAdapter.EmptyListener() {
            @Override
            public void onBind(ViewDataBinding bind) {

            }
        }).setFooterEnabled(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh reloads without updating lastRefreshTime, so the hourly reload
                // still follows its own timer.
                resetState();
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setEditMode(boolean editMode) {

    }
}
