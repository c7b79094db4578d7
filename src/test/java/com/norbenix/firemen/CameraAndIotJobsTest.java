/*
 * Robolectric tests that drive the camera, video and Bluetooth device screens the way a user
 * would, starting from a signed-in MainActivity. Each test taps views, waits on the main looper
 * for asynchronous work, and checks row counts, the extras of started intents, toasts, and data
 * read back from the server. The private helpers at the end find list rows by a map key, open
 * popups and wheel pickers, find views by their shown text, and let looper time pass until a
 * condition holds. grant() runs before every test and resets permissions, Wi-Fi state and
 * NativeCaller, so no test depends on what an earlier one left behind.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.jzxiang.pickerview.wheel.WheelView;
import com.norbenix.firemen.activity.AddBlueDeviceActivity;
import com.norbenix.firemen.activity.AepDetailActivity;
import com.norbenix.firemen.activity.AepMessageDetailActivity;
import com.norbenix.firemen.activity.BleDetailsActivity;
import com.norbenix.firemen.activity.BlutoolsMainActivity;
import com.norbenix.firemen.activity.CameraM3U8Activity;
import com.norbenix.firemen.activity.CameraNetworkActivity;
import com.norbenix.firemen.activity.CameraPasswordActivity;
import com.norbenix.firemen.activity.CameraRuNetActivity;
import com.norbenix.firemen.activity.CameraWebActivity;
import com.norbenix.firemen.activity.EditBlueDeviceActivity;
import com.norbenix.firemen.activity.LanScanActivity;
import com.norbenix.firemen.activity.MonitorActivity;
import com.norbenix.firemen.activity.OtherCamerActivity;
import com.norbenix.firemen.activity.PlayerActivity;
import com.norbenix.firemen.activity.ScanningActivity;
import com.norbenix.firemen.activity.ThreeCameraRuNetActivity;
import com.norbenix.firemen.activity.TwoCameraRuNetActivity;
import com.norbenix.firemen.activity.VideoListActivity;
import com.norbenix.firemen.fragment.BleHomeFragment;
import com.norbenix.firemen.fragment.BleMessageFragment;
import com.norbenix.firemen.fragment.MonitorFragment;
import com.norbenix.firemen.module.CamerasList;
import com.norbenix.firemen.net.HttpUtil;
import com.norbenix.firemen.util.ClientManager;
import com.norbenix.firemen.util.Constants;
import com.norbenix.firemen.widget.RefreshListView;
import com.sbl.bluetooth.library.SBluetoothService;
import com.sbl.bluetooth.library.receiver.listener.BluetoothBondListener;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import vstc2.nativecaller.NativeCaller;

/**
 * Jobs of cameras and Bluetooth/IoT devices, each from the signed-in home screen;
 * the P2P camera and the BLE sensor are played by their stand-ins.
 */
public class CameraAndIotJobsTest extends StandInTest {
    /**
     * The camera id the tests type in, receive from scans, and expect back in intent extras,
     * command strings and the server lookup in storedPassword.
     */
    private static final String CAMERA = NativeCaller.CAMERA;

    @Before
    public void grant() throws Exception {
        // Location and camera permissions start out granted; bleToolsAskForLocationThenOpen denies
        // the two location permissions again to reach the request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
        // The connected network "Plant" with this BSSID is what the pairing test expects to see
        // prefilled, and what it reduces to "334455".
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setSSID("Plant");
        shadowOf(connected).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(connected);
        NativeCaller.reset(); // the camera's users as it left the factory, whatever a test before set
    }

    // ---- Cameras & video ----

    @Test
    public void cameraListFiltersByUnitBuildingAndFloorAndAllListsEveryCamera() throws Exception {
        // The data holds four cameras: "Riverside Plaza" leaves three, entry 1 on floor_view plus
        // entry 2 on storey_view leaves two, and "All" brings back all four.
        MonitorFragment monitor = monitorTab();
        ListView list = list(monitor.getView());
        rows(list, 4);
        unit(monitor.getView().findViewById(R.id.type_unit_view), "Riverside Plaza");
        rows(list, 3);
        View location = popup(monitor.getView().findViewById(R.id.type_floor_view)).getContentView();
        // The floor wheel is used only after floor_view shows text, which means the location
        // choices have loaded.
        StandIn.waitFor(() -> ((TextView) location.findViewById(R.id.floor_view)).length() > 0);
        wheel(location.findViewById(R.id.floor_view), 1);
        wheel(location.findViewById(R.id.storey_view), 2);
        rows(list, 2);
        unit(monitor.getView().findViewById(R.id.type_unit_view), null);
        rows(list, 4);
    }

