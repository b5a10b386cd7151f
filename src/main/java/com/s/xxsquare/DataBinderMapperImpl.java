/*
 * Maps layout resource ids to their binding classes for eleven layouts, and maps tags and binding
 * ids back to names. getDataBinder turns an R.layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding; layouts not in the table give null. getLayoutId runs the
 * reverse direction through InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, and
 * collectDependencies hands back one further mapper from the base adapters package. All tables are
 * static and filled once in static initializers.
 */
package com.s.xxsquare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.s.xxsquare.databinding.ActivityBindBankCardBindingImpl;
import com.s.xxsquare.databinding.ActivityFaceBindingImpl;
import com.s.xxsquare.databinding.ActivityMemberBindingImpl;
import com.s.xxsquare.databinding.ActivityMsgDetailBindingImpl;
import com.s.xxsquare.databinding.ActivityMyBankCardBindingImpl;
import com.s.xxsquare.databinding.ActivityProcessBindingImpl;
import com.s.xxsquare.databinding.ActivityRechargeBindingImpl;
import com.s.xxsquare.databinding.ActivityWithdrawBindingImpl;
import com.s.xxsquare.databinding.FragmentIntegraBindingImpl;
import com.s.xxsquare.databinding.FragmentMyPlatformCurrencyBindingImpl;
import com.s.xxsquare.databinding.FragmentSysBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1: SparseIntArray.get returns 0 for an absent key and getDataBinder treats 0
   * as not handled, so an index of 0 could never reach the switch.
   */
  private static final int LAYOUT_ACTIVITYBINDBANKCARD = 1;

  private static final int LAYOUT_ACTIVITYFACE = 2;

  private static final int LAYOUT_ACTIVITYMEMBER = 3;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMYBANKCARD = 5;

  private static final int LAYOUT_ACTIVITYPROCESS = 6;

  private static final int LAYOUT_ACTIVITYRECHARGE = 7;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 8;

  private static final int LAYOUT_FRAGMENTINTEGRA = 9;

  private static final int LAYOUT_FRAGMENTMYPLATFORMCURRENCY = 10;

  private static final int LAYOUT_FRAGMENTSYS = 11;

  /**
   * Capacity 11 matches the eleven entries put below; it is only an initial size and the array
   * grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank_card, LAYOUT_ACTIVITYBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face, LAYOUT_ACTIVITYFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_bank_card, LAYOUT_ACTIVITYMYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process, LAYOUT_ACTIVITYPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integra, LAYOUT_FRAGMENTINTEGRA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_platform_currency, LAYOUT_FRAGMENTMYPLATFORMCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sys, LAYOUT_FRAGMENTSYS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_face maps to 2 (LAYOUT_ACTIVITYFACE); a layout id not in the
    // table yields 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagged root is required for any known layout; a null tag throws before any
      // layout-specific check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDBANKCARD: {
          // The literal is the receiver of equals, so the check works for a tag of any type; a
          // mismatch, such as a tag from another layout, throws IllegalArgumentException that
          // includes the received tag.
          if ("layout/activity_bind_bank_card_0".equals(tag)) {
            return new ActivityBindBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACE: {
          if ("layout/activity_face_0".equals(tag)) {
            return new ActivityFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBANKCARD: {
          if ("layout/activity_my_bank_card_0".equals(tag)) {
            return new ActivityMyBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCESS: {
          if ("layout/activity_process_0".equals(tag)) {
            return new ActivityProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRA: {
          if ("layout/fragment_integra_0".equals(tag)) {
            return new FragmentIntegraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integra is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPLATFORMCURRENCY: {
          if ("layout/fragment_my_platform_currency_0".equals(tag)) {
            return new FragmentMyPlatformCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_platform_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYS: {
          if ("layout/fragment_sys_0".equals(tag)) {
            return new FragmentSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sys is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup, since every listed case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, throwing if it is null; after that
    // check the method returns null for every layout.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_sys_0" returns R.layout.fragment_sys; unboxing happens only after
    // the null check, so an unknown tag returns 0 instead of throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 9, so callers receive null for unknown
    // ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added; a new list and a new mapper instance are built
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ten entries with ids 0 to 9: id 0 maps to "_all" and the others to the listed names.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BindBankCardActivity");
      sKeys.put(2, "FaceActivity");
      sKeys.put(3, "MemberActivity");
      sKeys.put(4, "MsgDetailActivity");
      sKeys.put(5, "MyBankCardActivity");
      sKeys.put(6, "ProcessActivity");
      sKeys.put(7, "RechargeActivity");
      sKeys.put(8, "WithdrawActivity");
      sKeys.put(9, "fragment");
    }

    /**
     * Private constructor prevents instances; only the static table is used.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder compares against, so an added or renamed layout
     * must be changed here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_bind_bank_card_0", R.layout.activity_bind_bank_card);
      sKeys.put("layout/activity_face_0", R.layout.activity_face);
      sKeys.put("layout/activity_member_0", R.layout.activity_member);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_bank_card_0", R.layout.activity_my_bank_card);
      sKeys.put("layout/activity_process_0", R.layout.activity_process);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/fragment_integra_0", R.layout.fragment_integra);
      sKeys.put("layout/fragment_my_platform_currency_0", R.layout.fragment_my_platform_currency);
      sKeys.put("layout/fragment_sys_0", R.layout.fragment_sys);
    }

    /**
     * Private constructor prevents instances; only the static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
