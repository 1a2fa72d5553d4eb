// Stand-in for the "com.qr" printer SDK's TSPL command builder (class b_2, obfuscated as shipped), through com.printer.LabelCommand.
package com.qr;

import android.graphics.Bitmap;

import com.printer.LabelCommand;

/**
 * Each method returns one TSPL command as bytes; the names stay as the code calls them, the
 * arguments are those of the LabelCommand method each hands on to.
 */
public class b_2 {
    private final LabelCommand command = new LabelCommand();

    /** SIZE, in mm. */
    public byte[] a(int widthMm, int heightMm) {
        return command.size(widthMm, heightMm);
    }

    /** GAP, in mm. */
    public byte[] b(int gapMm, int offsetMm) {
        return command.gap(gapMm, offsetMm);
    }

    /** DIRECTION. */
    public byte[] a(boolean reversed) {
        return command.direction(reversed);
    }

    /** SPEED. */
    public byte[] c(int speed) {
        return command.speed(speed);
    }

    /** DENSITY. */
    public byte[] a(int density) {
        return command.density(density);
    }

    /** CLS. */
    public byte[] a() {
        return command.clear();
    }

    /** TEXT. */
    public byte[] a(int x, int y, String font, int rotation, int xMultiple, int yMultiple, boolean bold, String text) {
        return command.text(x, y, font, rotation, xMultiple, yMultiple, bold, text);
    }

    /** BARCODE (Code 128). */
    public byte[] a(int x, int y, int type, int height, int readable, int rotation, int narrow, String content) {
        return command.barcode(x, y, type, height, readable, rotation, narrow, content);
    }

    /** QRCODE. */
    public byte[] a(int x, int y, int level, int rotation, int cellWidth, String content) {
        return command.qrCode(x, y, level, rotation, cellWidth, content);
    }

    /** BAR. */
    public byte[] a(int x, int y, int width, int height, int style) {
        return command.line(x, y, width, height, style);
    }

    /** BOX. */
    public byte[] a(int x, int y, int xEnd, int yEnd, int style, int thickness) {
        return command.box(x, y, xEnd, yEnd, style, thickness);
    }

    /** BITMAP. */
    public byte[] a(int x, int y, Bitmap bitmap) {
        return command.bitmap(x, y, bitmap);
    }

    /** PRINT. */
    public byte[] b(int copies) {
        return command.print(copies);
    }
}
