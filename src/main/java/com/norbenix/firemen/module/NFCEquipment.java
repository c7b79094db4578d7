/*
 * Holds the answer to looking up an NFC tag: success and msg report the outcome, and nfcEquipment
 * names the bound device.
 */
package com.norbenix.firemen.module;

/**
 * Device bound to an NFC tag.
 */
public class NFCEquipment {

    private boolean success;
    private String msg;
    private NfcEquipmentBean nfcEquipment;

    public NFCEquipment() {
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public NfcEquipmentBean getNfcEquipment() {
        return nfcEquipment;
    }

    /**
     * Holds only the device's id and its itype, both as text. The caller picks what to open from
     * these two values.
     */
    public static class NfcEquipmentBean {

        private String equipmentId;
        private String itype;

        public NfcEquipmentBean() {
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public String getItype() {
            return itype;
        }
    }
}
