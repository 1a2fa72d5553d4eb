/*
 * Lets the user collect waybill codes in a text field by typing, pasting from the clipboard or
 * loading a text file, and submits them in one request through DataImportPresenter. When
 * onImportResult receives per-code results, each clean result is tagged with notification settings
 * from the launching intent and converted to an InBoundOrder. The order carries this screen's
 * shelf and inbound bill code and is saved locally. With shelf numbering "sum" or "custom" and a
 * start code given, saved orders get consecutive custom codes and the next code is persisted.
 * Failures are listed in a dialog; otherwise the inbound list opens with the success count.
 */
package com.ixvoro.android.nearby.ui.scan.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityDataImportBinding;
import com.ixvoro.android.nearby.helper.UriUtils;
import com.ixvoro.android.nearby.model.request.WayBillDataImportReqModel;
import com.ixvoro.android.nearby.model.response.DataImportResModel;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

/**
 * @Description 数据导入
 */
public class DataImportActivity extends AppCompatActivity implements BaseView<ActivityDataImportBinding> ,DataImportView {
    /**
     * Holds the same string as key_inboundBillCode, so either name reads the same extra.
     */
    public static final String key = "key_inboundBillCode";
    private DataImportPresenter presenter;
    private ActivityDataImportBinding binding;
    public static final String key_shelf = "key_shelf";
    public static final String key_startCode = "key_startCode";
    public static final String key_minLength = "key_minLength";
    public static final String key_inboundSendWay = "key_inboundSendWay";
    public static final String key_inboundDelayTime = "key_inboundDelayTime";
    public static final String key_inboundTemplate = "key_inboundTemplate";
    public static final String key_inboundBillCode = "key_inboundBillCode";
    private String shelf;
    /**
     * -1 means no start code was passed and disables custom codes; otherwise it is advanced once
     * per saved order during onImportResult.
     */
    private int startCode;
    /**
     * Passed to fillWith together with the current code; it defaults to 0 when absent.
     */
    private int minLength;
    /**
     * Read once in initView; only "sum" and "custom" enable custom code assignment.
     */
    private String shelfNumType;
    private String inboundBillCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_import;
    }

    @Override
    public Context getViewContext() {
        return DataImportActivity.this;
    }

    @Override
    public String getActivityTitle() {
        return "数据导入";
    }

    @Override
    public boolean appendMode() {
        return true;
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public void initBinding(ActivityDataImportBinding binding) {
        this.binding = binding;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new DataImportPresenter(this);
    }

    @Override
    public void initView() {
        shelf = getIntent().getStringExtra(key_shelf);
        // The -1 default is the sentinel that onImportResult checks before numbering orders.
        startCode = getIntent().getIntExtra(key_startCode, -1);
        minLength = getIntent().getIntExtra(key_minLength, 0);
        inboundBillCode = getIntent().getStringExtra(key_inboundBillCode);
        shelfNumType = SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        binding.secondText.setOnClickListener(v -> {
            String message = binding.editText.getText().toString();
            // Only a completely empty field is rejected; whitespace-only text is still sent.
            if (TextUtils.isEmpty(message)) {
                ToastUtil.showShort("内容为空");
                return;
            }
            WayBillDataImportReqModel reqModel = new WayBillDataImportReqModel();
            // The whole field text, newlines included, goes as one string with no splitting or
            // trimming here.
            reqModel.billCodes = message;
            presenter.importBillCodes(reqModel);
        });
        binding.thirdText.setOnClickListener(v -> {
            String content = TextUtil.getClipboardText();
            Editable editable = binding.editText.getText();
            // Pasting inserts at the selection end and removes nothing, so selected text is kept
            // and the clipboard text follows it.
            int i = binding.editText.getSelectionEnd();
            editable.insert(i, content);
            binding.editText.setText(editable);
            // setText resets the cursor, so it is restored after the pasted text: with the cursor
            // at 5 and "ABC" pasted, it lands at 8.
            binding.editText.setSelection(i + content.length());
        });
        // The first button clears the field.
        binding.firstText.setOnClickListener(v -> binding.editText.setText(null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker results are ignored; request code 0 matches the one used in
        // openFilePicker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                String text = readFile(data.getData());
                // A null result means readFile has already shown a toast, and the field keeps its
                // old text; a successful read replaces the text rather than appending to it.
                if (text != null) {
                    binding.editText.setText(text);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImportResult(List<DataImportResModel> models) {
        // A null list does nothing at all: there is no dialog and no navigation.
        if (models != null) {
            int success = 0, failCount = 0;
            StringBuilder builder = new StringBuilder();
            for (DataImportResModel model : models) {
                // These three extras are copied onto each model before conversion, so
                // toInBoundOrder can carry them into the order.
                model.sendWay = getIntent().getStringExtra(key_inboundSendWay);
                model.delayTimeSendMsg = getIntent().getStringExtra(key_inboundDelayTime);
                model.smsTemplateId = getIntent().getStringExtra(key_inboundTemplate);
                // 导入运单信息返回没有错误信息，则保存入库，否则记录，导入失败
                if (TextUtils.isEmpty(model.failError)) {
                    InBoundOrder order = model.toInBoundOrder();
                    // The inbound bill code and shelf are the same for every order in the batch.
                    order.inBoundBillCode = inboundBillCode;
                    order.shelfNumber = shelf;
                    //设置了起始编号时，才设置此订单的标识码
                    if (TextUtils.equals("sum",shelfNumType)||TextUtils.equals("custom",shelfNumType)){
                        if (startCode!=-1){
                            // With startCode 7, the first saved order gets fillWith(minLength, 7)
                            // and the next gets 8. If a save fails, the counter is not advanced,
                            // so the following order reuses the same number.
                            order.customCode = BaseShelfChangeActivity.fillWith(minLength, startCode);
                        }
                    }

                    // The save result, not the server result, decides whether a clean code counts
                    // as success or failure.
                    if (InBoundOrderRepository.save(order)) {
                        success++;
                        // After each successful save, the next unused code is written to SpConfig
                        // so numbering can continue from it elsewhere.
                        if ((TextUtils.equals("sum",shelfNumType)||TextUtils.equals("custom",shelfNumType)) && startCode!=-1){
                            startCode++;
                            SpConfig.getInstance().setShelfCode(BaseShelfChangeActivity.fillWith(minLength, startCode));
                        }
                    } else {
                        // Codes rejected by the server and codes that failed the local save are
                        // listed together, one per line.
                        builder.append(model.billCode).append("\n");
                        failCount++;
                    }
                } else {
                    builder.append(model.billCode).append("\n");
                    failCount++;
                }
            }

            if (failCount > 0) {
                // Copied because success changes inside the loop and the dialog lambda needs an
                // effectively final value.
                int finalSuccess = success;
                new AlertDialog.Builder(this)
                        .setMessage("导入成功" + success + "条\n导入失败" + failCount + "条:\n" + builder.toString())
                        .setPositiveButton("知道了", (dialog, which) -> {
                            // With zero successes, the dialog only closes and the user stays here;
                            // otherwise the inbound list opens.
                            if (finalSuccess > 0) {
                                goTo(finalSuccess);
                            } else {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                // Also reached for an empty list, which navigates with a count of 0.
                goTo(success);
            }
        }
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is offered; readFile filters by extension only when it can resolve a file
        // path.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // Request code 0 ties the picked file to onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "选择文件"), 0);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "亲，木有文件管理器啊-_-!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.open:
                openFilePicker();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so repeated preparation does not duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_import, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 得到对应的指定的文件内容
     *
     * @param uri 文件的路径
     *            在使用之前请确保您有访问本地文件的权限
     *            return 文件内容 返回Null的话，那就是读取失败了
     */
    public String readFile(Uri uri) {
        BufferedReader reader = null;
        InputStream inputStream = null;
        String path;
        try {
            // If no path can be resolved, reading falls back to the content resolver below.
            path = UriUtils.getPathFromUri(this, uri);
        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        try {
            if (path != null) {
                File file = new File(path);
                // The extension and size checks apply only to resolved paths; streams opened
                // through the content resolver skip both.
                if (file.getName().endsWith(".txt") || file.getName().endsWith(".log")) {
                    // 文件最大1M
                    if (file.length() > 1024 * 1024) {
                        ToastUtil.showShort("文件大小超过1M");
                        return null;
                    }
                    inputStream = new FileInputStream(file);
                } else {
                    // 只允许 .txt .log 的文件
                    ToastUtil.showShort("仅支持.txt格式");
                    return null;
                }
            } else {
                // openInputStream throws FileNotFoundException when the URI cannot be opened, and
                // that case is caught below with the same toast.
                inputStream = getContentResolver().openInputStream(uri);
            }
            if (inputStream != null) {
                // The content is always decoded as UTF-8, whatever the file's own encoding.
                reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("utf-8")));
            } else {
                ToastUtil.showShort("文件打开失败");
                return null;
            }

            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line endings and each line is re-terminated with "\n", so CRLF input
            // becomes LF and non-empty output ends with a newline.
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }

            return builder.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showShort("文件打开失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort("文件打开失败");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after an exception has been caught and toasted.
        return null;
    }


    public void goTo(int finalSuccess) {
        // The route path opens the inbound list, and "success" carries the imported count.
        RouteBuilder builder = Router.build("/inbound/InBoundListActivity");
        builder.put("success", finalSuccess);
        builder.navigate();
    }
}
