package com.norbenix.firemen.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The bridge between the P2P camera library and the camera screens: the library reports search
 * results, camera states, user settings and command answers to the listeners registered here.
 */
public class BridgeService extends Service {
    private static AddCameraInterface addCameraInterface;
    private static IpcamClientInterface ipcamClientInterface;
    private static CallBackMessageInterface callBackMessageInterface;
    private static UserInterface userInterface;

    public interface AddCameraInterface {
        void callBackSearchResultData(int cameraType, String strMac, String strName, String strDeviceID, String strIpAddr, int port);
    }

    public interface IpcamClientInterface {
        void BSMsgNotifyData(String did, int type, int param);

        void BSSnapshotNotify(String did, byte[] bImage, int len);

        void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3);

        void CameraStatus(String did, int status);
    }

    public interface CallBackMessageInterface {
        void CallBackGetStatus(String did, String resultPbuf, int cmd);
    }

    public interface UserInterface {
        void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3);

        void callBackPPPPMsgNotifyData(String did, int type, int param);

        void callBackSetSystemParamsResult(String did, int paramType, int result);
    }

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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
