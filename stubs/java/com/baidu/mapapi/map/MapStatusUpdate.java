/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** Either a whole new status or bounds to show, which BaiduMap resolves against its status. */
public class MapStatusUpdate {
    final MapStatus status;
    final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
        this.bounds = null;
    }

    MapStatusUpdate(LatLngBounds bounds) {
        this.status = null;
        this.bounds = bounds;
    }
}
