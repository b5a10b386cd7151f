/*
 * Renders the nearby-user list: each NearPerItemBean is bound into an ItemUserBinding row wrapped
 * by MyHolder, showing avatar, display name, badges, distance, city and age, online state and
 * album count. A full bind sets every one of these views. bindItemWithPayload refreshes only the
 * name when it is given PAYLOAD_CHANGE_REMARK_NAME, so a remark change can update a row without
 * reloading its avatar. The initial data goes in through the constructor via addItems.
 */
package com.s.xxsquare.tabDynamic.module.near;

import android.content.Context;
import android.text.TextUtils;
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
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.NearPerItemBean;
import com.s.xxsquare.databinding.ItemUserBinding;

import java.util.ArrayList;
import java.util.List;

public class NearAdapter extends BaseRecyclerAdapter<NearPerItemBean> {

    private Context context;

    /**
     * Matched with equals against each payload entry, so senders must pass this exact string; note
     * that its value is spelled differently from the constant's name.
     */
    public static final String PAYLOAD_CHANGE_REMARK_NAME = "PAYLOAD_CHANGE_REMARKNAME";

    public NearAdapter(Context context, ArrayList<NearPerItemBean> data) {
        this.context = context;

        addItems(data);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        ItemUserBinding binding = ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final int position, final NearPerItemBean data) {
        MyHolder myHolder = (MyHolder) holder;

        // Glide and the color lookup use the avatar view's own context, not the context field. In
        // the Glide chain below, the casts back to RequestBuilder only restore the chained type.
        // Placeholder and error share one default head image, which is shown while loading and
        // when the load fails.
        Context mctx = myHolder.avatarImage.getContext();

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mctx)
                .asBitmap()
                .load(data.getHeadUrl())
                .placeholder(R.drawable.img_default_user_head_without_frame))
                .error(R.drawable.img_default_user_head_without_frame))
                .transform(new CenterCrop()))
                .into(myHolder.avatarImage);

        // A non-empty remark name wins over the username. The payload path applies the same rule.
        myHolder.nameText.setText(!TextUtils.isEmpty(data.getRemarkName()) ? data.getRemarkName() : data.getUsername());

        // Badges depend on sex. For sex 0 the goddess badge is hidden and vipState decides the vip
        // badge; for any other value the vip badge is hidden and goddessState decides. The oneself
        // badge shows only when oneselfState is 1 and that deciding badge is hidden. E.g. sex 0,
        // vipState 1, oneselfState 1 shows only the vip badge; sex 1, goddessState 0, oneselfState
        // 1 shows only the oneself badge.
        if (data.getSex() == 0) {
            //女神
            myHolder.goddessBadge.setVisibility(View.GONE);
            //会员
            myHolder.vipBadge.setVisibility(data.getVipState() == 1 ? View.VISIBLE : View.GONE);
            //自己
            myHolder.oneselfBadge.setVisibility(data.getVipState() == 1 || data.getOneselfState() != 1 ? View.GONE : View.VISIBLE);
        } else {
            //女神
            myHolder.goddessBadge.setVisibility(data.getGoddessState() == 1 ? View.VISIBLE : View.GONE);
            //会员
            myHolder.vipBadge.setVisibility(View.GONE);
            //自己
            myHolder.oneselfBadge.setVisibility(data.getGoddessState() == 1 || data.getOneselfState() != 1 ? View.GONE : View.VISIBLE);
        }
        // An empty or null distance shows nothing; otherwise the unit is appended, e.g. "3.5"
        // becomes "3.5km".
        myHolder.distanceText.setText(TextUtils.isEmpty(data.getDistance()) ? "" : data.getDistance() + "km");
        // Joined as city·age岁, e.g. cityName "Hangzhou" and age 25 give "Hangzhou·25岁".
        myHolder.cityAgeText.setText(data.getCityName() + "·" + data.getAge() + "岁");
        // onLineState 1 picks the online dot background and white date text; any other value picks
        // the other background and the devLine color.
        myHolder.onlineStatusDot.setBackgroundResource(data.getOnLineState() == 1 ? R.drawable.bg_round_20e037 : R.drawable.bg_round_ececec);
        myHolder.offlineDateText.setTextColor(mctx.getResources().getColor(data.getOnLineState() == 1 ? R.color.white : R.color.devLine));
        myHolder.offlineDateText.setText(data.getOffLineDateStr());
        myHolder.albumNumText.setText(String.valueOf(data.getAlbumNum()));
    }

    @Override
    public void bindItemWithPayload(final RecyclerView.ViewHolder viewHolder,
                                    final int pos,
                                    final NearPerItemBean data,
                                    @NonNull final List<Object> payload) {
        MyHolder myHolder = (MyHolder) viewHolder;

        // Every payload entry is checked. Entries other than PAYLOAD_CHANGE_REMARK_NAME change
        // nothing, and no view besides the name is touched here.
        for (Object o : payload) {
            if (PAYLOAD_CHANGE_REMARK_NAME.equals(o)) {
                myHolder.nameText.setText(!TextUtils.isEmpty(data.getRemarkName()) ? data.getRemarkName() : data.getUsername());
            }
        }
    }


    /**
     * Keeps direct references to the row's views so binding needs no lookups. Several fields are
     * renamed from the binding, e.g. realImage becomes oneselfBadge, extensionText becomes
     * cityAgeText and onlineStateText becomes offlineDateText.
     */
    public class MyHolder extends BaseRecyclerAdapter<NearPerItemBean>.Holder {
        //头像
        public ImageView avatarImage;
        //名字
        public TextView nameText;
        //女神
        public ImageView goddessBadge;
        //会员
        public ImageView vipBadge;
        //自己
        public ImageView oneselfBadge;
        //位置年龄
        public TextView cityAgeText;
        //距离
        public TextView distanceText;
        //在线状态
        public TextView offlineDateText;
        /**
         * A view with no text: bindItem only swaps its background by online state.
         */
        public View onlineStatusDot;
        //相册数量
        public TextView albumNumText;
        public View rootView;

        public MyHolder(final ItemUserBinding itemBinding) {
            super(itemBinding.getRoot());
            //头像
            avatarImage = itemBinding.avatarImage;
            //名字
            nameText = itemBinding.nameText;
            //女神
            goddessBadge = itemBinding.goddessImage;
            //会员
            vipBadge = itemBinding.vipImage;
            // 本人
            oneselfBadge = itemBinding.realImage;
            //位置 + 年龄
            cityAgeText = itemBinding.extensionText;
            //距离
            distanceText = itemBinding.distanceText;
            //上线时间
            offlineDateText = itemBinding.onlineStateText;
            //绿色背景
            onlineStatusDot = itemBinding.onlineStateMarkView;
            //相册数量
            albumNumText = itemBinding.photoNumText;
            rootView = itemBinding.getRoot();
        }

    }

}
