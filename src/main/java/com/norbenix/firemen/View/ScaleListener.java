/*
 * Callback interface that delivers a scale percent with an x and y point.
 */
package com.norbenix.firemen.View;

/**
 * 缩放的回调
 */
public interface ScaleListener {
    void onChangeListener(float percent, int xPoint, int yPoint);
}
