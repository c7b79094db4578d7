/*
 * Walks the "me" menu, the message centre and push notifications for several signed-in roles
 * through Robolectric. Each test signs in with StandIn.home and opens a screen. It reads back the
 * names, titles and counts the backend serves for that account. The me and popup helpers come from
 * JobsAccountTest. The local helpers find the refresh-wrapped lists and bind recycler rows so
 * their texts can be read without layout.
 */
package com.norbenix.firemen;

import static com.norbenix.firemen.JobsAccountTest.me;
import static com.norbenix.firemen.JobsAccountTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.norbenix.firemen.activity.CustomerActivity;
import com.norbenix.firemen.activity.CustomerDetailActivity;
import com.norbenix.firemen.activity.FireDetailActivity;
import com.norbenix.firemen.activity.GuanOurActivity;
import com.norbenix.firemen.activity.MeActivity;
import com.norbenix.firemen.activity.MessageCenterActivity;
import com.norbenix.firemen.activity.MessageDetailActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.PersonnelActivity;
import com.norbenix.firemen.activity.PersonnelDetailActivity;
import com.norbenix.firemen.activity.SuggestActivity;
import com.norbenix.firemen.activity.SystemActivity;
import com.norbenix.firemen.activity.TestActivity;
import com.norbenix.firemen.activity.UnitActivity;
import com.norbenix.firemen.widget.RefreshListView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Me, company information, messages and notifications, from signed-in MainActivity. */
public class JobsMeMessagesTest extends StandInTest {

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        me(main, R.id.me_mine);
        MeActivity profile = StandIn.next(main, MeActivity.class);
        // The profile fills asynchronously, so the test waits for the real name before checking
        // the login name and the real name.
        StandIn.waitFor(() -> text(profile, R.id.mRen).length() > 0);
        assertEquals("unit", text(profile, R.id.mName));
        assertEquals("Una Owner", text(profile, R.id.mRen));
    }

    @Test
    public void unitInformationShowsTheMaintenanceCompany() throws Exception {
        MainActivity main = StandIn.home("maintain", "Maintain123");
        me(main, R.id.me_unit);
        // For the maintenance account, the first row of unit information names its maintenance
        // company.
        RecyclerView rows = StandIn.next(main, UnitActivity.class).findViewById(R.id.unit_recycle);
        StandIn.waitFor(() -> "SafeFix Services".equals(text(row(rows, 0), R.id.unit_contant)));
        assertEquals("SafeFix Services", text(row(rows, 0), R.id.unit_contant));
    }

    @Test
    public void staffListHoldsTheCompanysStaff() throws Exception {
        MainActivity main = StandIn.home("maintain", "Maintain123");
        me(main, R.id.me_personnel);
        PersonnelActivity staff = StandIn.next(main, PersonnelActivity.class);
        RecyclerView rows = recycler(staff);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) names.add(text(row(rows, i), R.id.per_name));
        // The staff list must hold exactly these two people in this order. The second row's click
        // opens that person's detail.
        assertEquals(Arrays.asList("Mia Mechanic", "Rex Repairer"), names);
        // The click goes to a freshly bound row, so it runs whatever listener the adapter attached
        // while binding.
        row(rows, 1).performClick();
        assertEquals("Rex Repairer", text(StandIn.next(staff, PersonnelDetailActivity.class), R.id.ped_ename));
    }

    @Test
    public void customersOpenTheirDetails() throws Exception {
        MainActivity main = StandIn.home("maintain", "Maintain123");
        me(main, R.id.me_customer);
        CustomerActivity customers = StandIn.next(main, CustomerActivity.class);
        RecyclerView rows = recycler(customers);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("Riverside Plaza", text(row(rows, 0), R.id.cus_name));
        row(rows, 0).performClick();
        ListView sheet = StandIn.next(customers, CustomerDetailActivity.class).findViewById(R.id.cus_list);
        // The first field of the customer's sheet repeats the customer's name.
        StandIn.waitFor(() -> "Riverside Plaza".equals(text(sheet.getAdapter().getView(0, null, sheet), R.id.cus_content)));
        assertEquals("Riverside Plaza", text(sheet.getAdapter().getView(0, null, sheet), R.id.cus_content));
    }

    @Test
    public void feedbackIsSentOnlyWithText() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        me(main, R.id.me_suggest);
        SuggestActivity form = StandIn.next(main, SuggestActivity.class);
        // Submitting empty feedback is refused with the feedback_hint toast and the form stays
        // open.
        form.findViewById(R.id.sug_commit).performClick();
        assertEquals(form.getString(R.string.feedback_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.sug_edit)).setText("The alarm list could show the floor.");
        form.findViewById(R.id.sug_commit).performClick();
        StandIn.waitFor(form::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // StandIn.records("feedback") returns the sent requests as text. The typed words must
        // appear there as the JSON content field.
        assertTrue(StandIn.records("feedback").contains("\"content\":\"The alarm list could show the floor.\""));
    }

    @Test
    public void aboutUsShowsThePlatformsText() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        me(main, R.id.me_our);
        WebView page = StandIn.next(main, GuanOurActivity.class).findViewById(R.id.our_web);
        // The about page loads its HTML through loadDataWithBaseURL, so the test reads the last
        // such call from the WebView's shadow.
        StandIn.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Fire-safety platform"));
    }

    @Test
    public void aNewerVersionIsMarkedAndOffered() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        View dot = main.findViewById(R.id.view_update);
        // The update dot turns visible on the main screen before the menu is used, so the newer
        // version is found on its own.
        StandIn.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        me(main, R.id.ll_update);
        // The dialog title is the tv_new_version string followed by "1.5.0". The wait checks the
        // title, not just that a dialog exists.
        String title = main.getString(R.string.tv_new_version) + "1.5.0";
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(offer).getTitle().toString());
        // Accepting the update starts an ACTION_VIEW intent whose data ends with the APK file for
        // 1.5.0.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/files/firemen-1.5.0.apk"));
    }

    @Test
    public void messageCentreNarrowsToTheChosenCompany() throws Exception {
        MessageCenterActivity center = center(StandIn.home("monitor", "Monitor123"), 0);
        ListView rows = rows(center);
        // This adapter still includes the list header, so a count above 1 means at least one
        // message is in.
        StandIn.waitFor(() -> rows.getAdapter().getCount() > 1);
        int all = rows.getAdapter().getCount();
        center.findViewById(R.id.msg_unit_type).performClick();
        StandIn.waitFor(() -> popup() != null && popup().isShowing());
        RecyclerView companies = popup().getContentView().findViewById(R.id.rv);
        for (int i = 0; i < companies.getAdapter().getItemCount(); i++) {
            TextView name = row(companies, i).findViewById(R.id.item_company_name);
            // Clicks every company row named Riverside Plaza. Choosing it must drop exactly one
            // message from the full list.
            if ("Riverside Plaza".contentEquals(name.getText())) name.performClick();
        }
        StandIn.waitFor(() -> rows.getAdapter().getCount() < all);
        assertEquals(all - 1, rows.getAdapter().getCount());
    }

    @Test
    public void aMessageOfTheCentreOpensItsDetail() throws Exception {
        MessageCenterActivity center = center(StandIn.home("brigade", "Brigade123"), 1);
        ListView rows = rows(center);
        StandIn.waitFor(() -> rows.getAdapter().getCount() > 1);
        // Position 1 is the first message after the header. Its detail shows the title and author
        // checked below.
        rows.performItemClick(null, 1, 1);
        MessageDetailActivity detail = StandIn.next(center, MessageDetailActivity.class);
        assertEquals("Inspection notice", text(detail, R.id.mes_title));
        assertEquals("Finn Fireman", text(detail, R.id.mes_author));
    }

    @Test
    public void messagesOfTheCentreComeAPageAtATime() throws Exception {
        MessageCenterActivity center = center(StandIn.home("admin", "Admin123"), 4); // training
        ListView rows = rows(center);
        StandIn.waitFor(() -> rows.getAdapter().getCount() > 1);
        // With the header counted, the first page shows 11 rows. After the pull, the count must
        // reach 12 and stop there.
        assertEquals(11, rows.getAdapter().getCount()); // the list's header and the first page of eleven messages
        StandIn.pull(center.findViewById(R.id.refresh_list_view), true);
        StandIn.waitFor(() -> rows.getAdapter().getCount() > 11);
        assertEquals(12, rows.getAdapter().getCount()); // and the last, once
        // Index 11 counts the header, so it is the eleventh message, the one the second page
        // added.
        assertEquals("Drill 10", text(rows.getAdapter().getView(11, null, rows), R.id.sys_contant));
    }

    @Test
    public void notificationMessagesOpenTheirDetail() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        me(main, R.id.me_system);
        SystemActivity list = StandIn.next(main, SystemActivity.class);
        RecyclerView rows = recycler(list);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The first notification row opens its message detail.
        row(rows, 0).performClick();
        assertEquals("Summer fire-safety campaign", text(StandIn.next(list, MessageDetailActivity.class), R.id.mes_title));
    }

    @Test
    public void maintainerSeesItsPublishedMessages() throws Exception {
        MainActivity main = StandIn.home("maintain", "Maintain123");
        me(main, R.id.me_publish);
        RecyclerView rows = recycler(StandIn.next(main, SystemActivity.class));
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The maintenance company's published list uses the same screen, but its rows show the
        // title under android.R.id.text1.
        assertEquals("Spare parts in stock", text(row(rows, 0), android.R.id.text1));
    }

    @Test
    public void anOpenedPushOpensItsScreenAndAMessageReachesTheMainScreen() throws Exception {
        MainActivity main = StandIn.home("unit", "Unit123");
        // An opened notification whose extras carry mType 9 goes through TestActivity to
        // FireDetailActivity for alarm a1. One carrying index 1 goes to MessageDetailActivity for
        // message ms3.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"mType\":\"9\",\"id\":\"a1\",\"type\":\"1\"}");
        FireDetailActivity fire = StandIn.next(StandIn.next(main, TestActivity.class), FireDetailActivity.class);
        assertEquals("a1", fire.getIntent().getStringExtra("id"));

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA, "{\"index\":\"1\",\"id\":\"ms3\"}");
        MessageDetailActivity detail = StandIn.next(StandIn.next(main, TestActivity.class), MessageDetailActivity.class);
        StandIn.waitFor(() -> text(detail, R.id.mes_title).length() > 0);
        assertEquals("Inspection notice", text(detail, R.id.mes_title));

        // A received custom message opens no screen. Its text must show up first under the app's
        // push log tag.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "Drill at 15:00");
        assertTrue(ShadowLog.getLogsForTag("极光msg").get(0).msg.contains("Drill at 15:00"));
    }

    /** The push service's broadcast, as the push SDK sends it to the app. */
    private static void push(String action, String extra, String value) throws Exception {
        // Only the action, one extra and the app's package as category are set. The broadcast then
        // reaches the app the same way for both opened notifications and received messages.
        Intent intent = new Intent(action).putExtra(extra, value).addCategory(RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        StandIn.idleFor(100);
    }

    /** Home tile 5, the message centre, and its sub-type at the position. */
    private static MessageCenterActivity center(MainActivity main, int position) {
        // Tile 5 is the message centre. The grid position chooses its sub-type, for example
        // position 4 for training in the admin's test.
        StandIn.tapTile(main, 5);
        MessageTypeActivity types = StandIn.next(main, MessageTypeActivity.class);
        ((GridView) types.findViewById(R.id.type_list)).performItemClick(null, position, position);
        return StandIn.next(types, MessageCenterActivity.class);
    }

    private static ListView rows(MessageCenterActivity center) {
        // The returned adapter keeps the header row, unlike the other file's wrapped(), so counts
        // and indexes here include that header.
        return ((RefreshListView) center.findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    private static RecyclerView recycler(Activity screen) {
        // These screens keep their list as a pull-to-refresh RecyclerView under the id
        // per_refresh.
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.per_refresh)).getRefreshableView();
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rows, int i) {
        // Binds a new holder for position i without layout and returns a detached row, the same
        // way the other file's row() does.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(Activity screen, int id) {
        // Searching the decor view reaches every view in the window, not only the content area.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
