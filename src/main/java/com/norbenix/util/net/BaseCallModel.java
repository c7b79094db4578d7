package com.norbenix.util.net;

import java.util.List;

/**
 * The platform's answer envelope: success and msg on every answer, list and page on list
 * answers, token and totalPage where a call hands them out.
 */
public class BaseCallModel<T> {
    private boolean success;
    public String msg;
    private List<T> list;
    private PageBean page;
    private String token;
    private int totalPage;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public String getToken() {
        return token;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
