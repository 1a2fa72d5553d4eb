/*
 * Grid screen that shows every TemplateEnum as a live preview so the user can pick one. Tapping a
 * cell returns its template to the caller under the extra "data" with RESULT_OK and finishes the
 * screen. Each cell inflates the template's own layout into a container. If that layout has
 * imgQrCode and an account is stored, the cell loads the account's QR image through Glide.
 * Pull-to-refresh only plays its animation and reloads nothing.
 */
package com.ixvoro.android.nearby.ui.my.print;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivitySelectTemplateBinding;
import com.ixvoro.android.nearby.databinding.TemplateContainerLayoutBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;

/**
 * 星火扫描打印：模板选择
 */
public class SelectPrintTemplateActivity extends AppCompatActivity implements BaseView<ActivitySelectTemplateBinding> {

    private ActivitySelectTemplateBinding binding;

    /**
     * The adapter is built when the activity object is created. It uses template_container_layout
     * for each cell and receives its items in initView.
     */
    private BindingAdapter<TemplateContainerLayoutBinding, TemplateEnum> templateAdapter =
            new BindingAdapter<TemplateContainerLayoutBinding, TemplateEnum>(R.layout.template_container_layout) {

                @Override
                public void bindItem(TemplateContainerLayoutBinding binding, int position) {

                    TemplateEnum itemData = getItem(position);
                    // A null item leaves the cell unbound.
                    if (itemData == null) {
                        return;
                    }
                    // Recycled cell bindings still hold the previous template's layout, so it is
                    // removed first; without this, previews would pile up in one cell.
                    binding.container.removeAllViews();

                    View view = LayoutInflater.from(SelectPrintTemplateActivity.this)
                            .inflate(itemData.layoutRes, null);
                    binding.container.addView(view);
                    binding.subtitleText.setText(itemData.desc);
                    binding.titleText.setText(itemData.title);
                    // 加载二维码
                    ImageView imgQrCode = view.findViewById(R.id.imgQrCode);
                    SiteInfo site = SpConfig.getInstance().getAccount();
                    // Unlike the settings screen, this loads a QR image for any template whose
                    // layout has imgQrCode, not just templates three and five.
                    if (imgQrCode != null && site != null) {
                        final com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(SelectPrintTemplateActivity.this)
                                .load(site.displayQrUrl)
                                .asBitmap();
                        requestBuilder.error(R.drawable.app_icon);
                        // No disk cache, so each bind loads the QR URL again.
                        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                        requestBuilder.listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                ToastUtil.showShort("二维码加载失败" + (e==null ? "" : e.getMessage()));
                                // Returning false lets Glide still show the app-icon error image
                                // after the toast.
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

                @Override
                public void onItemClick(TemplateContainerLayoutBinding binding, int position) {
                    super.onItemClick(binding, position);

                    Intent intent = new Intent();
                    // TemplateEnum is an enum and therefore Serializable.
                    // IntelligentPrintSettingActivity reads it back with
                    // getSerializableExtra("data").
                    intent.putExtra("data", getItem(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            };

    @Override
    public void initView() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        // The header is registered both as the header view and as a UI handler, so it can follow
        // the pull and refresh states.
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh finishes after 500 ms without changing the list.
                binding.refreshLayout.postDelayed(()->{
                    binding.refreshLayout.refreshComplete();
                },500);
            }
        });

        // Lists every template in declaration order.
        templateAdapter.replaceItems(false, Arrays.asList(TemplateEnum.values()));
        // Two previews per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(templateAdapter);
    }

    @Override
    public String getActivityTitle() {
        return "选择打印模板";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_template;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initBinding(ActivitySelectTemplateBinding binding) {
        this.binding = binding;
    }
}
