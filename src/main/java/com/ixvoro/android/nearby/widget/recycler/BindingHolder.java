/*
 * Wraps one inflated data-binding row so adapters can keep and cast its binding; create inflates
 * the layout against the parent without attaching it, leaving attachment to RecyclerView.
 */
package com.ixvoro.android.nearby.widget.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BindingHolder create(ViewGroup parent, int layoutId) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
