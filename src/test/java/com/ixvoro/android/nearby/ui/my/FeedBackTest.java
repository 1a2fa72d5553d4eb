package com.ixvoro.android.nearby.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.ui.help.HelpCenterActivity;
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

/** Feedback, promotion, the contractor application and the help centre against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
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
        TestSession.await(() -> types.getChildCount() > 0);
        types.getChildAt(0).findViewById(R.id.text).performClick();

        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("请填写意见详情", ShadowToast.getTextOfLatestToast());
        assertEquals(0, station.server.data().table("suggestions").size());

        Thread.sleep(350);
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Labels print too light");
        activity.findViewById(R.id.submit_button).performClick();
        TestSession.await(() -> station.server.data().table("suggestions").size() > 0);
        assertEquals("APP", station.server.data().table("suggestions").get(0).path("typeCode").asText());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePromotionPageCountsTheSitesFans() throws Exception {
        for (String channel : new String[]{"wx", "wx", "qr"}) {
            station.server.data().table("fans").addObject().put("siteCode", "S10001").put("channel", channel);
        }
        Activity activity = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        TestSession.await(() -> "3".equals(text(activity, R.id.tv_fan_count)));
        assertEquals("2", text(activity, R.id.tv_wx_count));
        assertEquals("0.15", text(activity, R.id.tv_cost_saved));
    }

    @Test
    public void aContractorApplicationLeadsToTheQuestionnaireWhoseAnswersAreStored() throws Exception {
        station.server.data().table("codeInfos").addObject().put("typeCode", "CONTRACTOR_TYPE").put("code", "FULL").put("name", "Full time");
        Activity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        service.findViewById(R.id.contractor).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialogEx);
        ((SingleChoiceDialogEx<?>) ShadowDialog.getLatestDialog()).selectItem(0);

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestSession.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        assertEquals(ContractorQuestionnairActivity.class.getName(), next.getComponent().getClassName());
        Activity questions = Robolectric.buildActivity(ContractorQuestionnairActivity.class, next).setup().get();
        questions.findViewById(R.id.action_button).performClick();
        TestSession.await(questions::isFinishing);
        assertEquals("FULL", station.account().path("contractor").path("typeCode").asText());
        assertTrue(station.account().path("contractor").path("hasFillInInformation").asBoolean());
    }

    @Test
    public void theHelpCentreOpensTheServersDocumentsWithTheSessionThenItsVideos() throws Exception {
        Activity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        WebView page = (WebView) ((ViewGroup) help.findViewById(R.id.webview)).getChildAt(0);
        String docs = station.server.baseUrl() + "/helpCenter/docs";
        assertEquals(docs, shadowOf(page).getLastLoadedUrl());
        assertEquals(SiteManager.getInstance().getSessionToken(), CookieManager.getInstance().getCookie(docs));

        help.findViewById(R.id.help_videos_tab).performClick();
        assertEquals(station.server.baseUrl() + "/helpCenter/videos", shadowOf(page).getLastLoadedUrl());
    }
}
