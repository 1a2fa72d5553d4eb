/*
 * Builds a shelf-move list from waybill numbers and sends it to the presenter as one move. Numbers
 * arrive from the camera decoder callbacks or from the typed line, and all go through
 * submitBillCode. That method drops repeats and asks the presenter for the waybill. The found
 * parcel comes back through setWaybillMsgResult and is added to the top of the list. The shelf
 * picked in the dialog is written into shelfText, and shift() reads it from there, so the text
 * view is the only place the chosen shelf is held.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.zxing.Result;
import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.ShiftBillCodeEntity;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ShiftItemLayoutBinding;
import com.ixvoro.android.nearby.databinding.ShiftScanLayoutBinding;
import com.ixvoro.android.nearby.model.request.QueryWayBillResModel;
import com.ixvoro.android.nearby.model.request.QueryWaybillReqModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves parcels to another shelf: each scanned or typed waybill number is looked up (it must be
 * in storage) and listed with its current shelf; the new shelf is picked from the site's shelves
 * and the listed parcels are moved together.
 */
public class ShiftScanActivity extends BaseScanActivity implements WaybillMsgView {
    private ShiftScanLayoutBinding binding;
    private ScanPresenter presenter;
    /** The number being looked up, so the same scan is not sent twice while it is. */
    private String pendingBillCode;

    /**
     * Each row shows the number and the parcel's shelf: shelfNum when it is set, otherwise
     * oldShelfName. The delete icon removes the row at the position it was bound with.
     */
    private final BindingAdapter<ShiftItemLayoutBinding, ShiftBillCodeEntity> adapter =
            new BindingAdapter<ShiftItemLayoutBinding, ShiftBillCodeEntity>(R.layout.shift_item_layout) {
                @Override
                public void bindItem(ShiftItemLayoutBinding itemBinding, int position) {
                    ShiftBillCodeEntity item = getItem(position);
                    if (item == null) {
                        return;
                    }
                    itemBinding.billCodeText.setText(item.billCode);
                    itemBinding.shelfText.setText(TextUtils.isEmpty(item.shelfNum) ? item.oldShelfName : item.shelfNum);
                    itemBinding.deleteImage.setOnClickListener(v -> removeAt(position));
                }
            };

    @Override
    public String getActivityTitle() {
        return "移库";
    }

    @Override
    public int getLayoutId() {
        return R.layout.shift_scan_layout;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ShiftScanLayoutBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ScanPresenter(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Passing true asks the presenter to load the shelves with a loading indicator; the list
        // arrives in setShelfInfo, which opens the picker.
        binding.shelfText.setOnClickListener(v -> presenter.loadShelfListWithLoading(true));
        binding.addText.setOnClickListener(v -> {
            // The field is cleared even when submitBillCode ignores the text as empty or a repeat.
            submitBillCode(binding.billEdit.getText().toString().trim());
            binding.billEdit.setText(null);
        });
        binding.shiftButton.setOnClickListener(v -> shift());
    }

    @Override
    public ScanPreview getCameraView() {
        return binding.scanPreview;
    }

    @Override
    public ScanLine getCaptureLine() {
        return binding.scanLine;
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        // No OpenCV barcode decoder or OCR decoder is supplied on this screen; decoding uses the
        // ScanDecoder built below.
        return null;
    }

    @Override
    public ScanDecoder getBDDecoder() {
        DecodeConfig config = new DecodeConfig();
        // The decode window starts 72 dp from the top, spans the full screen width and is 150 dp
        // tall.
        config.top = DensityUtils.dp2px(this, 72);
        config.width = getResources().getDisplayMetrics().widthPixels;
        config.height = DensityUtils.dp2px(this, 150);
        return new ScanDecoder(this, config);
    }

    @Override
    public OcrDecoder getOcrDecoder() {
        return null;
    }

    @Override
    public void onScanResult(String result) {
        submitBillCode(result);
    }

    @Override
    public void onScanSuccess(String str) {
        // Decoder callbacks are posted to the UI thread, so submitBillCode, pendingBillCode and
        // the adapter are used from one thread.
        runOnUiThread(() -> submitBillCode(str));
    }

    @Override
    public boolean ondecode(List<BarcodeResult> list) {
        // Every ZXing Result in the batch is submitted separately; submitBillCode filters out the
        // repeats among them.
        for (BarcodeResult barcodeResult : list) {
            if (barcodeResult != null && barcodeResult.data instanceof Result) {
                String text = ((Result) barcodeResult.data).getText();
                runOnUiThread(() -> submitBillCode(text));
            }
        }
        return false;
    }

    /**
     * A number already listed or being looked up is ignored; any other is looked up.
     */
    void submitBillCode(String billCode) {
        // Only the one number in flight is remembered. Once its answer arrives, the listed-items
        // loop below catches it if it is scanned again.
        if (TextUtils.isEmpty(billCode) || billCode.equals(pendingBillCode)) {
            return;
        }
        for (ShiftBillCodeEntity item : adapter.getItems()) {
            if (billCode.equals(item.billCode)) {
                return;
            }
        }
        // Cleared again by setWaybillMsgResult or setWaybillMsgError, whichever answers the
        // lookup.
        pendingBillCode = billCode;
        QueryWaybillReqModel request = new QueryWaybillReqModel();
        request.billCode = billCode;
        presenter.queryWaybill(request);
    }

    private void shift() {
        String shelf = binding.shelfText.getText().toString();
        if (adapter.getItems().isEmpty()) {
            ToastUtil.showShort("请先扫描需要移库的快件");
            return;
        }
        if (TextUtils.isEmpty(shelf)) {
            ToastUtil.showShort("请选择新货架");
            return;
        }
        // The list is checked first and then the shelf, so an empty list gets its own message even
        // when no shelf is picked. Every listed parcel gets the same newShelfName, namely the text
        // of shelfText.
        List<ShiftBillCodeEntity> entities = new ArrayList<>(adapter.getItems());
        for (ShiftBillCodeEntity entity : entities) {
            entity.newShelfName = shelf;
        }
        presenter.shiftBillCodes(entities);
    }

    @Override
    public void setWaybillMsgResult(QueryWayBillResModel msgInfo) {
        pendingBillCode = null;
        AlertSoundPlayer.playBeep(this);
        // Index 0 puts the newest parcel at the top of the list.
        adapter.addItem(0, msgInfo.toShiftBillCodeEntity());
    }

    @Override
    public void setWaybillMsgError(String billCode) {
        pendingBillCode = null;
        AlertSoundPlayer.vibrate(this);
        ToastUtil.showShort(billCode);
    }

    /**
     * This screen sends the receivers no message, so it never asks for a template.
     */
    @Override
    public void getMsgTemplate(MessageTemplateResModel data) {
    }

    @Override
    public void setShiftResult() {
        // The count is read before clear(), so the message reports how many parcels were moved.
        ToastUtil.showShort("移库成功" + adapter.getItems().size() + "件");
        adapter.clear();
    }

    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
        // No dialog opens when the presenter asks for none or has no list.
        if (!showSelect || tagShelves == null) {
            return;
        }
        new SingleChoiceDialog(this)
                .setTitle("请选择货架")
                .setItemsWithCallback(tagShelves, value -> binding.shelfText.setText((String) value))
                .show();
    }

    @Override
    public void setShelfInfo(List<String> tagShelves) {
        setShelfInfo(true, tagShelves);
    }

    @Override
    public void onSetStartCode(String startCode) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
