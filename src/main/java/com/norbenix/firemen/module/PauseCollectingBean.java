/*
 * Holds the answer to reading one analog value while collecting: success reports the outcome, and
 * fyAnalogquantity carries the value, when it was received, its limits and its unit. All of the
 * readings are text.
 */
package com.norbenix.firemen.module;

/**
 * One collected analog value.
 */
public class PauseCollectingBean {

    private boolean success;
    private FyAnalogquantityBean fyAnalogquantity;

    public PauseCollectingBean() {
    }

    public boolean isSuccess() {
        return success;
    }

    public FyAnalogquantityBean getFyAnalogquantity() {
        return fyAnalogquantity;
    }

    public static class FyAnalogquantityBean {

        // integer text
        private String analogquantityhL;
        // "yyyy-MM-dd HH:mm:ss"
        private String receiveTime;
        /**
         * The limits are text, like the value itself. To compare the value against upLimit or
         * lowLimit, all three have to be parsed first. A field that was never written reads as
         * null.
         */
        private String upLimit;
        private String lowLimit;
        // unit
        private String analogquantitytypeString;

        public FyAnalogquantityBean() {
        }

        public String getAnalogquantityhL() {
            return analogquantityhL;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getUpLimit() {
            return upLimit;
        }

        public String getLowLimit() {
            return lowLimit;
        }

        public String getAnalogquantitytypeString() {
            return analogquantitytypeString;
        }
    }
}
