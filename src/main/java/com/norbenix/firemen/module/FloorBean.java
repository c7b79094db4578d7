/*
 * Names a building by id and name and lists its floors, each with its own id and floor number. The
 * id and name can be set directly, while the floor list is only read.
 */
package com.norbenix.firemen.module;

import java.util.List;

public class FloorBean {

    private String id;
    private String name;
    /**
     * Null until filled from the answer; there is no setter for it.
     */
    private List<FyFloorsBean> fyFloors;

    public FloorBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FyFloorsBean> getFyFloors() {
        return fyFloors;
    }

    public static class FyFloorsBean {

        private String id;
        private String floorNum;

        public FyFloorsBean() {
        }

        public String getId() {
            return id;
        }

        public String getFloorNum() {
            return floorNum;
        }
    }
}
