/*
 * Binds recommended-user beans to round avatar cells and forwards cell taps to an optional
 * listener along with the position and bean. Items arrive through the constructor via addItems.
 * The overridden createItemViewHolder and bindItem build each cell and fill it with the avatar
 * image and click handler.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.CommendUserBean;

import java.util.ArrayList;

public class CommendUserAdapter extends BaseRecyclerAdapter<CommendUserBean> {
    private OnItemClickListener listener;
    private Context context;
    private int viewType = 0;

    public CommendUserAdapter(Context context, ArrayList<CommendUserBean> items) {
        this.context = context;
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every cell, whatever viewType is passed in.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dynamic_detail_comment_user, parent, false);
        return new MyHolder(itemView);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CommendUserBean item) {
        MyHolder myHolder = (MyHolder) holder;
        // Loads the head image as a circle-cropped bitmap, showing the default head drawable while
        // loading and when loading fails.
        Glide.with(context).asBitmap()
                .load(item.getUserHeadUrl())
                .placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame)
                .optionalCircleCrop()
                .into(myHolder.avatar);

        // Set again on every bind, so a recycled cell reports the position and item of its latest
        // bind; listener is read at click time, so setListener may come after binding.
        myHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCLick(position, item);
                }
            }
        });

    }

    /**
     * Keeps the whole item view as the click target and the avatar ImageView found by id.
     */
    public class MyHolder extends Holder {


        public View root;
        public ImageView avatar;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.imAvatar);
            root = itemView;
        }
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onCLick(int position, CommendUserBean item);


    }


}
