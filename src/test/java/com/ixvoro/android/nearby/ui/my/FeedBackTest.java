/*
 * Exercises feedback, promotion, the contractor application, the help centre, the about pages and
 * in-app web pages in Robolectric against a TestSession server started fresh for each test. Each
 * test acts through the UI and then checks either a view or the server's data tables (suggestions,
 * fans, account) to see the effect. Activities started by a screen are taken from the Robolectric
 * shadows and built from the same intent, so extras carry over from one screen to the next. The
 * SiteManager session token and the CookieManager singleton tie the web views to the signed-in
 * session.
 */
package com.ixvoro.android.nearby.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.File;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.browser.BrowserActivity;
import com.ixvoro.android.nearby.ui.help.HelpCenterActivity;
import com.ixvoro.android.nearby.ui.my.update.VersionUpdateActivity;
import com.ixvoro.android.nearby.ui.notice.AdditionalRecordActivity;
import com.ixvoro.android.nearby.ui.sms.JsBridge;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseActivity;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.backend.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, promotion, the contractor application, the help centre, the about pages and web pages against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // This single SUGGESTION_TYPE row is the only entry in the feedback type grid, and its
        // code "APP" is expected on the stored suggestion.
        station.server.data().table("codeInfos").addObject().put("typeCode", "SUGGESTION_TYPE").put("code", "APP").put("name", "App");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    @Test
    public void aFeedbackWithoutTextIsRefusedAndOneWithTextIsStored() throws Exception {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        GridView types = activity.findViewById(R.id.type_list);
        // The type grid fills from a server answer, so the test waits for a child before clicking.
        TestSession.await(() -> types.getChildCount() > 0);
        types.getChildAt(0).findViewById(R.id.text).performClick();

        activity.findViewById(R.id.submit_button).performClick();
        // An empty detail is refused on the client with this toast, and the next line shows that
        // no request reached the server.
        assertEquals("请填写意见详情", ShadowToast.getTextOfLatestToast());
        assertEquals(0, station.server.data().table("suggestions").size());

        Thread.sleep(350);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Labels print too light");
        activity.findViewById(R.id.submit_button).performClick();
        // The accepted submission is written asynchronously, so the test waits for the first
        // suggestion row.
        TestSession.await(() -> station.server.data().table("suggestions").size() > 0);
        assertEquals("APP", station.server.data().table("suggestions").get(0).path("typeCode").asText());
    }

    /**
     * Reads the text of the TextView with the given id, and fails with ClassCastException if that
     * view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A picker's provider whose one image is named with a parent folder in front. */
    public static class PickerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Builds a one-row cursor for any URI. When DISPLAY_NAME is the first requested column,
         * the row holds "../picked.jpg"; for any other column it holds null. A null or empty
         * projection fails at projection[0].
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{OpenableColumns.DISPLAY_NAME.equals(projection[0]) ? "../picked.jpg" : null});
            return cursor;
        }
        /**
         * The MIME type marks the URI as a JPEG image; insert, delete and update do nothing
         * because picking only queries.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedImageIsCopiedIntoTheCacheUnderItsOwnName() {
        // Registering the provider under this authority routes content resolver queries for the
        // picker URI to PickerProvider.
        Robolectric.setupContentProvider(PickerProvider.class, "picker.example");
        Uri image = Uri.parse("content://picker.example/image/1");
        // Opening the URI yields these three bytes through the shadow resolver, since the provider
        // has no openFile.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The pick result is delivered by calling onActivityResult directly with request code 17
        // and the image URI as data.
        activity.onActivityResult(17, Activity.RESULT_OK, new Intent().setData(image));
        // The copy is named from the last part of the display name, so "../picked.jpg" lands in
        // the cache directory as picked.jpg and not one level above it.
        assertTrue(new File(activity.getCacheDir(), "picked.jpg").exists());
        assertFalse(new File(activity.getCacheDir().getParentFile(), "picked.jpg").exists());
    }

    @Test
    public void thePromotionPageCountsTheSitesFans() throws Exception {
        // Three fans of site S10001 are seeded: two on channel "wx" and one on "qr".
        for (String channel : new String[]{"wx", "wx", "qr"}) {
            station.server.data().table("fans").addObject().put("siteCode", "S10001").put("channel", channel);
        }
        Activity activity = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        // The total of 3 is awaited because the counts arrive asynchronously; once it shows, the
        // other fields are already set.
        TestSession.await(() -> "3".equals(text(activity, R.id.tv_fan_count)));
        assertEquals("2", text(activity, R.id.tv_wx_count));
        assertEquals("0.15", text(activity, R.id.tv_cost_saved));
    }

    @Test
    public void aContractorApplicationLeadsToTheQuestionnaireWhoseAnswersAreStored() throws Exception {
        // Adds a CONTRACTOR_TYPE choice, so item 0 of the dialog is "FULL".
        station.server.data().table("codeInfos").addObject().put("typeCode", "CONTRACTOR_TYPE").put("code", "FULL").put("name", "Full time");
        Activity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        service.findViewById(R.id.contractor).performClick();
        // The choice dialog appears only after the contractor types load.
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialogEx);
        ((SingleChoiceDialogEx<?>) ShadowDialog.getLatestDialog()).selectItem(0);

        // The questionnaire is started through the application, so the application shadow holds
        // its intent.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        TestSession.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(ContractorQuestionnairActivity.class.getName(), next.getComponent().getClassName());
        // Building the questionnaire from the same intent keeps the chosen type in its extras.
        Activity questions = Robolectric.buildActivity(ContractorQuestionnairActivity.class, next).setup().get();
        questions.findViewById(R.id.action_button).performClick();
        // The activity finishes after its submission, which marks the point where the account can
        // be checked.
        TestSession.await(questions::isFinishing);
        // The answers are stored on the account's "contractor" object, with the type code chosen
        // in the dialog.
        assertEquals("FULL", station.account().path("contractor").path("typeCode").asText());
        assertTrue(station.account().path("contractor").path("hasFillInInformation").asBoolean());
    }

    @Test
    public void theHelpCentreOpensTheServersDocumentsWithTheSessionThenItsVideos() throws Exception {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // The WebView is added in code as the first child of the webview container, not declared
        // by id.
        WebView page = (WebView) ((ViewGroup) help.findViewById(R.id.webview)).getChildAt(0);
        String docs = station.server.baseUrl() + "/helpCenter/docs";
        assertEquals(docs, shadowOf(page).getLastLoadedUrl());
        // The cookie that the help page's URL reads back must equal the session token, so the page
        // loads signed in.
        assertEquals(SiteManager.getInstance().getSessionToken(), CookieManager.getInstance().getCookie(docs));

        // The videos tab loads into the same WebView, so its last loaded URL changes.
        help.findViewById(R.id.help_videos_tab).performClick();
        assertEquals(station.server.baseUrl() + "/helpCenter/videos", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theAboutPagesShowTheVersionItsHistoryAndCopyTheWebAddress() throws Exception {
        Activity settings = Robolectric.buildActivity(VersionUpdateActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each settings row starts an activity; getNextStartedActivity consumes that intent, so
        // each build below takes the one just queued.
        settings.findViewById(R.id.setting_row1).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, app.getNextStartedActivity()).setup().get();
        // The about page title shows the version with a leading "v".
        assertEquals("v2.4.6", text(about, R.id.title_text));

        settings.findViewById(R.id.update_content).performClick();
        Activity history = Robolectric.buildActivity(VersionExplainActivity.class, app.getNextStartedActivity()).setup().get();
        RecyclerView versions = history.findViewById(R.id.update_content);
        // The history list has two entries, and "2.1.0" is the one at position 0.
        assertEquals(2, versions.getAdapter().getItemCount());
        assertEquals("2.1.0", ((TextView) versions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.count)).getText().toString());

        settings.findViewById(R.id.setting_row2).performClick();
        Activity web = Robolectric.buildActivity(WebUrlCopyActivity.class, app.getNextStartedActivity()).setup().get();
        web.findViewById(R.id.image_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy icon puts the web address on the clipboard as the primary clip's first item.
        assertEquals("http://web.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aBrowserPageLoadsWithTheSessionAndItsBridgeOpensThePurchase() throws Exception {
        // This URL is on the session server's host, so the browser attaches the session cookie to
        // it.
        String url = ApiUrls.getSmsHelpUrl();
        Activity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView page = (WebView) ((ViewGroup) browser.findViewById(R.id.web)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(SiteManager.getInstance().getSessionToken(), CookieManager.getInstance().getCookie(url));
        // A page of another host gets no session.
        String article = "http://articles.example/discoverweb/article/1";
        Robolectric.buildActivity(BrowserActivity.class, new Intent().putExtra("url", article)).setup();
        // For another host, CookieManager returns no cookie, which shows the token stays with its
        // own host.
        assertNull(CookieManager.getInstance().getCookie(article));

        ((JsBridge) shadowOf(page).getJavascriptInterface("JsObj")).purchaseSms("7", "0.05", "50", "1000", "sms");
        // The JavaScript bridge started the purchase through the application, so the application
        // shadow holds the intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmsPurchaseActivity.class.getName(), next.getComponent().getClassName());
        // The string arguments arrive as typed extras: "1000" as the int count and "50" as the
        // double total price.
        assertEquals(1000, next.getIntExtra("count", 0));
        assertEquals(50.0, next.getDoubleExtra("total_price", 0), 0);

        // A download of a page's own blob, which DownloadManager cannot fetch, is confirmed without a crash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage permission granted, the download listener gets far enough to show its
        // confirmation, whose positive button is then pressed.
        shadowOf(page).getDownloadListener().onDownloadStart("blob:" + url, "", "", "application/pdf", 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity record = Robolectric.buildActivity(AdditionalRecordActivity.class).setup().get();
        WebView recordPage = (WebView) ((ViewGroup) record.findViewById(R.id.webview)).getChildAt(0);
        // The additional-record page loads the server's undeterminedPage path in its own WebView.
        assertEquals(station.server.baseUrl() + "/express/waybill/undeterminedPage", shadowOf(recordPage).getLastLoadedUrl());
    }
}
