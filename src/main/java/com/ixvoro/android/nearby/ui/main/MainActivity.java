/*
 * Hosts the main screen. A bottom navigation bar swaps lazily created, cached tab fragments in one
 * container, while tab 2 starts a search activity instead. onCreate requests banners when the
 * stored daily key differs, shows an identity prompt on a new app version, and runs background
 * cleanup, the update check and the staged-photo migration. It then registers the change listener
 * and a connectivity receiver. Each onResume re-reads the site flags for the questionnaire and
 * DianJia survey dialogs, and reloads tickets and coupon under a 20-second throttle. MainPresenter
 * results come back through MainView to fill the operation banner dialog and the ticket bubble,
 * and onDestroy releases subscriptions, receiver, listener and dialogs.
 */
package com.ixvoro.android.nearby.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.application.BaseApplication;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InBoundBillRepository;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.base.logging.AnalyticsTracker;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.NetworkUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.bean.IntHolder;
import com.ixvoro.android.nearby.bean.PushMessageHolder;
import com.ixvoro.android.nearby.databinding.BottomNavigationBarBinding;
import com.ixvoro.android.nearby.databinding.DialogPushBinding;
import com.ixvoro.android.nearby.databinding.MainBinding;
import com.ixvoro.android.nearby.helper.DeviceUtils;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.FileUtil;
import com.ixvoro.android.nearby.helper.PhotoStagingStore;
import com.ixvoro.android.nearby.helper.PhotoUploader;
import com.ixvoro.android.nearby.helper.UpdateCallbackAdapter;
import com.ixvoro.android.nearby.model.request.OperationDetailReqModel;
import com.ixvoro.android.nearby.model.request.SurveyDianJiaReqModel;
import com.ixvoro.android.nearby.model.response.CustomPushMessage;
import com.ixvoro.android.nearby.model.response.HomePageCouponResModel;
import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.model.response.SignDataModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.model.response.TwinkleCoinAccountResponse;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.home.HomeFragment;
import com.ixvoro.android.nearby.ui.my.MyFragment;
import com.ixvoro.android.nearby.ui.my.update.CheckUpdateManager;
import com.ixvoro.android.nearby.ui.post.PostFragment;
import com.ixvoro.android.nearby.ui.statistics.StatisticsContainerFragment;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.BottomNavigationBar;
import com.ixvoro.android.nearby.widget.OperationMessageDialog;
import com.ixvoro.android.nearby.widget.PushMessageDialog;
import com.ixvoro.android.nearby.widget.fragment.BannerFragment;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.RouteManager;
import com.ixvoro.android.route.Router;
import com.github.library.bubbleview.BubbleTextView;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends AppCompatActivity implements BaseView, ChangeNotifier.OnChangedListener, MainView {

    /**
     * Returned by getActivityTitle as this screen's title.
     */
    public static final String TAG = "主页面";
    private MainBinding binding;
    /**
     * Used only to send the DianJia survey answer from the negative button of dianJiaDialog.
     */
    private NearbyApi2 apiClient = new NearbyApi2();
    /**
     * Cache from tab index to fragment, created in initView and filled lazily by switchTab; index
     * 2 is never stored because that tab starts an activity.
     */
    private SparseArray<Fragment> fragments;
    /**
     * Time of the last wifi-triggered upload; NetworkChangeReceiver skips broadcasts that arrive
     * within 30 seconds of it.
     */
    private long lastNetworkSyncTime;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms takes
     * the exit path.
     */
    private long lastBackPressTime = 0L;
    private NetworkChangeReceiver networkReceiver;
    private PushMessageDialog pushDialog;
    /**
     * Fragment currently visible in R.id.container; switchFragment hides it before showing the
     * next one.
     */
    private Fragment currentFragment;


    /**
     * Holds the EventBus subscriptions made in initView so onDestroy can end them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Tab selected before the latest switchTab call, reselected when request 103 returns
     * RESULT_OK.
     */
    private int previousTab = 0;

    private int currentTab = 0;
    /**
     * Starts at 0, so the first refreshHomeData call always loads.
     */
    private long lastRefreshTime;
    private AlertDialog questionnaireDialog;
    private QBadgeView badgeView;
    private MainPresenter presenter;
    private BubbleTextView ticketBubble;
    /**
     * Set when the ticket bubble is tapped and never reset, so the bubble is not shown again for
     * the life of this activity.
     */
    private boolean ticketClicked = false;

    /**
     * Reloads tickets and coupon at most once per 20000 ms: with the last load at 10 s, a resume
     * at 25 s does nothing and one at 31 s reloads. The time is stamped when the requests start,
     * not when they finish.
     */
    private void refreshHomeData() {
        if (System.currentTimeMillis() - lastRefreshTime > 20000) {
            presenter.loadTickets();
            presenter.loadCoupon();
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    /**
     * Driven by the stored isPopUp flag on every resume. The dialog is built once and reused,
     * cannot be closed by back or an outside touch, and is dismissed if the flag has turned off
     * while it is showing.
     */
    private void showQuestionnaire() {
        if (SiteManager.getInstance().getSiteInfo().isPopUp) {
            if (questionnaireDialog == null) {
                questionnaireDialog = new AlertDialog.Builder(this)
                        .setMessage("尊敬的代理点用户您好，为了更好的服务用户，有个问卷调查需要占用您一点宝贵的时间~")
                        .setPositiveButton("点击参与", (dialog, which) -> Router.build("/my/questionnaire/QuestionnaireActivity").go())
                        .setTitle("问卷调查")
                        .create();
                questionnaireDialog.setCanceledOnTouchOutside(false);
                questionnaireDialog.setCancelable(false);
            }
            // Without this button the participate button is the only way out; calling setButton
            // again replaces the earlier negative button rather than adding another.
            if (!SiteManager.getInstance().getSiteInfo().isForceSurvey) {
                questionnaireDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "拒绝", (dialog, which) -> dialog.dismiss());
            }
            questionnaireDialog.show();
        } else {
            if (questionnaireDialog != null && questionnaireDialog.isShowing()) {
                questionnaireDialog.dismiss();
            }
        }
    }

    /**
     * Keeps the receiver in networkReceiver so onDestroy can unregister the same instance.
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * The stored count is bumped before it is tested. The first two showings (stored 0 and 1)
     * offer a dismiss button; from the third (stored 2 becomes 3, which is over 2) the dialog is
     * non-cancelable and has only the verify button.
     */
    private void showIdentityDialog() {
        int showTimes = SpConfig.getInstance().getShowedTimes();
        SpConfig.getInstance().setShowedTimes(showTimes + 1);
        if (showTimes + 1 > 2) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.identity_reset_message))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.identity_reset_positive), (dialog, which) -> Router.build("/setting/IdentityIdCardActivity").go(MainActivity.this))
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.identity_reset_message))
                    .setNegativeButton(getResources().getString(R.string.identity_reset_negative), null)
                    .setPositiveButton(getResources().getString(R.string.identity_reset_positive), (dialog, which) -> Router.build("/setting/IdentityIdCardActivity").go(MainActivity.this))
                    .show();
        }
    }

    /**
     * Called on each resume; the survey shows only while hasDianJiaSurvey is set. Answering no
     * sends isDianJia false, and DianJiaSurveyCallback clears the flag on success so the dialog
     * stops appearing. If that request fails, the flag stays and the dialog returns on the next
     * resume.
     */
    private void showDianJiaSurveyDialog() {
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        if (siteInfo.hasDianJiaSurvey) {
            if (dianJiaDialog == null) {
                dianJiaDialog = new AlertDialog.Builder(this)
                        .setMessage("是否注册过示例店铺平台")
                        .setPositiveButton("是", (dialog, which) -> Router.build("/setting/SurveyDianJiaActivity").go())
                        .setNegativeButton("否", (dialog, which) -> {
                            SurveyDianJiaReqModel reqModel = new SurveyDianJiaReqModel();
                            reqModel.isDianJia = false;
                            apiClient.surveyDianJia(reqModel, new DianJiaSurveyCallback(MainActivity.this));
                        })
                        .setCancelable(false)
                        .create();
            }
            // Avoids a second show call while the dialog from an earlier resume is still up.
            if (!dianJiaDialog.isShowing()) {
                dianJiaDialog.show();
            }
        }

    }

    /**
     * Built once by showDianJiaSurveyDialog, then dismissed and released in onDestroy.
     */
    private AlertDialog dianJiaDialog;

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // onCheckSuccess is left empty, so the hasNewVersion result is not acted on here.
        CheckUpdateManager.getInstance().checkUpdate(this, new UpdateCallbackAdapter() {
            @Override
            public void onCheckSuccess(boolean hasNewVersion) {
            }
        });
    }

    /**
     * 在后台清除缓存数据
     */
    public void clearDbCache() {
        // Runs on the IO scheduler through postAsync. An exception from any step skips the
        // remaining steps and is shown as a toast.
        postAsync(() -> {
            InBoundBillRepository.deleteOldBills();
            InBoundBillRepository.deleteEmptyBills();
            FileUtil.clearOldLogs();
        });
    }

    /**
     * 将暂存的图片记录转入数据库，并提示上传未上传的图片
     */
    public void compatAndAlertUpload() {
        postAsync(() -> {
            // Photo records staged as a JSON list are moved into the database once; clearing the
            // staged copy afterwards keeps the next launch from inserting them again.
            String json = PhotoStagingStore.loadStagedPhotos(this);
            List<PhotoReqModel> photoReqModelList = JSON.parseArray(json, PhotoReqModel.class);
            if (photoReqModelList != null && photoReqModelList.size() > 0) {
                // insertInTx writes the whole list in one greenDAO transaction. If the insert
                // throws, the clearing line is never reached and the staging store keeps its
                // records.
                DaoSessionProvider.getDaoSession().getPhotoReqModelDao().insertInTx(photoReqModelList);
                // 清空旧的数据源
                PhotoStagingStore.saveStagedPhotos(BaseApplication.applicationContext, null);
            }
            // 查询待上传的照片
            List<PhotoReqModel> photoReqModels = PhotoStagingStore.queryUnuploadedPhotos();
            // Skipped while PhotoUploader is already uploading, so this path does not start a
            // second run.
            if (photoReqModels != null && photoReqModels.size() > 0 && !PhotoUploader.getInstance().isUploading()) {
                // On wifi the upload starts without asking. On other networks the user is asked,
                // with the message built from the pending count, for example 5 records name 5
                // images.
                if (NetworkUtil.isWifiConnected()) {
                    // 立即上传
                    PhotoUploader.getInstance().uploadPendingPhotos(BaseApplication.applicationContext);
                } else {
                    // This lambda runs on an IO thread and the activity may already be gone, and a
                    // dialog cannot be shown for a destroyed activity. runOnUiThread is needed
                    // because the dialog must be built on the main thread.
                    if (!MainActivity.this.isDestroyed()) {
                        runOnUiThread(() -> new AlertDialog.Builder(MainActivity.this)
                                .setMessage("有 " + photoReqModels.size() + " 张出库图片未上传，是否上传？")
                                .setPositiveButton("立即上传", new UploadConfirmListener(MainActivity.this))
                                .setNegativeButton("取消", null).show());
                    }
                }
            }
        });
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        // The cast holds as long as getLayoutId returns R.layout.main, whose generated binding is
        // MainBinding.
        this.binding = (MainBinding) binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new MainPresenter(this);
    }

    /**
     * SparseArray<Fragment> fragments 按标签位置缓存 fragment：
     * fragments.get(0) => new HomeFragment(),
     * fragments.get(1) => new PostFragment(),
     * fragments.get(3) => new StatisticsContainerFragment(),
     * fragments.get(4) => new MyFragment(),
     * 位置 2 打开 GoodsSearchActivity
     */
    @Override
    public void initView() {
        // Must exist before any tab selection reaches switchTab, which reads and fills it.
        fragments = new SparseArray<>();
        binding.bottomNavigation.setTabSelectedListener(new BottomNavigationBar.TabSelectedListener() {
            @Override
            public void onSelected(int index) {
                switchTab(index);
            }

            @Override
            public void onUnselected(int index) {
                // 不处理
            }

            @Override
            public void onReselected(int index) {
                // Reselecting tab 2 opens the search activity again, and reselecting tab 1 re-runs
                // the show path; reselecting any other tab does nothing.
                if (index == 1 || index == 2) {
                    switchTab(index);
                }
            }
        });

        // Lets other screens switch tabs by posting an IntHolder whose count is the tab index.
        EventBus.getInstance().observe(IntHolder.class).subscribe(new Observer<IntHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(IntHolder value) {
                binding.bottomNavigation.selectPosition(value.count,false);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Push messages are observed on the main thread because showPushMessage builds and shows a
        // dialog.
        EventBus.getInstance().observeSticky(PushMessageHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PushMessageHolder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PushMessageHolder value) {
                        showPushMessage(value.message);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // 默认选中首页
        binding.bottomNavigation.selectPosition(0, false);

        // A non-empty hyperLink extra opens the browser route with that URL after the tabs are set
        // up.
        String hyperLink = getIntent().getStringExtra("hyperLink");
        if (!TextUtils.isEmpty(hyperLink)) {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", hyperLink);
            builder.withString("title", "发现");
            builder.go();
        }
    }

    public BottomNavigationBarBinding navigationBarBinding() {
        return this.binding.bottomNavigation.getBinding();
    }

    public void onTwinkleCoin(TwinkleCoinAccountResponse response) {
    }

    /**
     * Only request 103 with RESULT_OK is handled here. Every other result goes to the tab-1
     * fragment if it has been created, and is dropped otherwise.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // 恢复到上一个标签
            binding.bottomNavigation.selectPosition(previousTab, false);
        } else {
            Fragment fragment = fragments.get(1);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * super is never called, so back does not finish the activity by itself. A first press at 0 s
     * shows the toast, a press at 1.5 s takes the exit path, and a press at 3 s counts as a first
     * press again. Exiting records the logout event and then clears RouteManager.
     */
    @Override
    public void onBackPressed() {
        long timeMillis = System.currentTimeMillis();
        if ((timeMillis - lastBackPressTime) > 2000) {
            ToastUtil.showShort("再点击一次退出应用~~");
            lastBackPressTime = timeMillis;
        } else {
            AnalyticsTracker.trackLogout();

            RouteManager.getInstance().clear();
        }
    }

    /**
     * The badge is bound lazily to the menu_manage view on the first change. A version above 0
     * shows a badge with empty text; otherwise the number is set to 0, which QBadgeView shows as
     * no badge.
     */
    @Override
    public void onChanged() {
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badgeView.bindTarget(findViewById(R.id.menu_manage));
        }
        if (ChangeNotifier.getInstance().getVersion() > 0) {
            badgeView.setBadgeText("");
        } else {
            badgeView.setBadgeNumber(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The daily key is the site's mobile followed by today's date as YYYY-MM-dd. When the
        // stored value differs, the date is saved and operation banners are requested, which needs
        // presenter to have been set through initPresenter already.
        DateTime dateTime = DateTime.now();
        String lastDate = dateTime.toString("YYYY-MM-dd");
        // 记录的日期不匹配时加载运营弹窗
        if (!TextUtils.equals(SpConfig.getInstance().getLastLoginDate(), SiteManager.getInstance().getSiteInfo().mobile + lastDate)) {
            SpConfig.getInstance().saveLastLoginDate(lastDate);
            presenter.loadBanners(new OperationDetailReqModel());
        }
        // Unverified sites see the identity prompt only when the version code stored for this
        // userId differs from the installed one, so on the first start of each app version.
        if (!SiteManager.getInstance().getSiteInfo().verified) {
            if (SpConfig.getInstance().getAppVersionCode(SiteManager.getInstance().getSiteInfo().userId) != DeviceUtils.getAppVersionCode(this)) {
                showIdentityDialog();
            }
        }
        // Must run after the check above so the prompt appears once per version; moving it earlier
        // would make the two codes always match.
        SpConfig.getInstance().setAppVersionCode(SiteManager.getInstance().getSiteInfo().userId, DeviceUtils.getAppVersionCode(this));
        // Cleanup and the upload migration run in the background, so onCreate does not wait for
        // them.
        clearDbCache();
        checkUpdate();
        compatAndAlertUpload();
        // Both registrations are undone in onDestroy.
        ChangeNotifier.getInstance().addListener(this);
        registerNetworkReceiver();
    }

    /**
     * Undoes onCreate and initView: it ends the EventBus subscriptions, unregisters the receiver
     * and listener, and dismisses dialogs so none outlives the activity window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.clear();
        disposables.dispose();
        unregisterReceiver(networkReceiver);
        currentFragment = null;
        ChangeNotifier.getInstance().removeListener(this);
        if (pushDialog != null) {
            pushDialog.dismiss();
            pushDialog = null;
        }
        if (questionnaireDialog != null) {
            questionnaireDialog.dismiss();
            questionnaireDialog = null;
        }
        if (dianJiaDialog != null) {
            dianJiaDialog.dismiss();
            dianJiaDialog = null;
        }
    }

    /**
     * 不保存实例状态
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSoftEvent(boolean isClosed, View arg) {
        ActivityHelper.handleSoftEvent(this, isClosed, arg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both dialogs are rechecked on every resume, so flags changed while another screen was
        // open take effect on return; the home refresh is throttled separately.
        showQuestionnaire();
        showDianJiaSurveyDialog();
        refreshHomeData();
    }

    /**
     * Entries without imageUrl are skipped, and the dialog opens only if at least one remains: 3
     * entries with one missing image give a 2-page dialog. A null or empty list shows nothing. The
     * local fragments list shadows the tab cache field.
     */
    @Override
    public void setBannerInfo(List<OperationDetailResModel> beans) {
        if (beans != null && beans.size() > 0) {
            List<BannerFragment> fragments = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (!TextUtils.isEmpty(beans.get(i).imageUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", beans.get(i).imageUrl);
                    bundle.putString("hyperLink", beans.get(i).hyperLink);
                    BannerFragment fragment = new BannerFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            if (fragments.size() > 0) {
                OperationMessageDialog dialog = new OperationMessageDialog();
                dialog.setBanners(fragments);
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    public void setCouponName(HomePageCouponResModel couponResModel) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setTickets(TicketsResModel model) {
        // The bubble is created on the first call and kept. Its position is taken once from
        // ticketAnchor's screen location, so later layout changes do not move it.
        if (ticketBubble == null) {
            int[] location = new int[2];
            binding.bottomNavigation.getBinding().ticketAnchor.getLocationOnScreen(location);

            FrameLayout contentView = (FrameLayout) binding.getRoot();
            // Inflated without a parent, so it has FrameLayout params only after addView; the cast
            // below depends on that order.
            ticketBubble = (BubbleTextView) LayoutInflater.from(this).inflate(R.layout.layout_tickets_tips, null, false);
            contentView.addView(ticketBubble);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ticketBubble.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            // Screen y is shifted by the status bar height and lifted by one anchor height: anchor
            // at y 1800, status bar 60 and anchor height 40 give a top margin of 1700.
            layoutParams.setMargins(location[0], location[1] - DensityUtils.getStatusBarHeight(this) - binding.bottomNavigation.getBinding().ticketAnchor.getHeight(), 0, 0);
            ticketBubble.setLayoutParams(layoutParams);
        }
        // The bubble is hidden for a null model, which MainPresenter sends on error or an empty
        // list, and for a ticket not near expiry.
        if (model != null) {
            if (model.nearExpire) {
                // After a tap the bubble stays hidden, because only this branch makes it visible.
                if (!ticketClicked) {
                    ticketBubble.setVisibility(View.VISIBLE);
                    ticketBubble.setText(model.productName + "即将过期");
                    ticketBubble.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ticketClicked = true;
                            Router.build("/coin/ticket/TicketsActivity").go();
                            ticketBubble.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                ticketBubble.setVisibility(View.GONE);
            }
        } else {
            ticketBubble.setVisibility(View.GONE);
        }
    }

    public void setSignData(SignDataModel model) {

    }

    public void postAsync(Runnable runnable) {
        // fromCallable returns true because RxJava 2 does not accept a null result. Work runs on
        // the IO scheduler, success is ignored, and any exception's message is shown as a toast on
        // the main thread.
        Observable.fromCallable(() -> {
            runnable.run();
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> ToastUtil.showShort(throwable.getMessage()));
    }


    /**
     * An inner class so it can read and update lastNetworkSyncTime. On a wifi broadcast it starts
     * pending uploads at most once per 30000 ms: broadcasts at 0 s and 10 s give one upload, and
     * another at 31 s gives the next. The first broadcast always passes because the time starts at
     * 0.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtil.isWifiConnected()) {
                if (System.currentTimeMillis() - lastNetworkSyncTime > 1000 * 30) {
                    lastNetworkSyncTime = System.currentTimeMillis();
                    postAsync(() -> PhotoUploader.getInstance().uploadPendingPhotos(MainActivity.this));
                }
            } else {
                Logger.debug("onReceive", "Wifi is not available");
            }
        }
    }


    /**
     * Updates previousTab and currentTab before branching, so tab 2 also records the tab to
     * restore. Tab 2 only opens the search activity and returns without changing the visible
     * fragment. Each other tab logs its analytics event and creates its fragment only on first
     * use.
     */
    private void switchTab(int index) {
        Fragment fragment = fragments.get(index);
        previousTab = currentTab;
        currentTab = index;
        switch (index) {
            case 0:
                Analytics.logEventWithContext(this, "click_event_homeTab_mainTab");
                if (fragment == null) {
                    fragment = new HomeFragment();
                    fragments.put(index, fragment);
                }
                break;
            case 1:
                Analytics.logEventWithContext(this, "click_event_homeTab_mailOrder");
                if (fragment == null) {
                    fragment = new PostFragment();
                    fragments.put(index, fragment);
                }
                break;
            case 2:
                Router.build("/manage/GoodsSearchActivity").go();
                return;
            case 3:
                Analytics.logEventWithContext(this, "click_event_homeTab_statics");
                if (fragment == null) {
                    fragment = new StatisticsContainerFragment();
                    fragments.put(index, fragment);
                }
                break;
            case 4:
                Analytics.logEventWithContext(this, "click_event_homeTab_mine");
                if (fragment == null) {
                    fragment = new MyFragment();
                    fragments.put(index, fragment);
                }
                break;
            default:
                break;
        }
        switchFragment(fragment);
    }

    /**
     * Hidden fragments stay added, so a tab keeps its state between switches; a fragment is added
     * once, tagged with its simple class name, and shown afterwards. Switching to the current
     * fragment hides and shows it in the same transaction, leaving it visible.
     * commitAllowingStateLoss lets a switch go through after state is saved without throwing.
     */
    private void switchFragment(@NonNull Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.container, fragment, fragment.getClass().getSimpleName());
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private void showPushMessage(final CustomPushMessage message) {
        // Messages with null or empty content are ignored. A showing dialog is dismissed and
        // replaced, so only the latest message stays on screen.
        if (message == null || TextUtils.isEmpty(message.content)) {
            return;
        }
        if (pushDialog != null) {
            boolean dialogShowing = pushDialog.isShowing();
            if (dialogShowing) {
                pushDialog.dismiss();
            }
        }
        pushDialog = new PushMessageDialog(this) {
            @Override
            public void bindView(DialogPushBinding binding) {
                super.bindView(binding);
                // With no title, the layout's own title text is kept.
                if (!TextUtils.isEmpty(message.title)) {
                    binding.title.setText(message.title);
                }
                binding.content.setText(message.content);
            }
        };
        pushDialog.show();
    }

    /**
     * This and the following BaseView methods forward to ActivityHelper with this activity, or
     * return fixed values for the title, layout and context.
     */
    @Override
    public void openPage(Activity context, String title) {
        ActivityHelper.openPage(this, context, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String photoId, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, photoId, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.isAppendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.isVoiceRecognizeEnabled(this);
    }

    @Override
    public String getActivityTitle() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }
}
