// Stand-in for the Tencent X5 TbsVideo (com.tencent.smtt.sdk): there is no TBS player, videos open in the system's video viewer.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class TbsVideo {
    /** False: the TBS player is part of the X5 core, which is not here. */
    public static boolean canUseTbsPlayer(Context context) {
        return false;
    }

    /**
     * Opens the video with an ACTION_VIEW intent, the extras added to it.
     */
    public static void openVideo(Context context, String url, Bundle extraData) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (extraData != null) {
            intent.putExtras(extraData);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
