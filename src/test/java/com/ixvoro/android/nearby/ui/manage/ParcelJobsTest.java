/*
 * Covers parcel jobs that span several screens, each test seeding two parcels for one phone on a
 * fresh TestSession. started() follows a screen the app opens by turning the last started intent
 * into a live activity. pick() makes shelf choices after waiting for the single-choice dialog.
 * Results are read from the test server's rows or from the screens' lists, toasts and dialogs.
 * RecyclerViews are measured and laid out by hand wherever a row's view holder is needed.
 */
package com.ixvoro.android.nearby.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixvoro.android.backend.TestSession;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.start.Touch;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.ui.checkbound.CheckInventoryActivity;
import com.ixvoro.android.nearby.ui.manage.detail.GoodsDetailActivity;
import com.ixvoro.android.nearby.ui.manage.mergelist.MergeListActivity;
import com.ixvoro.android.nearby.ui.scan.ScanSearchActivity;
import com.ixvoro.android.nearby.ui.scan.ShiftScanActivity;
import com.ixvoro.android.nearby.ui.tag.ReceiverTagActivity;
import com.ixvoro.android.nearby.ui.tag.edit.ReceiverTagEditActivity;
import com.ixvoro.android.nearby.widget.BatchExpediteDialog;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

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

/** Parcel jobs: scan search, edit, one receiver with many parcels, moving shelves, labels, stocktaking. */
@RunWith(RobolectricTestRunner.class)
public class ParcelJobsTest {
    private TestSession station;

    @Before
    public void setUp() throws Exception {
        station = TestSession.start();
        // Both parcels share the phone 13911112222, which the merge-list tests rely on to form one
        // group of two.
        station.parcel("PE900000000001", "13911112222");
        station.parcel("SP900000000002", "13911112222");
    }

    @After
    public void tearDown() {
        station.stop();
    }

