/*
 * Binds the fragment_mine_zone layout, rooted at a RelativeLayout, to 39 typed view fields: a
 * GridLayout, image views, linear layouts, plain TextViews and two DrawableCenterTextViews. The
 * inflate overloads build the tree and pass it to bind, which is also usable on a tree inflated
 * elsewhere. bind looks up every ID in a fixed order, stops at the first one absent, and otherwise
 * passes all views to the private constructor in that same order. An instance holds only these
 * final references, so the hierarchy is searched once per bind rather than on each access.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.R;

public final class FragmentMineZoneBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, matching the cast performed in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is android.widget.GridLayout, not the androidx variant. The view under gl_albums must be
   * of this class or bind fails at the assignment.
   */
  @NonNull
  public final GridLayout glAlbums;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadimg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAlbumContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGoldAuthType;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNeedAsk;

  @NonNull
  public final LinearLayout llNeedRedpack;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llNewsContent;

  @NonNull
  public final LinearLayout llRelation;

  @NonNull
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvAuthenticationDesc;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  /**
   * Typed as DrawableCenterTextView rather than TextView, so callers reach that class's own
   * members without casting. The view under tv_downZone must be of that class.
   */
  @NonNull
  public final DrawableCenterTextView tvDownZone;

  @NonNull
  public final TextView tvEditCity;

  @NonNull
  public final TextView tvEditHobbies;

  @NonNull
  public final TextView tvEditPartners;

  @NonNull
  public final TextView tvEditRelation;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGoldAuthentication;

  @NonNull
  public final TextView tvGoldAuthenticationDesc;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNeedAsk;

  @NonNull
  public final TextView tvNeedAskTip;

  @NonNull
  public final TextView tvNeedRedpack;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Same typing rule as tvDownZone, applied to the view with ID tv_upZone.
   */
  @NonNull
  public final DrawableCenterTextView tvUpZone;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this constructor. Most parameters share the types TextView or LinearLayout, so
   * swapping two arguments of one type would still compile yet bind the wrong view. Keep the
   * parameter order aligned with the argument list at the end of bind.
   */
  private FragmentMineZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout glAlbums, @NonNull ImageView ivBack, @NonNull ImageView ivHeadimg,
      @NonNull ImageView ivMore, @NonNull LinearLayout llAlbumContent,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llGoldAuthType,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llNeedAsk,
      @NonNull LinearLayout llNeedRedpack, @NonNull LinearLayout llNews,
      @NonNull LinearLayout llNewsContent, @NonNull LinearLayout llRelation,
      @NonNull TextView tvAuthentication, @NonNull TextView tvAuthenticationDesc,
      @NonNull TextView tvChat, @NonNull TextView tvCity, @NonNull TextView tvConstellation,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull DrawableCenterTextView tvDownZone, @NonNull TextView tvEditCity,
      @NonNull TextView tvEditHobbies, @NonNull TextView tvEditPartners,
      @NonNull TextView tvEditRelation, @NonNull TextView tvGift,
      @NonNull TextView tvGoldAuthentication, @NonNull TextView tvGoldAuthenticationDesc,
      @NonNull TextView tvHeight, @NonNull TextView tvLike, @NonNull TextView tvNeedAsk,
      @NonNull TextView tvNeedAskTip, @NonNull TextView tvNeedRedpack, @NonNull TextView tvNick,
      @NonNull TextView tvOccupation, @NonNull TextView tvOnlineStatus,
      @NonNull DrawableCenterTextView tvUpZone, @NonNull TextView tvVip,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.glAlbums = glAlbums;
    this.ivBack = ivBack;
    this.ivHeadimg = ivHeadimg;
    this.ivMore = ivMore;
    this.llAlbumContent = llAlbumContent;
    this.llContent = llContent;
    this.llGoldAuthType = llGoldAuthType;
    this.llLike = llLike;
    this.llNeedAsk = llNeedAsk;
    this.llNeedRedpack = llNeedRedpack;
    this.llNews = llNews;
    this.llNewsContent = llNewsContent;
    this.llRelation = llRelation;
    this.tvAuthentication = tvAuthentication;
    this.tvAuthenticationDesc = tvAuthenticationDesc;
    this.tvChat = tvChat;
    this.tvCity = tvCity;
    this.tvConstellation = tvConstellation;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvDownZone = tvDownZone;
    this.tvEditCity = tvEditCity;
    this.tvEditHobbies = tvEditHobbies;
    this.tvEditPartners = tvEditPartners;
    this.tvEditRelation = tvEditRelation;
    this.tvGift = tvGift;
    this.tvGoldAuthentication = tvGoldAuthentication;
    this.tvGoldAuthenticationDesc = tvGoldAuthenticationDesc;
    this.tvHeight = tvHeight;
    this.tvLike = tvLike;
    this.tvNeedAsk = tvNeedAsk;
    this.tvNeedAskTip = tvNeedAskTip;
    this.tvNeedRedpack = tvNeedRedpack;
    this.tvNick = tvNick;
    this.tvOccupation = tvOccupation;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvUpZone = tvUpZone;
    this.tvVip = tvVip;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers get the root typed as RelativeLayout, the type the constructor received.
    return rootView;
  }

  @NonNull
  public static FragmentMineZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params for the root, and
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineZoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The 39 local views are scoped to this labeled block, so after a break only id remains. It
    // names the lookup that returned null.
    missingId: {
      id = R.id.gl_albums;
      // findViewById searches rootView and all its descendants. If an ID occurs more than once in
      // the tree, the field gets whichever match is returned first.
      GridLayout glAlbums = rootView.findViewById(id);
      if (glAlbums == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_album_content;
      LinearLayout llAlbumContent = rootView.findViewById(id);
      if (llAlbumContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_gold_auth_type;
      LinearLayout llGoldAuthType = rootView.findViewById(id);
      if (llGoldAuthType == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_need_ask;
      LinearLayout llNeedAsk = rootView.findViewById(id);
      if (llNeedAsk == null) {
        break missingId;
      }

      id = R.id.ll_need_redpack;
      LinearLayout llNeedRedpack = rootView.findViewById(id);
      if (llNeedRedpack == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.ll_news_content;
      LinearLayout llNewsContent = rootView.findViewById(id);
      if (llNewsContent == null) {
        break missingId;
      }

      id = R.id.ll_relation;
      LinearLayout llRelation = rootView.findViewById(id);
      if (llRelation == null) {
        break missingId;
      }

      id = R.id.tv_authentication;
      TextView tvAuthentication = rootView.findViewById(id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_authentication_desc;
      TextView tvAuthenticationDesc = rootView.findViewById(id);
      if (tvAuthenticationDesc == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // The ID tv_downZone maps to the field tvDownZone. Underscores are dropped and the next
      // letter is upper-cased, while capitals already in the ID are kept.
      id = R.id.tv_downZone;
      // Assigning to DrawableCenterTextView inserts a cast. A plain TextView under this ID throws
      // ClassCastException here rather than breaking to the missing-ID path.
      DrawableCenterTextView tvDownZone = rootView.findViewById(id);
      if (tvDownZone == null) {
        break missingId;
      }

      id = R.id.tv_edit_city;
      TextView tvEditCity = rootView.findViewById(id);
      if (tvEditCity == null) {
        break missingId;
      }

      id = R.id.tv_edit_hobbies;
      TextView tvEditHobbies = rootView.findViewById(id);
      if (tvEditHobbies == null) {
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

      id = R.id.tv_gift;
      TextView tvGift = rootView.findViewById(id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gold_authentication;
      TextView tvGoldAuthentication = rootView.findViewById(id);
      if (tvGoldAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_gold_authentication_desc;
      TextView tvGoldAuthenticationDesc = rootView.findViewById(id);
      if (tvGoldAuthenticationDesc == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_need_ask;
      TextView tvNeedAsk = rootView.findViewById(id);
      if (tvNeedAsk == null) {
        break missingId;
      }

      id = R.id.tv_need_ask_tip;
      TextView tvNeedAskTip = rootView.findViewById(id);
      if (tvNeedAskTip == null) {
        break missingId;
      }

      id = R.id.tv_need_redpack;
      TextView tvNeedRedpack = rootView.findViewById(id);
      if (tvNeedRedpack == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      // Like tv_downZone, this mixed-case ID maps to tvOnlineStatus.
      id = R.id.tv_onlineStatus;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_upZone;
      DrawableCenterTextView tvUpZone = rootView.findViewById(id);
      if (tvUpZone == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Passing this check means all 39 lookups succeeded.
      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout. Arguments follow the
      // lookup order above, which is also the constructor's parameter order.
      return new FragmentMineZoneBinding((RelativeLayout) rootView, glAlbums, ivBack, ivHeadimg,
          ivMore, llAlbumContent, llContent, llGoldAuthType, llLike, llNeedAsk, llNeedRedpack,
          llNews, llNewsContent, llRelation, tvAuthentication, tvAuthenticationDesc, tvChat,
          tvCity, tvConstellation, tvDesc, tvDistance, tvDownZone, tvEditCity, tvEditHobbies,
          tvEditPartners, tvEditRelation, tvGift, tvGoldAuthentication, tvGoldAuthenticationDesc,
          tvHeight, tvLike, tvNeedAsk, tvNeedAskTip, tvNeedRedpack, tvNick, tvOccupation,
          tvOnlineStatus, tvUpZone, tvVip, tvWeight);
    }
    // Example: if every view up to tv_nick is found but tv_occupation is not, id holds
    // R.id.tv_occupation and the message ends with id/tv_occupation. Later IDs are never checked,
    // so fixing one missing view can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
