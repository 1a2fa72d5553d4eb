/*
 * Loads a banner image with a Cookie header and, based on the prefix of an optional link argument,
 * wires a tap on the image to open a browser page, a share screen or a video. Both values come
 * from the fragment's argument bundle; without a bundle no image is loaded, and without a link no
 * click listener is set. Links of any other form, or whose address part fails the URL check, also
 * leave the image without a click listener.
 */
package com.ixvoro.android.nearby.widget.fragment;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.BannerFragmentLayoutBinding;
import com.ixvoro.android.nearby.helper.VideoPlayerHelper;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

/**
 * Shows one banner image from the "url" argument. Depending on the form of "hyperLink", a tap
 * opens a browser page or a share screen, or starts video playback.
 */
public class BannerFragment extends BaseFragment<BannerFragmentLayoutBinding> {
    /**
     * Read by the browser-link click handler at tap time.
     */
    public String hyperLink;
    @Override
    protected int getLayoutId() {
        return R.layout.banner_fragment_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments() == null){
            return;
        }

        String url = getArguments().getString("url");
        RequestManager manager = Glide.with(getActivity());
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // The cookie string from the SiteManager singleton travels as a Cookie header on the image
        // request.
        builder.addHeader("Cookie", SiteManager.getInstance().getCookie());
        LazyHeaders headers = builder.build();
        manager.load(new GlideUrl(url, headers)).into(binding.bannerImage);

        hyperLink = getArguments().getString("hyperLink");
        if (hyperLink == null){
            return;
        }

        // Links that the platform's WEB_URL pattern accepts open the browser route, with the whole
        // link passed as url.
        if(Patterns.WEB_URL.matcher(hyperLink).matches()){//处理跳转链接
            binding.bannerImage.setOnClickListener(v -> {
                RouteBuilder route = Router.build("/browser/BrowserActivity");
                route.withString("url", hyperLink);
                route.withString("title", "发现");
                route.navigate();
            });
        } else if (hyperLink != null && hyperLink.startsWith("share://")){//处理微信分享
            final String weixinUrl = hyperLink.substring(8);
            // A share link is wired only when its remaining address also passes the URL check.
            if(Patterns.WEB_URL.matcher(weixinUrl).matches()){
                binding.bannerImage.setOnClickListener(v -> {
                    RouteBuilder route = Router.build("/share/WXShareActivity");
                    route.withString("url", weixinUrl);
                    route.navigate();
                });
            }


        } else if(hyperLink != null && hyperLink.startsWith("video://")){//处理播放视频
            final String videoUrl = hyperLink.substring(8);
            // The video tap is wired only when the helper reports its player available; the bundle
            // is built once and reused for every tap.
            if(VideoPlayerHelper.isTbsPlayerAvailable(getActivity())){
                Bundle mBundle = new Bundle();
                //设置视频的显示模式
                mBundle.putInt("screenMode", 102);
                binding.bannerImage.setOnClickListener(v -> VideoPlayerHelper.openVideo(getActivity(), videoUrl, mBundle));
            }
        }
    }
}
