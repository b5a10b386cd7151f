/*
 * Wraps the inflated dialog_near_fliter layout so callers get its root RelativeLayout and 31 child
 * views as typed final fields. Each inflate overload builds the view tree and passes it to bind.
 * bind looks up every required id under that root and hands all the found views to the private
 * constructor. If any id is absent, bind throws before an object exists, so a binding always holds
 * non-null references for all 31 views.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

/**
 * Every field is final and set once in the constructor, so the references never change for the
 * life of the binding. The views they point to can still be changed.
 */
public final class DialogNearFliterBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It is typed RelativeLayout because bind casts the root it is
   * given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PFTextView btnOk;

  /**
   * The four numbered row ids use underscores in the layout (distance_100Ll and the others), but
   * distanceAnyLl does not. If a layout id is renamed, the matching R.id reference in bind must
   * change with it.
   */
  @NonNull
  public final LinearLayout distance100Ll;

  @NonNull
  public final LinearLayout distance10Ll;

  @NonNull
  public final LinearLayout distance200Ll;

  @NonNull
  public final LinearLayout distance50Ll;

  @NonNull
  public final LinearLayout distanceAnyLl;

  /**
   * goddessSw and realSw are android.widget.Switch. bind assigns findViewById's result straight to
   * this type, so if the layout puts an unrelated widget class under that id, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Switch goddessSw;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSexMan;

  @NonNull
  public final ImageView ivSexWomen;

  @NonNull
  public final LinearLayout llGoddess;

  @NonNull
  public final LinearLayout locationLl;

  @NonNull
  public final Switch realSw;

  @NonNull
  public final LinearLayout sexAnyLl;

  @NonNull
  public final LinearLayout sexManLl;

  @NonNull
  public final LinearLayout sexWomenLl;

  @NonNull
  public final LinearLayout statusAnyLl;

  @NonNull
  public final LinearLayout statusOffLineLl;

  @NonNull
  public final LinearLayout statusOnLineLl;

  @NonNull
  public final PFTextView tvDistance10;

  @NonNull
  public final PFTextView tvDistance100;

  @NonNull
  public final PFTextView tvDistance200;

  @NonNull
  public final PFTextView tvDistance50;

  @NonNull
  public final PFTextView tvDistanceAny;

  @NonNull
  public final PFTextView tvLocation;

  @NonNull
  public final PFTextView tvSexAny;

  @NonNull
  public final PFTextView tvSexMan;

  @NonNull
  public final PFTextView tvSexWomen;

  @NonNull
  public final PFTextView tvStatusAny;

  @NonNull
  public final PFTextView tvStatusOffLine;

  @NonNull
  public final PFTextView tvStatusOnLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogNearFliterBinding(@NonNull RelativeLayout rootView, @NonNull PFTextView btnOk,
      @NonNull LinearLayout distance100Ll, @NonNull LinearLayout distance10Ll,
      @NonNull LinearLayout distance200Ll, @NonNull LinearLayout distance50Ll,
      @NonNull LinearLayout distanceAnyLl, @NonNull Switch goddessSw, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSexMan, @NonNull ImageView ivSexWomen, @NonNull LinearLayout llGoddess,
      @NonNull LinearLayout locationLl, @NonNull Switch realSw, @NonNull LinearLayout sexAnyLl,
      @NonNull LinearLayout sexManLl, @NonNull LinearLayout sexWomenLl,
      @NonNull LinearLayout statusAnyLl, @NonNull LinearLayout statusOffLineLl,
      @NonNull LinearLayout statusOnLineLl, @NonNull PFTextView tvDistance10,
      @NonNull PFTextView tvDistance100, @NonNull PFTextView tvDistance200,
      @NonNull PFTextView tvDistance50, @NonNull PFTextView tvDistanceAny,
      @NonNull PFTextView tvLocation, @NonNull PFTextView tvSexAny, @NonNull PFTextView tvSexMan,
      @NonNull PFTextView tvSexWomen, @NonNull PFTextView tvStatusAny,
      @NonNull PFTextView tvStatusOffLine, @NonNull PFTextView tvStatusOnLine) {
    // bind passes the views by position, and many neighbouring parameters share a type (nineteen
    // LinearLayout or Switch and twelve PFTextView). Reordering parameters or these assignments
    // would compile but silently swap views between fields.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.distance100Ll = distance100Ll;
    this.distance10Ll = distance10Ll;
    this.distance200Ll = distance200Ll;
    this.distance50Ll = distance50Ll;
    this.distanceAnyLl = distanceAnyLl;
    this.goddessSw = goddessSw;
    this.ivCancel = ivCancel;
    this.ivSexMan = ivSexMan;
    this.ivSexWomen = ivSexWomen;
    this.llGoddess = llGoddess;
    this.locationLl = locationLl;
    this.realSw = realSw;
    this.sexAnyLl = sexAnyLl;
    this.sexManLl = sexManLl;
    this.sexWomenLl = sexWomenLl;
    this.statusAnyLl = statusAnyLl;
    this.statusOffLineLl = statusOffLineLl;
    this.statusOnLineLl = statusOnLineLl;
    this.tvDistance10 = tvDistance10;
    this.tvDistance100 = tvDistance100;
    this.tvDistance200 = tvDistance200;
    this.tvDistance50 = tvDistance50;
    this.tvDistanceAny = tvDistanceAny;
    this.tvLocation = tvLocation;
    this.tvSexAny = tvSexAny;
    this.tvSexMan = tvSexMan;
    this.tvSexWomen = tvSexWomen;
    this.tvStatusAny = tvStatusAny;
    this.tvStatusOffLine = tvStatusOffLine;
    this.tvStatusOnLine = tvStatusOnLine;
  }

  /**
   * Returns the outermost view, the one to install as the dialog's content. The child fields all
   * live inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater creates no LayoutParams
   * for the root, so the root's layout_* attributes have no effect until it is added somewhere.
   */
  @NonNull
  public static DialogNearFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets LayoutParams of the parent's type, but
   * attachToRoot is always false. That way the inflater returns the inflated root instead of the
   * parent, and addView attaches it afterward. When attachToParent is true, parent must be
   * non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static DialogNearFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_near_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate. It accepts any already-inflated tree whose root is a RelativeLayout.
   * findViewById searches the whole subtree, so the views can be nested at any depth. If an id
   * appears more than once, whichever match findViewById returns first is used.
   */
  @NonNull
  public static DialogNearFliterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Any break leaves the block and falls to the throw below. The normal path never reaches the
    // throw because the block ends in a return.
    missingId: {
      // Lookups run in alphabetical order of field name, so with several views missing only the
      // first one in that order is reported. For example, if distance_10Ll and tvSexMan are both
      // absent, the message names distance_10Ll.
      id = R.id.btnOk;
      PFTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.distance_100Ll;
      LinearLayout distance100Ll = rootView.findViewById(id);
      if (distance100Ll == null) {
        break missingId;
      }

      id = R.id.distance_10Ll;
      LinearLayout distance10Ll = rootView.findViewById(id);
      if (distance10Ll == null) {
        break missingId;
      }

      id = R.id.distance_200Ll;
      LinearLayout distance200Ll = rootView.findViewById(id);
      if (distance200Ll == null) {
        break missingId;
      }

      id = R.id.distance_50Ll;
      LinearLayout distance50Ll = rootView.findViewById(id);
      if (distance50Ll == null) {
        break missingId;
      }

      id = R.id.distanceAnyLl;
      LinearLayout distanceAnyLl = rootView.findViewById(id);
      if (distanceAnyLl == null) {
        break missingId;
      }

      id = R.id.goddessSw;
      Switch goddessSw = rootView.findViewById(id);
      if (goddessSw == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSexMan;
      ImageView ivSexMan = rootView.findViewById(id);
      if (ivSexMan == null) {
        break missingId;
      }

      id = R.id.ivSexWomen;
      ImageView ivSexWomen = rootView.findViewById(id);
      if (ivSexWomen == null) {
        break missingId;
      }

      id = R.id.ll_goddess;
      LinearLayout llGoddess = rootView.findViewById(id);
      if (llGoddess == null) {
        break missingId;
      }

      id = R.id.locationLl;
      LinearLayout locationLl = rootView.findViewById(id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.realSw;
      Switch realSw = rootView.findViewById(id);
      if (realSw == null) {
        break missingId;
      }

      id = R.id.sexAnyLl;
      LinearLayout sexAnyLl = rootView.findViewById(id);
      if (sexAnyLl == null) {
        break missingId;
      }

      id = R.id.sexManLl;
      LinearLayout sexManLl = rootView.findViewById(id);
      if (sexManLl == null) {
        break missingId;
      }

      id = R.id.sexWomenLl;
      LinearLayout sexWomenLl = rootView.findViewById(id);
      if (sexWomenLl == null) {
        break missingId;
      }

      id = R.id.statusAnyLl;
      LinearLayout statusAnyLl = rootView.findViewById(id);
      if (statusAnyLl == null) {
        break missingId;
      }

      id = R.id.statusOffLineLl;
      LinearLayout statusOffLineLl = rootView.findViewById(id);
      if (statusOffLineLl == null) {
        break missingId;
      }

      id = R.id.statusOnLineLl;
      LinearLayout statusOnLineLl = rootView.findViewById(id);
      if (statusOnLineLl == null) {
        break missingId;
      }

      id = R.id.tv_distance_10;
      PFTextView tvDistance10 = rootView.findViewById(id);
      if (tvDistance10 == null) {
        break missingId;
      }

      id = R.id.tv_distance_100;
      PFTextView tvDistance100 = rootView.findViewById(id);
      if (tvDistance100 == null) {
        break missingId;
      }

      id = R.id.tv_distance_200;
      PFTextView tvDistance200 = rootView.findViewById(id);
      if (tvDistance200 == null) {
        break missingId;
      }

      id = R.id.tv_distance_50;
      PFTextView tvDistance50 = rootView.findViewById(id);
      if (tvDistance50 == null) {
        break missingId;
      }

      id = R.id.tvDistanceAny;
      PFTextView tvDistanceAny = rootView.findViewById(id);
      if (tvDistanceAny == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      PFTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSexAny;
      PFTextView tvSexAny = rootView.findViewById(id);
      if (tvSexAny == null) {
        break missingId;
      }

      id = R.id.tvSexMan;
      PFTextView tvSexMan = rootView.findViewById(id);
      if (tvSexMan == null) {
        break missingId;
      }

      id = R.id.tvSexWomen;
      PFTextView tvSexWomen = rootView.findViewById(id);
      if (tvSexWomen == null) {
        break missingId;
      }

      id = R.id.tvStatusAny;
      PFTextView tvStatusAny = rootView.findViewById(id);
      if (tvStatusAny == null) {
        break missingId;
      }

      id = R.id.tvStatusOffLine;
      PFTextView tvStatusOffLine = rootView.findViewById(id);
      if (tvStatusOffLine == null) {
        break missingId;
      }

      id = R.id.tvStatusOnLine;
      PFTextView tvStatusOnLine = rootView.findViewById(id);
      if (tvStatusOnLine == null) {
        break missingId;
      }

      // The cast happens only after all 31 lookups succeed. A root of another class then fails
      // with ClassCastException instead of the missing-view exception.
      return new DialogNearFliterBinding((RelativeLayout) rootView, btnOk, distance100Ll,
          distance10Ll, distance200Ll, distance50Ll, distanceAnyLl, goddessSw, ivCancel, ivSexMan,
          ivSexWomen, llGoddess, locationLl, realSw, sexAnyLl, sexManLl, sexWomenLl, statusAnyLl,
          statusOffLineLl, statusOnLineLl, tvDistance10, tvDistance100, tvDistance200, tvDistance50,
          tvDistanceAny, tvLocation, tvSexAny, tvSexMan, tvSexWomen, tvStatusAny, tvStatusOffLine,
          tvStatusOnLine);
    }
    // getResourceName returns the form package:type/entry, so a missing btnOk produces a message
    // ending in ":id/btnOk".
    String missingId = rootView.getResources().getResourceName(id);
    // The type is plain NullPointerException, so callers can tell this failure from other null
    // dereferences only by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
