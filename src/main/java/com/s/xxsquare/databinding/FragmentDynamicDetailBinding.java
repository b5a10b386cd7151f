/*
 * Binds the twenty-five child views of the fragment_dynamic_detail layout to public final fields,
 * under a RelativeLayout root. Callers reach the views through inflate or bind. bind walks the
 * required ids one by one in alphabetical order, and on the first miss it jumps to a single throw
 * that names that id. Only when all twenty-five lookups succeed does it call the private
 * constructor, so each returned binding is complete and fixed.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.R;

public final class FragmentDynamicDetailBinding implements ViewBinding {
    /**
     * The root is exposed through getRoot, which returns it typed as a RelativeLayout rather than
     * a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is a library widget type, not a framework one, and bind casts the found view to it. A
     * plain TextView under this id would fail with ClassCastException rather than the missing-view
     * message.
     */
    @NonNull
    public final DrawableCenterTextView btnDiscuss;

    @NonNull
    public final DrawableCenterTextView btnZan;

    /**
     * This is the only EditText in this binding, and text entered into it is read through this
     * field.
     */
    @NonNull
    public final EditText etComment;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHeadimg;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout llDiscuss;

    @NonNull
    public final LinearLayout llEmptyDiscuss;

    @NonNull
    public final LinearLayout llNotEmptyDiscuss;

    @NonNull
    public final LinearLayout llUpCountUser;

    @NonNull
    public final TextView tvAddComment;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvAuthentication;

    @NonNull
    public final TextView tvChat;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvConstellation;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvOccupation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUpComment;

    @NonNull
    public final TextView tvUpCount;

    @NonNull
    public final TextView tvVip;

    /**
     * Arguments are positional, and fourteen of them are TextViews in a row. Reordering them would
     * still compile but would wire a field to the wrong view, so keep this list in the same order
     * as the call in bind.
     */
    private FragmentDynamicDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull DrawableCenterTextView btnDiscuss, @NonNull DrawableCenterTextView btnZan,
            @NonNull EditText etComment, @NonNull ImageView ivBack, @NonNull ImageView ivHeadimg,
            @NonNull ImageView ivLike, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
            @NonNull LinearLayout llDiscuss, @NonNull LinearLayout llEmptyDiscuss,
            @NonNull LinearLayout llNotEmptyDiscuss, @NonNull LinearLayout llUpCountUser,
            @NonNull TextView tvAddComment, @NonNull TextView tvAge,
            @NonNull TextView tvAuthentication, @NonNull TextView tvChat, @NonNull TextView tvCity,
            @NonNull TextView tvConstellation, @NonNull TextView tvContent,
            @NonNull TextView tvNick, @NonNull TextView tvOccupation, @NonNull TextView tvTime,
            @NonNull TextView tvUpComment, @NonNull TextView tvUpCount, @NonNull TextView tvVip) {
        this.rootView = rootView;
        this.btnDiscuss = btnDiscuss;
        this.btnZan = btnZan;
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.ivHeadimg = ivHeadimg;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.llDiscuss = llDiscuss;
        this.llEmptyDiscuss = llEmptyDiscuss;
        this.llNotEmptyDiscuss = llNotEmptyDiscuss;
        this.llUpCountUser = llUpCountUser;
        this.tvAddComment = tvAddComment;
        this.tvAge = tvAge;
        this.tvAuthentication = tvAuthentication;
        this.tvChat = tvChat;
        this.tvCity = tvCity;
        this.tvConstellation = tvConstellation;
        this.tvContent = tvContent;
        this.tvNick = tvNick;
        this.tvOccupation = tvOccupation;
        this.tvTime = tvTime;
        this.tvUpComment = tvUpComment;
        this.tvUpCount = tvUpCount;
        this.tvVip = tvVip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is a detached root with no container layout params, for callers that add it
        // themselves or use it as a whole content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. If attachToParent is true, parent must be
        // non-null, because addView is called on it below.
        View root = inflater.inflate(R.layout.fragment_dynamic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in alphabetical order of id. If several views are missing, only the
            // first one in this order is reported.
            id = R.id.btn_discuss;
            // findViewById searches the root and its descendants. If the layout repeats an id,
            // whichever matching view the search reaches first is the one bound.
            DrawableCenterTextView btnDiscuss = (DrawableCenterTextView) rootView.findViewById(id);
            if (btnDiscuss == null) {
                break missingId;
            }

            id = R.id.btn_zan;
            DrawableCenterTextView btnZan = (DrawableCenterTextView) rootView.findViewById(id);
            if (btnZan == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = (EditText) rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_headimg;
            ImageView ivHeadimg = (ImageView) rootView.findViewById(id);
            if (ivHeadimg == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = (ImageView) rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_discuss;
            LinearLayout llDiscuss = (LinearLayout) rootView.findViewById(id);
            if (llDiscuss == null) {
                break missingId;
            }

            id = R.id.ll_empty_discuss;
            LinearLayout llEmptyDiscuss = (LinearLayout) rootView.findViewById(id);
            if (llEmptyDiscuss == null) {
                break missingId;
            }

            id = R.id.ll_not_empty_discuss;
            LinearLayout llNotEmptyDiscuss = (LinearLayout) rootView.findViewById(id);
            if (llNotEmptyDiscuss == null) {
                break missingId;
            }

            id = R.id.ll_up_count_user;
            LinearLayout llUpCountUser = (LinearLayout) rootView.findViewById(id);
            if (llUpCountUser == null) {
                break missingId;
            }

            id = R.id.tv_add_comment;
            TextView tvAddComment = (TextView) rootView.findViewById(id);
            if (tvAddComment == null) {
                break missingId;
            }

            id = R.id.tv_age;
            TextView tvAge = (TextView) rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_authentication;
            TextView tvAuthentication = (TextView) rootView.findViewById(id);
            if (tvAuthentication == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TextView tvChat = (TextView) rootView.findViewById(id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = (TextView) rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_constellation;
            TextView tvConstellation = (TextView) rootView.findViewById(id);
            if (tvConstellation == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = (TextView) rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_occupation;
            TextView tvOccupation = (TextView) rootView.findViewById(id);
            if (tvOccupation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_up_comment;
            TextView tvUpComment = (TextView) rootView.findViewById(id);
            if (tvUpComment == null) {
                break missingId;
            }

            id = R.id.tv_up_count;
            TextView tvUpCount = (TextView) rootView.findViewById(id);
            if (tvUpCount == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = (TextView) rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            // Reaching this line means all twenty-five lookups found a view. The root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentDynamicDetailBinding((RelativeLayout) rootView, btnDiscuss, btnZan,
                    etComment, ivBack, ivHeadimg, ivLike, ivMore, ivShare, llDiscuss,
                    llEmptyDiscuss, llNotEmptyDiscuss, llUpCountUser, tvAddComment, tvAge,
                    tvAuthentication, tvChat, tvCity, tvConstellation, tvContent, tvNick,
                    tvOccupation, tvTime, tvUpComment, tvUpCount, tvVip);
        }
        // For example, if only tv_chat is missing, the first fifteen lookups succeed, id is
        // R.id.tv_chat when the break happens, and the message names its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
