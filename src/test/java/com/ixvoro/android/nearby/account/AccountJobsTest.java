package com.ixvoro.android.nearby.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.ixvoro.android.nearby.ui.register.user.UserRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The account jobs run through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final StartDriver driver = new StartDriver();

    @Before
    public void setUp() throws Exception {
        driver.start();
        SiteManager.getInstance().setToken(null);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() throws Exception {
        Intent intent = new Intent().putExtra("phone", "13800000001");
        open(Robolectric.buildActivity(InputVerifyCodeActivity.class, intent).setup().get());
        click(R.id.text_view);
        String code = lastCode("forgetPwd");

        type(R.id.second_edit_text, code.equals("000000") ? "111111" : "000000");
        click(R.id.button);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(R.id.second_edit_text, code);
        click(R.id.button);
        Activity reset = driver.follow(null);
        assertEquals(ResetPasswordActivity.class, reset.getClass());

        type(R.id.first_edit_text, "abcdefgh");
        type(R.id.second_edit_text, "abcdefgh");
        click(R.id.button);
        assertEquals("必须同时包含数字和字母(特殊字符除外)，长度为8到30位", ShadowToast.getTextOfLatestToast());

        type(R.id.first_edit_text, "Renewed2025");
        type(R.id.second_edit_text, "Renewed2025");
        click(R.id.button);
        assertEquals("Renewed2025", account().path("password").asText());
    }

    @Test
    public void profileEditReachesTheServer() throws Exception {
        login();
        open(Robolectric.buildActivity(PersonalDetailActivity.class).setup().get());
        assertEquals("Maple Street Station", text(R.id.site_name_edit));
        type(R.id.site_name_edit, "Maple Corner");
        click(R.id.submit_button);
        assertEquals("Maple Corner", account().path("site").path("serviceSiteName").asText());
        assertTrue(driver.current.isFinishing());
    }

    @Test
    public void boundMobileChangesAfterBothCodes() throws Exception {
        login();
        open(Robolectric.buildActivity(PersonalDetailActivity.class).setup().get());
        click(R.id.mobile_text);
        assertEquals(ModifyPhoneActivity.class, driver.follow(null).getClass());
        assertEquals("138****0001", text(R.id.edit_second));
        click(R.id.text_second);
        type(R.id.edit_first, lastCode("validateMobileApp"));
        click(R.id.button);
        assertEquals(BindNewPhoneActivity.class, driver.follow(null).getClass());

        type(R.id.edit_second, "13700000009");
        click(R.id.text_second);
        type(R.id.edit_first, lastCode("updateMobileApp"));
        click(R.id.button);
        assertEquals("13700000009", account().path("site").path("mobile").asText());
        assertEquals("13700000009", SiteManager.getInstance().getSiteInfo().mobile);
    }

    @Test
    public void idCardPhotosUploadAndVerifyTheSite() throws Exception {
        login();
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "id.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        IdentityIdCardActivity screen = Robolectric.buildActivity(IdentityIdCardActivity.class).setup().get();
        open(screen);
        type(R.id.second_edit_text, "Li Ming");
        type(R.id.first_edit_text, "11010519491231002X");
        for (int side : new int[]{R.id.front_image, R.id.back_image}) {
            screen.findViewById(side).performClick();
            screen.onActivityResult(17, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        click(R.id.submit_button);
        assertTrue(account().path("site").path("verified").asBoolean());
        assertEquals(2, driver.server.data().table("images").size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void siteInformationCompletedOpensTheGate() throws Exception {
        login();
        ((ObjectNode) account().get("site")).put("hasCompleteInfo", false);
        SiteManager.getInstance().getSiteInfo().hasCompleteInfo = false;
        UserRegisterActivity screen = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        open(screen);
        type(R.id.password_edit, "New Station");
        type(R.id.phone_edit, "3 Elm Road");
        MapLocationModel place = new MapLocationModel();
        place.address = "Elm Road";
        place.city = "Riverside";
        screen.getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(19, Activity.RESULT_OK, new Intent().putExtra("data", place));
        click(R.id.submit_button);
        assertTrue(account().path("site").path("hasCompleteInfo").asBoolean());
        assertTrue(SiteManager.getInstance().getSiteInfo().hasCompleteInfo);
    }

    private JsonNode account() {
        return driver.server.data().account("13800000001");
    }

    private String lastCode(String type) {
        String code = null;
        for (JsonNode row : driver.server.data().table("captchas")) {
            code = type.equals(row.path("type").asText()) ? row.path("code").asText() : code;
        }
        assertFalse("no code sent", code == null);
        return code;
    }

    private void open(Activity activity) {
        driver.current = activity;
        driver.idle();
    }

    private void click(int id) {
        driver.current.findViewById(id).performClick();
        driver.idle();
    }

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
