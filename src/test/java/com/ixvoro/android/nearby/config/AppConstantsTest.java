/*
 * Checks the lookups in AppConstants that turn codes into status texts, list-tab status codes and
 * icon resources, including what each returns for input it does not know.
 */
package com.ixvoro.android.nearby.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.ixvoro.android.nearby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The status texts, list tabs and icons that the parcel lists show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConstantsTest {

    @Test
    public void parcelStatusCodesGiveTheirTexts() {
        assertEquals("待取件", AppConstants.getPickupStatusText("10"));
        assertEquals("已取件", AppConstants.getPickupStatusText("20"));
        assertEquals("滞留件", AppConstants.getPickupStatusText("30"));
        assertEquals("异常出库", AppConstants.getPickupStatusText("60"));
        // A null code gives an empty text, not null.
        assertEquals("", AppConstants.getPickupStatusText(null));
    }

    @Test
    public void listTabsMapToTheStatusCodesThatTheListScreenLoads() {
        // Tab index maps to status code, and the last tab, 4, gives 20, so the codes are not in
        // numeric order.
        String[] expected = {"00", "10", "30", "40", "20"};
        for (int tab = 0; tab < expected.length; tab++) {
            assertEquals(expected[tab], AppConstants.getSendStatusCode(tab));
        }
        // One past the last tab gives null.
        assertNull(AppConstants.getSendStatusCode(5));
    }

    @Test
    public void iconsFallBackForUnknownCompaniesAndChannels() {
        assertEquals(R.drawable.ic_express_default, AppConstants.getCourierIconRes("NOSUCH"));
        // The lowercase company code still finds a company-specific icon.
        assertNotEquals(R.drawable.ic_express_default, AppConstants.getCourierIconRes("bestexp"));
        assertEquals(R.drawable.ic_channel_voice, AppConstants.getChannelIconRes("VOICE"));
        // An unknown channel gives -1, whereas an unknown company falls back to the default
        // drawable.
        assertEquals(-1, AppConstants.getChannelIconRes("fax"));
    }
}
