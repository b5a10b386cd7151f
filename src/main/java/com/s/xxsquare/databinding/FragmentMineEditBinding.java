/*
 * Holds typed, non-null references to seventeen child views of the fragment_mine_edit layout plus
 * its ScrollView root. Both inflate overloads inflate that layout and pass the resulting tree to
 * bind, and bind can also be called on a tree that already exists. bind looks up each child by id
 * in a fixed order and calls the private constructor only after all of them were found. A tree
 * lacking any of them yields an exception rather than a partial binding.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etEditDesc;

  @NonNull
  public final EditText etEditName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final TextView tvEditBirthday;

  @NonNull
  public final TextView tvEditCircles;

  @NonNull
  public final TextView tvEditCity;

  @NonNull
  public final TextView tvEditHeight;

  @NonNull
  public final TextView tvEditHobbies;

  @NonNull
  public final TextView tvEditOccupations;

  @NonNull
  public final TextView tvEditPartners;

  @NonNull
  public final TextView tvEditRelation;

  @NonNull
  public final TextView tvEditSex;

  @NonNull
  public final TextView tvEditWeight;

  @NonNull
  public final TextView tvMinePics;

  @NonNull
  public final TextView tvSave;

  /**
   * Reached only from bind, after every lookup succeeded; it stores references to the live views
   * without copying them.
   */
  private FragmentMineEditBinding(@NonNull ScrollView rootView, @NonNull EditText etEditDesc,
      @NonNull EditText etEditName, @NonNull ImageView ivBack, @NonNull ImageView ivHeadimg,
      @NonNull LinearLayout llRelation, @NonNull TextView tvEditBirthday,
      @NonNull TextView tvEditCircles, @NonNull TextView tvEditCity, @NonNull TextView tvEditHeight,
      @NonNull TextView tvEditHobbies, @NonNull TextView tvEditOccupations,
      @NonNull TextView tvEditPartners, @NonNull TextView tvEditRelation,
      @NonNull TextView tvEditSex, @NonNull TextView tvEditWeight, @NonNull TextView tvMinePics,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etEditDesc = etEditDesc;
    this.etEditName = etEditName;
    this.ivBack = ivBack;
    this.ivHeadimg = ivHeadimg;
    this.llRelation = llRelation;
    this.tvEditBirthday = tvEditBirthday;
    this.tvEditCircles = tvEditCircles;
    this.tvEditCity = tvEditCity;
    this.tvEditHeight = tvEditHeight;
    this.tvEditHobbies = tvEditHobbies;
    this.tvEditOccupations = tvEditOccupations;
    this.tvEditPartners = tvEditPartners;
    this.tvEditRelation = tvEditRelation;
    this.tvEditSex = tvEditSex;
    this.tvEditWeight = tvEditWeight;
    this.tvMinePics = tvMinePics;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root; the parent only lends layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_mine_edit, parent, false);
    // With attachToParent true and a null parent, this reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so if an
      // id occurs twice the field binds to whichever view that search reaches first.
      id = R.id.et_edit_desc;
      EditText etEditDesc = rootView.findViewById(id);
      if (etEditDesc == null) {
        break missingId;
      }

      id = R.id.et_edit_name;
      EditText etEditName = rootView.findViewById(id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      ImageView ivHeadimg = rootView.findViewById(id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ll_relation;
      LinearLayout llRelation = rootView.findViewById(id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.tv_edit_birthday;
      TextView tvEditBirthday = rootView.findViewById(id);
      if (tvEditBirthday == null) {
        break missingId;
      }

      id = R.id.tv_edit_circles;
      TextView tvEditCircles = rootView.findViewById(id);
      if (tvEditCircles == null) {
        break missingId;
      }

      id = R.id.tv_edit_city;
      TextView tvEditCity = rootView.findViewById(id);
      if (tvEditCity == null) {
        break missingId;
      }

      id = R.id.tv_edit_height;
      TextView tvEditHeight = rootView.findViewById(id);
      if (tvEditHeight == null) {
        break missingId;
      }

      id = R.id.tv_edit_hobbies;
      TextView tvEditHobbies = rootView.findViewById(id);
      if (tvEditHobbies == null) {
        break missingId;
      }

      id = R.id.tv_edit_occupations;
      TextView tvEditOccupations = rootView.findViewById(id);
      if (tvEditOccupations == null) {
        break missingId;
      }

      id = R.id.tv_edit_partners;
      TextView tvEditPartners = rootView.findViewById(id);
      if (tvEditPartners == null) {
        break missingId;
      }

      id = R.id.tv_edit_relation;
      TextView tvEditRelation = rootView.findViewById(id);
      if (tvEditRelation == null) {
        break missingId;
      }

      id = R.id.tv_edit_sex;
      TextView tvEditSex = rootView.findViewById(id);
      if (tvEditSex == null) {
        break missingId;
      }

      id = R.id.tv_edit_weight;
      TextView tvEditWeight = rootView.findViewById(id);
      if (tvEditWeight == null) {
        break missingId;
      }

      id = R.id.tv_mine_pics;
      TextView tvMinePics = rootView.findViewById(id);
      if (tvMinePics == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a wrong root type surfaces as
      // ClassCastException here, while a missing child is reported first by name.
      return new FragmentMineEditBinding((ScrollView) rootView, etEditDesc, etEditName, ivBack,
          ivHeadimg, llRelation, tvEditBirthday, tvEditCircles, tvEditCity, tvEditHeight,
          tvEditHobbies, tvEditOccupations, tvEditPartners, tvEditRelation, tvEditSex, tvEditWeight,
          tvMinePics, tvSave);
    }
    // Maps the id left by the failing step to its resource name, e.g. a string ending in
    // id/tv_save when only the last lookup failed, so the message names the view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this; it propagates out of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
