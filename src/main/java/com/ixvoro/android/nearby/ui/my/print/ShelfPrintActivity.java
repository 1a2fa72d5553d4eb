/*
 * Screen for printing shelf-number labels to a Bluetooth printer. The user picks a template, a
 * paper size and a shelf, and types a start code; every change re-renders the inflated template in
 * a preview container through fillPreview, and the template and paper size are saved in SpConfig.
 * Printing captures the preview once per label and advances the numeric code each time. It then
 * sends the bitmaps one by one to LingPrintService on an I/O thread and reports the result on the
 * main thread. The next start code for each shelf is kept in shelfCodes and persisted, so choosing
 * a shelf restores where it left off.
 */
package com.ixvoro.android.nearby.ui.my.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityShelfPrintBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.ixvoro.android.nearby.hprint.icss.entity.SysPrintTemplateDetail;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfHelper;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * Description: 货号打印
 */
public class ShelfPrintActivity extends AppCompatActivity implements BaseView<ActivityShelfPrintBinding>, ShelfPrintView {
    /**
     * 条形码中编码的文字
     */
    public String mark(String number) {
        // Returns its input unchanged; fillPreview passes the label text through it before
        // encoding the barcode.
        return number;
    }

    /**
     * Maps a shelf name to the start code to use next for that shelf; it is loaded from and saved
     * back to SpConfig and is consulted whenever a shelf is chosen.
     */
    private HashMap<String, String> shelfCodes = new HashMap<>();

    public static final String prefix = "[";
    public static final String suffix = "]";

    @Override
    public void onSetStartCode(String startCode) {
    }

    private SingleChoiceDialog shelfDialog;

    /**
     * Configures and shows the shelf dialog. The header link opens the shelf list with the shelves
     * as JSON, and the hint opens a scan screen whose result returns under request code 2182. The
     * initial selection is the index of the current shelf text, or of "无" when that text is empty.
     */
    @Override
    public void setShelfInfo(List<String> shelves) {
        this.shelfDialog.setMessageWithIcon("编辑货架", R.drawable.ic_next_orange_arrow, new SingleChoiceDialog.MessageListener() {
            @Override
            public void onMessageClick() {
                RouteBuilder routeBuilder = Router.build("/shelf/ShelfListActivity");
                routeBuilder.withString("shelf", JsonUtil.toJson(shelves));
                routeBuilder.navigate();
            }
        }).setHintWithIcon(null, -1, new SingleChoiceDialog.HintListener() {
            @Override
            public void onHintClick() {
                RouteBuilder builder = Router.build("/manage/GoodsEditShelfScanActivity");
                builder.withStringArrayList("data", (ArrayList<String>) (shelfDialog.getItems()));
                builder.withBoolean("isGetShelfName", true);
                builder.navigateForResult(ShelfPrintActivity.this, 2182);
            }
        }).setSelectedIndex(shelves.indexOf(TextUtils.isEmpty(binding.shelfName.getText()) ? "无" : binding.shelfName.getText())).setItemsWithCallback(shelves, new SingleChoiceDialog.SelectionListener() {
            @Override
            public void onItemSelected(Object item) {
                // Picking a shelf also restores the start code saved for it, or clears the field
                // when none is stored.
                String shelf = (String) item;
                binding.shelfName.setText(shelf);
                String code = shelfCodes.get(shelf);
                binding.startCode.setText(code);
                if (code != null && code.length() <= 6 && binding.startCode.isFocused()) {
                    //货号长度小于等于6且输入框有焦点时，将光标移到结尾处
                    binding.startCode.setSelection(code.length());
                }
            }
        }).show();
    }

    /**
     * Joins shelf and code with a dash: shelf "A3" and code "007" give "A3-007", a shelf alone
     * gives "A3", a code alone gives "007", and both empty give null.
     */
    private String composeCode(String fullCodeOrNoShelfCode) {
        String shelfCode = binding.shelfName.getText().toString();
        if (TextUtils.isEmpty(shelfCode)) {
            return (TextUtils.isEmpty(fullCodeOrNoShelfCode) ? null : fullCodeOrNoShelfCode);
        }
        if (TextUtils.isEmpty(fullCodeOrNoShelfCode)) {
            return shelfCode;
        }
        return shelfCode + "-" + fullCodeOrNoShelfCode;
    }

