/*
 * Gives typed access to thirty child views of the item_dynamic layout, plus its RelativeLayout
 * root. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind resolves each child ID in a fixed order and throws a NullPointerException naming the first
 * missing one, so a partially bound instance is never created. All fields are final and set once
 * by the private constructor.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ItemDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from the ID OnePicLl, whose leading capital differs from the field name. Resource IDs
   * are matched exactly as written in the layout.
   */
  @NonNull
  public final RelativeLayout onePicLl;

  @NonNull
  public final ConstraintLayout clMorePic;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final LinearLayout delLl;

  @NonNull
  public final ImageView imGoddess;

  @NonNull
  public final ImageView imOnePic;

  @NonNull
  public final ImageView imReal;

  @NonNull
  public final ImageView imTop;

  @NonNull
  public final ImageView imVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFrameBg;

  @NonNull
  public final ImageView ivLike;

  /**
   * The nine picture views are separate fields, filled from iv_pic1 through iv_pic9. No array
   * holds them, so code that needs them by position must map each index to its own field.
   */
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivPic4;

  @NonNull
  public final ImageView ivPic5;

  @NonNull
  public final ImageView ivPic6;

  @NonNull
  public final ImageView ivPic7;

  @NonNull
  public final ImageView ivPic8;

  @NonNull
  public final ImageView ivPic9;

  @NonNull
  public final LinearLayout likeLl;

  @NonNull
  public final LinearLayout privateMsgLl;

  @NonNull
  public final PFTextView tvComment;

  @NonNull
  public final PFTextView tvContent;

  @NonNull
  public final PFTextView tvDistanceAndLocation;

  @NonNull
  public final PFTextView tvExtension;

  @NonNull
  public final PFTextView tvLike;

  @NonNull
  public final PFTextView tvName;

  @NonNull
  public final PFTextView tvSendTime;

  /**
   * Takes thirty-one arguments in exactly the order bind supplies them. Among them are thirteen
   * consecutive ImageViews, including the nine picture views, so a misordered argument would
   * compile and bind the wrong view.
   */
  private ItemDynamicBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout onePicLl,
      @NonNull ConstraintLayout clMorePic, @NonNull LinearLayout commentLl,
      @NonNull LinearLayout delLl, @NonNull ImageView imGoddess, @NonNull ImageView imOnePic,
      @NonNull ImageView imReal, @NonNull ImageView imTop, @NonNull ImageView imVip,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFrameBg, @NonNull ImageView ivLike,
      @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3,
      @NonNull ImageView ivPic4, @NonNull ImageView ivPic5, @NonNull ImageView ivPic6,
      @NonNull ImageView ivPic7, @NonNull ImageView ivPic8, @NonNull ImageView ivPic9,
      @NonNull LinearLayout likeLl, @NonNull LinearLayout privateMsgLl,
      @NonNull PFTextView tvComment, @NonNull PFTextView tvContent,
      @NonNull PFTextView tvDistanceAndLocation, @NonNull PFTextView tvExtension,
      @NonNull PFTextView tvLike, @NonNull PFTextView tvName, @NonNull PFTextView tvSendTime) {
    this.root = root;
    this.onePicLl = onePicLl;
    this.clMorePic = clMorePic;
    this.commentLl = commentLl;
    this.delLl = delLl;
    this.imGoddess = imGoddess;
    this.imOnePic = imOnePic;
    this.imReal = imReal;
    this.imTop = imTop;
    this.imVip = imVip;
    this.ivAvatar = ivAvatar;
    this.ivFrameBg = ivFrameBg;
    this.ivLike = ivLike;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivPic4 = ivPic4;
    this.ivPic5 = ivPic5;
    this.ivPic6 = ivPic6;
    this.ivPic7 = ivPic7;
    this.ivPic8 = ivPic8;
    this.ivPic9 = ivPic9;
    this.likeLl = likeLl;
    this.privateMsgLl = privateMsgLl;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDistanceAndLocation = tvDistanceAndLocation;
    this.tvExtension = tvExtension;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvSendTime = tvSendTime;
  }

  /**
   * Returns the instance bind was given, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block rather than a chain of if statements. Every failed lookup breaks out to the
    // shared error path, and id still holds the ID that returned null.
    missingId: {
      // The first lookup, so if OnePicLl is missing, the error names it even when other views are
      // missing too.
      id = R.id.OnePicLl;
      RelativeLayout onePicLl = rootView.findViewById(id);
      if (onePicLl == null) {
        // Breaking here skips every later lookup; the remaining locals are never read on the error
        // path.
        break missingId;
      }

      id = R.id.cl_more_pic;
      ConstraintLayout clMorePic = rootView.findViewById(id);
      if (clMorePic == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.delLl;
      LinearLayout delLl = rootView.findViewById(id);
      if (delLl == null) {
        break missingId;
      }

      id = R.id.imGoddess;
      ImageView imGoddess = rootView.findViewById(id);
      if (imGoddess == null) {
        break missingId;
      }

      id = R.id.imOnePic;
      ImageView imOnePic = rootView.findViewById(id);
      if (imOnePic == null) {
        break missingId;
      }

      id = R.id.imReal;
      ImageView imReal = rootView.findViewById(id);
      if (imReal == null) {
        break missingId;
      }

      id = R.id.imTop;
      ImageView imTop = rootView.findViewById(id);
      if (imTop == null) {
        break missingId;
      }

      id = R.id.imVip;
      ImageView imVip = rootView.findViewById(id);
      if (imVip == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFrameBg;
      ImageView ivFrameBg = rootView.findViewById(id);
      if (ivFrameBg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      // The nine picture lookups run in numeric order. If iv_pic1 through iv_pic4 exist but
      // iv_pic5 does not, the error names iv_pic5.
      id = R.id.iv_pic1;
      ImageView ivPic1 = rootView.findViewById(id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = rootView.findViewById(id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = rootView.findViewById(id);
      if (ivPic3 == null) {
        break missingId;
      }

      id = R.id.iv_pic4;
      ImageView ivPic4 = rootView.findViewById(id);
      if (ivPic4 == null) {
        break missingId;
      }

      id = R.id.iv_pic5;
      ImageView ivPic5 = rootView.findViewById(id);
      if (ivPic5 == null) {
        break missingId;
      }

      id = R.id.iv_pic6;
      ImageView ivPic6 = rootView.findViewById(id);
      if (ivPic6 == null) {
        break missingId;
      }

      id = R.id.iv_pic7;
      ImageView ivPic7 = rootView.findViewById(id);
      if (ivPic7 == null) {
        break missingId;
      }

      id = R.id.iv_pic8;
      ImageView ivPic8 = rootView.findViewById(id);
      if (ivPic8 == null) {
        break missingId;
      }

      id = R.id.iv_pic9;
      ImageView ivPic9 = rootView.findViewById(id);
      if (ivPic9 == null) {
        break missingId;
      }

      id = R.id.likeLl;
      LinearLayout likeLl = rootView.findViewById(id);
      if (likeLl == null) {
        break missingId;
      }

      id = R.id.privateMsgLl;
      LinearLayout privateMsgLl = rootView.findViewById(id);
      if (privateMsgLl == null) {
        break missingId;
      }

      id = R.id.tvComment;
      PFTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      PFTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDistanceAndLocation;
      PFTextView tvDistanceAndLocation = rootView.findViewById(id);
      if (tvDistanceAndLocation == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      PFTextView tvExtension = rootView.findViewById(id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvLike;
      PFTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      PFTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      PFTextView tvSendTime = rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a RelativeLayout; another root type
      // throws ClassCastException. The argument order mirrors the constructor's parameter order
      // one for one.
      return new ItemDynamicBinding((RelativeLayout) rootView, onePicLl, clMorePic, commentLl,
          delLl, imGoddess, imOnePic, imReal, imTop, imVip, ivAvatar, ivFrameBg, ivLike, ivPic1,
          ivPic2, ivPic3, ivPic4, ivPic5, ivPic6, ivPic7, ivPic8, ivPic9, likeLl, privateMsgLl,
          tvComment, tvContent, tvDistanceAndLocation, tvExtension, tvLike, tvName, tvSendTime);
    }
    // Only the failed lookup's ID reaches this point, because the successful path returns inside
    // the block. The message carries the full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning parent. The new root is attached separately so
    // bind always receives the item's own view.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
