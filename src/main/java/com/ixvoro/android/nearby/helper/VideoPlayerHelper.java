/*
 * Delegates to the TBS SDK's TbsVideo, both to check whether its player can be used and to open a
 * URL with extra data.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;
import android.os.Bundle;

import com.tencent.smtt.sdk.TbsVideo;

public class VideoPlayerHelper {
    public static boolean isTbsPlayerAvailable(Context context) {
        return TbsVideo.canUseTbsPlayer(context);
    }

    public static void openVideo(Context context, String url, Bundle extraData) {
        TbsVideo.openVideo(context, url, extraData);
    }
}
