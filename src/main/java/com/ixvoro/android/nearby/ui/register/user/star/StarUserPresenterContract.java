/*
 * Actions the star user fragment needs from its presenter: validating the entered credentials and
 * loading the provider list, plus teardown through Destroyable.
 */
package com.ixvoro.android.nearby.ui.register.user.star;

import com.ixvoro.android.nearby.model.request.ValidateTwinkleUserReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

interface StarUserPresenterContract extends Destroyable {
    void validateUser(ValidateTwinkleUserReqModel request);
    void loadCodeInfos();
}
