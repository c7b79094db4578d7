/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Keeps the overlays, map status and info window set on it; draws nothing. */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private MapStatus mapStatus;
    private InfoWindow infoWindow;

    BaiduMap() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Bounds are centred at the current zoom: with no view size there is no zoom to fit them. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds == null) {
            mapStatus = update.status;
        } else {
            mapStatus = new MapStatus(update.bounds.getCenter(), mapStatus != null ? mapStatus.zoom : 0f);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    /** Not in the real API: stands in for a tap on a marker. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
