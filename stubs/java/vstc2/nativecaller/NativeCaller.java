/* Stand-in for the VStarcam P2P camera SDK (vstc2.nativecaller), which no registry serves: no
   native library and no network. Like the real SDK it answers through the static CallBack methods
   of the app's server.BridgeService, here posted on the main looper. It plays one camera on the
   LAN, ID CAMERA, with the factory user admin / 888888: a search finds it; StartPPPP/StartPPPPExt
   with its admin password bring it online (status 0 connecting, then 2 online, and a snapshot),
   with another password get status 8 (wrong password), and any other ID gets status 5 (invalid
   ID); PPPPGetSystemParams answers its users and passwords; PPPPUserSetting stores new ones and
   answers success (1); reset() is its reset button (the factory users again). Online, the live
   stream sends a plain JPEG picture every 100 ms and TransferMessage hands it a CGI command, kept
   in `received` (get_status.cgi is answered through CallBackGetStatus). A call the camera cannot
   take returns -1, else 0. */
package vstc2.nativecaller;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.norbenix.firemen.server.BridgeService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NativeCaller {
    public static final String CAMERA = "VSTC-400001";
    /** The CGI commands the camera received, as "ID cgi", oldest first. */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<String>());

    private static final String[] FACTORY_USERS = {"", "", "", "", "admin", "888888"};
    private static final String[] users = FACTORY_USERS.clone();
    private static final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());
    private static volatile boolean streaming;
    private static int frames;

    /** The camera's reset button: its users are the factory ones again. */
    public static void reset() {
        System.arraycopy(FACTORY_USERS, 0, users, 0, users.length);
    }

    public static int Init() {
        return 0;
    }

    public static int Free() {
        streaming = false;
        sessions.clear();
        return 0;
    }

    public static int PPPPInitialOther(String svr) {
        return 0;
    }

    public static int StartSearch() {
        post(() -> BridgeService.CallBack_SearchResultData(1, "48:02:2A:40:00:01", "IPCAM", CAMERA, "127.0.0.1", 81));
        return 0;
    }

    public static int StopSearch() {
        return 0;
    }

    public static int StartPPPP(String did, String user, String pwd, int bEnableLanSearch, String accountName, int p2pType) {
        post(() -> BridgeService.PPPPMsgNotify(did, 0, 0));
        if (!CAMERA.equals(did)) {
            post(() -> BridgeService.PPPPMsgNotify(did, 0, 5));
            return 0;
        }
        if (!users[5].equals(pwd)) {
            post(() -> BridgeService.PPPPMsgNotify(did, 0, 8));
            return 0;
        }
        sessions.add(did);
        post(() -> BridgeService.PPPPMsgNotify(did, 0, 2));
        post(() -> BridgeService.CallBack_Snapshot(did, picture(), picture().length));
        return 0;
    }

    public static int StartPPPPExt(String did, String user, String pwd, int bEnableLanSearch, String accountName,
            String server, int p2pType) {
        return StartPPPP(did, user, pwd, bEnableLanSearch, accountName, p2pType);
    }

    public static int StopPPPP(String did) {
        sessions.remove(did);
        streaming = false;
        return 0;
    }

    public static int StartPPPPLivestream(String did, int streamid, int substreamid) {
        if (!sessions.contains(did)) return -1;
        streaming = true;
        post(() -> stream(did));
        return 0;
    }

    public static int StopPPPPLivestream(String did) {
        streaming = false;
        return 0;
    }

    public static int TransferMessage(String did, String cgi, int type) {
        if (!sessions.contains(did)) return -1;
        received.add(did + " " + cgi);
        if (cgi.startsWith("get_status.cgi")) {
            post(() -> BridgeService.CallBackGetStatus(did, "var upnp_status=0;var p2pstatus=1;", 0x6001));
        }
        return 0;
    }

    public static int PPPPGetSystemParams(String did, int paramType) {
        if (!CAMERA.equals(did)) return -1;
        post(() -> BridgeService.CallBack_UserParams(did, users[0], users[1], users[2], users[3], users[4], users[5]));
        return 0;
    }

    public static int PPPPRebootDevice(String did) {
        return CAMERA.equals(did) ? 0 : -1;
    }

    public static int PPPPUserSetting(String did, String user1, String pwd1, String user2, String pwd2,
            String user3, String pwd3) {
        if (!CAMERA.equals(did)) return -1;
        String[] fresh = {user1, pwd1, user2, pwd2, user3, pwd3};
        System.arraycopy(fresh, 0, users, 0, users.length);
        post(() -> BridgeService.CallBack_SetSystemParamsResult(did, 0x04, 1));
        return 0;
    }

    /** One frame, and the next 100 ms later while the stream is on. */
    private static void stream(String did) {
        if (!streaming || !sessions.contains(did)) return;
        byte[] jpeg = picture();
        BridgeService.CallBack_VideoData(did, jpeg, 0, jpeg.length, 320, 240);
        new Handler(Looper.getMainLooper()).postDelayed(() -> stream(did), 100);
    }

    /** A plain picture whose shade steps with every frame. */
    private static byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.rgb(40, 80 + frames++ % 100, 120));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
