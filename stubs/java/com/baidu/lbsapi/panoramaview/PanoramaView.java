/* Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry serves: no key check, no native viewer. */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty view that keeps the image level and position it is given; nothing is drawn. */
public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionHigh
    }

    private ImageDefinition imageLevel;
    private double longitude;
    private double latitude;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        imageLevel = level;
    }

    public void setPanorama(double lon, double lat) {
        longitude = lon;
        latitude = lat;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
