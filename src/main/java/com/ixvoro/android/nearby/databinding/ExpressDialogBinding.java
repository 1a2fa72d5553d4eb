package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExpressDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView expressCompany;

    @NonNull
    public final TextView expressCompanyText;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView ivCompanyLogo;

    @NonNull
    public final TextView o;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout siteLayout;

    @NonNull
    public final TextView tvCompanyName;

    protected ExpressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView expressCompany, TextView expressCompanyText, ImageView f, ImageView ivCompanyLogo, TextView o, RecyclerView recyclerView, LinearLayout siteLayout, TextView tvCompanyName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expressCompany = expressCompany;
        this.expressCompanyText = expressCompanyText;
        this.f = f;
        this.ivCompanyLogo = ivCompanyLogo;
        this.o = o;
        this.recyclerView = recyclerView;
        this.siteLayout = siteLayout;
        this.tvCompanyName = tvCompanyName;
    }
}
