/*
 * Drives the linkage, simulation, emergency lighting, UWB and query/statistics screens under
 * Robolectric, each from home signed in as one role. Tiles are tapped by type code through
 * StandIn.tapTile. next() then takes the started intent and fails the test when nothing was
 * started, and StandIn.open builds the screen from it. QueryActivity controllers are collected in
 * the queries field and torn down by leaveQueries after each test. Some tests point BaseHttp's
 * server property at an unreachable address and restore it in a finally block. The UWB test
 * publishes through a paho MqttClient to the broker named by the firemen.mqtt system property. Row
 * helpers count and index rows net of ListView headers, and pop-up helpers read whichever popup
 * window opened last.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.jzxiang.pickerview.wheel.WheelView;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.norbenix.firemen.activity.DeviceActivity;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.activity.FeedbackDetailActivity;
import com.norbenix.firemen.activity.LampStatusActivity;
import com.norbenix.firemen.activity.LightingDetailsActivity;
import com.norbenix.firemen.activity.LinkageDetailsActivity;
import com.norbenix.firemen.activity.LinkageDiagramActivity;
import com.norbenix.firemen.activity.LinkageFormulaActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.QueryActivity;
import com.norbenix.firemen.activity.SelectCompanyActivity;
import com.norbenix.firemen.activity.SimulateActivity;
import com.norbenix.firemen.activity.SimulateDetailActivity;
import com.norbenix.firemen.activity.StatisticActivity;
import com.norbenix.firemen.activity.UwbDetailsActivity;
import com.norbenix.firemen.activity.UwbLocationActivity;
import com.norbenix.firemen.module.MQTTMessage;
import com.norbenix.firemen.module.SystemType;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.server.MyMqttService;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.widget.RefreshListView;
import com.norbenix.util.net.BaseHttp;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs of linkage, simulation, lighting, UWB and query, each from the signed-in home screen. */
public class JobsLinkageAndMonitoringTest extends StandInTest {

    /** Query screens opened by a test; leaving them clears the part types they cached. */
    private final List<ActivityController<QueryActivity>> queries = new ArrayList<>();

    /**
     * JUnit creates a new instance for each test method, so queries only holds the screens of the
     * test that just ran.
     */
    @After
    public void leaveQueries() throws Exception {
        // Pending work is settled before the screens are torn down.
        StandIn.settle();
        // pause, stop and destroy follow the lifecycle order, so each query screen's teardown runs
        // as it would when the user leaves.
        for (ActivityController<QueryActivity> query : queries) query.pause().stop().destroy();
    }

    // ---- Linkage ----

    @Test
    public void linkageInformationTabsListTheirKindNowAndInHistory() throws Exception {
        MainActivity main = home("monitor", "Monitor123");
        // Tile 27 opens the linkage sub-type grid. The controller is kept so the screen can be
        // destroyed after both of its intents have been read.
        ActivityController<MessageTypeActivity> types = Robolectric.buildActivity(MessageTypeActivity.class, tile(main, 27)).setup();
        GridView grid = types.get().findViewById(R.id.type_list);
        // A click with a null view is enough for the grid's listener. Position 0 is current
        // linkage information.
        grid.performItemClick(null, 0, 0);
        Intent current = next(types.get());
        // The last cell is history. Its intent is read right after the click, so the two intents
        // are not mixed up.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent history = next(types.get());
        // The type screen is destroyed here; the two intents it started are opened separately
        // below.
        types.destroy();

        MessageListActivity list = StandIn.open(MessageListActivity.class, current);
        // Each tab index has the kind shown on its first row and its expected row count.
        String[] kinds = {"Fire alarm", "Started", "Stopped", "Module fault", "Feedback"};
        int[] counts = {2, 1, 1, 1, 1};
        for (int tab = 0; tab < kinds.length; tab++) {
            // page() selects the tab and idles the looper before it returns the page's list.
            ListView rows = page(list, tab);
            int count = counts[tab];
            // count is copied into a local so the lambda can capture it. The wait needs the exact
            // count, not just any rows.
            StandIn.waitFor(() -> rows(rows) == count);
            assertEquals(count, rows(rows));
            assertEquals(kinds[tab], text(row(rows, 0), R.id.facility_state));
        }

        // The alarm tab's part filter offers the fire system's parts; a smoke detector keeps one alarm.
        ListView alarms = page(list, 0);
        // type_type_view on the alarm page opens the part-type pop-up.
        list.getCurrentFragment().getView().findViewById(R.id.type_type_view).performClick();
        ListView parts = popup();
        assertEquals(4, parts.getCount());
        // Picking position 1 leaves one alarm, whose part type is 1.
        parts.performItemClick(null, 1, 0);
        StandIn.waitFor(() -> rows(alarms) == 1);
        assertEquals("1", text(row(alarms, 0), R.id.part_type));
        // tapRow clicks with a null view at the row's position plus the header count.
        tapRow(alarms, 0);
        // The detail is started by the list screen, so its intent comes off that screen's queue.
        FeedbackDetailActivity detail = StandIn.open(FeedbackDetailActivity.class, next(list));
        assertEquals("Fire alarm", text(detail.getWindow().getDecorView(), R.id.facility_state));
        assertEquals("JTY-GD-01", text(detail.getWindow().getDecorView(), R.id.facility_num));

        // History: the feedback tab lists the linkage test's feedback only.
        MessageTypeActivity old = StandIn.open(MessageTypeActivity.class, history);
        ((GridView) old.findViewById(R.id.type_list)).performItemClick(null, 0, 0);
        // The history grid's first cell opens the past list. Tab 4 is the feedback tab.
        MessageListActivity past = StandIn.open(MessageListActivity.class, next(old));
        ListView feedback = page(past, 4);
        StandIn.waitFor(() -> rows(feedback) == 1);
        assertEquals("3", text(row(feedback, 0), R.id.part_type));
    }

