/*
 * Exposes the one check box of the peer business layout as a non-null field, set once by the
 * subclass through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPeerBusinessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox peerBusinessCheck;

    protected ActivityPeerBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox peerBusinessCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.peerBusinessCheck = peerBusinessCheck;
    }
}
