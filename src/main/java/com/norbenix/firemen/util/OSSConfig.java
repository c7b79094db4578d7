package com.norbenix.firemen.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.norbenix.util.net.BaseHttp;

/**
 * The client of the storage that pictures, videos and recordings are uploaded to. Its address
 * goes through BaseHttp's server setting like every other address. The app holds no storage key,
 * so requests go unsigned.
 */
public class OSSConfig {
    private static OSS oss;

    public static OSS getInstance(Context context) {
        if (oss == null) {
            String endpoint = BaseHttp.serverUrl("http://oss.example/").toString();
            oss = new OSSClient(context, endpoint.substring(0, endpoint.length() - 1), new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    return "";
                }
            });
        }
        return oss;
    }
}
