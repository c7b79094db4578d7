/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no native renderer, plain Java only. */
package com.baidu.mapapi.map;

/** Holds the drawable resource id of a marker icon. */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
