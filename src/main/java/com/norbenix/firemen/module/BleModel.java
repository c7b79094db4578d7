/*
 * Describes a device model with type, price, icon and template fields stored as Strings, plus a
 * nested ProducerDTO. Unlike BleAepList it does not implement Serializable.
 */
package com.norbenix.firemen.module;

public class BleModel {

    public String id;
    public ProducerDTO producer;
    public String model;
    public String isAttachedEcu;
    public String introduce;
    public String price;
    public String type;
    public String sysType;
    public String icon;
    public String iconCode;
    public String template;
    public String equipKind;
    public String createDate;
    public Boolean isNewRecord;
    public String networkPackage;

    public static class ProducerDTO {

        public Boolean isNewRecord;
        public String id;
        public String name;

    }



}
