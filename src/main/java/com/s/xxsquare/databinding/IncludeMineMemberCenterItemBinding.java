/*
 * Builds the view holder for the include_mine_member_center_item layout: a LinearLayout root with
 * a RelativeLayout content block and five TextViews. inflate creates the tree and passes the root
 * to bind. bind casts the root first, then looks up the children in a fixed order. It throws on
 * the first missing child, naming its id, so each field of a returned binding is non-null.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class IncludeMineMemberCenterItemBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The root LinearLayout itself, exposed a second time under this name.
     */
    public final LinearLayout container;

    /**
     * RelativeLayout taken from the id rl_content.
     */
    public final RelativeLayout content;

    public final TextView info;

    public final TextView name;

    public final TextView price;

    public final TextView tag;

    public final TextView title;

    private IncludeMineMemberCenterItemBinding(LinearLayout rootView, LinearLayout container,
            RelativeLayout content, TextView info, TextView name, TextView price, TextView tag,
            TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.info = info;
        this.name = name;
        this.price = price;
        this.tag = tag;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMineMemberCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMineMemberCenterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params. The attach happens
        // below through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_mine_member_center_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMineMemberCenterItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if every child exists.
            LinearLayout container = (LinearLayout) rootView;

            // rl_content is checked first among the children. If it and tv_info are both missing,
            // only rl_content is reported.
            RelativeLayout content = rootView.findViewById(R.id.rl_content);
            if (content == null) {
                id = R.id.rl_content;
                break missingId;
            }

            TextView info = rootView.findViewById(R.id.tv_info);
            if (info == null) {
                id = R.id.tv_info;
                break missingId;
            }

            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                id = R.id.tv_name;
                break missingId;
            }

            // tv_price is checked only after rl_content, tv_info and tv_name have all been found.
            TextView price = rootView.findViewById(R.id.tv_price);
            if (price == null) {
                id = R.id.tv_price;
                break missingId;
            }

            TextView tag = rootView.findViewById(R.id.tv_tag);
            if (tag == null) {
                id = R.id.tv_tag;
                break missingId;
            }

            // tv_title is checked last, so it is reported only when the five earlier children are
            // present.
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                id = R.id.tv_title;
                break missingId;
            }

            // The root is passed twice, once as the binding root and once as container.
            return new IncludeMineMemberCenterItemBinding((LinearLayout) rootView, container,
                    content, info, name, price, tag, title);
        }
        // The first failing id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
