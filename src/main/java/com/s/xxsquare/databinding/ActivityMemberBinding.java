/*
 * Declares the data-binding holder for the activity_member layout: thirty-two typed view fields
 * plus a bindable MemberActivity variable. Unlike the view bindings above, this class does no
 * lookup itself. Every inflate and bind overload defers to ViewDataBinding, which inflates or
 * binds the layout and returns the concrete holder, cast to this type. The variable is set through
 * setMember, whose body a subclass supplies, and read back through getMember.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Abstract: the instance returned by the static methods is of a concrete subclass, which is why
 * each result is cast down to this type.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PFTextView textView1;

  @NonNull
  public final PFTextView textView2;

  @NonNull
  public final PFTextView textView3;

  @NonNull
  public final PFTextView textView4;

  @NonNull
  public final PFTextView textView5;

  @NonNull
  public final PFTextView textView6;

  @NonNull
  public final PFTextView textView7;

  @NonNull
  public final PFTextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final PFTextView textView12;

  @NonNull
  public final PFTextView textView13;

  @NonNull
  public final PFTextView textView14;

  @NonNull
  public final PFTextView textView15;

  @NonNull
  public final ImageView imageView11;

  @Bindable
  public MemberActivity mMember;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor. The view arguments are
   * stored without null checks, so the caller must pass views already resolved from the layout.
   */
  public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, RecyclerView recyclerView, PFTextView textView1,
      PFTextView textView2, PFTextView textView3, PFTextView textView4, PFTextView textView5,
      PFTextView textView6, PFTextView textView7, PFTextView textView8, TextView textView9,
      TextView textView10, TextView textView11, PFTextView textView12, PFTextView textView13,
      PFTextView textView14, PFTextView textView15, ImageView imageView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.imageView11 = imageView11;
  }

  /**
   * Left abstract; the concrete subclass decides what happens when a member is supplied.
   */
  public abstract void setMember(@Nullable MemberActivity member);

  @Nullable
  public MemberActivity getMember() {
    return mMember;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_member and returns the binding for it; the cast
    // fails if that layout is bound to a different class.
    return (ActivityMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the root view is left detached.
    return (ActivityMemberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_member, null, false, component);
  }

  public static ActivityMemberBinding bind(@NonNull View view) {
    // view must be the root of an activity_member layout, since the binding is resolved against
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id and the given view; the result
    // is cast to this type.
    return (ActivityMemberBinding)ViewDataBinding.bind(component, view, R.layout.activity_member);
  }
}
