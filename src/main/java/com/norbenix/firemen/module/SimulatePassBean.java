package com.norbenix.firemen.module;

/**
 * Channel of an analog point, a row of the channel menu.
 */
public class SimulatePassBean {

    private String id;
    private String name;

    public SimulatePassBean() {
    }

    /**
     * The channel menu shows this text.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
