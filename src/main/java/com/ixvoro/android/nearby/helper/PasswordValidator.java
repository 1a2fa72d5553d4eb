/*
 * Checks a new password and its confirmation in a fixed order. It shows a toast for the first
 * failed rule and returns false, or returns true when all rules pass.
 */
package com.ixvoro.android.nearby.helper;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.util.ToastUtil;

import java.util.regex.Pattern;

public class PasswordValidator {
    /**
     * 匹配修改密码 气泡信息提醒的规则
     * @param newPassword  新密码
     * @param checkNewPassword  确认新密码
     * @return  返回是否符合登录规则
     */
    public static boolean validatePassword(String newPassword, String checkNewPassword) {
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showShort("密码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(checkNewPassword)) {
            ToastUtil.showShort("密码不能为空");
            return false;
        }
        if (!newPassword.equals(checkNewPassword)) {
            ToastUtil.showShort("两次密码不一致");
            return false;
        }
        if (newPassword.length() < 8) {
            ToastUtil.showShort("密码长度不能小于8位");
            return false;
        }
        if (newPassword.contains(" ")) {
            ToastUtil.showShort("不能包含空格");
            return false;
        }
        // The lookaheads require at least one digit and one ASCII letter, and only letters and
        // digits may appear, up to 30 characters long. For example, abc12345 passes and abcdefgh
        // fails here.
        if (!Pattern.matches("^(?=.*[0-9]+)(?=.*[A-Za-z]+)[A-Za-z0-9]{8,30}$", newPassword)) {
            ToastUtil.showShort("必须同时包含数字和字母(特殊字符除外)，长度为8到30位");
            return false;
        }
        return true;
    }
}
