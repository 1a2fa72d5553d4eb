/*
 * Loads an image file at reduced size. A bounds-only decode reads the dimensions,
 * calculateInSampleSize picks a downsampling factor against 480 by 800, and a second decode reads
 * the pixels. The result is then turned upright from its EXIF orientation through rotateBitmap.
 * Any error, including running out of memory, ends in returning whatever bitmap exists so far,
 * which may be null.
 */
package com.ixvoro.android.nearby.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    /**
     * 计算缩小比例
     * 图片为界限，小于宽高则不缩放，且 inSampleSize 值为1
     * 图片宽或者高任一超出界限，则将对于的比例值赋予给个缩放
     * 缩放比例选择宽比例和高比例中小的那个，也就是避免较小的超出界限
     * @param options 配置对象
     * @param reqWidth 宽度界限
     * @param reqHeight 高度界限
     * @return 缩放比例
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        // Ratios are rounded, not floored, and the smaller one wins. For a width of 3000 and a
        // height of 4000 against 480 by 800, round(6.25)=6 and round(5.0)=5, so the result is 5. A
        // wide 1000 by 300 image gives min(2, round(0.375)=0)=0, which BitmapFactory treats the
        // same as 1.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 获取图片的旋转角度
     * @param path 图片的路径
     * @return 图片旋转角度
     */
    private static int readExifRotation(String path) {
        int result = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to an angle; normal, missing, flipped or
            // transposed orientations, and an IOException, all leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加载并压缩图片(480x800 compress 30)
     * @param imagePath Bitmap文件路径
     * @return 旋转后的Bitmap，解析失败为null
     */
    public static Bitmap loadCompressedBitmap(String imagePath) {
        Bitmap bitmap = null;
        try {

            // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // options 仅用于宽高取值和大小计算
            BitmapFactory.decodeFile(imagePath, options);

            // 调用上面定义的方法计算inSampleSize值
            int inSampleSize = calculateInSampleSize(options, 480, 800);

            // 使用获取到的inSampleSize值再次解析图片 inJustDecodeBounds = false
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            // Reuses the same options, now with inSampleSize set, so the decoder keeps only about
            // one pixel in inSampleSize along each side.
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            // A null decode, for example from an unreadable path, skips rotation and returns null.
            if (bitmap != null) {
                int rotation = readExifRotation(imagePath);
                // 根据Exif将Bitmap旋转
                bitmap = rotateBitmap(bitmap, rotation);

                ByteArrayOutputStream os = null;
                try {
                    os = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 30, os);
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (OutOfMemoryError | Exception e) {
            // 出错时返回当前已得到的Bitmap
        }
        return bitmap;
    }

    /**
     * 根据角度旋转Bitmap
     * @param bitmap Bitmap对象
     * @param rotation 角度
     * @return 旋转后的Bitmap，如果旋转失败则返回原有Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = null;
        try {
            // Bitmap.createBitmap 有个特殊的机制，如果图片比较特殊，不需要旋转，就会返回 自身对象
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError error) {
            // 不需要做任何处理，rotatedBitmap仍然为空
        }
        if (rotatedBitmap == null) {
            // 如果没有旋转成功，返回原有Bitmap
            rotatedBitmap = bitmap;
        }
        // Recycling the input means a caller must use only the returned bitmap afterwards whenever
        // a new one was created.
        if (bitmap != rotatedBitmap) {
            // 如果生成了新的Bitmap，则原有Bitmap无用，需要回收
            bitmap.recycle();
        }
        return rotatedBitmap;
    }
}
