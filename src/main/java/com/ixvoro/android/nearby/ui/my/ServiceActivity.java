/*
 * Hub screen for site services: each row routes to another screen through Router, and the
 * contractor row runs an apply-or-inspect flow. siteInfo is read from SiteManager in initView and
 * read again in onResume, which refreshes the post-service status text. The contractor flow goes
 * through the presenter: loadContractorTypes leads to onGetContractorType, a choice in the dialog
 * calls applyContractor, onApplySuccess marks the site as applied and queries the status with
 * goNext true, and onQuerySuccess stores the status, re-enters handleContractorAction and
 * refreshes the text. contractorStatus stays null until the first successful query.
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

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.ActivityServiceBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.model.request.ApplyContractorReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ContractorStatusResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.List;

public class ServiceActivity extends AppCompatActivity implements BaseView, ContractorView2 {
    public ActivityServiceBinding binding;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ContractorPresenterImpl presenter;
    private SiteInfo siteInfo;
    /**
     * Last type picked in the contractor dialog; its name and code are copied into the apply
     * request.
     */
    private CodeInfoResModel selectedContractorType;
    /**
     * Latest non-null status from onQuerySuccess; it decides handleContractorAction's branch and
     * the status text.
     */
    private ContractorStatusResModel contractorStatus;
    private SingleChoiceDialogEx contractorTypeDialog;

    @Override
    public void initPresenter() {
        this.presenter = new ContractorPresenterImpl(this);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityServiceBinding) binding;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        this.siteInfo = SiteManager.getInstance().getSiteInfo();
        // A site that has applied fetches its status without moving on, and its status text is set
        // only once that query succeeds; a site that has not applied shows the declaration text
        // right away.
        if (this.siteInfo.isApplyContractor) {
            this.presenter.queryContractorStatus(false);
        } else {
            refreshStatusText();
        }
        this.binding.postService.setOnClickListener(view -> {
            // LING and SP sites open the post-service screen directly; any other type, including
            // null, goes to post-type selection first.
            if (TextUtils.equals(this.siteInfo.mailOrderType, "LING") || TextUtils.equals(this.siteInfo.mailOrderType, "SP")) {
                Router.build("/post/service/PostServiceActivity").navigate();
            } else {
                Router.build("/post/SelectPostTypeActivity").navigate();
            }
        });
        this.binding.couriers.setOnClickListener(view -> Router.build("/my/courier/CouriersActivity").navigate());
        this.binding.scanGunBuy.setOnClickListener(view -> Router.build("/my/ScanGunBuyActivity").navigate());
        this.binding.contractor.setOnClickListener(view -> handleContractorAction());
        this.binding.shelfPrint.setOnClickListener(view -> Router.build("/my/print/ShelfPrintActivity").navigate());
        this.binding.nearbyStore.setOnClickListener(view -> Router.build("/coin/store2/NearbyStoreActivity").navigate());
        // The dialog is created only when absent and is reused for every list of contractor types.
        if (this.contractorTypeDialog == null) {
            this.contractorTypeDialog = new SingleChoiceDialogEx<>(this).setTitle(getResources().getString(R.string.choose_your_expertise));
        }
    }

    /**
     * Picks the contractor step from the site flag and the cached status. Not applied: load the
     * types so the user can choose one. Applied with no status yet: ignore the click. Status "10"
     * without filled-in information: open the questionnaire. Status "40": load the types again.
     * Anything else, including "10" with the information filled in, opens the result screen with
     * the status model. For example, "40" passes the first test because it is not "10", and then
     * matches the second test.
     */
    private void handleContractorAction() {
        if (this.siteInfo.isApplyContractor) {
            ContractorStatusResModel model = this.contractorStatus;
            if (model == null) {
                return;
            }
            if (!TextUtils.equals(model.statusCode, "10") || this.contractorStatus.hasFillInInformation) {
                if (TextUtils.equals(this.contractorStatus.statusCode, "40")) {
                    this.presenter.loadContractorTypes("CONTRACTOR_TYPE");
                    return;
                }
                RouteBuilder routeBuilder = Router.build("/my/ContractorResultActivity");
                routeBuilder.put("model", this.contractorStatus);
                routeBuilder.navigate();
                return;
            }
            Router.build("/my/ContractorQuestionnairActivity").navigate();
            return;
        }
        this.presenter.loadContractorTypes("CONTRACTOR_TYPE");
    }

    @Override
    public void onApplySuccess() {
        // The applied flag is written back to SiteManager before the query, so later getSiteInfo
        // reads such as the one in onResume see it; goNext true lets the query result carry the
        // flow forward.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.isApplyContractor = true;
        SiteManager.getInstance().setSiteInfo(siteInfo);
        this.presenter.queryContractorStatus(true);
    }

    @Override
    protected void onDestroy() {
        // Disposes the held subscriptions, skipping a container that is already disposed.
        super.onDestroy();
        CompositeDisposable compositeDisposable = this.disposables;
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            this.disposables.dispose();
        }
    }

    @Override
    public void onGetContractorType(List<CodeInfoResModel> types) {
        // The callback receives an untyped item, so the instanceof check lets only a
        // CodeInfoResModel choice start an application, which is built from that choice's name and
        // code.
        this.contractorTypeDialog.setItemsWithCallback(types, item -> {
            if (item instanceof CodeInfoResModel) {
                this.selectedContractorType = (CodeInfoResModel) item;
                ApplyContractorReqModel reqModel = new ApplyContractorReqModel();
                reqModel.contractorTypeName = this.selectedContractorType.name;
                reqModel.contractorTypeCode = this.selectedContractorType.code;
                this.presenter.applyContractor(reqModel);
            }
        });
        this.contractorTypeDialog.show();
    }

    @Override
    public void onQuerySuccess(ContractorStatusResModel model, boolean goNext) {
        // A null model is ignored and the earlier status is kept; with goNext the fresh status
        // first decides the next contractor step, and then the text is refreshed.
        if (model != null) {
            this.contractorStatus = model;
            if (goNext) {
                handleContractorAction();
            }
            refreshStatusText();
        }
    }

    @Override
    public void onApplyFailure() {
    }

    @Override
    public void onQueryFailure() {
    }

    private void refreshStatusText() {
        // When the site has applied, an empty statusName shows as blank text; otherwise the fixed
        // declaration string resource is shown.
        if (this.siteInfo.isApplyContractor) {
            this.binding.tvContractorStatus.setText(TextUtils.isEmpty(this.contractorStatus.statusName) ? "" : this.contractorStatus.statusName);
        } else {
            this.binding.tvContractorStatus.setText(getResources().getString(R.string.contractor_service_declaration));
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
        // siteInfo is read again on each resume so the post status follows the current SiteManager
        // data. LING and SP each map to one of two fixed texts, chosen by mailOrderServiceEnable,
        // and any other type shows a single fallback text.
        this.siteInfo = SiteManager.getInstance().getSiteInfo();
        if (TextUtils.equals(this.siteInfo.mailOrderType, "LING")) {
            if (this.siteInfo.mailOrderServiceEnable) {
                this.binding.tvPostStatus.setText("已开通星火寄件");
            } else {
                this.binding.tvPostStatus.setText("已关停星火寄件");
            }
        } else if (TextUtils.equals(this.siteInfo.mailOrderType, "SP")) {
            if (this.siteInfo.mailOrderServiceEnable) {
                this.binding.tvPostStatus.setText("已开通SP寄件");
            } else {
                this.binding.tvPostStatus.setText("已关停SP寄件");
            }
        } else {
            this.binding.tvPostStatus.setText("未开通");
        }
    }

    @Override
    public Destroyable getPresenter() {
        return this.presenter;
    }

    @Override
    public void handleActivityMessage(Activity activity, String message) {
        // This and the similar callbacks below pass this activity to the same-named ActivityHelper
        // method; only the presenter, title, layout and context getters answer locally.
        ActivityHelper.handleActivityMessage(this, activity, message);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
        return "星火服务";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String transformText(String text) {
        return ActivityHelper.transformText(this, text);
    }

    @Override
    public void onSoftEvent(boolean shown, View view) {
        ActivityHelper.onSoftEvent(this, shown, view);
    }
}
