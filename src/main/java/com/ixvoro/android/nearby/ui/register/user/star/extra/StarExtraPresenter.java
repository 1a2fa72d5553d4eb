/*
 * Reuses NewUserPresenter unchanged for the extra-info screen, taking its view as a NewUserView
 * and adding only the empty StarExtraPresenterContract type.
 */
package com.ixvoro.android.nearby.ui.register.user.star.extra;

import com.ixvoro.android.nearby.ui.register.user.NewUserPresenter;
import com.ixvoro.android.nearby.ui.register.user.NewUserView;

@Deprecated
public class StarExtraPresenter extends NewUserPresenter implements StarExtraPresenterContract {
    public StarExtraPresenter(NewUserView view) {
        super(view);
    }
}
