/*
 * Holds a floor plan answer: a success flag, the plan image URL inside cad and the device markers
 * in list.
 */
package com.norbenix.firemen.module;

import java.util.List;

/**
 * Floor plan answer: the plan image and its device markers.
 */
public class Cad {

    private boolean success;
    private CadBean cad;
    /**
     * Stays null unless filled from the answer, so callers need to check it before looping.
     */
    private List<PointCad> list;

    public Cad() {
    }

    public boolean isSuccess() {
        return success;
    }

    public CadBean getCad() {
        return cad;
    }

    public List<PointCad> getList() {
        return list;
    }

    public static class CadBean {

        private String url;

        public CadBean() {
        }

        public String getUrl() {
            return url;
        }
    }
}
