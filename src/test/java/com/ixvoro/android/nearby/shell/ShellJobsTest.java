/*
 * Runs the app shell's startup and background jobs against a fake backend that StartDriver starts
 * before each test and stops after it. Tests edit rows in the data tables of driver.server to
 * shape the answers, move through screens with driver.launch, driver.logIn and driver.follow, and
 * then check what reached those tables and what the app showed, spoke, notified or stored.
 * driver.current is the activity that follow starts from, so a test that builds a screen itself
 * sets it first. Most tests log in through AccountJobsTest.login before their job runs.
 */
package com.ixvoro.android.nearby.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.backend.TestSession;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.bslog.core.BSLogManager;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.account.AccountJobsTest;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTNotificationMessage;
import com.ixvoro.android.nearby.application.GetTuiIntentService;
import com.ixvoro.android.nearby.application.PushMessageService;
import com.ixvoro.android.nearby.widget.PushMessageDialog;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.helper.FileUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.ui.invalid.InvalidSignRecordActivity;
import com.ixvoro.android.nearby.helper.PhotoStagingStore;
import com.ixvoro.android.nearby.helper.PhotoUploader;
import com.ixvoro.android.appupdate.UpdateManager;
import com.ixvoro.android.nearby.application.NearByService;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.start.StartDriver;
import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.nearby.ui.splash.OperationPageActivity;
import com.ixvoro.android.nearby.widget.OperationMessageDialog;
import com.ixvoro.android.nearby.ui.my.update.VersionUpdateActivity;
import com.ixvoro.android.nearby.widget.VersionUpdateDialog;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

