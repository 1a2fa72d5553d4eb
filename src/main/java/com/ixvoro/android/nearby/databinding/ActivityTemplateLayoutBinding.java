/*
 * Exposes seven views of a layout as public final fields: two buttons, a SelectionEditText and a
 * plain EditText, a recycler view and two text views. A subclass that has found the views fixes
 * them at construction.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.widget.SelectionEditText;

public abstract class ActivityTemplateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSaveDefault;

    /**
     * etContent is the project's SelectionEditText rather than a plain EditText, so the view with
     * this id must be that class for the subclass cast to succeed.
     */
    @NonNull
    public final SelectionEditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final RecyclerView rvLabels;

    @NonNull
    public final TextView tvTitleCount;

    @NonNull
    public final TextView tvWordCount;

    /**
     * The parameters follow the alphabetical order of the fields. The two Button parameters and
     * the two TextView parameters can each be swapped at the call site without a cast failure.
     */
    protected ActivityTemplateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, Button btnSaveDefault, SelectionEditText etContent, EditText etTitle, RecyclerView rvLabels, TextView tvTitleCount, TextView tvWordCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnSaveDefault = btnSaveDefault;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.rvLabels = rvLabels;
        this.tvTitleCount = tvTitleCount;
        this.tvWordCount = tvWordCount;
    }
}
