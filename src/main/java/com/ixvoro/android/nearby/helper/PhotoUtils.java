/*
 * Helpers for getting and handling images. They launch the system camera or image picker from an
 * Activity or Fragment after a permission check, build timestamped image paths, and convert, scale
 * and save bitmaps. They also rename files, clear image directories and ask the media scanner to
 * index a file. Camera and picker results come back through the caller's onActivityResult under
 * request codes 18 and 17. Bitmap saves run on one background thread, which also clears the target
 * directory when it holds too many entries.
 */
package com.ixvoro.android.nearby.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.config.AppConstants;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class PhotoUtils {
    /**
     * One worker thread, so saveBitmap tasks run one at a time in the order they were submitted.
     */
    private static Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 拍照
     *
     * @param callbackTask 回调对象可以传入activity或者fragment
     * @param imagePhotoPath 图片拍照路径
     * @param callback 权限拒绝回调
     */
    public static void captureImage(final Object callbackTask,
                                    String imagePhotoPath, CaptureCallback callback) {
        // Any other object type skips the permission check, and the intent built below is then
        // never started.
        final boolean isActivity = callbackTask instanceof Activity;
        //判断调用页面是activity还是fragment 通过传入activity或者Fragment
        if (isActivity) {
            final Activity activity = (Activity) callbackTask;
            //权限申请
            if (!PermissionUtil.checkAndRequestPermissions(activity,
                    1,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                // Reached when the checker reports the permissions as not granted; the camera is
                // not launched in this call.
                if (callback != null) {
                    callback.onPermissionDenied();
                }
                return;
            }
        } else if (callbackTask instanceof Fragment) {
            final Fragment fragment = (Fragment) callbackTask;
            //权限申请
            if (!PermissionUtil.checkAndRequestPermissions(fragment,
                    1,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                if (callback != null) {
                    callback.onPermissionDenied();
                }
                return;
            }
        }
        //启动相机调用系统相机进行拍照
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(imagePhotoPath);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //重置虚拟机策略，允许传递 file:// Uri
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // The camera writes the full-size picture to this file rather than returning it in the
        // result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        if (isActivity) {
            final Activity activity = (Activity) callbackTask;
            // Request code 18 is what onActivityResult receives for this capture.
            activity.startActivityForResult(intent,
                    18);//启动系统相机
        } else if (callbackTask instanceof Fragment) {
            final Fragment fragment = (Fragment) callbackTask;
            fragment.startActivityForResult(intent,
                    18);//启动系统相机
        }
    }

    public static File toFileIfValid(String photoPath) {
        if (isBlank(photoPath)) {
            return null;
        } else {
            return new File(photoPath);
        }
    }

    /**
     * Returns true for null, empty or whitespace-only text: " \t" is blank, " a" is not.
     */
    private static boolean isBlank(String value) {

        if (value == null) return true;
        int strLen = value.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 从相册中获取图片
     */
    public static void pickImage(final Object callbackTask) {
        // Same flow as captureImage with permission request code 2, but a refused check returns
        // silently with no callback.
        final boolean isActivity = callbackTask instanceof Activity;
        if (isActivity) {
            final Activity activity = (Activity) callbackTask;
            if (!PermissionUtil.checkAndRequestPermissions(activity,
                    2,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                return;
            }
        } else if (callbackTask instanceof Fragment) {
            final Fragment fragment = (Fragment) callbackTask;
            //权限申请
            if (!PermissionUtil.checkAndRequestPermissions(fragment,
                    2,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (callbackTask instanceof Fragment) {
            Fragment fragment = (Fragment) callbackTask;
            fragment.startActivityForResult(intent,
                    17);
        } else if (isActivity) {
            Activity activity = (Activity) callbackTask;
            activity.startActivityForResult(intent,
                    17);
        }
    }

    /**
     * 获取存储路径
     */
    public static String createImagePath() {
        // Creates the image directory on demand so the camera has somewhere to write.
        final File imageDir = new File(AppConstants.imagePath);
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        // Names have one-second resolution, "image_" plus 14 digits in yyyyMMddHHmmss, so two
        // calls in the same second return the same path; the older file is deleted so the new
        // capture starts from nothing.
        String strTimeStamp =
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE).format(new Date());
        // AppConstants.imagePath is joined to the name directly, so it must end with a separator.
        String path = AppConstants.imagePath + "image_" + strTimeStamp + ".jpg";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        return path;
    }

    public static byte[] toPngBytes(Bitmap mBitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // 图片按宽度等比缩放
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Only shrinks: a 1000x800 bitmap scaled to width 500 gives d = 0.5 and 500x400, while one
        // already 500 wide or narrower comes back as the same object. The height is truncated, so
        // 333x100 scaled to width 100 gives 100x30.
        if (w > width) {
            double d = 1.0 * width / w;
            bitmap = Bitmap.createScaledBitmap(bitmap, width, (int) (h * d), true);
        }
        return bitmap;
    }

    //矩阵成位图
    public static Bitmap matToBitmap(Mat mat) {
        // The bitmap is sized columns by rows so Utils.matToBitmap can fill it; RGB_565 keeps no
        // alpha channel.
        Bitmap map = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, map);
        return map;
    }

    public static boolean renameFile(String photoPath, String fileName) {
        // A blank path becomes null, which the overload below turns into false.
        File file = toFileIfValid(photoPath);
        return renameFile(file, fileName);
    }

    /**
     * 文件重命名
     */
    public static boolean renameFile(File file, String fileName) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return false;
        }
        if (isBlank(fileName)) {
            return false;
        }
        // Renaming to the current name counts as success without touching the disk.
        if (fileName.equals(file.getName())) {
            return true;
        }
        final File newFile = new File(file.getParent() + File.separator + fileName);
        // Refuses to overwrite an existing file in the same directory.
        if (newFile.exists()) {
            return false;
        }
        return file.renameTo(newFile);
    }

    public static void saveBitmap(final String path, final String fileName, final Bitmap bitmap) {
        // Returns at once and the write happens later on the executor, so the bitmap must stay
        // unrecycled until then, and callers get no success result.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream bos = null;
                try {
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File[] files = file.listFiles();
                    // Once the directory holds 200 or more entries, its files are cleared before
                    // writing, which caps how many saved images pile up.
                    if (files != null && files.length >= 200) {
                        clearDirectory(path);
                    }
                    // path is joined to fileName without a separator, so it must end with one,
                    // e.g. "/x/imgs/" plus "a.png".
                    File bf = new File(path + fileName);
                    if (!bf.exists()) {
                        bf.createNewFile(); // 文件不存在就创建
                    }
                    bos = new BufferedOutputStream(new FileOutputStream(bf));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public static void clearDirectory(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File path) {
        if (path == null || !path.exists()) {
            return;
        }
        if (!path.isDirectory()) {
            return;
        }
        File[] files = path.listFiles();
        if (files == null) {
            return;
        }
        // Only files are deleted; directories, including emptied subdirectories, remain in place.
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteRecursively(file);
            }
        }
    }

    /**
     * 通知媒体库扫描文件
     */
    public static void scanMediaFile(Context context, String path) {

        // Broadcasts a scan request for this one file so the media store picks it up.
        Intent in = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        in.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(in);
    }

    /**
     * Called by captureImage only when the permission check returns false.
     */
    public interface CaptureCallback {
        void onPermissionDenied();
    }
}
