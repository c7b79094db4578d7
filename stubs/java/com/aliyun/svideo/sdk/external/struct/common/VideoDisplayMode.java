/* Stand-in for the Aliyun short-video SDK's VideoDisplayMode (com.aliyun.svideo.sdk.external.struct.common), which no registry
   serves: the display mode of the recorder preview (only the constant the app uses). */
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    FILL
}
