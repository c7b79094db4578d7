/*
 * Connects the four XiuActivity fields to their views inside a given root view and routes clicks
 * on the confirm view to XiuActivity.onClick through a debouncing listener; unbind reverses all of
 * this and may be called only once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;

public class XiuActivity_ViewBinding implements Unbinder {
    private XiuActivity target;

    private View view2131296569;

    @UiThread
    public XiuActivity_ViewBinding(XiuActivity target) {
        // When no root is given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiuActivity_ViewBinding(final XiuActivity target, View source) {
        this.target = target;

        View view;
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        // This view is kept in view2131296569 so that unbind can remove the click listener later;
        // the required lookup throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.confirm_update, "field 'confirmUpdate' and method 'onClick'");
        target.confirmUpdate = Utils.castView(view, R.id.confirm_update, "field 'confirmUpdate'", TextView.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiuActivity target = this.target;
        // Because target is cleared first, a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPassword = null;
        target.confirmPassword = null;
        target.confirmUpdate = null;
        target.oldPassword = null;

        view2131296569.setOnClickListener(null);
        view2131296569 = null;
    }
}
