/*
 * Binds the layout_dynamic_detail_header layout, whose LinearLayout root holds praise and error
 * sections plus an included item layout. bind resolves eight child IDs in order. One of them,
 * header_content, is wrapped in an ItemDynamicBinding by that class's own bind, so the item's
 * views are reached through that nested object rather than listed here. The first ID not found
 * stops the search and is reported by resource name in a NullPointerException. Only when all are
 * found is the binding built, with the root cast to LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class LayoutDynamicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final PFTextView hasCommendText;

  /**
   * Holds a nested binding built from the header_content view rather than the view itself, so the
   * included item's children are reached through it.
   */
  @NonNull
  public final ItemDynamicBinding headerContent;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final RecyclerView praiseList;

  @NonNull
  public final PFTextView errorText;

  private LayoutDynamicDetailHeaderBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout topLayout, @NonNull ImageView errorImage,
      @NonNull RelativeLayout errorLayout, @NonNull PFTextView hasCommendText,
      @NonNull ItemDynamicBinding headerContent, @NonNull LinearLayout praiseLayout,
      @NonNull RecyclerView praiseList, @NonNull PFTextView errorText) {
    this.root = root;
    this.topLayout = topLayout;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.hasCommendText = hasCommendText;
    this.headerContent = headerContent;
    this.praiseLayout = praiseLayout;
    this.praiseList = praiseList;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dynamic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicDetailHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the view whose lookup returned
    // null. For example, if praiseRv is missing, the six lookups before it succeed and the message
    // names praiseRv.
    missingId: {
      id = R.id.commendTopLl;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.errorImg;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorLl;
      RelativeLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.hasCommendTv;
      PFTextView hasCommendText = rootView.findViewById(id);
      if (hasCommendText == null) {
        break missingId;
      }

      id = R.id.header_content;
      View headerContent = rootView.findViewById(id);
      if (headerContent == null) {
        break missingId;
      }
      // Runs as soon as header_content is found, before praiseLl and the later IDs are checked.
      // Whatever this nested bind does on a bad include therefore happens ahead of any missing
      // view further down the list.
      ItemDynamicBinding binding_headerContent = ItemDynamicBinding.bind(headerContent);

      id = R.id.praiseLl;
      LinearLayout praiseLayout = rootView.findViewById(id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.praiseRv;
      RecyclerView praiseList = rootView.findViewById(id);
      if (praiseList == null) {
        break missingId;
      }

      id = R.id.tvError;
      PFTextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw header_content view, to the constructor.
      return new LayoutDynamicDetailHeaderBinding((LinearLayout) rootView, topLayout, errorImage,
          errorLayout, hasCommendText, binding_headerContent, praiseLayout, praiseList, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
