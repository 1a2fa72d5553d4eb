// Stand-in for the "com.qr" printer SDK's CPCL printer (class f.a_2, obfuscated as shipped): builds a CPCL page and writes it to a Bluetooth port.
package com.qr.f;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.printer.PrinterPort;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;

/**
 * b() is open, a(address) opens, a(w, h) starts a page, the a(...) overloads add text, barcodes,
 * QR codes, lines, inverse areas, boxes and images, b(rotation, feed) prints the page and returns
 * "ok" when it was written, a() closes. Text is encoded in GBK.
 */
public class a_2 {
    private static final Charset GBK = Charset.forName("GBK");
    /** Font and magnification of each text size 1 to 5 (16, 24, 32, 48 and 64 dots high). */
    private static final int[][] SIZES = {{55, 1}, {24, 1}, {55, 2}, {24, 2}, {55, 4}};

    private final PrinterPort port = new PrinterPort();
    private final ByteArrayOutputStream page = new ByteArrayOutputStream();

    public boolean b() {
        return port.isOpen();
    }

    public boolean a(String address) {
        return port.open(address);
    }

    public void a() {
        port.close();
    }

    /** Starts a page of the given width and height in dots. */
    public void a(int width, int height) {
        page.reset();
        add("! 0 200 200 " + height + " 1");
        add("PAGE-WIDTH " + width);
    }

    /** Text of size 1 to 5; rotation 0 or 1 (turned 90 degrees), bold 1 or 0. */
    public void a(int x, int y, String text, int size, int rotation, int bold, boolean reverse, boolean underline) {
        int[] font = SIZES[Math.max(1, Math.min(size, SIZES.length)) - 1];
        add("SETMAG " + font[1] + " " + font[1]);
        add("SETBOLD " + bold);
        if (underline) {
            add("UNDERLINE ON");
        }
        add((rotation == 1 ? "TEXT270 " : "TEXT ") + font[0] + " 0 " + x + " " + y + " " + text);
        if (reverse) {
            int height = 8 * (font[0] == 24 ? 3 : 2) * font[1];
            add("INVERSE-LINE " + x + " " + y + " " + (x + text.length() * height) + " " + y + " " + height);
        }
        if (underline) {
            add("UNDERLINE OFF");
        }
        add("SETBOLD 0");
        add("SETMAG 0 0");
    }

    /** A Code 128 barcode; vertical 1 turns it by 90 degrees, width is the narrow bar in dots. */
    public void a(int x, int y, String content, int type, int vertical, int width, int height) {
        add((vertical == 1 ? "VBARCODE" : "BARCODE") + " 128 " + width + " 1 " + height + " " + x + " " + y + " " + content);
    }

    /** A QR code (model 2) of the given unit size; vertical 1 turns it; the last value is the SDK's, unused. */
    public void a(int x, int y, String content, int vertical, int unit, int reserved) {
        add((vertical == 1 ? "VBARCODE" : "BARCODE") + " QR " + x + " " + y + " M 2 U " + unit);
        add("MA," + content);
        add("ENDQR");
    }

    /** A line of the given width from (x0, y0) to (x1, y1); the flag (solid) is the only kind here. */
    public void a(int width, int x0, int y0, int x1, int y1, boolean solid) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    /** Inverts the area from (x0, y0) to (x1, y1). */
    public void a(int x0, int y0, int x1, int y1) {
        add("INVERSE-LINE " + x0 + " " + y0 + " " + x1 + " " + y0 + " " + (y1 - y0));
    }

    /** A box from (x0, y0) to (x1, y1) with lines of the given width. */
    public void a(int width, int x0, int y0, int x1, int y1) {
        add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    /** The bitmap, scaled to width x height, as a 1-bit CPCL graphic (hex). */
    public void a(int x, int y, int width, int height, Bitmap bitmap) {
        Bitmap image = Bitmap.createScaledBitmap(bitmap, width, height, false);
        int widthBytes = (width + 7) / 8;
        StringBuilder hex = new StringBuilder();
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < widthBytes; b++) {
                int bits = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = b * 8 + bit;
                    int c = px < width ? image.getPixel(px, row) : Color.WHITE;
                    if (Color.alpha(c) > 127 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000) {
                        bits |= 0x80 >> bit;
                    }
                }
                hex.append(String.format("%02X", bits));
            }
        }
        add("EG " + widthBytes + " " + height + " " + x + " " + y + " " + hex);
    }

    /**
     * Prints the page: rotation 1 prints it upside down, feed 1 moves to the next label first.
     * Returns "ok" when the page was written to the port, else "fail".
     */
    public String b(int rotation, int feed) {
        if (feed == 1) {
            add("FORM");
        }
        add(rotation == 1 ? "POPRINT" : "PRINT");
        boolean written = port.write(Collections.singletonList(page.toByteArray()));
        page.reset();
        return written ? "ok" : "fail";
    }

    private void add(String command) {
        byte[] bytes = (command + "\r\n").getBytes(GBK);
        page.write(bytes, 0, bytes.length);
    }
}
