/*
 * Single page of the photo pager. It turns the PHOTO_PATH argument into a download URL and loads
 * it with Glide into the photo view. The current session token is sent as a Cookie header, so the
 * image request carries the user's session. A loading dialog covers the request, and the Glide
 * listener dismisses it on success or failure. A failure also toasts the exception message.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentOutboundPhotoBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

public class OutBoundPhotoFragment extends BaseFragment<FragmentOutboundPhotoBinding> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are expected from the creator, as OutBoundPhotoActivity supplies them. An
        // empty path toasts and returns before any dialog or request.
        String url_str = getArguments().getString("PHOTO_PATH");
        if (TextUtils.isEmpty(url_str)) {
            ToastUtil.showShort("图片为空");
            return;
        }

        String url = ApiUrls.getPhotoDownloadUrl(url_str);

        // Shown before the request so that either listener callback can dismiss it.
        LoadingDialog.show(getActivity(), null);

        RequestManager requestManager = Glide.with(getActivity());
        com.bumptech.glide.load.model.LazyHeaders.Builder headersBuilder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
        headersBuilder.addHeader("Cookie", SiteManager.getInstance().getSessionToken());
        com.bumptech.glide.load.model.LazyHeaders headers = headersBuilder.build();
        // Wrapping the URL in a GlideUrl with LazyHeaders is how the Cookie header reaches the
        // HTTP request.
        DrawableTypeRequest request = requestManager.load(new GlideUrl(url, headers));
        request.listener(new RequestListener<GlideUrl, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, GlideUrl model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFirstResource) {
                LoadingDialog.dismiss();
                if (e != null)
                    ToastUtil.showShort(e.getMessage());
                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, GlideUrl model, com.bumptech.glide.request.target.Target<GlideDrawable> target, boolean isFirstResource, boolean isFromCache) {
                LoadingDialog.dismiss();
                // Returning false lets Glide put the drawable into the photo view itself.
                return false;
            }
        });
        request.into((binding.photoView));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outbound_photo;
    }
}
