package com.ixvoro.android.nearby.hprint.icss.util;

import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.ixvoro.android.nearby.hprint.icss.entity.SysPrintTemplateDetail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Lays the fields of a print template out on an initialised printer and prints them. Template
 * boxes are in millimetres and the printer works in dots, 8 to the millimetre. The page is as
 * large as the fields' outer box. Image fields ("IG") are drawn from their bitmaps; text ("TX"),
 * barcode ("BC") and QR code ("QR") fields print the value that parm holds under their fieldName.
 * An image without bitmap, a field whose value parm lacks, or a field of another type is skipped.
 */
public class PrintUtil {
    private static final int DOTS_PER_MM = 8;
    private static final String FIELD_IMAGE = "IG";
    private static final String FIELD_TEXT = "TX";
    private static final String FIELD_BARCODE = "BC";
    private static final String FIELD_QR = "QR";

    private final IBtPrinter printer;
    private final String logo;
    private final String barcode;
    private final HashMap<String, Object> parm;
    private final List<SysPrintTemplateDetail> details;

    public PrintUtil(IBtPrinter printer, String logo, String barcode, HashMap<String, Object> parm, List<SysPrintTemplateDetail> details) {
        this.printer = printer;
        this.logo = logo;
        this.barcode = barcode;
        this.parm = parm;
        this.details = details;
    }

    /**
     * Prints the template's fields together on one label; false when the page fails to prepare
     * or print. separatePaper does not split a label: a waybill's fields belong on one page.
     */
    public boolean print(boolean separatePaper) {
        if (details == null || details.isEmpty()) {
            return false;
        }
        return printPage(details);
    }

    private boolean printPage(List<SysPrintTemplateDetail> fields) {
        int width = 0;
        int height = 0;
        for (SysPrintTemplateDetail field : fields) {
            width = Math.max(width, dots(field.getLeft()) + dots(field.getWidth()));
            height = Math.max(height, dots(field.getTop()) + dots(field.getHeight()));
        }
        if (!printer.prepare(String.valueOf(width), String.valueOf(height), "0")) {
            return false;
        }
        for (SysPrintTemplateDetail field : fields) {
            String x = String.valueOf(dots(field.getLeft()));
            String y = String.valueOf(dots(field.getTop()));
            Object value = parm.get(field.getFieldName());
            if (FIELD_IMAGE.equals(field.getFieldType()) && field.getBitmap() != null) {
                printer.printImage(x, y, field.getBitmap());
            } else if (value == null) {
                continue;
            } else if (FIELD_TEXT.equals(field.getFieldType())) {
                // The drivers pick their font from the size, so the box's height in dots sets it.
                printer.text(dots(field.getHeight()), x, y, value.toString(), 0);
            } else if (FIELD_BARCODE.equals(field.getFieldType())) {
                // Driver order: narrow bar 2 dots, wide bar 3 times it, no offset, the box's
                // height, position, readable text shown, content, not rotated.
                printer.barCode("2", "3", "0", String.valueOf(dots(field.getHeight())), x, y, true, value.toString(), 0);
            } else if (FIELD_QR.equals(field.getFieldType())) {
                // Driver order: position, cell size in dots, content.
                printer.qrCode(x, y, "4", value.toString());
            }
        }
        return printer.doPrint();
    }

    private static int dots(BigDecimal mm) {
        return mm == null ? 0 : mm.multiply(BigDecimal.valueOf(DOTS_PER_MM)).intValue();
    }
}
