/*
 * Holds a count-summary response made of a msg string, a success flag and a nested DataBean of ten
 * int counters, each with a plain getter and setter. The outer bean holds only a reference to
 * DataBean, so getData() returns null until setData is called or the data is filled in, and
 * callers must check it before reading counts. Every counter is a primitive int, so a counter
 * missing from the incoming data reads 0, the same as a reported zero.
 */
package com.norbenix.firemen.module;

public class MaintainNum {

    /**
     * msg :
     * data : {"MaintainCount":0,"RejectCount":0,"CheckCount":14,"UntreatedCount":25,"RepairCount":0,"InspectCount":0,"ContractCount":72,"UnReadOrderCount":0,"UnReadSysCount":0}
     * success : true
     */

    private String msg;
    private DataBean data;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * DataBean is a static nested class, so it can be created and filled on its own without an
     * enclosing MaintainNum.
     */
    public static class DataBean {
        /**
         * MaintainCount : 0
         * RejectCount : 0
         * CheckCount : 14
         * UntreatedCount : 25
         * RepairCount : 0
         * InspectCount : 0
         * ContractCount : 72
         * UnReadOrderCount : 0
         * UnReadSysCount : 0
         */

        private int ComplaintCount;//投诉报修确认中
        /**
         * Field names keep the leading capital of the sample keys, for example MaintainCount. The
         * setters take parameters of the same name and so must use this. to reach the field, while
         * setComplaintCount takes a lower-case parameter and assigns the field directly.
         */
        private int MaintainCount;//维保
        private int RejectCount;
        private int CheckCount;
        private int UntreatedCount;//未处理
        private int RepairCount;
        private int InspectCount;
        private int ContractCount;
        private int UnReadOrderCount;
        private int UnReadSysCount;


        public int getComplaintCount() {
            return ComplaintCount;
        }

        public void setComplaintCount(int complaintCount) {
            ComplaintCount = complaintCount;
        }


        public int getMaintainCount() {
            return MaintainCount;
        }

        public void setMaintainCount(int MaintainCount) {
            this.MaintainCount = MaintainCount;
        }

        public int getRejectCount() {
            return RejectCount;
        }

        public void setRejectCount(int RejectCount) {
            this.RejectCount = RejectCount;
        }

        public int getCheckCount() {
            return CheckCount;
        }

        public void setCheckCount(int CheckCount) {
            this.CheckCount = CheckCount;
        }

        public int getUntreatedCount() {
            return UntreatedCount;
        }

        public void setUntreatedCount(int UntreatedCount) {
            this.UntreatedCount = UntreatedCount;
        }

        public int getRepairCount() {
            return RepairCount;
        }

        public void setRepairCount(int RepairCount) {
            this.RepairCount = RepairCount;
        }

        public int getInspectCount() {
            return InspectCount;
        }

        public void setInspectCount(int InspectCount) {
            this.InspectCount = InspectCount;
        }

        public int getContractCount() {
            return ContractCount;
        }

        public void setContractCount(int ContractCount) {
            this.ContractCount = ContractCount;
        }

        public int getUnReadOrderCount() {
            return UnReadOrderCount;
        }

        public void setUnReadOrderCount(int UnReadOrderCount) {
            this.UnReadOrderCount = UnReadOrderCount;
        }

        public int getUnReadSysCount() {
            return UnReadSysCount;
        }

        public void setUnReadSysCount(int UnReadSysCount) {
            this.UnReadSysCount = UnReadSysCount;
        }
    }
}
