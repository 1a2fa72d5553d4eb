/*
 * Verifies a sender from photos of both sides of an ID card. Each side's image comes from the
 * gallery or the camera, chosen in a dialog. photoIndex records which slot (0 front, 1 back) the
 * pending result belongs to, and onActivityResult writes that slot's file path into photoUrls and
 * shows the image. Submit sends both files to the presenter for compression and upload.
 * uploadSuccess then builds the photo-verify request from the returned URLs and the sender
 * details, and onVerifyResult finishes the activity with RESULT_OK on success.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentIdPhotoVerifyBinding;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.UriUtils;
import com.ixvoro.android.nearby.model.request.VerifyIdByPhotoReqModel;
import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 寄件人身份证验证
 */
public class IdPhotoVerifyFragment extends BaseFragment<FragmentIdPhotoVerifyBinding> implements IdPhotoVerifyView {

    /**
     * onActivityResult treats this request code as a gallery pick.
     */
    private static final int REQUEST_PICK_PHOTO = 17;
    /**
     * Passed as the request code to the camera permission check, and treated in onActivityResult
     * as a camera capture result.
     */
    private static final int REQUEST_CAPTURE_PHOTO = 18;

    private String[] photoUrls = new String[2];//第 0 张是身份证正面，第 1 张是身份证反面
    /**
     * The slot the next pick or capture result is written to. The tap handlers set it just before
     * opening the dialog, and onActivityResult reads it back, so it must not change while a result
     * is pending.
     */
    private int photoIndex = 0;
    /**
     * Path held by the slot before a capture started, put back if that capture is cancelled.
     */
    private String previousPhotoUrl;
    /**
     * Keys "front" and "no-front" name the two sides. The presenter treats "front" as the front
     * photo and any other key as the back.
     */
    private Map<String, File> photoFiles;
    private IdPhotoVerifyPresenterImpl presenter;

    private SelectDialog dialog;
    private String senderName;
    private String senderMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_id_photo_verify;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new IdPhotoVerifyPresenterImpl(this);

        Bundle bundle = getArguments();

        senderName = bundle.getString("sender_name");
        senderMobile = bundle.getString("sender_mobile");

        photoFiles = new HashMap<>();

