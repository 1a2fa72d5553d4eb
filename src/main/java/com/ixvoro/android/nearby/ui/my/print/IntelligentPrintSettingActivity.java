/*
 * Settings screen for printing a shelf code together with intelligent scanning. An SpConfig switch
 * turns the feature on, and the chosen template and paper size are kept in SpConfig as JSON.
 * showTemplate inflates the template layout into layoutPreview, and the paper dialog resizes that
 * box to the paper's proportions. Both then fill the preview with the sample "A-10001" 100 ms
 * later, giving the new views time to be laid out, because the text and barcode sizing read their
 * widths. The template is picked in SelectPrintTemplateActivity and returned under request code
 * 0x11. onResume shows the saved Bluetooth printer and onDestroy releases it.
 */
package com.ixvoro.android.nearby.ui.my.print;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityIntelligentPrintSettingBinding;
import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * 星火：同步打印货号设置
 */
public class IntelligentPrintSettingActivity extends AppCompatActivity implements BaseView<ActivityIntelligentPrintSettingBinding> {

    /**
     * Assigned in initBinding, and every other method dereferences it, so initBinding must run
     * before initView.
     */
    private ActivityIntelligentPrintSettingBinding binding;

    /**
     * Lists every PaperTypeEnum. Its callback resizes the preview box, saves the paper and
     * refreshes the preview text.
     */
    private SingleChoiceDialogEx<PaperTypeEnum> templateDialog;
    /**
     * Current paper size, mirrored to SpConfig as JSON whenever the dialog callback runs.
     */
    private PaperTypeEnum paperType;
    /**
     * Current template, replaced by onActivityResult and saved by showTemplate.
     */
    private TemplateEnum template;
    /**
     * Root of the template layout currently in the preview. It is null until showTemplate runs,
     * and any of the child views looked up by id may be absent from a given template.
     */
    private View templateView;


    /**
     * 显示文字
     */
    private void showPreviewText(String text) {
        // Does nothing before a template is inflated or for empty text, which also keeps
        // calculateTextSize from dividing by a zero-width text bound.
        if(templateView != null && !TextUtils.isEmpty(text)){
            // The barcode template rejects any Chinese character with a toast before any view is
            // changed.
            if(template==TemplateEnum.template_two && isContainChinese(text)){
                ToastUtil.showShort("条形码模板不支持中文打印,请选择其它模板");
                return;
            }
            TextView textView = templateView.findViewById(R.id.tvBigCode);
            if( textView != null){
                textView.setText(text);
                // Padding is cleared so that the full view box, which calculateTextSize measures
                // against, is available to the text.
                textView.setPadding(0,0,0,0);
                int fontSize = calculateTextSize(textView.getWidth(), textView.getHeight(), text);
                // setTextSize(float) takes sp, the same unit calculateTextSize measured at.
                textView.setTextSize(fontSize);
            }
            ImageView imgCode = templateView.findViewById(R.id.imgCode);
            if(imgCode != null){
                // The barcode is drawn 10 px narrower than the ImageView and at the view's minimum
                // height.
                imgCode.setImageBitmap(BarcodeHelper.createBarcodeBitmap(this,text,imgCode.getWidth() - 10, imgCode.getMinimumHeight(), false));
            }
            TextView tvTime = templateView.findViewById(R.id.tvTime);
            if(tvTime != null){
                tvTime.setText(new DateTime().toString("MM/dd"));
            }
        }
    }

