/*
 * Holds the ten child views of a feedback record item as public fields: the ImageViews ivPhoto1 to
 * ivPhoto3, the LinearLayouts llPhotos and llReply, the TextViews tvContent, tvReplyContent,
 * tvTime and tvType, and the plain View viewReplyDivider. All are assigned once in the constructor
 * from views the subclass casts out of its slot array.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedbackRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPhoto1;

    @NonNull
    public final ImageView ivPhoto2;

    @NonNull
    public final ImageView ivPhoto3;

    @NonNull
    public final LinearLayout llPhotos;

    @NonNull
    public final LinearLayout llReply;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvReplyContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View viewReplyDivider;

    /**
     * Parameter order must match slots 1 to 10 in the subclass; for example, tvTime is slot 8.
     */
    protected ItemFeedbackRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto1, ImageView ivPhoto2, ImageView ivPhoto3, LinearLayout llPhotos, LinearLayout llReply, TextView tvContent, TextView tvReplyContent, TextView tvTime, TextView tvType, View viewReplyDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.ivPhoto3 = ivPhoto3;
        this.llPhotos = llPhotos;
        this.llReply = llReply;
        this.tvContent = tvContent;
        this.tvReplyContent = tvReplyContent;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.viewReplyDivider = viewReplyDivider;
    }
}
