/*
 * Binds CameraNetworkActivity's two EditTexts and its next TextView by id, and routes clicks on
 * that TextView to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind nulls the fields and detaches the listener, and a second unbind throws.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class CameraNetworkActivity_ViewBinding implements Unbinder {
    private CameraNetworkActivity target;
    /**
     * Kept so that unbind can remove the listener from the same view it was set on.
     */
    private View view7f0905a9;

    public CameraNetworkActivity_ViewBinding(CameraNetworkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CameraNetworkActivity_ViewBinding(final CameraNetworkActivity target, View source) {
        this.target = target;
        target.etWifiAddress = Utils.findRequiredViewAsType(source, R.id.et_wifi_address, "field 'etWifiAddress'", EditText.class);
        target.etWifiDump = Utils.findRequiredViewAsType(source, R.id.et_wifi_dump, "field 'etWifiDump'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0905a9 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself
        // after the previous one, so a quick double tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CameraNetworkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etWifiAddress = null;
        target.etWifiDump = null;
        target.tvNext = null;

        // Detaching the listener drops its reference to the activity.
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
    }
}
