/*
 * Turns scanned or typed waybill numbers into saved inbound orders for the bill draft, one lookup
 * at a time. onBillCode screens each number and sends a receiver query. The answer comes back in
 * setReceiverInfo, which builds the order, saves it, and then advances the running shelf code. The
 * requesting flag, the scannedCodes list and startCode are shared between these steps. The PDA
 * scanner is started in onResume and destroyed in onPause, and onBackPressed hands the scan count
 * to the inbound list.
 */
package com.ixvoro.android.nearby.ui.scan.intelligent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.hprint.icss.entity.SysPrintTemplateDetail;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.my.print.BarcodeHelper;
import com.ixvoro.android.nearby.ui.my.print.IntelligentPrintSettingActivity;
import com.ixvoro.android.nearby.ui.my.print.PaperTypeEnum;
import com.ixvoro.android.nearby.ui.my.print.TemplateEnum;
import com.ixvoro.android.nearby.ui.scan.InboundScanActivity;
import com.ixvoro.android.nearby.ui.scan.QuickInboundScanActivity;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityIntelligentScanBinding;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 智能入库：扫描（或输入）运单号，查询收件人并得到货架和编号。
 * Started from InBoundBillCreateActivity with the bill's extras (shelf, code, sendWay, templateID,
 * deliveryCourierCode, delayTimeSendMsg). Waybills come from a PDA's scanner or the input line;
 * each one found is saved as a pending InBoundOrder on the shelf and number the server gives (under
 * the site's custom or running-serial rule, numbered from the batch's start code), and uploaded from the inbound list. With 同步打印货号 on (IntelligentPrintSettingActivity), each saved
 * parcel's shelf code is printed on the chosen label template.
 */
