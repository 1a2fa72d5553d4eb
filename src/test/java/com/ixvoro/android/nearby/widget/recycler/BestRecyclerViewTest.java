package com.ixvoro.android.nearby.widget.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ItemTextTagBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * A list screen's paging: rows and the footer come through the binding mapper, and scrolling to the
 * end of a full page asks for the next page once, until the adapter says there is no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BestRecyclerViewTest {

    private static class Rows extends BindingAdapter<ItemTextTagBinding, String> {
        Rows() {
            super(R.layout.item_text_tag);
        }

        @Override
        public void bindItem(ItemTextTagBinding binding, int position) {
            // Rows wrap their content; 100 px rows make a page of ten outgrow the 300 px list.
            binding.getRoot().setMinimumHeight(100);
        }
    }

    @Test
    public void scrollingToTheEndOfAPageAsksForTheNextOnceWhileMoreAreExpected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BestRecyclerView list = new BestRecyclerView(new ContextThemeWrapper(activity, R.style.AppTheme));
        activity.setContentView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        rows.setFooterEnabled(true);
        list.setAdapter(rows);
        int[] requests = {0};
        list.setOnLoadMoreLister(() -> requests[0]++);

        rows.addItems(true, Collections.nCopies(10, "row"));
        scrollTo(list, 10);
        assertEquals(1, requests[0]);
        TextView footer = ((ViewGroup) list.getLayoutManager().findViewByPosition(10)).findViewById(R.id.message_text);
        assertEquals("正在加载更多", footer.getText().toString());

        // While the page is loading, stopping at the end again asks for nothing.
        scrollTo(list, 0);
        scrollTo(list, 10);
        assertEquals(1, requests[0]);

        rows.addItems(false, Arrays.asList("last", "page"));
        scrollTo(list, 12);
        assertEquals(1, requests[0]);
        footer = ((ViewGroup) list.getLayoutManager().findViewByPosition(12)).findViewById(R.id.message_text);
        assertEquals("------没有更多了------", footer.getText().toString());

        list.setAdapter(null);
        assertNull(list.getAdapter());
    }

    private static void scrollTo(BestRecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
