/*
 * Renders text as a CODE_128 barcode bitmap with ZXing and can stack a caption under it.
 * createBarcodeBitmap drives the path: encodeBarcode turns the BitMatrix into black and white
 * pixels. With a caption, createTextBitmap draws the same text through an off-screen TextView, and
 * combineBitmaps places the barcode and the caption on one canvas. Encoding failures are shown as
 * a toast and come back as a null bitmap, which combineBitmaps also passes on as null.
 */
package com.ixvoro.android.nearby.ui.my.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class BarcodeHelper {

    /**
     * 生成条形码的Bitmap
     *
     * @param contents    需要生成的内容
     * @param desiredWidth  生成条形码的宽带
     * @param desiredHeight 生成条形码的高度
     * @param isAppendText  是否挂载文字
     */
    public static Bitmap createBarcodeBitmap(Context context, String contents, int desiredWidth,
            int desiredHeight, boolean isAppendText) {

        Bitmap br1 = null;
        Bitmap br2 = null;
        PointF pointF;
        Bitmap tempBitmap;
        // With a caption, the caption bitmap is 40 px wider than the barcode and is placed at y =
        // desiredHeight, directly below a barcode of the requested height; a 200×80 request gives
        // a 240 px wide caption placed at (0, 80).
        if (isAppendText) {
            pointF = new PointF(0, desiredHeight);
            br1 = encodeBarcode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
            br2 = createTextBitmap(contents, desiredWidth + 2 * 20, desiredHeight, context);
            tempBitmap = combineBitmaps(br1, br2, pointF);
        } else {
            tempBitmap = encodeBarcode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
        }
        return tempBitmap;
    }

    /**
     * 根据条码Id,及条形码图片宽和高生成Bitmap
     *
     * @param contents 字符串
     * @param desiredWidth 宽
     * @param desiredHeight 高
     *
     * @return Bitmap
     */
    protected static Bitmap encodeBarcode(String contents, BarcodeFormat BarcodeFormat, int desiredWidth, int desiredHeight) {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            // Null hints use ZXing defaults; any exception, not only WriterException, is caught,
            // so bad input shows a toast instead of crashing and leaves result null.
            result = writer.encode(contents, BarcodeFormat, desiredWidth, desiredHeight, null);
        } catch (WriterException e) {
            ToastUtil.showShort(e.getMessage());
        } catch (Exception e) {
            ToastUtil.showShort(e.getMessage());
        }
        if (result == null) {
            return null;
        }

        // The matrix can differ from the requested size, so the bitmap takes its dimensions from
        // the matrix itself.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        // Fills a row-major pixel array, with row y starting at y * width, using black for each
        // set module and white otherwise.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 生成要添加按的描述文字图片
     *
     * @param str   文字描述
     * @param width   文本框宽度
     * @param height  文本框高度
     * @param context
     */
    protected static Bitmap createTextBitmap(String str, int width, int height, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);// 设置字体宽和高的
        tv.setText(str);// 设置其内容
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);// 设置字体的位置
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        // Unspecified measure specs let the fixed width and height from setWidth and setHeight
        // decide the size; layout then applies that measurement, which the view needs before it
        // can draw into its drawing cache.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        // The returned bitmap is the TextView's own drawing cache.
        Bitmap bitmap = tv.getDrawingCache();
        return bitmap;
    }

    /**
     * combineBitmaps:(合并图片)
     *
     * @param first first
     * @param second second
     * @param fromPoint fromPoint
     *
     * @return Bitmap
     */
    protected static Bitmap combineBitmaps(Bitmap first, Bitmap second, PointF fromPoint) {
        // Any null input, including a barcode that failed to encode, yields null rather than a
        // partial image.
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_4444;

        // The canvas is the wider of the offset barcode and the caption, and both heights: a 200×80
        // barcode and a 240×80 caption give 240×160.
        int width = Math.max(first.getWidth() + 20, second.getWidth());
        int height = first.getHeight() + second.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, config);
        Canvas cv = new Canvas(newBitmap);
        // The barcode is shifted 20 px right, which centres it over a caption that is 40 px wider;
        // the caption goes wherever fromPoint puts it.
        cv.drawBitmap(first, 20, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();
        return newBitmap;
    }

}
