/*
 * Holds the answer for one UWB floor plan: success reports the outcome, cad.url points at the plan
 * image, and list holds the UWB points to place on it. x and y start out as percentages and are
 * later overwritten with pixel values through the setters. topic is kept as plain text alongside
 * the plan.
 */
package com.norbenix.firemen.module;

import java.util.List;

/**
 * UWB floor plan answer: the plan image and its UWB points.
 */
public class UwbDetailsBean {

    private boolean success;
    // MQTT topic of a UWB label
    private String topic;
    private CadBean cad;
    /**
     * list is null when the answer has no list, so callers have to check it before looping over
     * it.
     */
    private List<ListBean> list;

    public UwbDetailsBean() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTopic() {
        return topic;
    }

    public CadBean getCad() {
        return cad;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Holds only the URL of the plan image.
     */
    public static class CadBean {

        private String url;

        public CadBean() {
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds one point: its id, type, icon URL and position.
     */
    public static class ListBean {

        private String id;
        private String eType;
        private String iconUrl;
        // percentages when read, pixels after CadUwb places the marker
        private String x;
        private String y;

        public ListBean() {
        }

        public String getId() {
            return id;
        }

        public String getEType() {
            return eType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getX() {
            return x;
        }

        /**
         * The setters let the placement code write pixel values back. x and y stay text in both
         * forms, so a value has to be parsed before any arithmetic.
         */
        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
}
