/*
 * Lets the user choose between two posting modes with a pair of radio buttons, shows a matching
 * description, and passes the chosen mode to the fill-info route as the "type" string.
 * onCheckedChanged keeps the radio pair mutually exclusive by hand and keeps postType and the tip
 * text in step. initBinding must run before initView.
 */
package com.ixvoro.android.nearby.ui.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityOpenPostServiceBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;

public class SelectPostTypeActivity extends AppCompatActivity implements BaseView, CompoundButton.OnCheckedChangeListener {
    public static final String LingText = "星火寄件（推荐）：支持连接多种型号打印机，代理点收到包裹后，自主打印面单，简化寄件流程，降低线下操作成本。\n" +
        "操作步骤：\n" +
        "1.app中开通星火寄件服务，填写编码及密钥\n" +
        "2.包裹收到后，在订单管理中点击打印\n";

    public static final String SPText = "SP寄件：代理点代收，交付给站点后，站点通过物流来了打印面单。\n" +
        "操作步骤：\n" +
        "1.app中开通SP寄件服务，填写SP绑定码\n" +
        "2.代收包裹，以快单形式关联订单与运单号\n" +
        "3.交付站点，由站点打印\n";

    private ActivityOpenPostServiceBinding binding;
    /**
     * Defaults to "LING", matching the LingText shown by initView, so opening the next page
     * without touching the radios sends "LING".
     */
    private String postType = "LING";

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        binding.tipText.setText(LingText);
        binding.titleText.setOnClickListener(v -> {
            // postType is read when the click happens, so the latest radio choice is sent.
            RouteBuilder routeBuilder = Router.build("/post/FillRelatedInfoActivity");
            routeBuilder.withString("type", postType);
            routeBuilder.navigate();
        });
        binding.firstRadio.setOnCheckedChangeListener(this);
        binding.secondRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        // Casts the raw binding; a binding of any other layout type throws ClassCastException
        // here.
        this.binding = (ActivityOpenPostServiceBinding) binding;
    }

    @Override
    public void openPage(Activity context, String path) {
        ActivityHelper.openPage(this, context, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String activityName) {
        return ActivityHelper.resolveTitle(this, activityName);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, path, bitmap);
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
    public void onSoftEvent(boolean open, View popView) {
        ActivityHelper.onSoftEvent(this, open, popView);
    }

    @Override
    public String getActivityTitle() {
        return "开通寄件服务";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_post_service;
    }

    @Override
    public Destroyable getPresenter() {
        // No presenter is built, so none is returned.
        return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored. This also stops recursion, since setChecked(false) on the
        // other button fires this listener again with isChecked false.
        if (isChecked) {
            // Any button other than firstRadio is treated as the second option; for example,
            // checking secondRadio unchecks firstRadio and sets "SP".
            if (buttonView == binding.firstRadio) {
                binding.secondRadio.setChecked(false);
                postType = "LING";
                binding.tipText.setText(LingText);
            } else {
                binding.firstRadio.setChecked(false);
                postType = "SP";
                binding.tipText.setText(SPText);
            }
        }
    }
}
