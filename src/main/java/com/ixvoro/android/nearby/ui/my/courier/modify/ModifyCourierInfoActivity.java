/*
 * Edits an existing courier record. The courier passed in the launching intent fills the form, the
 * guide links open explanatory web pages, and two site pickers send a chosen site back as an
 * activity result. Selecting a menu item validates the form, builds a SaveCourierReqModel and
 * hands it to the presenter, which calls back saveSuccess or saveFailed. A site name is kept in
 * the text of tvSite or tvPreSite and its code in that view's tag, so the tag must be set whenever
 * the text is. Only couriers whose express company code is BESTEXP show and send the Q9 fields.
 */
package com.ixvoro.android.nearby.ui.my.courier.modify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.StringPairHolder;
import com.ixvoro.android.nearby.databinding.ActivityModifyCourierInfoBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.SaveCourierReqModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

public class ModifyCourierInfoActivity extends AppCompatActivity implements BaseView<ActivityModifyCourierInfoBinding>, ModifyCourierView {

    /**
     * Supplied through initBinding, which must run before initView because every other method
     * reaches the views through it.
     */
    private ActivityModifyCourierInfoBinding binding;
    private ModifyCourierPresenterImpl presenter;
    /**
     * The courier read from the "courier" intent extra in initView. When it is null, the save path
     * sends only the name and the mobile number.
     */
    private Courier courier;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ModifyCourierPresenterImpl(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        courier = (Courier) getIntent().getSerializableExtra("courier");
        // Without a courier the form stays empty and none of the click handlers below are
        // registered, so the guide links and site pickers do nothing.
        if (courier == null) return;
        // 填充视图
        fillView(courier);
        // Each guide opens the browser route with an explain-page key and a title. The three guide
        // handlers differ only in those two strings.
        RxView.clicks(binding.tvCourierCodeGuide).subscribe(o -> {  // 查询快递员编码及所属站点
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("COURIER_CODE_AND_SITE_GUIDANCE"));
            builder.withString("title", "获取快递员编码及所属站点");
            builder.navigate();
        });
        RxView.clicks(binding.tvAreaCodeGuide).subscribe(o -> {  // 获取区域编码
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("COURIER_AREA_CODE_GUIDANCE"));
            builder.withString("title", "获取区域编码");
            builder.navigate();
        });
        RxView.clicks(binding.tvPreSiteGuide).subscribe(o -> {  // 获取到件上一站
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("COURIER_PRE_SITE_GUIDANCE"));
            builder.withString("title", "获取到件上一站");
            builder.navigate();
        });
        // Both pickers open the same search screen, and for_what tells it which field it serves.
        // Request codes 203 and 204 let onActivityResult send the returned SiteVo to tvSite or
        // tvPreSite.
        RxView.clicks(binding.llSite).subscribe(o -> {  // 所属站点
            RouteBuilder builder = Router.build("/ui/my/courier/add/searchSiteInfoActivity");
            builder.withString("for_what", "site");
            builder.navigateForResult(this, 203);
        });
        RxView.clicks(binding.llPreSite).subscribe(o -> {  // 到件上一站
            RouteBuilder builder = Router.build("/ui/my/courier/add/searchSiteInfoActivity");
            builder.withString("for_what", "preSite");
            builder.navigateForResult(this, 204);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data is applied, so a cancelled search keeps the previous site
        // text and tag.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {  // 搜索所属站点
            SiteVo siteVo = data.getParcelableExtra("info");
            // The name becomes the text and the code goes into the tag, the same way fillView
            // marks a filled site. onOptionsItemSelected later reads the tag back as the site
            // code.
            binding.tvSite.setText(siteVo.siteName);
            binding.tvSite.setSelected(true);
            binding.tvSite.setTag(siteVo.siteCode);
        } else if (requestCode == 204 && resultCode == RESULT_OK && data != null) { // 搜索到件上一站
            SiteVo siteVo = data.getParcelableExtra("info");
            binding.tvPreSite.setText(siteVo.siteName);
            binding.tvPreSite.setSelected(true);
            binding.tvPreSite.setTag(siteVo.siteCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the completion menu. Selecting any of its items runs the save path in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_bar_simple_completed, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden first. The method returns true in every case: when validation
        // fails, when the Q9 site check stops the save, and when the request is sent.
        KeyboardUtil.hideKeyboard(binding.etCourierName);
        if (isInputValid()) {
            SaveCourierReqModel model = new SaveCourierReqModel();
            model.courierName = binding.etCourierName.getText().toString();   // 快递员姓名
            model.courierMobile = binding.etMobile.getText().toString(); // 手机号
            // 之前修改的源快递员编码
            if (courier != null) {
                // The courier code is not editable here, so the original record's code is always
                // sent.
                model.courierCode = courier.courierCode;
                // Q9 fields are gathered only for BESTEXP couriers, and empty inputs are sent as
                // null rather than as empty strings.
                if (TextUtils.equals(courier.expressCompanyCode, "BESTEXP")) {
                    // Q9编码
                    String q9 = binding.etQ9CourierCode.getText().toString();
                    if (!TextUtils.isEmpty(q9)) {
                        model.q9CourierCode = q9;
                    } else {
                        model.q9CourierCode = null;
                    }
                    String siteName = binding.tvSite.getText().toString();
                    if (!TextUtils.isEmpty(siteName)) {
                        model.siteName = siteName;
                        // The code comes from the tag and is not derived from the name. It holds
                        // whatever fillView or the last 203 result stored.
                        model.siteCode = (String) binding.tvSite.getTag();
                    } else {
                        model.siteName = null;
                        model.siteCode = null;
                    }
                    // Only the area code is trimmed, so "  A1 " is sent as "A1" and "   " as null.
                    String areaCode = binding.etAreaCode.getText().toString().trim();    // 区域编码
                    model.areaCode = TextUtils.isEmpty(areaCode) ? null : areaCode;
                    String preSiteName = binding.tvPreSite.getText().toString();
                    if (!TextUtils.isEmpty(preSiteName)) {
                        model.previousSiteName = preSiteName;
                        model.previousSiteCode = (String) binding.tvPreSite.getTag();
                    } else {
                        model.previousSiteName = null;
                        model.previousSiteCode = null;
                    }
                }
            }
            // A Q9 code needs a site code. For example, Q9 code "123" with no site picked shows
            // this toast and sends nothing.
            if (!TextUtils.isEmpty(model.q9CourierCode) && TextUtils.isEmpty(model.siteCode)) {
                // 在Q9状态下要求输入所属站点信息
                ToastUtil.showShort("Q9小件员所属站点信息不可为空，请选择所属站点信息");
                return true;
            }
            presenter.saveCourier(model);
        }
        return true;
    }

    /**
     * 输入是否有效
     *
     * @return true有效 false无效
     */
    private boolean isInputValid() {
        // 校验小件员姓名必填
        if (TextUtils.isEmpty(binding.etCourierName.getText().toString())) {
            // The checks run in order and stop at the first failure, so only one toast appears per
            // attempt.
            ToastUtil.showShort("小件员姓名不能为空");
            return false;
        }
        // 校验手机号码必填
        if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            ToastUtil.showShort("手机号码不能为空");
            return false;
        }

        // 校验手机号码格式正确与否
        if (binding.etMobile.getText().toString().length() != 11
                || !binding.etMobile.getText().toString().startsWith("1")) {
            // The mobile number must be exactly 11 characters and start with 1. "13800001111"
            // passes, while "1380000111" (10 characters) and "23800001111" fail. The remaining
            // characters are not checked.
            ToastUtil.showShort("手机号码格式不正确");
            return false;
        }
        // 校验快递公司必选
        if (TextUtils.isEmpty((String) binding.tvExpressCompany.getTag())) {
            // The company is checked by its tag, and only fillView sets that tag, when the courier
            // has a company name.
            ToastUtil.showShort("请选择快递公司");
            return false;
        }
        return true;
    }

    @Override
    public void saveFailed(String error) {
        // 更新失败
        ToastUtil.showShort(error);
    }

    @Override
    public void saveSuccess(Courier courier) {
        // 更新成功
        ToastUtil.showShort("保存成功");
        Intent intent = new Intent();
        intent.putExtra("data", courier);
        setResult(RESULT_OK, intent);
        if (courier != null) {
            if (TextUtils.equals("BESTEXP", courier.expressCompanyCode)) {  // 添加的是员工数据变更
                String oldKey = getIntent().getStringExtra("key");
                String oldValue = getIntent().getStringExtra("value");
                EventBus.getInstance().post(new StringPairHolder(oldKey, oldValue));
            }
        }
        finish();
    }

    @Override
    public void initBinding(ActivityModifyCourierInfoBinding binding) {
        this.binding = binding;
    }

    /**
     * 填充视图
     */
    private void fillView(Courier courier) {
        binding.etCourierName.setText(courier.courierName);        // 小件员姓名
        // Puts the cursor after the name: for example position 3 for "Tom", or 0 for a null or
        // empty name.
        binding.etCourierName.setSelection(TextUtils.isEmpty(courier.courierName) ? 0 : courier.courierName.length());
        binding.etMobile.setText(courier.mobile);              // 手机号
        binding.tvExpressCompany.setText(courier.expressCompanyName);
        if (!TextUtils.isEmpty(courier.expressCompanyName)) {   // 快递公司
            binding.tvExpressCompany.setSelected(true);
            // The tag is set only when a company name exists, and isInputValid depends on it.
            binding.tvExpressCompany.setTag(courier.expressCompanyCode);
        }
        if (TextUtils.equals(courier.expressCompanyCode, "BESTEXP")) {  // Q9小件员相关字段
            // The Q9 section is shown only for BESTEXP, which matches the fields the save path
            // fills in.
            binding.llQ9Info.setVisibility(View.VISIBLE);
            binding.etQ9CourierCode.setText(courier.q9CourierCode);               // Q9快递员编码
            binding.tvSite.setText(courier.siteName);                 // 所属站点
            // 所属站点
            if (!TextUtils.isEmpty(courier.siteName)) {
                binding.tvSite.setSelected(true);
                binding.tvSite.setTag(courier.siteCode);
            }
            binding.etAreaCode.setText(courier.areaCode);                   // 区域编码
            binding.tvPreSite.setText(courier.previousSiteName);         // 到件上一站
            // 到件上一站
            if (!TextUtils.isEmpty(courier.previousSiteName)) {
                binding.tvPreSite.setSelected(true);
                binding.tvPreSite.setTag(courier.previousSiteCode);
            }
        } else {
            binding.llQ9Info.setVisibility(View.GONE);
        }
    }

    @Override
    public String getActivityTitle() {
        return "快递员信息编辑";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_courier_info;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