    @Test
    public void linkageRecordsNarrowByPlanAndUnit() throws Exception {
        MainActivity main = home("admin", "Admin123");
        // Tile 25 opens the linkage list directly, with no sub-type grid in between.
        MessageListActivity linkage = StandIn.open(MessageListActivity.class, tile(main, 25));
        ListView rows = page(linkage, 0);
        StandIn.waitFor(() -> rows(rows) > 0);
        View page = linkage.getCurrentFragment().getView();
        // Ten rows is the first page of the eleven records.
        assertEquals(10, rows(rows)); // the first page of eleven records
        // Pulling with true asks for the next page, which brings the eleventh record.
        StandIn.pull(page.findViewById(R.id.refresh_list_view), true);
        StandIn.waitFor(() -> rows(rows) > 10);
        // Exactly 11 means the last page is appended once, with no duplicates.
        assertEquals(11, rows(rows)); // and the last, once
        // The appended row, at index 10, carries LP-010.
        assertEquals("LP-010", text(row(rows, 10), R.id.tv_linkage_number));

        // btn_number_view opens the plan-number pop-up.
        page.findViewById(R.id.btn_number_view).performClick();
        popup().performItemClick(null, 2, 0); // LP-002
        StandIn.waitFor(() -> rows(rows) == 1);
        assertEquals("LP-002", text(row(rows, 0), R.id.tv_linkage_number));

        // The unit filter is applied on top of the plan filter, so the two narrow together.
        page.findViewById(R.id.btn_unit_view).performClick();
        popup().performItemClick(null, 1, 0); // Riverside Plaza, which holds no record of LP-002
        // The plan and unit filters combined match no record, so the list empties.
        StandIn.waitFor(() -> rows(rows) == 0);
        page.findViewById(R.id.btn_number_view).performClick();
        // Position 0 clears the plan filter while the unit filter stays, leaving that unit's two
        // records.
        popup().performItemClick(null, 0, 0); // every plan
        StandIn.waitFor(() -> rows(rows) == 2);
        assertEquals("Riverside Plaza", text(row(rows, 1), R.id.tv_net_unit));
    }

    @Test
    public void linkageRecordShowsItsDevicesWithPassNumbersAndItsDiagram() throws Exception {
        MainActivity main = home("admin", "Admin123");
        MessageListActivity linkage = StandIn.open(MessageListActivity.class, tile(main, 25));
        ListView rows = page(linkage, 0);
        // Exactly 10 rows means the first page has arrived.
        StandIn.waitFor(() -> rows(rows) == 10);
        tapRow(rows, 0);
        LinkageDetailsActivity detail = StandIn.open(LinkageDetailsActivity.class, next(linkage));
        ListView trigger = detail.findViewById(R.id.lv_trigger);
        ListView action = detail.findViewById(R.id.lv_implement);
        // The action list is read without a wait of its own, so the test relies on both adapters
        // being set by the same response.
        StandIn.waitFor(() -> trigger.getAdapter() != null);
        // Each address text starts with this label resource.
        String address = detail.getString(R.string.device_address_c);
        // main controller, vice controller, loop, address and pass number
        assertEquals(address + "101120", text(trigger.getAdapter().getView(0, null, trigger), R.id.tv_address));
        assertEquals(address + "10271", text(action.getAdapter().getView(0, null, action), R.id.tv_address));

        // A tap on the first action device opens its data sheet.
        action.performItemClick(null, 0, 0);
        Intent device = next(detail);
        assertEquals(DeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("d7", device.getStringExtra("id"));

        // The right title button opens the linkage diagram.
        detail.findViewById(R.id.title_right_button).performClick();
        LinkageDiagramActivity diagram = StandIn.open(LinkageDiagramActivity.class, next(detail));
        // The diagram is a WebView, and its shadow reports the last URL loaded.
        String url = shadowOf((WebView) diagram.findViewById(R.id.web_content)).getLastLoadedUrl();
        // The URL is the failure message. Checking "&id=lr1&" with both separators keeps a longer
        // id that merely starts with lr1 from matching.
        assertTrue(url, url.contains("/appPhDataMaintain/linkplan?") && url.contains("&id=lr1&"));
    }

    @Test
    public void linkagePlansShowTheirRelationAndParts() throws Exception {
        MainActivity main = home("monitor", "Monitor123");
        MessageListActivity linkage = StandIn.open(MessageListActivity.class, tile(main, 25));
        ((TabLayout) linkage.findViewById(R.id.tab_layout_blue)).getTabAt(1).select();
        // Idling lets the tab switch create the plans page before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PullToRefreshRecyclerView) linkage.getCurrentFragment().getView()
                .findViewById(R.id.per_refresh)).getRefreshableView();
        // The rows are read as laid-out children of the RecyclerView, so two children must exist
        // first.
        StandIn.waitFor(() -> list.getChildCount() > 1);
        // Each plan's relation is shown as a symbol: | for or and & for and.
        assertEquals("|", text(list.getChildAt(0), R.id.tv_relation)); // LP-001: or
        assertEquals("&", text(list.getChildAt(1), R.id.tv_relation)); // LP-002: And
        // each plan shows its own trigger and action part types: LP-001 a smoke detector starting a module, LP-002 none
        assertEquals("[1]", types(list.getChildAt(0), R.id.rv_trigger));
        // types() binds every nested item itself, so this check does not depend on what the nested
        // list has laid out.
        assertEquals("[3]", types(list.getChildAt(0), R.id.rv_action));

        // Clicking the plan's row view opens its formula screen.
        list.getChildAt(0).performClick();
        LinkageFormulaActivity plan = StandIn.open(LinkageFormulaActivity.class, next(linkage));
        ListView trigger = plan.findViewById(R.id.lv_trigger);
        StandIn.waitFor(() -> trigger.getAdapter() != null);
        // The plan number is shown after the label resource.
        assertEquals(plan.getString(R.string.linkage_number_c) + "LP-001", text(plan.getWindow().getDecorView(), R.id.tv_number));
        assertEquals(1, trigger.getAdapter().getCount());
        trigger.performItemClick(null, 0, 0);
        // The formula's single trigger leads to device d1.
        assertEquals("d1", next(plan).getStringExtra("id"));
    }

