/*
 * Binds four view fields of CertificationCenterActivity by id under a source view, failing if any
 * is missing or of the wrong type. unbind nulls those fields, and calling it twice throws.
 * btnCertification is not bound here; initViews looks it up itself.
 */
package com.s.xxsquare.tabMine.module.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.s.xxsquare.R;

public class CertificationCenterActivity_ViewBinding implements Unbinder {
  private CertificationCenterActivity target;

  @UiThread
  public CertificationCenterActivity_ViewBinding(CertificationCenterActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationCenterActivity_ViewBinding(CertificationCenterActivity target,
      View source) {
    this.target = target;

    target.imSexBg = Utils.findRequiredViewAsType(source, R.id.imSexBg, "field 'imSexBg'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvZsTip = Utils.findRequiredViewAsType(source, R.id.tv_zs_tip, "field 'tvZsTip'", TextView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationCenterActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imSexBg = null;
    target.tvTip = null;
    target.tvZsTip = null;
    target.viewBottom = null;
  }
}
