/*
 * Checks ToastUtil's throttle: a second showShort within a second of the first shows nothing and
 * leaves the first toast up.
 */
package com.ixvoro.android.nearby.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import com.ixvoro.android.nearby.base.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The short toasts every screen reports through: one a second. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToastUtilTest {

    @Test
    public void aShortToastHeldBackWithinTheSecondLeavesTheShownOneUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // lastShownTime is private static state that every call shares, so it is reset by
        // reflection. Setting it to 0 means no earlier toast can hold back the first one here.
        java.lang.reflect.Field lastShown = ToastUtil.class.getDeclaredField("lastShownTime");
        lastShown.setAccessible(true);
        lastShown.setLong(null, 0);

        ToastUtil.showShort("入库单已删除");
        Toast shown = ShadowToast.getLatestToast();
        ToastUtil.showShort("本地已传记录已清空");
        // Only the first toast was shown.
        assertEquals(1, ShadowToast.shownToastCount());
        // The call that was held back does not cancel the toast already showing.
        assertFalse(shadowOf(shown).isCancelled());
    }
}
