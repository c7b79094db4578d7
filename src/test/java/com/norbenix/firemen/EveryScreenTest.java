/*
 * Opens every activity in the app's manifest under Robolectric with a signed-in user and a fixed
 * Wi-Fi state, takes each through its whole lifecycle, and fails once at the end with a list of
 * every screen that threw. withCallersExtras adds the intent extras that particular screens read,
 * chosen by the activity's short class name, so those screens get the values their callers would
 * pass. Sign-in and Wi-Fi setup come before the loop because every screen in it shares them.
 */
package com.norbenix.firemen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.norbenix.firemen.module.Personnel;
import com.norbenix.firemen.module.Simulate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** Every screen of the manifest opens and closes for a signed-in user: its views, types and resources exist. */
public class EveryScreenTest extends StandInTest {

    @Test
    public void everyActivityOpens() throws Exception {
        // Signs in first, so every screen below runs for a user with a session.
        StandIn.signIn("admin", "Admin123");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // An empty scan list and a connection with a fixed BSSID give any screen that queries the
        // WifiManager something defined to read.
        shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(connected);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> failed = new ArrayList<>();
        // GET_ACTIVITIES fills the activities array from the manifest; each entry's name is the
        // fully qualified class name, used both for the intent and for Class.forName.
        for (ActivityInfo info : pm.getPackageInfo("com.norbenix.firemen", PackageManager.GET_ACTIVITIES).activities) {
            // Catching Throwable rather than Exception also records errors such as a missing class
            // or resource, and the loop goes on to the next screen, so one run reports all failing
            // screens.
            try {
                Intent intent = withCallersExtras(new Intent().setClassName(info.packageName, info.name));
                // closed again, so that no timer or thread of a screen reaches the tests after this one
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().pause().stop().destroy();
            } catch (Throwable e) {
                // Each failure is kept as class name plus exception text, and the assertion below
                // joins them with newlines into its message.
                failed.add(info.name + ": " + e);
            }
        }
        // Passes only when no screen threw.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** The extras that a screen's callers hand it, with records the stand-in holds. */
    private static Intent withCallersExtras(Intent intent) {
        // With a class name that starts with the package, the short name drops the package, so
        // "com.norbenix.firemen.activity.PanoActivity" becomes ".activity.PanoActivity"; that is
        // why every case begins with a dot.
        switch (intent.getComponent().getShortClassName()) {
            case ".activity.CameraM3U8Activity":
                return intent.putExtra("hls", "http://127.0.0.1/live.m3u8");
            case ".activity.FireDetailActivity":
                return intent.putExtra("id", "a1");
            case ".activity.InspectRecordItemActivity":
                return intent.putExtra("istatusVal", "1").putExtra("id", "i1").putExtra("planId", "p1");
            case ".activity.LightingDetailsActivity":
                return intent.putExtra("floorId", "f1").putExtra("equipmentId", "l1");
            case ".activity.MessageListActivity":
                return intent.putExtra("name", "Orders");
            case ".activity.PanoActivity":
                return intent.putExtra("name", "Riverside Plaza").putExtra("value", new LatLng(31.2, 121.5));
            case ".activity.PersonnelDetailActivity":
                return intent.putExtra("info", new Personnel());
            case ".activity.SimulateDetailActivity":
                // Gson sets only companyName and passNum, and every other field of the Simulate
                // keeps its default value.
                return intent.putExtra("data", new Gson().fromJson("{\"companyName\":\"Riverside Plaza\",\"passNum\":\"2\"}", Simulate.class)).putExtra("id", "sm1");
            case ".activity.ScanningActivity":
                return intent.putExtra("wifiaddress", "home").putExtra("wifidunp", "pass1234")
                        .putExtra("mac", "445566").putExtra("dt", "VSTA000001");
            case ".activity.StatisticActivity":
                return intent.putExtra("id", "c1");
            case ".activity.UwbDetailsActivity":
                return intent.putExtra("type", "1");
            case ".activity.XunDetailActivity":
                return intent.putExtra("id", "p1").putExtra("inspectStatusValue", "1");
            // Screens not listed get the bare intent with no extras.
            default:
                return intent;
        }
    }
}
