/*
 * Receives one preview frame's barcode results; returning true makes ScanPreview stop scanning.
 */
package com.ixvoro.android.bscan.core.scan;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;

import java.util.List;

public interface DecodeCallback {
    boolean ondecode(List<BarcodeResult> results);
}
