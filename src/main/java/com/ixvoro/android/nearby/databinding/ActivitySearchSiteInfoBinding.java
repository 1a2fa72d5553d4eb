/*
 * Holds final references to an EditText, an ImageView, a RecyclerView, a TextView and an appcompat
 * Toolbar from one layout. A subclass finds the five views and passes them to the protected
 * constructor, which stores each once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySearchSiteInfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Positional arguments decide the mapping, so the Toolbar must come last to land in the
     * toolbar field.
     */
    protected ActivitySearchSiteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView imageView, RecyclerView recyclerView, TextView textView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }
}
