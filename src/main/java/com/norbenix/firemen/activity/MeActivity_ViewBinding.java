/*
 * Connects MeActivity to its layout through ButterKnife. The constructor finds each display view
 * and each row container under a root view, stores them on the activity, and gives each of the
 * fifteen rows a click listener that forwards to the activity's onClick. The row views are also
 * kept here so that unbind can later detach those listeners. unbind clears the activity's fields
 * and its own, after which the instance is spent and a second unbind throws. Construction must
 * follow setContentView, and unbind may run at most once.
 */
package com.norbenix.firemen.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norbenix.firemen.R;
import com.norbenix.util.image.CircleImageView;

public class MeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; it is null thereafter, which is how unbind
   * detects a repeated call.
   */
  private MeActivity target;

  /**
   * Row views held only so that unbind can remove the listeners set on them after the activity's
   * own fields are nulled.
   */
  private View minePicView;
  private View mineNameView;
  private View mineRenyuanView;
  private View mineRennumView;
  private View mineSexView;
  private View minePhoneView;
  private View mineRoleView;
  private View mineZhiwuView;
  private View mineBumenView;
  private View mineElseView;
  private View mineTypeView;
  private View mineEmailView;
  private View mineGradeView;
  private View mineAreaView;
  private View mineCardView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MeActivity_ViewBinding(MeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws IllegalStateException, naming the
   * description string, when an id is absent or the view has another type. A layout missing any of
   * these ids therefore fails here rather than later.
   */
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    // Each pair follows the same steps: fetch and cast the display view in one call, then fetch
    // the row view, cast it into the activity field, remember it locally and attach the forwarding
    // listener.
    target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", CircleImageView.class);
    // The description names both the field and onClick because this row view serves both bindings.
    view = Utils.findRequiredView(source, R.id.mine_pic, "field 'minePic' and method 'onClick'");
    target.minePic = Utils.castView(view, R.id.mine_pic, "field 'minePic'", LinearLayout.class);
    minePicView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row itself, so the activity's switch sees that row's id.
        target.onClick(p0);
      }
    });
    // Same pattern for the name row; the remaining pairs down to the card row repeat it with their
    // own ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_name, "field 'mineName' and method 'onClick'");
    target.mineName = Utils.castView(view, R.id.mine_name, "field 'mineName'", LinearLayout.class);
    mineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRen = Utils.findRequiredViewAsType(source, R.id.mRen, "field 'mRen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_renyuan, "field 'mineRenyuan' and method 'onClick'");
    target.mineRenyuan = Utils.castView(view, R.id.mine_renyuan, "field 'mineRenyuan'", LinearLayout.class);
    mineRenyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.mNum, "field 'mNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rennum, "field 'mineRennum' and method 'onClick'");
    target.mineRennum = Utils.castView(view, R.id.mine_rennum, "field 'mineRennum'", LinearLayout.class);
    mineRennumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_sex, "field 'mineSex' and method 'onClick'");
    target.mineSex = Utils.castView(view, R.id.mine_sex, "field 'mineSex'", LinearLayout.class);
    mineSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_phone, "field 'minePhone' and method 'onClick'");
    target.minePhone = Utils.castView(view, R.id.mine_phone, "field 'minePhone'", LinearLayout.class);
    minePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRole = Utils.findRequiredViewAsType(source, R.id.mRole, "field 'mRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_role, "field 'mineRole' and method 'onClick'");
    target.mineRole = Utils.castView(view, R.id.mine_role, "field 'mineRole'", LinearLayout.class);
    mineRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mZhiwu = Utils.findRequiredViewAsType(source, R.id.mZhiwu, "field 'mZhiwu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_zhiwu, "field 'mineZhiwu' and method 'onClick'");
    target.mineZhiwu = Utils.castView(view, R.id.mine_zhiwu, "field 'mineZhiwu'", LinearLayout.class);
    mineZhiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBumen = Utils.findRequiredViewAsType(source, R.id.mBumen, "field 'mBumen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_bumen, "field 'mineBumen' and method 'onClick'");
    target.mineBumen = Utils.castView(view, R.id.mine_bumen, "field 'mineBumen'", LinearLayout.class);
    mineBumenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mElse = Utils.findRequiredViewAsType(source, R.id.mElse, "field 'mElse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_else, "field 'mineElse' and method 'onClick'");
    target.mineElse = Utils.castView(view, R.id.mine_else, "field 'mineElse'", LinearLayout.class);
    mineElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_type, "field 'mineType' and method 'onClick'");
    target.mineType = Utils.castView(view, R.id.mine_type, "field 'mineType'", LinearLayout.class);
    mineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.mEmail, "field 'mEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_email, "field 'mineEmail' and method 'onClick'");
    target.mineEmail = Utils.castView(view, R.id.mine_email, "field 'mineEmail'", LinearLayout.class);
    mineEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGrade = Utils.findRequiredViewAsType(source, R.id.mGrade, "field 'mGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_grade, "field 'mineGrade' and method 'onClick'");
    target.mineGrade = Utils.castView(view, R.id.mine_grade, "field 'mineGrade'", LinearLayout.class);
    mineGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mArea = Utils.findRequiredViewAsType(source, R.id.mArea, "field 'mArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_area, "field 'mineArea' and method 'onClick'");
    target.mineArea = Utils.castView(view, R.id.mine_area, "field 'mineArea'", LinearLayout.class);
    mineAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last pair. The order of the pairs matters only in deciding which missing id is
    // reported first.
    target.mCard = Utils.findRequiredViewAsType(source, R.id.mCard, "field 'mCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_card, "field 'mineCard' and method 'onClick'");
    target.mineCard = Utils.castView(view, R.id.mine_card, "field 'mineCard'", LinearLayout.class);
    mineCardView = view;
    // Every anonymous listener captures the final target parameter, which is why unbind must
    // detach them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: the guard and target field first, then the activity's view fields,
   * then the listeners on the stored row views.
   */
  @Override
  public void unbind() {
    MeActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here marks the binding spent even if a later step in this method throws.
    this.target = null;

    // Dropping these references stops the activity from holding the view tree; any later read of
    // these fields in the activity sees null.
    target.mPic = null;
    target.minePic = null;
    target.mName = null;
    target.mineName = null;
    target.mRen = null;
    target.mineRenyuan = null;
    target.mNum = null;
    target.mineRennum = null;
    target.mSex = null;
    target.mineSex = null;
    target.mPhone = null;
    target.minePhone = null;
    target.mRole = null;
    target.mineRole = null;
    target.mZhiwu = null;
    target.mineZhiwu = null;
    target.mBumen = null;
    target.mineBumen = null;
    target.mElse = null;
    target.mineElse = null;
    target.mType = null;
    target.mineType = null;
    target.mEmail = null;
    target.mineEmail = null;
    target.mGrade = null;
    target.mineGrade = null;
    target.mArea = null;
    target.mineArea = null;
    target.mCard = null;
    target.mineCard = null;

    // Removing each listener breaks the link from the row view back to the activity through the
    // captured target, and stops clicks from reaching onClick after unbind.
    minePicView.setOnClickListener(null);
    // Clearing the stored row reference as well leaves this object holding no views.
    minePicView = null;
    mineNameView.setOnClickListener(null);
    mineNameView = null;
    mineRenyuanView.setOnClickListener(null);
    mineRenyuanView = null;
    mineRennumView.setOnClickListener(null);
    mineRennumView = null;
    mineSexView.setOnClickListener(null);
    mineSexView = null;
    minePhoneView.setOnClickListener(null);
    minePhoneView = null;
    mineRoleView.setOnClickListener(null);
    mineRoleView = null;
    mineZhiwuView.setOnClickListener(null);
    mineZhiwuView = null;
    mineBumenView.setOnClickListener(null);
    mineBumenView = null;
    mineElseView.setOnClickListener(null);
    mineElseView = null;
    mineTypeView.setOnClickListener(null);
    mineTypeView = null;
    mineEmailView.setOnClickListener(null);
    mineEmailView = null;
    mineGradeView.setOnClickListener(null);
    mineGradeView = null;
    mineAreaView.setOnClickListener(null);
    mineAreaView = null;
    mineCardView.setOnClickListener(null);
    // After this last row, the binding holds neither views nor the activity.
    mineCardView = null;
  }
}
