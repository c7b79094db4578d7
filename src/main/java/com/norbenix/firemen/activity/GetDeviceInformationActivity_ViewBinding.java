/*
 * Binds the scan button to GetDeviceInformationActivity's btnSaoma field and routes its clicks to
 * onViewClicked; unbind undoes both.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class GetDeviceInformationActivity_ViewBinding implements Unbinder {
    private GetDeviceInformationActivity target;

    /**
     * Keeps the button so unbind can remove its listener after the activity's field is nulled.
     */
    private View view7f0900e4;

    @UiThread
    public GetDeviceInformationActivity_ViewBinding(GetDeviceInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetDeviceInformationActivity_ViewBinding(final GetDeviceInformationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_saoma, "field 'btnSaoma' and method 'onViewClicked'");
        target.btnSaoma = Utils.castView(view, R.id.btn_saoma, "field 'btnSaoma'", TextView.class);
        view7f0900e4 = view;
        // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap
        // starts only one scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GetDeviceInformationActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSaoma = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view7f0900e4.setOnClickListener(null);
        view7f0900e4 = null;
    }
}
