package com.ixvoro.android.nearby.res;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/**
 * Resources that the code names by number keep the values it writes: the rows that ArrayAdapters and
 * SnackbarHelper inflate by id are TextViews, the route transitions load, and the tally scan menu
 * has the items TallyScanActivity looks up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedResourcesTest {

    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void numberedLayoutsAndAnimationsLoad() {
        // phone_suffix_item, snackbar_dismiss_button, spinner_dropdown_item, spinner_item
        for (int layout : new int[]{2131493290, 2131493344, 2131493346, 2131493347}) {
            View row = LayoutInflater.from(context).inflate(layout, null);
            assertTrue(row instanceof TextView);
        }
        for (int anim : new int[]{2130771996, 2130771997, 2130771998, 2130772002}) {
            assertNotNull(AnimationUtils.loadAnimation(context, anim));
        }
    }

    @Test
    public void tallyScanMenuHasItsNumberedItems() {
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.getMenuInflater().inflate(2131558439, popup.getMenu());
        Menu menu = popup.getMenu();
        for (int item : new int[]{2131297031, 2131297034, 2131297036}) {
            assertNotNull(menu.findItem(item));
        }
    }
}
