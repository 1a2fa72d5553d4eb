package com.ixvoro.android.nearby.ui.setting;

/**
 * The pick-up code rule. The pick-up code a receiver is given is the parcel's shelf number, so
 * this is the shelf-number rule of {@link ShelfCodeSettingActivity} under the pick-up code title.
 */
public class PickUpCodeSettingActivity extends ShelfCodeSettingActivity {

    @Override
    public String getActivityTitle() {
        return "取件码规则";
    }
}
