/*
 * Every listener slot is a static field, so the bridge keeps one listener per interface across all
 * instances, and the library can call the static methods without a service object. A setter
 * replaces whichever listener was there before, and passing null turns delivery off. Each CallBack
 * method checks its slot and silently drops the data when the slot is empty. PPPPMsgNotify and
 * CallBack_UserParams each feed two listeners, IpcamClientInterface first and then UserInterface.
 */
package com.norbenix.firemen.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The bridge between the P2P camera library and the camera screens: the library reports search
 * results, camera states, user settings, command answers, snapshots and video frames through the
 * static CallBack methods below, each handed on to the listener registered here (from the library's
 * own threads, so listeners post UI work themselves).
 */
public class BridgeService extends Service {
    /**
     * Each slot holds at most one listener. A later set overwrites the earlier one and does not
     * chain to it.
     */
    private static AddCameraInterface addCameraInterface;
    private static IpcamClientInterface ipcamClientInterface;
    private static CallBackMessageInterface callBackMessageInterface;
    private static UserInterface userInterface;
    private static PlayInterface playInterface;

    /**
     * Gets one call per search result that the library reports.
     */
    public interface AddCameraInterface {
        void callBackSearchResultData(int cameraType, String strMac, String strName, String strDeviceID, String strIpAddr, int port);
    }

    /**
     * Receives P2P messages, snapshots, user settings and camera state. Only BSMsgNotifyData,
     * BSSnapshotNotify and callBackUserParams are fed by the dispatchers shown here.
     */
    public interface IpcamClientInterface {
        void BSMsgNotifyData(String did, int type, int param);

        void BSSnapshotNotify(String did, byte[] bImage, int len);

        void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3);

        void CameraStatus(String did, int status);
    }

    /**
     * Gets command answers as text, tagged with the command number in cmd.
     */
    public interface CallBackMessageInterface {
        void CallBackGetStatus(String did, String resultPbuf, int cmd);
    }

    /**
     * Shares two callbacks with IpcamClientInterface. When both listeners are set, each one gets
     * the same call.
     */
    public interface UserInterface {
        void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3);

        void callBackPPPPMsgNotifyData(String did, int type, int param);

        void callBackSetSystemParamsResult(String did, int paramType, int result);
    }

    /** Live video: h264Data 1 is an H.264 frame, 0 a JPEG picture. */
    public interface PlayInterface {
        /**
         * width and height are passed through unchanged with each frame.
         */
        void callBackVideoData(String did, byte[] videobuf, int h264Data, int len, int width, int height);
    }

    /**
     * The screen that wants search results registers here. Passing null stops delivery.
     */
    public static void setAddCameraInterface(AddCameraInterface listener) {
        addCameraInterface = listener;
    }

    public static void setIpcamClientInterface(IpcamClientInterface listener) {
        ipcamClientInterface = listener;
    }

    public static void setCallBackMessage(CallBackMessageInterface listener) {
        callBackMessageInterface = listener;
    }

    public static void setUserInterface(UserInterface listener) {
        userInterface = listener;
    }

    public static void setPlayInterface(PlayInterface listener) {
        playInterface = listener;
    }

    /**
     * When no listener is set, the result is dropped.
     */
    public static void CallBack_SearchResultData(int cameraType, String strMac, String strName, String strDeviceID, String strIpAddr, int port) {
        if (addCameraInterface != null) {
            addCameraInterface.callBackSearchResultData(cameraType, strMac, strName, strDeviceID, strIpAddr, port);
        }
    }

    /** A P2P message; type 0 is the connection status (0 connecting ... 2 online, 3-8 failures). */
    public static void PPPPMsgNotify(String did, int type, int param) {
        // Either slot may be empty. Each non-null listener gets the same did, type and param.
        if (ipcamClientInterface != null) {
            ipcamClientInterface.BSMsgNotifyData(did, type, param);
        }
        if (userInterface != null) {
            userInterface.callBackPPPPMsgNotifyData(did, type, param);
        }
    }

    /**
     * User settings go to both listeners, IpcamClientInterface first.
     */
    public static void CallBack_UserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
        if (ipcamClientInterface != null) {
            ipcamClientInterface.callBackUserParams(did, user1, pwd1, user2, pwd2, user3, pwd3);
        }
        if (userInterface != null) {
            userInterface.callBackUserParams(did, user1, pwd1, user2, pwd2, user3, pwd3);
        }
    }

    /**
     * Only UserInterface hears the outcome of setting parameters.
     */
    public static void CallBack_SetSystemParamsResult(String did, int paramType, int result) {
        if (userInterface != null) {
            userInterface.callBackSetSystemParamsResult(did, paramType, result);
        }
    }

    public static void CallBackGetStatus(String did, String resultPbuf, int cmd) {
        if (callBackMessageInterface != null) {
            callBackMessageInterface.CallBackGetStatus(did, resultPbuf, cmd);
        }
    }

    /**
     * The image bytes go to the listener exactly as the library passed them.
     */
    public static void CallBack_Snapshot(String did, byte[] bImage, int len) {
        if (ipcamClientInterface != null) {
            ipcamClientInterface.BSSnapshotNotify(did, bImage, len);
        }
    }

    /**
     * This runs once per frame. With no PlayInterface set, the frame is discarded.
     */
    public static void CallBack_VideoData(String did, byte[] videobuf, int h264Data, int len, int width, int height) {
        if (playInterface != null) {
            playInterface.callBackVideoData(did, videobuf, h264Data, len, width, height);
        }
    }

    /**
     * Returns null, so nothing can bind to the service. Callers reach the bridge only through its
     * static methods.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
