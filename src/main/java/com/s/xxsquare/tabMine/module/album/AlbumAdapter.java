/*
 * Shows album thumbnails in a RecyclerView with an optional edit mode for picking items. bindItem
 * loads either the clear image or a blurred version, sets the verification badge and wires the
 * check icon. Tapping the check icon flips the item's select flag, adds it to or removes it from
 * the shared selected list, and posts a SelectionState event on RxBus. setEditMode and the
 * select-all payloads refresh only the check icon through bindItemWithPayload, which avoids
 * reloading images.
 */
package com.s.xxsquare.tabMine.module.album;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;

import app.event.selection.SelectionState;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseRecyclerAdapter<AlbumBean.AlbumItemBean> {
    /**
     * Decides whether check icons are visible. It changes only through setEditMode, which also
     * refreshes every row.
     */
    private boolean editMode = false;
    /**
     * Holds the same bean objects as the items whose select flag is true, kept in step by the
     * check icon's click handler.
     */
    private List<AlbumBean.AlbumItemBean> selectedAlbums = new ArrayList<>();
    public static final String PAYLOAD_CHANGE_EDIT_STATE = "PAYLOAD_CHANGE_EDIT_STATE";
    public static final String PAYLOAD_SELECT_ALL = "PAYLOAD_SELECT_ALL";
    public static final String PAYLOAD_NOT_SELECT_ALL = "PAYLOAD_NOT_SELECT_ALL";

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_layout_for_mine, parent, false);
        return new MyHolder(view);
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes alter the adapter's own
     * selection.
     */
    public List<AlbumBean.AlbumItemBean> getSelectedAlbums() {
        return selectedAlbums;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position, final AlbumBean.AlbumItemBean bean) {
        final MyHolder holder = (MyHolder) viewHolder;
        RoundedCorners roundedCorners = new RoundedCorners(8);
        // The clear image is used when the item is not flagged snapchat or the channel switch is
        // off. The consume label shows only in the other branch.
        if(bean.getIsSnapchat() == 0 || !AppChannelCfg.getInstance().isSwitchOn()) {
            holder.consumeText.setVisibility(View.GONE);
            Glide.with(holder.albumImage.getContext())
                    .asBitmap()
                    .load(bean.getImgUrl())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .transform(new CenterCrop(),
                            new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(holder.albumImage);
        } else {
            holder.consumeText.setVisibility(View.VISIBLE);
            // Loads the vague URL first. If it fails, the error request from buildImageRequest
            // loads the clear URL but blurs it, so this branch never shows an unblurred picture.
            Glide.with(holder.albumImage.getContext())
                    .asBitmap()
                    .load(bean.getVagueImgUrl())
                    .placeholder(R.drawable.img_default)
                    .error(buildImageRequest(holder, bean))
                    .transform(new CenterCrop(),
                            new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(holder.albumImage);
        }
        // The icon state comes from bean.isSelect(), so a recycled holder shows the right check
        // for its new item.
        if (!editMode) {
            holder.checkImage.setVisibility(View.GONE);
        } else {
            holder.checkImage.setVisibility(View.VISIBLE);
            if (bean.isSelect()) {
                holder.checkImage.setImageResource(R.drawable.img_check);
            } else {
                holder.checkImage.setImageResource(R.drawable.img_no_check);
            }
        }
        // The listener is attached in every bind, but it only gets clicks while the icon is
        // visible, that is, in edit mode. It uses the position captured at bind time in the event
        // it posts.
        holder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isSelect()) {
                    holder.checkImage.setImageResource(R.drawable.img_no_check);
                    bean.setSelect(false);
                    getSelectedAlbums().remove(bean);
                    RxBus.getInstance().post(new SelectionState(false, position));
                } else {
                    holder.checkImage.setImageResource(R.drawable.img_check);
                    bean.setSelect(true);
                    getSelectedAlbums().add(bean);
                    RxBus.getInstance().post(new SelectionState(true, position));
                }
            }
        });
        if (bean.getAlbumType() == 2) {//女神认证
            holder.typeImage.setVisibility(View.VISIBLE);
            holder.typeImage.setImageResource(R.drawable.mjq_icon_goddess_tip);
        } else if (bean.getAlbumType() == 1) {//本人认证
            holder.typeImage.setVisibility(View.VISIBLE);
            holder.typeImage.setImageResource(R.drawable.mjq_icon_oneself_tip);
        } else {
            holder.typeImage.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback for a failed vague-image load: it loads the clear URL through BlurTransformation
     * before the centre crop and 8dp rounded corners. If that also fails, it shows the default
     * drawable.
     */
    public RequestBuilder<Bitmap> buildImageRequest(MyHolder holder, AlbumBean.AlbumItemBean bean) {
        return Glide.with(holder.albumImage.getContext())
                .asBitmap()
                .load(bean.getImgUrl())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .transform(
                        new BlurTransformation(),
                        new CenterCrop(),
                        new RoundedCorners(ScreenUtils.dpToPx(8.0F)));
    }

    @Override
    public void bindItemWithPayload(RecyclerView.ViewHolder viewHolder, int position, AlbumBean.AlbumItemBean bean, @NonNull List<Object> payloads) {
        final MyHolder holder = (MyHolder) viewHolder;
        // Handles each payload in the list in order, so several queued changes for one row all
        // apply.
        for (Object payload : payloads) {
            if (PAYLOAD_CHANGE_EDIT_STATE.equals(payload)) {
                if (!editMode) {
                    holder.checkImage.setVisibility(View.GONE);
                } else {
                    holder.checkImage.setVisibility(View.VISIBLE);
                    if (bean.isSelect()) {
                        holder.checkImage.setImageResource(R.drawable.img_check);
                    } else {
                        holder.checkImage.setImageResource(R.drawable.img_no_check);
                    }
                }
            } else if (PAYLOAD_SELECT_ALL.equals(payload)) {
                // The select-all payloads only swap the icon; bean flags and selectedAlbums are
                // left as they are, so a later full bind shows bean.isSelect() again.
                holder.checkImage.setImageResource(R.drawable.img_check);
            } else if (PAYLOAD_NOT_SELECT_ALL.equals(payload)) {
                holder.checkImage.setImageResource(R.drawable.img_no_check);
            }
        }
    }

    /**
     * Notifies every current item with the edit-state payload, so each visible row shows or hides
     * its check icon without reloading its image.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyItemRangeChanged(0, getItems().size(), PAYLOAD_CHANGE_EDIT_STATE);
    }

    /**
     * Caches the row's views once per holder so binding does no repeated findViewById lookups.
     */
    public class MyHolder extends BaseRecyclerAdapter<AlbumBean.AlbumItemBean>.Holder {
        public ImageView albumImage;
        public ImageView checkImage;
        public View rootView;
        public TextView consumeText;
        public ImageView typeImage;

        public MyHolder(View itemView) {
            super(itemView);
            albumImage = itemView.findViewById(R.id.img_album);
            checkImage = itemView.findViewById(R.id.img_check);
            consumeText = itemView.findViewById(R.id.tv_xiaofei);
            typeImage = itemView.findViewById(R.id.iv_albumtype);
            rootView = itemView;
        }
    }
}
