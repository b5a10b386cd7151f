/*
 * Turns the choose-gender layout into an object holding typed references to its root and five
 * child views. Both inflate methods build the view tree and hand it to bind, which finds each
 * child by id before it calls the private constructor. An instance therefore exists only when
 * every view is present; otherwise an exception names the first missing id.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityChooseGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PFTextView btnChooseGenderNext;

  @NonNull
  public final ImageView imManGender;

  @NonNull
  public final ImageView imWomenGender;

  @NonNull
  public final LinearLayout manGenderLl;

  @NonNull
  public final LinearLayout womenGenderLl;

  private ActivityChooseGenderBinding(@NonNull LinearLayout rootView,
      @NonNull PFTextView btnChooseGenderNext, @NonNull ImageView imManGender,
      @NonNull ImageView imWomenGender, @NonNull LinearLayout manGenderLl,
      @NonNull LinearLayout womenGenderLl) {
    this.rootView = rootView;
    this.btnChooseGenderNext = btnChooseGenderNext;
    this.imManGender = imManGender;
    this.imWomenGender = imWomenGender;
    this.manGenderLl = manGenderLl;
    this.womenGenderLl = womenGenderLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root, and attachToRoot stays false.
    // Attaching, if asked for, happens below through addView, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches and breaks out of this block on null. The success path
    // returns inside the block, so the code after it runs only for a missing view, with id still
    // naming that view.
    missingId: {
      id = R.id.btn_choose_gender_next;
      PFTextView btnChooseGenderNext = (PFTextView) rootView.findViewById(id);
      if (btnChooseGenderNext == null) {
        break missingId;
      }

      id = R.id.imManGender;
      ImageView imManGender = (ImageView) rootView.findViewById(id);
      if (imManGender == null) {
        break missingId;
      }

      id = R.id.imWomenGender;
      ImageView imWomenGender = (ImageView) rootView.findViewById(id);
      if (imWomenGender == null) {
        break missingId;
      }

      id = R.id.manGenderLl;
      LinearLayout manGenderLl = (LinearLayout) rootView.findViewById(id);
      if (manGenderLl == null) {
        break missingId;
      }

      id = R.id.womenGenderLl;
      LinearLayout womenGenderLl = (LinearLayout) rootView.findViewById(id);
      if (womenGenderLl == null) {
        break missingId;
      }

      return new ActivityChooseGenderBinding((LinearLayout) rootView, btnChooseGenderNext,
          imManGender, imWomenGender, manGenderLl, womenGenderLl);
    }
    // Example: if the button and imManGender are found but imWomenGender is not, id here is
    // R.id.imWomenGender and the message ends with its name in package:id/imWomenGender form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
