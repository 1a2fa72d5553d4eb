/*
 * Computes the MD5 digest of a string's bytes and returns it as lowercase hexadecimal, two
 * characters per byte and 32 in all.
 */
package com.ixvoro.android.bslog.core.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Describe: md5
 */
public class Md5Util {
    public static String md5(String str) {
        // Null or empty input gives an empty string, not the digest of empty input.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        //生成实现指定摘要算法的 MessageDigest 对象。
        MessageDigest md5;
        try {
            //使用 MD5 算法
            md5 = MessageDigest.getInstance("MD5");
            //使用指定的字节数组更新摘要。
            md5.update(str.getBytes());
            //通过执行诸如填充之类的最终操作完成哈希计算,md5 为哈希值，二进制数组
            byte[] md5Byte = md5.digest();
            //二进制转十六进制
            StringBuilder strBuilder = new StringBuilder();
            for (byte b : md5Byte) {
                // Masking removes sign extension, so byte -1 becomes 255 and prints as "ff".
                int val = b & 0xFF;
                String hexString = Integer.toHexString(val);
                // Values below 16 give a single hex digit, for example 0x0a gives "a", which is
                // padded to "0a" to keep the width fixed.
                if (hexString.length() == 1) {
                    strBuilder.append("0").append(hexString);
                } else {
                    strBuilder.append(hexString);
                }
            }
            return strBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // This result cannot be told apart from the one returned for empty input.
            return "";
        }
    }
}
