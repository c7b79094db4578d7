/*
 * Holds an inspection record's answer: a success flag, a message, paging data and data, a map from
 * a group key to item rows. Per-group instances get their rows through setList. Unlike
 * HistoryRecordItems, the map sits directly in data with no plan details around it, and ListBean
 * is its own nested type with the same fields.
 */
package com.norbenix.firemen.module;

import com.norbenix.util.net.PageBean;
import java.util.List;
import java.util.Map;

/**
 * Items of an inspection record. The same class wraps one item group per list row.
 */
public class InspectRecordItems {

    private boolean success;
    private String msg;
    private PageBean page;
    // items grouped by main item
    private Map<String, List<ListBean>> data;
    // set on the per-group rows built from data
    private List<ListBean> list;

    public InspectRecordItems() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean getPage() {
        return page;
    }

    public Map<String, List<ListBean>> getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String mainItemsValue;
        /**
         * Primitive int: it reads 0 when unset and is never null.
         */
        private int isConfirm;
        private String subItems;
        private String subItemsContent;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public String getMainItemsValue() {
            return mainItemsValue;
        }

        public int getIsConfirm() {
            return isConfirm;
        }

        public String getSubItems() {
            return subItems;
        }

        public String getSubItemsContent() {
            return subItemsContent;
        }
    }
}
