/*
 * Robolectric tests that drive the unit's patrols, the maintainer's inspection plans and NFC tag
 * binding through simulated taps, code scans and tag reads, then check list rows, toasts and the
 * records the service returns. Each test signs in with StandIn.home, reaches its screen through
 * helpers such as patrol, plans and plan, and moves between screens by taking the intent a screen
 * started from its shadow and building the next activity from it. A scan is simulated by building
 * ScanActivity from the pending for-result request, handing a code to its CaptureFragment and
 * passing the result back to the caller by hand. A tag read is a TAG_DISCOVERED intent carrying a
 * mock Tag, delivered with newIntent. The helpers at the end read rows straight from the list
 * adapters with header adapters unwrapped, and popup() gives only the latest window, so it has to
 * be read right after the tap that opens it.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbenix.firemen.activity.BindNFCActivity2;
import com.norbenix.firemen.activity.ConkoutActivity;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.activity.GetDeviceInformationActivity;
import com.norbenix.firemen.activity.HistoryDetailsActivity;
import com.norbenix.firemen.activity.ImageViewActivity;
import com.norbenix.firemen.activity.InspectRecordItemActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.PatrolInspectionActivity;
import com.norbenix.firemen.activity.ScanActivity;
import com.norbenix.firemen.activity.StartInspectionActivity;
import com.norbenix.firemen.activity.WeiBaoInspectActivity;
import com.norbenix.firemen.activity.WeiBaoInspectDetailActivity;
import com.norbenix.firemen.activity.XunDetailActivity;
import com.norbenix.firemen.activity.XunNFCActivity;
import com.norbenix.firemen.fragment.InspectRecordItemFragment;
import com.norbenix.firemen.fragment.XunFragment;
import com.norbenix.firemen.module.Device;
import com.norbenix.firemen.module.InspectItemDetails;
import com.norbenix.firemen.module.NFCEquipment;
import com.norbenix.firemen.module.Patrol;
import com.norbenix.firemen.module.PointCad;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.widget.RefreshListView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The unit's patrols (role 4), the maintainer's plans (role 2) and NFC binding. */
public class JobsPatrolTest extends StandInTest {
    /**
     * Title of today's first patrol: patrol(MORNING) looks the row up by this text, and the first
     * test expects it first in the list.
     */
    private static final String MORNING = "Morning patrol, Tower A";
    /**
     * Plan code as a scan reads it; tests swap PL-1 for PL-3 to get a code for a plan other than
     * the one open, and idsString names two items, matching the two rows the start screen lists.
     */
    private static final String PLAN = "{\"planId\":\"PL-1\",\"idsString\":\"it1,it3\",\"personId\":\"u2\",\"inspect\":\"1\",\"comType\":\"tcxf_tcxf\"}";
    /**
     * The Robolectric application, whose shadow holds the granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grant() throws Exception {
        // Granted before every test so that permission checks on the scan, photo and video screens
        // already find them held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    // ---- Patrols ----

    @Test
    public void unitSeesTodaysPatrolsAndNarrowsTheHistory() throws Exception {
        // Signs in with the unit account; the patrol tab is then picked with its radio button.
        MainActivity main = StandIn.home("unit", "Unit123");
        ((RadioButton) main.findViewById(R.id.main_patrol)).setChecked(true);
        // The patrol tab's pager pages sit in XunFragment's child fragment manager, not in the
        // activity's own manager.
        FragmentManager pages = xun(main).getChildFragmentManager();
        // Page 0 holds today's patrols.
        ListView today = list(page(pages, R.id.xun_pager, 0));
        // Exactly three patrols are expected for today.
        StandIn.waitFor(() -> count(today) == 3);
        assertEquals(Arrays.asList(MORNING, "Afternoon patrol, Tower A", "Night patrol, Tower A"), texts(today, R.id.xun_title));
        // The action label differs by row: the first patrol offers to begin, the second only to
        // view its details.
        assertEquals(text(R.string.begin_patrol), text(row(today, 0), R.id.xun_start));
        assertEquals(text(R.string.view_details), text(row(today, 1), R.id.xun_start));

        // Page 1 holds the patrol history, two rows before filtering.
        Fragment history = page(pages, R.id.xun_pager, 1);
        ListView past = list(history);
        StandIn.waitFor(() -> count(past) == 2);
        // The state filter opens a popup list, read through popup() on the next line.
        history.getView().findViewById(R.id.type_state).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.pop_list_view)).performItemClick(null, 1, 1); // all, completed, unfinished
        // Choosing the second entry leaves one of the two history rows, and its state reads
        // Completed.
        StandIn.waitFor(() -> count(past) == 1);
        assertEquals(Arrays.asList("Completed"), texts(past, R.id.patrol_state));
    }

    @Test
    public void unitStartsAPatrol() throws Exception {
        // Opening the night patrol through its begin button is what the start-time check below
        // depends on.
        XunDetailActivity detail = patrol("Night patrol, Tower A").get();
        // Both the tab strip and the title's right-hand button show on a patrol that has been
        // begun.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xun_tab).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_right_button).getVisibility());
        List<String> started = new ArrayList<>();
        // Reads page 1 of the patrol list (10 per page) from the service and collects the ids
        // whose real start time is set; p5 among them shows that opening the patrol recorded its
        // start.
        for (Patrol p : HttpUtil.getNormalService().patrolList(Constants.getUser().getToken(), 1, 10).execute().body().getList()) {
            if (!p.getRealStartTime().isEmpty()) started.add(p.getId());
        }
        assertTrue(started.contains("p5"));
    }

    @Test
    public void aDeviceTappedInThePatrolShowsOnTheFloorPlan() throws Exception {
        // Pages of the patrol screen are in the activity's own support fragment manager.
        XunDetailActivity detail = patrol(MORNING).get();
        ListView todo = list(page(detail.getSupportFragmentManager(), R.id.xun_pager, 0));
        // Page 0 lists the devices still to check: d1 and d2 must be there, and d6 must not.
        StandIn.waitFor(() -> ids(todo).containsAll(Arrays.asList("d1", "d2")));
        assertFalse(ids(todo).contains("d6"));
        // ids() indexes the unwrapped adapter, while performItemClick takes a ListView position
        // that counts header rows, so the click uses d2 + 1 for one header ahead of the data.
        int d2 = ids(todo).indexOf("d2");
        todo.performItemClick(null, d2 + 1, d2);
        List<View> markers = new ArrayList<>();
        // The marker list is cleared on each check because the condition is evaluated again and
        // again; only views tagged with a PointCad count as markers, and exactly one, for d2, must
        // remain.
        StandIn.waitFor(() -> {
            markers.clear();
            StandIn.collect(detail.findViewById(R.id.fl_point), View.class, markers);
            markers.removeIf(v -> !(v.getTag() instanceof PointCad));
            return markers.size() == 1 && "d2".equals(((PointCad) markers.get(0).getTag()).getId());
        });
        // Tapping the marker opens the device data sheet.
        markers.get(0).performClick();
        DeviceDetailActivity sheet = StandIn.next(detail, DeviceDetailActivity.class);
        StandIn.waitFor(() -> contents(sheet).contains("JT-1002"));
        // The normal button is hidden on the sheet opened from a floor-plan marker.
        assertEquals(View.GONE, sheet.findViewById(R.id.de_normal).getVisibility());
    }

    @Test
    public void unitInspectsAScannedDeviceAsNormal() throws Exception {
        // The controller is kept so the patrol screen can be paused and resumed later to reload
        // its lists.
        ActivityController<XunDetailActivity> patrol = patrol(MORNING);
        // Scans a code for d1, type 1, from the title's right-hand button.
        DeviceDetailActivity device = scanIn(patrol.get(), patrol.get().findViewById(R.id.title_right_button), device("d1", "1"), DeviceDetailActivity.class);
        // Two notes: the range toast below follows the first, short one, and the screen finishing
        // follows the second.
        normal(device, "Fine", "Detector clean, light blinking");
        assertTrue(ShadowToast.showedToast(text(R.string.dialog_log_information_range)));
        assertTrue(device.isFinishing());
        // The save reminder is the last toast once the device screen has finished.
        assertEquals(text(R.string.toast_save_reminder), ShadowToast.getTextOfLatestToast());

        // Pausing and resuming is how the test gets the patrol lists reloaded before reading them.
        patrol.pause().resume();
        ListView done = list(page(patrol.get().getSupportFragmentManager(), R.id.xun_pager, 1));
        ListView todo = list(page(patrol.get().getSupportFragmentManager(), R.id.xun_pager, 0));
        // d1 moves from the to-do page to the done page while d2 stays to do.
        StandIn.waitFor(() -> ids(todo).contains("d2") && !ids(todo).contains("d1"));
        assertEquals(Arrays.asList("d1"), ids(done));
        // The done row's result column shows the normal label.
        assertEquals(text(R.string.normal), text(row(done, 0), R.id.patrol_result));
    }

    @Test
    public void unitReportsAFaultOfATaggedDevice() throws Exception {
        ActivityController<XunDetailActivity> patrol = patrol(MORNING);
        // The title button opens a popup whose second row (ll2) is the NFC entry; scanFrom uses
        // the first row (ll1) for scanning.
        patrol.get().findViewById(R.id.title_right_button).performClick();
        popup().getContentView().findViewById(R.id.ll2).performClick();
        // The NFC screen is built from the intent the patrol screen started.
        ActivityController<XunNFCActivity> nfc = Robolectric.buildActivity(XunNFCActivity.class, shadowOf(patrol.get()).getNextStartedActivity()).setup();
        // Delivering the tag intent with newIntent matches how a tag read reaches an activity that
        // is already open.
        nfc.newIntent(tag("04A1B2C3D4"));
        StandIn.waitFor(() -> shadowOf(nfc.get()).peekNextStartedActivity() != null);
        // The known tag opens the data sheet of its device, d1.
        DeviceDetailActivity device = StandIn.next(nfc.get(), DeviceDetailActivity.class);
        StandIn.waitFor(() -> !contents(device).isEmpty());
        // The stop button opens a confirm popup; its config button starts the fault screen for a
        // result.
        device.findViewById(R.id.de_stop).performClick();
        popup().getContentView().findViewById(R.id.config).performClick();
        ShadowActivity.IntentForResult request = shadowOf(device).getNextStartedActivityForResult();
        ConkoutActivity fault = Robolectric.buildActivity(ConkoutActivity.class, request.intent).setup().get();
        StandIn.idleFor(300);
        fault.findViewById(R.id.co_stateA).performClick();
        // Advances the main looper by 400 ms before reading popup(), which returns only the most
        // recent window, so the state list opened by the tap above must be showing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((ListView) popup().getContentView().findViewById(R.id.pop_list_view)).performItemClick(null, 0, 0);
        // A short description ("Cracked") brings the range toast; the longer one is accepted and
        // the fault screen finishes.
        EditText content = fault.findViewById(R.id.co_contant);
        content.setText("Cracked");
        tapLater(fault.findViewById(R.id.co_comfig));
        assertEquals(text(R.string.toast_fault_status_range), ShadowToast.getTextOfLatestToast());
        content.setText("The detector cover is cracked");
        tapLater(fault.findViewById(R.id.co_comfig));
        assertTrue(fault.isFinishing());
        // Separately built activities do not pass results to each other in Robolectric, so the
        // fault screen's result code is handed to the device screen here, after which it finishes.
        shadowOf(device).receiveResult(request.intent, shadowOf(fault).getResultCode(), null);
        assertTrue(device.isFinishing());

        patrol.pause().resume();
        ListView done = list(page(patrol.get().getSupportFragmentManager(), R.id.xun_pager, 1));
        StandIn.waitFor(() -> ids(done).contains("d1"));
        // A fault shows as the device result label in the done row.
        assertEquals(text(R.string.device_result), text(row(done, 0), R.id.patrol_result));
    }

    @Test
    public void unitSubmitsThePatrolResults() throws Exception {
        ActivityController<XunDetailActivity> patrol = patrol(MORNING);
        FragmentManager pages = patrol.get().getSupportFragmentManager();
        // The submit button sits on the done page.
        View submit = page(pages, R.id.xun_pager, 1).getView().findViewById(R.id.xun_item_bot);
        // With nothing done yet, submit only shows the no-data toast.
        submit.performClick();
        assertEquals(text(R.string.toast_no_data_to_submit), ShadowToast.getTextOfLatestToast());

        // Scans d3, type 2, and records it as normal with one note.
        DeviceDetailActivity device = scanIn(patrol.get(), patrol.get().findViewById(R.id.title_right_button), device("d3", "2"), DeviceDetailActivity.class);
        normal(device, "Controller self-test passed");
        patrol.pause().resume();
        ListView done = list(page(pages, R.id.xun_pager, 1));
        StandIn.waitFor(() -> ids(done).contains("d3"));
        // Submitting empties the done list and ends with the Uploaded toast.
        submit.performClick();
        StandIn.waitFor(() -> ids(done).isEmpty());
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());

        // After a reload d1 is still to do, but the submitted d3 does not come back to the to-do
        // page.
        patrol.pause().resume();
        ListView todo = list(page(pages, R.id.xun_pager, 0));
        StandIn.waitFor(() -> ids(todo).contains("d1"));
        assertFalse(ids(todo).contains("d3"));
    }

    @Test
    public void aTagReadFromHomeOpensItsDevice() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        // On the home screen the title's left button opens the same scan/NFC popup.
        main.findViewById(R.id.title_back).performClick();
        popup().getContentView().findViewById(R.id.ll2).performClick();
        ActivityController<XunNFCActivity> nfc = Robolectric.buildActivity(XunNFCActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // A tag bound to no device shows a toast and opens nothing.
        nfc.newIntent(tag("0102030405"));
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No device is bound to this tag", ShadowToast.getTextOfLatestToast());

        // A bound tag opens its device's sheet, JT-1001, without the normal button.
        nfc.newIntent(tag("04A1B2C3D4"));
        StandIn.waitFor(() -> shadowOf(nfc.get()).peekNextStartedActivity() != null);
        DeviceDetailActivity device = StandIn.next(nfc.get(), DeviceDetailActivity.class);
        StandIn.waitFor(() -> contents(device).contains("JT-1001"));
        assertEquals(View.GONE, device.findViewById(R.id.de_normal).getVisibility());
    }

    @Test
    public void aCodeScannedFromHomeOpensItsDataSheet() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        View scan = main.findViewById(R.id.title_back);
        // A code with no device id fails, giving the scan-failed toast and no new screen.
        scanFrom(main, scan, "{\"inspect\":\"1\",\"comType\":\"tcxf_tcxf\"}");
        assertEquals(text(R.string.toast_scan_failed), ShadowToast.getTextOfLatestToast());
        // A code with an id opens that device's sheet.
        DeviceDetailActivity device = scanIn(main, scan, device("d2", "1"), DeviceDetailActivity.class);
        StandIn.waitFor(() -> contents(device).contains("JT-1002"));
        assertEquals(View.GONE, device.findViewById(R.id.de_normal).getVisibility());
    }

    // ---- Plans ----

    @Test
    public void maintainerListsPlansAndNarrowsTheHistory() throws Exception {
        // Today's page lists one plan, whose button offers to begin inspection.
        PatrolInspectionActivity plans = plans();
        ListView today = list(page(plans.getSupportFragmentManager(), R.id.xun_pager, 0));
        StandIn.waitFor(() -> count(today) > 0);
        assertEquals(Arrays.asList("Quarterly detector test"), texts(today, R.id.xun_title));
        assertEquals(text(R.string.begin_patrol_inspection), text(row(today, 0), R.id.xun_start));

        // The history starts with two plans; choosing the second filter entry leaves one, shown as
        // Finished.
        Fragment history = page(plans.getSupportFragmentManager(), R.id.xun_pager, 1);
        ListView past = list(history);
        StandIn.waitFor(() -> count(past) == 2);
        history.getView().findViewById(R.id.type_state).performClick();
        ((ListView) popup().getContentView().findViewById(R.id.pop_list_view)).performItemClick(null, 1, 1); // all, completed, unfinished
        StandIn.waitFor(() -> count(past) == 1);
        assertEquals(Arrays.asList("Finished"), texts(past, R.id.patrol_state));
    }

    @Test
    public void maintainerScansAPlanInProgressForItsItems() throws Exception {
        // The plan screen shows its scan button once the plan is open.
        InspectRecordItemActivity plan = plan();
        View scan = plan.findViewById(R.id.title_right_button);
        assertEquals(View.VISIBLE, scan.getVisibility());
        ListView todo = list(page(plan.getSupportFragmentManager(), R.id.xun_pager, 0));
        // To-do lines read as number, group, dash, item, for example "1.Detectors-Smoke test of
        // each detector".
        StandIn.waitFor(() -> items(todo).contains("1.Detectors-Smoke test of each detector"));

        // A code for another plan (PL-3) gives a prompt toast built from two strings and opens
        // nothing.
        scanFrom(plan, scan, PLAN.replace("PL-1", "PL-3"));
        assertEquals(text(R.string.toast_scan_prompt) + text(R.string.test_items), ShadowToast.getTextOfLatestToast());
        // The matching code opens the start screen, which lists two item lines, one per id in
        // idsString.
        StartInspectionActivity start = scanIn(plan, scan, PLAN, StartInspectionActivity.class);
        ListView items = start.findViewById(R.id.lv_inspect_items);
        StandIn.waitFor(() -> items.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("1.Detectors-Smoke test of each detector", "2.Hydrants-Pressure at the top floor"), texts(items, R.id.tv_item_content));
    }

    @Test
    public void maintainerOpensAFinishedPlan() throws Exception {
        PatrolInspectionActivity plans = plans();
        ListView past = list(page(plans.getSupportFragmentManager(), R.id.xun_pager, 1));
        StandIn.waitFor(() -> count(past) == 2);
        // Finds the history row whose state is Finished and taps its button.
        row(past, texts(past, R.id.patrol_state).indexOf("Finished")).findViewById(R.id.xun_start).performClick();
        HistoryDetailsActivity history = StandIn.next(plans, HistoryDetailsActivity.class);
        // The history screen is a plain activity, so list() is given its content view instead of a
        // fragment.
        ListView groups = list(history.findViewById(android.R.id.content));
        StandIn.waitFor(() -> count(groups) > 0);
        assertEquals("Quarterly detector test", text(history.findViewById(android.R.id.content), R.id.tv_name));
        assertEquals("Finished", text(history.findViewById(android.R.id.content), R.id.tv_state));
        // Items are gathered across group rows, each holding its own inner list.
        assertEquals(Arrays.asList("1.Detectors-Smoke test of each detector", "2.Controller-Self-test and battery check"), items(groups));
        content(groups, "2.Controller-Self-test and battery check").performClick();
        WeiBaoInspectDetailActivity item = StandIn.next(history, WeiBaoInspectDetailActivity.class);
        // The item screen is ready once its measured record shows the stored value.
        StandIn.waitFor(() -> text(item.findViewById(android.R.id.content), R.id.btn_record).equals("Battery 22.0 V"));
        assertEquals(View.VISIBLE, item.findViewById(R.id.ll_record).getVisibility());
        // A finished item shows its handling through the handling_c label.
        assertEquals(text(R.string.handling_c), text(item.findViewById(android.R.id.content), R.id.tv_situation));
    }

    @Test
    public void maintainerViewsAnInspectedItem() throws Exception {
        InspectRecordItemActivity plan = plan();
        ListView done = list(page(plan.getSupportFragmentManager(), R.id.xun_pager, 1));
        // Page 1 of the plan in progress lists the items already inspected.
        StandIn.waitFor(() -> items(done).contains("1.Controller-Self-test and battery check"));
        content(done, "1.Controller-Self-test and battery check").performClick();
        WeiBaoInspectDetailActivity item = StandIn.next(plan, WeiBaoInspectDetailActivity.class);
        StandIn.waitFor(() -> text(item.findViewById(android.R.id.content), R.id.btn_record).equals("Battery 27.1 V"));
        assertEquals("None needed", text(item.findViewById(android.R.id.content), R.id.btn_situation));
        // One stored photo gives one row; tapping it starts ImageViewActivity with the photo paths
        // in the "data" extra.
        ListView photos = item.findViewById(R.id.photo_list);
        assertEquals(1, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        Intent image = shadowOf(item).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringArrayListExtra("data").get(0).endsWith("/files/item-2.jpg"));
        // With no stored video the video button only shows a toast.
        item.findViewById(R.id.btn_locale_video).performClick();
        assertEquals(text(R.string.toast_no_video_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void maintainerRecordsAnItemResultWithEvidence() throws Exception {
        InspectRecordItemActivity plan = plan();
        StartInspectionActivity start = scanIn(plan, plan.findViewById(R.id.title_right_button), PLAN, StartInspectionActivity.class);
        ListView items = start.findViewById(R.id.lv_inspect_items);
        StandIn.waitFor(() -> items.getAdapter().getCount() == 2);
        // getView builds a fresh row for the second item; the click reaches the screen only
        // through a listener the adapter set on that view, as the view is not attached to the
        // list.
        items.getAdapter().getView(1, null, items).findViewById(R.id.tv_item_content).performClick();
        WeiBaoInspectActivity record = StandIn.next(start, WeiBaoInspectActivity.class);
        // Submitting with no handling text gives the please-fill-in toast naming the handling
        // field.
        submit(record);
        assertEquals(text(R.string.hint_please_fill_in) + text(R.string.handling), ShadowToast.getTextOfLatestToast());

        // Each field is set through the popup editor that fill opens.
        fill(record, R.id.btn_situation, "Greased");
        fill(record, R.id.btn_describe, "Pressure-fine");
        fill(record, R.id.btn_record, "0.35MPa");
        File photo = StandIn.file("hydrant.jpg");
        ((ListView) record.findViewById(R.id.photo_list)).performItemClick(null, 0, 0);
        // Rather than run the picker, the result is passed to the listener held in
        // PictureSelectionConfig's static field; the tap on the first photo slot comes first so
        // the screen's listener is the one called.
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        StandIn.uploaded();
        // The video button is tapped after the looper has run, then StandIn.record handles the
        // recording.
        tapLater(record.findViewById(R.id.btn_locale_video));
        StandIn.record(record);
        StandIn.uploaded();
        // With all fields set, submit saves and the record screen finishes with the Saved toast.
        submit(record);
        StandIn.waitFor(record::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // refreshView on the done page is what brings the new item into its list.
        InspectRecordItemFragment done = (InspectRecordItemFragment) page(plan.getSupportFragmentManager(), R.id.xun_pager, 1);
        done.refreshView();
        StandIn.waitFor(() -> items(list(done)).contains("1.Hydrants-Pressure at the top floor"));
        // Reads item it3 back from the service: handling and measured record as typed, the photo
        // URL is the bucket's androidFile path plus the file name, and the video path ends in
        // .mp4.
        InspectItemDetails.DataBean saved = HttpUtil.getNormalService().itemDetails(Constants.getUser().getToken(), "it3").execute().body().getData();
        assertEquals("Greased", saved.getTreatment());
        assertEquals("0.35MPa", saved.getMeasuredRecords());
        assertEquals("http://example-bucket.oss.example/androidFile/" + photo.getName(), saved.getPics().get(0));
        assertTrue(saved.getVideo().endsWith(".mp4"));
    }

    // ---- NFC binding ----

    @Test
    public void maintainerBindsATagToAScannedDeviceAndRebindsIt() throws Exception {
        // Signs in as the maintainer and opens the device information screen from tile 20.
        MainActivity main = StandIn.home("maintain", "Maintain123");
        StandIn.tapTile(main, 20);
        GetDeviceInformationActivity info = StandIn.next(main, GetDeviceInformationActivity.class);
        View scan = info.findViewById(R.id.btn_saoma);
        // A code whose nfcCode is Unbound goes straight to the bind screen.
        scanFrom(info, scan, "{\"id\":\"d7\",\"eType\":\"1\",\"nfcCode\":\"Unbound\",\"comType\":\"tcxf_tcxf\"}");
        bind(info, "0A0B0C0D01");
        assertEquals("d7", boundTo("0A0B0C0D01"));

        // Runs any pending main-looper work from the first binding before the second scan.
        shadowOf(Looper.getMainLooper()).idle();
        // A code for a device that already has a tag starts no screen; the dialog's positive
        // button has to confirm rebinding first.
        scanFrom(info, scan, "{\"id\":\"d7\",\"eType\":\"1\",\"nfcCode\":\"0A0B0C0D01\",\"comType\":\"tcxf_tcxf\"}");
        assertNull(shadowOf(info).peekNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bind(info, "0A0B0C0D02");
        assertEquals("d7", boundTo("0A0B0C0D02"));
        // After rebinding, the old tag resolves to no device.
        assertNull(boundTo("0A0B0C0D01"));
    }

    /** The bind screen that opened shows the device; the tag held to the phone is bound, the home screen opens. */
    private static void bind(Activity info, String tag) throws Exception {
        // The bind screen must be the next screen started by the caller, otherwise the assertion
        // fails.
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(BindNFCActivity2.class.getName(), intent.getComponent().getClassName());
        ActivityController<BindNFCActivity2> bind = Robolectric.buildActivity(BindNFCActivity2.class, intent).setup();
        BindNFCActivity2 screen = bind.get();
        // Waits for the data sheet of device d7 (JT-1007) before the tag is presented.
        StandIn.waitFor(() -> contents(screen).contains("JT-1007"));
        bind.newIntent(tag(tag));
        StandIn.waitFor(screen::isFinishing);
        assertEquals("NFC tag bound", ShadowToast.getTextOfLatestToast());
        // After binding, the bind screen finishes and starts the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private static String boundTo(String tag) throws Exception {
        // Asks the service which device a tag is bound to; an unsuccessful answer is returned as
        // null, as for an unbound tag.
        NFCEquipment found = HttpUtil.getNormalService().getNFCEquipment(Constants.getUser().getToken(), tag).execute().body();
        return found.isSuccess() ? found.getNfcEquipment().getEquipmentId() : null;
    }