        // A tap on an empty slot opens the source dialog for that side. A tap on a filled slot
        // opens the photo viewer on the local path instead, with "not_url" marking the value as a
        // path rather than a link.
        binding.uploadIdPhotoBinding.frontImage.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(photoUrls[0])) {
                photoIndex = 0;
                showPhotoDialog();
            } else {
                RouteBuilder builder = Router.build("/photo/PhotoActivity");
                builder.withBoolean("not_url", true);
                builder.withString("photo_url", photoUrls[0]);
                builder.navigate();
            }
        });
        binding.uploadIdPhotoBinding.backImage.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(photoUrls[1])) {
                photoIndex = 1;
                showPhotoDialog();
            } else {
                RouteBuilder builder = Router.build("/photo/PhotoActivity");
                builder.withBoolean("not_url", true);
                builder.withString("photo_url", photoUrls[1]);
                builder.navigate();
            }
        });
        // The hint views always reopen the dialog, whether or not the slot is filled, so they are
        // the way to replace a side that already has a photo.
        binding.uploadIdPhotoBinding.frontHintView.setOnClickListener(view1 -> {
            photoIndex = 0;
            showPhotoDialog();
        });
        binding.uploadIdPhotoBinding.backHintView.setOnClickListener(view1 -> {
            photoIndex = 1;
            showPhotoDialog();
        });

        binding.uploadIdPhotoBinding.submitButton.setOnClickListener(view1 -> {

            // Both slots must be filled. For example, with only the front chosen, photoUrls[1] is
            // empty and the toast asks for both sides.
            if (!TextUtils.isEmpty(photoUrls[0]) && !TextUtils.isEmpty(photoUrls[1])) {
                // Entries go under fixed keys, so a repeated submit overwrites the earlier files
                // instead of adding more.
                photoFiles.put("front", new File(photoUrls[0]));
                photoFiles.put("no-front", new File(photoUrls[1]));
                presenter.uploadImages(photoFiles);
            } else {
                ToastUtil.showShort("请上传身份证正反面照片");
            }

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard each time this page becomes visible to the user.
        if (getUserVisibleHint()) {
            CommonUtil.hideKeyboard(getActivity());
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void uploadFailed(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void uploadSuccess(VerifyIdCardReqModel reqModel) {
        VerifyIdByPhotoReqModel verifyIdByPhotoReqModel = new VerifyIdByPhotoReqModel();
        // The presenter filled these fields by key: the back-side upload fills
        // credentialNationalEmblem and the front-side upload fills credentialPhoto.
        verifyIdByPhotoReqModel.backPhotoUrl = reqModel.credentialNationalEmblem;
        verifyIdByPhotoReqModel.photoUrl = reqModel.credentialPhoto;
        // Sender details are checked only after both uploads finish. A missing name or mobile
        // stops here, before any verify request is sent.
        if (TextUtils.isEmpty(senderName)) {
            ToastUtil.showShort("姓名不可为空，请返回填写");
            return;
        }
        if (TextUtils.isEmpty(senderMobile)) {
            ToastUtil.showShort("电话不可为空，请返回填写");
            return;
        }
        verifyIdByPhotoReqModel.name = senderName;
        verifyIdByPhotoReqModel.mobile = senderMobile;
        presenter.verifyIdByPhoto(verifyIdByPhotoReqModel);
    }

    @Override
    public void onVerifyResult(Boolean success) {

        // Null and false results are both left without action, so the screen stays open.
        if (null == success) return;

        if (success) {
            ToastUtil.showShort("实名认证成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void showPhotoDialog() {
        // The dialog opens only when checkCameraPermission returns true. When permissions are
        // granted later, onRequestPermissionsResult calls this method again.
        if (PermissionUtil.checkCameraPermission(getActivity(), REQUEST_CAPTURE_PHOTO)) {
            // The dialog is built once and reused. Its listener reads photoIndex only when an item
            // is chosen, so it always fills the slot set by the latest tap.
            if (dialog == null) {
                List<String> items = Arrays.asList("打开相册", "拍照", "取消");
                dialog = new SelectDialog(getActivity()).setItems(items).setListener((source, which) -> {
                    // which follows the order of the items list: 0 opens the gallery, 1 the
                    // camera, 2 cancels.
                    switch (which) {
                        case 0:
                            PhotoUtils.pickImage(IdPhotoVerifyFragment.this);
                            break;
                        case 1:
                            String path = PhotoUtils.createImagePath();
                            // The path is stored in the slot before the camera starts so
                            // onActivityResult can load it. The callback given to captureImage
                            // puts back the path the slot held before.
                            previousPhotoUrl = photoUrls[photoIndex];
                            photoUrls[photoIndex] = path;
                            PhotoUtils.captureImage(IdPhotoVerifyFragment.this, path, () -> {
                                photoUrls[photoIndex] = previousPhotoUrl;
                            });
                            break;
                        case 2:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                });
            }
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The source dialog is closed once any result returns.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        Uri uri = null;

        switch (requestCode) {
            case REQUEST_PICK_PHOTO:
                // A successful pick fills the slot with the file path resolved from the returned
                // URI. A cancelled pick or missing data leaves both the slot and uri unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                        String imagePath = UriUtils.getFilePath(getActivity(), uri);
                        photoUrls[photoIndex] = imagePath;
                    }
                }
                break;

            case REQUEST_CAPTURE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // For a capture, the path stored before the camera started is used. A
                    // cancelled capture puts back the path the slot held before, so an empty slot
                    // opens the dialog again when tapped.
                    uri = Uri.fromFile(new File(photoUrls[photoIndex]));
                } else {
                    photoUrls[photoIndex] = previousPhotoUrl;
                }
                break;

            default:
                break;
        }

        // A null uri covers a cancelled pick, a cancelled capture and unknown request codes; each
        // shows the no-image toast.
        if (uri == null) {
            ToastUtil.showShort("未选择图片");
        } else {

            // The image goes into the view for the slot being filled. That side's hint view is
            // then made visible so the user can tap it to replace the photo.
            if (photoIndex == 0) {//选的是正面照
                com.bumptech.glide.Glide.with(getActivity())
                        .load(uri)
                        .into(binding.uploadIdPhotoBinding.frontImage);
                binding.uploadIdPhotoBinding.frontHintView.setVisibility(View.VISIBLE);
            } else {//选的是国徽照
                com.bumptech.glide.Glide.with(getActivity())
                        .load(uri)
                        .into(binding.uploadIdPhotoBinding.backImage);
                binding.uploadIdPhotoBinding.backHintView.setVisibility(View.VISIBLE);
            }
        }

        // super is called after this handling, so the parent still receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // requestCode is not checked, so any permission result here leads either to the dialog,
        // when every result is a grant, or to the camera-denied toast.
        if (PermissionUtil.isAllGranted(grantResults)) {
            showPhotoDialog();
        } else {
            ToastUtil.showShort("已拒绝授权相机功能,无法拍照");
        }
    }
}
