/*
 * Collects a feedback report: the user picks one suggestion type from a list, writes text whose
 * length is shown against 150, and attaches at most three photos from the gallery or camera before
 * submitting. Photo paths live in imagePaths and their thumbnails in imageViews, and removal uses
 * one index for both, so the two lists must stay in the same order. The presenter loads the type
 * list and the unread status and sends the report, calling back into onGetSuggestionType,
 * getUnReadStatus and onCommitResult. The chosen type is a static index that the adapter's click
 * handler writes and submit reads.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityFeedbackBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.UriUtils;
import com.ixvoro.android.nearby.model.request.SuggestionReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class FeedBackActivity extends AppCompatActivity implements BaseView, SuggestionView {
    private ActivityFeedbackBinding binding;
    private SuggestionPresenterImpl presenter;
    /**
     * Paths of attached photos, capped at three by selectImage. A camera path is added before the
     * capture starts and dropped again if the capture does not succeed, so the last entry may
     * belong to a photo still being taken.
     */
    private List<String> imagePaths = new ArrayList<>(3);
    /**
     * Thumbnails in the same order as the paths they show, so an index found here is also used on
     * imagePaths.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private SelectDialog selectDialog;
    private SuggestionTypeAdapter typeAdapter;
    /**
     * Index into the type adapter's items, or -1 for none. It is static so the adapter's static
     * nested class can set it, and initView resets it so a new screen starts with nothing
     * selected.
     */
    private static int selectedType = -1;
    /**
     * Set once the options menu is built and null before that, hence the checks in
     * getUnReadStatus.
     */
    private MenuItem menuItem;

    /**
     * Adding the view to the container before reading its layout params gives it params created by
     * the container, which the cast expects to be LinearLayout params. The thumbnail is then sized
     * to a 60dp square with a 17dp left gap and recorded in imageViews.
     */
    public ImageView addView() {
        ImageView imageView = new ImageView(this);
        binding.imageContainer.addView(imageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = DensityUtils.dipToPx(this, 60);
        params.height = DensityUtils.dipToPx(this, 60);
        params.leftMargin = DensityUtils.dipToPx(this, 17);
        imageView.setLayoutParams(params);
        imageViews.add(imageView);
        // 移除图片
        imageView.setOnClickListener(v -> removeImage((ImageView) v, imageViews.indexOf(v)));
        return imageView;
    }

    /**
     * Runs before submit and toasts the first problem found: no type chosen, then text that is
     * empty or only whitespace.
     */
    public boolean check() {
        if (selectedType == -1) {
            ToastUtil.showShort("请选择反馈的类型");
            return false;
        }
        String trim = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showShort("请填写意见详情");
            return false;
        }
        return true;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void getUnReadStatus(boolean status) {
        if (status) {
            if (menuItem != null)
                menuItem.setIcon(R.drawable.icon_news_un_read);
        } else {
            if (menuItem != null)
                menuItem.setIcon(R.drawable.icon_news);
        }
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityFeedbackBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new SuggestionPresenterImpl(this);
    }

    @Override
    public void initView() {
        selectedType = -1;
        // SUGGESTION_TYPE is the code category passed to the presenter; the list comes back
        // through onGetSuggestionType.
        presenter.loadSuggestionTypes("SUGGESTION_TYPE");
        binding.addImageButton.setOnClickListener(this::selectImage);
        binding.submitButton.setOnClickListener(v -> {
            // Ignores rapid repeated taps so one report is not sent twice.
            if (CommonUtil.isFastClick()) {
                return;
            }
            if (!check()) {
                return;
            }
            // Maps each non-empty path to its file. With no photos the report goes straight to
            // commitSuggestion; otherwise the files and the request go to uploadPhotos together.
            Map<String, File> map = new HashMap<>();
            for (String imagePath : imagePaths) {
                if (TextUtils.isEmpty(imagePath)) {
                    continue;
                }
                File file = new File(imagePath);
                map.put(imagePath, file);
            }
            SuggestionReqModel reqModel = new SuggestionReqModel();
            reqModel.suggestionContent = binding.editText.getText().toString();
            // Turns the selected index into the type's code; check has already ruled out -1.
            reqModel.suggestionTypeCode = typeAdapter.getItem(selectedType).code;
            if (map.isEmpty()) {
                presenter.commitSuggestion(reqModel);
            } else {
                presenter.uploadPhotos(map, reqModel);
            }
        });
        binding.editText.addTextChangedListener(new SequenceTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onInputChanged(CharSequence text) {
                // Shows the current length against 150, for example "42/150".
                binding.countText.setText(text.length() + "/150");
            }
        });
        typeAdapter = new SuggestionTypeAdapter(this);
        binding.typeList.setAdapter(typeAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The source picker is closed whatever the result, since the chosen activity has already
        // returned.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
        Uri uri = null;
        // 17: 相册返回，18: 拍照返回，291: 反馈记录页返回
        if (requestCode == 17 && resultCode == -1 && data != null && data.getData() != null) {
            uri = data.getData();
            String filePath = UriUtils.getFilePath(this, uri);
            if (TextUtils.isEmpty(filePath)) {
                uri = null;
            } else {
                imagePaths.add(filePath);
            }
        }
        // For the camera, the path was appended in selectImage before the capture, so success
        // reuses the last entry and any other result removes it. Example: with two photos
        // attached, a cancelled capture shrinks imagePaths from three entries back to two.
        if (requestCode == 18 && !imagePaths.isEmpty()) {
            if (resultCode == -1) {
                uri = Uri.fromFile(new File(imagePaths.get(imagePaths.size() - 1)));
            } else {
                imagePaths.remove(imagePaths.size() - 1);
            }
        }
        // Any result other than one from the record page returns here when there is no picture,
        // and so skips the super call below.
        if (uri == null && requestCode != 291) {
            ToastUtil.showShort("未选择图片");
            return;
        }
        if (uri != null) {
            ImageView imageView = addView();
            Glide.with(this).load(uri).into(imageView);
        }
        // Coming back from the feedback record page rechecks unread status, because the icon was
        // set to read when that page was opened.
        if (requestCode == 291 && resultCode == -1) {
            presenter.checkUnreadStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCommitResult() {
        Router.build("/my/FeedBackSuccessActivity").navigate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.messages_menu, menu);
        menuItem = menu.findItem(R.id.message_menu_item);
        // The unread icon is shown until the presenter's answer reaches getUnReadStatus.
        menuItem.setIcon(R.drawable.icon_news_un_read);
        presenter.checkUnreadStatus();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onGetSuggestionType(List<CodeInfoResModel> items) {
        if (items == null)
            return;
        typeAdapter.setItems(items);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.message_menu_item) {
            // Opening the record page clears the unread icon at once. Code 291 matches the branch
            // in onActivityResult.
            menuItem.setIcon(R.drawable.icon_news);
            Router.build("/my/FeedbackRecordActivity").startForResult(this, 291);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * position indexes both imagePaths and imageViews. A thumbnail whose path is empty is left in
     * place without asking.
     */
    public void removeImage(ImageView imageView, int position) {
        if (TextUtils.isEmpty(imagePaths.get(position))) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("是否删除图片")
                .setPositiveButton("确定", (dialog, which) -> {
                    // Removes the entry at the same position from both lists, and the thumbnail
                    // from the container, keeping all three in step.
                    imageViews.remove(position);
                    binding.imageContainer.removeView(imageView);
                    imagePaths.remove(position);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void selectImage(View view) {
        KeyboardUtil.hideKeyboard(view);
        // Three is the limit, and it counts a camera capture that is still pending.
        if (imagePaths.size() >= 3) {
            return;
        }
        // The picker dialog is built on first use and reused afterwards.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this)
                    .setItems(Arrays.asList(new String[]{"打开相册", "拍照", "取消"}))
                    .setListener((dialog, which) -> {
                        switch (which) {
                            case 0:
                                PhotoUtils.pickImage(FeedBackActivity.this);
                                break;
                            case 1:
                                // The path is recorded before the camera opens so the code-18
                                // branch of onActivityResult can find it. The callback passed to
                                // captureImage removes that same path.
                                String path = PhotoUtils.createImagePath();
                                imagePaths.add(path);
                                PhotoUtils.captureImage(FeedBackActivity.this, path, () -> imagePaths.remove(path));
                                break;
                            case 2:
                                selectDialog.dismiss();
                                break;
                        }
                    });
        }
        selectDialog.show();
    }

    @Override
    public void openPage(Activity activity, String title) {
        ActivityHelper.openPage(this, activity, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean appendMode() {
        return true;
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "意见反馈";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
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
    public void onSoftEvent(boolean showing, View softHeight) {
        ActivityHelper.dispatchSoftEvent(this, showing, softHeight);
    }

    @Override
    public boolean saveImage(String title, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, title, bitmap);
    }

    /**
     * Lists suggestion types as checkable labels. The checked label is the one whose position
     * equals the activity's static selectedType.
     */
    public static class SuggestionTypeAdapter extends BaseAdapter {

        private List<CodeInfoResModel> items = new ArrayList<>();
        private Context context;

        public SuggestionTypeAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list reference rather than copying into it, then redraws.
         */
        public void setItems(List<CodeInfoResModel> types) {
            this.items = types;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CodeInfoResModel getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since the items carry none here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // When a recycled row is given, its holder comes from the row's tag; otherwise a row
            // is inflated and a new holder is stored in its tag.
            SuggestionTypeHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.suggestion_type_item, null);
                holder = new SuggestionTypeHolder();
                holder.label = (CheckedTextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            }
            if (holder == null) {
                holder = (SuggestionTypeHolder) convertView.getTag();
            }
            CodeInfoResModel resModel = getItem(position);
            holder.label.setText(resModel.getName());
            // A tap stores this row's position as the selection and redraws every row, so only one
            // label stays checked.
            holder.label.setOnClickListener(v -> {
                selectedType = position;
                notifyDataSetChanged();
            });
            if (selectedType == position) {
                holder.label.setChecked(true);
            } else {
                holder.label.setChecked(false);
            }
            return convertView;
        }

    }

    public static class SuggestionTypeHolder {
        public CheckedTextView label;
    }
}
