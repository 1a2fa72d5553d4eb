/*
 * Lists the non-empty regular files in the directory named by the "path" intent extra and shows
 * them as a two-column grid, loading each one with Glide. Tapping a cell opens a
 * PhotoPreviewDialog for that file. Zero-length files found while listing are deleted as a side
 * effect. initView reads binding, so initBinding must have run before it. The BaseView methods
 * with no local logic delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.FileExplorerActivityBinding;
import com.ixvoro.android.nearby.databinding.FileExplorerItemBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.PhotoPreviewDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Arrays;

public class ImageFileExplorerActivity extends AppCompatActivity implements BaseView<FileExplorerActivityBinding> {

    private FileExplorerActivityBinding binding;
    private PhotoPreviewDialog photoDialog;
    /**
     * bindItem loads each File into its cell's ImageView; when the list is empty, the empty-view
     * layout is shown and its onBind does nothing.
     */
    private BindingAdapter<FileExplorerItemBinding, File> adapter = new BindingAdapter<FileExplorerItemBinding, File>(R.layout.file_explorer_item) {
        @Override
        public void onItemClick(FileExplorerItemBinding viewDataBinding, int index) {
            super.onItemClick(viewDataBinding, index);

            if (getItem(index) == null) {
                return;
            }

            //photo preview
            if (photoDialog == null) {
                // The dialog is created on the first tap and reused for later taps.
                photoDialog = new PhotoPreviewDialog(ImageFileExplorerActivity.this);

            }

            // A tap while the dialog is already open is ignored rather than swapping its image.
            if (!photoDialog.isShowing()) {

                //show image
                photoDialog.setImageSource(getItem(index));
                photoDialog.show();
            }
        }

        @Override
        public void bindItem(FileExplorerItemBinding binding, int index) {

            File file = getItem(index);
            if (file == null) {
                return;
            }

            Glide.with(ImageFileExplorerActivity.this)
                    .load(file)
                    .into(binding.imageView);


        }
    }.setEmptyView(R.layout.empty_view, new BindingAdapter.EmptyListener() {
        @Override
        public void onBind(ViewDataBinding viewDataBinding) {

        }
    });

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // new File(String) throws NullPointerException when the extra is absent, so callers must
        // pass "path"; the scan activity's image menu item sets both "path" and "title".
        String path = getIntent().getStringExtra("path");
        File imageDir = new File(path);

        //不存在
        if (!imageDir.exists()) {
            // Returning here leaves the RecyclerView without a layout manager or adapter, so not
            // even the empty view is shown.
            return;
        }

        //不是目录
        if (!imageDir.isDirectory()) {
            return;
        }

        // Subdirectories are rejected. A zero-length file is deleted and also rejected, because
        // the accept test requires length > 0; the result of delete is not checked.
        File[] files = imageDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {

                //删除空文件
                if (file.isFile() && file.length() == 0) {
                    file.delete();
                }

                return file.isFile() && file.length() > 0;
            }
        });

        //展示网格
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // listFiles returns null when the directory cannot be read; that is mapped to an empty
        // list, so the empty view appears.
        adapter.replaceItems(false, Arrays.asList(files == null ? new File[0] : files));
        binding.recyclerView.setAdapter(adapter);
        // A 3 dp gap between cells, converted to pixels for the screen density.
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 3.0F)));

    }

    @Override
    public void initBinding(FileExplorerActivityBinding binding) {
        this.binding = binding;

    }

    @Override
    public int getLayoutId() {
        return R.layout.file_explorer_activity;
    }

    @Override
    public String getActivityTitle() {
        // Falls back to a built-in default title when the "title" extra is absent.
        return getIntent().getStringExtra("title") == null ? "\u6d4f\u89c8" : getIntent().getStringExtra("title");
    }

    @Override
    public Destroyable getPresenter() {
        // Returns null because this activity creates no presenter.
        return null;
    }

    @Override
    public void openPage(Activity activity, String url) {
        ActivityHelper.openPage(this, activity, url);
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
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return  ActivityHelper.saveImage(this,path,bitmap);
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
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }
}
