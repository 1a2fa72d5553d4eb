/*
 * Screen for adding or editing an SMS template: a title field, a content field that starts with
 * the site's SMS signature, and a three-column grid of labels that insert placeholder chips into
 * the content. onCreate reads the mode and data from the intent. initView wires the fields and
 * asks the presenter for labels. onLabelList fills the grid and, in edit mode, rebuilds the saved
 * content with chips. Each edit runs processTextChanged, which syncs label check marks and an
 * estimated length against a 70-character limit. Saving strips the signature and sends an add or
 * edit request through the presenter, whose callbacks close the screen.
 */
package com.ixvoro.android.nearby.ui.sms.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.SearchKeyHolder;
import com.ixvoro.android.nearby.databinding.ActivityTemplateLayoutBinding;
import com.ixvoro.android.nearby.databinding.SmsLabelLayoutBinding;
import com.ixvoro.android.nearby.model.request.SmsTemplateAddReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateEditReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public class SmsTemplateAddActivity extends AppCompatActivity implements BaseView, SmsTemplateView {

    private ActivityTemplateLayoutBinding binding;
    private SmsTemplateAddPresenter presenter;

    /**
     * Template being edited; read only in edit mode, for its title, content and id.
     */
    private MessageTemplateResModel template;

    /**
     * Label type passed to presenter.loadLabels.
     */
    public String code;

    /**
     * Source of the code and name sent with an add request.
     */
    public CodeInfoResModel model;
    public static final String addType = "add";
    public static final String editType = "edit";

    private String type;
    private Adapter labelAdapter = new Adapter();
    /**
     * Estimated message length: the plain text length with each label chip counted at its label's
     * length instead of its placeholder length.
     */
    private int wordCount = 0;

    private void checkAndSave(boolean saveAsDefault) {
        if (check()) {
            saveWithConfirm(saveAsDefault);
        }
    }

    private boolean check() {
        if (TextUtils.isEmpty(binding.etTitle.getText().toString())) {
            ToastUtil.showShort("请输入模板名称");
            return false;
        }

        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtil.showShort("请输入模板内容");
            return false;
        }

        return true;
    }

    @SuppressLint("SetTextI18n")
    private void updateWordCount() {
        // Past 70 only the number is shown in red. The prefix before the number is 5 characters,
        // so the span starts at 5; for 83 it covers 5 to 7.
        if (wordCount > 70) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder("预估字数（" + wordCount + "/70）");

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF0000")), 5, String.valueOf(wordCount).length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvWordCount.setText(spannableString);
        } else {
            binding.tvWordCount.setText("预估字数（" + wordCount + "/70）");
        }
    }

    @Override
    public void initBinding(ViewDataBinding viewBinding) {
        binding = (ActivityTemplateLayoutBinding) viewBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new SmsTemplateAddPresenter(this);
    }

    @Override
    public void initView() {
        // Keeps the "n/6" title counter in step with the title text.
        binding.etTitle.addTextChangedListener(new SequenceTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onInputChanged(CharSequence s) {
                if (s != null) {
                    binding.tvTitleCount.setText(s.length() + "/6");
                } else {
                    binding.tvTitleCount.setText("0/6");
                }
            }
        });

        if (TextUtils.equals(type, editType)) {
            binding.etTitle.setText(template.title);
            // The cursor moves to the end only for a non-empty title within the 6 characters shown
            // in the counter.
            if (!TextUtils.isEmpty(template.title) && template.title.length() <= 6) {
                binding.etTitle.setSelection(template.title.length());
            }
        }

        binding.rvLabels.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvLabels.setAdapter(labelAdapter);

        // The signature comes from the site config, with a fixed fallback when it is missing or
        // empty; saveTemplate and onLabelList repeat the same lookup.
        String signString = (String) SiteManager.getInstance()
                .getSiteInfo()
                .getConfigs().get("smsSign");

        if (TextUtils.isEmpty(signString)) {
            signString = "【示例驿站】";
        }

        // In edit mode the signature is inserted later, in onLabelList, together with the saved
        // content.
        if (TextUtils.equals(type, addType)) {
            insertSpan(signString);
        }

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                Logger.debug("SmsTemplateAddActivity",s.toString());
                processTextChanged(s);
            }
        });

        // Consumes the delete key while the cursor sits right after the signature, so the
        // signature can't be erased by backspace.
        String finalSignString = signString;
        // 光标位于签名末尾时拦截删除键，签名不可删除
        binding.etContent.setOnKeyListener((v, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_DEL && binding.etContent.getSelectionStart() == finalSignString.length()
        );
        // On status 0, if the text still holds at least the signature, the cursor is moved to just
        // after it.
        binding.etContent.setListener(status -> {
            if (status == 0 && binding.etContent.getText().toString().length() >= finalSignString.length()) {
                binding.etContent.setSelection(finalSignString.length());
            }
        });

        binding.btnSave.setOnClickListener(v -> {
            // 不设置为默认模板
            checkAndSave(false);
        });

        binding.btnSaveDefault.setOnClickListener(v -> {
            // 设置为默认模板
            checkAndSave(true);
        });

        // Labels arrive asynchronously in onLabelList.
        presenter.loadLabels(code);
    }

    /**
     * Recomputes label check marks and wordCount from the chips in the text. Every label is
     * unchecked first, so deleting a chip frees its label to be inserted again. Example: text
     * length 20 with one chip whose placeholder is 6 characters and whose label length is 10 gives
     * 20 + 10 − 6 = 24.
     */
    public void processTextChanged(Editable s) {
        wordCount = s.length();
        RemarkImageSpan[] spans = s.getSpans(0, s.length(), RemarkImageSpan.class);

        for (CodeInfoResModel item : labelAdapter.getItems()) {
            item.checked = false;
        }

        for (RemarkImageSpan span : spans) {
            // The chip's index is the label's grid position; the signature chip carries −1 and the
            // null check skips any index with no label.
            int index = span.getIndex();
            CodeInfoResModel item = labelAdapter.getItem(index);
            if (item != null) {
                item.checked = true;
                wordCount += item.length;
                wordCount -= (item.remark).length();
            }
        }

        labelAdapter.notifyDataSetChanged();
        updateWordCount();
    }

    /**
     * Turns saved template text back into editable content by putting a chip over every occurrence
     * of every label's placeholder, each chip tagged with that label's grid position.
     */
    public SpannableString processTemplateWithSpan(String content) {
        SpannableString result = new SpannableString(content);
        for (int i = 0; i < labelAdapter.getItems().size(); i++) {
            CodeInfoResModel item = labelAdapter.getItem(i);
            if (item != null) {
                indexCur(content, 0, result, item, i);
            }
        }

        return result;
    }

    /**
     * Recursively finds each occurrence of the placeholder from indexTag onward. Example: content
     * "A{x}B{x}" with placeholder "{x}" matches at 1, resumes at 4, matches at 5, resumes at 8 and
     * stops.
     */
    public void indexCur(String content, int indexTag, SpannableString result, CodeInfoResModel item, int index) {
        int realIndex = content.indexOf(item.remark, indexTag);
        if (realIndex >= 0) {
            replaceRemarkWithSpan(result, item.name, item.remark, index, realIndex);
            indexCur(content, realIndex + item.remark.length(), result, item, index);
        }
    }

    @Override
    public void openPage(Activity context, String route) {
        ActivityHelper.openPage(this, context, route);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Intent extras are read before super.onCreate so the fields are already set if the base
        // setup calls initView during that call.
        type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        model = (CodeInfoResModel) getIntent().getSerializableExtra("model");
        template = (MessageTemplateResModel) getIntent().getSerializableExtra("template");
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getActivityTitle() {
        if (TextUtils.equals(editType, type)) {
            return "编辑模板";
        } else {
            return "添加自定义模板";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_layout;
    }

    @Override
    public void onAddResult() {
        ToastUtil.showShort("添加成功");
        // Posts a change key so other screens can react before this one closes; onEditSuccess
        // posts "modify" the same way.
        EventBus.getInstance().post(new SearchKeyHolder("add"));
        finish();
    }

    @Override
    public void onEditSuccess() {
        ToastUtil.showShort("保存成功");
        EventBus.getInstance().post(new SearchKeyHolder("modify"));
        finish();
    }

    @Override
    public void onLabelList(List<CodeInfoResModel> labels) {
        // Edit-mode content is built here rather than in initView because chips need the label
        // positions.
        labelAdapter.replaceItems(false, labels);

        if (TextUtils.equals(type, editType)) {
            String signString = (String) SiteManager.getInstance()
                    .getSiteInfo()
                    .getConfigs().get("smsSign");

            if (TextUtils.isEmpty(signString)) {
                signString = "【示例驿站】";
            }

            insertSpan(signString);
            // The saved content has no signature (saveTemplate strips it), so the signature chip
            // goes in first and the content is appended after it.
            binding.etContent.getEditableText().append(processTemplateWithSpan(template.content));
        }
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    /**
     * Inserts the signature as a chip at the cursor. It calls processTextChanged itself because in
     * add mode this runs before initView attaches the content watcher.
     */
    public void insertSpan(String remark) {
        if (!binding.etContent.hasFocus()) {
            binding.etContent.requestFocus();
        }

        SpannableString spannableString = new SpannableString(remark);

        int fromIndex = binding.etContent.getSelectionEnd();
        int toIndex = fromIndex + remark.length();

        Bitmap b = strToBitmap(remark, getResources().getColor(2131099692));
        RemarkImageSpan imageSpan = new RemarkImageSpan(this, b, fromIndex, toIndex);
        // −1 marks the signature chip as tied to no label.
        imageSpan.setIndex(-1);
        spannableString.setSpan(imageSpan, 0, remark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.etContent.getText().insert(binding.etContent.getSelectionEnd(), spannableString);
        processTextChanged(binding.etContent.getText());
    }

    /**
     * Inserts a label chip showing the label name over its placeholder text at the cursor; the
     * content watcher then runs processTextChanged.
     */
    public void insertSpan(String name, String remark, int index) {
        if (!binding.etContent.hasFocus()) {
            binding.etContent.requestFocus();
        }

        SpannableString spannableString = new SpannableString(remark);

        int fromIndex = binding.etContent.getSelectionEnd();
        int toIndex = fromIndex + remark.length();

        Bitmap b = strToBitmap(name, Color.WHITE);
        RemarkImageSpan imageSpan = new RemarkImageSpan(this, b, fromIndex, toIndex);
        imageSpan.setIndex(index);
        spannableString.setSpan(imageSpan, 0, remark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.etContent.getText().insert(binding.etContent.getSelectionEnd(), spannableString);

    }

    /**
     * Covers an existing placeholder range in spannableResult with a label chip instead of
     * inserting new text.
     */
    public void replaceRemarkWithSpan(Spannable spannableResult, String name, String remark, int index, int position) {
        int toIndex = position + remark.length();
        Bitmap b = strToBitmap(name, Color.WHITE);
        RemarkImageSpan imageSpan = new RemarkImageSpan(this, b, position, toIndex);
        imageSpan.setIndex(index);

        spannableResult.setSpan(imageSpan, position, toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }

    /**
     * Image chip that replaces its covered text on screen while the underlying placeholder text
     * stays in the Editable, so toString still yields the placeholders.
     */
    public class RemarkImageSpan extends ImageSpan {

        int index = -1;

        public int getIndex() {
            return index;
        }


        public RemarkImageSpan(Context context, Bitmap b, int start, int end) {
            super(context, b, ImageSpan.ALIGN_BASELINE);
        }


        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the image on the middle of the text line. Example: y 100, ascent −40,
            // descent 10 gives a middle of 85; a 30-pixel-tall image is drawn from 70.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);//计算y方向的位移
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Renders str at 14dp into a bitmap sized to the text. An empty str gives zero width, which
     * makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap strToBitmap(String str, int colorId) {
        int textSize = DensityUtils.dpToPx(this, 14f);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        // -1 表示使用默认文字颜色
        if (colorId == -1) {
            textPaint.setColor(getResources().getColor(2131099693));
        } else {
            textPaint.setColor(colorId);
        }

        textPaint.setTypeface(Typeface.DEFAULT);

        Rect textBounds = new Rect();

        textPaint.getTextBounds(str, 0, str.length(), textBounds);

        // Adds one pixel per character to the measured width as spacing.
        int textWidth = (int) (textPaint.measureText(str) + str.length());

        Bitmap b = Bitmap.createBitmap(textWidth, textBounds.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);
        float transX = 0f;
        // Places the baseline so the glyphs sit vertically centered in a bitmap whose height is
        // the text bounds height.
        float baseLine = (Math.abs(textPaint.ascent()) - textPaint.descent()) / 2 + textBounds.height() / 2;
        canvas.drawText(str, transX, baseLine, textPaint);

        return b;
    }

    private void saveTemplate(boolean setAsDefault) {
        String signString = (String) SiteManager.getInstance()
                .getSiteInfo()
                .getConfigs().get("smsSign");

        if (TextUtils.equals(editType, type)) {
            SmsTemplateEditReqModel reqModel = new SmsTemplateEditReqModel();
            reqModel.id = template.id;
            reqModel.title = binding.etTitle.getText().toString();
            // Only the first occurrence of the signature is removed, and Pattern.quote makes its
            // brackets match literally.
            reqModel.content = binding.etContent.getText().toString().replaceFirst(Pattern.quote(TextUtils.isEmpty(signString) ? "【示例驿站】" : signString), "");
            reqModel.saveAsDefault = setAsDefault;
            presenter.editTemplate(reqModel);
        } else {
            SmsTemplateAddReqModel reqModel = new SmsTemplateAddReqModel();
            reqModel.code = model.code;
            reqModel.name = model.name;
            reqModel.title = binding.etTitle.getText().toString();
            reqModel.content = binding.etContent.getText().toString().replaceFirst(Pattern.quote(TextUtils.isEmpty(signString) ? "【示例驿站】" : signString), "");
            reqModel.saveAsDefault = setAsDefault;
            presenter.addTemplate(reqModel);
        }
    }

    private void saveWithConfirm(boolean setAsDefault) {
        // Over the 70 limit the user must confirm; cancelling saves nothing.
        if (wordCount > 70) {
            new AlertDialog.Builder(this)
                    .setMessage("预估字数超过70字，确定保存吗？")
                    .setPositiveButton("确定", (di, i) -> {
                        saveTemplate(setAsDefault);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            saveTemplate(setAsDefault);
        }
    }

    /**
     * Grid of labels; a label's position doubles as the index stored in its chips.
     */
    public class Adapter extends BindingAdapter<SmsLabelLayoutBinding, CodeInfoResModel> {
        public Adapter() {
            super(R.layout.sms_label_layout);
        }

        @Override
        public void onItemClick(SmsLabelLayoutBinding binding, int position) {
            super.onItemClick(binding, position);
            CodeInfoResModel item = getItem(position);
            if (item == null) {
                return;
            }

            // Marking it checked at once stops a second tap from inserting a duplicate before
            // processTextChanged runs; deleting the chip unchecks it again.
            if (!item.checked) {
                item.checked = true;
                insertSpan(item.name, item.remark, position);
            }
        }

        @Override
        public void bindItem(SmsLabelLayoutBinding binding, int position) {
            CodeInfoResModel item = getItem(position);
            if (item == null) {
                return;
            }

            binding.checkedTextView.setText(item.name);

            // The check mark mirrors item.checked, which processTextChanged refreshes and then
            // redraws through notifyDataSetChanged.
            if (!item.checked) {
                binding.checkedTextView.setChecked(false);
            } else {
                binding.checkedTextView.setChecked(true);
            }
        }
    }
}
