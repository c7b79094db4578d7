/*
 * Drives the app under Robolectric: each test signs in as one of five roles, builds MainActivity
 * and works through the home grid, the fire-alarm and fault sub-type grids, alarm detail tabs,
 * scan and NFC device lookup and the device data sheet. It checks the texts and counts that the
 * server's data produces. Screens are chained by taking the intent a tap started from the
 * Robolectric shadow and passing it to StandIn.open. getNextStartedActivity removes that intent
 * from the queue, so each tap is followed by exactly one read, in tap order. Home tiles are
 * addressed by type code, which is the adapter's item id, and sub-type cells by position. List
 * helpers unwrap the header-wrapped adapter of a RefreshListView, so row counts and row indexes
 * leave the header views out.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.android.material.tabs.TabLayout;
import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.activity.FeedbackDetailActivity;
import com.norbenix.firemen.activity.FireDetailActivity;
import com.norbenix.firemen.activity.MessageDetailActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.NetStateActivity;
import com.norbenix.firemen.activity.ScanActivity;
import com.norbenix.firemen.activity.TroubleDetailActivity;
import com.norbenix.firemen.activity.XunNFCActivity;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.widget.RefreshListView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs of home, fire alarms, faults and the device data sheet, from signed-in home. */
public class JobsAlarmsAndFaultsTest extends StandInTest {

    // ---- Home ----

    @Test
    public void eachRoleSeesItsTilesAndBadges() throws Exception {
        // Each row holds a user name, its password and the tile type codes expected in grid order.
        // The whole list is compared at once, so a missing, extra or reordered tile fails the
        // test.
        Object[][] roles = {
                {"admin", "Admin123", Arrays.asList(1, 2, 14, 27, 21, 22, 23, 3, 4, 5, 19, 15, 16, 17, 20, 24, 25, 26, 28)},
                {"monitor", "Monitor123", Arrays.asList(1, 2, 27, 4, 5, 19, 15, 16, 17, 20, 24, 25, 26, 28, 14)},
                {"maintain", "Maintain123", Arrays.asList(21, 22, 23, 16, 17, 20)},
                {"brigade", "Brigade123", Arrays.asList(1, 14, 4, 5, 16)},
                {"unit", "Unit123", Arrays.asList(1, 2, 14, 3, 4, 5, 15, 16, 17, 24)}};
        for (Object[] role : roles) {
            // home() signs in before it builds the activity, so each role gets a fresh
            // MainActivity created under its own session.
            MainActivity main = home((String) role[0], (String) role[1]);
            GridView grid = main.findViewById(R.id.home_grid);
            List<Integer> codes = new ArrayList<>();
            // getItemId returns the tile's type code as a long. The cast narrows it so the list
            // can equal the Integer lists in the table.
            for (int i = 0; i < grid.getCount(); i++) codes.add((int) grid.getAdapter().getItemId(i));
            // The role name is the failure message. List.equals compares element by element, so
            // the order in the table is part of what is checked.
            assertEquals(role[0].toString(), role[2], codes);
            // badges: real-time fires (a1, a2, a4; the unit its own a1, a2) and faults (istatus 1); role 2: its three open plans
            int first = codes.get(0) == 21 ? 22 : 1;
            // first is 22 for the maintain role, whose grid opens with tile 21, and 1 for every
            // other role. badge() returns "" while the badge is hidden, so this waits for the
            // count to load.
            StandIn.waitFor(() -> !badge(main, R.id.home_grid, first, true).isEmpty());
            // Only the unit role expects "2". The other four roles expect "3", and for maintain
            // that count is read from tile 22.
            assertEquals(role[0].equals("unit") ? "2" : "3", badge(main, R.id.home_grid, first, true));
            // Only roles whose grid has tile 2 (admin, monitor and unit) are checked for a fault
            // count of 12.
            if (codes.contains(2)) assertEquals("12", badge(main, R.id.home_grid, 2, true));
        }
    }

