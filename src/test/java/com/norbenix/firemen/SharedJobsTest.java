/*
 * Exercises screens that several home tiles lead to. Each test signs in as a seeded user with
 * StandIn.home, taps a tile by its type code and follows each started intent with StandIn.next.
 * StandIn.next builds the next activity from the intent the previous one recorded. Server replies
 * are awaited with StandIn.waitFor, which idles the main looper until a condition holds or ten
 * seconds pass. The helpers at the end search a view tree for a TextView with an exact text.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbenix.firemen.activity.DeviceDetailActivity;
import com.norbenix.firemen.activity.FireDetailActivity;
import com.norbenix.firemen.activity.MessageCenterActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.QueryActivity;
import com.norbenix.firemen.activity.ScanActivity;
import com.norbenix.firemen.activity.SelectCompanyActivity;
import com.norbenix.firemen.module.PointCad;
import com.norbenix.firemen.widget.RefreshListView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What many jobs share: the sub-category screen, the list filters, floor-plan markers and the QR capture. */
public class SharedJobsTest extends StandInTest {

    @Test
    public void adminOpensTheSubCategoriesOfEveryTile() throws Exception {
        MainActivity main = StandIn.home("admin", "Admin123");
        // Each code must be the item id of a tile that the admin sees; tapTile throws an
        // AssertionError naming the code otherwise.
        for (int code : new int[]{21, 22, 23, 27}) {
            StandIn.tapTile(main, code);
            MessageTypeActivity types = StandIn.next(main, MessageTypeActivity.class);
            // The category grid gives no sign when it is filled, so the looper simply runs for 300
            // ms.
            StandIn.idleFor(300);
            GridView grid = types.findViewById(R.id.type_list);
            assertTrue("tile " + code, grid.getAdapter().getCount() > 0);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Passing a null convertView makes the adapter inflate and bind every item, so a
                // category whose binding fails throws here.
                assertNotNull(grid.getAdapter().getView(i, null, grid));
            }
        }
    }

    @Test
    public void systemMessagesNarrowToTheDateRange() throws Exception {
        MainActivity main = StandIn.home("admin", "Admin123");
        StandIn.tapTile(main, 5);
        MessageTypeActivity types = StandIn.next(main, MessageTypeActivity.class);
        GridView grid = types.findViewById(R.id.type_list);
        // Position 0 with a null view and id 0 opens the first sub-category.
        grid.performItemClick(null, 0, 0);
        MessageCenterActivity center = StandIn.next(types, MessageCenterActivity.class);
        // RefreshListView wraps the real ListView, and the adapter lives on that inner list.
        ListView rows = ((RefreshListView) center.findViewById(R.id.refresh_list_view)).getRefreshableView();
        // More than one row is required so that the later drop by one can still be seen.
        StandIn.waitFor(() -> rows.getAdapter().getCount() > 1);
        int all = rows.getAdapter().getCount();

        center.findViewById(R.id.msg_time_type).performClick();
        // Robolectric records the last popup window shown on the application's shadow, which here
        // is the time-range popup.
        PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pickDate(times.getContentView().findViewById(R.id.start_time), 2024, 5, 15);
        pickDate(times.getContentView().findViewById(R.id.end_time), 2024, 5, 25);
        // Changing the range reloads the list; the wait ends as soon as it is shorter, and the
        // next line asserts exactly one row fewer.
        StandIn.waitFor(() -> rows.getAdapter().getCount() < all);
        assertEquals(all - 1, rows.getAdapter().getCount());
        assertEquals("2024-05-15", ((TextView) times.getContentView().findViewById(R.id.start_time)).getText().toString());
    }

    /** Taps a date field of the time popup and picks the day in the date dialog. */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // The date dialog is shown through the looper, so it only exists after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Pickers are collected in tree order, and the code takes that order as year, month and
        // day.
        StandIn.collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // button1 is the dialog's positive button; the idle after it lets the popup field and the
        // list react to the chosen day.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unitSearchShowsOnlyTheMatchingUnits() throws Exception {
        MainActivity main = StandIn.home("monitor", "Monitor123");
        StandIn.tapTile(main, 16);
        QueryActivity query = StandIn.next(main, QueryActivity.class);
        GridView items = query.findViewById(R.id.home_grid);
        // The tenth query item (position and id 9) is the one that opens SelectCompanyActivity, as
        // the next line asserts.
        items.performItemClick(null, 9, 9);
        SelectCompanyActivity select = StandIn.next(query, SelectCompanyActivity.class);
        RecyclerView units = select.findViewById(R.id.rv);
        StandIn.waitFor(() -> units.getAdapter().getItemCount() > 1);

        EditText search = select.findViewById(R.id.search_edit);
        search.setText("Harbor");
        // The search runs on the keyboard's search action rather than on typing, so the action is
        // sent directly.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> units.getAdapter().getItemCount() == 1);
        assertEquals(1, units.getAdapter().getItemCount());
    }

    @Test
    public void aCameraOnTheFloorPlanOpensItsDataSheet() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        StandIn.tapTile(main, 1);
        MessageTypeActivity types = StandIn.next(main, MessageTypeActivity.class);
        ((GridView) types.findViewById(R.id.type_list)).performItemClick(null, 0, 0);
        MessageListActivity alarms = StandIn.next(types, MessageListActivity.class);
        // rows() is read again on every poll, because the fragment's view may not exist yet when
        // waiting starts.
        StandIn.waitFor(() -> rows(alarms).getAdapter().getCount() > 1);
        rows(alarms).performItemClick(null, 1, 1);
        FireDetailActivity fire = StandIn.next(alarms, FireDetailActivity.class);

        List<View> markers = new ArrayList<>();
        // Markers appear only after the floor plan loads, so the whole tree is scanned again on
        // each poll. Only views tagged with the PointCad whose id is "d5" are kept.
        StandIn.waitFor(() -> {
            markers.clear();
            StandIn.collect(fire.getWindow().getDecorView(), View.class, markers);
            markers.removeIf(v -> !(v.getTag() instanceof PointCad) || !"d5".equals(((PointCad) v.getTag()).getId()));
            return !markers.isEmpty();
        });
        markers.get(0).performClick();
        // peek leaves the intent for StandIn.next below, after its type extra has been checked.
        Intent sheet = shadowOf(fire).peekNextStartedActivity();
        assertEquals("4", sheet.getStringExtra("type"));
        DeviceDetailActivity detail = StandIn.next(fire, DeviceDetailActivity.class);
        // A finishing screen also ends the wait, so a failed load fails at the assertion below
        // instead of waiting out the full ten seconds.
        StandIn.waitFor(() -> detail.isFinishing() || findText(detail, "Lobby camera"));
        assertTrue(findText(detail, "Lobby camera"));
    }

    private static ListView rows(MessageListActivity list) {
        // The list belongs to the activity's current fragment, not to the activity's own layout.
        return ((RefreshListView) list.getCurrentFragment().getView().findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    @Test
    public void scanHandsBackAPlatformCodeAndRefusesAForeignOne() throws Exception {
        // Granting the camera permission up front lets ScanActivity set up its capture fragment
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandIn.signIn("admin", "Admin123");
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);

        // decoded() is fed text directly, as if it had been scanned. A code that is not the
        // platform's shows a popup hint and keeps the screen open.
        camera.decoded("https://elsewhere.example/code");
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing() && hasText(hint.getContentView(), scan.getString(R.string.toast_scan_no_company)));
        assertTrue(!scan.isFinishing());

        // A JSON code with id, eType and comType is accepted: the screen sets its result code,
        // returns the JSON in the data extra and finishes.
        camera.decoded("{\"id\":\"d1\",\"eType\":\"1\",\"comType\":\"tcxf_tcxf\"}");
        assertEquals(1010, shadowOf(scan).getResultCode());
        assertTrue(shadowOf(scan).getResultIntent().getStringExtra("data").contains("\"d1\""));
        assertTrue(scan.isFinishing());
    }

    /**
     * Searches the whole window, including views that are hidden.
     */
    private static boolean findText(android.app.Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    private static boolean hasText(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        StandIn.collect(root, TextView.class, texts);
        // contentEquals compares characters against any CharSequence, so styled texts match too;
        // only whole texts match, not parts.
        for (TextView t : texts) if (text.contentEquals(t.getText())) return true;
        return false;
    }
}
