/*
 * Answer that lists cameras, each with an id and a password, plus a success flag.
 */
package com.norbenix.firemen.module;

import java.util.List;

public class CamerasList {

    private boolean success;
    private List<ListBean> list;

    public CamerasList() {
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        /**
         * Kept as a plain String and returned by the getter as it stands.
         */
        private String password;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public String getPassword() {
            return password;
        }
    }
}