    /**
     * Finds any character in U+4E00 to U+9FA5, the common CJK ideograph range; template_two checks
     * for this because CODE_128 barcodes carry only ASCII.
     */
    public static boolean isContainChinese(String str) {
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    private void printLabels() {
        String code = binding.startCode.getText().toString();
        boolean autoIncrement = !TextUtils.isEmpty(code); // 是否自动填入递增数字
        String fullCode = composeCode(code);
        if (TextUtils.isEmpty(fullCode)) {
            //如果fullCode为空，则说明货架和货号都为空
            ToastUtil.showShort("请选择货架或输入货号");
            return;
        }
        // Although composeCode accepts a shelf alone, printing still requires a start code.
        if (TextUtils.isEmpty(binding.startCode.getText())) {
            ToastUtil.showShort("起始编号不能为空");
            return;
        }
        // 当条形码时，不能打印中文
        if (template == TemplateEnum.template_two && isContainChinese(composeCode(code))) {
            ToastUtil.showShort("条形码模板不支持中文打印,请选择其它模板");
            return;
        }
        List<SysPrintTemplateDetail> details = new ArrayList<>();
        //进行拼装请求参数
        int number = TextUtil.parseInt(binding.printCount.getText().toString());
        // A count of zero or below ends in the toast asking for a print count.
        if (number > 0) {
            for (int i = 0; i < number; i++) {
                // Each label re-renders the preview with the current code and captures it at paper
                // resolution; the image covers the whole paper from (0, 0), with width and height
                // taken from the paper type.
                fillPreview(composeCode(code));
                Bitmap bitmap = captureView(templateView);
                SysPrintTemplateDetail templateDetail = new SysPrintTemplateDetail();
                templateDetail.setBitmap(bitmap);
                templateDetail.setFieldType("IG");
                templateDetail.setTop(new BigDecimal(0));
                templateDetail.setLeft(new BigDecimal(0));
                templateDetail.setWidth(new BigDecimal(this.paperType.width));
                templateDetail.setHeight(new BigDecimal(this.paperType.height));
                //将模板打印详情加入列表中
                details.add(templateDetail);
                if (autoIncrement) {
                    // The increment keeps the original width through zero padding: "0099" gives
                    // 100, which becomes "0100", while "999" becomes "1000" and the code grows by
                    // one digit.
                    code = fillWith(code.length(), TextUtil.parseInt(code) + 1);
                }
            }
            // The advanced code is written back and persisted for the current shelf before
            // printing starts, so it is kept even if printing later fails.
            binding.startCode.setText(code);
            shelfCodes.put(binding.shelfName.getText().toString(), binding.startCode.getText().toString());
            SpConfig.getInstance().setShelfPrintStartCode(shelfCodes);
            LoadingDialog.show(this, null);
            // Printing runs off the main thread, and each label is sent as its own job. The first
            // failure stops the loop, drops that label's bitmap and reports false, which leaves
            // the later labels unprinted.
            Observable.fromCallable(() -> {
                for (SysPrintTemplateDetail detail : details) {
                    if (!LingPrintService.printWayBill(this, this.paperType.width + "", this.paperType.height + "", Collections.singletonList(detail), new HashMap<String, Object>(), false)) {
                        detail.setBitmap(null);
                        return false;
                    }
                }
                details.clear();
                return true;
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Boolean success) {
                    // Delivered on the main thread, where the result toast is shown and the
                    // loading dialog is closed.
                    if (success) {
                        ToastUtil.showShort("打印完成");
                    } else {
                        ToastUtil.showShort("打印失败");
                    }
                    LoadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showShort(e.getMessage());
                    LoadingDialog.dismiss();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            //未输入打印数量，拦截
            ToastUtil.showShort("请输入打印数量");
        }
    }

    private ShelfPrintPresenterImpl presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new ShelfPrintPresenterImpl(this);
    }

    /**
     * Currently applied template; fillPreview and printLabels compare it with template_two to
     * decide whether CJK text must be rejected.
     */
    private TemplateEnum template;
    /**
     * Layout inflated for the current template; fillPreview writes into it and captureView turns
     * it into each printed label.
     */
    private View templateView;
    private ActivityShelfPrintBinding binding;
    /**
     * Selected paper size; it sets the preview size, the capture resolution and the dimensions
     * sent with each print job.
     */
    private PaperTypeEnum paperType;
    private SingleChoiceDialogEx<PaperTypeEnum> paperTypeDialog;

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initView() {
        // Restores the per-shelf codes, then the saved template and paper type, which fall back to
        // template_one and PAPER_40_30 when nothing is stored.
        shelfCodes = SpConfig.getInstance().getShelfPrintStartCode();
        //初始化模板
        template = SpConfig.getInstance().getShelfPrintTemplate() == null ? TemplateEnum.template_one : JsonUtil.fromJson(SpConfig.getInstance().getShelfPrintTemplate(), TemplateEnum.class);
        this.applyTemplate(template);
        //初始化货架选择
        shelfDialog = new SingleChoiceDialog(this).setTitle("请选择货架");
        //初始化纸张尺寸
        paperTypeDialog = new SingleChoiceDialogEx<>(this);
        paperTypeDialog.setItemsWithCallback(Arrays.asList(PaperTypeEnum.values()),
                        paperType -> {
                            binding.paperSize.setText(paperType.toString());
                            this.paperType = paperType;
                            // Preview width is 4 dp per paper unit (width / 30 × 120), so a paper
                            // 40 wide gives 160 dp; the height keeps the paper's aspect ratio, so
                            // a height of 30 gives three quarters of that width.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.previewContainer.getLayoutParams();
                            //按纸张宽度设置显示宽度
                            params.width = DensityUtils.dpToPx(this, paperType.width * 1.0f / 30f * 120.0f);
                            //设置显示高度为等比缩放
                            params.height = (int) (paperType.height * 1.0 / paperType.width * params.width);
                            binding.previewContainer.setLayoutParams(params);
                            //保存尺寸到本地
                            SpConfig.getInstance().setShelfPrintPaper(JsonUtil.toJson(paperType));
                            // The preview is refilled after 100 ms so the resized container can
                            // lay out first, because fillPreview reads the views' widths and
                            // heights.
                            binding.shelfName.postDelayed(() -> fillPreview(composeCode(binding.startCode.getText().toString())), 100);
                        }).setTitle("选择纸张尺寸");
        paperType = SpConfig.getInstance().getShelfPrintPaper() == null ? PaperTypeEnum.PAPER_40_30 : JsonUtil.fromJson(SpConfig.getInstance().getShelfPrintPaper(), PaperTypeEnum.class);
        // Marks the stored paper type as chosen in the dialog, using its enum ordinal as the list
        // index, which matches the order of PaperTypeEnum.values() passed above.
        paperTypeDialog.selectItem(paperType.ordinal());
        paperTypeDialog.setSelectedIndex(paperType.ordinal());
        //点击模板打印设置
        binding.templateSetting.setOnClickListener(
                view -> Router.build("/my/print/SelectPrintTemplateActivity").navigateForResult(this, 17)
        );
        //点击连接打印机
        binding.printerSetting.setOnClickListener(
                view -> Router.build("/post/order/manager/PrinterManagerActivity").navigate());
        //选择打印尺寸
        binding.paperSizeSetting.setOnClickListener(view -> {
            if (!paperTypeDialog.isShowing()) {
                paperTypeDialog.show();
            }
        });
        //点击打印
        RxView.clicks(binding.printButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(ignored -> {
            if (templateView == null) {
                ToastUtil.showShort("请先选择模板");
                return;
            }
            Analytics.logEventWithContext(getViewContext(), "click_event_batch_good_print");
            printLabels();
        });
        //点击选择货架
        RxView.clicks(binding.shelfSelect).subscribe(ignored -> presenter.loadShelfList());
        //输入框和货架任意一个改变，刷新预览
        Observable.combineLatest(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.shelfName), com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.startCode), (shelfText, codeText) -> true)
                .subscribe(v -> fillPreview(composeCode(binding.startCode.getText().toString())));
        //跳转到入库单创建页面
        RxView.clicks(binding.inboundEntry).throttleFirst(1, TimeUnit.SECONDS).subscribe(ignored -> {
            RouteBuilder builder = Router.build("/inbound/bill/InBoundBillCreateActivity");
            builder.withBoolean("IntelligentScan", true);
            builder.navigate();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 comes from the template picker, which returns the chosen TemplateEnum under
        // "data"; applying it also saves it again.
        if (resultCode == RESULT_OK && requestCode == 17) {
            template = (TemplateEnum) data.getSerializableExtra("data");
            this.applyTemplate(template);
        }
        // Request 2182 is the shelf-scan screen opened from the shelf dialog. Its shelf name
        // replaces the current one, closes the dialog if it is still open, and restores that
        // shelf's saved code.
        if (requestCode == 2182) {
            if (resultCode == RESULT_OK && data != null) {
                if (shelfDialog != null && shelfDialog.isShowing()) {
                    shelfDialog.dismiss();
                }
                String shelfName = data.getStringExtra("shelf_name");
                binding.shelfName.setText(shelfName);
                String code = shelfCodes.get(shelfName);
                binding.startCode.setText(code);
                if (code != null && code.length() <= 6 && binding.startCode.isFocused()) {
                    //货号长度小于等于6且输入框有焦点时，将光标移到结尾处
                    binding.startCode.setSelection(code.length());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closePrinter();
    }

    public void closePrinter() {
        // A printer is released only when a valid Bluetooth address is saved; otherwise nothing
        // happens.
        if (!BluetoothAdapter.checkBluetoothAddress(SpConfig.getInstance().getBluetoothPrinterMacAddress())) {
            return;
        }
        IBtPrinter printerBtService = LingPrintService.getPrinter();
        if (printerBtService != null) {
            printerBtService.releaseDevice();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        String address = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        // Without a valid saved address the printer label is cleared; otherwise it shows the
        // device name, or nothing when the name is empty, followed by the device address.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            binding.printerName.setText(null);
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice remoteDevice = adapter.getRemoteDevice(address);
        binding.printerName.setText((TextUtils.isEmpty(remoteDevice.getName()) ? "" : remoteDevice.getName()) + " " + remoteDevice.getAddress());
    }

    @Override
    public void initBinding(ActivityShelfPrintBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "货号打印";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shelf_print;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public void openPage(Activity activity, String page) {
        ActivityHelper.openPage(this, activity, page);
    }

    @Override
    public boolean saveImage(String imgUrl, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, imgUrl, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }

    /**
     * Hands this flagged variant to ShelfHelper, while the list-only overload builds the dialog in
     * this class.
     */
    @Override
    public void setShelfInfo(boolean showDialog, List<String> shelves) {
        ShelfHelper.showShelfInfoWithFlag(this, showDialog, shelves);
    }

    /**
     * Measures the text at 100 sp, then scales that size linearly so the text fills at most 80% of
     * the view width and 60% of its height. For example, bounds of 400×100 px in a 200×100 px view
     * give min(100×200×0.8/400, 100×100×0.6/100) = min(40, 60) = 40.
     */
    private int computeTextSize(int viewWidth, int viewHeight, String filledText) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        int measureTextSize = 100;
        paint.setTextSize(DensityUtils.spToPx(this, measureTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        paint.getTextBounds(filledText, 0, filledText.length(), rect);
        return (int) Math.min(measureTextSize * viewWidth * 0.8 / rect.width(), measureTextSize * viewHeight * 0.6 / rect.height());
    }

    /**
     * Init Dynamic Layout
     */
    private void applyTemplate(TemplateEnum template) {
        if (template == null) {
            template = TemplateEnum.template_one;
        }
        // Inflates without a parent, then replaces whatever the preview container held, so only
        // the current template is shown and captured.
        this.templateView = LayoutInflater.from(ShelfPrintActivity.this).inflate(template.layoutRes, null);
        binding.previewContainer.removeAllViews();
        binding.previewContainer.addView(templateView);
        binding.templateName.setText(template.title);
        // Templates three and five contain a QR image loaded from the account's displayQrUrl. It
        // is not cached on disk, and a failed load shows a toast followed by the fallback
        // drawable.
        if (template == TemplateEnum.template_five || template == TemplateEnum.template_three) {
            ImageView img = templateView.findViewById(R.id.channelLayoutQrode);
            SiteInfo site = SpConfig.getInstance().getAccount();
            if (site != null && img != null) {

                com.bumptech.glide.BitmapTypeRequest<String> stringRequest = Glide.with(this).load(site.displayQrUrl).asBitmap();
                stringRequest.error(R.drawable.ic_scanner_result_bg);
                stringRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                stringRequest.listener(new com.bumptech.glide.request.RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtil.showShort("二维码加载失败" + (e == null ? "" : e.getMessage()));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                });
                stringRequest.into(img);
            }
        }
        // Uses the same 100 ms delay as a paper change, giving the newly added layout time to
        // measure before fillPreview reads its sizes.
        binding.templateName.postDelayed(() -> fillPreview(composeCode(binding.startCode.getText().toString())), 100);
        //存储到本地
        SpConfig.getInstance().setShelfPrintTemplate(JsonUtil.toJson(template));
    }

    /**
     * Writes the code into whichever slots the template has: a text label sized by
     * computeTextSize, a barcode image 10 px narrower than its view and as tall as its minimum
     * height, and the date as MM/dd. Empty text or a missing template leaves the preview
     * unchanged, and template_two rejects CJK text with a toast.
     */
    private void fillPreview(String filledText) {
        if (templateView == null || TextUtils.isEmpty(filledText)) {
            return;
        }
        if (template == TemplateEnum.template_two) {
            if (isContainChinese(filledText)) {
                ToastUtil.showShort("条形码模板不支持中文打印,请选择其它模板");
                return;
            }
        }
        /** 文字模板 */
        TextView textCodeLabel = templateView.findViewById(R.id.custom_text);
        if (textCodeLabel != null) {
            textCodeLabel.setText(filledText);
            // Zero padding leaves the whole view area to the text, which computeTextSize sizes
            // against that same width and height.
            textCodeLabel.setPadding(0, 0, 0, 0);
            textCodeLabel.setTextSize(computeTextSize(textCodeLabel.getWidth(), textCodeLabel.getHeight(), filledText));
        }
        /** 条形码模板 */
        ImageView imageBarcodeLabel = templateView.findViewById(R.id.print_preview_scan_code);
        if (imageBarcodeLabel != null) {
            Bitmap bitmap = BarcodeHelper.createBarcodeBitmap(this, mark(filledText), imageBarcodeLabel.getWidth() - 10, imageBarcodeLabel.getMinimumHeight(), false);
            imageBarcodeLabel.setImageBitmap(bitmap);
        }
        /** 时间模板 */
        TextView date = templateView.findViewById(R.id.print_date);
        if (date != null) {
            date.setText(new DateTime().toString("MM/dd"));
        }
    }

    /**
     * Any exception, such as a missing drawing cache, gives null, and printLabels still stores
     * that null in the print detail.
     */
    private Bitmap captureView(View view) {
        Bitmap bitmap;
        try {
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
            // 按每毫米8个点缩放到纸张尺寸
            bitmap = Bitmap.createScaledBitmap(bitmap, this.paperType.width * 8, this.paperType.height * 8, true);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Left-pads number with zeros to minCodeNumberFormate digits, so fillWith(4, 7) gives "0007".
     * A width of zero or less, or a number already at least that long, returns the digits
     * unchanged, so fillWith(2, 123) gives "123".
     */
    public static String fillWith(int minCodeNumberFormate, int number) {
        String numberStr = String.valueOf(number);
        int currentLength = numberStr.length();
        if (minCodeNumberFormate > 0 && minCodeNumberFormate > currentLength) {
            StringBuilder builder = new StringBuilder();
            int addZeroCount = minCodeNumberFormate - currentLength;
            for (int i = 0; i < addZeroCount; i++) {
                builder.append("0");
            }
            builder.append(numberStr);
            return builder.toString();
        }
        return numberStr;
    }
}
