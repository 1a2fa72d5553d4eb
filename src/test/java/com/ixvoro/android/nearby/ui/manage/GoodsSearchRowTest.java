/*
 * Seeds one parcel and opens the search screen with its bill code as the query. The parcel is then
 * picked up through the found row's pickup button and the confirm dialog, and the test passes once
 * the server row reads PICKED_UP. The list is measured and laid out by hand, because view holders
 * exist only after layout.
 */
package com.ixvoro.android.nearby.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.manage.search.GoodsSearchActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A parcel found by search is picked up from its row, as on the parcel list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchRowTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // Only the bill code is searched on here; the phone is just part of the seeded row.
        station.parcel("PE900000000001", "13911112222");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void aFoundParcelIsPickedUpFromItsRow() throws Exception {
        // The query travels as the content extra.
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class, new Intent()
                .setClass(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class)
                .putExtra("content", "PE900000000001")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter must hold exactly the one seeded parcel before the row is laid out.
        assertTrue(TestSession.await(() -> ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size() == 1));
        // Exact 1080 by 1920 specs give the list a phone-sized area, so position 0 gets a view
        // holder; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_pickup).performClick();
        // The pickup opens a dialog, and its confirm view sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestSession.await(() -> "PICKED_UP".equals(station.row("PE900000000001").path("status").asText())));
    }
}
