/* Stand-in for the Aliyun short-video SDK's CameraType (com.aliyun.svideo.sdk.external.struct.recorder), which no registry
   serves: the camera to record with (only the constant the app uses). */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    FRONT
}
