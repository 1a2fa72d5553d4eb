/*
 * Lets JavaScript in a WebView play a video through the TBS player helper, or open the SMS
 * purchase screen with typed extras built from the string arguments the page passes in.
 */
package com.ixvoro.android.nearby.ui.sms;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ixvoro.android.nearby.application.BaseApplication;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.helper.VideoPlayerHelper;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

public class JsBridge {

    @JavascriptInterface
    public void playVideo(String url) {
        //判断tbs是否可以支持视频播放
        boolean canUseTbsPlayer = VideoPlayerHelper.isTbsPlayerAvailable(BaseApplication.applicationContext);
        // If the TBS player is unavailable the call does nothing, and no other player is tried.
        if (canUseTbsPlayer) {
            Bundle bundle = new Bundle();
            bundle.putInt("screenMode", 102);
            //进行播放
            VideoPlayerHelper.openVideo(BaseApplication.applicationContext, url, bundle);
        }
    }

    @JavascriptInterface
    public void purchaseSms(String smsPlanId, String price, String totalAmount, String totalCount, String type) {
        // Each string from the page is parsed into the extra type the purchase screen reads, while
        // type is passed on unchanged.
        RouteBuilder builder = Router.build("/sms/SmsPurchaseActivity");
        builder.withDouble("price", TextUtil.parseDouble(price).doubleValue());
        builder.withDouble("total_price", TextUtil.parseDouble(totalAmount).doubleValue());
        builder.withLong("smsPlanId", TextUtil.parseLong(smsPlanId));
        builder.withInt("count", TextUtil.parseInt(totalCount));
        builder.withString("type", type);
        builder.navigation();
    }
}