    /**
     * Reads the tile 3 badge, changes the server's data through the app's own HTTP service, and
     * expects the badge to drop by one with no tap on the screen.
     */
    @Test
    public void homeBadgesFollowTheServersRefresh() throws Exception {
        MainActivity main = home("admin", "Admin123");
        StandIn.waitFor(() -> !badge(main, R.id.home_grid, 3, true).isEmpty());
        // The expected count comes from the one shown now. A badge of 5 must become "4", so the
        // test does not depend on the starting value.
        int before = Integer.parseInt(badge(main, R.id.home_grid, 3, true));
        // elsewhere on the platform Harbor Hospital confirms its repaired order; the websocket tells home
        HttpUtil.getNormalService().networkingConfirm(Constants.getUser().getToken(), "o9").execute();
        // The wait compares against the derived value. A refresh that never arrives, or that
        // lowers the count by some other amount, keeps the condition false.
        StandIn.waitFor(() -> badge(main, R.id.home_grid, 3, true).equals(String.valueOf(before - 1)));
        assertEquals(String.valueOf(before - 1), badge(main, R.id.home_grid, 3, true));
    }

    @Test
    public void bannerAndNoticeOpenTheirMessage() throws Exception {
        MainActivity main = home("unit", "Unit123");
        TextView notice = main.findViewById(R.id.home_tongzhi);
        // The banner widget wraps a ViewPager as its first child. Pages are counted and clicked
        // through that pager.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        // The notice text and at least one banner page must both be loaded before either one is
        // clicked.
        StandIn.waitFor(() -> notice.length() > 0 && banner.getChildCount() > 0);
        notice.performClick();
        // The notice click's intent comes off MainActivity's shadow queue. The banner click below
        // reads from the same queue, so the reads must follow the click order.
        MessageDetailActivity detail = StandIn.open(MessageDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Summer fire-safety campaign", text(detail, R.id.mes_title));
        assertEquals("Check electrical loads during the hot season.", text(detail, R.id.mes_content));
        // The first banner page opens a different message than the notice, which shows that each
        // view carries its own message.
        banner.getChildAt(0).performClick();
        detail = StandIn.open(MessageDetailActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Keep exits clear", text(detail, R.id.mes_title));
    }

    @Test
    public void fireSubTypesShowTheirCountsAndLeadToHistory() throws Exception {
        MainActivity main = home("monitor", "Monitor123");
        // Tile 1 is found by type code rather than by position, because its position depends on
        // the role's grid.
        MessageTypeActivity types = StandIn.open(MessageTypeActivity.class, tap(main, R.id.home_grid, 1, true));
        // sub-types 1, 27, 26, 29, 128 and the history entry: a1 and a4 are type 1, a2 type 27
        StandIn.waitFor(() -> !badge(types, R.id.type_list, 0, false).isEmpty());
        // Six cells: five sub-types and the history entry. Only the first two have alarms; the
        // other badges are hidden and read as "".
        String[] counts = {"2", "1", "", "", "", ""};
        for (int i = 0; i < counts.length; i++) assertEquals(counts[i], badge(types, R.id.type_list, i, false));
        Intent list = tap(types, R.id.type_list, 1, false);
        // The second cell starts the alarm list with sub-type 27 under type 1. A default of 0
        // makes a missing extra fail.
        assertEquals(27, list.getIntExtra("subType", 0));
        assertEquals(1, list.getIntExtra("type", 0));
        // Position 5, the last cell, opens another MessageTypeActivity for history rather than a
        // list.
        MessageTypeActivity history = StandIn.open(MessageTypeActivity.class, tap(types, R.id.type_list, 5, false));
        // The history grid has five cells, one fewer than the grid that opened it.
        assertEquals(5, ((GridView) history.findViewById(R.id.type_list)).getCount());
        // A history sub-type starts its list with "show" set to false. The default of true makes a
        // missing extra fail.
        assertEquals(false, tap(history, R.id.type_list, 0, false).getBooleanExtra("show", true));
    }

    @Test
    public void call119DialsTheFireBrigade() throws Exception {
        MainActivity main = home("admin", "Admin123");
        // The right title button of home starts the dialer.
        main.findViewById(R.id.title_right_button).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the number, with the tel: URI carrying 119.
        assertEquals("tel:119", dial.getData().toString());
    }

    @Test
    public void scanOrNfcFromHomeOpensTheDevice() throws Exception {
        // The camera permission is granted before home is built, so the scan path below runs with
        // the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home("admin", "Admin123");
        // The scanned JSON names device d1 with eType 1. assertDevice checks that the data-sheet
        // intent carries that id and type and is marked as reached by scan.
        assertDevice(scan(main, "{\"id\":\"d1\",\"eType\":\"1\",\"comType\":\"tcxf_tcxf\"}"), "d1", "1");
        // a patrol point's code passes the scan screen but names no device
        scan(main, "{\"inspect\":\"1\",\"comType\":\"tcxf_tcxf\"}");
        // A code that names no device ends in the failed-scan toast. The intent scan() returned
        // for that case is not used.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_scan_failed), ShadowToast.getTextOfLatestToast());

        // The left title button opens the popup whose ll1 entry leads to scanning (see scan()) and
        // whose ll2 entry leads to the NFC reader.
        main.findViewById(R.id.title_back).performClick();
        main.popWinShare.getContentView().findViewById(R.id.ll2).performClick();
        Intent nfc = shadowOf(main).getNextStartedActivity();
        assertEquals(XunNFCActivity.class.getName(), nfc.getComponent().getClassName());
        // The reader is built from the intent home started. Tags are then delivered through
        // newIntent, as they are when a tag is discovered while the screen is in front.
        ActivityController<XunNFCActivity> reader = Robolectric.buildActivity(XunNFCActivity.class, nfc).setup();
        // This tag id is bound to device d1 in the server data; the id used further down is bound
        // to no device.
        reader.newIntent(tag(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4}));
        // peek leaves the intent in the queue, so the next line can still take it.
        StandIn.waitFor(() -> shadowOf(reader.get()).peekNextStartedActivity() != null);
        assertDevice(shadowOf(reader.get()).getNextStartedActivity(), "d1", "1");
        reader.newIntent(tag(new byte[]{1, 2, 3, 4}));
        // An unbound tag produces a toast instead of starting a screen, so the wait watches the
        // toast text.
        StandIn.waitFor(() -> "No device is bound to this tag".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No device is bound to this tag", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkStateTileListsTheUnitsTransmissionDevices() throws Exception {
        MainActivity main = home("unit", "Unit123");
        // Tile 14 is the network-state tile in the unit's grid.
        NetStateActivity net = StandIn.open(NetStateActivity.class, tap(main, R.id.home_grid, 14, true));
        // The wrapped adapter is taken once and its count is polled. The wait therefore relies on
        // the page filling this adapter rather than replacing it.
        ListAdapter rows = rows(net.getCurrentFragment());
        StandIn.waitFor(() -> rows.getCount() > 0);
        // The unit has exactly one transmission device.
        assertEquals(1, rows.getCount());
        assertTrue(texts(net.getCurrentFragment().getView()).contains("Main gateway"));
    }

    @Test
    public void smartServiceTileSaysThereIsNoPermission() throws Exception {
        MainActivity main = home("unit", "Unit123");
        // The started intent is not needed here; the only result checked is the no-permission
        // toast.
        tap(main, R.id.home_grid, 17, true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_no_permission), ShadowToast.getTextOfLatestToast());
    }

    // ---- Fire alarms ----

    @Test
    public void fireAlarmListsShowPendingHandledAndHistory() throws Exception {
        MainActivity main = home("unit", "Unit123");
        MessageTypeActivity types = StandIn.open(MessageTypeActivity.class, tap(main, R.id.home_grid, 1, true));
        MessageListActivity list = StandIn.open(MessageListActivity.class, tap(types, R.id.type_list, 0, false));
        // The first cell is sub-type 1, and its list opens on the pending tab.
        ListAdapter pending = rows(list.getCurrentFragment());
        StandIn.waitFor(() -> pending.getCount() > 0);
        assertEquals(1, pending.getCount()); // a1 (a4 is Harbor Hospital's)
        ((TabLayout) list.findViewById(R.id.tab_layout_blue)).getTabAt(1).select();
        // Selecting a tab changes the current fragment. Idling the looper lets the switch and its
        // first request run before the new page's rows are read.
        StandIn.idle();
        assertEquals(0, rows(list.getCurrentFragment()).getCount()); // none handled yet (asked with the first page)
        // role 4 may not pick another unit
        list.getCurrentFragment().getView().findViewById(R.id.type_unit_view).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_net_hint), ShadowToast.getTextOfLatestToast());

