/* Stand-in for the VStarcam P2P camera SDK (vstc2.nativecaller), which no registry serves: no
   native library and no network. The real SDK answers through callbacks into the app's
   server.BridgeService; this stand-in only records state and returns 0. */
package vstc2.nativecaller;

import java.util.HashSet;
import java.util.Set;

public class NativeCaller {
    private static boolean initialized;
    private static boolean searching;
    private static String initString;
    private static final Set<String> sessions = new HashSet<>();

    public static int Init() {
        initialized = true;
        return 0;
    }

    public static int Free() {
        initialized = false;
        searching = false;
        sessions.clear();
        return 0;
    }

    public static int PPPPInitialOther(String svr) {
        initString = svr;
        return 0;
    }

    public static int StartSearch() {
        searching = true;
        return 0;
    }

    public static int StopSearch() {
        searching = false;
        return 0;
    }

    public static int StartPPPP(String did, String user, String pwd, int bEnableLanSearch, String accountName, int p2pType) {
        sessions.add(did);
        return 0;
    }

    public static int StartPPPPExt(String did, String user, String pwd, int bEnableLanSearch, String accountName,
            String server, int p2pType) {
        sessions.add(did);
        return 0;
    }

    public static int StopPPPP(String did) {
        sessions.remove(did);
        return 0;
    }

    public static int TransferMessage(String did, String cgi, int type) {
        return 0;
    }

    public static int PPPPGetSystemParams(String did, int paramType) {
        return 0;
    }

    public static int PPPPRebootDevice(String did) {
        return 0;
    }

    public static int PPPPUserSetting(String did, String user1, String pwd1, String user2, String pwd2,
            String user3, String pwd3) {
        return 0;
    }
}
