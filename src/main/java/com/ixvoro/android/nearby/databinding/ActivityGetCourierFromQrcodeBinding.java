/*
 * Holds the layout's ScanLine and ScanPreview views as final fields, assigned once by the
 * constructor from views the subclass has already looked up.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityGetCourierFromQrcodeBinding extends ViewDataBinding {
    @NonNull
    public final ScanLine scanLine;

    @NonNull
    public final ScanPreview scanPreview;

    /**
     * Both views are stored as given, without checks.
     */
    protected ActivityGetCourierFromQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ScanLine scanLine, ScanPreview scanPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanLine = scanLine;
        this.scanPreview = scanPreview;
    }
}