    @Test
    public void webPlayerOpensTheCamerasLivePlayer() throws Exception {
        ListView list = list(monitorTab().getView());
        rows(list, 4);
        // tapRow returns the intent that the row tap started, which then opens the web player
        // screen.
        CameraWebActivity web = StandIn.open(CameraWebActivity.class, tapRow(list, "name", "Car park camera"));
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl();
        // The URL must carry the signed-in user's token, the id cam2 and source=mobile; only a
        // contains check is made, so the host part is not asserted.
        assertTrue(url, url.contains("liveplayer?token=" + Constants.getUser().getToken() + "&id=cam2&source=mobile"));
    }

    @Test
    public void hlsPlayerGetsEachCamerasOwnStream() throws Exception {
        ListView list = list(monitorTab().getView());
        rows(list, 4);
        // Each pair is a row name and the stream file that the hls extra must end with.
        for (String[] camera : new String[][]{{"Lobby camera", "hk-0001"}, {"Ward corridor camera", "hk-0003"}}) {
            tapRow(list, "name", camera[0]);
            // The list's context is the activity hosting the tab, which is the activity that
            // starts the player.
            Activity main = (Activity) list.getContext();
            // peek leaves the intent in place for the getNextStartedActivity call that follows.
            StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            String hls = StandIn.open(CameraM3U8Activity.class, shadowOf(main).getNextStartedActivity()).getIntent().getStringExtra("hls");
            assertTrue(hls, hls.endsWith("/files/" + camera[1] + ".m3u8"));
        }
    }

    @Test
    public void p2pCameraShowsItsPictureTurnsRecordsAndCaptures() throws Exception {
        ListView list = list(monitorTab().getView());
        rows(list, 4);
        tapRow(list, "name", "Stairwell P2P camera");
        Activity main = (Activity) list.getContext();
        // The row first shows a dialog, and its OK button leads on to the monitor screen.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.ok);
        // The controller is kept so that controller.destroy() at the end can tear the screen down;
        // setup() runs create, start and resume.
        ActivityController<MonitorActivity> controller = Robolectric.buildActivity(MonitorActivity.class,
                started(main, MonitorActivity.class)).setup();
        MonitorActivity monitor = controller.get();
        File pictures = monitor.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The user taps capture until the camera's first picture has arrived.
        StandIn.waitFor(() -> {
            monitor.findViewById(R.id.capture).performClick();
            return pictures.list().length > 0;
        });
        // Capture must both report success and leave a non-empty file in the app's pictures
        // folder.
        assertEquals(text(R.string.toast_capture_done), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(pictures, pictures.list()[0]).length() > 0);

        // Each control tap must send its own decoder_control command; lastCommand removes the
        // trailing login part, so only the camera id, command and onestep are compared.
        monitor.findViewById(R.id.jian_top).performClick();
        assertEquals(CAMERA + " decoder_control.cgi?command=0&onestep=1", lastCommand());
        // Pending main-looper work runs between taps, before the next control is pressed.
        idle(Duration.ZERO);
        monitor.findViewById(R.id.focal_add).performClick();
        assertEquals(CAMERA + " decoder_control.cgi?command=16&onestep=1", lastCommand());

        idle(Duration.ZERO);
        monitor.findViewById(R.id.start_record).performClick();
        // Recording runs for half a second of looper time before the stop tap.
        idle(Duration.ofMillis(500));
        monitor.findViewById(R.id.stop_record).performClick();
        StandIn.waitFor(() -> "Record saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Record saved", ShadowToast.getTextOfLatestToast());
        File[] movies = monitor.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one movie file is expected, so stop must write the recording once.
        assertEquals(1, movies.length);
        assertTrue(movies[0].length() > 0);
        controller.destroy();
    }

