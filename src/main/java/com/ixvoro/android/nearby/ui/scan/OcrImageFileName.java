/*
 * Holds the details of one OCR capture; getFileName joins them into a single file name.
 */
package com.ixvoro.android.nearby.ui.scan;

import androidx.annotation.Keep;

public class OcrImageFileName {

    public String uuid;
    public String barcode;
    public String express;
    public String phone;
    public String modifyPhone;
    public long elapsed;
    public long timestamp;
    public int status;

    @Keep
    public String getFileName() {
       // Each field is concatenated as it stands, so a null field appears as "null"; status is not
       // part of the name.
       return  "barcode_" + barcode + "_express_" + express
                + "_phone_" + phone
               + "_elapsed_" + elapsed
                + "_timestamp_" + timestamp
                + "_modifyPhone_" + modifyPhone
               + "_UUID_" + uuid;
    }
}
