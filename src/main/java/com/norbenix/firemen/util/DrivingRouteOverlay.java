package com.norbenix.firemen.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a driving route as a line from its start to its end, with a marker at each end whose
 * icon is not null. The markers have no title.
 */
public class DrivingRouteOverlay extends OverlayManager {
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (mRouteLine == null) {
            return options;
        }
        LatLng start = mRouteLine.getStarting().getLocation();
        LatLng end = mRouteLine.getTerminal().getLocation();
        options.add(new PolylineOptions().points(Arrays.asList(start, end)));
        addMarker(options, start, getStartMarker());
        addMarker(options, end, getTerminalMarker());
        return options;
    }

    private void addMarker(List<OverlayOptions> options, LatLng position, BitmapDescriptor icon) {
        if (icon != null) {
            options.add(new MarkerOptions().icon(icon).position(position));
        }
    }

    /** The icon of the start marker; null leaves the start without one. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The icon of the end marker; null leaves the end without one. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
