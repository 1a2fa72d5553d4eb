/*
 * Checks that once the driver has started and logged in to Main, a VersionUpdateDialog is shown.
 * There is no setUp, so the test starts the driver itself. The assertion repeats the wait's
 * condition, so a wait that returns without the dialog still fails the test.
 */
package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertTrue;

import com.ixvoro.android.nearby.widget.VersionUpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The update check that Main runs once the app has started and the station has logged in. */
@RunWith(RobolectricTestRunner.class)
public class StartUpdateTest {
    private final StartDriver driver = new StartDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void mainOffersTheNewerVersion() throws Exception {
        driver.start().logInToMain();
        driver.follow(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VersionUpdateDialog));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof VersionUpdateDialog));
    }
}
