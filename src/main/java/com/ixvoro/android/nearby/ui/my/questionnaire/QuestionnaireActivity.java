/*
 * Lets the user pick a start date and an end date and submit them as a survey request. Each date
 * field opens its own date-only picker dialog, and opening one closes the other. The chosen date
 * is written back into the tapped field as text. On submit, the two texts go into a
 * SurveyReqModel. Once both are non-empty, survey() sends them through NearbyApi2 and closes the
 * screen on a true result.
 */
package com.ixvoro.android.nearby.ui.my.questionnaire;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityQuestionnaireLayoutBinding;
import com.ixvoro.android.nearby.model.request.SurveyReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Description: 问卷调查
 */
public class QuestionnaireActivity extends AppCompatActivity implements BaseView {

    /**
     * Each picker is built on the first tap of its field and reused afterwards, so a later tap
     * reopens the same dialog with its last selection.
     */
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private ActivityQuestionnaireLayoutBinding binding;
    /**
     * The screen reaches the server only through this field; there is no presenter, which is why
     * initPresenter is empty and getPresenter returns null.
     */
    private NearbyApi2 repository = new NearbyApi2();

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityQuestionnaireLayoutBinding) binding;
    }
    //问卷调查
    @Override
    public void initView() {
        //开始时间选择
        binding.tvStartTime.setOnClickListener(
                view -> {
                    // Lazy construction: the builder, the callback and the initial date are set up
                    // only once per picker.
                    if (startPicker == null) {
                        //初始化时间选择器
                        TimePickerView.Builder pickerBuilder = new TimePickerView.Builder(
                                this, (date, v) -> {
                            // The callback formats the picked instant as a four-digit year,
                            // two-digit month and two-digit day joined by dashes, with no time
                            // part.
                            String dateTime = new DateTime(date.getTime()).toString("YYYY-MM-dd");
                            binding.tvStartTime.setText(dateTime);
                        });

                        // Only the first three of the six flags are on, matching the date-only
                        // text the callback writes.
                        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                        pickerBuilder.isDialog(true);
                        startPicker = pickerBuilder.build();
                        // The picker opens on the current date; Locale.US only sets the calendar's
                        // locale, not which day is shown.
                        startPicker.setDate(DateTime.now().toCalendar(Locale.US));
                    }

                    // Closes the end-date picker first so at most one date dialog is on screen at
                    // a time; the end-date handler below mirrors this for the start picker.
                    if (endPicker != null && endPicker.isShowing()) {
                        endPicker.dismiss();
                    }
                    startPicker.show();
                }
        );

        //结束时间选择
        binding.tvEndTime.setOnClickListener(
                view -> {
                    if (endPicker == null) {
                        //初始化时间选择器
                        TimePickerView.Builder pickerBuilder = new TimePickerView.Builder(
                                this, (date, v) -> {
                            String dateTime = new DateTime(date.getTime()).toString("YYYY-MM-dd");
                            binding.tvEndTime.setText(dateTime);
                        });

                        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
                        pickerBuilder.isDialog(true);
                        endPicker = pickerBuilder.build();
                        endPicker.setDate(DateTime.now().toCalendar(Locale.US));
                    }

                    if (startPicker != null && startPicker.isShowing()) {
                        startPicker.dismiss();
                    }
                    endPicker.show();
                }
        );

        //时间提交
        binding.btnSubmit.setOnClickListener(
                view -> {
                    // The field texts are copied before validation, but the model is sent only
                    // when both are non-empty. The two dates are never compared, so an end date
                    // before the start date goes to the server as is.
                    SurveyReqModel model = new SurveyReqModel();
                    model.fromDate = binding.tvStartTime.getText().toString();
                    model.toDate = binding.tvEndTime.getText().toString();

                    if (TextUtils.isEmpty(binding.tvStartTime.getText().toString())) {
                        ToastUtil.showShort("开始时间不能为空");
                    } else if (TextUtils.isEmpty(binding.tvEndTime.getText().toString())) {
                        ToastUtil.showShort("截止时间不能为空");
                    } else {
                        survey(model);
                    }

                }
        );

    }

    //提交
    public void survey(SurveyReqModel model) {
        // The loading dialog is closed in both callbacks, so every outcome of the request ends the
        // wait.
        LoadingDialog.show(this, null);
        repository.surveyCloseTime(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                // On true, the pop-up flag in the shared site info is cleared and the info is
                // stored back before the screen finishes. On false, the screen stays open with a
                // failure toast.
                if (data) {
                    SiteInfo info = SiteManager.getInstance().getSiteInfo();
                    info.isPopUp = false;
                    SiteManager.getInstance().setSiteInfo(info);
                    finish();
                } else {
                    ToastUtil.showShort(
                            "提交失败");
                }
            }

            @Override
            public void onError2(String s, String s1) {
                LoadingDialog.dismiss();
                // Only the second error argument is shown to the user; the first is ignored.
                ToastUtil.showShort(s1);
            }
        });
    }

    /**
     * No presenter is used, so the host framework gets null from getPresenter.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public String getActivityTitle() {
        return "问卷调查";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_questionnaire_layout;
    }

    /**
     * These BaseView methods all forward to ActivityHelper with this activity and add no behavior
     * of their own.
     */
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


}
