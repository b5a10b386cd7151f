/*
 * Binds the activity_integral layout to nine typed view fields: a SlidingTabLayout, a ViewPager
 * and seven text views, one of them a PFTextView. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each id in the same order as the constructor's parameters
 * and throws on the first one that is absent. The resulting holder does not change after
 * construction and exposes its LinearLayout root through getRoot.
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

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.tablayout, whose casing differs from this field name, so searching the layout
   * for the field name will not find the view.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvDefauly;

  @NonNull
  public final PFTextView tvJinbishu;

  @NonNull
  public final TextView tvKetixian;

  @NonNull
  public final TextView tvLeijitixian;

  @NonNull
  public final TextView tvShouyijifen;

  @NonNull
  public final TextView tvTixian;

  @NonNull
  public final TextView tvYaoqinjifen;

  @NonNull
  public final ViewPager viewPagerMainFrag;

  private ActivityIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvDefauly,
      @NonNull PFTextView tvJinbishu, @NonNull TextView tvKetixian, @NonNull TextView tvLeijitixian,
      @NonNull TextView tvShouyijifen, @NonNull TextView tvTixian, @NonNull TextView tvYaoqinjifen,
      @NonNull ViewPager viewPagerMainFrag) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDefauly = tvDefauly;
    this.tvJinbishu = tvJinbishu;
    this.tvKetixian = tvKetixian;
    this.tvLeijitixian = tvLeijitixian;
    this.tvShouyijifen = tvShouyijifen;
    this.tvTixian = tvTixian;
    this.tvYaoqinjifen = tvYaoqinjifen;
    this.viewPagerMainFrag = viewPagerMainFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; passing true to the
    // inflater would return parent instead, and bind would then look up ids from the wrong view.
    // parent is still used for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tablayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_defauly;
      TextView tvDefauly = rootView.findViewById(id);
      if (tvDefauly == null) {
        break missingId;
      }

      id = R.id.tv_jinbishu;
      // tvJinbishu is declared as PFTextView while its neighbours are plain TextView; findViewById
      // casts to the declared type, so a plain TextView under this id would fail with
      // ClassCastException at this assignment.
      PFTextView tvJinbishu = rootView.findViewById(id);
      if (tvJinbishu == null) {
        break missingId;
      }

      id = R.id.tv_ketixian;
      TextView tvKetixian = rootView.findViewById(id);
      if (tvKetixian == null) {
        break missingId;
      }

      id = R.id.tv_leijitixian;
      TextView tvLeijitixian = rootView.findViewById(id);
      if (tvLeijitixian == null) {
        break missingId;
      }

      id = R.id.tv_shouyijifen;
      TextView tvShouyijifen = rootView.findViewById(id);
      if (tvShouyijifen == null) {
        break missingId;
      }

      id = R.id.tv_tixian;
      TextView tvTixian = rootView.findViewById(id);
      if (tvTixian == null) {
        break missingId;
      }

      id = R.id.tv_yaoqinjifen;
      TextView tvYaoqinjifen = rootView.findViewById(id);
      if (tvYaoqinjifen == null) {
        break missingId;
      }

      id = R.id.viewPagerMainFrag;
      ViewPager viewPagerMainFrag = rootView.findViewById(id);
      if (viewPagerMainFrag == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast requires a LinearLayout at the
      // top of the layout.
      return new ActivityIntegralBinding((LinearLayout) rootView, tabLayout, tvDefauly, tvJinbishu,
          tvKetixian, tvLeijitixian, tvShouyijifen, tvTixian, tvYaoqinjifen, viewPagerMainFrag);
    }
    // id still holds the failing lookup; for example, a layout lacking viewPagerMainFrag gives a
    // message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
