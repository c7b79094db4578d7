/*
 * Holds one system message: its id, type, title, content, author name, picture, publish time and
 * status. It is Serializable, so a message can be handed on as one object.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

public class SysMessg implements Serializable {

    private String id;
    private String type;
    private String title;
    private String content;
    private String createUserName;
    private String picture;
    private String publishTime;
    private String status;

    public SysMessg() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getPicture() {
        return picture;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is the only setter, so status is the one field that can change after the object is
     * built.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
