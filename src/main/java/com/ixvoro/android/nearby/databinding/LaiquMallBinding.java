/*
 * Holds five entry views as final fields, set once from the constructor by a subclass that finds
 * them in the layout. They are typed only as View, so callers need a cast to reach any
 * widget-specific method; the class binds no data.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LaiquMallBinding extends ViewDataBinding {
    @NonNull
    public final View entry201707160004;

    @NonNull
    public final View entry201710230003;

    @NonNull
    public final View entry201711010001;

    @NonNull
    public final View entry201905110002;

    @NonNull
    public final View entry219;

    protected LaiquMallBinding(Object _bindingComponent, View _root, int _localFieldCount, View entry201707160004, View entry201710230003, View entry201711010001, View entry201905110002, View entry219) {
        super(_bindingComponent, _root, _localFieldCount);
        this.entry201707160004 = entry201707160004;
        this.entry201710230003 = entry201710230003;
        this.entry201711010001 = entry201711010001;
        this.entry201905110002 = entry201905110002;
        this.entry219 = entry219;
    }
}
