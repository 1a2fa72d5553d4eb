/*
 * Checks the click observable used by the new-order screen's weight buttons. Each click on the
 * bound view emits the command string given to the constructor, and disposing stops further
 * emissions. Subscribing from a worker thread delivers onSubscribe first and then an
 * IllegalStateException, instead of throwing on that thread.
 */
package com.ixvoro.android.nearby.ui.post.newOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The weight buttons' click stream of the new-order screen, an RxBinding-style observable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewClickObservableTest {

    @Test
    public void clicksEmitTheCommandUntilDisposed() {
        View button = new View(RuntimeEnvironment.getApplication());
        TestObserver<String> observer = new ViewClickObservable(button, "cmd-add").test();
        button.performClick();
        observer.assertValue("cmd-add");
        observer.dispose();
        // After dispose the click listener is gone, so performClick reports that nothing handled
        // the click.
        assertEquals(false, button.performClick());
    }

    @Test
    public void subscribingOffTheMainThreadFailsAfterOnSubscribe() throws Exception {
        View button = new View(RuntimeEnvironment.getApplication());
        TestObserver<String> observer = new TestObserver<>();
        Thread worker = new Thread(() -> new ViewClickObservable(button, "cmd-minus").subscribe(observer));
        worker.start();
        // Joining the worker makes the observer's state final before it is checked.
        worker.join();
        // A subscription is present, so onSubscribe ran before the error arrived.
        assertTrue(observer.hasSubscription());
        observer.assertError(IllegalStateException.class);
    }
}
