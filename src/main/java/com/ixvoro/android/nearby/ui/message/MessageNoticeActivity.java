package com.ixvoro.android.nearby.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityMessageNoticeBinding;
import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;
import com.ixvoro.android.nearby.model.response.NewsResModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.message.fragment.MyNewsFragment;
import com.ixvoro.android.nearby.ui.message.fragment.TopStoryFragment;
import com.ixvoro.android.nearby.view.BaseView;

/**
 * Message centre: the system notices (page 0, TopStoryFragment) and the user's own notifications
 * (page 1, MyNewsFragment) under two tabs, each tab showing its unread count. The pages are
 * shown and hidden, not replaced, so each keeps its list. Only the notifications page has an
 * edit mode, switched from the menu.
 */
public class MessageNoticeActivity extends AppCompatActivity implements BaseView<ActivityMessageNoticeBinding>,
        MessageNoticeView, MessageNoticeListener {

    private static final String[] TAB_TITLES = {"系统公告", "我的消息"};

    private MessageNoticePresenter presenter;
    private final Fragment[] pages = new Fragment[2];
    private final TextView[] badges = new TextView[2];
    private final int[] unreadCounts = new int[2];
    private int currentPage = -1;
    private boolean editMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ActivityMessageNoticeBinding binding) {

    }

    @Override
    public void initPresenter() {
        presenter = new MessageNoticePresenter(this);
    }

    @Override
    public String getActivityTitle() {
        return "消息中心";
    }

    @Override
    public void initView() {
        ViewGroup tabLayout = findViewById(R.id.tab_layout);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_item_message, tabLayout, false);
            ((TextView) tab.findViewById(R.id.tab_text)).setText(TAB_TITLES[i]);
            badges[i] = tab.findViewById(R.id.tab_badge);
            final int page = i;
            tab.setOnClickListener(v -> showPage(page));
            tabLayout.addView(tab);
        }
        pages[0] = new TopStoryFragment();
        pages[1] = new MyNewsFragment();
        showPage(0);
    }

    /**
     * Shows one page and hides the other, adding a page the first time it is shown. Leaving the
     * notifications page ends its edit mode.
     */
    public void showPage(int page) {
        if (page == currentPage) {
            return;
        }
        if (editMode) {
            notifyMenuHome();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentPage >= 0) {
            transaction.hide(pages[currentPage]);
        }
        if (pages[page].isAdded()) {
            transaction.show(pages[page]);
        } else {
            transaction.add(R.id.container, pages[page], TAB_TITLES[page]);
        }
        transaction.commitAllowingStateLoss();
        currentPage = page;
        invalidateOptionsMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadUnreadCount();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the notifications page can check rows.
        if (currentPage == 1) {
            menu.add(Menu.NONE, R.id.action_completed, Menu.NONE, editMode ? "完成" : "编辑")
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_completed) {
            editMode = !editMode;
            ((MessageNoticeListener.EditModeListener) pages[currentPage]).setEditMode(editMode);
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void notifyMenuHome() {
        editMode = false;
        ((MessageNoticeListener.EditModeListener) pages[1]).setEditMode(false);
        invalidateOptionsMenu();
    }

    @Override
    public void unReadCountChanged(int page, int count) {
        if (count < 0) {
            presenter.loadUnreadCount();
        } else {
            showUnread(page, unreadCounts[page] - count);
        }
    }

    private void showUnread(int page, int count) {
        unreadCounts[page] = Math.max(count, 0);
        badges[page].setText(String.valueOf(unreadCounts[page]));
        badges[page].setVisibility(unreadCounts[page] > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetUnreadCount(NoticeUnreadCountResModel model) {
        if (model != null) {
            showUnread(0, model.systemCount);
            showUnread(1, model.notificationCount);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onGetMyNews(NewsResModel model) {

    }

    @Override
    public void onGetTopNews(NoticeResModel model) {

    }

    @Override
    public void onReadResult(boolean notifyHome, BatchReadOrDelReqModel model, boolean success) {

    }

    @Override
    public void onDeleteResult(BatchReadOrDelReqModel model, boolean success) {

    }
}
