package com.norbenix.firemen.OSSSImple;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** Uploads one local file to the storage under bucket/objectKey. */
public class PutObjectSamples {
    private final OSS oss;
    private final String bucket;
    private final String objectKey;
    private final String localFilePath;

    public PutObjectSamples(OSS oss, String bucket, String objectKey, String localFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.localFilePath = localFilePath;
    }

    /** Starts the upload; the callback hears of it on a worker thread. */
    public void asyncPutObjectFromLocalFile(OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        oss.asyncPutObject(new PutObjectRequest(bucket, objectKey, localFilePath), callback);
    }
}
