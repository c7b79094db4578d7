/*
 * Holds the detail answer for one inspected item: a success flag and, in data, the measured
 * records, treatment, region, number and content text, plus the item's media. Pictures come as a
 * list of URLs, while video and voice are single strings.
 */
package com.norbenix.firemen.module;

import java.util.List;

/**
 * Detail of one inspected item.
 */
public class InspectItemDetails {

    private boolean success;
    private DataBean data;

    public InspectItemDetails() {
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String measuredRecords;
        private String treatment;
        private String region;
        private String number;
        private String content;
        // picture URLs
        private List<String> pics;
        /**
         * One value per item, unlike the picture list above.
         */
        private String video;
        private String voice;

        public DataBean() {
        }

        public String getMeasuredRecords() {
            return measuredRecords;
        }

        public String getTreatment() {
            return treatment;
        }

        public String getRegion() {
            return region;
        }

        public String getNumber() {
            return number;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getVideo() {
            return video;
        }

        public String getVoice() {
            return voice;
        }
    }
}
