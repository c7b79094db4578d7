/*
 * Holds one progress item of an inspection: its id, whether it is confirmed, and the sub-item with
 * its content.
 */
package com.norbenix.firemen.module;

/**
 * Row of an inspection's progress items.
 */
public class ProgressInspect {

    private String id;
    /**
     * This is an int, so a value that never arrives reads as 0.
     */
    private int isConfirm;
    private String subItems;
    private String subItemsContent;

    public ProgressInspect() {
    }

    public String getId() {
        return id;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public String getSubItems() {
        return subItems;
    }

    public String getSubItemsContent() {
        return subItemsContent;
    }
}