        // types was left open behind the list screen, so its history cell at position 5 can still
        // be tapped here.
        MessageTypeActivity history = StandIn.open(MessageTypeActivity.class, tap(types, R.id.type_list, 5, false));
        MessageListActivity old = StandIn.open(MessageListActivity.class, tap(history, R.id.type_list, 0, false));
        ListAdapter past = rows(old.getCurrentFragment());
        StandIn.waitFor(() -> past.getCount() > 0);
        assertEquals(1, past.getCount()); // a3
    }

    @Test
    public void electricalFireAlarmShowsItsValueUnitBuildingMapAndDrawings() throws Exception {
        // fireDetail goes from admin home to tile 1, then to the sub-type at this position, then
        // to its first row.
        FireDetailActivity fire = fireDetail(1); // sub-type 27: a2
        // shown() returns the fragment of the selected tab; the value layout is visible only for
        // an alarm that carries a measured value.
        View plan = shown(fire).getView();
        assertEquals(View.VISIBLE, plan.findViewById(R.id.fire_value_layout).getVisibility());
        assertEquals("78", text(plan, R.id.channel_baonum));

        // Tabs 1 to 4 each swap the shown fragment. After each select, the looper is idled and
        // shown() is called again inside the wait, because the fragment changes with the tab.
        TabLayout tabs = fire.findViewById(R.id.tab_layout_normal);
        tabs.getTabAt(1).select(); StandIn.idle();
        StandIn.waitFor(() -> texts(shown(fire).getView()).contains("Riverside Plaza"));
        assertTrue(texts(shown(fire).getView()).contains("Riverside Plaza"));
        tabs.getTabAt(2).select(); StandIn.idle();
        StandIn.waitFor(() -> texts(shown(fire).getView()).contains("Tower A"));
        assertTrue(texts(shown(fire).getView()).contains("Tower A"));

        tabs.getTabAt(3).select(); StandIn.idle();
        // The map page's MapView is looked up in the fragment shown for tab 3.
        BaiduMap map = ((MapView) shown(fire).getView().findViewById(R.id.map_view)).getMap();
        // field() reads a private field of the map object. The status is null until the map has
        // been centred.
        StandIn.waitFor(() -> field(map, "mapStatus") != null);
        MapStatus centre = (MapStatus) field(map, "mapStatus");
        // The centre must match to within 1e-6 degrees in both latitude and longitude.
        assertEquals(31.24, centre.target.latitude, 1e-6);
        assertEquals(121.49, centre.target.longitude, 1e-6);
        // Four markers are expected on the map for this alarm.
        List<?> points = (List<?>) field(map, "overlays");
        assertEquals(4, points.size());
        // Each marker must lie within 0.02 of longitude 121.5, that is between 121.48 and 121.52.
        for (Object point : points) assertEquals(121.5, ((Marker) point).getPosition().longitude, 0.02);

        tabs.getTabAt(4).select(); StandIn.idle();
        // The drawings tab lists its pictures in pic_list.
        AdapterView<?> drawings = shown(fire).getView().findViewById(R.id.pic_list);
        StandIn.waitFor(() -> drawings.getAdapter().getCount() > 0);
        assertEquals(2, drawings.getAdapter().getCount()); // Tower A's two floor plans
    }

    @Test
    public void linkageRecordsOfAnAlarmOpenTheirDetail() throws Exception {
        FireDetailActivity fire = fireDetail(0); // sub-type 1, first row: a1 on d1
        TabLayout tabs = fire.findViewById(R.id.tab_layout_normal);
        // Each row gives a tab title, the detail screen's title and the time shown there, for tabs
        // 5, 6 and 7 in that order.
        String[][] expected = {{"Feedback", "Feedback Details", "2024-05-20 08:41:20"},
                {"Start", "Start Information", "2024-05-20 08:41:15"}, {"Stop", "Stop Information", "2024-05-20 09:10:00"}};
        for (int i = 0; i < 3; i++) {
            // The title is checked before the tab is selected, so a tab that has moved fails here
            // rather than giving wrong records.
            assertEquals(expected[i][0], tabs.getTabAt(5 + i).getText().toString());
            tabs.getTabAt(5 + i).select();
            StandIn.idle();
            // records is a new local on each pass, which lets the lambda below capture it.
            Fragment records = shown(fire);
            StandIn.waitFor(() -> rows(records).getCount() > 0);
            assertEquals(1, rows(records).getCount());
            // tapRow adds the header count to the row index. All three record kinds open
            // FeedbackDetailActivity.
            FeedbackDetailActivity detail = StandIn.open(FeedbackDetailActivity.class, tapRow(records, 0));
            assertEquals(expected[i][1], text(detail, R.id.title_tile));
            assertEquals(expected[i][2], text(detail, R.id.fire_time));
        }
    }

    // ---- Faults ----

    @Test
    public void eachFaultSubTypeListsWhatItsBadgeCounts() throws Exception {
        MainActivity main = home("unit", "Unit123");
        MessageTypeActivity types = StandIn.open(MessageTypeActivity.class, tap(main, R.id.home_grid, 2, true));
        StandIn.waitFor(() -> !badge(types, R.id.type_list, 0, false).isEmpty());
        GridView grid = types.findViewById(R.id.type_list);
        // getItem returns a cell's label, so positions 6, 8 and 9 are pinned to their sub-types.
        assertEquals("Network", grid.getAdapter().getItem(6));
        assertEquals("Non-system", grid.getAdapter().getItem(8));
        assertEquals("IoT devices", grid.getAdapter().getItem(9));
        // page is kept after the loop so the unit filter can be tried on the last list that was
        // opened.
        Fragment page = null;
        for (int i = 0; i < 10; i++) {
            // The badge is read from the types screen before the list is opened. The types screen
            // stays behind, so the next pass can tap it again.
            String badge = badge(types, R.id.type_list, i, false);
            page = StandIn.open(MessageListActivity.class, tap(types, R.id.type_list, i, false)).getCurrentFragment();
            ListAdapter rows = rows(page);
            // Every sub-type needs at least one row, or the wait never passes. For positions after
            // 0, the badge must equal the row count.
            StandIn.waitFor(() -> rows.getCount() > 0);
            // sub-type 1 counts its part, shielded and facility faults; its first tab lists the part faults
            assertEquals("sub-type at " + i, i == 0 ? "3" : String.valueOf(rows.getCount()), badge);
        }
        // role 4 may not pick another unit
        page.getView().findViewById(R.id.type_unit_view).performClick();
        // The unit role gets the hint toast instead of a unit picker.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_net_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFaultOpensItsDetail() throws Exception {
        MainActivity main = home("admin", "Admin123");
        MessageTypeActivity types = StandIn.open(MessageTypeActivity.class, tap(main, R.id.home_grid, 2, true));
        // Each of the ten fault sub-types opens its list and then the detail of its first row.
        for (int i = 0; i < 10; i++) {
            MessageListActivity list = StandIn.open(MessageListActivity.class, tap(types, R.id.type_list, i, false));
            Fragment page = list.getCurrentFragment();
            // rows(page) is called anew on each check, so the adapter is looked up again.
            StandIn.waitFor(() -> rows(page).getCount() > 0);
            TroubleDetailActivity detail = StandIn.open(TroubleDetailActivity.class, tapRow(page, 0));
            // The detail's rows are Maps. The first one's "content" is compared below.
            ListAdapter rows = ((ListView) detail.findViewById(R.id.list_view)).getAdapter();
            StandIn.waitFor(() -> rows.getCount() > 0);
            // Every sub-type's first fault must show the same first "content" entry.
            assertEquals("sub-type at " + i, "Riverside Plaza", ((Map<?, ?>) rows.getItem(0)).get("content"));
        }
    }

    // ---- Device data sheet ----

    @Test
    public void aNetworkDeviceOpensItsDataSheet() throws Exception {
        MainActivity main = home("unit", "Unit123");
        NetStateActivity net = StandIn.open(NetStateActivity.class, tap(main, R.id.home_grid, 14, true));
        StandIn.waitFor(() -> rows(net.getCurrentFragment()).getCount() > 0);
        // The first network device's row opens its data sheet.
        DeviceDetailActivity device = StandIn.open(DeviceDetailActivity.class, tapRow(net.getCurrentFragment(), 0));
        ListAdapter rows = ((ListView) device.findViewById(R.id.info_list)).getAdapter();
        // More than one row is awaited because the check starts at row 1; row 0 is not compared.
        StandIn.waitFor(() -> rows.getCount() > 1);
        // the network device's sheet (type 3): company, device code, model, alias ...
        String[] sheet = {"Riverside Plaza", "TR-1001", "UITD-300", "Main gateway"};
        // Sheet rows are Maps keyed by "content", and rows 1 to 4 are compared in order.
        for (int i = 0; i < sheet.length; i++) assertEquals(sheet[i], ((Map<?, ?>) rows.getItem(1 + i)).get("content"));
    }

    // ---- helpers ----

    private static MainActivity home(String name, String password) throws Exception {
        // Signing in first means MainActivity is created under this user's session.
        StandIn.signIn(name, password);
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Home (admin) → fire alarms → the sub-type at this position → its first alarm. */
    private static FireDetailActivity fireDetail(int subType) throws Exception {
        MainActivity main = home("admin", "Admin123");
        MessageTypeActivity types = StandIn.open(MessageTypeActivity.class, tap(main, R.id.home_grid, 1, true));
        MessageListActivity list = StandIn.open(MessageListActivity.class, tap(types, R.id.type_list, subType, false));
        Fragment page = list.getCurrentFragment();
        // The list must show a row before tapRow can click it.
        StandIn.waitFor(() -> rows(page).getCount() > 0);
        FireDetailActivity fire = StandIn.open(FireDetailActivity.class, tapRow(page, 0));
        // A final idle lets the detail's first page settle before the caller reads it.
        StandIn.idle();
        return fire;
    }

    private static int position(GridView grid, int item, boolean byCode) {
        // Sub-type cells pass their position straight through.
        if (!byCode) return item;
        // A linear search returns the first position whose item id equals the code. In a grid of
        // 1, 2, 27, code 27 maps to position 2.
        for (int i = 0; i < grid.getCount(); i++) if (grid.getAdapter().getItemId(i) == item) return i;
        // A code missing from the role's grid fails the test rather than tapping the wrong tile.
        throw new AssertionError("no tile " + item);
    }

    /** Taps a home tile (by type code) or a sub-type (by position); returns the screen it starts. */
    private static Intent tap(Activity screen, int gridId, int item, boolean byCode) {
        GridView grid = screen.findViewById(gridId);
        int at = position(grid, item, byCode);
        // The cell view is built with getView so the click has a view. The item id is passed so
        // listeners that read the id get the type code.
        grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, grid.getAdapter().getItemId(at));
        // The head of the shadow's queue is the screen this click started, or null when the click
        // started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A tile's or sub-type's count badge as the user sees it ("" when hidden). */
    private static String badge(Activity screen, int gridId, int item, boolean byCode) {
        GridView grid = screen.findViewById(gridId);
        // A new cell view from the adapter shows the adapter's current data, not what the grid
        // last laid out.
        View cell = grid.getAdapter().getView(position(grid, item, byCode), null, grid);
        // Home tiles and sub-type cells keep their count in different views; byCode picks the one
        // to read.
        TextView num = cell.findViewById(byCode ? R.id.grid_num : R.id.message_num_view);
        // A hidden badge reads as "", so callers can wait for a non-empty value.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    private static ListView list(Fragment page) {
        // The RefreshListView wraps an inner ListView that holds the rows and headers.
        return ((RefreshListView) page.getView().findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    private static ListAdapter rows(Fragment page) {
        // With header views the ListView wraps its adapter. The wrapped adapter counts data rows
        // only: two headers and three rows give 3.
        return ((HeaderViewListAdapter) list(page).getAdapter()).getWrappedAdapter();
    }

    private static Intent tapRow(Fragment page, int row) {
        ListView list = list(page);
        // Row indexes are offset by the header count, so with one header, row 0 is position 1.
        int at = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(at, null, list), at, list.getAdapter().getItemId(at));
        // The intent is read from the fragment's host activity, which is the one that started the
        // screen.
        return shadowOf(page.getActivity()).getNextStartedActivity();
    }

    /** The fragment a tab shows now. */
    private static Fragment shown(FragmentActivity screen) {
        // Returns the first fragment that is added and not hidden, in fragment-manager order. If
        // more than one is visible, the first one wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f.isAdded() && !f.isHidden()) return f;
        throw new AssertionError("nothing shown");
    }

    /** Home's scan: the camera (capture stand-in) reads the code and the scan screen hands it back. */
    private static Intent scan(MainActivity main, String code) {
        main.findViewById(R.id.title_back).performClick();
        // ll1 is the scan entry of the popup opened by title_back.
        main.popWinShare.getContentView().findViewById(R.id.ll1).performClick();
        // The request intent is kept so the scan result can be sent back against it.
        Intent request = shadowOf(main).getNextStartedActivity();
        ScanActivity scan = StandIn.open(ScanActivity.class, request);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded(code);
        // Robolectric does not pass results between activities by itself. receiveResult gives
        // MainActivity the scan screen's result code and intent, as onActivityResult would receive
        // them.
        shadowOf(main).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The screen MainActivity started from the result, or null when the code named no device.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertDevice(Intent intent, String id, String type) {
        assertEquals(DeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(type, intent.getStringExtra("type"));
        // "xun" is 1 for a device reached by scan or NFC. The default of 0 makes a missing extra
        // fail.
        assertEquals(1, intent.getIntExtra("xun", 0));
    }

    /** What Android hands a reading screen when a tag with this id touches the phone. */
    private static Intent tag(byte[] id) throws Exception {
        // createMockTag is a hidden Tag method reached by reflection. It is given one tech entry
        // with an empty extras Bundle and a service handle of 0.
        Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                .invoke(null, id, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
        // Android delivers a discovered tag as ACTION_TAG_DISCOVERED, with the Tag under
        // EXTRA_TAG.
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view. */
    private static String texts(View view) {
        // A missing or non-visible view contributes nothing, and neither do its children.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        // Each TextView adds its text and a newline, so contains() checks can match text inside
        // any line.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The map stand-in keeps what the map would show in private fields. */
    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks at the runtime class only. A field declared in a superclass
            // throws, and that becomes an AssertionError below.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown as assertion errors, so callers need no checked
            // exceptions.
            throw new AssertionError(e);
        }
    }
}