/** The shell's jobs: the app update offer, the pending photos' upload and the daily shelf-code reset. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own driver and a
     * fresh fake backend.
     */
    private final StartDriver driver = new StartDriver();

    @Before
    public void setUp() throws Exception {
        driver.start();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void bootAdLeadsToLoginThenMainPopsTheBannersAndTheCouponBubble() throws Exception {
        ((ObjectNode) driver.server.data().table("bootPages").get(0)).put("validDate", "2099-12-31").put("xhdpi", "/ad.png");
        ((ObjectNode) driver.server.data().table("bootPages").get(1)).put("imageUrl", "/banner.png");
        ((ObjectNode) driver.server.data().table("coupons").get(0)).put("expireTime", System.currentTimeMillis() + 86_400_000L);
        // With a past last-login date and a cleared token, the launch below ends at login instead
        // of main.
        SpConfig.getInstance().saveLastLoginDate("2020-01-01");
        SiteManager.getInstance().setToken(null);
        driver.launch();
        // The boot page's validDate is far in the future, so the ad page opens first. follow(null)
        // returns the next activity the app opened.
        assertEquals(OperationPageActivity.class, driver.follow(null).getClass());
        // Tapping the label leaves the ad page and moves on to login.
        driver.current.findViewById(R.id.label).performClick();
        assertEquals(LoginActivity.class, driver.follow(null).getClass());

        // logIn signs in with this account's credentials and returns the screen reached, here
        // MainActivity.
        MainActivity main = (MainActivity) driver.logIn(driver.current, "13800000001", "Station#2024");
        // Idling lets the banner and coupon answers arrive and their views appear.
        driver.idle();
        // The banner shows as an OperationMessageDialog fragment attached to main.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OperationMessageDialog));
        // The coupon bubble is the last child of the first child of the content view.
        android.view.ViewGroup root = (android.view.ViewGroup) main.findViewById(android.R.id.content);
        root = (android.view.ViewGroup) root.getChildAt(0);
        android.widget.TextView bubble = (android.widget.TextView) root.getChildAt(root.getChildCount() - 1);
        // The coupon was given an expireTime one day ahead (86,400,000 ms), and the bubble text
        // ends with the wording for a coupon about to expire.
        assertEquals("Label paper roll即将过期", bubble.getText().toString());
    }

    @Test
    public void mainAsksTheForcedQuestionnaireAndTheDianJiaSurvey() throws Exception {
        ObjectNode site = (ObjectNode) driver.server.data().account("13800000001").get("site");
        // Turns on the site's pop-up, forced survey and DianJia survey flags in the server account
        // before login reads them.
        site.put("isPopUp", true).put("isForceSurvey", true).put("hasDianJiaSurvey", true);
        AccountJobsTest.login(driver);
        AlertDialog questionnaire = null;
        // Both dialogs are up at once after login, and each is recognized by its message text. The
        // shop dialog is declined, and the questionnaire dialog is kept for later.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(android.R.id.message);
            String text = message == null ? "" : message.getText().toString();
            if (text.contains("示例店铺")) {
                ((AlertDialog) shown).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            } else if (text.contains("问卷")) {
                questionnaire = (AlertDialog) shown;
            }
        }
        // Idling lets the decline of the shop dialog reach the server.
        driver.idle();
        // The server clears hasDianJiaSurvey once the shop dialog is declined.
        assertFalse(site.path("hasDianJiaSurvey").asBoolean());
        // A forced questionnaire hides its negative button, so it offers no way to skip.
        assertEquals(View.GONE, questionnaire.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        questionnaire.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the questionnaire form.
        Activity form = driver.follow(null);
        ((TextView) form.findViewById(R.id.tv_start_time)).setText("2025-02-01 20:00");
        ((TextView) form.findViewById(R.id.tv_end_time)).setText("2025-02-01 08:00");
        // The end time is earlier in the day than the start time, and the form is still accepted.
        form.findViewById(R.id.btn_submit).performClick();
        driver.idle();
        // Submitting the form clears isPopUp on the server and closes the form.
        assertFalse(site.path("isPopUp").asBoolean());
        assertTrue(form.isFinishing());
    }

    @Test
    public void normalLogFolderIsZippedAndReachesTheLogServer() throws Exception {
        AccountJobsTest.login(driver);
        // Writes a line so the normal log folder has content to zip.
        FileUtil.writeLog("inbound: request and answer differ");
        VersionUpdateActivity page = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        // Set so that follow tracks screens starting from this page.
        driver.current = page;
        // setting_row6 opens a choice dialog, and the item at position 1 starts the log upload.
        page.findViewById(R.id.setting_row6).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 1, 1);
        // Waits until the server holds an upload named after the account's mobile number with a
        // _log.zip suffix.
        driver.follow(() -> driver.server.data().find("appLogs", "fileName", "13800000001_log.zip") != null);
        // A size above zero shows that the zip carried content.
        assertTrue(driver.server.data().find("appLogs", "fileName", "13800000001_log.zip").path("bytes").asInt() > 0);
        // The success toast appears once the upload has been accepted.
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainClearsOnlyTheLogsOfLongAgo() throws Exception {
        File folder = new File(AppConstants.logPath);
        folder.mkdirs();
        // Log files are named by date: one is a day old and one is thirty days old.
        File recent = new File(folder, DateTime.now().minusDays(1).toString("YYYY-MM-dd") + ".log");
        File old = new File(folder, DateTime.now().minusDays(30).toString("YYYY-MM-dd") + ".log");
        Files.write(recent.toPath(), new byte[]{1});
        Files.write(old.toPath(), new byte[]{1});
        AccountJobsTest.login(driver);
        // After login the test waits for the thirty-day-old file to be deleted. The one-day-old
        // file must still exist.
        assertTrue(TestSession.await(() -> !old.exists()));
        assertTrue(recent.exists());
    }

    @Test
    public void invalidSignPushIsSpokenAndItsClickOpensTheRecords() throws Exception {
        AccountJobsTest.login(driver);
        // A GeTui notification message with the invalid-sign title and a content text. The same
        // message is later sent again as clicked.
        GTNotificationMessage message = new GTNotificationMessage("app", "task", "msg", "pkg", "cid", "无效签收提醒", "有1件无效签收");
        // The push service is created once, and each action is handed to it as a separate start
        // command.
        ServiceController<GetTuiIntentService> push = Robolectric.buildService(GetTuiIntentService.class).create();
        push.withIntent(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_NOTIFICATION_ARRIVED)
                .putExtra(GTIntentService.EXTRA_DATA, message)).startCommand(0, 1);
        // The device's speech engine reports itself ready.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Idling lets the text reach the speech engine once it reports ready.
        driver.idle();
        // The content text, not the title, is what gets spoken.
        assertEquals("有1件无效签收", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // A click on the same message opens the invalid sign records screen.
        push.withIntent(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_NOTIFICATION_CLICKED)
                .putExtra(GTIntentService.EXTRA_DATA, message)).startCommand(0, 2);
        assertEquals(InvalidSignRecordActivity.class, driver.follow(null).getClass());
    }

    @Test
    public void umengPushIsNotifiedAndItsClickShowsTheMessageOnMain() throws Exception {
        AccountJobsTest.login(driver);
        // The title and content travel as a JSON string inside body.custom, so they are encoded
        // twice.
        String custom = new JSONObject().put("title", "停电通知").put("content", "今晚驿站停电").toString();
        String body = new JSONObject().put("body", new JSONObject().put("custom", custom)).toString();
        Robolectric.buildService(PushMessageService.class).create().withIntent(new Intent().putExtra("body", body)).startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under PushMessageService.NOTIFICATIONS_ID, with the message
        // content as its text.
        Notification notification = shadowOf(notifications).getNotification(PushMessageService.NOTIFICATIONS_ID);
        assertEquals("今晚驿站停电", shadowOf(notification).getContentText());
        driver.idle();
        // A dialog is already up after idling. Dismissing it means the dialog checked after the
        // click must come from the click.
        ShadowDialog.getLatestDialog().dismiss();

        // Sending the notification's content intent stands in for the user tapping it.
        notification.contentIntent.send();
        driver.idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The tap shows a PushMessageDialog, still showing, with the message content.
        assertTrue(shown instanceof PushMessageDialog && shown.isShowing());
        assertEquals("今晚驿站停电", ((TextView) shown.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void loginEventReachesTheLogServiceWithAnStsToken() throws Exception {
        AccountJobsTest.login(driver);
        // flush pushes out the buffered events, and the test then waits for the normalstore entry
        // to reach the server.
        BSLogManager.getInstance().flush();
        driver.follow(() -> driver.server.data().find("slsLogs", "logStore", "normalstore") != null);
        JsonNode log = driver.server.data().find("slsLogs", "logStore", "normalstore");
        // The login event carries topic 10001 and the logged-in mobile number.
        assertEquals("10001", log.path("topic").asText());
        assertEquals("13800000001", log.path("log").path("mobile").asText());
    }

    @Test
    public void updateIsOfferedOptionallyThenForcedByVersion() throws Exception {
        // There is no login here. A site with only userId 10001 is set directly, and the update
        // manager is pointed at the fake backend's host.
        SiteInfo site = new SiteInfo();
        site.userId = 10001;
        SiteManager.getInstance().setSiteInfo(site);
        UpdateManager.getInstance().setApiUrl(ApiUrls.getHostUrl());
        VersionUpdateActivity activity = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        driver.current = activity;

        // With the version rows as the server first serves them, the offer is optional and names
        // version 2.5.0.
        VersionUpdateDialog optional = offer(activity);
        assertFalse(optional.forceUpdate);
        assertEquals("检测到新版本 2.5.0", optional.content);

        ((ObjectNode) driver.server.data().table("appVersions").get(0)).put("forceBelow", 2);
        // Setting forceBelow to 2 on the first version row turns the same offer into a forced one.
        assertTrue(offer(activity).forceUpdate);
    }

    /**
     * Clears the shown dialogs first, so the latest dialog can only come from this check. It then
     * waits for the update dialog, and if none appears the failure message shows the latest toast
     * text. The dialog is dismissed before it is returned so the next offer starts with nothing
     * showing, and its fields stay readable.
     */
    private VersionUpdateDialog offer(VersionUpdateActivity activity) throws InterruptedException {
        ShadowDialog.reset();
        activity.checkUpdate();
        driver.follow(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), dialog instanceof VersionUpdateDialog);
        dialog.dismiss();
        return (VersionUpdateDialog) dialog;
    }

    @Test
    public void pendingPhotoGoesToTheImageServerAndItsKeyToTheWaybill() throws Exception {
        AccountJobsTest.login(driver);
        Application app = stagePhoto();
        // Uploads everything still pending in the staging store.
        PhotoUploader.getInstance().uploadPendingPhotos(app);
        // Idles up to ten times, stopping once the server has the waybill photo record.
        for (int i = 0; i < 10 && driver.server.data().find("waybillPhotos", "billCode", "YT1001") == null; i++) {
            driver.idle();
        }
        // The image reaches the object store under the staged key with a size above zero.
        assertTrue(driver.server.data().find("ossObjects", "key", "photos/YT1001.jpg").path("size").asInt() > 0);
        // The same key is then recorded against waybill YT1001.
        assertEquals("photos/YT1001.jpg", driver.server.data().find("waybillPhotos", "billCode", "YT1001").path("photoKey").asText());
        // Once both steps succeed, the staging store holds no unuploaded photo.
        assertTrue(PhotoStagingStore.queryUnuploadedPhotos().isEmpty());
    }

    @Test
    public void pendingPhotosWaitForWifi() throws Exception {
        AccountJobsTest.login(driver);
        Application app = stagePhoto();
        // Robolectric's active network is mobile data at first.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // On mobile data, the connectivity change uploads nothing.
        driver.idle();
        assertNull(driver.server.data().find("waybillPhotos", "billCode", "YT1001"));

        // Switches the active network to connected wifi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The next connectivity change, now on wifi, starts the pending upload.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.follow(() -> driver.server.data().find("waybillPhotos", "billCode", "YT1001") != null);
        assertEquals("photos/YT1001.jpg", driver.server.data().find("waybillPhotos", "billCode", "YT1001").path("photoKey").asText());
    }

    /**
     * Stages one photo for waybill YT1001. It grants the read permission, writes a four-byte file
     * in the app's files directory, and saves a model with that path and the object key to
     * PhotoStagingStore for the uploader to find.
     */
    private static Application stagePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(app.getFilesDir(), "p1.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        PhotoReqModel model = new PhotoReqModel();
        model.billCode = "YT1001";
        model.photoKey = "photos/YT1001.jpg";
        model.path = photo.getPath();
        PhotoStagingStore.savePhoto(model);
        return app;
    }

    @Test
    public void appStartArmsTheNightlyShelfCodeReset() {
        Application app = RuntimeEnvironment.getApplication();
        boolean started = false;
        // Drains the list of services started so far and records whether NearByService is among
        // them.
        for (android.content.Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started |= NearByService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(started);

        // Starting the service schedules the alarm that is checked below.
        Robolectric.buildService(NearByService.class).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // 23:59:59 as seconds of the day is 23*3600 + 59*60 + 59 = 86399.
        assertEquals(23 * 3600 + 59 * 60 + 59, at.get(Calendar.HOUR_OF_DAY) * 3600 + at.get(Calendar.MINUTE) * 60 + at.get(Calendar.SECOND));
        // The alarm repeats every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // Writes a shelf code of 12 straight into the preferences file, so the reset has a value
        // to clear.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putInt("key_int_shelf_code", 12).commit();
        // Fires the alarm by broadcasting the intent its PendingIntent holds.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the alarm's broadcast is handled, the legacy shelf code reads -1.
        assertEquals(-1, SpConfig.getInstance().getLegacyShelfCode());
    }
}
