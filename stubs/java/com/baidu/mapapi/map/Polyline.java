/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    private final List<LatLng> points;

    Polyline(PolylineOptions options) {
        points = options.points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
