/*
 * Names the extra-info screen's view type; it inherits every callback from NewUserView and adds
 * none.
 */
package com.ixvoro.android.nearby.ui.register.user.star.extra;

import com.ixvoro.android.nearby.ui.register.user.NewUserView;

public interface StarExtraView extends NewUserView {
}
