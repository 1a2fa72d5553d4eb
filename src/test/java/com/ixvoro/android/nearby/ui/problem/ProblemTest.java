/*
 * Covers the problem-parcel screens and the intercept list against the session's server data. Each
 * test starts a fresh session and checks the result on the server tables (waybills, problems,
 * specialBills) or in the local database, not only in the UI. Screens load asynchronously, so
 * every check after an action polls through TestSession.await. Dialogs are reached through
 * ShadowDialog's latest dialog, so each test acts on a dialog before anything else opens a new
 * one. pickFirst and choices open a picker dialog and take its first loaded entry.
 */
package com.ixvoro.android.nearby.ui.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.start.Touch;
import com.ixvoro.android.nearby.ui.intercept.InterceptImportActivity;
import com.ixvoro.android.nearby.ui.intercept.InterceptListActivity;
import com.ixvoro.android.nearby.ui.problem.batch.BatchProblemActivity;
import com.ixvoro.android.nearby.ui.scan.InboundScanActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** G1-G4 and G6: the problem list, one and a batch reported, a reject by scan, intercepted waybills. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Looks the waybill up by bill code in the session's server data and returns its status field
     * as text.
     */
    private String status(String billCode) {
        return session.server.data().find("waybills", "billCode", billCode).path("status").asText();
    }

    @Test
    public void problemListShowsTheSitesReportedParcels() throws Exception {
        ProblemQueryActivity list = Robolectric.buildActivity(ProblemQueryActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first load is asynchronous, so checking right away would find no rows.
        assertTrue(TestSession.await(() -> rows.getChildCount() > 0));
        assertEquals("SP200000000004", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bill_code)).getText().toString());
        assertEquals("待取件", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSearchedBillCodeListsItsProblemAndTheClearIconEmptiesTheField() throws Exception {
        ProblemSearchActivity search = Robolectric.buildActivity(ProblemSearchActivity.class).setup().get();
        TextView input = search.findViewById(R.id.search_input);
        input.setText("SP200000000004");
        // Triggers the search the way the keyboard's search key does, without typing into a real
        // input method.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        // Also requires tv_bill_code, so a row of another layout shown before the results arrive
        // doesn't satisfy the wait.
        assertTrue(TestSession.await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_bill_code) != null));
        assertEquals("SP200000000004", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bill_code)).getText().toString());
        Touch.tap(search.findViewById(R.id.clear_view));
        // The clear icon must leave the field empty.
        assertEquals("", input.getText().toString());
    }

    /** The reject tab lists one scanned bill (not the empty view). */
    private static boolean oneBillListed(RecyclerView rows) {
        // Only a bill row has second_text, so a count of one alone would also match the empty
        // view.
        return rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.second_text) != null;
    }

    @Test
    public void scannedParcelRejectedWithAReasonLeavesStorage() throws Exception {
        RejectReasonEntity reason = new RejectReasonEntity();
        reason.code = "DAMAGED";
        reason.name = "Parcel damaged";
        AbnormalProcessActivity screen = Robolectric.buildActivity(AbnormalProcessActivity.class).setup().get();
        // The reason is stored after the screen is built but before the reason dialog opens, so
        // that dialog offers exactly one choice.
        DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().insert(reason);
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Calls the scan listener directly in place of a hardware scanner.
        screen.getScanListener().onScan("PE100000000001");
        assertTrue(TestSession.await(() -> oneBillListed(rows)));

        // Submitting before any reason is chosen clears the list yet leaves the waybill IN_STORAGE
        // on the server.
        screen.findViewById(R.id.secondary_text_view).performClick();
        assertTrue(TestSession.await(() -> !oneBillListed(rows)));
        assertEquals("IN_STORAGE", status("PE100000000001"));

        // Scanning the same bill again brings it back for the second round, in which a reason is
        // chosen.
        screen.getScanListener().onScan("PE100000000001");
        assertTrue(TestSession.await(() -> oneBillListed(rows)));
        rows.getChildAt(0).findViewById(R.id.second_text).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The reason list fills asynchronously from the local table, so the test polls until the
        // single reason is shown.
        assertTrue(TestSession.await(() -> choices.getChildCount() == 1));
        choices.getChildAt(0).performClick();
        screen.findViewById(R.id.secondary_text_view).performClick();
        // Polled because the reject is sent over the network before the server status becomes
        // REJECTED.
        assertTrue(TestSession.await(() -> "REJECTED".equals(status("PE100000000001"))));
    }

    @Test
    public void confirmedDeleteRemovesItsOwnBillAfterANewScan() throws Exception {
        AbnormalProcessActivity screen = Robolectric.buildActivity(AbnormalProcessActivity.class).setup().get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        screen.getScanListener().onScan("PE100000000001");
        assertTrue(TestSession.await(() -> oneBillListed(rows)));

        rows.getChildAt(0).findViewById(R.id.first_icon).performClick();
        // The delete confirmation is the platform AlertDialog, not the AppCompat one, so the cast
        // uses the android.app class.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A second scan arrives while the confirmation is still open, so two rows are listed when
        // it is confirmed.
        screen.getScanListener().onScan("PE100000000002");
        assertTrue(TestSession.await(() -> rows.getChildCount() == 2));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming removes only the bill whose delete icon was tapped, so the remaining row is
        // PE100000000002.
        assertTrue(TestSession.await(() -> oneBillListed(rows)));
        assertEquals("PE100000000002", ((TextView) rows.getChildAt(0).findViewById(R.id.first_text)).getText().toString());
    }

    @Test
    public void importedWaybillsAreInterceptedOnce() throws Exception {
        InterceptImportActivity screen = Robolectric.buildActivity(InterceptImportActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.edit_text)).setText("PE100000000001\nPE100000000002");
        screen.findViewById(R.id.primary_text_view).performClick();
        // Two specialBills rows show that each line was intercepted once.
        assertTrue(TestSession.await(() -> session.server.data().table("specialBills").size() == 2));
        ((TextView) screen.findViewById(R.id.edit_text)).setText("PE100000000002");
        screen.findViewById(R.id.primary_text_view).performClick();
        // A condition that never holds lets await run until it gives up, which gives a second
        // request time to reach the server before the count is checked.
        TestSession.await(() -> false);
        // The count is still two, so importing a bill that is already intercepted adds no row.
        assertEquals(2, session.server.data().table("specialBills").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void selectingAllInterceptedWaybillsDeletesThemAndTheListRefreshes() throws Exception {
        for (String billCode : List.of("PE100000000001", "PE100000000002")) {
            // Rows are written straight into the server table before the screen loads, so the
            // first load lists both bills.
            session.server.data().table("specialBills").addObject().put("siteCode", "S10001").put("billCode", billCode);
        }
        InterceptListActivity screen = Robolectric.buildActivity(InterceptListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        PtrFrameLayout frame = screen.findViewById(R.id.refresh_layout);
        // More than two items means both bills plus the footer; waiting for the refresh to end
        // makes select-all act on the loaded list.
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() > 2 && !frame.isRefreshing()));
        Touch.tap(screen.findViewById(R.id.checked_text_view));
        // Select-all marks each row's image_view selected; the first row stands for all of them.
        assertTrue(list.getChildAt(0).findViewById(R.id.image_view).isSelected());

        Touch.tap(screen.findViewById(R.id.action_button));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == 1)); // the footer alone
        // Confirming the delete empties the server's specialBills table.
        assertEquals(0, session.server.data().table("specialBills").size());
    }

    @Test
    public void aFailedInterceptListLoadEndsItsRefresh() throws Exception {
        // Stopping the server before the screen is built makes its first load fail.
        session.server.stop();
        InterceptListActivity screen = Robolectric.buildActivity(InterceptListActivity.class).setup().get();
        PtrFrameLayout frame = screen.findViewById(R.id.refresh_layout);
        assertTrue(TestSession.await(() -> ShadowToast.shownToastCount() > 0));
        // After the failure toast, the refresh indicator must stop instead of spinning forever.
        assertTrue(TestSession.await(() -> !frame.isRefreshing()));
    }

    /** Opens a picker by its view and takes its first choice. */
    private static void pickFirst(View picker) throws Exception {
        picker.performClick();
        // Waits for a dialog whose first row has text_view, meaning a loaded choice rather than an
        // empty list.
        assertTrue(TestSession.await(() -> choices() != null && choices().getChildCount() > 0
                && choices().getChildAt(0).findViewById(R.id.text_view) != null));
        choices().getChildAt(0).performClick();
    }

    private static RecyclerView choices() {
        // getLatestDialog is null until a dialog has been shown, so the null check keeps the
        // polling condition from throwing.
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
    }

    @Test
    public void parcelReportedAgainKeepsItsLastCourier() throws Exception {
        ((ObjectNode) session.server.data().table("problems").get(0)).put("courierName", "Zhang Wei").put("courierUserId", 20001);
        // The item counts one earlier report, matching the first problems row, which is given a
        // courier above.
        GoodsListItemResModel item = new GoodsListItemResModel();
        item.billCode = "SP200000000004";
        item.submitProblemCount = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProblemSubmitActivity.class).putExtra("model", item);
        ProblemSubmitActivity screen = Robolectric.buildActivity(ProblemSubmitActivity.class, intent).setup().get();
        TextView courier = screen.findViewById(R.id.tag_picker_layout);
        // The courier field fills asynchronously from that earlier report.
        assertTrue(TestSession.await(() -> "Zhang Wei".contentEquals(courier.getText())));

        pickFirst(screen.findViewById(R.id.tag_add_view));
        // Submits the report; the screen closes once the server accepts it.
        screen.findViewById(R.id.problem_info_layout).performClick();
        assertTrue(TestSession.await(screen::isFinishing));
        // The new report is the second problems row and keeps the earlier courier, Zhang Wei.
        assertEquals("Zhang Wei", session.server.data().table("problems").get(1).path("courierName").asText());
    }

    @Test
    public void batchIsReportedOnlyWithAProblemType() throws Exception {
        BatchHandleReqModel batch = new BatchHandleReqModel();
        batch.operationType = "batchProblem";
        // The two waybills get ids 901 and 902, so the batch's operationIds point at real rows.
        session.server.data().find("waybills", "billCode", "PE100000000001").put("id", 901L);
        session.server.data().find("waybills", "billCode", "PE100000000002").put("id", 902L);
        batch.operationIds = List.of(901L, 902L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchProblemActivity.class).putExtra("data", batch);
        BatchProblemActivity screen = Robolectric.buildActivity(BatchProblemActivity.class, intent).setup().get();
        pickFirst(screen.findViewById(R.id.tv_courier));
        screen.findViewById(R.id.btn_submit).performClick();
        // With a courier but no problem type, submitting is refused with a toast asking for a
        // problem type, and the screen stays open.
        assertEquals("请选择问题件类型", ShadowToast.getTextOfLatestToast());

        pickFirst(screen.findViewById(R.id.tv_problem_type));
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(TestSession.await(screen::isFinishing));
        // Three rows: the one the session already holds plus one for each of the two ids.
        assertEquals(3, session.server.data().table("problems").size());
        assertTrue(session.row("PE100000000002").path("problem").asBoolean());
    }

    @Test
    public void interceptedWaybillIsFlaggedWhenScannedIn() throws Exception {
        // A specialBills row for site S10001 marks bill 7000000001 as intercepted.
        session.server.data().table("specialBills").addObject().put("siteCode", "S10001").put("billCode", "7000000001");
        SiteManager.getInstance().getSiteInfo().getConfigs().put("shelfNumType", "custom");
        InBoundBill bill = new InBoundBill();
        bill.inBoundBillCode = "IN1";
        bill.companyCode = "BESTEXP";
        // The custom shelf setting and a saved inbound draft are set before the scan screen is
        // built, so it starts with both.
        SpConfig.getInstance().saveInBoundBillDraft(bill);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboundScanActivity.class)
                .putExtra(InboundScanActivity.KEY_SHELF, "A").putExtra(InboundScanActivity.KEY_CODE, "0001");
        InboundScanActivity screen = Robolectric.buildActivity(InboundScanActivity.class, intent).setup().get();
        // Passes the scan result in directly, with shelf A and code 0001 taken from the intent.
        screen.onScanResult("7000000001");
        assertTrue(TestSession.await(() -> InBoundOrderRepository.findByBillCode("7000000001") != null));
        // The locally stored inbound order is typed as intercept, because the server lists the
        // bill as intercepted.
        assertEquals("intercept", InBoundOrderRepository.findByBillCode("7000000001").billTypeCode);
    }
}
