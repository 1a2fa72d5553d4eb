/*
 * Holds final references to thirteen views of a share screen. These are three content views typed
 * as plain View, three tab TextViews, invite-code and description TextViews, a poster ImageView,
 * and four Buttons: copy, save and two share buttons. ViewDataBinding receives the component, root
 * and local field count before the fields are set.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityInviteShareBinding extends ViewDataBinding {
    @NonNull
    public final View contentOne;

    @NonNull
    public final View contentThree;

    @NonNull
    public final View contentTwo;

    @NonNull
    public final Button copyButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView inviteCodeText;

    @NonNull
    public final Button momentsShareButton;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView tabOne;

    @NonNull
    public final TextView tabThree;

    @NonNull
    public final TextView tabTwo;

    @NonNull
    public final Button wechatShareButton;

    /**
     * Parameters come in alphabetical name order (contentOne, contentThree, contentTwo, and so
     * on), not One-Two-Three order, so a caller passing views by position must follow that order.
     */
    protected ActivityInviteShareBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentOne, View contentThree, View contentTwo, Button copyButton, TextView descriptionText, TextView inviteCodeText, Button momentsShareButton, ImageView posterImage, Button saveButton, TextView tabOne, TextView tabThree, TextView tabTwo, Button wechatShareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentOne = contentOne;
        this.contentThree = contentThree;
        this.contentTwo = contentTwo;
        this.copyButton = copyButton;
        this.descriptionText = descriptionText;
        this.inviteCodeText = inviteCodeText;
        this.momentsShareButton = momentsShareButton;
        this.posterImage = posterImage;
        this.saveButton = saveButton;
        this.tabOne = tabOne;
        this.tabThree = tabThree;
        this.tabTwo = tabTwo;
        this.wechatShareButton = wechatShareButton;
    }
}
