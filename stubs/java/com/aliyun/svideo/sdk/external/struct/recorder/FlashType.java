/* Stand-in for the Aliyun short-video SDK's FlashType (com.aliyun.svideo.sdk.external.struct.recorder), which no registry
   serves: the flash mode of the recorder (only the constant the app uses). */
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum FlashType {
    ON
}
