package com.ixvoro.android.nearby.hprint.icss.util;

import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.ixvoro.android.nearby.hprint.icss.entity.SysPrintTemplateDetail;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lays the fields of a print template out on an initialised printer and prints them. Template
 * boxes are in millimetres and the printer works in dots, 8 to the millimetre. The page is as
 * large as the fields' outer box. Image fields ("IG") are drawn from their bitmaps; a field of
 * another type, or an image without bitmap, is skipped.
 */
public class PrintUtil {
    private static final int DOTS_PER_MM = 8;
    private static final String FIELD_IMAGE = "IG";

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
     * Prints the template; with separatePaper each field goes on a page of its own, otherwise all
     * on one. False as soon as a page fails to prepare or print.
     */
    public boolean print(boolean separatePaper) {
        if (details == null || details.isEmpty()) {
            return false;
        }
        if (!separatePaper) {
            return printPage(details);
        }
        for (SysPrintTemplateDetail detail : details) {
            if (!printPage(Collections.singletonList(detail))) {
                return false;
            }
        }
        return true;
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
            if (FIELD_IMAGE.equals(field.getFieldType()) && field.getBitmap() != null) {
                printer.printImage(String.valueOf(dots(field.getLeft())), String.valueOf(dots(field.getTop())), field.getBitmap());
            }
        }
        return printer.doPrint();
    }

    private static int dots(BigDecimal mm) {
        return mm == null ? 0 : mm.multiply(BigDecimal.valueOf(DOTS_PER_MM)).intValue();
    }
}
