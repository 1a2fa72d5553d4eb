/*
 * Builds the unbind-account layout by data binding inside a bare activity and joins the keyboard
 * to the password view with with(). Keys are then pressed by synthetic touches at their centres.
 * The sequence 1, 2, 9, delete, 3, 4, 5 leaves 12345 with no completion, and tapping 6 completes
 * 123456.
 */
package com.ixvoro.android.nearby.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityUnbindAccountBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The trade-password pad as the unbind-account screen wires it: keys tapped on CustomKeyboardView
 * fill PasswordTextView's boxes, which show a mask; delete takes back the last digit; the sixth
 * digit hands the whole password to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordPadTest {

    @Test
    public void tappedDigitsAreMaskedAndTheSixthCompletesThePassword() {
        // A plain Activity under the plain Application set by @Config, so none of the app's own
        // Application start-up runs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated through a theme wrapper, because the plain Activity lacks the app theme that
        // the layout's attributes need.
        ActivityUnbindAccountBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme)),
                R.layout.activity_unbind_account, null, false);
        activity.setContentView(binding.getRoot());
        // A one-element array so the lambda can record the completed password.
        String[] completed = {null};
        binding.keyboard.with(binding.passwordView);
        binding.passwordView.setListener(password -> completed[0] = password);
        // Runs pending main-thread work so that any posted setup is done before the first tap.
        shadowOf(Looper.getMainLooper()).idle();

        for (String key : new String[]{"1", "2", "9", "\b", "3", "4", "5"}) {
            tap(binding.keyboard, key);
        }
        assertEquals("12345", binding.passwordView.getPassword());
        // Box 0 shows the mask, not the digit.
        assertEquals("●", binding.passwordView.getViewByIndex(0).getText().toString());
        assertNull(completed[0]);

        tap(binding.keyboard, "6");
        assertEquals("123456", completed[0]);
    }

    /** Taps the key with that label ("\b" for delete) in the middle. */
    private static void tap(CustomKeyboardView keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            // A key whose first code is 67 is treated as delete. "\b" picks that key, and any
            // other label is matched against the remaining keys only.
            boolean delete = key.codes[0] == 67;
            if (label.equals("\b") ? delete : !delete && label.equals(String.valueOf(key.label))) {
                // Key positions leave out the view's padding, so the padding is added to hit the
                // key's centre.
                float x = key.x + key.width / 2f + keyboard.getPaddingLeft();
                float y = key.y + key.height / 2f + keyboard.getPaddingTop();
                long now = SystemClock.uptimeMillis();
                keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Half a second of looper time lets work posted by the touch run before the next
                // tap.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return;
            }
        }
        // Reached only when no key matches the label.
        throw new AssertionError("no key " + label);
    }
}
