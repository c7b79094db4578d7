/*
 * Describes a device model with its icon, introduction and price, plus the selete flag, which is
 * the only field that has a setter.
 */
package com.norbenix.firemen.module;

public class DeviceType {

    private String model;
    private String icon;
    private String introduce;
    private String price;
    // Local selection flag; the spelling follows the accessors.
    private boolean selete;

    public DeviceType() {
    }

    public String getModel() {
        return model;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPrice() {
        return price;
    }

    /**
     * False until setSelete(true) is called, as the Java default for a boolean field.
     */
    public boolean isSelete() {
        return selete;
    }

    public void setSelete(boolean selete) {
        this.selete = selete;
    }
}