    @Test
    public void soundWavePairingFindsTheCameraAndAsksForItsPassword() throws Exception {
        // Home tile 19 opens the camera adding screen.
        CameraRuNetActivity add = StandIn.open(CameraRuNetActivity.class, tile(signedIn(), 19));
        add.findViewById(R.id.tv_sama).performClick();
        Intent scan = shadowOf(add).getNextStartedActivity();
        // Returns a scan result to the adding screen as though a QR code carrying this JSON had
        // been read: the camera id and a DT of "1".
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result_type", 1)
                .putExtra("result_string", "{\"ID\":\"" + CAMERA + "\",\"DT\":\"1\"}"));
        TwoCameraRuNetActivity heard = StandIn.open(TwoCameraRuNetActivity.class, shadowOf(add).getNextStartedActivity());
        heard.findViewById(R.id.tv_listen_ok).performClick();
        CameraNetworkActivity network = StandIn.open(CameraNetworkActivity.class, shadowOf(heard).getNextStartedActivity());
        // The Wi-Fi name is prefilled with the connected SSID that grant() set.
        assertEquals("Plant", ((EditText) network.findViewById(R.id.et_wifi_address)).getText().toString());
        ((EditText) network.findViewById(R.id.et_wifi_dump)).setText("plant-wifi-1");
        network.findViewById(R.id.tv_next).performClick();
        ThreeCameraRuNetActivity send = StandIn.open(ThreeCameraRuNetActivity.class, shadowOf(network).getNextStartedActivity());
        send.findViewById(R.id.tv_send_ok).performClick();
        // a neighbour shares the last two segments, so the sound carries the last three, in order
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The scan results are set after the send tap and before ScanningActivity is built, so
        // that screen sees both networks.
        shadowOf(wifi).setScanResults(Arrays.asList(ShadowScanResult.newInstance("Plant", "00:11:22:33:44:55", "", 0, 2412),
                ShadowScanResult.newInstance("Other", "00:11:22:77:44:55", "", 0, 2412)));
        ActivityController<ScanningActivity> scanning = Robolectric.buildActivity(ScanningActivity.class,
                shadowOf(send).getNextStartedActivity()).setup();
        // From 00:11:22:33:44:55 the last three segments give "334455"; only two would give
        // "4455", which "Other" (00:11:22:77:44:55) shares as well.
        assertEquals("334455", ReflectionHelpers.getField(scanning.get(), "sendMac"));
        // Scanning must go on to the password screen for the same camera id.
        Intent password = started(scanning.get(), CameraPasswordActivity.class);
        assertEquals(CAMERA, password.getStringExtra("cameraid"));
        scanning.destroy();
    }

    @Test
    public void lanScanFindsTheCameraAndAWrongIdOrPasswordReturnsToTheStart() throws Exception {
        // Entry 1 of the other-add dialog opens the LAN scan, and entry 0 opens id entry
        // (OtherCamerActivity), as the later blocks use it.
        CameraRuNetActivity add = StandIn.open(CameraRuNetActivity.class, tile(signedIn(), 19));
        add.findViewById(R.id.tv_other_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        LanScanActivity lan = StandIn.open(LanScanActivity.class, shadowOf(add).getNextStartedActivity());
        // Looper time passes until the scan shows its result list as a dialog, which must hold one
        // camera.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Tapping the found camera opens a password dialog, and confirming it with "888888" leads
        // to the password screen for CAMERA.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_uid_pw)).setText("888888");
        input.findViewById(R.id.tv_sure).performClick();
        assertEquals(CAMERA, started(lan, CameraPasswordActivity.class).getStringExtra("cameraid"));

        add.findViewById(R.id.tv_other_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        OtherCamerActivity other = StandIn.open(OtherCamerActivity.class, shadowOf(add).getNextStartedActivity());
        ((EditText) other.findViewById(R.id.et_add_id)).setText("VSTC-999999");
        other.findViewById(R.id.tv_ok).performClick();
        assertEquals(text(R.string.toast_input_camera_password), ShadowToast.getTextOfLatestToast());
        ((EditText) other.findViewById(R.id.et_input_pw)).setText("888888");
        idle(Duration.ZERO);
        other.findViewById(R.id.tv_ok).performClick();
        started(other, CameraRuNetActivity.class);
        assertEquals(text(R.string.pppp_status_invalid_id), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.tv_other_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        OtherCamerActivity wrong = StandIn.open(OtherCamerActivity.class, shadowOf(add).getNextStartedActivity());
        ((EditText) wrong.findViewById(R.id.et_add_id)).setText(CAMERA);
        ((EditText) wrong.findViewById(R.id.et_input_pw)).setText("000000");
        wrong.findViewById(R.id.tv_ok).performClick();
        started(wrong, CameraRuNetActivity.class);
        assertEquals(text(R.string.pppp_status_pwd_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraByIdGetsItsNewPasswordOnTheCameraAndTheServer() throws Exception {
        CameraRuNetActivity add = StandIn.open(CameraRuNetActivity.class, tile(signedIn(), 19));
        add.findViewById(R.id.tv_other_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        OtherCamerActivity other = StandIn.open(OtherCamerActivity.class, shadowOf(add).getNextStartedActivity());
        ((EditText) other.findViewById(R.id.et_add_id)).setText(CAMERA);
        ((EditText) other.findViewById(R.id.et_input_pw)).setText("888888");
        other.findViewById(R.id.tv_ok).performClick();
        CameraPasswordActivity password = StandIn.open(CameraPasswordActivity.class, started(other, CameraPasswordActivity.class));
        // The old-password row appears only after the screen has finished its asynchronous check.
        StandIn.waitFor(() -> password.findViewById(R.id.ll_old_password).getVisibility() == View.VISIBLE);
        // Submitting with the old password empty must be refused with the old-password toast.
        password.findViewById(R.id.btn_submit).performClick();
        assertEquals(text(R.string.toast_camera_old_pwd_null), ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_old_password)).setText("888888");
        ((EditText) password.findViewById(R.id.et_new_password)).setText("Stairs2024");
        idle(Duration.ZERO);
        password.findViewById(R.id.btn_submit).performClick();
        // Success goes on to MainActivity with a toast, and the new password must then reach the
        // server.
        started(password, MainActivity.class);
        assertEquals(text(R.string.toast_user_set_success), ShadowToast.getTextOfLatestToast());
        // storedPassword returns null while a read fails, so the wait keeps polling until the
        // server holds the new value.
        StandIn.waitFor(() -> "Stairs2024".equals(storedPassword()));
        assertEquals("Stairs2024", storedPassword());
    }

    @Test
    public void videoLibraryFiltersByTypeAndPlaysAVideo() throws Exception {
        // Home tile 15 opens the video library.
        VideoListActivity videos = StandIn.open(VideoListActivity.class, tile(signedIn(), 15));
        RecyclerView rows = ((PullToRefreshRecyclerView) videos.findViewById(R.id.per_refresh)).getRefreshableView();
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(10, rows.getAdapter().getItemCount()); // the first page of eleven videos
        // A pull loads the next page, which adds the eleventh video.
        StandIn.pull(videos.findViewById(R.id.per_refresh), true);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 11);
        assertEquals(11, rows.getAdapter().getItemCount()); // and the last
        ListView types = (ListView) popup(videos.findViewById(R.id.video_type)).getContentView().findViewById(R.id.pop_list_view);
        // Type entry 1 narrows the list to a single video.
        types.performItemClick(null, 1, 1);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Lays the RecyclerView out so that the view holder at position 0 exists and can be
        // clicked.
        StandIn.layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayerActivity player = StandIn.open(PlayerActivity.class, shadowOf(videos).getNextStartedActivity());
        assertEquals("Tower A evacuation drill", ((TextView) player.findViewById(R.id.jc_content)).getText().toString());
    }

    // ---- Bluetooth / IoT devices ----

    @Test
    public void bleToolsAskForLocationThenOpen() throws Exception {
        // With location denied, tile 28 starts nothing (hence the null) and shows a dialog
        // instead; OK on that dialog makes the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = signedIn();
        assertNull(tile(main, 28));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.ok);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The zero-filled array reports every permission as PERMISSION_GRANTED, whose value is 0,
        // matching the grant just made on the shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent service;
        // Started services are taken one by one until the Bluetooth service appears; other
        // services may be started first.
        do {
            service = shadowOf(main).getNextStartedService();
        } while (!SBluetoothService.class.getName().equals(service.getComponent().getClassName()));
        BlutoolsMainActivity tools = StandIn.open(BlutoolsMainActivity.class, shadowOf(main).getNextStartedActivity());
        idle(Duration.ZERO);
        // Once open, the tools screen shows its home tab, the fragment tagged "ble_home".
        assertTrue(tools.getSupportFragmentManager().findFragmentByTag("ble_home").isVisible());
    }

    @Test
    public void deviceListFiltersByUnitBuildingAndFloorAndAllListsEveryDevice() throws Exception {
        BleHomeFragment home = bleTab(bleTools(), R.id.blemain_home, "ble_home");
        ListView list = list(home.getView());
        StandIn.waitFor(() -> count(list) > 0);
        // The total is read at run time rather than fixed; the later checks count relative to it.
        int all = count(list);
        unit(home.getView().findViewById(R.id.type_unit_view), "Harbor Hospital");
        // The test expects the ward sensor to be the only Harbor Hospital device and every other
        // device to belong to Riverside Plaza.
        rows(list, 1);
        assertEquals("Ward wireless smoke sensor", row(list, 0).get("deviceName"));
        unit(home.getView().findViewById(R.id.type_unit_view), "Riverside Plaza");
        rows(list, all - 1);
        View location = popup(home.getView().findViewById(R.id.type_floor_view)).getContentView();
        StandIn.waitFor(() -> ((TextView) location.findViewById(R.id.floor_view)).length() > 0);
        wheel(location.findViewById(R.id.floor_view), 1);
        wheel(location.findViewById(R.id.storey_view), 2);
        // After the building and floor picks, the lobby sensor must drop out while the corridor
        // sensor stays.
        StandIn.waitFor(() -> find(list, "deviceName", "Lobby wireless smoke sensor") < 0);
        assertTrue(find(list, "deviceName", "Corridor wireless smoke sensor") >= 0);
        unit(home.getView().findViewById(R.id.type_unit_view), null);
        rows(list, all);
    }

    @Test
    public void deviceMessagesFilterByUnit() throws Exception {
        BleMessageFragment messages = bleTab(bleTools(), R.id.blemain_patrol, "ble_message");
        ListView list = list(messages.getView());
        rows(list, 2);
        // This tab's unit filter has its own view id, bletype_unit_view, and Harbor Hospital has
        // no messages.
        unit(messages.getView().findViewById(R.id.bletype_unit_view), "Harbor Hospital");
        rows(list, 0);
        unit(messages.getView().findViewById(R.id.bletype_unit_view), null);
        rows(list, 2);
    }

    @Test
    public void nearbyScanListsTheSensorAndOpensIt() throws Exception {
        BlutoolsMainActivity tools = bleTools();
        Fragment near = bleTab(tools, R.id.blemain_near, "ble_near");
        near.getView().findViewById(R.id.shou_search).performClick();
        ListView found = near.getView().findViewById(R.id.shou_rec);
        // Looper time passes until the search has filled the found list with exactly one device.
        idleUntil(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        assertEquals("00:00:00:00:00:01", shadowOf(tools).getNextStartedActivity().getStringExtra("address"));
        // a lost pairing is not told as paired, and the client lets go of the tab once it is gone
        BluetoothBondListener bond = ReflectionHelpers.getField(near, "mBluetoothBondListener");
        // The toast count is taken first, so the check shows that BOND_NONE adds no toast.
        int toasts = ShadowToast.shownToastCount();
        bond.onBondStateChanged("00:00:00:00:00:01", BluetoothDevice.BOND_NONE);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // commitNow removes the tab at once, so its teardown has run before the client's listener
        // list is read.
        tools.getSupportFragmentManager().beginTransaction().remove(near).commitNow();
        assertFalse(ReflectionHelpers.<List<?>>getField(ClientManager.getClient(), "bondListeners").contains(bond));
    }

    @Test
    public void deviceDetailConnectsEditsAndUnbinds() throws Exception {
        BlutoolsMainActivity tools = bleTools();
        ListView list = list(bleTab(tools, R.id.blemain_home, "ble_home").getView());
        AepDetailActivity detail = detail(tools, list, "Spare wireless smoke sensor");
        assertTrue(contents(detail).contains("2F store room"));
        // Connect passes the device's Bluetooth address to the next screen, and edit passes its id
        // "ae4".
        detail.findViewById(R.id.apd_connect).performClick();
        assertEquals("AA:BB:CC:00:11:44", shadowOf(detail).getNextStartedActivity().getStringExtra("address"));
        idle(Duration.ZERO);
        detail.findViewById(R.id.apd_edit).performClick();
        assertEquals("ae4", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
        idle(Duration.ZERO);
        detail.findViewById(R.id.apd_unbind).performClick();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.ok);
        // Confirming the unbind finishes the detail screen; the device must then disappear from
        // the list that is still open underneath.
        StandIn.waitFor(detail::isFinishing);
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor(() -> find(list, "deviceName", "Spare wireless smoke sensor") < 0);
        assertEquals(-1, find(list, "deviceName", "Spare wireless smoke sensor"));
    }

    @Test
    public void editedDevicePositionShowsInItsDetail() throws Exception {
        BlutoolsMainActivity tools = bleTools();
        ListView list = list(bleTab(tools, R.id.blemain_home, "ble_home").getView());
        AepDetailActivity detail = detail(tools, list, "Ward wireless smoke sensor");
        detail.findViewById(R.id.apd_edit).performClick();
        EditBlueDeviceActivity edit = StandIn.open(EditBlueDeviceActivity.class, shadowOf(detail).getNextStartedActivity());
        EditText position = edit.findViewById(R.id.addble_installPosition);
        StandIn.waitFor(() -> position.length() > 0);
        // An empty install position must be refused with the azwz_a string's toast before a real
        // value is saved.
        position.setText("");
        edit.findViewById(R.id.addble_comfig).performClick();
        assertEquals(text(R.string.azwz_a), ShadowToast.getTextOfLatestToast());
        position.setText("Ward 1 ceiling, by the door");
        idle(Duration.ZERO);
        edit.findViewById(R.id.addble_comfig).performClick();
        StandIn.waitFor(edit::isFinishing);
        // The detail is reopened with its first intent so that it loads again and shows the edited
        // position.
        AepDetailActivity again = StandIn.open(AepDetailActivity.class, detail.getIntent());
        StandIn.waitFor(() -> contents(again).contains("Ward 1 ceiling, by the door"));
        assertTrue(contents(again).contains("Ward 1 ceiling, by the door"));
    }

    @Test
    public void addedDeviceJoinsTheList() throws Exception {
        BlutoolsMainActivity tools = bleTools();
        ListView list = list(bleTab(tools, R.id.blemain_home, "ble_home").getView());
        StandIn.waitFor(() -> count(list) > 0);
        int before = count(list);
        tapText(tools.getSupportActionBar().getCustomView(), R.string.title_add);
        AddBlueDeviceActivity add = StandIn.open(AddBlueDeviceActivity.class, shadowOf(tools).getNextStartedActivity());
        // The form is used only after the model field has been filled in asynchronously.
        StandIn.waitFor(() -> ((TextView) add.findViewById(R.id.addble_model)).length() > 0);
        // Submitting the empty form must be refused with the smhshrb string's toast.
        add.findViewById(R.id.addble_comfig).performClick();
        assertEquals(text(R.string.smhshrb), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.addble_sn)).setText("SN-20077");
        ((EditText) add.findViewById(R.id.addble_bleaddress)).setText("AA:BB:CC:00:11:77");
        ((EditText) add.findViewById(R.id.addble_quh)).setText("03");
        ((EditText) add.findViewById(R.id.addble_installPosition)).setText("3F kitchen");
        unit(add.findViewById(R.id.addble_lwdw), "Riverside Plaza");
        add.findViewById(R.id.addble_time).performClick();
        idle(Duration.ZERO);
        // The time field opens a dialog, and its positive button accepts the default time.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        add.findViewById(R.id.addble_comfig).performClick();
        StandIn.waitFor(add::isFinishing);
        assertEquals("Device added", ShadowToast.getTextOfLatestToast());
        // The new device must join the open list as its first row.
        rows(list, before + 1);
        assertEquals("SN-20077", row(list, 0).get("deviceSn"));
    }

    @Test
    public void deviceMessageOpensItsDetail() throws Exception {
        BlutoolsMainActivity tools = bleTools();
        ListView list = list(bleTab(tools, R.id.blemain_patrol, "ble_message").getView());
        rows(list, 2);
        AepMessageDetailActivity message = StandIn.open(AepMessageDetailActivity.class, tapRow(list, "deviceSn", "SN-20002"));
        StandIn.waitFor(() -> contents(message).contains("Corridor wireless smoke sensor"));
        assertTrue(contents(message).contains("Corridor wireless smoke sensor"));
    }

    @Test
    public void sensorAnswersWithItsReading() throws Exception {
        BlutoolsMainActivity tools = bleTools();
        ListView list = list(bleTab(tools, R.id.blemain_home, "ble_home").getView());
        AepDetailActivity detail = detail(tools, list, "Lobby wireless smoke sensor");
        detail.findViewById(R.id.apd_connect).performClick();
        BleDetailsActivity sensor = StandIn.open(BleDetailsActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView data = sensor.findViewById(R.id.ble_data);
        StandIn.waitFor(() -> data.length() > 0);
        // The sensor's reply is compared in full as it is shown, and the state label must read
        // connected.
        assertEquals("A180AABBCC00112257" + "0000000000000000000000", data.getText().toString());
        assertEquals(text(R.string.ble_connected), ((TextView) sensor.findViewById(R.id.ble_state)).getText().toString());
    }

    // ---- helpers ----

    private static MainActivity signedIn() throws Exception {
        // Signs in and builds MainActivity fresh, with setup() running it through create, start
        // and resume.
        StandIn.signIn("admin", "Admin123");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tile of a type code; the screen it starts, if any. */
    private static Intent tile(MainActivity main, int code) {
        StandIn.tapTile(main, code);
        // Null when the tap started nothing, which is what bleToolsAskForLocationThenOpen relies
        // on.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Waits, letting time pass, until from starts a screen of cls. */
    private static Intent started(Activity from, Class<?> cls) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class check makes the test fail when some other screen was started.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static MonitorFragment monitorTab() throws Exception {
        MainActivity main = signedIn();
        ((RadioButton) main.findViewById(R.id.main_monitor)).setChecked(true);
        idle(Duration.ZERO);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorFragment) return (MonitorFragment) f;
        }
        throw new AssertionError("no monitor tab");
    }

    private static BlutoolsMainActivity bleTools() throws Exception {
        return StandIn.open(BlutoolsMainActivity.class, tile(signedIn(), 28));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T bleTab(BlutoolsMainActivity tools, int tab, String tag) {
        ((RadioButton) tools.findViewById(tab)).setChecked(true);
        idle(Duration.ZERO);
        // The caller picks the fragment type through an unchecked cast; the result is null when no
        // fragment has that tag.
        return (T) tools.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Opens the detail of the device list's row with that name. */
    private static AepDetailActivity detail(Activity tools, ListView list, String name) throws Exception {
        // Waits for the row, opens its detail, then waits until the detail's rows show the name,
        // meaning its data has loaded.
        StandIn.waitFor(() -> find(list, "deviceName", name) >= 0);
        AepDetailActivity detail = StandIn.open(AepDetailActivity.class, tapRow(list, "deviceName", name));
        StandIn.waitFor(() -> contents(detail).contains(name));
        return detail;
    }

    private static ListView list(View root) {
        return ((RefreshListView) root.findViewById(R.id.refresh_list_view)).getRefreshableView();
    }

    private static ListAdapter rowsOf(ListView list) {
        // The list's adapter wraps the data adapter to carry header views; reading the wrapped one
        // makes counts and indices refer to data rows only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static int count(ListView list) {
        return rowsOf(list).getCount();
    }

    private static void rows(ListView list, int n) throws Exception {
        StandIn.waitFor(() -> count(list) == n);
        assertEquals(n, count(list));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> row(ListView list, int i) {
        // Each data row is a map from field names such as deviceName or deviceSn to their shown
        // text.
        return (Map<String, String>) rowsOf(list).getItem(i);
    }

    private static int find(ListView list, String key, String value) {
        for (int i = 0; i < count(list); i++) {
            if (value.equals(row(list, i).get(key))) return i;
        }
        return -1;
    }

    /** Taps the row whose key shows value; the screen it starts, if any. */
    private static Intent tapRow(ListView list, String key, String value) {
        int i = find(list, key, value);
        assertTrue(value, i >= 0);
        // The click position counts header views while the id is the data index: with one header,
        // data row 2 is clicked at position 3.
        list.performItemClick(null, i + list.getHeaderViewsCount(), i);
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /** The titles and contents of a detail screen's rows. */
    private static String contents(Activity detail) {
        ListView rows = detail.findViewById(detail instanceof AepDetailActivity ? R.id.apd_list : R.id.cus_list);
        StringBuilder all = new StringBuilder();
        // Every row's toString() is joined with newlines, so callers can test for any text with
        // contains.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) all.append(rows.getAdapter().getItem(i)).append('\n');
        return all.toString();
    }

    /** Taps view and waits for the popup it opens. */
    private static PopupWindow popup(View view) throws Exception {
        // The previous popup is remembered so that the wait detects a new popup rather than the
        // one an earlier call opened.
        PopupWindow before = latestPopup();
        idle(Duration.ZERO);
        view.performClick();
        StandIn.waitFor(() -> latestPopup() != null && latestPopup() != before);
        idle(Duration.ZERO);
        return latestPopup();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** In the unit popup that view opens, taps "All" (null) or the unit of that name. */
    private static void unit(View view, String name) throws Exception {
        View units = popup(view).getContentView();
        if (name == null) {
            units.findViewById(R.id.all_view).performClick();
        } else {
            // A unit popup holds its list in either rv or noallrv, and the code checks which one
            // is present.
            RecyclerView rv = units.findViewById(units.findViewById(R.id.rv) != null ? R.id.rv : R.id.noallrv);
            // Laid out first so that the unit rows exist as views that tapText can find.
            StandIn.layout(rv);
            tapText(rv, name);
        }
        idle(Duration.ZERO);
    }

    /** Taps view, picks entry index on the wheel it opens, and confirms. */
    private static void wheel(View view, int index) {
        view.performClick();
        idle(Duration.ZERO);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.pick_view)).setCurrentItem(index);
        wheel.findViewById(R.id.tv_sure).performClick();
        idle(Duration.ZERO);
    }

    private static void tapText(View root, int text) {
        tapText(root, text(text));
    }

    /** Taps the view under root that shows text. */
    private static void tapText(View root, String text) {
        View shown = withText(root, text);
        assertNotNull("nothing shows " + text, shown);
        shown.performClick();
    }

    private static View withText(View root, String text) {
        // The search is depth-first and returns the first view whose text matches; contentEquals
        // compares characters, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String lastCommand() {
        // The last command NativeCaller received, cut just before "&loginuse".
        String last = NativeCaller.received.get(NativeCaller.received.size() - 1);
        return last.substring(0, last.indexOf("&loginuse"));
    }

    private static String storedPassword() {
        try {
            // Makes a blocking call with the signed-in token and reads the first camera in the
            // answer; any exception gives null, so callers keep polling.
            CamerasList cameras = HttpUtil.getNormalService().camerasList(Constants.getUser().getToken(), CAMERA).execute().body();
            return cameras.getList().get(0).getPassword();
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the main looper after letting time pass. */
    private static void idle(Duration time) {
        // With Duration.ZERO, only the tasks already due are run.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Lets time pass on the main looper, half a second a step, until the condition holds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 steps, each advancing looper time by 500ms and sleeping 20ms of real time:
        // up to 250 seconds of looper time and about 10 seconds of real time. If the condition
        // never holds it returns quietly, and the caller's next assertion fails instead.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }
}