    public static boolean isContainChinese(String str) {
        // Matches a single character in the CJK Unified Ideographs range U+4E00 to U+9FA5.
        // "A-10001" has none, so it returns false. The pattern is compiled again on every call.
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 关闭打印机
     */
    public void closePrinter() {
        String address = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        // checkBluetoothAddress returns false for null or a badly formatted address, so the
        // printer is left alone when none has been saved.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        // The shared printer may be null when none has been opened; releaseDevice is called only
        // when one exists.
        IBtPrinter iBtPrinter = LingPrintService.getPrinter();
        if (iBtPrinter != null) {
            iBtPrinter.releaseDevice();
        }
    }

    @Override
    public void initView() {
        // The switch is set from SpConfig before its listener is attached, so restoring the saved
        // state neither writes it back nor shows a toast.
        binding.switchPrint.setChecked(SpConfig.getInstance().isIntelligentScanWithPrint());
        // INVISIBLE rather than GONE keeps the settings panel's space in the layout while it is
        // hidden.
        binding.layoutPrintSetting.setVisibility(binding.switchPrint.isChecked() ? View.VISIBLE : View.INVISIBLE);

        binding.switchPrint.setOnCheckedChangeListener((t, checked) -> {
            SpConfig.getInstance().setIntelligentScanWithPrint(checked);
            if (checked) {
                ToastUtil.showShort("星火：已开启同步打印货号");
                binding.layoutPrintSetting.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showShort("星火：已关闭同步打印货号");
                binding.layoutPrintSetting.setVisibility(View.INVISIBLE);
            }
        });

        // 选择打印模板
        template = SpConfig.getInstance().getShelfPrintTemplate() == null
                ? TemplateEnum.template_one
                : JsonUtil.fromJson(SpConfig.getInstance().getShelfPrintTemplate(), TemplateEnum.class);

        // When nothing is stored, the template starts as template_one. showTemplate also saves the
        // template again, so the default is written on first open.
        showTemplate(template);

        templateDialog = new SingleChoiceDialogEx<PaperTypeEnum>(this);
        templateDialog
                .setItemsWithCallback(Arrays.asList(PaperTypeEnum.values()),
                        data -> {
                            binding.tvPaperSize.setText(data.toString());
                            paperType = data;

                            LinearLayout.LayoutParams params =
                                    (LinearLayout.LayoutParams) binding.layoutPreview.getLayoutParams();
                            // The preview box is 4 dp per millimetre wide, with height from the
                            // paper's height/width ratio. For PAPER_40_30: width = 40 / 30 * 120 =
                            // 160 dp, d = 30 / 40 = 0.75, and height = 0.75 × the pixel width.
                            double d = 1.0 * paperType.height / paperType.width;
                            params.width = DensityUtils.dp2px(this, 1.0f * paperType.width / 30f * 120f);
                            params.height = (int) (d * params.width);
                            binding.layoutPreview.setLayoutParams(params);
                            // The paper is saved as JSON, and the preview is refreshed after a 100
                            // ms delay so it is redrawn at the new box size.
                            SpConfig.getInstance().setShelfPrintPaper(JsonUtil.toJson(data));
                            // 加载数据
                            binding.getRoot().postDelayed(() -> showPreviewText("A-10001"),100);
                        })
                .setTitle("选择纸张尺寸");

        // When nothing is stored, the paper defaults to PAPER_40_30.
        paperType = SpConfig.getInstance().getShelfPrintPaper() == null
                ? PaperTypeEnum.PAPER_40_30
                : JsonUtil.fromJson(SpConfig.getInstance().getShelfPrintPaper(), PaperTypeEnum.class);
        // The ordinal works as the dialog index because the dialog's items are
        // PaperTypeEnum.values() in declaration order.
        templateDialog.selectItem(paperType.ordinal());
        templateDialog.setSelectedIndex(paperType.ordinal());

        // Request code 0x11 is the one onActivityResult checks for the returned template.
        binding.layoutTemplate.setOnClickListener(v -> Router.build("/my/print/SelectPrintTemplateActivity")
                .navigateForResult(this, 0x11));

        // Opened without waiting for a result; onResume reads the printer address again when this
        // screen returns.
        binding.layoutPrinter.setOnClickListener(v -> Router.build("/post/order/manager/PrinterManagerActivity")
                .navigate());

        binding.layoutPaperSize.setOnClickListener(v -> {
            // The guard keeps a second tap from showing the dialog again while it is already open.
            if (!templateDialog.isShowing()) {
                templateDialog.show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SelectPrintTemplateActivity returns the tapped TemplateEnum under "data" with RESULT_OK.
        // Any other result leaves the current template unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x11) {
            TemplateEnum template = (TemplateEnum) data.getSerializableExtra("data");
            this.template = template;

            showTemplate(template);
        }
    }

    @Override
    public void onBackPressed() {
        // The extra is read under the key "form". When the value is "IntelligentScanActivity",
        // back returns RESULT_OK to that caller; otherwise the default back handling runs.
        String from = getIntent().getStringExtra("form");
        if (TextUtils.equals(from, "IntelligentScanActivity")) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared printer once this screen is destroyed.
        closePrinter();
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
        String address = SpConfig.getInstance().getBluetoothPrinterMacAddress();
        // A missing or invalid saved address clears the printer label.
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            binding.tvPrinter.setText(null);
            return;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        // A device without a name is shown as a leading space followed by its address.
        binding.tvPrinter.setText((TextUtils.isEmpty(device.getName()) ? "" : device.getName()) + " " + device.getAddress());
    }

    /**
     * 计算 字体尺寸
     */
    private int calculateTextSize(int boxWidth, int boxHeight, String text) {
        // Measures the text once at 50 sp, then scales linearly so it fills 80% of the box width
        // and 60% of its height, keeping the smaller result. Example: bounds of 400×100 px in a
        // 300×150 px box give w = 50·300·0.8/400 = 30 and h = 50·150·0.6/100 = 45, so the result
        // is 30. A box not yet laid out (size 0) gives 0.
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // Adjust it to max, and then if text is larger, reduce it

        paint.setTextSize(DensityUtils.sp2px(this, 50));
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        int w = (int) ((50 * boxWidth * 0.80) / bounds.width());
        int h = (int) ((50 * boxHeight * 0.60) / bounds.height());

        return Math.min(w, h);
    }

    private void showTemplate(TemplateEnum template) {

        // A null template falls back to template_one, so the preview always shows some layout.
        if (template == null) {
            template = TemplateEnum.template_one;
        }
        templateView = LayoutInflater.from(this)
                .inflate(template.layoutRes, null);
        // The preview's old children are removed first, so templateView always points to the
        // visible layout.
        binding.layoutPreview.removeAllViews();
        binding.layoutPreview.addView(templateView);
        binding.tvTemplateName.setText(template.title);
        // 加载二维码
        if (template == TemplateEnum.template_five || template == TemplateEnum.template_three) {
            ImageView imgQrCode = templateView.findViewById(R.id.imgQrCode);
            SiteInfo site = SpConfig.getInstance().getAccount();
            if (site != null && imgQrCode != null) {
                final com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(this)
                        .load(site.displayQrUrl)
                        .asBitmap();
                requestBuilder.error(R.drawable.app_icon);
                // With no disk cache, each load fetches the URL again. Returning false from both
                // listener methods lets Glide apply its normal result, including the app-icon
                // error image.
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        ToastUtil.showShort("二维码加载失败" + (e == null ? "" : e.getMessage()));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                });
                requestBuilder.into(imgQrCode);
            }
        }
        // 加载数据
        binding.tvTemplateName.postDelayed(() -> showPreviewText("A-10001"),100);
        // The template is saved on every call, including the startup call with the stored or
        // default value.
        SpConfig.getInstance().setShelfPrintTemplate(JsonUtil.toJson(template));

    }

    @Override
    public boolean enableVoiceRecognize() {
        return false;
    }

    @Override
    public String getActivityTitle() {
        return "同步打印货号";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_print_setting;
    }

    @Override
    public Destroyable getPresenter() {
        // This screen has no presenter; all of its logic lives in this activity.
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initBinding(ActivityIntelligentPrintSettingBinding binding) {
        this.binding = binding;
    }

}
