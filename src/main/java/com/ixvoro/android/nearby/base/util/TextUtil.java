/*
 * Static text helpers for the UI layer. They cover a required-field label with a red superscript
 * star, HTML parsing across Android versions, and clipboard access through the app context. There
 * is also lenient number parsing that falls back to zero, phone masking, and a check of plain text
 * against a masked form such as maskPhone produces.
 */
package com.ixvoro.android.nearby.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.base.AppContext;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    private static AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Only the full-width colon "：" counts: "Name：x" becomes "Name*：", dropping everything after
     * the first colon. Without that colon the label just gains a trailing star. Both spans cover
     * the first '*' in the result.
     */
    public static void setRequiredLabel(TextView view, String label) {
        if (label.contains("：")) {
            label = label.substring(0, label.indexOf("：")) + "*：";
        } else {
            label = label + "*";
        }
        SpannableString spanString = new SpannableString(label);
        spanString.setSpan(
                new SuperscriptSpan(), label.indexOf("*"), label.indexOf("*") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#d13d38")), label.indexOf("*"), label.indexOf("*") + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spanString);
    }

    /**
     * Android N and later take the mode flag; older versions only have the one-argument form.
     */
    public static Spanned fromHtmlCompat(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(str);
    }

    /**
     * 返回true表示有中文字符，否则全是英文、数字、其他字符
     */
    public static boolean containsChinese(String chineseString) {

        // Matches a single character from U+4E00 to U+9FA5. find stops at the first hit, so one
        // such character anywhere makes the result true.
        String pattern = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(chineseString);

        return m.find();
    }

    public static String nullIfEmpty(@Nullable String string) {
        return TextUtils.isEmpty(string) ? null : string;
    }

    /**
     * 处理手机号
     *
     * @return 中间四位替换为****的手机号
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // "13812345678" becomes "138****5678". Each run of three, four and four digits is
        // replaced, and input without eleven consecutive digits comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static Double parseRoundedDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }

        try {
            // BigDecimal.valueOf(double) uses the shortest decimal form, so "2.675" rounds to 2.68.
            // "NaN" and "Infinity" parse as doubles, but BigDecimal then throws
            // NumberFormatException, so they yield 0.0.
            return BigDecimal.valueOf(Double.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            Log.e("toDouble error", e.getMessage());
        }
        return 0.0;
    }

    public static Double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }

        try {
            // Keeps full precision, unlike parseRoundedDouble; empty or unparsable input gives
            // 0.0.
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            Log.e("toDouble error", e.getMessage());
        }
        return 0.0;
    }

    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        try {
            // Decimals like "1.5", surrounding spaces and values outside the int range all yield
            // 0, so a real 0 can't be told apart from a failed parse.
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        try {
            // Same rules as parseInt, applied to the long range.
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "data" is only the clip's label; text is the payload.
        ClipData clipData = ClipData.newPlainText("data", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static String getClipboardText() {
        ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Only the first item is read. An empty string, never null, comes back when there is no
        // clip or the item has no text.
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence charSequence = clipData.getItemAt(0).getText();
            if (charSequence != null) {
                return charSequence.toString();
            }
        }
        return "";
    }


    public static Double roundToTwoDecimals(double value) {
        try {
            // NaN and the infinities make BigDecimal.valueOf throw, which is caught and turned
            // into 0.0.
            return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            Log.e("toDouble error", e.getMessage());
        }
        return 0.0;
    }

    /**
     * 校验字符串和脱敏字符串是否匹配
     *
     * @param text 待校验的文本
     * @param mask 脱敏的字符串，可以为空，表示不会进行脱敏。
     * @return 是否校验成功
     * <p>
     * 1.  当 text == mask，直接返回true，表示校验成功。
     * 2.  当mask 不为空，但是和 text 不相等，再进行比对。
     * 3.  isEmpty(text) && isEmpty(mask), return true
     */
    public static boolean matchesMasked(@NonNull String text, String mask) {

        // An empty or null mask accepts any text, including non-empty text.
        if (TextUtils.isEmpty(mask)) {
            return true;
        }

        if (TextUtils.equals(text, mask)) {
            return true;
        }

        // The strings differ here, so a mask with no '*' cannot match.
        if (!mask.contains("*")) {
            return false;
        }

        if (text.length() != mask.length()) {
            return false;
        }

        // Each '*' stands for exactly one character: "13812345678" matches "138****5678", but
        // "13912345678" fails at index 2.
        for (int i = 0; i < text.toCharArray().length; i++) {
            // 存在不相等 且 mask i位置不为占位符 则校验失败
            if (text.charAt(i) != (mask.charAt(i)) && !TextUtils.equals(mask.charAt(i) + "", "*")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Behaves exactly like parseInt.
     */
    public static int toInt(String value) { return parseInt(value); }
}
