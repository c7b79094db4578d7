/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.model;

public class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        return new LatLng((northeast.latitude + southwest.latitude) / 2,
                (northeast.longitude + southwest.longitude) / 2);
    }

    /** Grows to the points included; build() needs at least one. */
    public static class Builder {
        private double north = -Double.MAX_VALUE;
        private double east = -Double.MAX_VALUE;
        private double south = Double.MAX_VALUE;
        private double west = Double.MAX_VALUE;

        public Builder include(LatLng point) {
            north = Math.max(north, point.latitude);
            east = Math.max(east, point.longitude);
            south = Math.min(south, point.latitude);
            west = Math.min(west, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
