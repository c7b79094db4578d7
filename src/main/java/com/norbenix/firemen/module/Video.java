/*
 * Holds one training video row: its title, publish time, video URL and content, all as text.
 */
package com.norbenix.firemen.module;

/**
 * Row of the training-video list.
 */
public class Video {

    private String title;
    private String publishTime;
    private String videotureUrl;
    private String content;

    public Video() {
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getVideotureUrl() {
        return videotureUrl;
    }

    public String getContent() {
        return content;
    }
}
