/*
 * Declares the data-binding contract for the activity_face layout: four views held in final fields
 * and one bindable FaceActivity variable. Every static inflate and bind route goes through the
 * ViewDataBinding helpers with layout activity_face, using the default component unless one is
 * passed. The object they return is a concrete subclass that implements setActivity and applies
 * the bindings.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.certification.face.FaceActivity;
import com.s.xxsquare.widgets.text.PFTextView;

public abstract class ActivityFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout surfaceLayout;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Public and not final, but writes should go through setActivity, since a direct assignment
   * skips the change notification and the rebind request.
   */
  @Bindable
  public FaceActivity mActivity;

  @NonNull
  public final PFTextView tipsText;

  public ActivityFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RelativeLayout surfaceLayout, SurfaceView surfaceView,
      PFTextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.surfaceLayout = surfaceLayout;
    this.surfaceView = surfaceView;
    this.tipsText = tipsText;
  }

  public abstract void setActivity(@Nullable FaceActivity activity);

  @Nullable
  public FaceActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, honouring root and attachToRoot, and builds the
    // matching binding; the explicit type argument fixes the returned type.
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceBinding>inflateInternal(inflater, R.layout.activity_face, null, false, component);
  }

  public static ActivityFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by the activity_face layout id and casts the result, so view
    // should be the root of a tree built from that layout.
    return (ActivityFaceBinding)bind(component, view, R.layout.activity_face);
  }
}
