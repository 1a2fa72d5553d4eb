/*
 * Shows the mail-order list as four status tabs, each a PostOrderFragment, plus a drop-down time
 * filter, a header with the remaining bill count and a printer status row. CourierSettingPresenter
 * makes the requests. onResume asks for the bill count and checks Bluetooth, initView checks a
 * site config that may load the courier list, and results return through the PostOrderView
 * callbacks. The two flags isMailCountTooLess and isConnectedPrinter are set in different places
 * and combined only in showErrorTip. The size of the courier list picks a dialog, and binding a
 * courier returns through onActivityResult with request code 121.
 */
package com.ixvoro.android.nearby.ui.post.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityPostOrderBinding;
import com.ixvoro.android.nearby.databinding.DialogItemSelectCourierBinding;
import com.ixvoro.android.nearby.databinding.DialogSelectCourierBinding;
import com.ixvoro.android.nearby.helper.TabLayoutUtils;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.ui.post.order.fragment.PostOrderFragment;
import com.ixvoro.android.nearby.ui.post.order.fragment.PostOrderFragmentPagerAdapter;
import com.ixvoro.android.nearby.widget.DropDownFilterPostView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.util.ArrayList;
import java.util.List;

public class PostOrderActivity extends BasePrintActivity implements PostOrderView {
    /**
     * Created in initPresenter; every courier and bill-count request goes through it.
     */
    public CourierSettingPresenter presenter;
    public ActivityPostOrderBinding mBinding;
    /**
     * Filled by initFragments. Its index order matches the ViewPager page order, which the filter
     * confirm button relies on.
     */
    public List<PostOrderFragment> fragments = new ArrayList<>();
    public PostOrderFragmentPagerAdapter postOrderFragmentPagerAdapter;
    /**
     * Null until initView builds it; the back key and ivPrev both read it.
     */
    public DropDownFilterPostView dropDownFilterPostView;
    /**
     * Starts true, so the bill warning shows until onRefreshBillCount reports a positive count.
     */
    public boolean isMailCountTooLess = true;
    /**
     * Set only in onResume, from the Bluetooth check.
     */
    public boolean isConnectedPrinter = false;

    /**
     * The dialog cannot be cancelled, so it closes only when a row holding a non-null courier is
     * tapped.
     */
    private void showCourierSelectDialog(List<Courier> data) {
        DialogSelectCourierBinding selectBinding = DialogSelectCourierBinding.inflate(LayoutInflater.from(this));
        final AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(selectBinding.getRoot())
                .create();
        selectBinding.textView.setText("已开通我要寄远航，请指定默认接单小件员");
        selectBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BindingAdapter<DialogItemSelectCourierBinding, Courier> adapter = new BindingAdapter<DialogItemSelectCourierBinding, Courier>(R.layout.dialog_item_select_courier) {
            @Override
            public void bindItem(DialogItemSelectCourierBinding itemBinding, int position) {
                Courier courier = getItem(position);
                if (courier == null) {
                    return;
                }
                // The radio is display only: rows of type "mailBest" show checked, and the click
                // handler never reads it.
                if (TextUtils.equals(courier.type, "mailBest")) {
                    itemBinding.selectRadioButton.setChecked(true);
                } else {
                    itemBinding.selectRadioButton.setChecked(false);
                }
                // Hides the divider under the last row.
                if (position == getItems().size() - 1)
                    itemBinding.selectorView.setVisibility(View.GONE);
                else
                    itemBinding.selectorView.setVisibility(View.VISIBLE);
                itemBinding.nameText.setText(TextUtils.isEmpty(courier.courierName) ? "" : courier.courierName);
                itemBinding.detailText.setText(!TextUtils.isEmpty(courier.mobile) ? courier.mobile : "");
            }

            @Override
            public void onItemClick(DialogItemSelectCourierBinding itemBinding, int position) {
                super.onItemClick(itemBinding, position);
                Courier courier = getItem(position);
                if (courier != null) {
                    // Saves the chosen courierCode through the presenter; setCourierSuccess later
                    // confirms it with a toast.
                    presenter.setCourier(courier.courierCode);
                    dialog.dismiss();
                }
            }
        };
        adapter.replaceItems(false, data);
        selectBinding.recyclerView.setAdapter(adapter);
        if (!dialog.isShowing())
            dialog.show();
    }

