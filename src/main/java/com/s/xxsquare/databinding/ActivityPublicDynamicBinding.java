/*
 * Holds typed references to the four required views of the activity_public_dynamic layout: two
 * switches, a PFEditTextView and a FlexboxLayout. inflate inflates the layout and calls bind. bind
 * looks each view up by id under the root and throws if any is missing, so a returned instance
 * never holds a null view. The root must be a LinearLayout, since bind casts it.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFEditTextView;

public final class ActivityPublicDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch closeCommentSw;

  @NonNull
  public final PFEditTextView etDynamicContent;

  @NonNull
  public final FlexboxLayout fbPic;

  @NonNull
  public final Switch visibleSw;

  private ActivityPublicDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull Switch closeCommentSw, @NonNull PFEditTextView etDynamicContent,
      @NonNull FlexboxLayout fbPic, @NonNull Switch visibleSw) {
    this.rootView = rootView;
    this.closeCommentSw = closeCommentSw;
    this.etDynamicContent = etDynamicContent;
    this.fbPic = fbPic;
    this.visibleSw = visibleSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_public_dynamic, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicDynamicBinding bind(@NonNull View rootView) {
    int id;
    // The first missing lookup breaks out with id naming it. For example, a layout lacking fb_pic
    // passes two checks, then exits with id = R.id.fb_pic, and visibleSw is never looked up.
    missingId: {
      id = R.id.closeCommentSw;
      Switch closeCommentSw = rootView.findViewById(id);
      if (closeCommentSw == null) {
        break missingId;
      }

      id = R.id.etDynamicContent;
      PFEditTextView etDynamicContent = rootView.findViewById(id);
      if (etDynamicContent == null) {
        break missingId;
      }

      id = R.id.fb_pic;
      FlexboxLayout fbPic = rootView.findViewById(id);
      if (fbPic == null) {
        break missingId;
      }

      id = R.id.visibleSw;
      Switch visibleSw = rootView.findViewById(id);
      if (visibleSw == null) {
        break missingId;
      }

      return new ActivityPublicDynamicBinding((LinearLayout) rootView, closeCommentSw,
          etDynamicContent, fbPic, visibleSw);
    }
    // The exception message carries the resource name of that id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
