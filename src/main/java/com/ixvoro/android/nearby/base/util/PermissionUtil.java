/*
 * Checks runtime permissions and requests the missing ones for an Activity, a platform Fragment or
 * an androidx Fragment. The public check methods invert requestPermissionsInternal, so they return
 * true only when nothing was missing. When they return false, a request or an explanatory dialog
 * has been started, and the answer arrives through the host's permission result callback, where
 * isAllGranted can test the grant array. markRequested records in the "permission_util" shared
 * preferences that a permission was asked for, and wasRequested reads it back. This separates a
 * permission that shows no rationale after an earlier request from one that was never requested.
 */
package com.ixvoro.android.nearby.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.legacy.app.FragmentCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请工具类，异常兼容到android 6.0以下版本
 */
public class PermissionUtil {
    /**
     * 检查权限并请求，可方便的判断是否需要申请权限
     * @return true 已经获取到所有权限
     */
    public static boolean checkAndRequestPermissions(final Activity activity, final int requestCode, String... permissions) {
        // Returns true when every listed permission is already granted; with CAMERA granted and
        // SEND_SMS missing, the call starts a request for SEND_SMS and returns false.
        return !requestPermissionsInternal(activity, requestCode, permissions);
    }

    public static boolean checkSendSmsPermission(final Activity activity, final int requestCode) {
        return checkAndRequestPermissions(activity, requestCode, Manifest.permission.SEND_SMS);
    }

    public static boolean checkAndRequestPermissions(final Fragment fragment, final int requestCode, String... permissions) {
        return !requestPermissionsInternal(fragment, requestCode, permissions);
    }

    /**
     * 请求权限内部实现
     *
     * @return true 存在未授权的权限并已发起申请
     */
    private static boolean requestPermissionsInternal(Object activity, final int requestCode, String[] permissions) {

        // The host decides both which context checks the permissions and which request API is used
        // later; any other object leaves the context null.
        boolean isActivity = activity instanceof Activity;
        boolean isOldFragment = activity instanceof android.app.Fragment;
        boolean isNewFragment = activity instanceof Fragment;

        final Activity context;

        if (isActivity) {
            context = (Activity) activity;
        } else if (isOldFragment) {
            context = ((android.app.Fragment) activity).getActivity();
        } else if (isNewFragment) {
            context = ((Fragment) activity).getActivity();
        } else {
            context = null;
        }

        List<String> permissionList = new ArrayList<>();
        boolean permanentlyDenied = false;

        // Permissions are checked in input order, and one listed twice is added to the missing
        // list twice.
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            boolean needRequest;
            try {
                if (ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                    needRequest = false;
                } else {
                    needRequest = true;
                    permissionList.add(permissions[i]);
                }
            } catch (Exception e) {
                // If the check throws, a device below Android 6.0 (M) treats the permission as
                // granted, since runtime permissions begin at M; on M and later it counts as
                // missing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    needRequest = false;
                } else {
                    needRequest = true;
                    permissionList.add(permissions[i]);
                }
            }

            // Once any missing permission that was requested before reports no rationale, the flag
            // stays true and later permissions are not checked.
            if (needRequest && !permanentlyDenied) {
                try {
                    // A missing permission counts as permanently denied only if the system shows
                    // no rationale and this class recorded an earlier request; a never-requested
                    // permission also shows no rationale, which wasRequested tells apart. An
                    // exception here leaves the flag unchanged.
                    permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])
                            && wasRequested(context, permissions[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 要一次性全部获取到权限
        final String[] permissionsNoAuth = permissionList.toArray(new String[permissionList.size()]);
        if (permissionsNoAuth.length > 0) {
            // With the flag set, a dialog comes first. Both buttons request the same set so the
            // result callback arrives; OK also opens the app settings.
            if (permanentlyDenied) {
                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // OK opens this app's details page in system settings, where
                                    // the user can grant the permission by hand.
                                    context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", context.getPackageName(), null)));
                                }
                                if (activity instanceof Activity) {
                                    ActivityCompat.requestPermissions((Activity) activity, permissionsNoAuth, requestCode);
                                } else if (activity instanceof android.app.Fragment) {
                                    FragmentCompat.requestPermissions((android.app.Fragment) activity, permissionsNoAuth, requestCode);
                                } else if (activity instanceof Fragment) {
                                    ((Fragment) activity).requestPermissions(permissionsNoAuth, requestCode);
                                }
                            }
                        };
                new AlertDialog.Builder(context)
                        .setMessage("该操作需要获取权限,请在设置管理中配置权限")
                        .setCancelable(false)
                        .setPositiveButton("确定", listener)
                        .setNegativeButton("取消", listener)
                        .show();
            } else {
                // Recorded before the request, so a later refusal with no rationale is seen as
                // permanently denied on the next call.
                markRequested(context, permissionsNoAuth);
                if (isActivity) {
                    ActivityCompat.requestPermissions((Activity) activity, permissionsNoAuth, requestCode);
                } else if (activity instanceof android.app.Fragment) {
                    FragmentCompat.requestPermissions((android.app.Fragment) activity, permissionsNoAuth, requestCode);
                } else if (activity instanceof Fragment) {
                    ((Fragment) activity).requestPermissions(permissionsNoAuth, requestCode);
                }

            }
            // True in both branches: the caller should wait for the result callback instead of
            // going on.
            return true;
        }
        return false;
    }

    /**
     * 校验权限是否允许
     */
    public static boolean isAllGranted(int... grants) {
        // An empty grant array counts as not granted; Android delivers empty arrays when the
        // request is interrupted.
        if (grants.length == 0) {
            return false;
        }

        for (int grant : grants) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static boolean checkCameraPermission(final Activity activity, final int requestCode) {
        return checkAndRequestPermissions(activity, requestCode, Manifest.permission.CAMERA);
    }

    /**
     * Reads the flag markRequested stored under this permission name; false when none was stored.
     */
    private static boolean wasRequested(Activity context, String permission) {
        return context.getSharedPreferences("permission_util", Context.MODE_PRIVATE).getBoolean(permission, false);
    }

    private static void markRequested(Activity context, String[] permissions) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("permission_util", Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(permission, true);
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // values for the next wasRequested call.
        editor.apply();
    }
}
