/*
 * Holds the server's answer for the "about us" page: success and msg report the outcome, and
 * info.text holds the page body. There are no setters, so the values come only from parsing.
 */
package com.norbenix.firemen.module;

/**
 * "About us" page answer.
 */
public class OurBean {

    private boolean success;
    private String msg;
    private OurInfo info;

    public OurBean() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public OurInfo getInfo() {
        return info;
    }

    public static class OurInfo {

        // HTML
        private String text;

        public OurInfo() {
        }

        public String getText() {
            return text;
        }
    }
}
