/* Stand-in for the Baidu route search SDK (com.baidu.mapapi.search), which no registry serves: answers locally, no network. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

/** A straight line from the start to the end location. */
public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;

    DrivingRouteLine(LatLng start, LatLng end) {
        starting = RouteNode.location(start);
        terminal = RouteNode.location(end);
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
