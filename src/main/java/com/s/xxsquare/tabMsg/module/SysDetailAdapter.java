/*
 * Shows the entries of one system-message category in a RecyclerView built on BaseRecyclerAdapter.
 * The mode given to the constructor fixes one view type for every row when no header view is set.
 * Mode 1 gives the plain system layout bound by SystemMyHolder, and modes 2 to 7 give the avatar
 * layout bound by LikeHolder. createItemViewHolder and bindItem branch on that same type, so the
 * holder cast in bindItem matches the inflated layout. Tapping an avatar opens that user's
 * profile.
 */
package com.s.xxsquare.tabMsg.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMsg.module.bean.SysDetailInfoBean;

import java.util.ArrayList;

public class SysDetailAdapter extends BaseRecyclerAdapter<SysDetailInfoBean.ListBean> {
    private Context context;
    /**
     * Category selector, 1 to 7, read by getItemViewType. Any other value, or a non-null header
     * view, falls back to the inherited header and normal types.
     */
    private int mode;
    private ArrayList<SysDetailInfoBean.ListBean> items;
    /**
     * 系统消息
     **/
    public static final int TYPE_SYSTEM = 4;
    /**
     * Types for the avatar layout. All six are inflated and bound the same way; only the mode that
     * yields each one differs.
     */
    public static final int TYPE_LIKE_5 = 5;
    public static final int TYPE_LIKE_6 = 6;
    public static final int TYPE_LIKE_7 = 7;
    public static final int TYPE_LIKE_8 = 8;
    public static final int TYPE_LIKE_9 = 9;
    public static final int TYPE_LIKE_10 = 10;
    /**
     * Hands the initial list to the base adapter through addItems, while the items field keeps the
     * same list reference.
     */
    public SysDetailAdapter(Context context, ArrayList<SysDetailInfoBean.ListBean> items,int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_SYSTEM){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_detail_msg_item_type_two, parent, false);
            return new SystemMyHolder(inflate);
        }else if(viewType== TYPE_LIKE_5 || viewType== TYPE_LIKE_7 || viewType== TYPE_LIKE_8 || viewType== TYPE_LIKE_9 || viewType== TYPE_LIKE_10 || viewType== TYPE_LIKE_6){
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_detail_msg_item_type_one, parent, false);
            return new LikeHolder(inflate);
        }
        return new SystemMyHolder(null);
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int i, SysDetailInfoBean.ListBean listBean) {
        // getItemViewType is asked again here so the cast below matches the holder that
        // createItemViewHolder built for the same type.
        if(getItemViewType(i)==TYPE_SYSTEM){
            SystemMyHolder myHolder= (SystemMyHolder) holder;
            myHolder.tvTitle.setText(""+listBean.getMsgSubTitle());
            myHolder.tvTime.setText(listBean.getBaseCreateTime());
            // An unread entry (isRead 0) shows the tv_count marker. INVISIBLE rather than GONE
            // keeps the row's layout from shifting.
            myHolder.tvCount.setVisibility(listBean.getIsRead()==0?View.VISIBLE:View.INVISIBLE);
            myHolder.tvContent.setText(listBean.getMsgContent());
        }

        if(getItemViewType(i)== TYPE_LIKE_5 || getItemViewType(i)== TYPE_LIKE_7 || getItemViewType(i)== TYPE_LIKE_6
                || getItemViewType(i)== TYPE_LIKE_8 || getItemViewType(i)== TYPE_LIKE_9 || getItemViewType(i)== TYPE_LIKE_10){
            LikeHolder myHolder= (LikeHolder) holder;
            myHolder.tvTime.setText(listBean.getBaseCreateTime());
            myHolder.tvTitle.setText(""+listBean.getMsgContent());
            // The avatar is loaded as a bitmap and cropped to a circle, with Glide tied to the
            // adapter's context.
            Glide.with(context).asBitmap().load(listBean.getUserHeadUrl()).optionalCircleCrop().into(myHolder.ivHead);
            myHolder.tvCount.setVisibility(listBean.getIsRead()==0?View.VISIBLE:View.INVISIBLE);
            // The listener is set again on every bind, so a recycled holder opens the profile of
            // the item it now shows, captured as listBean.
            myHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoActivity.start(context,listBean.getUserId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    @Override
    public int getItemViewType(int position) {
        // Without a header, every position gets the same type from mode; for example, mode 3 gives
        // TYPE_LIKE_8 and mode 5 gives TYPE_LIKE_6.
        if(headerView ==null &&mode==1){
            return TYPE_SYSTEM;
        }else if(headerView ==null &&mode==2){
            return TYPE_LIKE_5;
        }
        else if(headerView ==null &&mode==3){
            return TYPE_LIKE_8;
        }
        else if(headerView ==null &&mode==4){
            return TYPE_LIKE_9;
        }
        else if(headerView ==null &&mode==5){
            return TYPE_LIKE_6;
        }
        else if(headerView ==null &&mode==6){
            return TYPE_LIKE_10;
        }
        else if(headerView ==null &&mode==7){
            return TYPE_LIKE_7;
        }
        // With a header view set, or a mode outside 1 to 7, position 0 is the header and all later
        // rows use the inherited normal type.
        if (position==0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }
    /**
     * Holds the views of notify_detail_msg_item_type_two, where the content text is looked up by
     * the id tv_concent.
     */
    public class SystemMyHolder extends Holder{
        public TextView tvTitle;
        public TextView tvCount, tvTime, tvContent;
        public View rootView;
        public SystemMyHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_concent);
            rootView = itemView;
        }
    }
    /**
     * Holds the avatar, time, title and unread marker of notify_detail_msg_item_type_one.
     */
    public class LikeHolder extends Holder{
        public ImageView ivHead;
        public TextView tvCount, tvTitle, tvTime;
        public View rootView;
        public LikeHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_headimg);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCount = itemView.findViewById(R.id.tv_count);
            rootView = itemView;
        }
    }
    public class PhotoHolder extends Holder{
        public ImageView ivHead;
        public ImageView imPhoto;
        public TextView tvTitle, tvCount, tvTime,tvChuli;
        public View rootView;
        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_headimg);
            imPhoto = itemView.findViewById(R.id.im_photo);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvChuli = itemView.findViewById(R.id.tv_chuli);
            rootView = itemView;
        }
    }
}
