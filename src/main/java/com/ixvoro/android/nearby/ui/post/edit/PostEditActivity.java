/*
 * Edit screen for one existing mail order: the order arrives as the serializable "data" intent
 * extra, initView copies its fields into the form, and submit writes the form back into a clone
 * that the presenter sends to the server. Goods and order types come from single-choice dialogs
 * that store the visible label as text and the code as the view tag. Sender and consignee areas
 * share one three-level picker whose data the presenter loads on the first tap, with pickerTarget
 * deciding which side a selection fills. On success onResult closes the screen and broadcasts the
 * edited order with its list position.
 */
package com.ixvoro.android.nearby.ui.post.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MailOrderHolder;
import com.ixvoro.android.nearby.databinding.EditPostBinding;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.bigkoo.pickerview.OptionsPickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostEditActivity extends AppCompatActivity implements BaseView, PostEditView {
    /**
     * Set in initBinding by casting the generic binding; all form reads and writes go through it.
     */
    private EditPostBinding binding;
    private PostEditPresenterImpl presenter;
    /**
     * Order being edited, read from the "data" extra in onCreate; when it is null initView neither
     * fills the form nor wires any listener.
     */
    private ListMailOrdersResModel.MailOrderVo order;
    /**
     * Built on each submit that passes hasEmpty and kept so onResult can post the version that was
     * sent.
     */
    private ListMailOrdersResModel.MailOrderVo editedOrder;
    /**
     * Area parts kept apart from the joined text in tvSenderArea so submit can send province, city
     * and county as separate fields; they start from the order and change only through the picker.
     */
    private String senderProvince, senderCity, senderCounty;
    /**
     * Consignee counterparts of the sender area parts, set the same way.
     */
    private String consigneeProvince, consigneeCity, consigneeCounty;
    /**
     * One picker shared by both area rows; built empty in initView and given its options only in
     * syncServiceSiteAddressSuccess.
     */
    private OptionsPickerView addressPicker;

    // 0 fills the sender area, 1 the consignee area
    private int pickerTarget = -1;

    /**
     * Province tree from the last successful load; null means not loaded yet, which makes an
     * area-row tap start a load instead of showing the picker.
     */
    private List<ProCityAreaModel> areaList;

    /**
     * True while a province load is in flight so repeated taps do not start a second request; both
     * presenter outcomes reset it.
     */
    private boolean loading;
    private SingleChoiceDialogEx<OrderTypeEnum> orderTypePicker;
    private SingleChoiceDialogEx<GoodsTypeEnum> goodsTypePicker;

    /**
     * List index from the "position" extra; stays -1 when the extra is absent, which stops
     * onResult from posting the change.
     */
    private int position = -1;

    @Override
    public int getLayoutId() {
        return R.layout.edit_post;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    /**
     * Checks required fields in display order, toasts only the first empty one and returns true so
     * submit stops; sender name, goods remark and money are not checked. Area checks read the
     * label text, so a prefilled area counts as filled.
     */
    public boolean hasEmpty() {
        if (TextUtils.isEmpty(binding.tvGoodsType.getText().toString())) {
            ToastUtil.showShort("物品类型不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvOrderType.getText().toString())) {
            ToastUtil.showShort("寄件类型不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.etSenderPhone.getText().toString())) {
            ToastUtil.showShort("寄件人手机号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvSenderArea.getText().toString())) {
            ToastUtil.showShort("寄件区域不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.etSenderAddress.getText().toString())) {
            ToastUtil.showShort("详细地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.etConsigneeName.getText().toString())) {
            ToastUtil.showShort("收件人姓名不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.etConsigneePhone.getText().toString())) {
            ToastUtil.showShort("收件人手机号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.tvConsigneeArea.getText().toString())) {
            ToastUtil.showShort("收件区域不能为空");
            return true;
        }
        if (TextUtils.isEmpty(binding.etConsigneeAddress.getText().toString())) {
            ToastUtil.showShort("详细地址不能为空");
            return true;
        }
        return false;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (EditPostBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new PostEditPresenterImpl(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // A selection stores desc as the text and the code as the tag; submit reads the tag as the
        // code, so both are set together.
        goodsTypePicker = new SingleChoiceDialogEx<>(this);
        goodsTypePicker.setItemsWithCallback(Arrays.asList(GoodsTypeEnum.values()),
                item -> {
                    if (item == null) {
                        return;
                    }
                    binding.tvGoodsType.setText(item.desc);
                    binding.tvGoodsType.setTag(item.getCode());
                }).setTitle("请选择物品类型");

        orderTypePicker = new SingleChoiceDialogEx<>(this);
        orderTypePicker.setItemsWithCallback(Arrays.asList(OrderTypeEnum.values()),
                item -> {
                    if (item == null) {
                        return;
                    }
                    binding.tvOrderType.setText(item.desc);
                    binding.tvOrderType.setTag(item.getCode());
                    // The freight type shows the extra freight row and renames the money label;
                    // any other type hides the row.
                    if (OrderTypeEnum.freight.code.equals(item.code)) {
                        binding.freightRow.setVisibility(View.VISIBLE);
                        binding.freightDivider.setVisibility(View.VISIBLE);
                        binding.tvMoneyLabel.setText("到付金额(￥)");
                    } else {
                        binding.freightRow.setVisibility(View.GONE);
                        binding.freightDivider.setVisibility(View.GONE);
                    }
                }).setTitle("请选择寄件类型");

        ListMailOrdersResModel.MailOrderVo current = order;
        if (current != null) {
                // Same freight rule as the picker callback, applied to the saved type so the form
                // opens with the matching layout.
                if (OrderTypeEnum.freight.code.equals(order.orderTypeCode)) {
                    binding.freightRow.setVisibility(View.VISIBLE);
                    binding.freightDivider.setVisibility(View.VISIBLE);
                    binding.tvMoneyLabel.setText("到付金额(￥)");
                } else {
                    binding.freightRow.setVisibility(View.GONE);
                    binding.freightDivider.setVisibility(View.GONE);
                }
                // Label and tag come from the order's saved name and code rather than the enum, so
                // they are shown even when no constant matches.
                binding.tvOrderType.setText(this.order.orderTypeName);
                binding.tvOrderType.setTag(this.order.orderTypeCode);
                // Preselects the dialog row whose code equals the saved code; with no match no
                // index is set.
                for (int i = 0; i < OrderTypeEnum.values().length; i++) {
                    if (OrderTypeEnum.values()[i].getCode().equals(order.orderTypeCode)) {
                        orderTypePicker.setSelectedIndex(i);
                    }
                }
                binding.tvGoodsType.setText(this.order.goodsTypeName);
                binding.tvGoodsType.setTag(this.order.goodsTypeCode);
                // Same preselection for goods: getCode returns the constant name, so a saved code
                // of FOOD selects index 3.
                for (int i = 0; i < GoodsTypeEnum.values().length; i++) {
                    if (GoodsTypeEnum.values()[i].getCode().equals(order.goodsTypeCode)) {
                        goodsTypePicker.setSelectedIndex(i);
                    }
                }
                binding.etGoodsRemark.setText(this.order.goodsRemark);
                binding.etMoney.setText(this.order.money);
                this.senderProvince = order.senderProvince;
                this.senderCity = order.senderCity;
                this.senderCounty = order.senderCounty;
                binding.etSenderName.setText(order.senderName);
                binding.etSenderPhone.setText(order.senderPhone);
                // Parts are joined with no separator; province A, city B and county C give the
                // label ABC.
                binding.tvSenderArea.setText(this.order.senderProvince + order.senderCity + order.senderCounty);
                binding.etSenderAddress.setText(order.senderAddress);

                this.consigneeProvince = order.consigneeProvince;
                this.consigneeCity = order.consigneeCity;
                this.consigneeCounty = order.consigneeCounty;
                binding.etConsigneeName.setText(order.consigneeName);
                binding.etConsigneePhone.setText(order.consigneePhone);
                binding.tvConsigneeArea.setText(this.order.consigneeProvince + order.consigneeCity + order.consigneeCounty);
                binding.etConsigneeAddress.setText(order.consigneeAddress);

                binding.tvGoodsType.setOnClickListener(v -> {
                    if (!goodsTypePicker.isShowing() && !isFinishing()) {
                        goodsTypePicker.show();
                    }
                });
                binding.orderTypeRow.setOnClickListener(v -> {
                    if (!orderTypePicker.isShowing() && !isFinishing()) {
                        orderTypePicker.show();
                    }
                });

                // The target is recorded first so a picker opened later by the load callback fills
                // the sender side. With no data the tap starts one load and the success callback
                // shows the picker; later taps show it directly.
                binding.senderAreaRow.setOnClickListener(v -> {
                    pickerTarget = 0;
                    if (areaList == null) {
                        if (!loading) {
                            loading = true;
                            presenter.loadServiceSites();
                        }
                    } else if (!addressPicker.isShowing() && !isFinishing()) {
                        addressPicker.show();
                    }
                });
                // Same flow as the sender row, targeting the consignee side with 1.
                binding.consigneeAreaRow.setOnClickListener(v -> {
                    pickerTarget = 1;
                    if (areaList == null) {
                        if (!loading) {
                            loading = true;
                            presenter.loadServiceSites();
                        }
                    } else if (!addressPicker.isShowing() && !isFinishing()) {
                        addressPicker.show();
                    }
                });

                // options1, option2 and options3 index province, city and county in areaList; for
                // example 0, 2, 1 takes the first province, its third city and that city's second
                // county.
                OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                    if (areaList == null || areaList.isEmpty()) {
                        return;
                    }
                    // A pickerTarget of -1, before any area row was tapped, matches neither branch
                    // and the selection is dropped.
                    if (pickerTarget == 0) {
                        senderProvince = areaList.get(options1).getTitle();
                        senderCity = areaList.get(options1).getItems().get(option2).getTitle();
                        senderCounty = areaList.get(options1).getItems().get(option2).getItems().get(options3).getTitle();
                        binding.tvSenderArea.setText(senderProvince + senderCity + senderCounty);
                    } else if (pickerTarget == 1) {
                        consigneeProvince = areaList.get(options1).getTitle();
                        consigneeCity = areaList.get(options1).getItems().get(option2).getTitle();
                        consigneeCounty = areaList.get(options1).getItems().get(option2).getItems().get(options3).getTitle();
                        binding.tvConsigneeArea.setText(consigneeProvince + consigneeCity + consigneeCounty);
                    }
                });
                builder.setContentTextSize(25);
                builder.setLineSpacingMultiplier(2.0F);
                // Built without options; setPicker in syncServiceSiteAddressSuccess supplies them.
                addressPicker = builder.build();

                binding.btnSubmit.setOnClickListener(v -> {
                    if (hasEmpty()) {
                        return;
                    }
                    // Starts from order.clone() and overwrites each form-backed field; fields the
                    // form does not set keep what clone returned, and order itself is never
                    // reassigned.
                    editedOrder = order.clone();
                    editedOrder.goodsRemark = binding.etGoodsRemark.getText().toString();

                    editedOrder.goodsTypeName = binding.tvGoodsType.getText().toString();
                    // Codes come from the view tags set by the pickers or the prefill, not from
                    // the label text.
                    editedOrder.goodsTypeCode = (String) binding.tvGoodsType.getTag();
                    editedOrder.orderTypeName = binding.tvOrderType.getText().toString();
                    editedOrder.orderTypeCode = (String) binding.tvOrderType.getTag();
                    // Concatenating with an empty string turns the parsed, rounded number into its
                    // text form.
                    editedOrder.money = TextUtil.parseRoundedDouble(binding.etMoney.getText().toString()) + "";

                    editedOrder.senderName = binding.etSenderName.getText().toString();
                    editedOrder.senderPhone = binding.etSenderPhone.getText().toString();
                    // Area parts come from the fields, holding the picker's last choice or the
                    // order's original values.
                    editedOrder.senderProvince = senderProvince;
                    editedOrder.senderCity = senderCity;
                    editedOrder.senderCounty = senderCounty;
                    editedOrder.senderAddress = binding.etSenderAddress.getText().toString();

                    editedOrder.consigneeName = binding.etConsigneeName.getText().toString();
                    editedOrder.consigneePhone = binding.etConsigneePhone.getText().toString();
                    editedOrder.consigneeProvince = consigneeProvince;
                    editedOrder.consigneeCity = consigneeCity;
                    editedOrder.consigneeCounty = consigneeCounty;
                    editedOrder.consigneeAddress = binding.etConsigneeAddress.getText().toString();

                    // The presenter calls onResult only on success; on failure editedOrder is left
                    // as built and the user can submit again.
                    presenter.submitOrder(editedOrder);
                });
            }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Both extras are read before super.onCreate; initView reads order, so it has to be set
        // before initView runs.
        order = (ListMailOrdersResModel.MailOrderVo) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResult() {
        ToastUtil.showShort("修改成功");
        // Closes the screen first, then, only when a list position was given, posts the edited
        // order with that position on the event bus.
        finish();
        if (position != -1)
            EventBus.getInstance().post(new MailOrderHolder(editedOrder, position));
    }

    @Override
    public void syncServiceSiteAddressFail() {
        // Clears the in-flight flag so the next area-row tap retries the load; areaList stays
        // null.
        loading = false;
    }

    @Override
    public void syncServiceSiteAddressSuccess(List<ProCityAreaModel> list) {
        // Builds the parallel lists the picker expects: optionsItems entry i holds province i's
        // cities, and optionsItems2 entry i, j holds the counties of city j in province i.
        List<List<ProCityAreaModel.ItemsBeanX>> optionsItems = new ArrayList<>();
        List<List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>>> optionsItems2 = new ArrayList<>();
        for (ProCityAreaModel area : list) {
            optionsItems.add(area.getItems());
            List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>> temp = new ArrayList<>();
            for (ProCityAreaModel.ItemsBeanX area2 : area.getItems()) {
                temp.add(area2.getItems());
            }
            optionsItems2.add(temp);
        }

        addressPicker.setPicker(list, optionsItems, optionsItems2);
        // Opening right after loading means the tap that started the load gets its picker without
        // a second tap.
        if (!addressPicker.isShowing() && !isFinishing()) {
            addressPicker.show();
        }
        // Set after setPicker, with loading cleared last; a non-null list makes later taps skip
        // the load, and an empty list still counts as loaded while the selection callback ignores
        // picks.
        areaList = list;
        loading = false;
    }

    /**
     * The BaseView methods from here down delegate to ActivityHelper with this activity, except
     * the fixed values for voice recognition, title and view context.
     */
    @Override
    public void openPage(Activity activity, String target) {
        ActivityHelper.openPage(this, activity, target);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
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
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "编辑信息";
    }

    @Override
    public Context getViewContext() {
        // Used by the presenter as the context for its loading dialog.
        return this;
    }

    @Override
    public String resolveTitle(String text) {
        return ActivityHelper.resolveTitle(this, text);
    }

    @Override
    public void onSoftEvent(boolean shown, View view) {
        ActivityHelper.onSoftEvent(this, shown, view);
    }
}
