/*
 * Identity verification with an ID card: the user enters an ID number in firstEditText and a name
 * in secondEditText, and supplies a front and a back photo from the gallery or camera through one
 * shared SelectDialog. photoIndex records which side the next picture belongs to, and photoPaths
 * keeps the chosen paths. onActivityResult writes each result into the current slot and displays
 * it. Submitting uploads both files with the name and number through IdentityIdCardPresenter, and
 * uploadSuccess hands the returned request model to verifyIdCard. identitySuccess marks SiteInfo
 * as verified and finishes with RESULT_OK.
 */
package com.ixvoro.android.nearby.ui.my.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityIdentityIdCardBinding;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.UriUtils;
import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 身份认证--身份证
 */
public class IdentityIdCardActivity extends AppCompatActivity implements BaseView<ActivityIdentityIdCardBinding>, IdentityIdCardView {
    private IdentityIdCardPresenter presenter;
    private ActivityIdentityIdCardBinding binding;
    /**
     * These are the files sent on submit, keyed "front" and "no-front". The map is created in
     * initView and overwritten on each submit, so it holds those two entries at most.
     */
    private Map<String, File> photoFiles;
    private SelectDialog selectDialog;
    /**
     * These are the local paths of the front photo (index 0) and the back photo (index 1); null or
     * empty means that side has no photo yet.
     */
    private String[] photoPaths = new String[2];
    /**
     * This is the slot the next gallery or camera result writes into. Each click handler sets it
     * before opening the dialog, and the dialog listener and onActivityResult read it.
     */
    private int photoIndex = 0;
    /**
     * The path that the current side held before a capture started, restored if the capture is
     * cancelled.
     */
    private String previousPhotoPath;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void identityFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void identitySuccess() {
        // Sets verified on the cached SiteInfo and writes it back before returning RESULT_OK to
        // the caller and closing.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.verified = true;
        SiteManager.getInstance().setSiteInfo(siteInfo);
        ToastUtil.showShort("认证成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initPresenter() {
        presenter = new IdentityIdCardPresenter(this);
    }

    @Override
    public void initView() {
        photoFiles = new HashMap<>();
        // 选择正面照
        binding.uploadIdPhotoBinding.frontImage.setOnClickListener(v -> {
            // With no photo on this side, a tap starts a pick; once a photo exists, a tap opens
            // the viewer route with the local path and not_url set, and replacing it goes through
            // frontReselect.
            if (TextUtils.isEmpty(photoPaths[0])) {
                photoIndex = 0;
                showPhotoDialog();
            } else {
                RouteBuilder routeBuilder = Router.build("/photo/PhotoActivity");
                routeBuilder.withBoolean("not_url", true);
                routeBuilder.withString("photo_url", photoPaths[0]);
                routeBuilder.navigate();
            }
        });
        // 选择反面照
        binding.uploadIdPhotoBinding.backImage.setOnClickListener(v -> {
            // This is the same rule as the front image, for slot 1.
            if (TextUtils.isEmpty(photoPaths[1])) {
                photoIndex = 1;
                showPhotoDialog();
            } else {
                RouteBuilder routeBuilder = Router.build("/photo/PhotoActivity");
                routeBuilder.withBoolean("not_url", true);
                routeBuilder.withString("photo_url", photoPaths[1]);
                routeBuilder.navigate();
            }
        });
        // 开启正面照上传
        binding.uploadIdPhotoBinding.frontReselect.setOnClickListener(v -> {
            photoIndex = 0;
            showPhotoDialog();
        });
        // 开启反面照上传
        binding.uploadIdPhotoBinding.backReselect.setOnClickListener(v -> {
            photoIndex = 1;
            showPhotoDialog();
        });
        // 完成填写 开始认证
        binding.uploadIdPhotoBinding.submitButton.setOnClickListener(v -> {
            String name = binding.secondEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(name)) {
                String idNumber = binding.firstEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(idNumber)) {
                    // The checks run name first, then ID number, then both photos, and the first
                    // missing item picks the toast; the number's format is not checked here.
                    if (!TextUtils.isEmpty(photoPaths[0]) && !TextUtils.isEmpty(photoPaths[1])) {
                        photoFiles.put("front", new File(photoPaths[0]));
                        photoFiles.put("no-front", new File(photoPaths[1]));
                        presenter.uploadCredentials(photoFiles, name, idNumber);
                    } else {
                        ToastUtil.showShort("请上传身份证正反面照片");
                    }
                } else {
                    ToastUtil.showShort("请输入身份证号码");
                }
            } else {
                ToastUtil.showShort("请输入姓名");
            }
        });
    }

    @Override
    public void uploadFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void uploadSuccess(VerifyIdCardReqModel requestModel) {
        // The upload result is passed on unchanged as the verification request, so verification
        // starts only after both files have uploaded.
        presenter.verifyIdCard(requestModel);
    }

    /**
     * 显示选取照片dialog
     */
    private void showPhotoDialog() {
        // Request code 18 is the code onActivityResult also treats as the camera result. If the
        // check fails, no dialog appears here; onRequestPermissionsResult shows it again once
        // every result is granted.
        if (PermissionUtil.checkCameraPermission(this, 18)) {
            // The dialog is built once and reused. Its listener reads the photoIndex field when an
            // item is tapped, so a reused dialog still targets the side chosen by the latest
            // click.
            if (selectDialog == null) {
                selectDialog = new SelectDialog(this)
                        .setItems(Arrays.asList("打开相册", "拍照", "取消"))
                        .setListener((dialog, which) -> {
                    switch (which) {
                        case 0:
                            PhotoUtils.pickImage(this);
                            break;
                        case 1:
                            String imagePath = PhotoUtils.createImagePath();
                            // The path is stored before capture so the result handler can load the
                            // file. The cancel callback restores the slot's previous path.
                            previousPhotoPath = photoPaths[photoIndex];
                            photoPaths[photoIndex] = imagePath;
                            PhotoUtils.captureImage(this, imagePath, () -> photoPaths[photoIndex] = previousPhotoPath);
                            break;
                        case 2:
                            selectDialog.dismiss();
                            break;
                    }
                });
            }
            selectDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog is dismissed here because the gallery and camera choices start without
        // closing it.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }

        Uri uri = null;
        // Request code 17 is the gallery: a picked Uri is turned into a file path and stored in
        // the current slot, while a cancelled pick leaves the slot unchanged.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            uri = data.getData();
            String path = UriUtils.getPath(this, uri);
            photoPaths[photoIndex] = path;
        }
        // Code 18 is the camera. On success the path stored before capture is loaded; otherwise
        // the slot gets back the path it held before the capture.
        if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = photoPaths[photoIndex];
                if (imagePath != null) {
                    uri = Uri.fromFile(new File(imagePath));
                }
            } else {
                // For example, the front slot is empty and the user picks the camera and then
                // cancels. photoPaths[0] goes from null to the new path and back to null. uri
                // stays null, so the toast below appears and frontImage keeps what it showed.
                photoPaths[photoIndex] = previousPhotoPath;
            }
        }
        // 更新图片
        if (uri == null) {
            // Every result that yields no Uri shows this toast, cancelled picks included.
            ToastUtil.showShort("未选择图片");
        } else {
            // Glide loads the Uri into the image for the current side and makes that side's
            // reselect button visible.
            if (photoIndex == 0) {
                com.bumptech.glide.Glide.with(this).load(uri).into(binding.uploadIdPhotoBinding.frontImage);
                binding.uploadIdPhotoBinding.frontReselect.setVisibility(View.VISIBLE);
            } else {
                com.bumptech.glide.Glide.with(this).load(uri).into(binding.uploadIdPhotoBinding.backImage);
                binding.uploadIdPhotoBinding.backReselect.setVisibility(View.VISIBLE);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This reacts to any request code: if every result is granted the photo dialog opens
        // again, otherwise a toast says camera access was refused.
        if (PermissionUtil.isAllGranted(grantResults)) showPhotoDialog();
        else {
            ToastUtil.showShort("已拒绝授权相机功能,无法拍照");
        }
    }

    @Override
    public void initBinding(ActivityIdentityIdCardBinding binding) {
        this.binding = binding;
    }

    /**
     * The remaining BaseView methods forward to ActivityHelper with this activity, or return this
     * screen's fixed title and layout.
     */
    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String name, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, name, image);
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
    public String getActivityTitle() {
        return "身份认证";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_id_card;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isShow, View view) {
        ActivityHelper.onSoftEvent(this, isShow, view);
    }
}
