/*
 * Lets the user pick a contractor type and submit an application through
 * ContractorApplyPresenterImpl. The first tap on the type row builds the dialog and asks the
 * presenter for the type list; onGetContractorType stores the list, fills the dialog and shows it,
 * while later taps only show the dialog. Picking a type updates the label and enables the submit
 * button, and submitting sends the type's name and code. On success the cached site info is marked
 * as applied, a MarkerEventJ is posted and the page closes.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.bean.MarkerEventJ;
import com.ixvoro.android.nearby.databinding.ActivityApplyContractorBinding;
import com.ixvoro.android.nearby.model.request.ApplyContractorReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;

import java.io.IOException;
import java.util.List;

/**
 * 申请成为承包商的页面
 */
public class ApplyContractorActivity extends AppCompatActivity implements BaseView, ContractorApplyView {

    public ActivityApplyContractorBinding binding;
    /**
     * Built on the first tap of the type row and reused on every later tap.
     */
    private SingleChoiceDialogEx contractorTypeDialog;
    private ContractorApplyPresenterImpl presenter;
    //承包商类型
    private CodeInfoResModel selectedContractorType;
    /**
     * Null until the presenter delivers the list. While it is null, a tap requests the list
     * instead of showing the dialog.
     */
    private List<CodeInfoResModel> contractorTypes;

    @Override
    public void initView() {
        binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created before the load request is sent, so onGetContractorType
                // always has a dialog to fill.
                if (contractorTypeDialog == null) {
                    contractorTypeDialog = new SingleChoiceDialogEx<>(ApplyContractorActivity.this)
                            .setTitle(getResources().getString(2131755201));
                }
                if (contractorTypes == null) {
                    // The list is requested by the code key "CONTRACTOR_TYPE". The reply arrives
                    // through onGetContractorType.
                    presenter.loadContractorTypes("CONTRACTOR_TYPE");
                } else {
                    contractorTypeDialog.show();
                }
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries both the display name and the code of the chosen type.
                ApplyContractorReqModel model = new ApplyContractorReqModel();
                model.contractorTypeName = selectedContractorType.name;
                model.contractorTypeCode = selectedContractorType.code;
                presenter.applyContractor(model);
            }
        });
    }


    @Override
    public void onApplySuccess() {
        //同步siteinfo中的isApplyContractor
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        // The site info is read, changed and written back, so later readers of SiteManager see
        // that the user has applied.
        siteInfo.isApplyContractor = true;
        SiteManager.getInstance().setSiteInfo(siteInfo);

        MarkerEventJ eventJ = new MarkerEventJ();
        // An empty marker event tells subscribers to refresh. It is posted before finish closes
        // this page.
        EventBus.getInstance().post(eventJ);

        finish();
    }

    @Override
    public void onApplyFailure() {

    }

    @Override
    public void onGetContractorType(List<CodeInfoResModel> codeInfoResModels) {
        // Storing the list here makes later taps on the row show the dialog without another
        // request.
        contractorTypes = codeInfoResModels;
        contractorTypeDialog.setItemsWithCallback(codeInfoResModels, object -> {
            // The callback receives the chosen item as an Object, and anything that is not a
            // CodeInfoResModel is ignored.
            if (object instanceof CodeInfoResModel) {
                selectedContractorType = (CodeInfoResModel) object;
                // A type with an empty or null name shows a blank label instead of the text
                // "null".
                binding.textView.setText(TextUtils.isEmpty(selectedContractorType.name) ? "" : selectedContractorType.name);
                binding.textView.setTextColor(getResources().getColor(2131099692));
                updateSubmitButton();
            }
        });
        contractorTypeDialog.show();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Within this class it is called only from the dialog callback, right after a type has been
     * chosen, so in practice it takes the enabling branch.
     */
    private void updateSubmitButton() {
        // 选择了承包商类型后，提交按钮才能点击
        if (selectedContractorType == null) {
            binding.button.setEnabled(false);
            binding.button.setBackground(getResources().getDrawable(2131230868));
        } else {
            binding.button.setEnabled(true);
            binding.button.setBackground(getResources().getDrawable(2131230864));
        }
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
        presenter = new ContractorApplyPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        // A binding of any other type makes this cast throw a ClassCastException.
        this.binding = (ActivityApplyContractorBinding) binding;
    }


    @Override
    public String getActivityTitle() {
        return this.getResources().getString(2131755040);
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
