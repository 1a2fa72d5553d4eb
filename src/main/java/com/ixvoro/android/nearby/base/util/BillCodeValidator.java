/*
 * Checks whether a waybill code matches one of a fixed list of prefix-and-length rules. Codes
 * starting with "55" must also pass a Luhn-style checksum. isValidBillCode walks the list returned
 * by getRules, which rebuilds it from createRules if the static field has been cleared. luhnCheck
 * scores digits only.
 */
package com.ixvoro.android.nearby.base.util;

import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.nearby.base.model.Q9Rule;

import java.util.ArrayList;
import java.util.List;

/**
 * 校验单号：
 * 1. 分别为7开头10位、7开头9位、6开头10位、6开头9位或者55开头15位的单号
 * 2. 前面符合，且为字符数字组合，返回true（55开头的还需通过luhn校验）
 * 3. 其它返回false
 */
public class BillCodeValidator {

    /**
     * Built when the class loads. getRules rebuilds it if it is set to null, so callers should
     * read it through getRules.
     */
    static List<Q9Rule> rules = createRules();

    public static boolean isValidBillCode(String code) {

        if (TextUtils.isEmpty(code)) {
            return false;
        }

        int len = code.length();

        for (Q9Rule rule : getRules()) {

            // 1. 先判断长度+开头字符
            if (code.startsWith(rule.start) && len == rule.length && code.matches("^[A-Za-z0-9]+$")) {

                // For a 15-character "55" code, pos is 9. The first check takes the character at
                // index 9 as the check digit over the other 14 characters. The second takes the
                // last character as the check digit over the first 14.
                if (code.startsWith("55")) {

                    int pos = len - 6;

                    String compare1 = code.substring(pos, pos + 1);
                    String compareStr1 = code.substring(0, pos) + code.substring(pos + 1);
                    String compare2 = code.substring(len - 1);
                    String compareStr2 = code.substring(0, len - 1);

                    // 两种校验都执行，任一通过即可
                    return luhnCheck(compareStr1, compare1) | luhnCheck(compareStr2, compare2);
                }
                // Codes for the other rules need only the prefix, the length and the
                // letters-and-digits pattern, so letters are accepted there.
                return true;
            }
        }

        return false;
    }

    /**
     * 获取单号校验规则，为空时重新组装
     */
    public static List<Q9Rule> getRules() {
        if (null == rules) {
            rules = createRules();
        }
        return rules;
    }

    /**
     * 电子面单luhn验证方法：
     * 从右往左数（从0开始），奇数位乘以2（大于9则减9），偶数位直接累加
     */
    private static boolean luhnCheck(String article, String checkCode) {
        //拼接校验位
        String temp = article + checkCode.substring(0, 1);
        int sum = 0;// 记录总的和

        // The check digit is appended last, so it gets j = 0 and is never doubled. Example: "18"
        // gives 8 + (1 × 2) = 10, which passes.
        for (int i = temp.length() - 1, j = 0; i >= 0; i--, j++) {// j从0开始计数，每处理一位，j自增1
            String s = temp.substring(i, i + 1);// 获取当前位
            int tSum;
            try {
                tSum = Integer.valueOf(s);// 转为数字
            } catch (Exception e) {
                Log.e("Q9ValiUtil", "checkElectronBillCode failed:", e);
                return false;
            }
            if (j % 2 != 0) {
                tSum *= 2;// 奇数位，则*2
                if (tSum > 9) {
                    tSum -= 9;// 因为9*2 = 18，18 % 10 + 18 / 10 = 9，即18 - 9 = 9
                }
            }
            sum += tSum;
        }

        return sum % 10 == 0;// 判断总和模10是否为0，是则表示正确，否则错误
    }

    /** 组装现阶段的快递的规则 */
    private static ArrayList<Q9Rule> createRules() {

        ArrayList<Q9Rule> list = new ArrayList<>();

        list.add(new Q9Rule("5515", "统一电子面单", "55", 15));
        list.add(new Q9Rule("79", "示例同城件", "7", 9));
        list.add(new Q9Rule("710", "7开头10位面单", "7", 10));
        list.add(new Q9Rule("610", "6开头10位面单", "6", 10));
        list.add(new Q9Rule("69", "6开头9位面单", "6", 9));

        return list;
    }
}
