/*
 * Binds the views of the fragment_mine_set_private_chat layout to typed final fields so callers
 * reach them without their own lookups. An instance comes from inflate, which builds the view tree
 * and passes it to bind, or from bind on a tree already inflated. bind resolves every required id
 * beneath the root and either returns an instance whose fields are all non-null or throws.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentMineSetPrivateChatBinding implements ViewBinding {
  /**
   * The view given to bind, not one found by id; it is private and reached only through getRoot,
   * which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllowCall;

  @NonNull
  public final LinearLayout llPrivateCondition;

  @NonNull
  public final LinearLayout llPrivateUserType;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final TextView pageHeadTitle;

  @NonNull
  public final Switch sAutoStatus;

  /**
   * The five tvEdit fields are typed EditText, so the layout must use editable text views under
   * those ids; another view type there fails the implicit cast when bind assigns it.
   */
  @NonNull
  public final EditText tvEdit1;

  @NonNull
  public final EditText tvEdit2;

  @NonNull
  public final EditText tvEdit3;

  @NonNull
  public final EditText tvEdit4;

  @NonNull
  public final EditText tvEdit5;

  @NonNull
  public final TextView tvPrivateCondition;

  @NonNull
  public final TextView tvPrivateUserType;

  @NonNull
  public final TextView tvSave;

  private FragmentMineSetPrivateChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAllowCall,
      @NonNull LinearLayout llPrivateCondition, @NonNull LinearLayout llPrivateUserType,
      @NonNull RelativeLayout pageHead, @NonNull TextView pageHeadTitle,
      @NonNull Switch sAutoStatus, @NonNull EditText tvEdit1, @NonNull EditText tvEdit2,
      @NonNull EditText tvEdit3, @NonNull EditText tvEdit4, @NonNull EditText tvEdit5,
      @NonNull TextView tvPrivateCondition, @NonNull TextView tvPrivateUserType,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAllowCall = llAllowCall;
    this.llPrivateCondition = llPrivateCondition;
    this.llPrivateUserType = llPrivateUserType;
    this.pageHead = pageHead;
    this.pageHeadTitle = pageHeadTitle;
    this.sAutoStatus = sAutoStatus;
    this.tvEdit1 = tvEdit1;
    this.tvEdit2 = tvEdit2;
    this.tvEdit3 = tvEdit3;
    this.tvEdit4 = tvEdit4;
    this.tvEdit5 = tvEdit5;
    this.tvPrivateCondition = tvPrivateCondition;
    this.tvPrivateUserType = tvPrivateUserType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSetPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not turned into LayoutParams and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSetPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent; the
    // parent still shapes the root's LayoutParams. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_mine_set_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSetPrivateChatBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Any break skips the return and reaches the throw below. The label and the later String share
    // a name, which Java permits because labels and variables live in separate namespaces.
    missingId: {
      // Ids are checked in field order, so only the first missing one is reported: with tv_edit_3
      // and tv_save both absent, the message names tv_edit_3.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_allow_call;
      LinearLayout llAllowCall = rootView.findViewById(id);
      if (llAllowCall == null) {
        break missingId;
      }

      id = R.id.ll_privateCondition;
      LinearLayout llPrivateCondition = rootView.findViewById(id);
      if (llPrivateCondition == null) {
        break missingId;
      }

      id = R.id.ll_privateUserType;
      LinearLayout llPrivateUserType = rootView.findViewById(id);
      if (llPrivateUserType == null) {
        break missingId;
      }

      id = R.id.page_head;
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_head_title;
      TextView pageHeadTitle = rootView.findViewById(id);
      if (pageHeadTitle == null) {
        break missingId;
      }

      id = R.id.s_autoStatus;
      Switch sAutoStatus = rootView.findViewById(id);
      if (sAutoStatus == null) {
        break missingId;
      }

      id = R.id.tv_edit_1;
      EditText tvEdit1 = rootView.findViewById(id);
      if (tvEdit1 == null) {
        break missingId;
      }

      id = R.id.tv_edit_2;
      EditText tvEdit2 = rootView.findViewById(id);
      if (tvEdit2 == null) {
        break missingId;
      }

      id = R.id.tv_edit_3;
      EditText tvEdit3 = rootView.findViewById(id);
      if (tvEdit3 == null) {
        break missingId;
      }

      id = R.id.tv_edit_4;
      EditText tvEdit4 = rootView.findViewById(id);
      if (tvEdit4 == null) {
        break missingId;
      }

      id = R.id.tv_edit_5;
      EditText tvEdit5 = rootView.findViewById(id);
      if (tvEdit5 == null) {
        break missingId;
      }

      id = R.id.tv_privateCondition;
      TextView tvPrivateCondition = rootView.findViewById(id);
      if (tvPrivateCondition == null) {
        break missingId;
      }

      id = R.id.tv_privateUserType;
      TextView tvPrivateUserType = rootView.findViewById(id);
      if (tvPrivateUserType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentMineSetPrivateChatBinding((LinearLayout) rootView, ivBack, llAllowCall,
          llPrivateCondition, llPrivateUserType, pageHead, pageHeadTitle, sAutoStatus, tvEdit1,
          tvEdit2, tvEdit3, tvEdit4, tvEdit5, tvPrivateCondition, tvPrivateUserType, tvSave);
    }
    // Turns the integer id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
