/*
 * Base activity for screens where a shelf and a starting pickup code are chosen. It reads the
 * site's shelfNumType setting and sets up the start-code input to match.
 * switchStartCodeWithCodeWay is the entry point: for sum or custom it fills the field from the
 * saved next code, and for the suffix types, none or a missing type it disables the field. For any
 * other type it asks ShelfPresenter for the named shelf's code through getStartCodeByShelf. The
 * presenter created in onCreate answers through the ShelfView methods, and onDestroy clears the
 * background database reads.
 */
package com.ixvoro.android.nearby.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.CodeTypeEntity;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.GetCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfHelper;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.List;

public abstract class BaseShelfChangeActivity extends AppCompatActivity implements BaseView, ShelfView {

    /**
     * Values that the site's shelfNumType setting can take; the code compares them against it with
     * TextUtils.equals.
     */
    public final static String none = "none";
    public final static String custom = "custom";
    public final static String week = "week";
    public final static String weekNoShelfName = "weekNoShelfName";
    public final static String month = "month";
    public final static String monthNoShelfName = "monthNoShelfName";
    public final static String sum = "sum";
    public final static String billCodeSuffix = "billCodeSuffix";
    public final static String receiverPhoneSuffix = "receiverPhoneSuffix";

    public ShelfPresenter presenter;

    /**
     * Reset to null each time a shelf-based start code is about to be fetched.
     */
    public String startCodePrefix;

    /**
     * Holds the subscriptions from setCodeViewText, so they are dropped when the activity is
     * destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ShelfPresenterImpl<>(this);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }


    /**
     * Returns the next start code from preferences, first moving a positive legacy integer code
     * into the string setting. Example: a legacy value of 15 is cleared, saved as the string "15"
     * and returned. Otherwise the stored string is returned as it is.
     */
    protected String getNextStartCode() {
        int code = SpConfig.getInstance().getLegacyShelfCode();
        // 数据迁移
        if (code > 0) {
            SpConfig.getInstance().clearShelfCode();
            SpConfig.getInstance().setShelfCode(String.valueOf(code));
            return String.valueOf(code);
        }
        String shelfCode = SpConfig.getInstance().getShelfCode();
        return shelfCode;
    }

    public void getStartCodeByShelf(EditText startCode, String shelfName) {
        // If the key is missing, type is null, which is handled the same as none.
        String type = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        // These types don't take the code from a shelf, so no request is sent and this branch is
        // left empty.
        if (TextUtils.equals(sum, type)
                || TextUtils.equals(custom, type)
                || TextUtils.equals(billCodeSuffix, type)
                || TextUtils.equals(none, type)
                || TextUtils.equals(null, type)) {

        } else {
            // With no shelf chosen, the field is cleared instead of sending a request with an
            // empty name.
            if (TextUtils.isEmpty(shelfName)) {
                startCode.setText(null);
                return;
            }

            GetCurrentShelfNumReqModel req = new GetCurrentShelfNumReqModel();
            req.shelfName = shelfName;
            presenter.loadStartCode(req);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setCodeViewText(TextView stratCodeChildTypeTv) {
        // The code-type list is read from the local database on an IO thread and applied on the
        // main thread, because views may only be changed there.
        disposables.add(Observable
                .fromCallable(() -> {
                    return DaoSessionProvider.getDaoSession().getCodeTypeEntityDao().queryBuilder().list();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(codeTypeEntities -> {
                    if (codeTypeEntities != null) {
                        for (CodeTypeEntity item : codeTypeEntities) {
                            // Each entry whose code matches the current shelfNumType overwrites
                            // the label, so among duplicates the last match wins; with no match
                            // the text is left unchanged.
                            if (TextUtils.equals(item.code, (CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType"))) {
                                stratCodeChildTypeTv.setText(item.name);
                            }
                        }
                    }
                }));
    }

    /**
     * Left-pads the decimal form of data with zeros up to length characters. Values already that
     * long or longer, and any length of zero or less, come back unpadded. Example: fillWith(4, 7)
     * gives "0007" and fillWith(2, 123) gives "123".
     */
    public static String fillWith(int length, int data) {
        String dvalue = String.valueOf(data);
        int times = length - dvalue.length();
        if (length <= 0 || times <= 0) {
            return dvalue;
        }
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < times; i++) {
            temp.append("0");
        }
        temp.append(dvalue);
        return temp.toString();
    }

    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String fname, Bitmap data) throws IOException {
        return ActivityHelper.saveImage(this, fname, data);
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
    public String resolveTitle(String path) {
        return ActivityHelper.resolveTitle(this, path);
    }

    @Override
    public void onSoftEvent(boolean open, View view) {
        ActivityHelper.onSoftEvent(this, open, view);
    }


    /**
     * Presenter callbacks; the shelf list is shown by ShelfHelper.
     */
    @Override
    public void setShelfInfo(List<String> shelves) {
        ShelfHelper.showShelfInfo(this, shelves);
    }

    @Override
    public void setShelfInfo(boolean isNeedSelectShelf, List<String> shelves) {
        ShelfHelper.showShelfInfoWithFlag(this, isNeedSelectShelf, shelves);
    }


    public void switchStartCodeWithCodeWay(EditText editText, String shelfName, LinearLayout mTipsForStartCodeLl) {
        // The tips row is shown by default and hidden only for the two suffix types.
        mTipsForStartCodeLl.setVisibility(View.VISIBLE);
        String type = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        if (TextUtils.equals(sum, type)
                || TextUtils.equals(custom, type)) {
            editText.setEnabled(true);
            String startCode = getNextStartCode();
            editText.setText(startCode);
            // The cursor is moved to the end only for codes of six characters or fewer.
            if (startCode.length() <= 6) {
                editText.setSelection(startCode.length());
            }
        } else {

            if (TextUtils.equals(billCodeSuffix, type)) {
                mTipsForStartCodeLl.setVisibility(View.GONE);
                editText.setEnabled(false);
                editText.setText(null);
                editText.setHint("无");
            } else if (TextUtils.equals(receiverPhoneSuffix, type)) {
                mTipsForStartCodeLl.setVisibility(View.GONE);
                editText.setEnabled(false);
                editText.setText(null);
                editText.setHint("无");
            } else if (TextUtils.equals(none, type) || type == null) {
                editText.setEnabled(false);
                editText.setText(null);
                editText.setHint("无");
            } else {
                // Every other type, such as the week and month variants, gets its code from the
                // shelf through the presenter.
                editText.setEnabled(false);
                startCodePrefix = null;
                editText.setText(null);
                editText.setHint("根据货架自动带出起始编号");
                getStartCodeByShelf(editText, shelfName);
            }
        }


    }
}
