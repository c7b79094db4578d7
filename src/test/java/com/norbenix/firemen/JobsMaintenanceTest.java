/*
 * Drives the maintenance work-order screens through Robolectric as two signed-in users would. One
 * is the unit, which browses, confirms, rates, complains about and opens orders. The other is the
 * maintenance company, which rejects complaints, handles orders with photo and voice evidence,
 * filters its history and opens orders from messages. Each test signs in and taps a home tile with
 * tile(), then a sub-type with entry(), then a tab with page(). It then reads rows back through
 * orders() and row() and acts on them. Every assertion rests on the order numbers, names and texts
 * the backend serves to these accounts.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.norbenix.firemen.activity.ComplainActivity;
import com.norbenix.firemen.activity.ImageViewActivity;
import com.norbenix.firemen.activity.JudgeActivity;
import com.norbenix.firemen.activity.MaintainDetailActivity;
import com.norbenix.firemen.activity.MessageListActivity;
import com.norbenix.firemen.activity.MessageMaintenanceActivity;
import com.norbenix.firemen.activity.MessageTypeActivity;
import com.norbenix.firemen.activity.WeiBaoContractActivity;
import com.norbenix.firemen.activity.WeiBaoDetailActivity;
import com.norbenix.firemen.module.OrderDetail;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.util.OSSConfig;
import com.norbenix.firemen.widget.RefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maintenance work orders: the unit (role 4) and the maintenance company (role 2). */
public class JobsMaintenanceTest extends StandInTest {
    /**
     * The test's Application, used to grant runtime permissions and to build the OSS client that
     * reads back an uploaded photo.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unitBrowsesOrdersOfOneDeviceTypeByTab() throws Exception {
        // On the unit's first sub-type, tab 0 lists only WO-0001 and tab 1 lists WO-0003 and
        // WO-0007, in that order.
        MessageListActivity list = entry(tile("unit", "Unit123", 3), 0, MessageListActivity.class);
        assertEquals(Arrays.asList("WO-0001"), orders(page(list, 0)));
        assertEquals(Arrays.asList("WO-0003", "WO-0007"), orders(page(list, 1)));
    }

    @Test
    public void unitConfirmsARepairedOrderAndGoesOnToRateIt() throws Exception {
        MessageListActivity list = entry(tile("unit", "Unit123", 3), 0, MessageListActivity.class);
        Fragment processed = page(list, 1);
        View row = row(processed, "WO-0003");
        // A repaired order offers the confirm_done action on its row before it is confirmed.
        assertEquals(text(R.string.confirm_done), text(row, R.id.itma_config));
        row.findViewById(R.id.itma_config).performClick();
        // Confirming takes two taps: the row's action opens a popup, and that popup's config
        // button agrees.
        popup().getContentView().findViewById(R.id.config).performClick();
        StandIn.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Confirming both starts JudgeActivity for order o3 and, later, relabels the row, so the
        // test checks the started intent first and then waits for the row.
        Intent judge = shadowOf(list).getNextStartedActivity();
        assertEquals(JudgeActivity.class.getName(), judge.getComponent().getClassName());
        assertEquals("o3", judge.getStringExtra("id"));
        // The row is rebuilt through row() on each check, because orders() and row() inflate fresh
        // views from the adapter and never reuse an earlier one.
        StandIn.waitFor(() -> text(row(processed, "WO-0003"), R.id.itma_state).equals("Completed"));
        assertEquals(text(R.string.maintain_judge), text(row(processed, "WO-0003"), R.id.itma_config));
    }

    @Test
    public void unitRatesACompletedOrder() throws Exception {
        MessageListActivity list = entry(tile("unit", "Unit123", 3), 2, MessageListActivity.class);
        Fragment processed = page(list, 1);
        // On sub-type 2, the action of the completed order WO-0004 opens the rating screen for a
        // result, not a plain start.
        row(processed, "WO-0004").findViewById(R.id.itma_config).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // Robolectric does not launch the requested activity, so the test builds JudgeActivity
        // from the captured intent and runs it up to resumed.
        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, request.intent).setup().get();
        StandIn.waitFor(() -> text(judge, R.id.jud_name).equals("Mia Mechanic"));
        judge.findViewById(R.id.jud_comfig).performClick();
        // Submitting before any star is set is refused with the service-attitude toast.
        assertEquals(text(R.string.toast_service_attitude), ShadowToast.getTextOfLatestToast());
        // The three rows of stars get 4, 2 and 5. The stored order must report them as service
        // attitude, repair status and on-time status, in that order.
        tap(judge.findViewById(R.id.jud_xing1), 4);
        tap(judge.findViewById(R.id.jud_xing2), 2);
        tap(judge.findViewById(R.id.jud_xing3), 5);
        StandIn.idle();
        judge.findViewById(R.id.jud_comfig).performClick();
        // A successful rating finishes the screen, and only then is the thank-you toast checked.
        StandIn.waitFor(judge::isFinishing);
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        Map<String, String> order = new HashMap<>();
        order.put("token", Constants.getUser().getToken());
        order.put("id", "o4");
        // Fetches order o4 again with the signed-in user's token, so the test checks what the
        // backend now holds and not only what the screen shows.
        OrderDetail.InfoInfo stored = HttpUtil.getNormalService().getComOrder(order).execute().body().getInfo();
        assertEquals(Arrays.asList("4", "2", "5"), Arrays.asList(stored.getServiceAttitude(), stored.getRepairStatus(), stored.getIntimeStatus()));
        // Robolectric does not deliver the result of a separately built activity, so the test
        // hands the rating screen's result code and intent back to the list by hand. After that,
        // the row's action is hidden.
        shadowOf(list).receiveResult(request.intent, shadowOf(judge).getResultCode(), shadowOf(judge).getResultIntent());
        StandIn.waitFor(() -> row(processed, "WO-0004").findViewById(R.id.itma_config).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(processed, "WO-0004").findViewById(R.id.itma_config).getVisibility());
    }

    @Test
    public void unitComplainsAboutAnOrderOnce() throws Exception {
        MessageListActivity list = entry(tile("unit", "Unit123", 3), 0, MessageListActivity.class);
        Fragment open = page(list, 0);
        row(open, "WO-0001").findViewById(R.id.itma_toushu).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, request.intent).setup().get();
        EditText edit = complain.findViewById(R.id.com_edit);
        // A complaint this short is refused with the complaint_tips toast and the screen stays
        // open. The longer text that follows is accepted.
        edit.setText("Too slow");
        complain.findViewById(R.id.com_config).performClick();
        assertEquals(text(R.string.toast_complaint_tips), ShadowToast.getTextOfLatestToast());
        StandIn.idle();
        edit.setText("Nobody came to clean the detector for a week");
        complain.findViewById(R.id.com_config).performClick();
        StandIn.waitFor(complain::isFinishing);
        assertEquals("Complaint sent", ShadowToast.getTextOfLatestToast());
        // Returns the complaint screen's result to the list. The row's complain button then reads
        // "complained", and a second tap only raises the complained toast.
        shadowOf(list).receiveResult(request.intent, shadowOf(complain).getResultCode(), shadowOf(complain).getResultIntent());
        StandIn.waitFor(() -> text(row(open, "WO-0001"), R.id.itma_toushu).equals(text(R.string.complained)));
        row(open, "WO-0001").findViewById(R.id.itma_toushu).performClick();
        assertEquals(text(R.string.toast_complained), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unitOpensAnOrderWithItsPhotos() throws Exception {
        MessageListActivity list = entry(tile("unit", "Unit123", 3), 0, MessageListActivity.class);
        Fragment processed = page(list, 1);
        ListView rows = listView(processed);
        int position = orders(processed).indexOf("WO-0003");
        // The list view counts its header as position 0, so adapter row n is clicked at list
        // position n + 1, with n as the id.
        rows.performItemClick(null, position + 1, position);
        // Registered before the detail screen opens, so a media player given an empty data source
        // throws IOException instead of preparing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("No file"));
        MaintainDetailActivity detail = StandIn.next(list, MaintainDetailActivity.class);
        ListView photos = detail.findViewById(R.id.photo_list);
        // The photo list fills asynchronously. WO-0003 must show exactly one photo, no voice
        // recording and the handling text "Working again".
        StandIn.waitFor(() -> photos.getAdapter().getCount() > 0);
        assertEquals(1, photos.getAdapter().getCount());
        assertEquals(text(R.string.no_voice), text(detail, R.id.locale_voice));
        assertEquals("Working again", text(detail, R.id.troubel_deal_type));
        photos.performItemClick(null, 0, 0);
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        // Tapping a photo opens ImageViewActivity with the photo URLs in the "data" list extra.
        // The first URL ends with the repair photo's file name.
        assertTrue(image.getStringArrayListExtra("data").get(0).endsWith("/files/repair-1.jpg"));
    }

    @Test
    public void maintainerRejectsOnlyComplaints() throws Exception {
        // Home tile 21 opens the maintenance company's queues. Position 0 is untreated orders, 2
        // is complaints and 3 is where a rejected complaint moves.
        MessageTypeActivity queues = tile("maintain", "Maintain123", 21);
        RecyclerView untreated = recycler(page(entry(queues, 0, MessageListActivity.class), 0));
        assertTrue(orders(untreated).contains("WO-0008"));
        // Checks every untreated row, not just one, because the reject button may appear only in
        // the complaint queue.
        for (int i = 0; i < untreated.getAdapter().getItemCount(); i++) {
            assertEquals(View.GONE, row(untreated, i).findViewById(R.id.reject_button).getVisibility());
        }
        RecyclerView complaints = recycler(page(entry(queues, 2, MessageListActivity.class), 0));
        View row = row(complaints, orders(complaints).indexOf("WO-0005"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.reject_button).getVisibility());
        row.findViewById(R.id.reject_button).performClick();
        View reason = popup().getContentView();
        // Confirming the rejection popup with an empty reason is refused with the reason toast.
        // After "Contracted" is entered, the second confirm goes through.
        reason.findViewById(R.id.bo_config).performClick();
        assertEquals(text(R.string.toast_reason_for_rejection), ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.bo_content)).setText("Contracted");
        StandIn.idle();
        reason.findViewById(R.id.bo_config).performClick();
        StandIn.waitFor(() -> !orders(complaints).contains("WO-0005"));
        assertEquals("Complaint rejected", ShadowToast.getTextOfLatestToast());
        assertFalse(orders(complaints).contains("WO-0005"));
        // The rejected order leaves the complaint queue and must appear in the queue at position
        // 3, which is opened afresh from the same sub-type screen.
        assertTrue(orders(recycler(page(entry(queues, 3, MessageListActivity.class), 0))).contains("WO-0005"));
    }

    @Test
    public void maintainerHandlesAnOrderWithEvidenceAndTheUnitSeesIt() throws Exception {
        // Camera, storage and audio are granted up front so that picking a photo and recording
        // voice are not stopped by permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MessageListActivity list = entry(tile("maintain", "Maintain123", 21), 1, MessageListActivity.class);
        RecyclerView repairing = recycler(page(list, 0));
        // On repairing queue 1, the row's look_detail button starts WeiBaoDetailActivity with a
        // plain start. The captured intent is reused later to open the same order twice.
        row(repairing, orders(repairing).indexOf("WO-0002")).findViewById(R.id.look_detail).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        ActivityController<WeiBaoDetailActivity> first = Robolectric.buildActivity(WeiBaoDetailActivity.class, order).setup();
        WeiBaoDetailActivity handle = first.get();
        // The handling screen's wei_list must hold more than one entry before the test acts, so
        // the order's details are in.
        StandIn.waitFor(() -> ((ListView) handle.findViewById(R.id.wei_list)).getAdapter().getCount() > 1);
        // Submitting with no handling opinion is refused with the handling_opinions toast.
        submit(handle);
        assertEquals(text(R.string.toast_handling_opinions), ShadowToast.getTextOfLatestToast());

        File photo = StandIn.file("leak.jpg");
        ListView photos = handle.findViewById(R.id.photo_list);
        photos.performItemClick(null, 0, 0);
        // Tapping the first photo slot opens the picture selector. The test does not run it; it
        // calls the selector's static result listener directly with the chosen file.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(handle).getNextStartedActivity().getComponent().getClassName());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media(photo))));
        StandIn.uploaded();
        // Records voice through the locale_video button, then waits for that upload as it did for
        // the photo's.
        handle.findViewById(R.id.locale_video).performClick();
        StandIn.record(handle);
        StandIn.uploaded();
        // The handling opinion is typed into a popup and confirmed there. The screen is then
        // destroyed, before submitting, to prove the evidence outlives it.
        handle.findViewById(R.id.wei_yijian).performClick();
        View opinion = popup().getContentView();
        ((EditText) opinion.findViewById(R.id.news_edit)).setText("Replaced");
        opinion.findViewById(R.id.news_config).performClick();
        first.pause().stop().destroy();

        // A second screen built from the same intent must restore the photo as its OSS URL, the
        // opinion "Replaced" and a playable recording.
        WeiBaoDetailActivity again = Robolectric.buildActivity(WeiBaoDetailActivity.class, order).setup().get();
        ListView restored = again.findViewById(R.id.photo_list);
        StandIn.waitFor(() -> restored.getAdapter().getCount() > 1);
        // The URL joins the bucket host, the androidFile/ folder and the local file's name. The
        // same key is used below to fetch the object itself.
        String url = "http://example-bucket.oss.example/androidFile/" + photo.getName();
        assertEquals(url, restored.getAdapter().getItem(0));
        assertEquals("Replaced", text(again, R.id.wei_yijian));
        assertEquals(text(R.string.click_play), text(again, R.id.locale_video));
        submit(again);
        StandIn.waitFor(again::isFinishing);
        // A successful submit finishes the screen with result code 2.
        assertEquals(2, shadowOf(again).getResultCode());
        // Reads the uploaded object back from OSS and compares it byte for byte with the local
        // photo. The stream is closed by try-with-resources.
        try (InputStream in = OSSConfig.getInstance(app).getObject(new GetObjectRequest("example-bucket", "androidFile/" + photo.getName())).getObjectContent()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }

        // The unit, on sub-type 1 and tab 1, sees the same photo URL, opinion and recording in
        // WO-0002's detail screen.
        MessageListActivity unit = entry(tile("unit", "Unit123", 3), 1, MessageListActivity.class);
        Fragment processed = page(unit, 1);
        row(processed, "WO-0002").findViewById(R.id.itma_detail).performClick();
        MaintainDetailActivity detail = StandIn.next(unit, MaintainDetailActivity.class);
        ListView seen = detail.findViewById(R.id.photo_list);
        StandIn.waitFor(() -> seen.getAdapter().getCount() > 0);
        assertEquals(url, seen.getAdapter().getItem(0));
        assertEquals("Replaced", text(detail, R.id.troubel_deal_type));
        assertEquals(text(R.string.click_play), text(detail, R.id.locale_video));
    }

    @Test
    public void maintainerNarrowsTheHistoryByPerson() throws Exception {
        // Position 4 of the maintenance tiles opens a second sub-type screen, the history. Its
        // position 0 lists completed orders.
        MessageTypeActivity history = entry(tile("maintain", "Maintain123", 21), 4, MessageTypeActivity.class);
        Fragment completed = page(entry(history, 0, MessageListActivity.class), 0);
        assertTrue(orders(completed).containsAll(Arrays.asList("WO-0004", "WO-0007")));
        completed.getView().findViewById(R.id.maintain_people).performClick();
        // The people filter opens its popup asynchronously, so the test waits for a popup before
        // reading its list.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView people = popup().getContentView().findViewById(R.id.pop_list_view);
        people.performItemClick(null, 2, 2); // all, Mia Mechanic, Rex Repairer
        // Picking the person leaves one row, WO-0007.
        StandIn.waitFor(() -> orders(completed).size() == 1);
        assertEquals(Arrays.asList("WO-0007"), orders(completed));
        // On this page, the row's reject_button opens JudgeActivity read-only: the rater's name
        // shows and the submit button is gone.
        row(completed, "WO-0007").findViewById(R.id.reject_button).performClick();
        JudgeActivity judge = StandIn.next(completed.getActivity(), JudgeActivity.class);
        StandIn.waitFor(() -> text(judge, R.id.jud_name).equals("Rex Repairer"));
        assertEquals(View.GONE, judge.findViewById(R.id.jud_comfig).getVisibility());
    }

    @Test
    public void maintainerOpensAnOrderFromItsMessage() throws Exception {
        // Home tile 23 opens the maintenance messages. Position 0 holds order messages and
        // position 1 contract messages.
        MessageMaintenanceActivity messages = entry(tile("maintain", "Maintain123", 23), 0, MessageMaintenanceActivity.class);
        ListView rows = ((RefreshListView) messages.findViewById(R.id.refresh_list_view)).getRefreshableView();
        StandIn.waitFor(() -> wrapped(rows).getCount() > 0);
        // wrapped() strips the header, so this count is of messages only. Exactly two order
        // messages are expected.
        assertEquals(2, wrapped(rows).getCount());
        View first = wrapped(rows).getView(0, null, rows);
        assertEquals("WO-0001", text(first, R.id.tv_num));
        // Adapter row 0 is list position 1, past the header. Its click starts WeiBaoDetailActivity
        // with the order id o1 and the message record rm1.
        rows.performItemClick(first, 1, 0);
        StandIn.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(WeiBaoDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("o1", order.getStringExtra("id"));
        assertEquals("rm1", order.getStringExtra("record"));
    }

    @Test
    public void maintainerReadsTheContractOfAMessage() throws Exception {
        MessageMaintenanceActivity messages = entry(tile("maintain", "Maintain123", 23), 1, MessageMaintenanceActivity.class);
        ListView rows = ((RefreshListView) messages.findViewById(R.id.refresh_list_view)).getRefreshableView();
        StandIn.waitFor(() -> wrapped(rows).getCount() > 0);
        // The first load holds ten contract messages. StandIn.pull on the refresh view then loads
        // one more, and no further rows follow.
        assertEquals(10, wrapped(rows).getCount()); // the first page of eleven contract messages
        StandIn.pull(messages.findViewById(R.id.refresh_list_view), true);
        StandIn.waitFor(() -> wrapped(rows).getCount() > 10);
        assertEquals(11, wrapped(rows).getCount()); // and the last, once
        // Adapter index 10 is the eleventh message, the one that came with the second page.
        assertEquals("Harbor Hospital", text(wrapped(rows).getView(10, null, rows), R.id.tv_unit));
        rows.performItemClick(null, 1, 0);
        WeiBaoContractActivity contract = StandIn.next(messages, WeiBaoContractActivity.class);
        ListView fields = contract.findViewById(R.id.wei_list);
        StandIn.waitFor(() -> wrapped(fields).getCount() > 0);
        List<String> shown = new ArrayList<>();
        // Collects the text of every contract field in order. Index 2 and index 6 hold two
        // addresses, and indexes 3 and 4 hold the contact's name and phone.
        for (int i = 0; i < wrapped(fields).getCount(); i++) shown.add(text(wrapped(fields).getView(i, null, fields), R.id.item_content));
        assertEquals("Zhejiang Hangzhou Xihu", shown.get(2));
        assertEquals("Zhejiang Hangzhou Shangcheng", shown.get(6));
        assertEquals(Arrays.asList("Mia Mechanic", "13800000002"), shown.subList(3, 5));
        // back from the contract, the list starts again from its first page
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(messages);
        StandIn.waitFor(() -> wrapped(rows).getCount() == 10);
        assertEquals(10, wrapped(rows).getCount());
    }

    // ---- the user's taps ----

    /** Signs in and taps the home tile with the given code; the sub-type screen it opens. */
    private static MessageTypeActivity tile(String user, String password, int code) throws Exception {
        // Each call signs in anew, so one test can switch between the unit and the maintenance
        // accounts.
        MainActivity main = StandIn.home(user, password);
        StandIn.tapTile(main, code);
        return StandIn.next(main, MessageTypeActivity.class);
    }

