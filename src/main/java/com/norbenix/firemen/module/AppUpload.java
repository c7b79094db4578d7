/*
 * Holds the server's answer about the newest app release: a success flag, a message and, in
 * fyAppUpload, the version number, file URL and name, description and update flag. There are no
 * setters, so nothing in this code changes the fields once they are filled.
 */
package com.norbenix.firemen.module;

/**
 * Latest app release.
 */
public class AppUpload {

    private boolean success;
    private String msg;
    /**
     * Stays null unless the answer contains this object, so callers need to check it before
     * reading it.
     */
    private FyAppUploadBean fyAppUpload;

    public AppUpload() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public FyAppUploadBean getFyAppUpload() {
        return fyAppUpload;
    }

    public static class FyAppUploadBean {

        private String versionNumber;
        private String fileUrl;
        private String description;
        private String fileName;
        // "1" forces the update
        private String yesNo;

        public FyAppUploadBean() {
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getFileName() {
            return fileName;
        }

        public String getYesNo() {
            return yesNo;
        }
    }
}
