/*
 * Binds ComplainActivity's edit field, submit button and counter label from the given root view.
 * Clicks on the button are forwarded to the activity's no-argument onClick. unbind clears all
 * three fields and detaches the button listener, and it throws if called a second time.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class ComplainActivity_ViewBinding implements Unbinder {
    private ComplainActivity target;

    /**
     * Only the button gets a listener, so it is the only view kept here for removal in unbind.
     */
    private View comConfigView;

    public ComplainActivity_ViewBinding(ComplainActivity target) {
        // Uses the activity's whole decor view as the root when searching for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        target.comEdit = Utils.findRequiredViewAsType(source, R.id.com_edit, "field 'comEdit'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.com_config, "field 'comConfig' and method 'onClick'");
        target.comConfig = Utils.castView(view, R.id.com_config, "field 'comConfig'", Button.class);
        comConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is ignored because the target method takes no argument.
                target.onClick();
            }
        });
        target.comNum = Utils.findRequiredViewAsType(source, R.id.com_num, "field 'comNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ComplainActivity target = this.target;
        // target is nulled right after this check, so a repeated unbind fails here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comEdit = null;
        target.comConfig = null;
        target.comNum = null;

        comConfigView.setOnClickListener(null);
        comConfigView = null;
    }
}
