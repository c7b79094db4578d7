/* Stand-in for the Baidu route search SDK (com.baidu.mapapi.search), which no registry serves: answers locally, no network. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** A straight line from the start to the end location. */
public class DrivingRouteLine {
    final LatLng start;
    final LatLng end;

    DrivingRouteLine(LatLng start, LatLng end) {
        this.start = start;
        this.end = end;
    }
}
