/*
 * Binds the WebView with id web_content into CameraWebActivity.webContent and clears it again on
 * unbind. The one-argument constructor searches the activity's whole decor view.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class CameraWebActivity_ViewBinding implements Unbinder {
    private CameraWebActivity target;

    public CameraWebActivity_ViewBinding(CameraWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CameraWebActivity_ViewBinding(CameraWebActivity target, View source) {
        this.target = target;

        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    }

    @Override
    public void unbind() {
        CameraWebActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webContent = null;
    }
}
