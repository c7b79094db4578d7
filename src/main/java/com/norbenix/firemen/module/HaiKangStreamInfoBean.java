package com.norbenix.firemen.module;

/**
 * Stream address of a HaiKang camera.
 */
public class HaiKangStreamInfoBean {

    // HLS (m3u8) URL
    private String hls;

    public HaiKangStreamInfoBean() {
    }

    public String getHls() {
        return hls;
    }
}
