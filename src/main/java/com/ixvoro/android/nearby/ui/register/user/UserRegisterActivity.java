/*
 * Hosts two registration forms, the new-user form and the partner-store form, and switches between
 * them through a user-type dialog opened from the content area. initView needs the binding set by
 * initBinding; it builds both fragments up front and preselects a type from the stored site info.
 * Only one fragment is visible at a time, because showFragment adds a fragment on first use and
 * hides the rest. BaseView's page, menu, image, input and title hooks are passed to
 * ActivityHelper, and no presenter is used.
 */
package com.ixvoro.android.nearby.ui.register.user;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.ActivityNewUserRegisterBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.google.android.material.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 完善用户信息activity
 */
public class UserRegisterActivity extends AppCompatActivity implements BaseView {


    private NewUserFragment newUserFragment;
    private DianJiaUserFragment dianJiaUserFragment;
    public ActivityNewUserRegisterBinding binding;
    private FragmentManager fragmentManager;
    private SingleChoiceDialog userTypeDialog;

    /**
     * Null when the launching intent has no phone extra.
     */
    public String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityNewUserRegisterBinding) viewDataBinding;
    }

    @Override
    public void initView() {

        newUserFragment = new NewUserFragment();
        dianJiaUserFragment = new DianJiaUserFragment();

        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        // The stored site info must be non-null here, since it is read without a check; only the
        // "dianjia" user type counts as a partner-store account.
        boolean isDjAccount = TextUtils.equals(siteInfo.userTypeCode, "dianjia");

        ArrayList<String> userTypeList = new ArrayList<>();
        userTypeList.clear();
        userTypeList.add("新用户");
        userTypeList.add("合作门店");
        userTypeDialog = new SingleChoiceDialog(this)
                .setTitle("请选择用户类型")
                .setItems(userTypeList)
                .setCallback(item -> {
                    userTypeDialog.dismiss();
                    String userType = (String) item;
                    binding.titleText.setText(userType);
                    // The switch matches on the label text, so the cases must equal the strings
                    // added above exactly; the title shows the chosen label.
                    switch (userType) {
                        case "新用户":
                            showFragment(newUserFragment);
                            break;
                        case "合作门店":
                            showFragment(dianJiaUserFragment);
                            break;
                    }
                });

        binding.contentLayout.setOnClickListener(v -> userTypeDialog.show());

        // 店加账号默认选中第二项
        if (isDjAccount) {
            // Index 1 is the partner-store label and index 0 the new-user label, following the
            // order in which the list was built.
            userTypeDialog.selectItem(1);
        } else {
            userTypeDialog.selectItem(0);
        }
    }

    /**
     * 切换用户类型 fragment
     */
    public void showFragment(Fragment fragment) {
        if (fragmentManager == null) {
            // Fetched on the first switch and reused after that.
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment is added to the container only once; later switches reuse the same instance
        // along with its state.
        if (!fragmentManager.getFragments().contains(fragment)) {
            transaction.add(R.id.container, fragment);
        }
        // This list is read before commit, so a fragment added in this transaction is not in it;
        // that fragment is visible by default after add, and every other fragment is hidden.
        Collection<Fragment> mFragments = fragmentManager.getFragments();
        Iterator<Fragment> it = mFragments.iterator();
        while (it.hasNext()) {
            Fragment old = it.next();
            if (old != fragment) {
                transaction.hide(old);
            } else {
                transaction.show(old);
            }
        }
        // Allows the commit after the activity has saved its state, at the risk of this switch
        // being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void openPage(Activity activity, String s) {
        ActivityHelper.openPage(this, activity, s);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String s, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, s, bitmap);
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
    public void onSoftEvent(boolean b, View view) {
        ActivityHelper.onSoftEvent(this, b, view);
    }

    @Override
    public String resolveTitle(String s) {
        return ActivityHelper.resolveTitle(this, s);
    }

    @Override
    public String getActivityTitle() {
        return "完善用户信息";
    }


    @Override
    public int getLayoutId() {
        return 2131492954;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }
}