    /** The activity the app started last, created from its intent. */
    @SuppressWarnings("unchecked")
    private static Activity started() throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call follows
        // the next screen. If no activity was started, next is null and the following line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the intent's component name, so the started intent must name an
        // explicit component.
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void pick(String item) throws InterruptedException {
        // Waits until the latest dialog is the single-choice one, so the selection goes to the
        // dialog the shelf tap opened.
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof SingleChoiceDialog);
        SingleChoiceDialog dialog = (SingleChoiceDialog) ShadowDialog.getLatestDialog();
        // The item is found by equality in the dialog's list, so it must be one of the listed
        // choices to give a real index.
        dialog.selectItem(dialog.getItems().indexOf(item));
    }

    @Test
    public void aScannedNumberOpensTheSearchWithItsParcel() throws Exception {
        ScanSearchActivity scan = Robolectric.buildActivity(ScanSearchActivity.class).setup().get();
        // The scan result is fed straight in, as the scanner would deliver it.
        scan.onScanResult("PE900000000001");
        Activity search = started();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == 1));
    }

    /** The edit screen of the seeded parcel, opened from its detail. */
    private Activity openEdit() throws Exception {
        // The detail is opened with both the bill code and the express code.
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent()
                .putExtra("billCode", "PE900000000001").putExtra("expressCode", "BESTEXP")).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        // A non-empty status shows the detail has loaded before edit is tapped.
        TestSession.await(() -> status.getText().length() > 0);
        detail.findViewById(R.id.btn_edit).performClick();
        Activity edit = started();
        return edit;
    }

    @Test
    public void aNewPhoneEditedFromTheDetailIsStored() throws Exception {
        Activity edit = openEdit();

        ((TextView) edit.findViewById(R.id.d)).setText("13933334444");
        edit.findViewById(R.id.a).performClick();
        // The screen finishing marks the save as done; the server row and the result code are read
        // after that.
        assertTrue(TestSession.await(edit::isFinishing));
        assertEquals("13933334444", station.row("PE900000000001").path("mobile").asText());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void aCompanyPickedOnTheEditScreenIsSaved() throws Exception {
        // The companies as login's sync leaves them in the app's table.
        for (JsonNode company : station.server.data().table("expressCompanies")) {
            ExpressCompanyEntity entity = new ExpressCompanyEntity();
            entity.code = company.path("code").asText();
            entity.name = company.path("name").asText();
            DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().insert(entity);
        }
        Activity edit = openEdit();

        edit.findViewById(R.id.i).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ExpressCompanyDialog);
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // measure(0, 0) passes an unspecified spec of size 0; the layout at 1000 by 2000 that
        // follows creates the view holders.
        companies.measure(0, 0);
        companies.layout(0, 0, 1000, 2000);
        // Position 1 is the second company in the dialog's order. The edit screen then shows its
        // name, and saving stores its code.
        companies.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Swift Parcel", ((TextView) edit.findViewById(R.id.o)).getText().toString());

        edit.findViewById(R.id.a).performClick();
        assertTrue(TestSession.await(edit::isFinishing));
        assertEquals("SWIFT", station.row("PE900000000001").path("expressCompanyCode").asText());
    }

    @Test
    public void aReceiversParcelsAreRemindedTogetherThenTakenOutTogether() throws Exception {
        Activity activity = Robolectric.buildActivity(MergeListActivity.class,
                new Intent().putExtra("phone", "13911112222")).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandable_list);
        // One group, since both parcels share the phone.
        assertTrue(TestSession.await(() -> list.getExpandableListAdapter().getGroupCount() == 1));
        // getGroupView builds the group's view from the adapter instead of taking an attached
        // child, so its buttons can be clicked without a layout.
        View group = list.getExpandableListAdapter().getGroupView(0, false, null, list);

        group.findViewById(R.id.expedite_button).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof BatchExpediteDialog);
        Dialog template = ShadowDialog.getLatestDialog();
        // The template's text must hold the count 2, matching the two parcels seeded for this
        // phone.
        assertTrue(((TextView) template.findViewById(R.id.primary_text)).getText().toString().contains("您有2件快递"));
        template.findViewById(R.id.confirm_button).performClick();
        // The wait watches the second parcel's sms field, so the reminder must reach both parcels,
        // not just the first.
        assertTrue(TestSession.await(() -> "SENT".equals(station.row("SP900000000002").path("sms").asText())));

        // The same group view is reused, now for the out button and its confirm dialog.
        group.findViewById(R.id.out_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The group leaves the list once both parcels are out.
        assertTrue(TestSession.await(() -> list.getExpandableListAdapter().getGroupCount() == 0));
        assertEquals("PICKED_UP", station.row("PE900000000001").path("status").asText());
        assertEquals("PICKED_UP", station.row("SP900000000002").path("status").asText());
    }

    /**
     * The w360dp-h640dp-xhdpi qualifiers give the screen a real size, so the group is laid out as
     * an attached child that a tap can reach.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aReceiversGroupTappedWhereItShowsOpensOnTheirParcels() throws Exception {
        Activity activity = Robolectric.buildActivity(MergeListActivity.class,
                new Intent().putExtra("phone", "13911112222")).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandable_list);
        // Waits for one attached child rather than for the adapter's group count.
        assertTrue(TestSession.await(() -> list.getChildCount() == 1));
        Touch.tap(list.getChildAt(0).findViewById(R.id.expand_text));
        assertTrue(TestSession.await(() -> list.isGroupExpanded(0)));
    }

    @Test
    public void aMoveToTheSameShelfIsRefusedAndToAnotherIsStored() throws Exception {
        Activity activity = Robolectric.buildActivity(ShiftScanActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.bill_edit)).setText("PE900000000001");
        // add_text adds the typed bill to the list to be moved.
        activity.findViewById(R.id.add_text).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> list.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.shelf_text).performClick();
        // The seeded parcel's shelf is A, so moving it to A is refused with a toast naming the
        // bill, and the list keeps it.
        pick("A");
        activity.findViewById(R.id.shift_button).performClick();
        assertTrue(TestSession.await(() -> "【PE900000000001】已在该货架".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.shelf_text).performClick();
        pick("B");
        activity.findViewById(R.id.shift_button).performClick();
        // Moving to B is stored as the server row's shelfName.
        assertTrue(TestSession.await(() -> "B".equals(station.row("PE900000000001").path("shelfName").asText())));
    }

    @Test
    public void aLabelAddedFromTheFooterIsListed() throws Exception {
        // The footer follows the site's labels (the seed's one system label).
        Activity activity = Robolectric.buildActivity(ReceiverTagActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Two items: the one label and the footer.
        TestSession.await(() -> list.getAdapter().getItemCount() == 2);
        // Read after the wait, so the later check expects exactly one more item.
        int before = list.getAdapter().getItemCount();
        // Laid out on a phone-sized screen, so that the footer below the label is shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Child 1 is the footer below the label at child 0; tapping it opens the add dialog.
        list.getChildAt(1).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.labelEdit)).setText("常客");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == before + 1));
        // Finding the label by name in the server's table shows it was created there, not only
        // listed.
        assertEquals("常客", station.server.data().find("receiverLabels", "labelName", "常客").path("labelName").asText());
    }

    @Test
    public void aLabelThatFailsToReachTheParcelsReceiverIsNotHandedBack() throws Exception {
        GoodsDetailResModel parcel = new GoodsDetailResModel();
        parcel.billCode = "SP200000000004";
        parcel.receiverPhone = "13911112222";
        // The parcel's bill code and phone go to the screen under KEY_DETAIL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiverTagActivity.class)
                .putExtra(ReceiverTagActivity.KEY_DETAIL, parcel);
        Activity activity = Robolectric.buildActivity(ReceiverTagActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for at least one label and a bound holder at position 0 to click.
        assertTrue(TestSession.await(() -> !((BindingAdapter<?, ?>) list.getAdapter()).getItems().isEmpty()
                && list.findViewHolderForAdapterPosition(0) != null));
        // Stopping the server before the tap makes the label request fail.
        station.server.stop();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tag_layout).performClick();
        assertTrue(TestSession.await(activity::isFinishing));
        // The result code stays canceled, so no label is returned to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aRenamedLabelListsTheReceiverAddedToItAfterwards() throws Exception {
        // The label is seeded on the server with labelId 1 and the name the intent passes.
        station.server.data().table("receiverLabels").addObject().put("siteCode", "S10001").put("labelId", 1)
                .put("labelCode", "L1").put("labelName", "常客");
        // KEY_TAB_LABEL_CODE carries 1L, which matches the seeded labelId rather than its
        // labelCode L1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiverTagEditActivity.class)
                .putExtra(ReceiverTagEditActivity.KEY_TAB_NAME, "常客")
                .putExtra(ReceiverTagEditActivity.KEY_TAB_LABEL_CODE, 1L);
        Activity activity = Robolectric.buildActivity(ReceiverTagEditActivity.class, intent).setup().get();
        activity.findViewById(R.id.more_button).performClick();
        // The more button opens a popup window, and its edit button opens the rename dialog.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.editBtn).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edittext)).setText("熟客");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView title = activity.findViewById(R.id.receiver_title_view);
        // The title follows the new name once the rename is accepted.
        assertTrue(TestSession.await(() -> "标签：熟客".equals(title.getText().toString())));

        activity.findViewById(R.id.add_button).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.receiver_phone_input)).setText("13911112222");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The phone added after the rename is listed as the label's one item.
        assertTrue(TestSession.await(() -> ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size() == 1));
    }

    @Test
    public void stocktakingTakesOutTheShelfsParcelsNotScannedAndAnUndoBringsThemBack() throws Exception {
        // The seeded parcels besides the scanned one; stocktaking shelf A is expected to take out
        // each of them.
        String[] others = {"SP900000000002", "PE100000000001", "PE100000000002"};
        CheckInventoryActivity activity = Robolectric.buildActivity(CheckInventoryActivity.class).setup().get();
        activity.findViewById(R.id.shelf_name_text).performClick();
        pick("A");
        shadowOf(activity).clickMenuItem(R.id.action_undo); // refused: nothing to undo yet, so no confirmation
        // The latest dialog is still the shelf picker, so no confirmation was shown.
        assertTrue(ShadowDialog.getLatestDialog().getClass() != AlertDialog.class);

        // Only PE900000000001 is scanned, so every other parcel on the shelf counts as missing.
        activity.onScanResult("PE900000000001");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSession.await(() -> ((BindingAdapter<?, ?>) list.getAdapter()).getItems().size() == 1);
        activity.findViewById(R.id.problem_pickup_text).performClick();
        // second_text_view in the confirm dialog starts the outbound of the missing parcels.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_text_view).performClick();
        // The outbound has finished once an AlertDialog is the latest dialog.
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog().getClass() == AlertDialog.class));
        for (String billCode : others) {
            assertEquals(billCode, "PICKED_UP", station.row(billCode).path("status").asText());
        }
        // The scanned parcel stays in storage.
        assertEquals("IN_STORAGE", station.row("PE900000000001").path("status").asText());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A fresh screen, so the undo goes through a new load of its state.
        CheckInventoryActivity again = Robolectric.buildActivity(CheckInventoryActivity.class).setup().get();
        // The undo permission arrives after the screen resumes; until then the menu refuses.
        TestSession.await(() -> {
            // Each try clicks undo again, until an AlertDialog other than done is the latest
            // dialog.
            shadowOf(again).clickMenuItem(R.id.action_undo);
            return ShadowDialog.getLatestDialog() != done && ShadowDialog.getLatestDialog().getClass() == AlertDialog.class;
        });
        Thread.sleep(1000); // the refusals above toasted; ToastUtil shows one short toast a second
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the undo ends in the success toast.
        assertTrue(TestSession.await(() -> "撤销最近一次出库成功".equals(ShadowToast.getTextOfLatestToast())));
        for (String billCode : others) {
            // Every parcel the stocktake took out is back in storage.
            assertEquals(billCode, "IN_STORAGE", station.row(billCode).path("status").asText());
        }
    }
}
