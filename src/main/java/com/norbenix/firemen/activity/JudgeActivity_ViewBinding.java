/*
 * Connects JudgeActivity's annotated view fields to views looked up in a source view, and routes
 * the confirm button's click to target.onClick through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears every field and
 * the listener, and can run only once; a second call throws IllegalStateException.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.firemen.View.RatingView;

public class JudgeActivity_ViewBinding implements Unbinder {
  private JudgeActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View judComfigView;

  public JudgeActivity_ViewBinding(JudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudgeActivity_ViewBinding(final JudgeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, naming the quoted field
    // in the message.
    target.judImg = Utils.findRequiredViewAsType(source, R.id.jud_img, "field 'judImg'", ImageView.class);
    target.judName = Utils.findRequiredViewAsType(source, R.id.jud_name, "field 'judName'", TextView.class);
    target.judXing1 = Utils.findRequiredViewAsType(source, R.id.jud_xing1, "field 'judXing1'", RatingView.class);
    target.judNum1 = Utils.findRequiredViewAsType(source, R.id.jud_num1, "field 'judNum1'", TextView.class);
    target.judXing2 = Utils.findRequiredViewAsType(source, R.id.jud_xing2, "field 'judXing2'", RatingView.class);
    target.judNum2 = Utils.findRequiredViewAsType(source, R.id.jud_num2, "field 'judNum2'", TextView.class);
    target.judXing3 = Utils.findRequiredViewAsType(source, R.id.jud_xing3, "field 'judXing3'", RatingView.class);
    target.judNum3 = Utils.findRequiredViewAsType(source, R.id.jud_num3, "field 'judNum3'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.jud_comfig, "field 'judComfig' and method 'onClick'");
    target.judComfig = Utils.castView(view, R.id.jud_comfig, "field 'judComfig'", TextView.class);
    judComfigView = view;
    // The debouncing listener ignores rapid repeat clicks, so quick taps do not each trigger a
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JudgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind call hits the exception above.
    this.target = null;

    target.judImg = null;
    target.judName = null;
    target.judXing1 = null;
    target.judNum1 = null;
    target.judXing2 = null;
    target.judNum2 = null;
    target.judXing3 = null;
    target.judNum3 = null;
    target.judComfig = null;

    judComfigView.setOnClickListener(null);
    judComfigView = null;
  }
}
