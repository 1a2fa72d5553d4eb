/*
 * Runs a stocktake-and-checkout screen. Bill codes arrive from the camera decoder, the manual add
 * dialog or onScanResult. handleBillCode rejects duplicates and codes outside 8–30 characters,
 * then asks the presenter for the item. setInventoryInfo saves that item, puts it at the top of
 * the list, and chooses between barcode scanning and phone-number OCR depending on whether the top
 * row has a receiver phone. The requesting and dialogPending flags together drop new codes while a
 * request or a dialog is open. Changing the shelf reloads the outbound count, which then reloads
 * the rows stored locally for that shelf. Leaving the screen saves every row in one transaction,
 * but only after each row has an 11-character phone starting with 1.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InventoryRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.InventoryListHolder;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityCheckInventoryBinding;
import com.ixvoro.android.nearby.databinding.LayoutInventoryCheckItemBinding;
import com.ixvoro.android.nearby.databinding.ViewAddBillBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.model.request.CheckoutInventoryReqModel;
import com.ixvoro.android.nearby.model.request.EditInventoryInfoReqModel;
import com.ixvoro.android.nearby.model.request.InventoryReqModel;
import com.ixvoro.android.nearby.model.request.OutInventoryCountReqModel;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.BillAddDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.FrameData;
import com.ixvoro.android.number.NumberUtils;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.google.zxing.Result;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CheckInventoryActivity extends BaseScanActivity implements BaseView, CheckBoundView {

    private ActivityCheckInventoryBinding binding;

    CheckBoundPresenter presenter;

    // 扫描加锁：请求中或对话框显示中
    private boolean dialogPending, requesting;

    /**
     * Holds the not_shelf string as a marker for "no shelf". Every request and repository lookup
     * turns that marker into "" before using it.
     */
    private String shelfName;

    /**
     * Number of not-yet-outbound items for the current shelf, set by setOutInventoryCount.
     * refreshCounts subtracts the list size from it.
     */
    int outboundCount;

    private SingleChoiceDialog shelfDialog;

    /**
     * Holds the EventBus subscription made in initView, cleared in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set by onUndoPermit and forced false after a successful undo. The undo menu action opens its
     * dialog only while this is true.
     */
    private boolean undoPermitted;
    private MenuItem undoMenuItem;
    /**
     * Built on first use and then reused, so repeated taps never stack several confirm dialogs.
     */
    private AlertDialog undoDialog;
    /**
     * 列表
     */
    BindingAdapter<LayoutInventoryCheckItemBinding, InventoryEntity> adapter = new BindingAdapter<LayoutInventoryCheckItemBinding, InventoryEntity>(R.layout.layout_inventory_check_item) {
        // Recycled row views keep their previous text. Both edits get clearChanges and every text
        // is nulled before being refilled from the entity, so nothing from the earlier item shows
        // through.
        @Override
        public void bindItem(LayoutInventoryCheckItemBinding binding, final int position) {
            final InventoryEntity item = getItem(position);
            if (item == null) {
                return;
            }
            //先清空内容
            binding.receiverPhoneEdit.clearChanges();
            binding.receiverNameEdit.clearChanges();
            binding.receiverPhoneEdit.setText(null);
            binding.receiverNameEdit.setText(null);
            binding.expressCompanyText.setText(null);
            binding.billCodeText.setText(null);
            binding.instorageTimeText.setText(null);
            binding.statusText.setText(null);
            // Shows name and number joined by a dash, for example shelf "A" with number 3 gives
            // "A-3". A row without a shelf name shows an empty label.
            binding.shelfText.setText(TextUtils.isEmpty(item.shelfName) ? "" : item.shelfName + "-" + item.shelfNum);
            binding.courierIcon.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
            binding.expressCompanyText.setText(TextUtils.isEmpty(item.expressCompanyName) ? "--": item.expressCompanyName);
            binding.billCodeText.setText(TextUtils.isEmpty(item.billCode) ? "--" : item.billCode);
            binding.receiverNameEdit.setText(TextUtils.isEmpty(item.receiverName) ? "" : item.receiverName);
            binding.receiverPhoneEdit.setText(TextUtils.isEmpty(item.receiverPhone) ? "" : item.receiverPhone);
            // instorageTime is handed to Joda-Time's DateTime and printed with the date-time
            // pattern below.
            DateTime dateTime = new DateTime(item.instorageTime);
            String formatString = dateTime.toString("YYYY-MM-dd HH:mm:ss");

            binding.instorageTimeText.setText(TextUtils.isEmpty(formatString) ? "--" : formatString);
            binding.statusText.setText(AppConstants.getPickupStatusText(item.statusCode));
            // Removes the row from the database and the list, recounts, then picks the mode from
            // the new top row. A missing phone gives OCR. A present phone gives barcode. An empty
            // list gives barcode, because getItem(0) is null there.
            binding.deleteButton.setOnClickListener(v -> {
                InventoryRepository.delete(item);
                adapter.getItems().remove(item);
                adapter.notifyDataSetChanged();
                refreshCounts();

                //删除完 取第一条判断是否是拍照模式
                InventoryEntity item1 = adapter.getItem(0);
                if (item1 != null && TextUtils.isEmpty(item1.receiverPhone)) {
                    setOcrMode();
                } else {
                    setScanMode();
                }
            });
            // Moves focus to the phone edit of a row that still lacks a phone, so the user can
            // type it straight away.
            if (TextUtils.isEmpty(item.receiverPhone) && !binding.receiverPhoneEdit.isFocused()){
                binding.receiverPhoneEdit.requestFocus();
            }
            //如果填写了手机号
            binding.receiverPhoneEdit.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence s) {
                    InventoryEntity item = getItem(position);
                    if (item != null) {
                        item.isEdited = "true";
                        item.receiverPhone = s.toString();
                        if (!TextUtils.isEmpty(item.receiverPhone) && item.receiverPhone.length() == 11 && item.receiverPhone.startsWith("1")) {
                            AlertSoundPlayer.playBeep(CheckInventoryActivity.this);
                            setScanMode();
                        }
                    }
                }
            });
            // Writes the cleared text back into the entity. Only the top row switches to OCR,
            // because fillFirstPhone fills only row 0.
            binding.clearPhoneButton.setOnClickListener(v -> {
                binding.receiverPhoneEdit.setText("");
                InventoryEntity item2 = getItem(position);
                if (item2 != null) {
                    item2.receiverPhone = binding.receiverPhoneEdit.getText().toString();
                }
                // 第一条 -> 拍照
                if (position == 0) {
                    setOcrMode();
                }
            });
            // Marks the row edited just like the phone watcher. The name is not validated here;
            // getEditInventoryModel later cuts it to 20 characters.
            binding.receiverNameEdit.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence s) {
                    InventoryEntity item = getItem(position);
                    if (item != null) {
                        item.isEdited = "true";
                        item.receiverName = s.toString();
                    }
                }
            });
        }
    };

    // 处理单号
    private void handleBillCode(String data) {
        // Order matters: the lock comes first, then the duplicate check, then the length rule. A
        // code is sent to the server only if all three pass. The lock stays set until
        // setInventoryInfo runs.
        if (requesting || dialogPending) {
            return;
        }
        if (checkDuplicateBill(data)) {//单号重复
            return;
        }
        if(!isMatchRuleOnlyBarcode(data)){//单号和条码规则相匹配
            return;
        }
        requesting = true;
        // 去服务器拿单号信息
        presenter.loadInventoryInfo(new InventoryReqModel(TextUtils.equals(shelfName, getResources().getString(R.string.not_shelf)) ? "" : shelfName, data));
    }

    // 拿单号和本地进行check
    private boolean checkDuplicateBill(@NonNull String keyword) {
        // Checks the on-screen rows first, then stored rows for the same shelf. Either hit
        // vibrates, shows the duplicate tip and returns true.
        for (InventoryEntity item : adapter.getItems()) {
            if (keyword.equals(item.billCode)) {
                AlertSoundPlayer.vibrate(this);
                tipDuplicateBill();
                return true;
            }
        }
        // 判断单号是不是已经存在
        if (InventoryRepository.existsByBill(keyword,TextUtils.equals(shelfName, getResources().getString(R.string.not_shelf)) ? "" : shelfName)) {
            AlertSoundPlayer.vibrate(this);
            tipDuplicateBill();
            return true;
        }
        return false;
    }

    /**
     * Stops any speech in progress, so a new text replaces the previous one instead of queueing
     * behind it.
     */
    private void speakText(String text) {
        if (!TextUtils.isEmpty(text)) {
            IvrManager.getInstance().stopSynthesize();
            IvrManager.getInstance().startSynthesize(text, null);
        }
    }

    /**
     * Puts a space after every character, for example "138" becomes "1 3 8 ", so the digits are
     * read one at a time.
     */
    private void speakDigits(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        for (char num : tel.toCharArray()) {
            sb.append(num).append(" ");
        }
        speakText(sb.toString());
    }

    /**
     * The problem count is outboundCount minus the number of listed rows, floored at 0. For
     * example, 10 outbound with 4 rows shows 4 picked and 6 problem. 10 outbound with 12 rows
     * shows 0 problem.
     */
    private void refreshCounts() {
        binding.outInventoryCountText.setText(getString(R.string.out_inventory_count, shelfName, String.valueOf(outboundCount)));
        binding.pickupResultText.setText(getString(R.string.pickup_result, String.valueOf(adapter.getItems().size())));

        int stockCount = this.outboundCount - adapter.getItems().size();
        if (stockCount < 0) {
            stockCount = 0;
        }
        binding.problemPickupText.setText(getString(R.string.problem_pickup, String.valueOf(stockCount)));

    }

    /**
     * Stops at the first row whose phone is empty or is not 11 characters starting with "1". It
     * shows a non-cancelable dialog that keeps dialogPending set until dismissed, and returns
     * false. An empty list returns true.
     */
    private boolean checkPhoneNumbers() {

        for (InventoryEntity item : adapter.getItems()) {
            String phoneNum = item.receiverPhone;
            if (TextUtils.isEmpty(phoneNum) || (phoneNum != null && (phoneNum.length() != 11 || !phoneNum.startsWith("1")))) {
                dialogPending = true;
                new AlertDialog.Builder(this)
                        .setMessage("存在不完整的手机号订单")
                        .setCancelable(false)
                        .setPositiveButton("知道了", (dialog, which) -> dialogPending = false)
                        .setOnDismissListener((dialog) -> dialogPending = false)
                        .show();
                return false;
            }
        }
        return true;

    }


    /**
     * insertOrReplaceInTx runs on the io scheduler, so rows already stored are overwritten with
     * their edited phone and name. On success the list is cleared and the activity finishes on the
     * main thread. On failure a toast shows and the screen stays.
     */
    @SuppressLint("CheckResult")
    private void saveAndExit() {
        Observable.fromCallable(() -> {
            DaoSessionProvider.getDaoSession().getInventoryEntityDao().insertOrReplaceInTx(adapter.getItems());
            return true;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(flag -> {
                    adapter.clear();
                    finish();
                }, throwable -> ToastUtil.showShort("保存失败"));
    }

    private void tipDuplicateBill() {
        showTip("单号重复");
    }

    // 显示文字
    private void showTip(String tip) {
        binding.tipText.setText(tip);
        // The tip text is cleared 500 ms after being shown.
        binding.tipText.postDelayed(() -> binding.tipText.setText(null), 500);
    }

    private void tipInvalidRule() {
        showTip("单号不符合规则");
        speakText("单号不符合规则");
    }

    @Override
    public void editAndOutboundSuccess(int successCount, int failCount) {
        InventoryRepository.deleteAll();
        adapter.clear();
        new AlertDialog.Builder(this)
                .setMessage("出库其他快件成功" + successCount + "件，失败" + failCount + "条")
                .setCancelable(false)
                .setPositiveButton("知道了", (dialog, which) -> finish()).show();
    }

    @Override
    public ScanDecoder getBDDecoder() {
        DecodeConfig config = new DecodeConfig();
        config.top = DensityUtils.dpToPx(this, 92.0F);
        config.width = getResources().getDisplayMetrics().widthPixels;
        config.height = DensityUtils.dpToPx(this, 150.0F);
        return new ScanDecoder(this, config);
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        return null;
    }

    @Override
    public ScanPreview getCameraView() {
        return binding.scanPreview;
    }

    @Override
    public ScanLine getCaptureLine() {
        return binding.scanLine;
    }

    /**
     * Only rows with isEdited "true" are sent. If any such row has an empty phone, or one that is
     * not 11 characters starting with "1", the whole result is null and the caller shows a toast.
     * Unedited rows are skipped and not checked.
     */
    public EditInventoryInfoReqModel getEditInventoryModel() {
        EditInventoryInfoReqModel model = new EditInventoryInfoReqModel();
        model.vos = new ArrayList<>();
        model.vos.clear();
        for (InventoryEntity item : adapter.getItems()) {
            EditInventoryInfoReqModel.StorageCheckVo vo = new EditInventoryInfoReqModel.StorageCheckVo();
            if (TextUtils.equals("true", item.isEdited)) {
                if (TextUtils.isEmpty(item.receiverPhone) || (item.receiverPhone != null && (item.receiverPhone.length() != 11 || !item.receiverPhone.startsWith("1")))) {
                    model = null;
                    break;
                }
                vo.billCode = item.billCode;
                vo.expressCompanyCode = item.expressCompanyCode;
                if (TextUtils.isEmpty(item.receiverName)) {
                    vo.receiverName = "";
                } else {
                    // Names longer than 20 characters keep their first 20. For example, a
                    // 25-character name is sent as its first 20 characters.
                    vo.receiverName = item.receiverName.length() <= 20 ? item.receiverName : item.receiverName.substring(0, 20);
                }
                vo.receiverPhone = item.receiverPhone;
                model.vos.add(vo);
            }


        }
        return model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_inventory;
    }

    @Override
    public String getActivityTitle() {
        return "盘点出库";
    }

    @Override
    public OcrDecoder getOcrDecoder() {
        DecodeConfig config = new DecodeConfig();
        config.top = DensityUtils.dpToPx(this, 122.0F);
        config.width = getResources().getDisplayMetrics().widthPixels;
        config.height = DensityUtils.dpToPx(this, 90.0F);
        return new OcrDecoder(config, this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Lists every row's bill code and company code, with the "no shelf" marker sent as "".
     */
    public CheckoutInventoryReqModel getOutboundInventoryModel() {
        CheckoutInventoryReqModel model = new CheckoutInventoryReqModel();
        model.shelfName = TextUtils.equals(shelfName, getResources().getString(R.string.not_shelf)) ? "" : shelfName;
        model.waybillVoList = new ArrayList<>();
        model.waybillVoList.clear();
        for (InventoryEntity item : adapter.getItems()) {
            CheckoutInventoryReqModel.WaybillVo vo = new CheckoutInventoryReqModel.WaybillVo();
            vo.billCode = item.billCode;
            vo.expressCompanyCode = item.expressCompanyCode;
            model.waybillVoList.add(vo);
        }
        return model;
    }


    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityCheckInventoryBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new CheckBoundPresenter(this);
    }

    @Override
    public void initView() {
        shelfName = getResources().getString(R.string.not_shelf);
        binding.shelfNameText.setText(getString(R.string.shelf_name, getResources().getString(R.string.not_shelf)));
        binding.outInventoryCountText.setText(getString(R.string.out_inventory_count, shelfName, "0"));
        // The unoutbound list opens only when the count is above zero. It receives shelfName as it
        // stands, including the marker text.
        binding.outInventoryCountText.setOnClickListener((v) -> {
            if (outboundCount > 0) {
                RouteBuilder routeBuilder = Router.build("/checkbound/UnoutboundAcitivity");
                routeBuilder.withString("shelf_name", shelfName);
                routeBuilder.withInt("unoutbound_count", outboundCount);
                routeBuilder.navigate();
            } else {
                ToastUtil.showShort("无未出库快件");
            }
        });
        binding.pickupResultText.setText(getString(R.string.pickup_result, "0"));
        binding.problemPickupText.setText(getString(R.string.problem_pickup, "0"));
        binding.flashButton.setOnClickListener((v -> {
            toggleFlashlight();
        }));
        shelfDialog = new SingleChoiceDialog(this)
                .setSelectedIndex(0)
                .setTitle("选择货架");
        binding.shelfNameText.setOnClickListener((v -> presenter.loadShelfInfo()));
        // 首次进入加载未出库
        presenter.loadOutInventoryCount(new OutInventoryCountReqModel(null));
        // Opening the problem dialog requires valid phones on every edited row, enforced through
        // getEditInventoryModel returning null.
        binding.problemPickupText.setOnClickListener((v -> {
            EditInventoryInfoReqModel model = getEditInventoryModel();
            if (model == null) {
                ToastUtil.showShort("存在非法手机号！");
                return;
            }
            new PickupProblemDialog(this, this, model).show();
        }));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Rows pushed through the EventBus are compared with the current list. Pairs matching on
        // both bill code and company code are reported in one toast. The rest are appended, then
        // saved one by one on a background thread.
        EventBus.getInstance()
                .observe(InventoryListHolder.class)
                .subscribe(new Observer<InventoryListHolder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(InventoryListHolder INVENTORY_HOLDER) {
                        if (INVENTORY_HOLDER != null) {
                            List<InventoryEntity> inventories = INVENTORY_HOLDER.inventories;
                            if (inventories != null && inventories.size() > 0) {
                                // Works on a copy, so removing matches never changes the list held
                                // by the incoming object.
                                List<InventoryEntity> list = new ArrayList<>(INVENTORY_HOLDER.inventories);
                                StringBuilder stringBuilder = new StringBuilder();//用来保存列表中已经存在的单号
                                for (InventoryEntity InventoryEntity : adapter.getItems()) {
                                    for (InventoryEntity mPickupFirstEntity : INVENTORY_HOLDER.inventories) {
                                        // For example, if the list holds bill A with company x,
                                        // and the incoming rows are A/x and B/y, the toast reads
                                        // "A 此单已经存在" and only B/y is added.
                                        if (!(InventoryEntity == null || mPickupFirstEntity == null) && TextUtils.equals(InventoryEntity.billCode, mPickupFirstEntity.billCode) && TextUtils.equals(InventoryEntity.expressCompanyCode, mPickupFirstEntity.expressCompanyCode)) {
                                            stringBuilder.append(InventoryEntity.billCode).append(" ");
                                            list.remove(mPickupFirstEntity);
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                    ToastUtil.showShort(stringBuilder.toString().concat("此单已经存在"));
                                }
                                //如果总集合中有剩余
                                if (list.size() > 0) {
                                    adapter.addItems(false, list);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            for (InventoryEntity entity : list) {
                                                InventoryRepository.save(entity);
                                            }
                                        }
                                    }).start();

                                    refreshCounts();
                                    ToastUtil.showShort(getResources().getString(R.string.repeat_decoding_tips));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //合法条码校验
    public boolean isMatchRuleOnlyBarcode(String data) {
        // Only length is checked: 8 to 30 characters inclusive. A 7-character code is rejected; a
        // 30-character code passes. Every rejection vibrates and both shows and speaks the tip.
        if (TextUtils.isEmpty(data)) {
            AlertSoundPlayer.vibrate(this);
            tipInvalidRule();
            return false;
        }
        int scanCodeLengthMin = 8;// 规则匹配条码最短长度
        int scanCodeLengthMax = 30;// 规则匹配条码最长长度
        //先判断长度是否合法;
        if (data.length() < scanCodeLengthMin || data.length() > scanCodeLengthMax) {
            AlertSoundPlayer.vibrate(this);
            tipInvalidRule();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2182 is the request code used when setShelfInfo's hint opens the shelf scan screen,
        // which returns the chosen name as shelf_name.
        if (requestCode == 2182) {
            if (resultCode == RESULT_OK && data != null) {
                if (shelfDialog != null && shelfDialog.isShowing()) {
                    shelfDialog.dismiss();
                }

                final String selectedValue = data.getStringExtra("shelf_name");
                dialogPending = false;
                // Choosing the current shelf only releases the lock. A different shelf reloads the
                // count and empties the list; that shelf's stored rows return through
                // setOutInventoryCount.
                if (TextUtils.equals(shelfName, selectedValue)) {
                    return;
                }
                shelfName = selectedValue;
                binding.shelfNameText.setText(getString(R.string.shelf_name, shelfName));
                presenter.loadOutInventoryCount(new OutInventoryCountReqModel(TextUtils.equals(shelfName, getResources().getString(R.string.not_shelf)) ? "" : shelfName));
                adapter.clear();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //判断有无编辑但无未保存单号，若有保存提示是否确定退出
        int size = adapter.getItems().size();
        if (size > 0) {
            dialogPending = true;
            if (checkPhoneNumbers()) {
                new AlertDialog.Builder(this)
                        .setMessage("您正在连续扫描模式中，是否确认退出？")
                        .setCancelable(false)
                        .setPositiveButton("保存退出", (dialog, which) -> {
                            dialogPending = false;
                            saveAndExit();
                        })
                        .setNegativeButton("不退出", (dialog, which) -> dialogPending = false)
                        .setOnDismissListener((dialog) -> dialogPending = false)
                        .show();
            }
        } else {
            super.onBackPressed();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.check_inventory, menu);
        // Kept so onUndoPermit can recolor the title. onUndoPermit may run before the menu exists,
        // hence the null check there.
        undoMenuItem = menu.findItem(R.id.action_undo);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_add_bill:
                BillAddDialog dialog = new BillAddDialog(this, new BillAddDialog.ActionListener() {
                    @Override
                    public void onBindWithDialog(ViewAddBillBinding binding, BillAddDialog dialog) {
                        dialogPending = false;
                        final String data = binding.billCodeEdit.getText().toString();

                        handleBillCode(data);
                        dialog.dismiss();

                    }

                    @Override
                    public void onBind(ViewAddBillBinding binding) {
                        dialogPending = true;
                        binding.extraTipView.setVisibility(View.GONE);
                        binding.extraOptionView.setVisibility(View.GONE);
                    }
                });
                dialog.setDismissHandler(dialogInterface -> {
                    dialogPending = false;
                    startScan();
                });
                dialog.show();
                break;

            case R.id.action_undo:
                // Confirming calls presenter.undoLast, whose answer arrives in onUndoLast.
                if (undoPermitted) {
                    // 对话框没有创建 -> 创建
                    if (undoDialog == null) {
                        undoDialog = new AlertDialog.Builder(this)
                                .setMessage(getResources().getString(R.string.inventory_undo_confirm))
                                .setNegativeButton(getResources().getText(R.string.cancel), null)
                                .setPositiveButton(getResources().getText(R.string.inventory_undo), (dialog1, which) -> presenter.undoLast())
                                .create();
                    }
                    //对话框未显示 -> 弹出
                    if (!undoDialog.isShowing()) {
                        undoDialog.show();
                    }
                } else {
                    ToastUtil.showShort("今日撤销次数已用尽，无法操作");
                }
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.undoPermit();
    }

    @Override
    public void onScanResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (binding.scanPreview.getDecoder() instanceof OcrDecoder) {
            ToastUtil.showShort("请先补录收件人信息！");
            return;
        }
        handleBillCode(data);
    }

    /**
     * 正常的单号识别
     */
    @Override
    public void onScanSuccess(final String data) {
        // Posts to the main thread so handleBillCode and its view updates run there.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            if (binding.scanPreview.getDecoder() instanceof OcrDecoder) {
                ToastUtil.showShort("请先补录收件人信息！");
                return;
            }
            handleBillCode(data);
        });
    }

    @Override
    public void onUndoLast(Boolean success) {
        if (success != null && success) {
            undoPermitted = false;
            ToastUtil.showShort("撤销最近一次出库成功");
            Analytics.logEventWithContext(getViewContext(), "click_event_cancel_inventory");
        } else {
            ToastUtil.showShort("撤销失败");
        }
    }

    @Override
    public void onUndoPermit(Boolean permit) {
        if (permit == null) {
            return;
        } else {
            undoPermitted = permit;
        }

        if (undoMenuItem != null) {
            final String title = getResources().getString(R.string.inventory_undo_guide);
            int color = undoPermitted ? getResources().getColor(R.color.colorCommonGray01) : getResources().getColor(R.color.colorCommonDarkGray01);
            undoMenuItem.setTitle(applyColor(title, color));
        }
    }

    //控制识别到的单号和手机号
    @Override
    public boolean ondecode(List<BarcodeResult> list) {

        for (BarcodeResult br : list) {
            Object originData = br.data;
            if (originData == null) {
                continue;
            }
            //如果有条码
            if (originData instanceof Result) {
                Result result = (Result) originData;
                if (!TextUtils.isEmpty(result.getText())) {
                    binding.tipText.setText(result.getText());
                    binding.tipText.postDelayed(() -> binding.tipText.setText(""), 500);
                    handleBillCode(result.getText());
                }
            }

            if (originData instanceof FrameData) {
                FrameData ocrData = (FrameData) originData;
                if (!TextUtils.isEmpty(ocrData.getText())) {
                    binding.tipText.setText(ocrData.getText());
                    binding.tipText.postDelayed(() -> binding.tipText.setText(null), 500);
                    if (NumberUtils.isPhoneNumber(ocrData.getText())) {
                        String text = ocrData.getText();
                        InventoryEntity firstItem = adapter.getItem(0);
                        if (firstItem == null) {// 没拿到
                            return false;
                        }
                        if (firstItem.billCode.contains(text)) {
                            return false;
                        }
                        if (!TextUtils.isEmpty(firstItem.receiverPhone)) {
                            return false;
                        }
                        AlertSoundPlayer.playBeep(this);
                        speakDigits(text);
                        //将识别的手机号填写到第一条的手机号输入框
                        fillFirstPhone(text);
                    }
                }
            }

        }

        return false;

    }

    // 单号添加完 ->通知到Activity
    @Override
    public void setInventoryInfo(InventoryEntity data) {
        requesting = false;
        if (data == null) {
            return;
        }
        //快件状态是拒收状态，则提示
        if (TextUtils.equals("40", data.statusCode)) {
            ToastUtil.showShort("此件为客户拒收件");
            return;
        }

        boolean success = InventoryRepository.save(data);
        // A save returning false shows the duplicate tip.
        if (!success) {
            tipDuplicateBill();
        }
        AlertSoundPlayer.playBeep(this);
        // Inserted at index 0, so the newest item is the top row that the OCR fill and the mode
        // choice act on.
        adapter.addItem(0, data);
        refreshCounts();
        // 根据第一条的手机号判断是连续扫单还是拍手机号
        if (TextUtils.isEmpty(data.receiverPhone)) {
            setOcrMode();
        } else {
            setScanMode();
        }
    }

    /**
     * Opens the camera regardless of the scanner flags, because phone recognition reads from the
     * preview.
     */
    public void setOcrMode() {
        binding.scanPreview.openCamera();
        binding.scanPreview.setDecoder(getOcrDecoder());
        binding.scanModeText.setText("手机号识别中");
        binding.scanModeText.setTextColor(getResources().getColor(R.color.colorOrange));
    }

    //加载数据的方法
    @Override
    public void setOutInventoryCount(int count) {
        System.out.println("qqq setOutInventoryCount:" + count);
        this.outboundCount = count;
        loadShelfInventory(TextUtils.equals(shelfName, getResources().getString(R.string.not_shelf)) ? "" : shelfName);
        refreshCounts();
        binding.outInventoryCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, outboundCount > 0 ? getResources().getDrawable(R.drawable.icon_arrow_red) : null, null);
    }

    //- 开相机， 开启识别任务
    public void setScanMode() {

        if (!isBarGunMode && !isLaiSaoMode) {
            binding.scanPreview.openCamera();
        } else {
            binding.scanPreview.closeCamera();
        }
        binding.scanPreview.setDecoder(getBDDecoder());
        binding.scanModeText.setText("条码扫描中");
        binding.scanModeText.setTextColor(getResources().getColor(R.color.colorBlue));
    }

    @Override
    public void setShelfInfo(List<String> info) {
        dialogPending = true;
        if (info == null) {
            info = new ArrayList<>();
        }
        info.add(0, getResources().getString(R.string.not_shelf));
        shelfDialog.setHintWithIcon(null, -1, () -> {
            RouteBuilder routeBuilder = Router.build("/manage/GoodsEditShelfScanActivity");
            routeBuilder.withList("data", (ArrayList) shelfDialog.getItems());
            routeBuilder.withBoolean("isGetShelfName", true);
            routeBuilder.navigateForResult(this, 2182);
        })
                .setItemsWithCallback(info, selectItem -> {
                    dialogPending = false;
                    // Picking the current shelf changes nothing. Another shelf reloads the count
                    // and clears the list, just as onActivityResult does.
                    if (TextUtils.equals(shelfName, selectItem.toString())) {
                        return;
                    }
                    shelfName = selectItem.toString();
                    binding.shelfNameText.setText(getString(R.string.shelf_name, shelfName));
                    presenter.loadOutInventoryCount(new OutInventoryCountReqModel(TextUtils.equals(shelfName, getResources().getString(R.string.not_shelf)) ? "" : shelfName));
                    adapter.clear();
                });

        shelfDialog.setOnDismissListener((dialog) -> dialogPending = false);
        if (!shelfDialog.isShowing()) {
            shelfDialog.show();
        }
    }

    /**
     * Writes the recognised phone into the top entity, redraws the list, then goes back to barcode
     * scanning.
     */
    private void fillFirstPhone(String text) {
        InventoryEntity item = adapter.getItem(0);
        if (item != null) {
            item.receiverPhone = text;
            adapter.notifyDataSetChanged();
            setScanMode();
        }
    }

    /**
     * 加载货架信息
     */
    @SuppressLint("CheckResult")
    private void loadShelfInventory(String shelfName) {
        // Replaces the list only when the shelf has stored rows. An empty result leaves the
        // current list untouched.
        List<InventoryEntity> list = InventoryRepository.listByShelf(shelfName);
        if (list != null && list.size() > 0) {
            adapter.replaceItems(false, list);
        }
    }

    /**
     * A color of 0 returns an uncolored copy. Otherwise one span covers the whole text.
     */
    private SpannableStringBuilder applyColor(CharSequence data, @ColorInt int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(data);
        if (color == 0) {
            return builder;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        builder.setSpan(foregroundColorSpan, 0, data.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
