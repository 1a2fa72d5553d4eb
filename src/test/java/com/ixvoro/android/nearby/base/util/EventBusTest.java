/*
 * Checks the EventBus singleton's two kinds of delivery. Sticky events keep the latest value per
 * type for observers that subscribe later. Plain events reach only observers already subscribed to
 * that exact type. TestObserver records what each subscription receives so the counts can be
 * checked.
 */
package com.ixvoro.android.nearby.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvoro.android.nearby.bean.BooleanHolder;
import com.ixvoro.android.nearby.bean.MarkerEventJ;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's one event bus, which the push services and the screens talk through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventBusTest {

    @Test
    public void stickyEventReachesALaterObserverAndOnlyTheLatestIsKept() {
        // The push service reports its state before any screen listens.
        EventBus.getInstance().postSticky(new BooleanHolder(true));
        // The second sticky post replaces the first one kept for BooleanHolder.
        EventBus.getInstance().postSticky(new BooleanHolder(false));

        TestObserver<BooleanHolder> late = EventBus.getInstance().observeSticky(BooleanHolder.class).test();
        // A subscriber that arrives after both posts gets exactly one value, the latest, with flag
        // false.
        assertEquals(1, late.valueCount());
        assertFalse(late.values().get(0).flag);

        // The late observer keeps receiving new sticky posts after the replay, so this post
        // becomes its second value.
        EventBus.getInstance().postSticky(new BooleanHolder(true));
        assertEquals(2, late.valueCount());
        assertTrue(late.values().get(1).flag);
    }

    @Test
    public void plainEventGoesOnlyToCurrentObserversOfItsType() {
        TestObserver<MarkerEventJ> current = EventBus.getInstance().observe(MarkerEventJ.class).test();
        TestObserver<BooleanHolder> other = EventBus.getInstance().observe(BooleanHolder.class).test();
        EventBus.getInstance().post(new MarkerEventJ());

        assertEquals(1, current.valueCount());
        // Events are routed by class, so a BooleanHolder observer receives nothing from a
        // MarkerEventJ post.
        other.assertNoValues();
        // A subscription made after a plain post receives nothing, because plain events are not
        // replayed.
        EventBus.getInstance().observe(MarkerEventJ.class).test().assertNoValues();
    }
}
