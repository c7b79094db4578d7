/* Stand-in for the Banner 1.x library (com.youth.banner), which no registry serves: page click callback. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
