/*
 * Binds PanoramaFragment's picView to the pic_list view of the given layout, and clears that field
 * on unbind, throwing if unbind is called twice.
 */
package com.norbenix.firemen.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class PanoramaFragment_ViewBinding implements Unbinder {
    private PanoramaFragment target;

    @UiThread
    public PanoramaFragment_ViewBinding(PanoramaFragment target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no pic_list view of type ListView.
        target.picView = Utils.findRequiredViewAsType(source, R.id.pic_list, "field 'picView'", ListView.class);
    }

    @Override
    public void unbind() {
        PanoramaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picView = null;
    }
}