    private void checkPushConfig() {
        Object pushToWoyaojibaishi = SiteManager.getInstance().getSiteInfo().getConfigs().get("pushToWoyaojibaishi");
        // The cast expects a CharSequence. Any value other than "0", including a missing key
        // (null), loads the courier list, so only an explicit "0" skips it.
        if (!TextUtils.equals("0", (CharSequence) pushToWoyaojibaishi)) {
            presenter.loadCourierList();
        }
    }

    private void showBindCourierDialog() {
        // Cancel opens the notice dialog. The bind button opens the add-courier screen for result
        // 121, and onActivityResult turns that result into a reload of the courier list.
        new android.app.AlertDialog.Builder(this)
                .setMessage("已开通我要寄远航，请先绑定远航快递员账号")
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> showNoticeDialog())
                .setPositiveButton("去绑定", (dialog, which) ->
                        Router.build("/my/courier/add/AddNewCourierActivity")
                                .navigateForResult(PostOrderActivity.this, 121))
                .show();
    }

    private void showNoticeDialog() {
        // Informational only: its single button closes it with no listener.
        new android.app.AlertDialog.Builder(this)
                .setTitle("注意事项")
                .setCancelable(false)
                .setMessage("1.开通时，必须先绑定接单远航快递员。\n" +
                        "2.开通成功后，星火寄件订单将算入“我要寄远航”，并同步享受其相关奖励及考核方案。\n" +
                        "3.运单号回传时间即为及时揽收率考核时间：\n" +
                        "\t 打开“下单即获取单号”按钮，则下单的同时即回传单号，若未打开，则打印成功时回传单号。\n" +
                        " 4.“我要寄远航”时效考核要求：\n" +
                        "\t下单时间为0—18点，则需在当日20点前完成揽收；\n" +
                        "\t下单时间为18—24点，则需在次日12点前完成揽收；")
                .setNegativeButton("知道了", null)
                .show();
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        mBinding = (ActivityPostOrderBinding) binding;
    }

    /**
     * Builds the four tabs in page order: index 0 with a null status, then "unprint", "print" and
     * "reject", with title and status passed as fragment arguments. It appends to fragments
     * without clearing, so it runs once, from initView.
     */
    public void initFragments() {
        for (int i = 0; i < 4; i++) {
            PostOrderFragment fragment = new PostOrderFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putString("title", "全部");
                    bundle.putString("status", null);
                    break;
                case 1:
                    bundle.putString("title", "未打印");
                    bundle.putString("status", "unprint");
                    break;
                case 2:
                    bundle.putString("title", "已打印");
                    bundle.putString("status", "print");
                    break;
                case 3:
                    bundle.putString("title", "已拒单");
                    bundle.putString("status", "reject");
                    break;
                default:
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CourierSettingPresenter(this);
    }

    @Override
    public void initView() {
        // Runs first, so the courier request starts before the rest of the screen is wired.
        checkPushConfig();

        // Subclass wires the confirm button. Clicking ivPrev closes the popup and clears its
        // selected state, then the four date bounds go to the fragment on the current page.
        dropDownFilterPostView = new DropDownFilterPostView(this) {
            @Override
            public void initView(Context context) {
                super.initView(context);
                binding.btnConfirm.setOnClickListener(v -> {
                    mBinding.ivPrev.performClick();
                    fragments.get(mBinding.viewPager.getCurrentItem())
                            .setTimeFilter(startDate, endDate, secondStartDate, secondEndDate);
                });
            }
        };

        postOrderFragmentPagerAdapter = new PostOrderFragmentPagerAdapter(getSupportFragmentManager());
        // Fragments must exist before the list is handed to the adapter and the adapter is set on
        // the pager.
        initFragments();
        postOrderFragmentPagerAdapter.setFragments(fragments);
        mBinding.viewPager.setAdapter(postOrderFragmentPagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        TabLayoutUtils.adjustTabLayout(mBinding.tabLayout);

        mBinding.ivAdd.setOnClickListener(v ->
                Router
                        .build("/post/search/SearchOrderActivity")
                        .navigate()
        );

        // Toggles the filter popup and keeps ivPrev's selected state in step with it.
        mBinding.ivPrev.setOnClickListener(v -> {
            if (dropDownFilterPostView.isShowing()) {
                dropDownFilterPostView.dismiss();
                mBinding.ivPrev.setSelected(false);
            } else {
                dropDownFilterPostView.show(mBinding.toolbar, 0, 0);
                mBinding.ivPrev.setSelected(true);
            }
        });

        mBinding.layoutBottom.setOnClickListener(v ->
                Router
                        .build("/post/order/manager/PrinterManagerActivity")
                        .navigate()
        );

        mBinding.layoutTop.setOnClickListener(v -> {
            RouteBuilder builder = Router
                    .build("/post/order/manager/MailOrderManagerActivity");
            // Passes the count text exactly as shown, which is "0" when the server sent none.
            builder.withString("count", mBinding.textSubtitle.getText().toString());
            builder.navigate();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code used by showBindCourierDialog. After a successful bind the list
        // is reloaded, so setMailDefaultCourierList decides again which dialog to show.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            presenter.loadCourierList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter popup first, through ivPrev so its selected state resets, and
        // leaves the screen only when no popup is open.
        if (dropDownFilterPostView.isShowing()) {
            mBinding.ivPrev.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBillCountResult(String resultBillCount) {
        onRefreshBillCount(resultBillCount);
    }

    /**
     * This and the next four callbacks have empty bodies, so scans, Bluetooth changes and errors
     * do nothing on this screen.
     */
    @Override
    public void onScanSuccess(String barCode) {

    }

    @Override
    public void onScanSuccess(String[] codeArr) {

    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> deviceList) {

    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {

    }

    @Override
    public void onError(String errMsg) {

    }

    public void onRefreshBillCount(String bcount) {
        // A null count becomes "0". A count of 0 or less, such as "0", turns the subtitle red and
        // sets the warning flag; "25" shows it gray and clears the flag.
        String showCount = bcount == null ? "0" : bcount;
        if (TextUtil.parseLong(showCount) <= 0) {
            isMailCountTooLess = true;
            mBinding.textSubtitle.setTextColor(getResources().getColor(R.color.red2));
        } else {
            isMailCountTooLess = false;
            mBinding.textSubtitle.setTextColor(getResources().getColor(R.color.gray20));
        }
        showErrorTip();

        mBinding.textSubtitle.setText(showCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches a fresh count on every resume; the result comes back through onBillCountResult.
        presenter.loadBillCount();
        // When connected, the printer row gets a green arrow and gray text; otherwise it gets a
        // red arrow and red text.
        if (isBtAvailable()) {
            isConnectedPrinter = true;
            mBinding.ivNext.setImageResource(R.mipmap.icon_arrow_green);
            mBinding.textAction.setTextColor(getResources().getColor(R.color.gray20));
        } else {
            isConnectedPrinter = false;
            mBinding.ivNext.setImageResource(R.mipmap.icon_arrow_red);
            mBinding.textAction.setTextColor(getResources().getColor(R.color.red1));
        }
        showErrorTip();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_order;
    }

    @Override
    public String getActivityTitle() {
        return "寄件订单";
    }

    @Override
    public void setCourierSuccess() {
        ToastUtil.showShort("设置成功");
    }

    /**
     * A null list counts as empty. No courier shows the bind prompt, exactly one needs no choice,
     * and two or more open the selection dialog; a list of three couriers, for example, opens it.
     */
    @Override
    public void setMailDefaultCourierList(List<Courier> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        switch (list.size()) {
            case 0:
                showBindCourierDialog();
                break;
            case 1:
                break;
            default:
                showCourierSelectDialog(list);
                break;
        }
    }

    public void showErrorTip() {
        // The bill warning takes precedence: with no bills and no printer, only the bill message
        // shows. The printer message appears only when the count is positive.
        if (isMailCountTooLess || !isConnectedPrinter) {
            mBinding.textTitle.setVisibility(View.VISIBLE);
            if (isMailCountTooLess) {
                mBinding.textTitle.setText("面单不足，请及时联系站点获取面单");
            } else {
                mBinding.textTitle.setText("未连接打印机，请先连接到打印机");
            }
        } else {
            mBinding.textTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
