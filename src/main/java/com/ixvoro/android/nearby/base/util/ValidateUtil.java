/*
 * Input validation helpers: BillCodeValidator checks waybill codes, and regular expressions check
 * phone numbers and digit strings, where any exception, such as one from a null input, yields
 * false.
 */
package com.ixvoro.android.nearby.base.util;

import com.ixvoro.android.nearby.base.logging.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验工具类
 */
public class ValidateUtil {
    /**
     * 校验运单规则
     */
    public static boolean isBillCodeValid(String code) {
        // The validator runs twice, once for the verbose message, which Logger discards, and once
        // for the result.
        Logger.verbose("CheckUtil", "billCode Check: " + BillCodeValidator.isValidBillCode(code));
        return BillCodeValidator.isValidBillCode(code);
    }

    /**
     * 判断字符是否为手机号
     */
    public static boolean isMobileNumber(String text) {
        Pattern p;
        Matcher m;
        boolean b;
        try {

            // Exactly 11 digits starting with 1: "13800138000" matches, while "+8613800138000" or
            // a 10-digit string does not.
            String s = "^[1]\\d{10}$";
            p = Pattern.compile(s);
            m = p.matcher(text);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    /**
     * 判断字符是否为数字
     */
    public static boolean isDigitsOnly(String text) {
        Pattern p;
        Matcher m;
        boolean b;
        try {
            // One or more ASCII digits: an empty string fails because of the +, and "12a" fails.
            String s = "^[0-9]+$";
            p = Pattern.compile(s);
            m = p.matcher(text);
            b = m.matches();
        } catch (Exception e) {
            b = false;
        }
        return b;
    }
}
