/* Stand-in for MediaTek's smart-connection demo wrapper (com.mediatek.demo.smartconnection), which
   no registry serves: no native library, nothing is sent; calls succeed and return 0. */
package com.mediatek.demo.smartconnection;

public class JniLoader {
    private boolean running;

    /** Nothing to load here, so always true. */
    public static boolean LoadLib() {
        return true;
    }

    public int GetProtoVersion() {
        return 1;
    }

    public int GetLibVersion() {
        return 0;
    }

    public int InitSmartConnection(String key, String target, int sendV1, int sendV4, int sendV5) {
        running = true;
        return 0;
    }

    public int SetSendInterval(float outerInterval, float nearInterval) {
        return 0;
    }

    public int StopSmartConnection() {
        running = false;
        return 0;
    }
}
