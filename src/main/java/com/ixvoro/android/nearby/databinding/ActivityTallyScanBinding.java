/*
 * Exposes the twelve views of a scanning screen layout as public final fields. These are two
 * buttons, five text views, a linear layout, an image view, a recycler view, and the ScanPreview
 * and ScanLine widgets from the bscan scan package. A subclass finds the views and passes them to
 * the constructor in one fixed order, and no field can be reassigned afterwards.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityTallyScanBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView bluetoothStatusText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final Button flashButton;

    @NonNull
    public final TextView modeText;

    @NonNull
    public final ImageView pictureView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView scanResultText;

    /**
     * scanView and viewfinderView use the bscan core types rather than framework views, so the
     * layout views behind them must be those classes for the subclass casts to succeed.
     */
    @NonNull
    public final ScanPreview scanView;

    @NonNull
    public final TextView shelfNameText;

    @NonNull
    public final ScanLine viewfinderView;

    /**
     * The parameters run in alphabetical order of field name. A caller must pass them in exactly
     * this order. Five of them are TextView, so swapping two of those, such as countText and
     * modeText, compiles and casts without error but puts the wrong text view in each field.
     */
    protected ActivityTallyScanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, TextView bluetoothStatusText, LinearLayout bottomLayout, TextView countText, Button flashButton, TextView modeText, ImageView pictureView, RecyclerView recyclerView, TextView scanResultText, ScanPreview scanView, TextView shelfNameText, ScanLine viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bluetoothStatusText = bluetoothStatusText;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.flashButton = flashButton;
        this.modeText = modeText;
        this.pictureView = pictureView;
        this.recyclerView = recyclerView;
        this.scanResultText = scanResultText;
        this.scanView = scanView;
        this.shelfNameText = shelfNameText;
        this.viewfinderView = viewfinderView;
    }
}
