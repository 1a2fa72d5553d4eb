/*
 * Holds the four text views of the update-info item (content, count, time and title) as final
 * fields. A subclass supplies them through the constructor once the views are found; the class
 * itself looks up nothing and binds no data.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUpdateInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    protected ItemUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView count, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.count = count;
        this.time = time;
        this.title = title;
    }
}
