/*
 * Gives typed access to the required views of the fragment_tab_msg layout, among them a
 * SlidingTabLayout and a ViewPager. Callers either inflate through an inflate overload, which
 * delegates to bind, or call bind on an existing root. bind checks each ID in a fixed order and
 * builds the object only when every view is present. Otherwise it throws with the resource name of
 * the first ID that was not found.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.s.xxsquare.R;

public final class FragmentTabMsgBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and taken from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTopMsg;

  @NonNull
  public final RelativeLayout pageHead;

  @NonNull
  public final LinearLayout pageSecHead;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlSys;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPushSet;

  @NonNull
  public final TextView tvSys;

  @NonNull
  public final TextView tvSysCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is a ViewPager, not a ViewPager2, even though the main tab layout uses the same
   * viewPagerMainFrag ID. Lookups search only this binding's own root, so the two layouts do not
   * collide.
   */
  @NonNull
  public final ViewPager viewPagerMainFrag;

  /**
   * Private, so bind is the only way to create an instance, and all sixteen views are non-null by
   * then.
   */
  private FragmentTabMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTopMsg,
      @NonNull RelativeLayout pageHead, @NonNull LinearLayout pageSecHead,
      @NonNull RelativeLayout rlChat, @NonNull RelativeLayout rlSys,
      @NonNull SlidingTabLayout tablayout, @NonNull TextView tvChat, @NonNull TextView tvChatCount,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvPushSet,
      @NonNull TextView tvSys, @NonNull TextView tvSysCount, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPagerMainFrag) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.llTopMsg = llTopMsg;
    this.pageHead = pageHead;
    this.pageSecHead = pageSecHead;
    this.rlChat = rlChat;
    this.rlSys = rlSys;
    this.tablayout = tablayout;
    this.tvChat = tvChat;
    this.tvChatCount = tvChatCount;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvPushSet = tvPushSet;
    this.tvSys = tvSys;
    this.tvSysCount = tvSysCount;
    this.tvTitle = tvTitle;
    this.viewPagerMainFrag = viewPagerMainFrag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied, and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes the call return the layout root, not the
    // parent. Attaching then happens by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMsgBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks out with id still set, so the message names the earliest missing
    // ID in this order. If both ll_content and tv_title are absent, ll_content is reported.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top_msg;
      LinearLayout llTopMsg = rootView.findViewById(id);
      if (llTopMsg == null) {
        break missingId;
      }

      id = R.id.page_head;
      RelativeLayout pageHead = rootView.findViewById(id);
      if (pageHead == null) {
        break missingId;
      }

      id = R.id.page_sec_head;
      LinearLayout pageSecHead = rootView.findViewById(id);
      if (pageSecHead == null) {
        break missingId;
      }

      id = R.id.rl_chat;
      RelativeLayout rlChat = rootView.findViewById(id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rl_sys;
      RelativeLayout rlSys = rootView.findViewById(id);
      if (rlSys == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The result is cast to SlidingTabLayout, so a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-view path.
      SlidingTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_count;
      TextView tvChatCount = rootView.findViewById(id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_push_set;
      TextView tvPushSet = rootView.findViewById(id);
      if (tvPushSet == null) {
        break missingId;
      }

      id = R.id.tv_sys;
      TextView tvSys = rootView.findViewById(id);
      if (tvSys == null) {
        break missingId;
      }

      id = R.id.tv_sys_count;
      TextView tvSysCount = rootView.findViewById(id);
      if (tvSysCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerMainFrag;
      ViewPager viewPagerMainFrag = rootView.findViewById(id);
      if (viewPagerMainFrag == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root must be a RelativeLayout or the cast
      // throws.
      return new FragmentTabMsgBinding((RelativeLayout) rootView, ivImg, llContent, llTopMsg,
          pageHead, pageSecHead, rlChat, rlSys, tablayout, tvChat, tvChatCount, tvContent, tvCount,
          tvPushSet, tvSys, tvSysCount, tvTitle, viewPagerMainFrag);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
