/*
 * Holds the login answer. success and msg report the outcome, token and singleToken are the two
 * session values, and user describes the signed-in account. Serializing a User also writes its
 * UserBean, which is why that class is Serializable too.
 */
package com.norbenix.firemen.module;

import java.io.Serializable;

/**
 * Login answer. Constants.setUser saves it to a file, so it and UserBean stay Serializable.
 */
public class User implements Serializable {

    private boolean success;
    private String msg;
    private String token;
    private String singleToken;
    private UserBean user;

    public User() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getSingleToken() {
        return singleToken;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * UserBean has to be Serializable because User holds it as a field. Without that, writing a
     * User would fail.
     */
    public static class UserBean implements Serializable {

        // Role: Constants.mUserRole takes this value.
        private int backup;
        /**
         * dataPower, isAdmin and role are text. Only backup is numeric.
         */
        private String dataPower;
        private String id;
        private String isAdmin;
        private String realName;
        private String role;

        public UserBean() {
        }

        /**
         * backup is an int, so a missing value reads as 0.
         */
        public int getBackup() {
            return backup;
        }

        public String getDataPower() {
            return dataPower;
        }

        public String getId() {
            return id;
        }

        public String getIsAdmin() {
            return isAdmin;
        }

        public String getRealName() {
            return realName;
        }

        public String getRole() {
            return role;
        }
    }
}
