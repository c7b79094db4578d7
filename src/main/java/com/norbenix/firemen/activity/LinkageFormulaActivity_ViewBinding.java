/*
 * Links the views in LinkageFormulaActivity's layout to its annotated fields, and clears those
 * fields on unbind. The one-argument constructor uses the window's decor view as the search root,
 * so it only works after setContentView. Every lookup is required: a missing id or a wrong view
 * type throws, and the quoted field name appears in the message. unbind works once, and a second
 * call throws IllegalStateException.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.widget.MyListView;

public class LinkageFormulaActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity whose fields are filled, and unbind sets it to null to mark the
     * bindings as cleared.
     */
    private LinkageFormulaActivity target;

    public LinkageFormulaActivity_ViewBinding(LinkageFormulaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LinkageFormulaActivity_ViewBinding(LinkageFormulaActivity target, View source) {
        this.target = target;

        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.tvEventCount = Utils.findRequiredViewAsType(source, R.id.tv_event_count, "field 'tvEventCount'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvIsTest = Utils.findRequiredViewAsType(source, R.id.tv_is_test, "field 'tvIsTest'", TextView.class);
        target.lvTrigger = Utils.findRequiredViewAsType(source, R.id.lv_trigger, "field 'lvTrigger'", MyListView.class);
        target.lvImplement = Utils.findRequiredViewAsType(source, R.id.lv_implement, "field 'lvImplement'", MyListView.class);
    }

    @Override
    public void unbind() {
        LinkageFormulaActivity target = this.target;
        // This guard makes unbind one-shot, so repeated calls fail loudly instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvRelation = null;
        target.tvEventCount = null;
        target.tvDescription = null;
        target.tvIsTest = null;
        target.lvTrigger = null;
        target.lvImplement = null;
    }
}
