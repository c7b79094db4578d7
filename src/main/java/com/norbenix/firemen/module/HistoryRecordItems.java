/*
 * Holds a finished inspection record's answer: a success flag, a message, paging data, and in data
 * the plan name, status, start and end times, plus itemsMap, which groups item rows under a key.
 * For display, one instance is built per group and that group's rows are stored through setList,
 * so on those instances list is filled while data, page and msg may stay empty. Each ListBean row
 * carries an id, the main and sub item text, and a confirm flag.
 */
package com.norbenix.firemen.module;

import com.norbenix.util.net.PageBean;
import java.util.List;
import java.util.Map;

/**
 * Items of a finished inspection record. The same class wraps one item group per list row.
 */
public class HistoryRecordItems {

    private boolean success;
    private String msg;
    /**
     * Paging details for the answer, typed as the shared PageBean.
     */
    private PageBean page;
    private DataBean data;
    // set on the per-group rows built from data.itemsMap
    private List<DataBean.ListBean> list;

    public HistoryRecordItems() {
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

    public DataBean getData() {
        return data;
    }

    public List<DataBean.ListBean> getList() {
        return list;
    }

    /**
     * The only setter in this class; it stores the given list reference as is, without copying it.
     */
    public void setList(List<DataBean.ListBean> list) {
        this.list = list;
    }

    public static class DataBean {

        private String planName;
        private String istatusVal;
        private String startTime;
        private String endTime;
        // items grouped by main item
        private Map<String, List<ListBean>> itemsMap;

        public DataBean() {
        }

        public String getPlanName() {
            return planName;
        }

        public String getIstatusVal() {
            return istatusVal;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Map<String, List<ListBean>> getItemsMap() {
            return itemsMap;
        }

        public static class ListBean {

            private String id;
            private String mainItemsValue;
            /**
             * Primitive int, so it reads 0 when the value was never set, never null.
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
}
