/*
 * Binds each user row of the like, blacklist and view-history lists into R.layout.item_data_type,
 * changing the badges and the right-hand control by the list type given at construction. MyHolder
 * looks up every row view once, so bindItem only sets values and listeners. A tap on the action
 * button goes back to the owning screen through MyListener, and a tap on the avatar opens
 * UserInfoActivity.
 */
package com.s.xxsquare.tabMine.module.like;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.LikeItemBean;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;

import java.util.ArrayList;

public class LikeAdapter extends BaseRecyclerAdapter<LikeItemBean> {

    private Context context;
    private MyListener listener;
    private ArrayList<LikeItemBean> items;
    private int type;

    /**
     * Keeps the type for the adapter's lifetime, so every row gets the same list-specific
     * treatment; addItems seeds the base adapter with the passed list.
     */
    public LikeAdapter(Context context, int type, ArrayList<LikeItemBean> items, MyListener listener) {
        super();
        this.items = items;
        this.context = context;
        this.type = type;
        this.listener = listener;
        addItems(items);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_type, parent, false);
        return new MyHolder(view);
    }

    /**
     * Badge rules: sex 0 hides the goddess icon and shows VIP and real-person icons from their
     * states. Any other sex value hides VIP, shows the goddess icon when goddessState is 1, and
     * shows the real-person icon only when oneselfState is 1 and goddessState is 0. For example, a
     * row with sex 1, oneselfState 1 and goddessState 1 shows only the goddess icon.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, LikeItemBean item) {
        //转换为自定义的Holder
        MyHolder myHolder = (MyHolder) holder;
        //姓名
        ((MyHolder) holder).nameView.setText(item.getUsername());
        //头像
        Glide.with(context).asBitmap().load(item.getHeadUrl()).optionalCircleCrop().into(((MyHolder) holder).avatarView);
        //性别(0=男，1=女)
        if (item.getSex() == 0) {
            //男
            //隐藏女神
            ((MyHolder) holder).goddessIcon.setVisibility(View.GONE);
            //是否是VIP
            ((MyHolder) holder).vipIcon.setVisibility(item.getVipState() == 1 ? View.VISIBLE : View.GONE);
            //是否是真人
            ((MyHolder) holder).realIcon.setVisibility(item.getOneselfState() == 1 ? View.VISIBLE : View.GONE);

        } else {
            //女性显示逻辑
            //是否是女神标识(0=不是女神，1=是女神)
            ((MyHolder) holder).goddessIcon.setVisibility(item.getGoddessState() == 1 ? View.VISIBLE : View.GONE);
            //女性隐藏VIP标识
            ((MyHolder) holder).vipIcon.setVisibility(View.GONE);
            //是否显示真人标识
            ((MyHolder) holder).realIcon.setVisibility(item.getOneselfState() == 1 && item.getGoddessState() == 0 ? View.VISIBLE : View.GONE);
        }
        //城市 | 年龄 | 职业
        ((MyHolder) holder).extensionView.setText(item.getCityName() + " | " + item.getAge() + "岁 | " + item.getProfessionName());
        // Type 1 restyles the button as an unblock action; type 2 hides it and shows distance and
        // online state instead; type 0 keeps the layout's defaults. Recycled holders need no reset
        // here, because the type never changes within one adapter.
        if(type == 1){
            ((MyHolder) holder).actionButton.setText("取消拉黑");
            ((MyHolder) holder).actionButton.setTextColor(0xFF666666);
            ((MyHolder) holder).actionButton.setBackground(context.getResources().getDrawable(R.drawable.tv_bg_ececec_radius_20));
        }else if(type == 2){
            ((MyHolder) holder).actionButton.setVisibility(View.GONE);
            ((MyHolder) holder).distanceView.setVisibility(View.VISIBLE);
            ((MyHolder) holder).onlineStateView.setVisibility(View.VISIBLE);
            ((MyHolder) holder).onlineMarkView.setVisibility(View.VISIBLE);

            // An empty distance shows a blank field rather than a bare "km".
            String distance = TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance() + "km";
            String date = item.getOffLineDateStr();
            ((MyHolder) holder).distanceView.setText(distance);
            ((MyHolder) holder).onlineStateView.setText(date);
            ((MyHolder) holder).distanceView.setTextColor(item.getOnLineState() == 1 ? context.getResources().getColor(R.color.themColor) : context.getResources().getColor(R.color.hintTxColor));
            ((MyHolder) holder).onlineStateView.setTextColor(item.getOnLineState() == 1 ? context.getResources().getColor(R.color.themColor) : context.getResources().getColor(R.color.hintTxColor));
            ((MyHolder) holder).onlineMarkView.setBackgroundResource(item.getOnLineState() == 1 ? R.drawable.bg_round_fa4469 : R.drawable.bg_round_c2c2c2);
        }


        ((MyHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // View-history rows ignore taps, as their button is hidden anyway. The first
                // argument is always 1, and the id passed is the row's user id.
                if(listener != null && type != 2) {
                    listener.onUnLike(1, item.getId());
                }
            }
        });
        ((MyHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blacklisted users' profiles are not opened from this list.
                if(type != 1){
                    UserInfoActivity.start(((MyHolder) holder).itemView.getContext(), item.getId());
                }
            }
        });
        ((MyHolder) holder).introduceView.setText(item.getIntroduce());
        ((MyHolder) holder).frameBgView.setVisibility(!TextUtils.isEmpty(item.getPictureFrameUrl()) ? View.VISIBLE : View.GONE);
        ((MyHolder) holder).photoNumView.setText(String.valueOf(item.getAlbumNum()));
        ((MyHolder) holder).hasFrameBgDevice.setVisibility(!TextUtils.isEmpty(item.getPictureFrameUrl()) ? View.VISIBLE : View.GONE);
        ((MyHolder) holder).noFrameBgDevice.setVisibility(!TextUtils.isEmpty(item.getPictureFrameUrl()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the row views found in item_data_type, looked up once per inflated row.
     */
    public class MyHolder extends BaseRecyclerAdapter<LikeItemBean>.Holder {
        public ImageView avatarView;//头像
        public TextView nameView;//名字
        public ImageView goddessIcon;//女神标识
        public ImageView vipIcon;//是否VIP
        public ImageView realIcon;//是否真人
        public TextView extensionView;//扩展  城市、年龄、职业
        public TextView introduceView;//简介
        public TextView actionButton;//右侧按钮 取消喜欢等文字显示
        public TextView distanceView;//距离
        public TextView onlineStateView;//在线状态
        public View onlineMarkView;//在线标识


        public ImageView frameBgView;//相框背景
        public TextView photoNumView;//相片数量

        public View hasFrameBgDevice;//有相框背景布局
        public View noFrameBgDevice;//没有相框背景布局

        /**
         * Kept so the avatar click listener can get a Context for starting UserInfoActivity.
         */
        public View itemView;


        public MyHolder(View itemView) {
            super(itemView);

            avatarView = (ImageView) itemView.findViewById(R.id.ivAvatar);

            nameView = (TextView) itemView.findViewById(R.id.tvName);
            goddessIcon = (ImageView) itemView.findViewById(R.id.imGoddess);
            vipIcon = (ImageView) itemView.findViewById(R.id.imVip);
            realIcon = (ImageView) itemView.findViewById(R.id.imReal);
            extensionView = (TextView) itemView.findViewById(R.id.tvExtension);
            introduceView = (TextView) itemView.findViewById(R.id.tvIntroduce);
            actionButton = (TextView) itemView.findViewById(R.id.tvbtn);
            distanceView = (TextView) itemView.findViewById(R.id.tv_distance);
            onlineStateView = (TextView) itemView.findViewById(R.id.tv_online_state);
            onlineMarkView = itemView.findViewById(R.id.v_onlinestate_mark);

            frameBgView = (ImageView) itemView.findViewById(R.id.ivFrameBg);
            photoNumView = (TextView) itemView.findViewById(R.id.tvPhotoNum);

            hasFrameBgDevice = itemView.findViewById(R.id.viewHasFrameBgDev);
            noFrameBgDevice = itemView.findViewById(R.id.viewNoFrameBgDev);


            this.itemView = itemView;
        }
    }
    /**
     * Implemented by LikeActivity to send the unlike or unblock request for the tapped row's user
     * id.
     */
    public interface MyListener{
        void onUnLike(int type,long id);
    }

}
