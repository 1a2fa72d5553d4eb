/*
 * Saves a SiteInfo through SpConfig, reads it back and compares fields, including an entry of its
 * configs map, then reads the raw preference under key_account to check that the mobile number
 * does not appear in it.
 */
package com.ixvoro.android.nearby.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.prefs.SpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The logged-in account is kept encrypted in the preferences and read back whole. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpConfigAccountTest {

    @Test
    public void accountSurvivesSaveAndReadAndIsNotStoredInClear() {
        // AppContext gets the application before SpConfig is used.
        AppContext.init(RuntimeEnvironment.getApplication());
        SiteInfo site = new SiteInfo();
        site.userId = 10001;
        site.serviceSiteName = "Maple Street Station";
        site.mobile = "13800000001";
        site.getConfigs().put("shelfNumType", "SHELF_SERIAL");

        SpConfig.getInstance().saveAccount(site);
        SiteInfo read = SpConfig.getInstance().getAccount();

        assertEquals(10001, read.userId);
        assertEquals("Maple Street Station", read.serviceSiteName);
        // The nested configs map survives the round trip too, not just the plain fields.
        assertEquals("SHELF_SERIAL", read.getConfigs().get("shelfNumType"));
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("key_account", "");
        // The mobile number must not show in the stored text, so the account is not kept in plain
        // form.
        assertFalse(stored.contains("13800000001"));
    }
}
