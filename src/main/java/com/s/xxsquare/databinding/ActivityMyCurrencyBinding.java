/*
 * Wraps the activity_my_currency layout, exposing its sliding tab strip, view pager and three text
 * views as typed fields. Callers inflate or bind; bind resolves each view in field order and
 * throws on the first one that is missing, so a returned instance never holds null fields.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public final class ActivityMyCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvChongzhi;

  @NonNull
  public final TextView tvDefauly;

  @NonNull
  public final PFTextView tvJinbishu;

  @NonNull
  public final ViewPager viewPagerMainFrag;

  private ActivityMyCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvChongzhi,
      @NonNull TextView tvDefauly, @NonNull PFTextView tvJinbishu,
      @NonNull ViewPager viewPagerMainFrag) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvChongzhi = tvChongzhi;
    this.tvDefauly = tvDefauly;
    this.tvJinbishu = tvJinbishu;
    this.viewPagerMainFrag = viewPagerMainFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and the
    // caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here still lets the inflater build layout params for it, while attaching
    // stays under the caller's flag.
    View root = inflater.inflate(R.layout.activity_my_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tablayout;
      // Each lookup is cast to the declared widget type; a view with this id but another class
      // fails with ClassCastException rather than the missing-view error.
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_chongzhi;
      TextView tvChongzhi = (TextView) rootView.findViewById(id);
      if (tvChongzhi == null) {
        break missingId;
      }

      id = R.id.tv_defauly;
      TextView tvDefauly = (TextView) rootView.findViewById(id);
      if (tvDefauly == null) {
        break missingId;
      }

      id = R.id.tv_jinbishu;
      PFTextView tvJinbishu = (PFTextView) rootView.findViewById(id);
      if (tvJinbishu == null) {
        break missingId;
      }

      id = R.id.viewPagerMainFrag;
      ViewPager viewPagerMainFrag = (ViewPager) rootView.findViewById(id);
      if (viewPagerMainFrag == null) {
        break missingId;
      }

      return new ActivityMyCurrencyBinding((LinearLayout) rootView, tabLayout, tvChongzhi,
          tvDefauly, tvJinbishu, viewPagerMainFrag);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like "Missing required view with ID: ...:id/tv_jinbishu" when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
