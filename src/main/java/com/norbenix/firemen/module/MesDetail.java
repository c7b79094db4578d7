/*
 * Holds the server's answer for one message's detail: success and msg report how the request went,
 * and info carries the message itself. The class has only getters, so its fields are filled by
 * code that writes them directly.
 */
package com.norbenix.firemen.module;

/**
 * Detail of one message.
 */
public class MesDetail {

    private boolean success;
    private String msg;
    private InfoInfo info;

    public MesDetail() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public InfoInfo getInfo() {
        return info;
    }

    /**
     * Static nested class, so it can be built without a MesDetail around it. title,
     * createUserName, publishTime and content all stay text.
     */
    public static class InfoInfo {

        private String title;
        private String createUserName;
        private String publishTime;
        private String content;

        public InfoInfo() {
        }

        public String getTitle() {
            return title;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getContent() {
            return content;
        }
    }
}
