/*
 * Binds the seven child views of the fragment_dynamic_user layout, under a RelativeLayout root, to
 * public final fields. These include a SmartRefreshLayout and a RecyclerView besides plain image,
 * text and layout views. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks each required id in sequence, and either constructs a complete binding or throws with the
 * first missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicUserBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llContent;

    /**
     * The cast in bind requires this view to be a SmartRefreshLayout from the refresh library. A
     * different view type under this id raises ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Only the RecyclerView reference is held here. Its adapter and layout manager are not set by
     * this binding.
     */
    @NonNull
    public final RecyclerView rvDynamic;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvPublish2;

    private FragmentDynamicUserBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBack, @NonNull LinearLayout llContent,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDynamic,
            @NonNull TextView tvNick, @NonNull TextView tvPublish, @NonNull TextView tvPublish2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llContent = llContent;
        this.refreshLayout = refreshLayout;
        this.rvDynamic = rvDynamic;
        this.tvNick = tvNick;
        this.tvPublish = tvPublish;
        this.tvPublish2 = tvPublish2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDynamicUserBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent, so the root gets no container layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params to the inflated root. When attachToParent is true
        // it must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_dynamic_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            // Unlike the other ids, which use underscores, this id is the camelCase refreshLayout.
            // The lookup needs the layout to use that exact name.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_dynamic;
            RecyclerView rvDynamic = (RecyclerView) rootView.findViewById(id);
            if (rvDynamic == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = (TextView) rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_publish;
            TextView tvPublish = (TextView) rootView.findViewById(id);
            if (tvPublish == null) {
                break missingId;
            }

            id = R.id.tv_publish2;
            TextView tvPublish2 = (TextView) rootView.findViewById(id);
            if (tvPublish2 == null) {
                break missingId;
            }

            // This point is reached only after all seven lookups succeed. The root must be a
            // RelativeLayout for the cast to pass.
            return new FragmentDynamicUserBinding((RelativeLayout) rootView, ivBack, llContent,
                    refreshLayout, rvDynamic, tvNick, tvPublish, tvPublish2);
        }
        // For example, when tv_publish exists but tv_publish2 does not, id holds R.id.tv_publish2
        // here and the thrown message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
