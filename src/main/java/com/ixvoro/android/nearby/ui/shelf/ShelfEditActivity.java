/*
 * Edits one shelf name and returns the change to the caller instead of saving it; the caller
 * merges it into its list with apply. With no old-name extra the screen is in add mode: delete is
 * hidden and the title is the one for adding. Save trims the input and refuses empty text. Delete
 * returns a null new name. Both finish with RESULT_OK.
 */
package com.ixvoro.android.nearby.ui.shelf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates a shelf, or renames or deletes the one named by {@link #KEY_OLD_NAME}. The result
 * carries the old name and the new one ({@link #KEY_NAME}, missing when deleted).
 */
public class ShelfEditActivity extends AppCompatActivity implements BaseView {
    /**
     * Null means a new shelf. It is echoed back in the result so the caller knows which entry to
     * replace.
     */
    public static final String KEY_OLD_NAME = "oldName";
    public static final String KEY_NAME = "shelfName";

    private EditText input;

    /**
     * The shelf list after an edit: the old name replaced by the new one (added when there is no
     * old name, removed when there is no new name). Null when the new name is already another shelf.
     */
    public static List<String> apply(List<String> shelves, String oldName, String newName) {
        // Works on a copy, so the caller's list is unchanged whether the result is used or is
        // null.
        List<String> result = new ArrayList<>(shelves);
        // Duplicate check. Keeping the same name is allowed. Example: for [A, B], old A and new B
        // gives null, while old A and new A passes and sets A in place.
        if (!TextUtils.isEmpty(newName) && !TextUtils.equals(oldName, newName) && result.contains(newName)) {
            return null;
        }
        // indexOf finds only the first equal entry.
        int index = oldName == null ? -1 : result.indexOf(oldName);
        // An empty new name means delete; a missing old name makes the delete a no-op. Example:
        // [A, B] with old B and new null gives [A].
        if (TextUtils.isEmpty(newName)) {
            if (index >= 0) {
                result.remove(index);
            }
        } else if (index >= 0) {
            // A rename keeps the position. Example: [A, B] with old A and new C gives [C, B].
            result.set(index, newName);
        } else {
            // Appended at the end. This also happens when an old name was given but is no longer
            // in the list.
            result.add(newName);
        }
        return result;
    }

    @Override
    public void initView() {
        String oldName = getIntent().getStringExtra(KEY_OLD_NAME);
        input = findViewById(R.id.shelf_input);
        // In add mode oldName is null, and setText(null) leaves the field empty.
        input.setText(oldName);
        View delete = findViewById(R.id.delete_button);
        delete.setVisibility(oldName == null ? View.GONE : View.VISIBLE);
        // Returns without reading the input; the caller treats the null new name as a delete.
        delete.setOnClickListener(v -> finishWith(oldName, null));
        findViewById(R.id.save_button).setOnClickListener(v -> {
            // Trimmed so that a whitespace-only name is rejected below and a saved name has no
            // outer spaces.
            String name = input.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort("请输入货架名称");
                return;
            }
            finishWith(oldName, name);
        });
    }

    private void finishWith(String oldName, String name) {
        // With a null name the extra is still put with a null value; the caller reads it back as
        // null either way.
        setResult(RESULT_OK, new Intent().putExtra(KEY_OLD_NAME, oldName).putExtra(KEY_NAME, name));
        finish();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
    }

    @Override
    public String getActivityTitle() {
        return getIntent().getStringExtra(KEY_OLD_NAME) == null ? "新增货架" : "编辑货架";
    }

    @Override
    public int getLayoutId() {
        return R.layout.shelf_edit;
    }

    @Override
    public void openPage(Activity activity, String nextPageName) {
        ActivityHelper.openPage(this, activity, nextPageName);
    }

    @Override
    public void onSoftEvent(boolean visible, View bottomView) {
        ActivityHelper.onSoftEvent(this, visible, bottomView);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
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
    public String resolveTitle(String nextPageName) {
        return ActivityHelper.resolveTitle(this, nextPageName);
    }
}