    @Test
    public void linkagePlansComeAPageAtATimeAndARefreshEndsWithoutTheServer() throws Exception {
        MainActivity main = home("monitor", "Monitor123");
        MessageListActivity linkage = StandIn.open(MessageListActivity.class, tile(main, 25));
        ((TabLayout) linkage.findViewById(R.id.tab_layout_blue)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshRecyclerView refresh = linkage.getCurrentFragment().getView().findViewById(R.id.per_refresh);
        RecyclerView list = refresh.getRefreshableView();
        // Item counts are read from the RecyclerView adapter, not from laid-out children, so
        // off-screen plans count too.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Ten items is the first page of eleven plans.
        assertEquals(10, list.getAdapter().getItemCount()); // the first page of eleven plans
        // The server address is saved so the finally block can restore it even when an assertion
        // fails.
        String server = System.getProperty(BaseHttp.SERVER_PROPERTY);
        try {
            // With the server out of reach, a pull-up ends, and the next one asks for the same page.
            System.setProperty(BaseHttp.SERVER_PROPERTY, "http://127.0.0.1:1"); // nothing listens there
            // Pulling up with the server unreachable; the spinner must start and then stop on
            // failure.
            StandIn.pull(refresh, true);
            assertTrue(refresh.isRefreshing());
            StandIn.waitFor(() -> !refresh.isRefreshing());
            // The address is restored before the second pull-up. That pull-up must bring item 11,
            // so a failed load does not advance the page.
            System.setProperty(BaseHttp.SERVER_PROPERTY, server);
            StandIn.pull(refresh, true);
            StandIn.waitFor(() -> list.getAdapter().getItemCount() > 10);
            assertEquals(11, list.getAdapter().getItemCount()); // and the last, once

            // A refresh without the server ends too: the spinner and the progress close.
            System.setProperty(BaseHttp.SERVER_PROPERTY, "http://127.0.0.1:1");
            // false asks for a pull-down refresh rather than the next page.
            StandIn.pull(refresh, false);
            assertTrue(refresh.isRefreshing());
            StandIn.waitFor(() -> !refresh.isRefreshing());
            assertFalse(refresh.isRefreshing());
            // The latest dialog is the progress dialog the refresh opened; it must be closed after
            // the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restoring in finally keeps later tests off the unreachable address.
            System.setProperty(BaseHttp.SERVER_PROPERTY, server);
        }
    }

    // ---- Simulation ----

    @Test
    public void simulatedPointsNarrowByPartAndOfferEachControllerOnce() throws Exception {
        // simulation() uses the unit role, tile 4 and that grid's first sub-type.
        SimulateActivity points = simulation();
        // The list is found under the activity's decor view, because the screen holds it directly
        // rather than in a fragment.
        ListView rows = list(points.getWindow().getDecorView());
        StandIn.waitFor(() -> rows(rows) == 2);

        points.findViewById(R.id.type_type_view).performClick();
        ListView parts = popup();
        assertEquals(3, parts.getCount()); // all, and the water system's two part types
        // Picking the first part type leaves the single point of part type 41.
        parts.performItemClick(null, 1, 0);
        StandIn.waitFor(() -> rows(rows) == 1);
        assertEquals("41", text(row(rows, 0), R.id.part_type));

        // The looper is idled so the part pick finishes before the next pop-up is opened and read.
        shadowOf(Looper.getMainLooper()).idle();
        points.findViewById(R.id.device_num_type).performClick();
        ListView numbers = popup();
        assertEquals(2, numbers.getAdapter().getCount()); // all, and controller 1 once for its two points
        // Position 1 is controller 1. Its loop pop-up is opened after another idle.
        numbers.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        points.findViewById(R.id.road_num_type).performClick();
        ListView loops = popup();
        // The loop list fills after the controller pick, so its count is awaited rather than read
        // at once.
        StandIn.waitFor(() -> loops.getAdapter().getCount() == 2);
        assertEquals(2, loops.getAdapter().getCount()); // all, and loop 1
    }

    @Test
    public void anotherUnitsPointsAreNotNarrowedByTheFirstUnitsController() throws Exception {
        // The monitor role sees three points, spread over more than one unit.
        SimulateActivity points = simulation("monitor", "Monitor123");
        ListView rows = list(points.getWindow().getDecorView());
        StandIn.waitFor(() -> rows(rows) == 3);
        // unit() picks a unit in the filter pop-up by its name.
        unit(points, "Riverside Plaza");
        StandIn.waitFor(() -> rows(rows) == 2);
        StandIn.idle();
        points.findViewById(R.id.device_num_type).performClick();
        popup().performItemClick(null, 1, 0); // controller 1
        // Idling lets the controller filter apply before the unit changes again.
        StandIn.idle();

        unit(points, "Harbor Hospital"); // its pressure sensor is on controller 2
        // The controller picked for the first unit must not hide the second unit's point on
        // controller 2, so one row remains.
        StandIn.waitFor(() -> rows(rows) == 1);
        assertEquals(1, rows(rows));
        assertEquals("Harbor Hospital", text(row(rows, 0), R.id.net_unit));
    }

    @Test
    public void analogCollectionDrawsThePolledValues() throws Exception {
        SimulateActivity points = simulation();
        ListView rows = list(points.getWindow().getDecorView());
        StandIn.waitFor(() -> rows(rows) == 2);
        tapRow(rows, 1); // the roof tank's level sensor, two channels
        SimulateDetailActivity collect = StandIn.open(SimulateDetailActivity.class, next(points));
        View start = collect.findViewById(R.id.btn_start_collecting);
        // A first press with no channel picked gives the toast and starts nothing.
        start.performClick();
        assertEquals("\u8bf7\u9009\u62e9\u901a\u9053\uff01", ShadowToast.getTextOfLatestToast()); // pick a channel first

        // menu_select opens a ListPopupWindow, and item 1 picks a channel.
        collect.findViewById(R.id.menu_select).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        start.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 5 minutes
        LineChart chart = collect.findViewById(R.id.lineChart);
        // points() is 0 until the chart has data, so this waits for the first value after
        // collection starts.
        StandIn.waitFor(() -> points(chart) == 1);
        // state() asks the server directly. It reports "1" while collecting, "2" while paused and
        // "0" once stopped, as the checks below show.
        assertEquals("1", state());

        // Advancing the looper clock five seconds brings in a second value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandIn.waitFor(() -> points(chart) == 2);
        LineDataSet line = chart.getData().getDataSetByIndex(0);
        float first = line.getEntryForIndex(0).getY();
        float second = line.getEntryForIndex(1).getY();
        // The two values must differ and lie between 0 and 300, which is also the left axis
        // maximum checked next.
        assertTrue(first != second && first >= 0 && first <= 300 && second >= 0 && second <= 300);
        assertEquals(300f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The unit label ends with the measured quantity and its unit.
        assertTrue(text(collect.getWindow().getDecorView(), R.id.tv_unit).endsWith("Water level (cm)"));

        // The pause button toggles: the first press pauses collection and the second resumes it.
        collect.findViewById(R.id.btn_pause_collecting).performClick();
        StandIn.waitFor(() -> "Collection paused".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", state());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While paused, five more seconds add no point.
        assertEquals(2, points(chart));
        collect.findViewById(R.id.btn_pause_collecting).performClick();
        StandIn.waitFor(() -> "Collection resumed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", state());
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing start while collecting stops collection, and the button text goes back to its
        // start label.
        start.performClick();
        StandIn.waitFor(() -> ((TextView) start).getText().toString().equals("\u5f00\u59cb\u91c7\u96c6")); // start again
        assertEquals("0", state());
    }

    // ---- Emergency lighting ----

    @Test
    public void lampsNarrowByStateAndPartition() throws Exception {
        MainActivity main = home("monitor", "Monitor123");
        LampStatusActivity lamps = StandIn.open(LampStatusActivity.class, tile(main, 24));
        ListView rows = list(lamps.getWindow().getDecorView());
        StandIn.waitFor(() -> rows(rows) > 0);
        // Ten rows is the first page of eleven lamps.
        assertEquals(10, rows(rows)); // the first page of eleven lamps
        StandIn.pull(lamps.findViewById(R.id.refresh_list_view), true);
        StandIn.waitFor(() -> rows(rows) > 10);
        assertEquals(11, rows(rows)); // and the last, once
        // The appended eleventh row belongs to the second unit.
        assertEquals("Harbor Hospital", text(row(rows, 10), R.id.net_unit));

        // btn_lamp_view opens the lamp-state pop-up.
        lamps.findViewById(R.id.btn_lamp_view).performClick();
        popup().performItemClick(null, 2, 0); // Fault
        StandIn.waitFor(() -> rows(rows) == 1);
        // The single remaining row shows the picked state.
        assertEquals("Fault", text(row(rows, 0), R.id.lamp_state));

        // Idling lets the state pick finish before the same pop-up is opened again.
        shadowOf(Looper.getMainLooper()).idle();
        lamps.findViewById(R.id.btn_lamp_view).performClick();
        popup().performItemClick(null, 0, 0); // every state
        // Clearing the state filter brings back the first page of ten.
        StandIn.waitFor(() -> rows(rows) == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // btn_type_view opens the partition pop-up.
        lamps.findViewById(R.id.btn_type_view).performClick();
        ListView partitions = popup();
        assertEquals(3, partitions.getAdapter().getCount()); // all, emergency lights and power boxes
        // Position 2 leaves one device, of type 23.
        partitions.performItemClick(null, 2, 0);
        StandIn.waitFor(() -> rows(rows) == 1);
        assertEquals("23", text(row(rows, 0), R.id.device_type));
    }

    @Test
    public void lampOpensItsDetail() throws Exception {
        MainActivity main = home("unit", "Unit123");
        LampStatusActivity lamps = StandIn.open(LampStatusActivity.class, tile(main, 24));
        ListView rows = list(lamps.getWindow().getDecorView());
        // The unit role sees three lamps.
        StandIn.waitFor(() -> rows(rows) == 3);
        tapRow(rows, 1);
        LightingDetailsActivity lamp = StandIn.open(LightingDetailsActivity.class, next(lamps));
        View sheet = lamp.getWindow().getDecorView();
        // The sheet fills when its data arrives, so the wait watches the device name before the
        // other fields are read.
        StandIn.waitFor(() -> text(sheet, R.id.tv_device_name).equals("Kitchen exit sign"));
        assertEquals("Fault", text(sheet, R.id.tv_lamp_state));
        assertEquals("2", text(sheet, R.id.tv_address_num));
        // The address row is shown for this lamp, and its value is 2.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_address_num).getVisibility());
    }

    // ---- UWB positioning ----

    @Test
    public void uwbListNarrowsByType() throws Exception {
        MainActivity main = home("admin", "Admin123");
        UwbLocationActivity uwb = StandIn.open(UwbLocationActivity.class, tile(main, 26));
        ListView rows = list(uwb.getWindow().getDecorView());
        StandIn.waitFor(() -> rows(rows) > 0);
        // Ten rows is the first page of eleven.
        assertEquals(10, rows(rows)); // the first page of eleven
        StandIn.pull(uwb.findViewById(R.id.refresh_list_view), true);
        StandIn.waitFor(() -> rows(rows) > 10);
        assertEquals(11, rows(rows)); // and the last, once
        // The appended eleventh row is the last entry of the list.
        assertEquals("Visitor 8", text(row(rows, 10), R.id.tv_name));
        uwb.findViewById(R.id.btn_type_view).performClick();
        // Position 2 of the type pop-up picks anchors.
        popup().performItemClick(null, 2, 0); // anchors
        // Exactly one anchor exists in the data.
        StandIn.waitFor(() -> rows(rows) == 1);
    }

    @Test
    public void uwbTagMarkerOpensItsDataSheetAndItsPositionArrivesThroughTheBroker() throws Exception {
        MainActivity main = home("admin", "Admin123");
        UwbLocationActivity uwb = StandIn.open(UwbLocationActivity.class, tile(main, 26));
        ListView rows = list(uwb.getWindow().getDecorView());
        StandIn.waitFor(() -> rows(rows) == 10);
        tapRow(rows, 0); // Guard Li's tag
        // left before its plan arrives, the screen starts no broker service that nothing stops
        ActivityController<UwbDetailsActivity> left = Robolectric.buildActivity(UwbDetailsActivity.class,
                shadowOf(uwb).getNextStartedActivity()).create().destroy();
        // Waiting until the destroyed screen's plan has its points makes sure its response has
        // been handled before the service check below.
        ViewGroup leftPoints = left.get().findViewById(R.id.fl_point);
        StandIn.waitFor(() -> leftPoints.getChildCount() > 1);
        // started() drains the started-service queue up to a MyMqttService start. Null means none
        // was started.
        assertNull(started(MyMqttService.class));
        // A second tap on the same row opens a screen that stays alive.
        tapRow(rows, 0);
        UwbDetailsActivity plan = StandIn.next(uwb, UwbDetailsActivity.class);
        ViewGroup points = plan.findViewById(R.id.fl_point);
        StandIn.waitFor(() -> points.getChildCount() > 1);
        points.getChildAt(1).performClick(); // the tag's marker, after the plan
        ListView sheet = StandIn.next(plan, DeviceDetailActivity.class).findViewById(R.id.info_list);
        StandIn.waitFor(() -> rows(sheet) > 0);
        // Rows 0 to 4 and row 12 of the sheet are compared; the other rows are not.
        String[] values = {"Riverside Plaza", "UWB-GW-01", "UWB positioning", "UWB-T200", "3"};
        for (int i = 0; i < values.length; i++) assertEquals(values[i], text(row(sheet, i), R.id.item_content));
        assertEquals("Guard Li", text(row(sheet, 12), R.id.item_content));
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] start = new Intent[1];
        // started() consumes the queue, so the intent is kept as soon as it is found instead of
        // being asked for again.
        StandIn.waitFor(() -> (start[0] = started(MyMqttService.class)) != null);
        assertNotNull(start[0]);

        // What Android does and Robolectric does not: bind paho's service, start ours, tell it the network is up.
        ServiceController<MqttService> paho = Robolectric.buildService(MqttService.class).create();
        // Binding paho's MqttService will return this service's binder, giving the app's MQTT
        // client a live service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MqttService.class), paho.get().onBind(new Intent()));
        // The app's service is created and started with the intent the screen asked for, with no
        // flags and start id 1.
        ServiceController<MyMqttService> service = Robolectric.buildService(MyMqttService.class, start[0]).create().startCommand(0, 1);
        // The connectivity broadcast tells the service the network is up.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // The positioning engine keeps the tag's last position on the floor's topic.
        MqttClient engine = new MqttClient(System.getProperty("firemen.mqtt"), "uwb-engine", new MemoryPersistence());
        // The test's own client connects to the same broker as the app's service.
        engine.connect();
        String position = "{\"nodeId\":\"N-1001\",\"x\":\"52\",\"y\":\"47\"}";
        try {
            // Published with QoS 1 and the retained flag, so a subscriber that joins later still
            // receives the last position.
            engine.publish("uwb/position/f1", position.getBytes(), 1, true);
            // The service posts each message as a sticky EventBus event. The wait compares its
            // text with what was published.
            StandIn.waitFor(() -> EventBus.getDefault().getStickyEvent(MQTTMessage.class) != null
                    && position.equals(EventBus.getDefault().getStickyEvent(MQTTMessage.class).getMessage()));
            MQTTMessage got = EventBus.getDefault().getStickyEvent(MQTTMessage.class);
            // The null check keeps a missing event a plain assertion failure instead of a
            // NullPointerException.
            assertEquals(position, got == null ? null : got.getMessage());
        } finally {
            // An empty retained payload clears the retained message on the broker, so later tests
            // do not receive this position.
            engine.publish("uwb/position/f1", new byte[0], 1, true);
            engine.disconnect();
            engine.close();
            // The app's MQTT connection is closed before its service and paho's service are
            // destroyed.
            MyMqttService.closeConnect();
            service.destroy();
            paho.destroy();
        }
    }

    // ---- Query and statistics ----

    @Test
    public void queryItemsLeadWhereEachRoleGoes() throws Exception {
        // monitoring centre: a statistic first asks by unit or by centre; the device query picks one unit
        QueryActivity query = query("monitor", "Monitor123");
        // For the monitor role, item 0 opens a framework DialogFragment tagged "query", found
        // through getFragmentManager rather than the support manager.
        tapItem(query, 0);
        assertNotNull(query.getFragmentManager().findFragmentByTag("query"));
        // Item 9 opens the unit picker with select_position 13.
        tapItem(query, 9);
        assertEquals(13, StandIn.open(SelectCompanyActivity.class, next(query)).getIntent().getIntExtra("select_position", 0));

        // fire brigade: eight items; a statistic opens the system picker, the device query picks one unit
        query = query("brigade", "Brigade123");
        // The brigade grid has eight items, so its device query is item 7.
        assertEquals(8, ((GridView) query.findViewById(R.id.home_grid)).getCount());
        tapItem(query, 0);
        // The system picker is a support DialogFragment tagged "selectSystem".
        assertNotNull(query.getSupportFragmentManager().findFragmentByTag("selectSystem"));
        tapItem(query, 7);
        assertEquals(13, StandIn.open(SelectCompanyActivity.class, next(query)).getIntent().getIntExtra("select_position", 0));

        // networked unit: items 7 and 8 chart at once, item 9 lists its own devices
        query = query("unit", "Unit123");
        // For the unit role, item 8 opens the chart at once with select_position 8.
        tapItem(query, 8);
        assertEquals(8, StandIn.open(StatisticActivity.class, next(query)).getIntent().getIntExtra("select_position", 0));
        tapItem(query, 9);
        // Item 9 opens the device list for the unit's own id, c1.
        assertEquals("c1", StandIn.open(DeviceActivity.class, next(query)).getIntent().getStringExtra("id"));

        // platform and maintenance company: an item leads nowhere
        for (String[] user : new String[][]{{"admin", "Admin123"}, {"maintain", "Maintain123"}}) {
            // For these two roles a tap starts no screen and shows no system picker.
            query = query(user[0], user[1]);
            tapItem(query, 0);
            assertNull(shadowOf(query).getNextStartedActivity());
            assertNull(query.getSupportFragmentManager().findFragmentByTag("selectSystem"));
        }
    }

    @Test
    public void pickedSystemAndPartsShowAsPicked() throws Exception {
        QueryActivity query = query("brigade", "Brigade123");
        tapItem(query, 0);
        // The picker's views live in the DialogFragment's dialog, not in the activity.
        Dialog picker = ((DialogFragment) query.getSupportFragmentManager().findFragmentByTag("selectSystem")).getDialog();
        RecyclerView systems = picker.findViewById(R.id.rv_system);
        RecyclerView parts = picker.findViewById(R.id.rv_assembly_unit);
        // Four systems and three parts must be laid out before their rows are read as children.
        StandIn.waitFor(() -> systems.getChildCount() == 4 && parts.getChildCount() == 3);
        // This colour marks a picked system or part.
        int picked = query.getResources().getColor(R.color.colorBlueText);
        assertEquals(picked, typeText(systems, 0).getCurrentTextColor()); // the fire alarm system, asked for
        assertNotEquals(picked, typeText(systems, 2).getCurrentTextColor());

        typeText(systems, 2).performClick(); // electrical fire
        // Picking another system reloads the part list, which now has two entries.
        StandIn.waitFor(() -> parts.getChildCount() == 2);
        assertEquals("Residual current", typeText(parts, 0).getText().toString());
        assertEquals(picked, typeText(systems, 2).getCurrentTextColor());
        assertNotEquals(picked, typeText(systems, 0).getCurrentTextColor());
        // The second part is not picked yet; it changes colour only after its click below.
        assertNotEquals(picked, typeText(parts, 1).getCurrentTextColor());
        typeText(parts, 1).performClick();
        // Idling lets the click redraw the part rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, typeText(parts, 1).getCurrentTextColor());
        assertNotEquals(picked, typeText(parts, 0).getCurrentTextColor());

        // tv_sure confirms the choice and starts the unit picker.
        picker.findViewById(R.id.tv_sure).performClick();
        Intent units = next(query);
        assertEquals(SelectCompanyActivity.class.getName(), units.getComponent().getClassName());
        // The picked system travels as a Parcelable SystemType whose value is 27.
        assertEquals("27", units.<SystemType>getParcelableExtra("system_options").getValue());
        ArrayList<SystemType> chosen = units.getParcelableArrayListExtra("assembly_unit");
        // The part list carries every part, and only the second one is marked as picked.
        assertTrue(chosen.get(1).isSelect() && !chosen.get(0).isSelect());
    }

    @Test
    public void monitoringCentreChartComesFromThePickedCentre() throws Exception {
        QueryActivity query = query("monitor", "Monitor123");
        // For the monitor role, item 7 opens the "query" dialog, and belong_monitor chooses the
        // chart by monitoring centre.
        tapItem(query, 7);
        ((android.app.DialogFragment) query.getFragmentManager().findFragmentByTag("query")).getView()
                .findViewById(R.id.belong_monitor).performClick();
        SelectCompanyActivity pick = StandIn.open(SelectCompanyActivity.class, next(query));
        RecyclerView centres = pick.findViewById(R.id.rv);
        // One centre is offered.
        StandIn.waitFor(() -> centres.getChildCount() == 1);
        pick.findViewById(R.id.confirm_button).performClick();
        assertEquals(pick.getString(R.string.toast_select_hint), ShadowToast.getTextOfLatestToast()); // nothing picked yet
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a centre's name picks it, so the confirm button now opens the chart.
        centres.getChildAt(0).findViewById(R.id.item_company_name).performClick();
        pick.findViewById(R.id.confirm_button).performClick();

        // The chart screen is started by the picker, so its intent comes off the picker's queue.
        StatisticActivity chart = StandIn.open(StatisticActivity.class, next(pick));
        Uri url = Uri.parse(shadowOf((WebView) chart.findViewById(R.id.item_image)).getLastLoadedUrl());
        // The chart comes from the centres endpoint, filtered by belongCenters=m1.
        assertEquals("/app/api/appPhDataMaintain/statisticsCentersSentry.action", url.getPath());
        assertEquals("m1", url.getQueryParameter("belongCenters"));
    }

    @Test
    public void chartAddressFollowsSystemPartAndController() throws Exception {
        QueryActivity query = query("unit", "Unit123");
        tapItem(query, 0);
        Dialog picker = ((DialogFragment) query.getSupportFragmentManager().findFragmentByTag("selectSystem")).getDialog();
        RecyclerView systems = picker.findViewById(R.id.rv_system);
        RecyclerView parts = picker.findViewById(R.id.rv_assembly_unit);
        // Four systems must be laid out before the third can be clicked.
        StandIn.waitFor(() -> systems.getChildCount() == 4);
        typeText(systems, 2).performClick(); // electrical fire
        // The text is checked along with the count, so the wait passes only once the rows show the
        // newly picked system's parts.
        StandIn.waitFor(() -> parts.getChildCount() == 2 && typeText(parts, 0).getText().toString().equals("Residual current"));
        // Picks the residual current part.
        typeText(parts, 0).performClick();
        picker.findViewById(R.id.tv_sure).performClick();

        StatisticActivity chart = StandIn.open(StatisticActivity.class, next(query));
        WebView web = chart.findViewById(R.id.item_image);
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        // Before any controller is picked, mainController is sent empty.
        assertEquals("/app/api/appPhDataMaintain/alarmCountEcharts.action", url.getPath());
        assertEquals("c1", url.getQueryParameter("belongComs"));
        assertEquals("27", url.getQueryParameter("systemItype"));
        assertEquals("42", url.getQueryParameter("partTypes"));
        assertEquals("", url.getQueryParameter("mainController"));

        // device_num_type opens the controller pop-up on the chart screen.
        chart.findViewById(R.id.device_num_type).performClick();
        ListView numbers = popup();
        StandIn.waitFor(() -> numbers.getAdapter().getCount() == 2);
        numbers.performItemClick(null, 1, 0);
        // Picking controller 1 reloads the WebView at once, with mainController=1 in the new URL.
        assertEquals("1", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("mainController"));

        // loop 2, addresses 6 to 6: only the part there is offered (the cable temperature sensor, not the residual current one at 5)
        chart.findViewById(R.id.road_num_type).performClick();
        ListView loops = popup();
        StandIn.waitFor(() -> loops.getAdapter().getCount() == 2);
        loops.performItemClick(null, 1, 0);
        // address_num_type opens the range pop-up with a low and a high end.
        chart.findViewById(R.id.address_num_type).performClick();
        // The range view is kept across both ends, because a newer popup may open in between.
        View range = latestPopup().getContentView();
        for (int end : new int[]{R.id.low_address, R.id.high_address}) {
            // Each end waits for the previous dialog to close before opening its own, so
            // getLatestDialog refers to the right dialog.
            StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // Each end opens a wheel dialog.
            range.findViewById(end).performClick();
            StandIn.idle();
            ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.pick_view)).setCurrentItem(2);
            // Both ends pick wheel item 2 and confirm, so the range starts and ends at the same
            // address.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        }
        // The last wheel dialog must be closed before the part filter is opened.
        StandIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        chart.findViewById(R.id.type_type_view).performClick();
        // The part filter pop-up lists its parts in rv_assembly.
        RecyclerView offered = latestPopup().getContentView().findViewById(R.id.rv_assembly);
        StandIn.waitFor(() -> offered.getChildCount() > 0);
        // Only the one part within the chosen loop and address range is offered.
        assertEquals(1, offered.getAdapter().getItemCount());
        assertEquals("Cable temperature", text(offered.getChildAt(0), R.id.item_company_name));
    }

    @Test
    public void deviceInventoryNarrowsByPartAndOpensADevice() throws Exception {
        QueryActivity query = query("unit", "Unit123");
        // For the unit role, item 9 opens its device inventory.
        tapItem(query, 9);
        DeviceActivity devices = StandIn.open(DeviceActivity.class, next(query));
        // Tab 1 lists the unit's systems, one row.
        ListView systems = page(devices, R.id.tab_layout_normal, 1);
        StandIn.waitFor(() -> rows(systems) == 1);
        // Tab 0 lists three devices by part.
        ListView parts = page(devices, R.id.tab_layout_normal, 0);
        StandIn.waitFor(() -> rows(parts) == 3);

        // The filter bar belongs to tab 0's page, which pageView finds by its pager tag.
        pageView(devices, 0).findViewById(R.id.type_type_view).performClick();
        popup().performItemClick(null, 1, 0); // smoke detectors
        StandIn.waitFor(() -> rows(parts) == 1);
        tapRow(parts, 0);
        Intent device = next(devices);
        assertEquals(DeviceDetailActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("d1", device.getStringExtra("id"));
        // The intent carries the part type as the string "1".
        assertEquals("1", device.getStringExtra("type"));
    }

    // ---- helpers ----

    private static MainActivity home(String user, String password) throws Exception {
        // Signing in before the build means MainActivity is created under this user's session.
        StandIn.signIn(user, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The networked unit's water-system points: tile 4, then its first sub-type (26). */
    private static SimulateActivity simulation() throws Exception {
        // Without arguments the networked unit's points are used.
        return simulation("unit", "Unit123");
    }

    private static SimulateActivity simulation(String user, String password) throws Exception {
        MainActivity main = home(user, password);
        // Tile 4 opens a sub-type grid, and its first cell opens the points screen.
        MessageTypeActivity types = StandIn.open(MessageTypeActivity.class, tile(main, 4));
        ((GridView) types.findViewById(R.id.type_list)).performItemClick(null, 0, 0);
        return StandIn.open(SimulateActivity.class, next(types));
    }

    /** Picks the unit of that name in the unit pop-up of a screen's filter bar. */
    private static void unit(Activity screen, String name) throws InterruptedException {
        screen.findViewById(R.id.type_unit_view).performClick();
        // Other pop-ups may be the latest one, so the wait requires a showing popup that holds the
        // unit list.
        StandIn.waitFor(() -> latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().findViewById(R.id.rv) != null);
        RecyclerView units = latestPopup().getContentView().findViewById(R.id.rv);
        // Only children the RecyclerView has laid out are searched below.
        StandIn.layout(units);
        for (int i = 0; i < units.getChildCount(); i++) {
            // Units are matched by exact name text.
            if (text(units.getChildAt(i), R.id.item_company_name).equals(name)) {
                units.getChildAt(i).findViewById(R.id.item_company_name).performClick();
                // Idling lets the pick apply before the caller reads the list.
                StandIn.idle();
                return;
            }
        }
        // A name that matches no laid-out row fails the test.
        throw new AssertionError("No unit " + name);
    }

    private static int points(LineChart chart) {
        // 0 until the chart has data; after that, the entry count of its first data set.
        return chart.getData() == null ? 0 : chart.getData().getDataSetByIndex(0).getEntryCount();
    }

    /** The roof tank level sensor's collecting state, asked through the app's own call. */
    private static String state() throws Exception {
        // Asks the server for the collecting state of sm5 on TR-1001 with the signed-in token, and
        // returns the reply's msg text.
        return HttpUtil.getNormalService().getState(Constants.getUser().getToken(), "sm5", "TR-1001").execute().body().getMsg();
    }

    /** Taps the home tile of this type code and returns the screen it starts. */
    private static Intent tile(MainActivity main, int code) {
        StandIn.tapTile(main, code);
        // next() fails when the tile started nothing, so a missing tile fails here.
        return next(main);
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null intent fails at once instead of causing a NullPointerException inside
        // StandIn.open.
        assertNotNull(intent);
        return intent;
    }

    /** The next service start of this class, skipping the others (MainActivity starts BridgeService). */
    private static Intent started(Class<?> service) {
        // Starts of other services are taken off the queue and dropped, so a later call cannot see
        // them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) return i;
        }
        // Null once the queue is empty without a match.
        return null;
    }

    /** Selects a tab of a MessageListActivity and returns its page's list. */
    private static ListView page(MessageListActivity screen, int tab) {
        // MessageListActivity keeps its tabs in tab_layout_blue.
        return page(screen, R.id.tab_layout_blue, tab);
    }

    /** Selects a tab of a screen's pager (R.id.type_page) and returns its page's list. */
    private static ListView page(FragmentActivity screen, int tabs, int tab) {
        ((TabLayout) screen.findViewById(tabs)).getTabAt(tab).select();
        // Idling lets the selected page's fragment be created, so its view exists when it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list(pageView(screen, tab));
    }

    private static View pageView(FragmentActivity screen, int tab) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds pages only in a pager with id type_page.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.type_page + ":" + tab).getView();
    }

    /** Signs in, taps tile 16 and opens the query screen, which the user leaves at the end of the test. */
    private QueryActivity query(String user, String password) throws Exception {
        // Tile 16 must start the query screen, which is checked before it is built.
        Intent intent = tile(home(user, password), 16);
        assertEquals(QueryActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so leaveQueries can destroy this screen after the test.
        queries.add(Robolectric.buildActivity(QueryActivity.class, intent).setup());
        return queries.get(queries.size() - 1).get();
    }

    /**
     * A null view is passed, and the item id is set to the position.
     */
    private static void tapItem(QueryActivity query, int item) {
        ((GridView) query.findViewById(R.id.home_grid)).performItemClick(null, item, item);
        // Idling lets the click's dialog or screen start before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView typeText(RecyclerView types, int row) {
        // Rows are read as laid-out children, so the row index must be on screen.
        return types.getChildAt(row).findViewById(R.id.tv_system_text);
    }

    private static ListView list(View root) {
        // The inner ListView of the RefreshListView holds the rows and headers.
        return ((RefreshListView) root.findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    private static int rows(ListView list) {
        // Headers are left out of the count: eleven adapter items with one header give 10 rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static View row(ListView list, int row) {
        // getView builds a new view for the data row, offset past the headers.
        return list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
    }

    private static void tapRow(ListView list, int row) {
        // The click goes to the row's position plus the header count, with a null view.
        list.performItemClick(null, row + list.getHeaderViewsCount(), 0);
    }

    /** The part types that a linkage plan's row lists in one of its nested lists. */
    @SuppressWarnings("unchecked")
    private static String types(View row, int list) {
        // The nested list is found inside the row's view by the id the caller passes.
        RecyclerView types = row.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = types.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for each item covers every item, whatever the nested
            // list has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(types, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView, R.id.tv_text));
        }
        // List.toString gives "[1]" for a single part type and "[]" when the list is empty.
        return texts.toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the pop-up list that is showing (PopupUtil.showPopListWindow). */
    private static ListView popup() throws InterruptedException {
        StandIn.waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        // The list inside the latest showing popup is its pop_list_view.
        return latestPopup().getContentView().findViewById(R.id.pop_list_view);
    }

    private static PopupWindow latestPopup() {
        // The application shadow reports the most recently created PopupWindow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
