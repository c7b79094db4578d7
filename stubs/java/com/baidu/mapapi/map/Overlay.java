/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.map;

/** Something added to a BaiduMap. */
public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