    // ---- the user's taps ----

    /** Signs in as the unit and taps "begin" on today's patrol of that name; the patrol screen it opens. */
    private static ActivityController<XunDetailActivity> patrol(String name) throws Exception {
        // Each call signs in again, so every patrol test starts from a new home screen.
        MainActivity main = StandIn.home("unit", "Unit123");
        ((RadioButton) main.findViewById(R.id.main_patrol)).setChecked(true);
        ListView today = list(page(xun(main).getChildFragmentManager(), R.id.xun_pager, 0));
        // Waits until a row with that title is there, then taps the begin button on that row.
        StandIn.waitFor(() -> texts(today, R.id.xun_title).contains(name));
        row(today, texts(today, R.id.xun_title).indexOf(name)).findViewById(R.id.xun_start).performClick();
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent is consumed here, building the patrol screen with create, start and
        // resume.
        return Robolectric.buildActivity(XunDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The maintainer's detection plans: tile 22, first sub-type. */
    private static PatrolInspectionActivity plans() throws Exception {
        // Tile 22 opens the type grid; its first cell leads to the plan list.
        MainActivity main = StandIn.home("maintain", "Maintain123");
        StandIn.tapTile(main, 22);
        MessageTypeActivity types = StandIn.next(main, MessageTypeActivity.class);
        ((GridView) types.findViewById(R.id.type_list)).performItemClick(null, 0, 0);
        return StandIn.next(types, PatrolInspectionActivity.class);
    }

    /** The plan in progress, opened with its "begin" button. */
    private static InspectRecordItemActivity plan() throws Exception {
        PatrolInspectionActivity plans = plans();
        ListView today = list(page(plans.getSupportFragmentManager(), R.id.xun_pager, 0));
        // The first of today's plans is opened with its begin button.
        StandIn.waitFor(() -> count(today) > 0);
        row(today, 0).findViewById(R.id.xun_start).performClick();
        return StandIn.next(plans, InspectRecordItemActivity.class);
    }

    private static String device(String id, String type) {
        // Builds the code a device scan reads, e.g. device("d1", "1") gives
        // {"id":"d1","eType":"1","comType":"tcxf_tcxf"}; id and type are inserted without
        // escaping, so they must contain no quotes.
        return "{\"id\":\"" + id + "\",\"eType\":\"" + type + "\",\"comType\":\"tcxf_tcxf\"}";
    }

    /** Taps the scan entry (a popup's first row where one opens), reads the code; the screen that opens. */
    private static <T extends Activity> T scanIn(Activity from, View button, String code, Class<T> screen) throws Exception {
        // Waits for the caller to start its next screen, then takes it as the given class.
        scanFrom(from, button, code);
        StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return StandIn.next(from, screen);
    }

    private static void scanFrom(Activity from, View button, String code) {
        // Some buttons open a popup whose first row (ll1) starts scanning; others start scanning
        // directly, so the first row is tapped only when a showing popup has it.
        button.performClick();
        PopupWindow menu = popup();
        if (menu != null && menu.isShowing() && menu.getContentView().findViewById(R.id.ll1) != null) {
            menu.getContentView().findViewById(R.id.ll1).performClick();
        }
        // startActivityForResult is recorded both in the started list and in the for-result list;
        // popping the plain entry keeps later peekNextStartedActivity calls from seeing the
        // scanner intent.
        shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded(code);
        // Hands the scanner's result code and intent back to the caller, as Robolectric does not
        // pass results between separately built activities.
        shadowOf(from).receiveResult(request.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** "Normal" on a device in patrol, then each note in turn into its log dialog. */
    private static void normal(DeviceDetailActivity device, String... notes) throws Exception {
        // The sheet must show its values before the normal button is tapped.
        StandIn.waitFor(() -> !contents(device).isEmpty());
        tapLater(device.findViewById(R.id.de_normal));
        shadowOf(Looper.getMainLooper()).idle();
        // The log dialog is a framework DialogFragment, so it is found through getFragmentManager,
        // not the support manager.
        android.app.DialogFragment log = (android.app.DialogFragment) device.getFragmentManager().findFragmentByTag("LogFragment");
        // All notes go into the same dialog in turn; a note that is turned down leaves it open for
        // the next.
        for (String note : notes) {
            ((EditText) log.getDialog().findViewById(R.id.log_content)).setText(note);
            log.getDialog().findViewById(R.id.positive_button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The NFC intent Android delivers when a tag with this id touches the phone. */
    private static Intent tag(String hex) throws Exception {
        // Two hex digits per byte: "04A1B2C3D4" gives five bytes, 0x04 and then 0xA1, which the
        // byte cast stores as -95; the length must be even, as an odd last digit is dropped.
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        // createMockTag is not in the public SDK and is called by reflection, with one tech entry,
        // its matching empty extras bundle and a service handle of 0.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, id, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /** "Submit", then "normal" in the popup that asks for the result. */
    private static void submit(Activity record) {
        // The confirm popup's config button is what confirms the result on submit.
        tapLater(record.findViewById(R.id.btn_submit));
        popup().getContentView().findViewById(R.id.config).performClick();
    }

    private static void fill(Activity screen, int field, String value) {
        // The field's tap opens a popup editor; the text is typed there and confirmed with its
        // config button.
        tapLater(screen.findViewById(field));
        View editor = popup().getContentView();
        ((EditText) editor.findViewById(R.id.news_edit)).setText(value);
        editor.findViewById(R.id.news_config).performClick();
    }

    /** A tap after the looper has run, as between two taps of a user (ButterKnife's debounce). */
    private static void tapLater(View view) {
        // Running the main looper before the tap keeps two taps in a row from counting as one
        // quick double tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    // ---- what the user sees ----

    private static XunFragment xun(MainActivity main) {
        // Fails the test if the home screen holds no patrol fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof XunFragment) return (XunFragment) f;
        throw new AssertionError("No patrol tab");
    }

    /** A pager's page, once it is there. */
    private static Fragment page(FragmentManager fm, int pager, int position) throws Exception {
        // FragmentPagerAdapter tags each page "android:switcher:" + pager view id + ":" + item id,
        // and the item id defaults to the position.
        String tag = "android:switcher:" + pager + ":" + position;
        // Waits until the page exists and its view has been created, as list() reads that view.
        StandIn.waitFor(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null);
        return fm.findFragmentByTag(tag);
    }

    private static ListView list(Fragment page) {
        return list(page.getView());
    }

    private static ListView list(View root) {
        // The refresh list's inner ListView holds the rows.
        return ((RefreshListView) root.findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // Lists with header rows wrap their adapter; unwrapping makes every index below a data
        // index with no headers counted.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static int count(ListView list) {
        return rows(list).getCount();
    }

    private static View row(ListView list, int i) {
        // Builds a new row view for index i each call; it is not the view shown on screen.
        return rows(list).getView(i, null, list);
    }

    private static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads one text per row by view id; a row without that view throws.
        for (int i = 0; i < count(list); i++) out.add(text(row(list, i), id));
        return out;
    }

    private static List<String> ids(ListView list) {
        List<String> out = new ArrayList<>();
        // Each row item must be a Device, so this only suits device lists.
        for (int i = 0; i < count(list); i++) out.add(((Device) rows(list).getItem(i)).getId());
        return out;
    }

    /** The item lines of a plan's groups (each group row holds a list of its items). */
    private static List<String> items(ListView groups) {
        List<String> out = new ArrayList<>();
        // Joins the item lines of all groups in order, the first group's lines first.
        for (int i = 0; i < count(groups); i++) out.addAll(texts(row(groups, i).findViewById(R.id.lv_content), R.id.tv_item_content));
        return out;
    }

    private static View content(ListView groups, String line) {
        for (int i = 0; i < count(groups); i++) {
            // Searches each group's inner list and returns the text view of the first matching
            // line.
            ListView lines = row(groups, i).findViewById(R.id.lv_content);
            int j = texts(lines, R.id.tv_item_content).indexOf(line);
            if (j >= 0) return row(lines, j).findViewById(R.id.tv_item_content);
        }
        // Fails the test when no group holds the line.
        throw new AssertionError("No item " + line);
    }

    /** The values of a device data sheet. */
    private static List<String> contents(Activity sheet) {
        List<String> out = new ArrayList<>();
        ListView info = sheet.findViewById(R.id.info_list);
        // Each row of the sheet's info list gives its item_content text.
        for (int i = 0; i < count(info); i++) out.add(text(row(info, i), R.id.item_content));
        return out;
    }

    private static PopupWindow popup() {
        // The latest popup window shown in the app, which may already be dismissed; scanFrom
        // checks isShowing for this reason.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(int id) {
        // Resolves a string resource through the application.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(View view, int id) {
        // The view with the given id must be a TextView, otherwise the cast fails.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
