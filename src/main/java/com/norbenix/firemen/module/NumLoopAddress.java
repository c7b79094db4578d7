/*
 * Holds three string codes, addreeCode, loopCode and mainController, in a mutable bean whose
 * getters and setters only return or assign them. OrderDetail.InfoInfo declares fields with the
 * same names and types.
 */
package com.norbenix.firemen.module;

public class NumLoopAddress {
    private String addreeCode;
    private String loopCode;
    private String mainController;

    public String getAddreeCode() {
        return addreeCode;
    }

    public void setAddreeCode(String addreeCode) {
        this.addreeCode = addreeCode;
    }

    public String getLoopCode() {
        return loopCode;
    }

    public void setLoopCode(String loopCode) {
        this.loopCode = loopCode;
    }

    public String getMainController() {
        return mainController;
    }

    public void setMainController(String mainController) {
        this.mainController = mainController;
    }
}
