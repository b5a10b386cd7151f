/*
 * Builds the view holder for the include_mine_zone_album_item layout: a RelativeLayout root with
 * two ImageViews, a LinearLayout, two RelativeLayouts and a TextView. inflate creates the tree and
 * passes the root to bind. bind resolves the six children in a fixed order and throws on the first
 * missing one, naming its id. The root is cast only after all six lookups succeed.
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

import com.s.xxsquare.R;

public final class IncludeMineZoneAlbumItemBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Non-null ImageView taken from the id iv_img.
     */
    public final ImageView image;

    /**
     * Non-null ImageView taken from the id iv_img_covert.
     */
    public final ImageView imageCover;

    /**
     * LinearLayout taken from the id ll_content_need_vip.
     */
    public final LinearLayout vipContent;

    /**
     * RelativeLayout taken from the id rl_convert.
     */
    public final RelativeLayout convert;

    /**
     * RelativeLayout taken from the id rl_convert_destroy.
     */
    public final RelativeLayout convertDestroy;

    public final TextView upToVip;

    private IncludeMineZoneAlbumItemBinding(RelativeLayout rootView, ImageView image,
            ImageView imageCover, LinearLayout vipContent, RelativeLayout convert,
            RelativeLayout convertDestroy, TextView upToVip) {
        this.rootView = rootView;
        this.image = image;
        this.imageCover = imageCover;
        this.vipContent = vipContent;
        this.convert = convert;
        this.convertDestroy = convertDestroy;
        this.upToVip = upToVip;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMineZoneAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMineZoneAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params. The addView below
        // attaches the view when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_mine_zone_album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMineZoneAlbumItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id and ends in the exception below.
        int id;
        missingId: {
            // iv_img is checked first. If it and rl_convert are both missing, only iv_img is
            // reported.
            ImageView image = rootView.findViewById(R.id.iv_img);
            if (image == null) {
                id = R.id.iv_img;
                break missingId;
            }

            // Reached only after iv_img was found. Each later lookup likewise depends on all the
            // earlier ones succeeding.
            ImageView imageCover = rootView.findViewById(R.id.iv_img_covert);
            if (imageCover == null) {
                id = R.id.iv_img_covert;
                break missingId;
            }

            LinearLayout vipContent = rootView.findViewById(R.id.ll_content_need_vip);
            if (vipContent == null) {
                id = R.id.ll_content_need_vip;
                break missingId;
            }

            RelativeLayout convert = rootView.findViewById(R.id.rl_convert);
            if (convert == null) {
                id = R.id.rl_convert;
                break missingId;
            }

            RelativeLayout convertDestroy = rootView.findViewById(R.id.rl_convert_destroy);
            if (convertDestroy == null) {
                id = R.id.rl_convert_destroy;
                break missingId;
            }

            // tv_up_to_vip is checked last, so it is reported only when the five other children
            // exist.
            TextView upToVip = rootView.findViewById(R.id.tv_up_to_vip);
            if (upToVip == null) {
                id = R.id.tv_up_to_vip;
                break missingId;
            }

            // The root is cast here, after all six lookups, so a root that is not a RelativeLayout
            // fails only when every child is present.
            return new IncludeMineZoneAlbumItemBinding((RelativeLayout) rootView, image, imageCover,
                    vipContent, convert, convertDestroy, upToVip);
        }
        // The id of the first failed lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
