/*
 * Drives the login screen against the seeded backend server that StartDriver starts for each test.
 * Before each test, setUp opens LoginActivity and agrees to its privacy dialog. The local logIn
 * helper only fills the fields, clicks and idles, so the test can inspect the login screen itself.
 * driver.logIn also answers the dialog shown after the click and follows to the next screen. The
 * tests check that the right password reaches MainActivity, that an empty password stops at a
 * toast, and that a wrong one shows the server's message.
 */
package com.ixvoro.android.nearby.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.login.PrivacyPolicyConfirmationDialog;
import com.ixvoro.android.nearby.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A2: LoginActivity with its field checks, privacy consent and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final StartDriver driver = new StartDriver();
    private Activity login;

    @Before
    public void setUp() throws Exception {
        driver.start();
        // open stores the activity as driver.current and idles the looper, so the privacy dialog
        // is already attached when consent looks it up.
        login = driver.open(Robolectric.buildActivity(LoginActivity.class));
        // consent finds the dialog by its class-name tag and clicks the agree view, so the dialog
        // must be showing at this point.
        driver.consent(login, true);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Unlike driver.logIn, this answers no dialog and follows no screen, so each test decides what
     * happens after the click.
     */
    private void logIn(String user, String password) {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        driver.idle();
    }

    @Test
    public void rightPasswordReachesMain() throws Exception {
        // driver.logIn returns null if no activity starts within about 8 seconds, and the null
        // check turns that into a plain assertion failure.
        Activity next = driver.logIn(login, "13800000001", "Station#2024");
        assertEquals(MainActivity.class, next == null ? null : next.getClass());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutRequest() {
        logIn("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No privacy dialog after the click means the empty password stopped the flow before the
        // consent step that a login click otherwise brings up.
        assertNull(((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag(PrivacyPolicyConfirmationDialog.class.getName()));
        assertEquals("登录", ((Button) login.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        logIn("13800000001", "wrong-password");
        // The click brings up the dialog again; agreeing sends the login, and idling lets the
        // server's answer reach the error view.
        driver.consent(login, true);
        driver.idle();
        assertEquals("用户名或密码错误(失败次数：1 / 5)",
                ((TextView) login.findViewById(R.id.tv_login_error)).getText().toString());
    }
}
