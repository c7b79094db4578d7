/*
 * Holds the detail answer for one linkage record: a success flag and fyLinkPlanRecord with the
 * plan id, relation, event count, description, test flag and two device lists. The first list uses
 * FyInstructRecordLinksBean for the trigger side. The second uses FyInstructRecordLinksRightBean,
 * which extends it and adds executionResult, so code written for the trigger type also accepts
 * action entries. Each entry locates a device by company, building, floor, controllers, loop and
 * address code, and records the instruction and its send time.
 */
package com.norbenix.firemen.module;

import java.util.List;

/**
 * Detail of one linkage record.
 */
public class LinkageDetailsBean {

    private boolean success;
    /**
     * Stays null unless the answer carries the record; callers need to check it before reading
     * nested fields.
     */
    private FyLinkPlanRecordBean fyLinkPlanRecord;

    public LinkageDetailsBean() {
    }

    public boolean isSuccess() {
        return success;
    }

    public FyLinkPlanRecordBean getFyLinkPlanRecord() {
        return fyLinkPlanRecord;
    }

    public static class FyLinkPlanRecordBean {

        private String planId;
        private String relation;
        /**
         * The count is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String eventCount;
        private String description;
        // "1" marks a test run
        private String isTest;
        /**
         * The two lists are separate fields, and each one may be null on its own.
         */
        private List<FyInstructRecordLinksBean> fyInstructRecordLinks;
        private List<FyInstructRecordLinksRightBean> fyInstructRecordLinksRight;

        public FyLinkPlanRecordBean() {
        }

        public String getPlanId() {
            return planId;
        }

        public String getRelation() {
            return relation;
        }

        public String getEventCount() {
            return eventCount;
        }

        public String getDescription() {
            return description;
        }

        public String getIsTest() {
            return isTest;
        }

        public List<FyInstructRecordLinksBean> getFyInstructRecordLinks() {
            return fyInstructRecordLinks;
        }

        public List<FyInstructRecordLinksRightBean> getFyInstructRecordLinksRight() {
            return fyInstructRecordLinksRight;
        }

        /**
         * Trigger side of the linkage.
         */
        public static class FyInstructRecordLinksBean {

            private String equipmentId;
            /**
             * The only int field in an entry, while all the others are Strings; an unset value
             * reads 0.
             */
            private int eType;
            private String companyName;
            private String deviceCode;
            private String systemItypeText;
            private String itype;
            private String mainController;
            private String viceController;
            private String loopCode;
            private String addreeCode;
            private String passNum;
            private String buildingName;
            private String floorName;
            private String districtCode;
            private String executionInstruct;
            /**
             * Time kept as a String in whatever form the answer uses; nothing here parses it.
             */
            private String sendTime;

            public FyInstructRecordLinksBean() {
            }

            public String getEquipmentId() {
                return equipmentId;
            }

            public int getEType() {
                return eType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public String getSystemItypeText() {
                return systemItypeText;
            }

            public String getItype() {
                return itype;
            }

            public String getMainController() {
                return mainController;
            }

            public String getViceController() {
                return viceController;
            }

            public String getLoopCode() {
                return loopCode;
            }

            public String getAddreeCode() {
                return addreeCode;
            }

            public String getPassNum() {
                return passNum;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getFloorName() {
                return floorName;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getExecutionInstruct() {
                return executionInstruct;
            }

            public String getSendTime() {
                return sendTime;
            }
        }

        /**
         * Action side of the linkage.
         */
        public static class FyInstructRecordLinksRightBean extends FyInstructRecordLinksBean {
            /**
             * The only field the action side adds; the inherited getters give the same device data
             * as a trigger entry.
             */
            private String executionResult;

            public String getExecutionResult() {
                return executionResult;
            }
        }
    }
}