    /**
     * Taps the sub-type at the grid position and returns the next started activity of the given
     * class, so the caller fixes which screen it expects.
     */
    private static <T extends Activity> T entry(MessageTypeActivity types, int position, Class<T> cls) {
        ((GridView) types.findViewById(R.id.type_list)).performItemClick(null, position, position);
        return StandIn.next(types, cls);
    }

    /** The page of a list screen's tab, once its first rows are in. */
    private static Fragment page(MessageListActivity list, int position) throws Exception {
        ((ViewPager) list.findViewById(R.id.type_page)).setCurrentItem(position);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so the tab's fragment is found by that tag once the pager creates it.
        StandIn.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(tag(position)) != null);
        Fragment page = list.getSupportFragmentManager().findFragmentByTag(tag(position));
        // A page holds either a RefreshListView or a pull-to-refresh RecyclerView. The wait checks
        // whichever is present for at least one row, so a tab with no orders never passes.
        StandIn.waitFor(() -> page.getView() != null && (page.getView().findViewById(R.id.refresh_list_view) != null
                ? !orders(page).isEmpty() : recycler(page).getAdapter().getItemCount() > 0));
        return page;
    }

    private static String tag(int position) {
        return "android:switcher:" + R.id.type_page + ":" + position;
    }

    private static ListView listView(Fragment page) {
        // The RefreshListView wraps a plain ListView, and that inner view is the one that holds
        // the adapter and takes item clicks.
        return ((RefreshListView) page.getView().findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    private static Adapter wrapped(ListView list) {
        // The inner ListView's adapter is a HeaderViewListAdapter because of the header row.
        // Unwrapping it makes index 0 the first data row.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static RecyclerView recycler(Fragment page) {
        // Pages of the maintenance queues use this RecyclerView under the id per_refresh instead
        // of refresh_list_view.
        return ((com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView)
                page.getView().findViewById(R.id.per_refresh)).getRefreshableView();
    }

    /** Order numbers of a list page's rows. */
    private static List<String> orders(Fragment page) {
        // Each getView call gets no view to recycle, so every row is inflated and bound afresh.
        // List rows carry the number under itma_num or fix_num, depending on the layout.
        Adapter adapter = wrapped(listView(page));
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) numbers.add(text(adapter.getView(i, null, listView(page)), R.id.itma_num, R.id.fix_num));
        return numbers;
    }

    private static List<String> orders(RecyclerView rows) {
        List<String> numbers = new ArrayList<>();
        // Recycler rows carry the order number only under fix_num.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) numbers.add(text(row(rows, i), R.id.fix_num));
        return numbers;
    }

    private static View row(Fragment page, String order) {
        // The order must be on the page. The view returned is a new, detached row bound to that
        // order, not the one on screen.
        int i = orders(page).indexOf(order);
        return wrapped(listView(page)).getView(i, null, listView(page));
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rows, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static PopupWindow popup() {
        // Robolectric's latest popup window for the application. Each popup step calls this right
        // after the tap that opens that popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap on the given star of a row of five. */
    private static void tap(View stars, int star) {
        // Aims at the middle of the chosen fifth of the view's width. For a width of 500 and star
        // 4: 500 × 3.5 / 5 = 350.
        float x = stars.getWidth() * (star - 0.5f) / 5;
        // A down and an up event at the same point form one tap. The y of 1 keeps the touch inside
        // the top edge.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** Taps "submit" and agrees in the confirm popup. */
    private static void submit(Activity handle) throws Exception {
        StandIn.idle();
        // The handling screen asks for confirmation in a popup, and config in that popup is the
        // agreeing button.
        handle.findViewById(R.id.wei_config).performClick();
        popup().getContentView().findViewById(R.id.config).performClick();
    }

    private static LocalMedia media(File f) {
        LocalMedia media = new LocalMedia();
        // Only the real path is set, and that is enough for the handling screen to upload the
        // file.
        media.setRealPath(f.getPath());
        return media;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // read returns -1 at end of stream, which stops the loop. Each chunk of up to 4096 bytes
        // is appended in order.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the first of the ids that the view holds. */
    private static String text(View view, int... ids) {
        // The first id the view contains wins. If it contains none, null is returned.
        for (int id : ids) if (view.findViewById(id) != null) return ((TextView) view.findViewById(id)).getText().toString();
        return null;
    }
}
