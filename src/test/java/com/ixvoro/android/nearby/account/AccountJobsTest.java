/*
 * Drives the app's account screens under Robolectric against the backend server run by a
 * StartDriver: password reset, profile edit, a locked site, a change of mobile, ID photo upload,
 * completing site information, registration, the star-user check and the migration web page. The
 * private helpers act on driver.current and idle the driver after each step that can start work,
 * so requests and newly started screens are done before the test asserts. Results are checked in
 * the server's stored data (account row, captchas and images tables) and in SiteManager's local
 * site. SMS codes are not guessed: lastCode reads the one the server stored.
 */
package com.ixvoro.android.nearby.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.start.StartDriver;
import com.ixvoro.android.nearby.ui.forget.ResetPasswordActivity;
import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.forget.verify.InputVerifyCodeActivity;
import com.ixvoro.android.nearby.ui.my.person.BindNewPhoneActivity;
import com.ixvoro.android.nearby.ui.my.person.IdentityIdCardActivity;
import com.ixvoro.android.nearby.ui.my.person.ModifyPhoneActivity;
import com.ixvoro.android.nearby.ui.my.person.PersonalDetailActivity;
import com.ixvoro.android.nearby.ui.register.MapLocationModel;
import com.ixvoro.android.nearby.ui.register.RegisterSuccessActivity;
import com.ixvoro.android.nearby.ui.register.password.PassWordSettingActivity;
import com.ixvoro.android.nearby.ui.register.send.RegisterCaptchaActivity;
import com.ixvoro.android.nearby.ui.register.user.star.StarUserFragment;
import com.ixvoro.android.nearby.model.response.ValidateTwinkleUserResModel;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SiteLockedDialog;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.nearby.ui.register.user.UserRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The account jobs run through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One driver per test instance; every helper below reads and sets its current activity.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void setUp() throws Exception {
        driver.start();
        // No session token is carried into a test; tests that need one call login first.
        SiteManager.getInstance().setToken(null);
    }

    @After
    public void tearDown() {
        // Stops the driver after every test, passed or failed.
        driver.stop();
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() throws Exception {
        // The number the reset is for travels to the code screen in the phone extra.
        Intent intent = new Intent().putExtra("phone", "13800000001");
        open(Robolectric.buildActivity(InputVerifyCodeActivity.class, intent).setup().get());
        // Asks the server for a code of type forgetPwd, which lastCode then finds in the captchas
        // table.
        click(R.id.text_view);
        String code = lastCode("forgetPwd");

        // Picks a code that cannot match: when the real code is six zeros, six ones are typed,
        // otherwise six zeros; either way the wrong-code toast must follow.
        type(R.id.second_edit_text, code.equals("000000") ? "111111" : "000000");
        click(R.id.button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(R.id.second_edit_text, code);
        click(R.id.button);
        // Only the right code moves on, to the reset screen that follow returns.
        Activity reset = driver.follow(null);
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        // Letters alone break the password rule shown in the toast below: digits and letters
        // together, 8 to 30 characters.
        type(R.id.first_edit_text, "abcdefgh");
        type(R.id.second_edit_text, "abcdefgh");
        click(R.id.button);
        assertEquals("必须同时包含数字和字母(特殊字符除外)，长度为8到30位", ShadowToast.getTextOfLatestToast());

        type(R.id.first_edit_text, "Renewed2025");
        type(R.id.second_edit_text, "Renewed2025");
        click(R.id.button);
        // A valid password pair reaches the server and replaces the account's password.
        assertEquals("Renewed2025", account().path("password").asText());
    }

    @Test
    public void profileEditReachesTheServer() throws Exception {
        login();
        open(Robolectric.buildActivity(PersonalDetailActivity.class).setup().get());
        // The site name field opens filled from the logged-in account's site.
        assertEquals("Maple Street Station", text(R.id.site_name_edit));
        type(R.id.site_name_edit, "Maple Corner");
        click(R.id.submit_button);
        // Submitting writes the new name into the server's site record and closes the screen.
        assertEquals("Maple Corner", account().path("site").path("serviceSiteName").asText());
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void aClosedSiteMendsItsServiceTypeFromTheLockedDialog() throws Exception {
        ((ObjectNode) account()).put("state", "closed");
        Activity login = driver.open(Robolectric.buildActivity(LoginActivity.class));
        // Consent is given on the login screen before typing and again after the login click.
        driver.consent(login, true);
        type(R.id.et_user_name, "13800000001");
        type(R.id.et_password, "Station#2024");
        click(R.id.btn_login);
        driver.consent(login, true);
        ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag(SiteLockedDialog.class.getName())).requireView().findViewById(R.id.cancel_button).performClick();
        // The locked dialog's cancel button leads to the site form, filled from the account.
        driver.follow(null);
        assertEquals("Maple Street Station", text(R.id.site_name_edit));

        click(R.id.service_type_text);
        ((SingleChoiceDialog) ShadowDialog.getLatestDialog()).selectItem(1);
        click(R.id.submit_button);
        assertEquals("LOCKER", account().path("site").path("serviceTypeCode").asText());
    }

    @Test
    public void boundMobileChangesAfterBothCodes() throws Exception {
        login();
        open(Robolectric.buildActivity(PersonalDetailActivity.class).setup().get());
        click(R.id.mobile_text);
        // The mobile row opens the change screen, which shows the current number with its middle
        // digits starred.
        assertEquals(ModifyPhoneActivity.class, driver.follow(null).getClass());
        assertEquals("138****0001", text(R.id.edit_second));
        // The old number is confirmed first with a validateMobileApp code; only then does the
        // new-number screen open.
        click(R.id.text_second);
        type(R.id.edit_first, lastCode("validateMobileApp"));
        click(R.id.button);
        assertEquals(BindNewPhoneActivity.class, driver.follow(null).getClass());

        type(R.id.edit_second, "13700000009");
        // The new number needs its own code, of type updateMobileApp.
        click(R.id.text_second);
        type(R.id.edit_first, lastCode("updateMobileApp"));
        click(R.id.button);
        assertEquals("13700000009", account().path("site").path("mobile").asText());
        // The change must land both on the server and in the local site kept by SiteManager.
        assertEquals("13700000009", SiteManager.getInstance().getSiteInfo().mobile);
    }

    @Test
    public void idCardPhotosUploadAndVerifyTheSite() throws Exception {
        login();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "id.jpg");
        // Any small file serves as both photos; the test checks only that two images arrive.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        IdentityIdCardActivity screen = Robolectric.buildActivity(IdentityIdCardActivity.class).setup().get();
        open(screen);
        // Filled as the hints say: the name field is the one the screen reads as the name.
        assertEquals("姓名", ((TextView) screen.findViewById(R.id.second_edit_text)).getHint().toString());
        assertEquals("身份证号", ((TextView) screen.findViewById(R.id.first_edit_text)).getHint().toString());
        type(R.id.second_edit_text, "Li Ming");
        type(R.id.first_edit_text, "11010519491231002X");
        for (int side : new int[]{R.id.front_image, R.id.back_image}) {
            screen.findViewById(side).performClick();
            // Each side is picked by clicking its image and then handing the screen a result for
            // request code 17 that points at the file.
            screen.onActivityResult(17, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        click(R.id.submit_button);
        assertTrue(account().path("site").path("verified").asBoolean());
        // One stored image for each side.
        assertEquals(2, driver.server.data().table("images").size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void siteInformationCompletedOpensTheGate() throws Exception {
        login();
        ((ObjectNode) account().get("site")).put("hasCompleteInfo", false);
        // The flag is cleared on the server and on the local site alike, so the test can see
        // submit set both back to true.
        SiteManager.getInstance().getSiteInfo().hasCompleteInfo = false;
        UserRegisterActivity screen = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        open(screen);
        type(R.id.password_edit, "New Station");
        type(R.id.phone_edit, "3 Elm Road");
        MapLocationModel place = new MapLocationModel();
        place.address = "Elm Road";
        place.city = "Riverside";
        // The chosen place goes to the screen's first fragment as a result for request code 19,
        // under the data extra.
        screen.getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(19, Activity.RESULT_OK, new Intent().putExtra("data", place));
        click(R.id.submit_button);
        assertTrue(account().path("site").path("hasCompleteInfo").asBoolean());
        assertTrue(SiteManager.getInstance().getSiteInfo().hasCompleteInfo);
    }

    @Test
    public void registrationIsPausedAtLoginWhileItsScreensStillRegisterANumber() throws Exception {
        driver.open(Robolectric.buildActivity(LoginActivity.class));
        click(R.id.tv_register);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The login screen's register link only shows a dialog saying registration is paused.
        assertTrue(message.getText().toString().contains("注册功能暂停使用"));

        // The registration screens still work when opened directly, as the steps below show.
        open(Robolectric.buildActivity(RegisterCaptchaActivity.class, new Intent().putExtra("phoneNumber", "13600000009")).setup().get());
        type(R.id.code_input, lastCode("userRegister"));
        click(R.id.confirm_button);
        Intent next = shadowOf(driver.current).getNextStartedActivity();
        assertEquals(UserRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so the assertion holds only when the screen set the extra to
        // false.
        assertFalse(next.getBooleanExtra("is_dian_jia_account", true));

        open(Robolectric.buildActivity(PassWordSettingActivity.class, new Intent().putExtra("phoneNumber", "13600000009")).setup().get());
        type(R.id.first_edit_text, "Opened2025");
        type(R.id.second_edit_text, "Opened2025");
        click(R.id.button);
        assertEquals(RegisterSuccessActivity.class, driver.follow(null).getClass());
        // The new account exists on the server with the password just set.
        assertEquals("Opened2025", driver.server.data().account("13600000009").path("password").asText());
    }

    @Test
    public void starUserIsCheckedAtItsProviderBeforeTheExtraInformation() throws Exception {
        login();
        UserRegisterActivity host = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        StarUserFragment star = new StarUserFragment();
        // The star form lives in a fragment shown inside the registration host.
        host.showFragment(star);
        open(host);
        View form = star.requireView();
        ((TextView) form.findViewById(R.id.second_edit_text)).setText("BN10001");
        ((TextView) form.findViewById(R.id.first_edit_text)).setText("Star#2024");
        ((TextView) form.findViewById(R.id.title_text)).setText("Star partner");
        // The tag on the title view names the provider the form checks against.
        form.findViewById(R.id.title_text).setTag("STAR");
        form.findViewById(R.id.confirm_button).performClick();
        // The click goes straight to the fragment's view rather than through click, so the driver
        // is idled by hand.
        driver.idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The check result, carried to the next screen as starRes, holds the site name the server
        // keeps for that star user.
        assertEquals("Oak Lane Station", ((ValidateTwinkleUserResModel) next.getSerializableExtra("starRes")).serviceSiteName);
    }

    @Test
    public void migrationPageLoadsWithTheSessionCookie() throws Exception {
        login();
        Router.build("/move/MoveToLaiquActivity").navigate();
        Activity page = driver.follow(null);
        // The web view is the first child of the container with this id.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals("https://migrate.example/login", shadowOf(web).getLastLoadedUrl());
        // The page's cookie is the session token, so the migration page opens already logged in.
        assertEquals(SiteManager.getInstance().getSessionToken(),
                android.webkit.CookieManager.getInstance().getCookie("https://migrate.example/login"));
        // A link to another site leaves the page, and its bridge, for an outside browser.
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // A link on the same host stays in the web view; another host is refused and sent out as a
        // view intent carrying its URL.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://migrate.example/help"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/offer"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse("https://other.example/offer"), outside.getData());
    }

    private JsonNode account() {
        // The seeded station's account row; tests that put into it change what the server holds.
        return driver.server.data().account("13800000001");
    }

    /**
     * Keeps the last code of the given type in table order, so the newest wins: rows forgetPwd
     * 123, userRegister 456, forgetPwd 789 give 789 for forgetPwd. Fails when none of that type
     * was sent.
     */
    private String lastCode(String type) {
        String code = null;
        for (JsonNode row : driver.server.data().table("captchas")) {
            code = type.equals(row.path("type").asText()) ? row.path("code").asText() : code;
        }
        assertFalse("no code sent", code == null);
        return code;
    }

    /**
     * Makes the activity current and idles so work started while it was set up is done before the
     * test acts on it.
     */
    private void open(Activity activity) {
        driver.current = activity;
        driver.idle();
    }

    private void click(int id) {
        // Idling after the click lets the requests it sends and any screen it starts finish before
        // the test checks.
        driver.current.findViewById(id).performClick();
        driver.idle();
    }

    /**
     * Only sets the text; nothing is idled until the next click.
     */
    private void type(int id, String text) {
        ((TextView) driver.current.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) driver.current.findViewById(id)).getText().toString();
    }

    /** Logs the seeded station in on the login screen; the session and the site are kept. */
    public static void login(StartDriver driver) throws Exception {
        driver.logIn(driver.open(Robolectric.buildActivity(LoginActivity.class)), "13800000001", "Station#2024");
    }

    private void login() throws Exception {
        login(driver);
    }
}
