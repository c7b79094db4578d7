/*
 * Groups a message, a success flag, three int counts and three nested structures: per-item alarm
 * counts, per-item fault counts and a set of repair-order counters. Each value is stored exactly
 * as passed to its setter or written straight into the public fields. No method computes, sums or
 * checks anything, so alarmCount need not equal the total of the alarmCountaa entries. toString
 * joins all eight values into one line.
 */
package com.norbenix.firemen.module;

import java.util.List;

public class RealTime {

    public int alarmCount;
    public String msg;
    public boolean success;
    public int orCount;
    public int faultCount;
    public List<AlarmCountaaInfo> alarmCountaa;
    public List<FaultCountaaInfo> faultCountaa;
    /**
     * Unlike the other fields, this one is private, so it is reached only through
     * getStRepairOrderCount and setStRepairOrderCount.
     */
    private StRepairOrderCountBean stRepairOrderCount;

    @Override
    public String toString() {
        return "RealTime{" +
                "alarmCount=" + alarmCount +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                ", orCount=" + orCount +
                ", faultCount=" + faultCount +
                ", alarmCountaa=" + alarmCountaa +
                ", faultCountaa=" + faultCountaa +
                ", stRepairOrderCount=" + stRepairOrderCount +
                '}';
    }

    public int getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    public int getFaultCount() {
        return faultCount;
    }

    public void setFaultCount(int faultCount) {
        this.faultCount = faultCount;
    }

    public List<AlarmCountaaInfo> getAlarmCountaa() {
        return alarmCountaa;
    }

    public void setAlarmCountaa(List<AlarmCountaaInfo> alarmCountaa) {
        this.alarmCountaa = alarmCountaa;
    }

    public List<FaultCountaaInfo> getFaultCountaa() {
        return faultCountaa;
    }

    public void setFaultCountaa(List<FaultCountaaInfo> faultCountaa) {
        this.faultCountaa = faultCountaa;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getOrCount() {
        return orCount;
    }

    public void setOrCount(int orCount) {
        this.orCount = orCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public StRepairOrderCountBean getStRepairOrderCount() {
        return stRepairOrderCount;
    }

    public void setStRepairOrderCount(StRepairOrderCountBean stRepairOrderCount) {
        this.stRepairOrderCount = stRepairOrderCount;
    }

    /**
     * Pairs a count with an int code. Here system_itype is an int, while the field of the same
     * name in AlarmCountaaInfo is a String.
     */
    public static class FaultCountaaInfo {
        public int count;
        public int system_itype;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * These accessors are named system_type but read and write the system_itype field. As a
         * result, the JavaBeans property they define is system_type, not system_itype.
         */
        public int getSystem_type() {
            return system_itype;
        }

        public void setSystem_type(int system_type) {
            this.system_itype = system_type;
        }
    }

    /**
     * Same shape as FaultCountaaInfo, except that system_itype is kept as text. Comparing codes
     * across the two classes therefore needs a conversion.
     */
    public static class AlarmCountaaInfo {

        public int count;
        public String system_itype;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSystem_itype() {
            return system_itype;
        }

        public void setSystem_itype(String system_itype) {
            this.system_itype = system_itype;
        }
    }

    /**
     * Seven int counters, all 0 until set. repairOrderTotal is stored on its own and is never
     * computed from the six orderCount fields. Record carries counters with the same names, but
     * nothing here copies values between the two.
     */
    public static class StRepairOrderCountBean {

        private int repairOrderTotal;
        private int orderCountPart;
        private int orderCountSystem;
        private int orderCountNet;
        private int orderCountCamera;
        private int orderCountLinkage;
        private int orderCountZhilian;

        public int getRepairOrderTotal() {
            return repairOrderTotal;
        }

        public void setRepairOrderTotal(int repairOrderTotal) {
            this.repairOrderTotal = repairOrderTotal;
        }

        public int getOrderCountPart() {
            return orderCountPart;
        }

        public void setOrderCountPart(int orderCountPart) {
            this.orderCountPart = orderCountPart;
        }

        public int getOrderCountSystem() {
            return orderCountSystem;
        }

        public void setOrderCountSystem(int orderCountSystem) {
            this.orderCountSystem = orderCountSystem;
        }

        public int getOrderCountNet() {
            return orderCountNet;
        }

        public void setOrderCountNet(int orderCountNet) {
            this.orderCountNet = orderCountNet;
        }

        public int getOrderCountCamera() {
            return orderCountCamera;
        }

        public void setOrderCountCamera(int orderCountCamera) {
            this.orderCountCamera = orderCountCamera;
        }

        public int getOrderCountLinkage() {
            return orderCountLinkage;
        }

        public void setOrderCountLinkage(int orderCountLinkage) {
            this.orderCountLinkage = orderCountLinkage;
        }

        public int getOrderCountZhilian() {
            return orderCountZhilian;
        }

        public void setOrderCountZhilian(int orderCountZhilian) {
            this.orderCountZhilian = orderCountZhilian;
        }
    }
}
