package com.ixvoro.android.nearby.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.account.AccountJobsTest;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.helper.PhotoStagingStore;
import com.ixvoro.android.nearby.helper.PhotoUploader;
import com.ixvoro.android.appupdate.FileProviderUtil;
import com.ixvoro.android.appupdate.UpdateManager;
import com.ixvoro.android.nearby.application.NearByService;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.start.StartDriver;
import com.ixvoro.android.nearby.ui.my.update.VersionUpdateActivity;
import com.ixvoro.android.nearby.widget.VersionUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

/** The shell's jobs: the app update offer, the pending photos' upload and the daily shelf-code reset. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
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
    public void updateIsOfferedOptionallyThenForcedByVersion() throws Exception {
        SiteInfo site = new SiteInfo();
        site.userId = 10001;
        SiteManager.getInstance().setSiteInfo(site);
        // The system creates the app's file provider, which readies the update manager.
        Robolectric.buildContentProvider(FileProviderUtil.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider", 0));
        UpdateManager.getInstance().setApiUrl(ApiUrls.getHostUrl());
        VersionUpdateActivity activity = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        driver.current = activity;

        assertFalse(offer(activity).forceUpdate);

        ((ObjectNode) driver.server.data().table("appVersions").get(0)).put("forceBelow", 2);
        assertTrue(offer(activity).forceUpdate);
    }

    private VersionUpdateDialog offer(VersionUpdateActivity activity) throws InterruptedException {
        ShadowDialog.reset();
        activity.checkUpdate();
        driver.follow(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), dialog instanceof VersionUpdateDialog);
        dialog.dismiss();
        return (VersionUpdateDialog) dialog;
    }

    @Test
    public void pendingPhotoGoesToTheImageServerAndItsKeyToTheWaybill() throws Exception {
        AccountJobsTest.login(driver);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = new File(app.getFilesDir(), "p1.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        PhotoReqModel model = new PhotoReqModel();
        model.billCode = "YT1001";
        model.photoKey = "photos/YT1001.jpg";
        model.path = photo.getPath();
        PhotoStagingStore.savePhoto(model);

        PhotoUploader.getInstance().uploadPendingPhotos(app);
        for (int i = 0; i < 10 && driver.server.data().find("waybillPhotos", "billCode", "YT1001") == null; i++) {
            driver.idle();
        }
        assertTrue(driver.server.data().find("ossObjects", "key", "photos/YT1001.jpg").path("size").asInt() > 0);
        assertEquals("photos/YT1001.jpg", driver.server.data().find("waybillPhotos", "billCode", "YT1001").path("photoKey").asText());
        assertTrue(PhotoStagingStore.queryUnuploadedPhotos().isEmpty());
    }

    @Test
    public void appStartArmsTheNightlyShelfCodeReset() {
        Application app = RuntimeEnvironment.getApplication();
        boolean started = false;
        for (android.content.Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            started |= NearByService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(started);

        Robolectric.buildService(NearByService.class).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(23 * 3600 + 59 * 60 + 59, at.get(Calendar.HOUR_OF_DAY) * 3600 + at.get(Calendar.MINUTE) * 60 + at.get(Calendar.SECOND));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putInt("key_int_shelf_code", 12).commit();
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(-1, SpConfig.getInstance().getLegacyShelfCode());
    }
}
