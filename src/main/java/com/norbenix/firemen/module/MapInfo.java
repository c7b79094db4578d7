package com.norbenix.firemen.module;

public class MapInfo {

    private String id;
    private String name;
    private String itype;
    // "[lng,lat]" text: MapFragment.getLatLng strips the brackets and splits on the comma.
    private String coordinate;

    public MapInfo() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getItype() {
        return itype;
    }

    public String getCoordinate() {
        return coordinate;
    }
}
