/*
 * Binds the comments on a post into rows showing the commenter's avatar and name, the text, the
 * time, a like icon and count, and a divider. Tapping the like area of an unliked comment by
 * someone else sets the bean to liked, raises its count, updates the row and then calls onParis;
 * tapping the avatar opens the commenter's profile. The divider is hidden on the row bound as the
 * last item.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.CommentBean;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;

import app.util.ToastUtils2;

import java.util.ArrayList;

public class DynamicCommentAdapter extends BaseRecyclerAdapter<CommentBean> {

    private int startIndex;

    private Context context;

    private ArrayList<CommentBean> comments;

    /**
     * May be null; the like handler then returns at once.
     */
    private MyEventListener listener;

    public interface MyEventListener {
        void onParis(long commentId, ImageView likeIcon, TextView likeCountText, CommentBean bean);
        void onCancelParis(long commentId, ImageView likeIcon, TextView likeCountText, CommentBean bean);
    }

    /**
     * The given list is handed to the base adapter with addItems; the context serves the Glide
     * avatar loads.
     */
    public DynamicCommentAdapter(Context context, ArrayList<CommentBean> comments, MyEventListener listener) {
        this.startIndex = 0;
        this.comments = comments;
        this.context = context;
        this.listener = listener;
        addItems(comments);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_list_comment, parent, false);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }

    /**
     * Holds the row's views, looked up once per holder.
     */
    public class MyHolder extends BaseRecyclerAdapter<CommentBean>.Holder {

        public ImageView avatar;

        public TextView nameText;

        public TextView contentText;

        public TextView timeText;

        public View likeLayout;

        public ImageView likeIcon;

        public TextView likeCountText;

        public View dividerView;

        public View root;

        public MyHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);
            nameText = itemView.findViewById(R.id.tvName);
            contentText = itemView.findViewById(R.id.tvContent);

            timeText = itemView.findViewById(R.id.tvTime);

            likeLayout = itemView.findViewById(R.id.likeLl);
            likeIcon = itemView.findViewById(R.id.ivLike);
            likeCountText = itemView.findViewById(R.id.tvLike);
            dividerView = itemView.findViewById(R.id.v_divider);
            root = itemView;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder _holder, int position, final CommentBean bean) {
        final MyHolder holder = (MyHolder) _holder;

        Glide.with(context)
                .asBitmap()
                .load(bean.getFormUserUrl())
                .optionalCircleCrop()
                .into(holder.avatar);

        holder.nameText.setText(bean.getFormUserName());

        holder.contentText.setText(bean.getComment());

        // An icommendState of 0 means not liked and shows the gray icon; any other value shows the
        // theme icon.
        if (bean.getIcommendState() == 0) {
            //未点赞
            holder.likeIcon.setBackgroundResource(R.drawable.icon_gary_like);
        } else {
            holder.likeIcon.setBackgroundResource(R.drawable.icon_them_like);
        }

        holder.likeCountText.setText(String.valueOf(bean.getCommendNum()));

        holder.timeText.setText(bean.getCreateDate());


        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;

                // Own comments get a toast and no change; for a comment already liked the tap
                // falls through both branches and changes nothing.
                if (bean.getFromUid() == AppsApplication.getUserInfo().id){
                    ToastUtils2.showFreshCenterToast("无法给自己点赞");
                }

                else if (bean.getIcommendState() == 0) {

                    // State and count change before the callback, so a comment with 4 likes shows
                    // 5 at once and onParis receives the bean already at 5.
                    int likeNum = bean.getCommendNum() + 1;
                    bean.setIcommendState(1);
                    bean.setCommendNum(likeNum);

                    holder.likeCountText.setText(String.valueOf(bean.getCommendNum()));
                    holder.likeIcon.setBackgroundResource(R.drawable.icon_them_like);

                    listener.onParis(bean.getId(), holder.likeIcon, holder.likeCountText,bean);

                }
            }
        });


        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(holder.root.getContext(),bean.getFromUid());
            }
        });


        // Compares with the item count at bind time: with 3 items, position 2 hides the divider
        // and positions 0 and 1 show it.
        holder.dividerView.setVisibility(position ==getItems().size()-1 ? View.GONE : View.VISIBLE);




    }

}
