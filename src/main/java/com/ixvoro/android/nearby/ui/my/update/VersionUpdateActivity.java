/*
 * Settings screen for version and app information. Its rows open routed screens, start an update
 * check or upload diagnostics. For update checks it passes itself to CheckUpdateManager as both
 * activity and listener, so the check callbacks drive a loading dialog and the download callbacks
 * drive a horizontal progress dialog. For uploads, LogChoiceListener maps a picked item to a file,
 * and uploadFile zips folders on an IO thread before handing the result to VersionUpdatePresenter.
 * The presenter's callback closes the loading dialog and reports success through onUploadFile.
 */
package com.ixvoro.android.nearby.ui.my.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.appupdate.UpdateListener;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.NetworkUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityVersionUpdateBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Description: 版本更新
 */
public class VersionUpdateActivity extends AppCompatActivity implements BaseView,
        UploadView, UpdateListener {

    private ActivityVersionUpdateBinding binding;
    private VersionUpdatePresenter presenter;

    /**
     * Built once in initView and reused; it is shown, updated and dismissed only by the download
     * callbacks.
     */
    private ProgressDialog progressDialog;

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Without a network connection no check starts and only a toast appears.
        if (NetworkUtil.isNetworkConnected()) {
            CheckUpdateManager.getInstance().checkUpdate(this, this);
        } else {
            ToastUtil.showShort("网络不可用");
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        return "关于星火";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_update;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityVersionUpdateBinding) binding;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        //使用说明
        binding.settingRow5.setOnClickListener(view -> {
            // Each row opens a routed screen by its path; the two privacy rows open the same
            // screen and choose its content with url_type 1 or 0.
            RouteBuilder builder = Router.build("/my/VersionExplainActivity");
            builder.navigation();
        });

        //检测版本更新
        binding.settingRow4.setOnClickListener(view -> checkUpdate());
        //设置版本
        binding.versionText.setText("v2.4.6");

        //关于星火
        binding.settingRow1.setOnClickListener(
                view -> {
                    RouteBuilder builder = Router.build("/my/AboutActivity");
                    builder.navigation();
                }
        );

        //网址复制
        binding.settingRow2.setOnClickListener(
                view -> {
                    RouteBuilder builder = Router.build("/my/WebUrlCopyActivity");
                    builder.navigation();
                }
        );
        //日志上报
        binding.settingRow6.setOnClickListener(view -> {
            // No item is preselected (-1); the three labels are in the order LogChoiceListener's
            // indexes expect.
            new AlertDialog.Builder(VersionUpdateActivity.this)
                    .setSingleChoiceItems(new String[]{"崩溃日志", "普通日志", "本地数据"},
                            -1, new LogChoiceListener(VersionUpdateActivity.this))
                    .show();
        });

        binding.settingRow3.setOnClickListener(view -> {
            RouteBuilder builder = Router.build("/login/PrivacyPolicyDetailActivity");
            builder.withInt("url_type", 1);
            builder.navigation();
        });

        binding.settingRow7.setOnClickListener(view -> {
            RouteBuilder builder = Router.build("/login/PrivacyPolicyDetailActivity");
            builder.withInt("url_type", 0);
            builder.navigation();
        });

        // The progress scale is 0 to 100, so the bar is full only when the reported progress
        // reaches 100.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("下载中...");
        progressDialog.setMax(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    @Override
    public void initPresenter() {
        presenter = new VersionUpdatePresenter(this);
    }

    @Override
    public void openPage(Activity source, String url) {
        ActivityHelper.openPage(this, source, url);
    }

    @Override
    public String resolveTitle(String htmlTitle) {
        return ActivityHelper.resolveTitle(this, htmlTitle);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String url, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, url, bitmap);
    }

    @Override
    public void onSoftEvent(boolean isShow, View bodyView) {
        ActivityHelper.onSoftEvent(this, isShow, bodyView);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onCheckStart() {
        // The loading dialog opened here is closed by onCheckSuccess or onCheckFail.
        LoadingDialog.show(this, null);
    }

    @Override
    public void onCheckSuccess(boolean b) {
        LoadingDialog.dismiss();
        // Only the no-update case needs a message here; when an update exists, CheckUpdateManager
        // shows its own dialog.
        if (!b) {
            ToastUtil.showShort("已是最新版本");
        }
    }

    @Override
    public void onCheckFail(String s, Throwable throwable) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(s);
    }

    @Override
    public void onDownloadStart() {
        progressDialog.show();
    }

    @Override
    public void onDownloadProgress(long progress) {
        // The long progress is narrowed to int to fit the dialog.
        progressDialog.setProgress((int) progress);
    }

    @Override
    public void onDownloadSuccess() {
        // Only the progress dialog closes here; CheckUpdateManager starts the installer after
        // relaying this callback.
        progressDialog.dismiss();
        ToastUtil.showShort("下载成功 ");
    }

    @Override
    public void onDownloadFail(String s, Throwable throwable) {
        progressDialog.dismiss();
        ToastUtil.showShort(s);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onUploadFile() {
        ToastUtil.showShort("上报成功");
    }

    /**
     * 上报文件，文件夹先打包成 zip
     */
    final void uploadFile(File file) {
        // The loading dialog is dismissed on every path: inside the callable when there is nothing
        // to send, by the presenter's callbacks after an upload, or by the error handler.
        LoadingDialog.show(this, null);
        Observable.fromCallable(
                () -> {
                    HashMap<String, File> fileMap = new HashMap<>();

                    // A missing file shows a toast and ends with a true result without uploading.
                    if (file == null || !file.exists()) {
                        ToastUtil.showShort("文件不存在");
                        LoadingDialog.dismiss();
                    } else {
                        if (file.isDirectory()) {
                            // A folder is zipped to the root path as its name plus .zip, and any
                            // existing zip there is deleted first. For example, a folder named
                            // crash becomes crash.zip.
                            File newFile = new File(AppConstants.rootPath + "/" +
                                    file.getName() + ".zip");
                            if (newFile.exists()) {
                                newFile.delete();
                            }
                            ZipUtils.zipFolder(file.getAbsolutePath(), newFile.getAbsolutePath());
                            // Map keys are the site's mobile value, an underscore and the file
                            // name, for example the mobile value followed by _crash.zip.
                            fileMap.put(SiteManager.getInstance().getSiteInfo().mobile + "_" +
                                    newFile.getName(), newFile);
                        }
                        if (file.isFile()) {
                            fileMap.put(SiteManager.getInstance().getSiteInfo().mobile + "_" +
                                    file.getName(), file);
                        }

                        // A path is either a directory or a file, so the map holds at most one
                        // entry; one that is neither leaves it empty and just closes the dialog.
                        if (fileMap.size() > 0) {
                            presenter.upload(fileMap);
                        } else {
                            LoadingDialog.dismiss();
                        }
                    }

                    // The result is not used; upload success is reported through the presenter's
                    // callback instead.
                    return true;
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isSuccess -> {
                        },
                        throwable -> {
                            // Exceptions from the callable, such as a failed zip, end up here and
                            // are shown as a toast.
                            LoadingDialog.dismiss();
                            ToastUtil.showShort(throwable.getMessage());
                        }
                );
    }
}
