package com.norbenix.util.net;

/**
 * Paging part of a list answer: count is the number of rows the query matches in all pages.
 */
public class PageBean {
    private int count;

    public int getCount() {
        return count;
    }
}
