/*
 * Binds one feedback record per list row: creation time, content, type, up to three photo
 * thumbnails and an optional reply. Photos load through Glide with a Cookie header taken from the
 * current session token. Tapping a thumbnail opens the photo screen with that image's URL. Every
 * visibility is set on every bind because rows are recycled and would otherwise keep the previous
 * record's state.
 */
package com.ixvoro.android.nearby.ui.my.feedbackrecord;

import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.ItemFeedbackRecordBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.response.FeedbackRecordResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class FeedbackRecordAdapter extends BindingAdapter<ItemFeedbackRecordBinding, FeedbackRecordResModel.SuggestionVo> implements View.OnClickListener {
    public FeedbackRecordAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_record:
                break;
        }
    }

    @Override
    public void bindItem(ItemFeedbackRecordBinding binding, final int position) {
        final FeedbackRecordResModel.SuggestionVo item = getItem(position);
        // A null createTime shows as an empty string. Otherwise it is formatted with Joda, for
        // example as "2020-05-01 14:30".
        binding.tvTime.setText(null == item.createTime ? "" : new DateTime(item.createTime).toString("YYYY-MM-dd HH:mm"));//发布时间
        binding.tvContent.setText(item.suggestionContent);//意见反馈文本
        binding.tvType.setText(item.suggestionTypeName);//feedback type
        if (item.photoUrls == null || item.photoUrls.size() == 0) {
            binding.llPhotos.setVisibility(View.GONE);
        } else {
            binding.llPhotos.setVisibility(View.VISIBLE);
            // All three images are hidden before the switch, so a record with fewer photos does
            // not show images left over from a recycled row.
            binding.ivPhoto1.setVisibility(View.GONE);
            binding.ivPhoto2.setVisibility(View.GONE);
            binding.ivPhoto3.setVisibility(View.GONE);
            // 图片请求带上会话Cookie
            Headers headers = () -> {
                Map<String, String> map = new HashMap<>();
                map.put("Cookie", SiteManager.getInstance().getSessionToken());
                return map;
            };
            // 各分支依次向下执行，显示前面所有图片
            switch (item.photoUrls.size()) {
                // The case falls through by design: three photos fill ivPhoto3, ivPhoto2 and
                // ivPhoto1, while one photo fills only ivPhoto1. Index 2 maps to ivPhoto3 and
                // index 0 to ivPhoto1.
                case 3:
                    binding.ivPhoto3.setVisibility(View.VISIBLE);
                    GlideUrl glideUrl1 = new GlideUrl(item.photoUrls.get(2), headers);
                    Glide.with(binding.getRoot().getContext())
                            .load(glideUrl1)// 加载图片的url
                            .into(binding.ivPhoto3);
                    // The click opens the plain URL without the cookie header. item is final, so
                    // the listener keeps the record bound at this position.
                    binding.ivPhoto3.setOnClickListener((View v1) -> {
                        RouteBuilder b1 = Router.build("/photo/PhotoActivity");
                        b1.withString("photo_url", item.photoUrls.get(2));
                        b1.navigate();
                    });
                case 2:
                    binding.ivPhoto2.setVisibility(View.VISIBLE);
                    GlideUrl glideUrl2 = new GlideUrl(item.photoUrls.get(1), headers);
                    Glide.with(binding.getRoot().getContext())
                            .load(glideUrl2)// 加载图片的url
                            .into(binding.ivPhoto2);
                    binding.ivPhoto2.setOnClickListener((View v2) -> {
                        RouteBuilder b2 = Router.build("/photo/PhotoActivity");
                        b2.withString("photo_url", item.photoUrls.get(1));
                        b2.navigate();
                    });
                case 1:
                    binding.ivPhoto1.setVisibility(View.VISIBLE);
                    GlideUrl glideUrl3 = new GlideUrl(item.photoUrls.get(0), headers);
                    Glide.with(binding.getRoot().getContext())
                            .load(glideUrl3)// 加载图片的url
                            .into(binding.ivPhoto1);
                    binding.ivPhoto1.setOnClickListener((View v3) -> {
                        RouteBuilder b3 = Router.build("/photo/PhotoActivity");
                        b3.withString("photo_url", item.photoUrls.get(0));
                        b3.navigate();
                    });
            }
        }
        //展示回复内容
        if (!TextUtils.isEmpty(item.replyContent)) {
            // The reply block and its divider are shown or hidden together.
            binding.llReply.setVisibility(View.VISIBLE);
            binding.viewReplyDivider.setVisibility(View.VISIBLE);
            binding.tvReplyContent.setText(item.replyContent);
        } else {
            // Both are hidden explicitly so a recycled row does not keep an earlier record's
            // reply.
            binding.llReply.setVisibility(View.GONE);
            binding.viewReplyDivider.setVisibility(View.GONE);
        }
    }

    //重试
    @Override
    public void onRetry() {
        super.onRetry();
    }
}
