/*
 * Exposes the two LinearLayout children of one layout as public final fields, fixed once by the
 * constructor, so callers can reach them without findViewById; a concrete subclass looks the views
 * up and passes them in.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityExpressBusinessBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout peerBusinessItem;

    @NonNull
    public final LinearLayout taobaoPushItem;

    /**
     * Both views must already be found in the inflated tree.
     */
    protected ActivityExpressBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout peerBusinessItem, LinearLayout taobaoPushItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.peerBusinessItem = peerBusinessItem;
        this.taobaoPushItem = taobaoPushItem;
    }
}
