/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.map;

/** What BaiduMap.addOverlay takes; each kind makes its own Overlay. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
