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
import com.bumptech.glide.f_2;
import com.bumptech.glide.j;
import com.bumptech.glide.l;
import com.bumptech.glide.load.h.d_2;
import com.bumptech.glide.load.i.e.b_2;
import com.bumptech.glide.request.c_2;

public class OutBoundPhotoFragment extends BaseFragment<FragmentOutboundPhotoBinding> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes arguments were set. An empty path shows a toast and returns before any loading
        // dialog is opened.
        String url_str = getArguments().getString("PHOTO_PATH");
        if (TextUtils.isEmpty(url_str)) {
            ToastUtil.showShort("图片为空");
            return;
        }

        String url = ApiUrls.getPhotoDownloadUrl(url_str);

        // Opened before the request. Both listener callbacks dismiss it, so it closes on success
        // and on failure.
        LoadingDialog.show(getActivity(), null);

        l requestManager = j.a(this);
        com.bumptech.glide.load.h.j.a_2 headersBuilder = new com.bumptech.glide.load.h.j.a_2();
        // The current session token goes under "Cookie", so the image request carries the login
        // session.
        headersBuilder.a("Cookie", SiteManager.getInstance().getSessionToken());
        com.bumptech.glide.load.h.j headers = headersBuilder.a();
        f_2 request = requestManager.a(new d_2(url, headers));
        request.a_8(new c_2<d_2, b_2>() {
            @Override
            public boolean a(Exception e, d_2 model, com.bumptech.glide.request.g.j<b_2> target, boolean isFirstResource) {
                // On failure the dialog closes first. The exception message is shown only when an
                // exception is present.
                LoadingDialog.dismiss();
                if (e != null)
                    ToastUtil.showShort(e.getMessage());
                return false;
            }

            @Override
            public boolean a(b_2 resource, d_2 model, com.bumptech.glide.request.g.j<b_2> target, boolean isFirstResource, boolean isFromCache) {
                LoadingDialog.dismiss();
                return false;
            }
        });
        request.a((binding.photoView));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outbound_photo;
    }
}
