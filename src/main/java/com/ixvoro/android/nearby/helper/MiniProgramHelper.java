/*
 * Holds a fixed list of WeChat mini-program entries and launches one of them through the WeChat
 * open SDK. findByKey looks an entry up by its name. openMiniProgram builds a launch request from
 * the entry's label and detail fields and appends a URL-encoded source tag to the path.
 */
package com.ixvoro.android.nearby.helper;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.config.ChoiceItem;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 小程序处理工具
 */
public class MiniProgramHelper {

    /**
     * Package-visible, so it can be set from elsewhere; getMiniPrograms rebuilds the default list
     * if it has become null.
     */
    static List<ChoiceItem> miniPrograms = createDefaultPrograms();

    private static List<ChoiceItem> getMiniPrograms() {
        if (miniPrograms == null) {
            miniPrograms = createDefaultPrograms();
        }
        return miniPrograms;
    }

    public static ChoiceItem findByKey(String key) {
        List<ChoiceItem> list = getMiniPrograms();
        for (ChoiceItem choiceItem : list) {
            // equals is called on key, so key must not be null; the first entry whose name equals
            // it wins, and no match gives null.
            if (key.equals(choiceItem.name)) {
                return choiceItem;
            }
        }
        return null;
    }

    public static String encodedSourceTag() {
        String sourceTag = "";
        try {
            sourceTag = "来取";
            // Percent-encodes the tag as UTF-8 bytes so it can sit in a query string; on
            // UnsupportedEncodingException the result is the empty string.
            sourceTag = URLEncoder.encode(sourceTag, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            sourceTag = "";
        }
        return sourceTag;
    }

    public static void openMiniProgram(ChoiceItem item) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.getContext(), AppConstants.getWechatAppId());
        if (!wxapi.isWXAppInstalled()) {
            // 未安装微信
            ToastUtil.showShort("未安装微信，请安装后重试");
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = item.label;
        //path可以为空，拉起后小程序后会首先进入首页
        req.path = item.detail + "fromApp=" + encodedSourceTag();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        wxapi.sendReq(req);
    }

    private static ArrayList<ChoiceItem> createDefaultPrograms() {
        ArrayList<ChoiceItem> list = new ArrayList<>();
        // 来取商城
        list.add(new ChoiceItem("key_laiqu_mall", "来取商城", "YOUR_MALL_MINI_PROGRAM_ID", "pages/goods/goods-detail/goods-detail?" ));

        // 来取码
        list.add(new ChoiceItem("key_print_code", "来取码", "YOUR_PRINT_CODE_MINI_PROGRAM_ID", "/pages/print/print?"));

        // 来取联盟
        list.add(new ChoiceItem("key_alliance", "来取联盟", "YOUR_ALLIANCE_MINI_PROGRAM_ID", "pages/login/login?"));

        // 风火打单
        list.add(new ChoiceItem("key_fenghuo_print", "风火打单", "YOUR_FENGHUO_PRINT_MINI_PROGRAM_ID", "pages/index/index?"));

        return list;
    }


}
