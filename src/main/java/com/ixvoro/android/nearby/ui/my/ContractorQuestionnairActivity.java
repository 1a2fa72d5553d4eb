/*
 * Collects questionnaire answers and submits them as a CompleteInfoReqModel through
 * CompleteInfoPresenterImpl. The answers are a period choice, a set of business checkboxes plus
 * free text, and an experience choice. Listeners wired in initView copy each widget's state into
 * fields. The action button turns those fields into text from string resources only at submit
 * time. On success a MarkerEventJ is posted and the page closes, and on failure the page stays
 * open.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.bean.MarkerEventJ;
import com.ixvoro.android.nearby.databinding.ActivityContractorQuestionnaireBinding;
import com.ixvoro.android.nearby.model.request.CompleteInfoReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

import me.shihao.library.XRadioGroup;

/**
 * 承包商问卷调查
 */
@Deprecated
public class ContractorQuestionnairActivity extends AppCompatActivity implements BaseView, CompleteInfoView {

    public ActivityContractorQuestionnaireBinding binding;
    private CompleteInfoPresenterImpl presenter;
    /**
     * These are the starting selections used when the user never touches a group. Both ids are
     * cases in the submit switches, so an untouched form still sends a period and an experience
     * answer.
     */
    private int periodOptionId = R.id.second_radiobutton;
    private int experienceOptionId = R.id.radiobutton_fourth;
    /**
     * There is one flag per checkbox, each updated by that box's listener. They are combined in
     * the fixed order one, two, three, four.
     */
    private boolean hasOptionOne = false;
    private boolean hasOptionTwo = false;
    private boolean hasOptionThree = false;
    private boolean hasOptionFour = false;

    @Override
    public void initView() {
        binding.firstRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                periodOptionId = checkedId;
            }
        });
        binding.firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasOptionOne = isChecked;
            }
        });
        binding.secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasOptionTwo = isChecked;
            }
        });
        // The fourth checkbox sets hasOptionThree and the third sets hasOptionFour. The fourth
        // box's text is therefore appended before the third box's.
        binding.fourthCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasOptionThree = isChecked;
            }
        });
        binding.thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasOptionFour= isChecked;
            }
        });
        binding.secondRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                experienceOptionId = checkedId;
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String second = null;
                // An id other than the three listed leaves the period as null.
                switch (periodOptionId) {
                    case R.id.first_radiobutton:
                        second = getResources().getString(2131755230);
                        break;
                    case R.id.second_radiobutton:
                        second = getResources().getString(2131755119);
                        break;
                    case R.id.third_radiobutton:
                        second = getResources().getString(2131755121);
                        break;
                }
                // The selected options are joined with "/". For example, options one and three
                // plus typed text X give "A/C/X", where A and C are those options' resource
                // strings.
                StringBuilder first = new StringBuilder();
                if (hasOptionOne) {
                    first.append(getResources().getString(2131755069));
                }
                if (hasOptionTwo) {
                    // The first item is added bare and every later item with a leading slash, so
                    // the result never starts or ends with "/".
                    if(first.length() ==0 ){
                        first.append(getResources().getString(2131755099));
                    } else {
                        first.append("/"+getResources().getString(2131755099));
                    }
                }
                if (hasOptionThree) {
                    if(first.length() ==0 ){
                        first.append(getResources().getString(2131755207));
                    } else {
                        first.append("/"+getResources().getString(2131755207));
                    }
                }
                if (hasOptionFour) {
                    if(first.length() ==0 ){
                        first.append(getResources().getString(2131755115));
                    } else {
                        first.append("/"+getResources().getString(2131755115));
                    }
                }
                // The typed text is trimmed first, so input made only of spaces adds nothing.
                if (!TextUtils.isEmpty(binding.answerEdit.getText().toString().trim())) {
                    if (first.length() == 0) {
                        first.append(binding.answerEdit.getText().toString().trim());
                    } else {
                        first.append("/"+binding.answerEdit.getText().toString().trim());
                    }
                }
                String third = null;
                // Only two experience ids are mapped. Any other id leaves hasExperience as null.
                switch (experienceOptionId) {
                    case R.id.radiobutton_third:
                        third = getResources().getString(2131755231);
                        break;
                    case R.id.radiobutton_fourth:
                        third = getResources().getString(2131755157);
                        break;
                }
                // The period, the joined business text (empty when nothing was chosen) and the
                // experience answer are sent in one request.
                CompleteInfoReqModel model = new CompleteInfoReqModel();
                model.period = second;
                model.otherBusiness = first.toString();
                model.hasExperience = third;

                presenter.submitCompleteInfo(model);
            }
        });
    }


    @Override
    public void onSubmitSucess() {
        // An empty marker event tells subscribers to refresh before finish closes the page.
        MarkerEventJ eventJ = new MarkerEventJ();
        EventBus.getInstance().post(eventJ);

        finish();
    }

    @Override
    public void onSubmitFailure() {

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, and getPresenter returns the same
        // instance.
        presenter = new CompleteInfoPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492906;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        // A binding of any other type makes this cast throw a ClassCastException.
        this.binding = (ActivityContractorQuestionnaireBinding) binding;
    }


    @Override
    public String getActivityTitle() {
        // This uses the same title resource as the contractor result page.
        return this.getResources().getString(2131755041);
    }

    @Override
    public void openPage(Activity currentActivity, String pageName) {
        ActivityHelper.openPage(this, currentActivity, pageName);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String destDir, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, destDir, image);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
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
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }
}
