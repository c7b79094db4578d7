package com.norbenix.firemen.module;

/**
 * Row of the video category list.
 */
public class VideoType {

    private String id;
    private String name;

    public VideoType() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