public class IntelligentScanActivity extends AppCompatActivity implements BaseView, IntelligentScanView,
        BarcodeScanner.ScanResultListener {

    private ActivityIntelligentScanBinding binding;
    private IntelligentScanPresenter presenter;
    private ArrayAdapter<String> adapter;
    /** Waybills already looked up on this screen; a repeat is refused. */
    private final List<String> scannedCodes = new ArrayList<>();
    /** Set while a lookup is pending, so one waybill is handled at a time. */
    private boolean requesting;
    /** The bill being scanned in, saved by InBoundBillCreateActivity. */
    private InBoundBill inBoundBill;
    private BarcodeScanner pdaScanner;
    /** Shelf numbering from the start code when the site numbers shelves itself (custom or sum). */
    private boolean customShelfMode;
    private int startCode;
    private int codeLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scanner start and stop below are skipped when the factory returned null.
        pdaScanner = ScannerFactory.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pdaScanner != null) {
            pdaScanner.getScanController().start(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pdaScanner != null) {
            pdaScanner.getScanController().destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing scanned, back works normally. Otherwise the next unused shelf code is
        // stored as the site's shelf code so the next batch continues from it. The list screen
        // then opens with the count under "success", and this screen finishes.
        if (scannedCodes.isEmpty()) {
            super.onBackPressed();
            return;
        }
        if (customShelfMode) {
            SpConfig.getInstance().setShelfCode(BaseShelfChangeActivity.fillWith(codeLength, startCode));
        }
        RouteBuilder routeBuilder = Router.build("/inbound/InBoundListActivity");
        routeBuilder.putInt("success", scannedCodes.size());
        routeBuilder.navigateAndFinish();
    }

    @Override
    public void onScanResult(String barcode) {
        onBillCode(barcode);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityIntelligentScanBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new IntelligentScanPresenter(this);
    }

    @Override
    public void initView() {
        inBoundBill = SpConfig.getInstance().getInBoundBillDraft();
        // A missing start code becomes "", so codeLength is 0. The code's length is kept so that
        // numbers formatted later with fillWith keep the same width; for "007" codeLength is 3 and
        // startCode starts at 7.
        String startShelfCode = getIntent().getStringExtra(InboundScanActivity.KEY_CODE) == null ? "" : getIntent().getStringExtra(InboundScanActivity.KEY_CODE);
        codeLength = startShelfCode.length();
        startCode = TextUtil.parseInt(startShelfCode);
        String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        // A start code that TextUtil.parseInt returns as -1 turns self-numbering off even under
        // the custom or sum rule, and numbering is then left to the server's answer.
        customShelfMode = startCode != -1 && (TextUtils.equals(shelfNumType, "custom") || TextUtils.equals(shelfNumType, "sum"));
        // Below the layout's toolbar: an input line for a gun or the keyboard, then the list.
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint("请输入或扫描运单号");
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the keyboard's Done action and an Enter key event, which is how a
            // keyboard-wedge scanner gun ends a number.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onBillCode(input.getText().toString().trim());
                input.setText("");
                return true;
            }
            return false;
        });
        content.addView(input);
        TextView printSetting = new TextView(this);
        printSetting.setText("同步打印货号");
        printSetting.setOnClickListener(v -> Router.build("/scan/IntelligentPrintSettingActivity")
                .withString("form", "IntelligentScanActivity").navigate(this));
        content.addView(printSetting);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        content.addView(listView);
        ((ViewGroup) binding.getRoot()).addView(content,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Looks up the receiver of a scanned or typed waybill. */
    public void onBillCode(String billCode) {
        // Input while a lookup is pending is dropped without a sound, so scans made during the
        // wait are lost rather than queued.
        if (TextUtils.isEmpty(billCode) || requesting) {
            return;
        }
        // A repeat is refused whether it was scanned on this screen or is already stored as an
        // inbound order from earlier.
        if (scannedCodes.contains(billCode) || InBoundOrderRepository.findByBillCode(billCode) != null) {
            AlertSoundPlayer.playError(this);
            ToastUtil.showShort("运单号重复扫描");
            return;
        }
        // Numbers outside 8 to 30 characters are refused for any company. Numbers for BESTEXP
        // bills must also pass ValidateUtil.isBillCodeValid.
        if (billCode.length() < 8 || billCode.length() > 30
                || (TextUtils.equals(inBoundBill.companyCode, "BESTEXP") && !ValidateUtil.isBillCodeValid(billCode))) {
            AlertSoundPlayer.playError(this);
            ToastUtil.showShort("单号不符合规则");
            return;
        }
        BillReceiverReqModel request = new BillReceiverReqModel();
        request.billCode = billCode;
        request.expressCompanyCode = inBoundBill.companyCode;
        request.shelfName = getIntent().getStringExtra(InboundScanActivity.KEY_SHELF);
        // Set just before the query and cleared in setReceiverInfo or setReceiverError, so exactly
        // one of these must answer each query or scanning stays blocked.
        requesting = true;
        presenter.queryReceiver(request);
    }

    @Override
    public void setReceiverInfo(BillReceiverResModel model) {
        requesting = false;
        InBoundOrder order = QuickInboundScanActivity.newOrder(model, inBoundBill, getIntent());
        if (customShelfMode) {
            // In self-numbering mode, the server's customCode is replaced by the current start
            // code, formatted to the start code's width.
            order.customCode = BaseShelfChangeActivity.fillWith(codeLength, startCode);
        }
        // When the save fails, startCode is not advanced and the number is not remembered. The
        // same shelf code is then used for the next parcel, and the number can be scanned again.
        if (!InBoundOrderRepository.save(order)) {
            AlertSoundPlayer.playError(this);
            return;
        }
        if (customShelfMode) {
            startCode++;
        }
        AlertSoundPlayer.playSuccess(this);
        scannedCodes.add(order.billCode);
        // The newest parcel goes to the top, shown as number, shelf-code and phone on a second
        // line.
        adapter.insert(order.billCode + "  " + order.shelfNumber + "-" + order.customCode + "\n" + order.receiverPhone, 0);
        if (SpConfig.getInstance().isIntelligentScanWithPrint()) {
            // The label prints the code alone when there is no shelfNumber, and "shelf-code"
            // otherwise.
            printShelfLabel(TextUtils.isEmpty(order.shelfNumber) ? order.customCode : order.shelfNumber + "-" + order.customCode);
        }
    }

    /**
     * 同步打印货号: draws the shelf code on the template and paper chosen in IntelligentPrintSettingActivity,
     * at the size of that screen's preview, and prints it as one image the way ShelfPrintActivity prints
     * its labels.
     */
    private void printShelfLabel(String code) {
        String templateJson = SpConfig.getInstance().getShelfPrintTemplate();
        // When nothing is saved in the settings, template_one and PAPER_40_30 are used.
        TemplateEnum template = templateJson == null ? TemplateEnum.template_one : JsonUtil.fromJson(templateJson, TemplateEnum.class);
        String paperJson = SpConfig.getInstance().getShelfPrintPaper();
        PaperTypeEnum paper = paperJson == null ? PaperTypeEnum.PAPER_40_30 : JsonUtil.fromJson(paperJson, PaperTypeEnum.class);
        // The barcode template cannot encode Chinese text, so such a code is refused with a
        // message instead of being printed.
        if (template == TemplateEnum.template_two && IntelligentPrintSettingActivity.isContainChinese(code)) {
            ToastUtil.showShort("条形码模板不支持中文打印,请选择其它模板");
            return;
        }
        View label = LayoutInflater.from(this).inflate(template.layoutRes, null);
        ((TextView) label.findViewById(R.id.tvBigCode)).setText(code);
        TextView time = label.findViewById(R.id.tvTime);
        if (time != null) {
            time.setText(new DateTime().toString("MM/dd"));
        }
        // The view is sized like the settings screen's preview, at 120 dp for every 30 paper units
        // of width, with the height scaled to the paper's ratio. A paper 40 wide and 30 high gives
        // 160 dp wide and three quarters of that high.
        int width = DensityUtils.dp2px(this, paper.width / 30f * 120f);
        int height = width * paper.height / paper.width;
        // Measure and layout must come before reading imgCode's width, which is 0 until the view
        // is laid out.
        label.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        label.layout(0, 0, width, height);
        ImageView barcode = label.findViewById(R.id.imgCode);
        if (barcode != null) {
            // The barcode is 10 px narrower than its view and as tall as the view's minimum
            // height.
            barcode.setImageBitmap(BarcodeHelper.createBarcodeBitmap(this, code, barcode.getWidth() - 10, barcode.getMinimumHeight(), false));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        label.draw(new Canvas(bitmap));
        SysPrintTemplateDetail detail = new SysPrintTemplateDetail();
        // The drawn view is rescaled to 8 pixels per paper unit, so a 40 by 30 paper gives a 320
        // by 240 bitmap. It is sent as a single image field at the top left, covering the whole
        // paper.
        detail.setBitmap(Bitmap.createScaledBitmap(bitmap, paper.width * 8, paper.height * 8, true));
        detail.setFieldType("IG");
        detail.setTop(BigDecimal.ZERO);
        detail.setLeft(BigDecimal.ZERO);
        detail.setWidth(new BigDecimal(paper.width));
        detail.setHeight(new BigDecimal(paper.height));
        // Printing runs on the IO scheduler and the result is handled on the main thread. Both a
        // false result and an exception show the same failure message, and the parcel stays saved
        // either way.
        Observable.fromCallable(() -> LingPrintService.printWayBill(this, paper.width + "", paper.height + "",
                        Collections.singletonList(detail), new HashMap<>(), false))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(printed -> {
                    if (!printed) {
                        ToastUtil.showShort("打印失败");
                    }
                }, error -> ToastUtil.showShort("打印失败"));
    }

    @Override
    public void setReceiverError(String billCode) {
        // Unblocks scanning. The number is not added to scannedCodes, so it can be scanned again.
        requesting = false;
        ToastUtil.showShort("未查询到收件人信息：" + billCode);
    }

    @Override
    public void setQueryLabelResult(List<QueryLabelByPhoneResModel> list) {
    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> list) {
    }

    @Override
    public void setMatchResult(List<WaybillReceiverResponseModel> list) {
    }

    @Override
    public void queryOtherExpressByPhoneResult(List<HadOhterExpressResModel> list, String receiverPhone) {
    }

    @Override
    public void onFixShelfNum(Boolean status) {
        // Boolean.TRUE.equals treats a null status as failure.
        if (Boolean.TRUE.equals(status)) {
            ToastUtil.show("编号修改成功");
        }
    }

    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
    }

    @Override
    public void setShelfInfo(List<String> tagShelves) {
    }

    @Override
    public void onSetStartCode(String startCode) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "智能入库";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_scan;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }
}
