/*
 * Shows a pull-to-refresh feed of user posts, with an optional banner row on top, and lets the
 * user filter it by sex and by region through pickers. The presenter fetches data and calls back
 * into upDynamicIndex, which rebuilds the list and adapter, and into addDynamicIndexInfo, which
 * appends later pages; pageInfo records where paging stands. Taps on posts, avatars, the like and
 * comment buttons and banner slides mostly post EventBus events that ask the host to open another
 * screen. Those screens get the token, user id, sex and VIP flags read from the arguments built by
 * newInstance. EventBus also brings back the remaining profile views for non-VIP users and post
 * edits, deletions and nickname changes, so the fragment registers in onLazyInitView and
 * unregisters in onDestroyView.
 */
package com.s.xxsquare.tabDynamic.sub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libkit.ui.DrawableCenterTextView;
import com.s.libkit.ui.DrawableRightCenterTextView;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicDetailFragment;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.utils.CityProvinceUtils;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PictureFragment;
import com.s.xxsquare.utils.WebViewFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import app.util.RoundedCornersTransformation2;
import app.util.Tips;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Every per-user setting comes from the argument bundle, so the fragment must be created through
 * newInstance or given a bundle with the same keys.
 */
public class DynamicFragment extends BaseMainFragment<DynamicContract.Presenter> implements DynamicContract.View
{

    /**
     * Adapter over a mixed list that holds an optional banner item and post items; view type 2 is
     * a post and 1 is the banner. Every method that reads or changes the list locks on the adapter
     * instance, and every update method ends with notifyDataSetChanged so the whole list rebinds.
     */
    public class DynamicAdapter extends RecyclerView.Adapter
    {
        private Context context;
        /**
         * The list passed in is used directly, so upDynamicIndex hands over a fresh list each time
         * it builds a new adapter.
         */
        private List<DynamicContract.RecycleData> items;

        public DynamicAdapter(Context context, List<DynamicContract.RecycleData> items)
        {
            this.context = context;
            this.items = items;
        }


        /**
         * Appends a page of items under the lock but does not notify, so addDynamicIndexInfo calls
         * notifyDataSetChanged right after.
         */
        public void addDatas(List<DynamicContract.RecycleData> ites)
        {
            synchronized (DynamicAdapter.this)
            {
                items.addAll(ites);
            }
        }

        @Override
        public int getItemCount()
        {
            // A null list counts as empty and gives zero rows.
            synchronized (DynamicAdapter.this)
            {
                return items == null ? 0 : items.size();
            }

        }

        /**
         * Maps the item class to a view type: DynamicData gives 2, AdData gives 1 and any other
         * item gives 0.
         */
        @Override
        public int getItemViewType(int position)
        {
            synchronized (DynamicAdapter.this)
            {
                DynamicContract.RecycleData data = items.get(position);
                if (data instanceof DynamicContract.DynamicData)
                    return 2;
                else if (data instanceof DynamicContract.AdData)
                    return 1;
                else return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            // The type and the item are read in two separate locked steps, then holder and item
            // are cast by type so each holder's initData gets the item class it expects; type 0
            // items bind nothing.
            int type = getItemViewType(position);
            DynamicContract.RecycleData data;
            synchronized (DynamicAdapter.this)
            {
                data = items.get(position);
            }
            if (type == 2)
                ((DynamicHolder) holder).initData((DynamicContract.DynamicData) data);
            else if (type == 1)
                ((AdHolder) holder).initData((DynamicContract.AdData) data);
        }

        /**
         * Inflates the post layout for type 2 and the banner layout for type 1, with attachToRoot
         * false so RecyclerView attaches the row itself.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            if (viewType == 2)
                return new DynamicHolder(LayoutInflater.from(context).inflate(R.layout.include_moment_item, parent, false));
            else if (viewType == 1)
                return new AdHolder(LayoutInflater.from(context).inflate(R.layout.include_moment_ad, parent, false));
            return null;
        }

        /**
         * Removes the first post whose id matches. The loop breaks straight after remove because
         * continuing a for-each over a list it has just changed would throw
         * ConcurrentModificationException. With no match nothing is removed, but the list still
         * rebinds.
         */
        public void upDelDynamicSuccess(long dynamicId)
        {
            synchronized (DynamicAdapter.this)
            {
                for (DynamicContract.RecycleData data : items)
                {
                    if (data instanceof DynamicContract.DynamicData)
                    {
                        if (((DynamicContract.DynamicData) data).data.id == dynamicId)
                        {
                            items.remove(data);
                            break;
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Replaces the stored post in every item whose id matches the new post, so an edited post
         * shows its fresh fields. There is no break, so every item with that id is updated.
         */
        public void upDynamicData(HttpConstants.DynamicData data)
        {
            synchronized (DynamicAdapter.this)
            {
                for (DynamicContract.RecycleData recycleData : items)
                {
                    if (recycleData instanceof DynamicContract.DynamicData)
                    {
                        if (((DynamicContract.DynamicData) recycleData).data.id == data.id)
                        {
                            ((DynamicContract.DynamicData) recycleData).data = data;
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Flips the like state of each post with this id. hasZan is read as the state before the
         * tap: true removes the like (hasUp false, count down by one), and false adds it (hasUp
         * true, count up by one, plus a short toast). For example, a post with hasUp false and
         * upCount 5, sent back with hasZan false, ends with hasUp true and upCount 6.
         */
        public void upZanSuccess(long id, boolean hasZan)
        {
            synchronized (DynamicAdapter.this)
            {
                for (DynamicContract.RecycleData data : items)
                {
                    if (data instanceof DynamicContract.DynamicData)
                    {
                        if (((DynamicContract.DynamicData) data).data.id == id)
                        {
                            if (hasZan)
                            {
                                ((DynamicContract.DynamicData) data).data.hasUp = false;
                                ((DynamicContract.DynamicData) data).data.upCount--;
                            } else
                            {
                                ((DynamicContract.DynamicData) data).data.hasUp = true;
                                ((DynamicContract.DynamicData) data).data.upCount++;

                                //点赞提示
                                ToastUtils.showShort("点赞成功");
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Writes the new nickname into every post by this user id, so a renamed user shows the new
         * name on all of their posts in the feed.
         */
        public void upDynamicData(long userId, String nick)
        {
            synchronized (DynamicAdapter.this)
            {
                for (DynamicContract.RecycleData data : items)
                {
                    if (data instanceof DynamicContract.DynamicData)
                    {
                        if (((DynamicContract.DynamicData) data).data.userId == userId)
                        {
                            ((DynamicContract.DynamicData) data).data.nick = nick;
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for the banner row: it loads slide images through Glide with rounded corners, rotates
     * them every 5000 ms, and maps a tapped slide back to its record in adData.
     */
    public class AdHolder extends RecyclerView.ViewHolder
    {
        public Banner banner;

        public AdHolder(View itemView)
        {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // Glide loads whatever object the banner passes in, which is each slide's img value as
            // set in initData.
            banner.setImageLoader(new ImageLoader()
            {
                @Override
                public void displayImage(Context context, Object o, ImageView imageView)
                {
                    Glide.with(context).load(o)
                            .transform(new RoundedCornersTransformation2(DynamicFragment.this.mContext)).into(imageView);
                }
            });

            banner.setOnBannerClickListener(new OnBannerClickListener()
            {
                // Opens the link through an ACTION_VIEW intent, so the system picks the app that
                // handles it.
                private void openUri(String uri)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    ActivityUtils.startActivity(intent);
                }

                // Chooses the action from the slide's isInside value: 1 opens linkUrl outside the
                // app, 2 handles it inside, and other values do nothing. Inside, the fixed
                // member-center uri opens the member center and a link starting with http opens
                // the web view screen; any other inside link is ignored.
                @Override
                public void OnBannerClick(int position)
                {
                    // The banner position is shifted down by one to index datas, so position 1
                    // reads the first slide.
                    HttpConstants.ResponeDynamicIndexInfo.Obj.Slide data = adData.datas.get(position - 1);
                    if (data.isInside == 1)
                    {
                        //外部
                        openUri(data.linkUrl);

                    } else if (data.isInside == 2)
                    {
                        //应用内部
                        if (data.linkUrl.equals("uri:jump_to_member_center"))
                        {
                            //会员中心
                            HttpConstants.ResponeGetInfoInfo.Obj obj = GsonUtils.fromJson(getArguments().getString("userObj"), HttpConstants.ResponeGetInfoInfo.Obj.class);
                            // userObj is the JSON string stored by newInstance. When it parses,
                            // its authentication status is passed on; otherwise the authStatus
                            // argument is passed instead.
                            if (obj != null)
                            {
                                // A viewer with sex 2 whose authentication status is not zero gets
                                // a message instead of the member center; every other viewer is
                                // sent there.
                                if (getArguments().getInt("sex") == 2 && obj.authentication.status != 0)
                                    showErrorMsg("您已完成真人认证，获得会员权限。");
                                else EventBus.getDefault()
                                        .post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments()
                                                .getString("token"), getArguments().getLong("mineUserId"), getArguments()
                                                .getInt("sex"), getArguments().getBoolean("isVirtualVip"), obj.authentication.status), false));

                            } else
                            {
                                //会员中心
                                EventBus.getDefault()
                                        .post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments()
                                                .getString("token"), getArguments().getLong("mineUserId"), getArguments()
                                                .getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments()
                                                .getInt("authStatus")), false));
                            }
                        } else if (data.linkUrl.startsWith("http"))
                        {

                            //h5
                            EventBus.getDefault()
                                    .post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments()
                                            .getString("token"), "", data.linkUrl), false));
                        }
                    }

                    /**
                     * 2. 应用内
                     * uri:jump_to_member_center
                     */
                }
            });
            // Time between slides, in milliseconds.
            banner.setDelayTime(5000);
        }

        /**
         * Slide list of the item bound last, read by the click listener to find the tapped slide.
         */
        public DynamicContract.AdData adData;

        /**
         * Fills the banner with the slide images in the same order as adData.datas, so click
         * positions line up with the records. With no item or no slides, the banner is hidden
         * instead.
         */
        public void initData(DynamicContract.AdData data)
        {
            if (data != null && data.datas != null)
            {
                this.adData = data;
                List<Object> objects = new ArrayList<>();
                for (HttpConstants.ResponeDynamicIndexInfo.Obj.Slide slide : data.datas)
                {
                    objects.add(slide.img);
                }
                banner.setImages(objects);
                banner.start();
            } else
            {
                banner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for one post row. Its click listeners are set once in the constructor and read the
     * data field at click time. When RecyclerView reuses the holder for another post, taps act on
     * whichever post initData bound last.
     */
    public class DynamicHolder extends RecyclerView.ViewHolder
    {
        public ImageView avatar;
        public ImageView sex;
        public TextView name;
        public TextView vip;
        public TextView authentication;
        public TextView age_constellation_occupation;
        public TextView time;
        public TextView content;

        /**
         * Image rows that initData shows or hides by image count.
         */
        public LinearLayout ll_imgs;
        public LinearLayout ll_imgs2;
        public LinearLayout ll_imgs3;
        /**
         * The six image slots in layout order; at most six images appear per post.
         */
        public List<ImageView> imgs = new ArrayList<>();
        public TextView city;
        public DrawableCenterTextView zan;
        public DrawableCenterTextView discuss;


        public DynamicHolder(View itemView)
        {
            super(itemView);


            avatar = itemView.findViewById(R.id.user_avatar);
            sex = itemView.findViewById(R.id.user_sex);
            name = itemView.findViewById(R.id.user_name);
            vip = itemView.findViewById(R.id.user_vip);
            authentication = itemView.findViewById(R.id.user_auth);
            age_constellation_occupation = itemView.findViewById(R.id.tv_age_constellation_occupation);
            time = itemView.findViewById(R.id.tv_time);
            content = itemView.findViewById(R.id.tv_content);

            // Tapping the text opens the detail screen for the bound post, passing the viewer's
            // token, id, sex, VIP flags and auth status from the arguments.
            content.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EventBus.getDefault()
                            .post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstanceWithData(getArguments()
                                            .getString("token"), getArguments()
                                            .getLong("mineUserId"), getArguments().getInt("sex"),
                                    data, isVip, isVirtualVip,getArguments().getInt("authStatus")), false));
                }
            });
            ll_imgs = itemView.findViewById(R.id.ll_imgs);
            ll_imgs2 = itemView.findViewById(R.id.ll_imgs2);
            ll_imgs3 = itemView.findViewById(R.id.ll_imgs3);
            // Slots are added in order 1 to 6, and initData fills them by this index.
            imgs.clear();
            imgs.add((ImageView) itemView.findViewById(R.id.iv_imgs_1));
            imgs.add((ImageView) itemView.findViewById(R.id.iv_imgs_2));
            imgs.add((ImageView) itemView.findViewById(R.id.iv_imgs_3));
            imgs.add((ImageView) itemView.findViewById(R.id.iv_imgs_4));
            imgs.add((ImageView) itemView.findViewById(R.id.iv_imgs_5));
            imgs.add((ImageView) itemView.findViewById(R.id.iv_imgs_6));

            city = itemView.findViewById(R.id.tv_city);
            zan = itemView.findViewById(R.id.btn_zan);
            discuss = itemView.findViewById(R.id.btn_discuss);

            // Tapping the user header opens the same detail screen as tapping the text.
            itemView.findViewById(R.id.rl_user)
                    .setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            EventBus.getDefault()
                                    .post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstanceWithData(getArguments()
                                                    .getString("token"), getArguments()
                                                    .getLong("mineUserId"), getArguments().getInt("sex"), data,
                                            isVip, isVirtualVip,getArguments().getInt("authStatus")), false));
                        }
                    });

            // Avatar taps go through checks in this order before opening the poster's profile
            // space: a non-VIP viewer with no views left, another user's post of the viewer's own
            // sex, the viewer's own post, then a warning when few views remain.
            itemView.findViewById(R.id.user_avatar)
                    .setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            //非会员且查看次数已用完
                            if (!isVip && !isVirtualVip && remainingZoneTimes <= 0)
                            {
                                // A non-VIP viewer with zero or fewer views left gets a popup
                                // whose ok button opens the member center and whose cancel button
                                // is bound with no listener, and the tap goes no further.
                                BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_zone_times)
                                        .bindClickById(R.id.tv_ok, new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                EventBus.getDefault()
                                                        .post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments()
                                                                        .getString("token"), getArguments()
                                                                        .getLong("mineUserId"), getArguments()
                                                                        .getInt("sex"), getArguments()
                                                                        .getBoolean("isVirtualVip"),
                                                                getArguments().getInt("authStatus")), false));
                                            }
                                        })
                                        .bindClickById(R.id.tv_cancel, null);
                                return;
                            }

                            // Viewing another user of the same sex is refused with a toast, whose
                            // text depends on whether that sex is 2.
                            if ((getArguments().getInt("sex") == data.sex) && (data.userId != getArguments()
                                    .getLong("mineUserId")))
                            {
                                if (data.sex == 2)
                                {
                                    ToastUtils.showLong("女士无法查看其他女士的资料");
                                } else ToastUtils.showLong("男士无法查看其他男士的资料");

                                return;
                            }
                            // A tap on the viewer's own post switches to the mine tab instead of
                            // the profile space.
                            if (data.userId == getArguments().getLong("mineUserId"))
                            {
                                //点击自己进入个人中心
                                EventBus.getDefault()
                                        .post(new MainContract.EventJumpTabMainFragment(MainFragment.TAB_MINE));
                                return;
                            }

                            // A non-VIP viewer reaches this check only with at least one view
                            // left, so 1 to 3 remaining views show a popup with the count, a
                            // now-visible option that still opens the profile space, and an ok
                            // button for the member center. With 4 or more views, or for a VIP,
                            // the profile space opens directly. For example, 2 remaining shows the
                            // popup with the number 2, while 5 remaining skips it.
                            if (!isVip && !isVirtualVip && remainingZoneTimes <= 3)
                            {
                                BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_zone_times)
                                        .runCallback(new BasePopupWindow.Callback()
                                        {
                                            @Override
                                            public void init(BasePopupWindow basePopupWindow)
                                            {
                                                ((TextView) basePopupWindow.getViewById(R.id.tv_tip))
                                                        .setText(String.format("为保护对方隐私，您今天还剩余%d次查看次数", remainingZoneTimes));
                                                ((TextView) basePopupWindow.getViewById(R.id.tv_other))
                                                        .setVisibility(View.VISIBLE);
                                            }
                                        }).bindClickById(R.id.tv_other, new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {

                                        //用户空间
                                        EventBus.getDefault()
                                                .post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(getArguments()
                                                                .getString("token"), isVip, isVirtualVip, getArguments()
                                                                .getInt("sex"), data.userId, getArguments()
                                                                .getLong("mineUserId")
                                                        , getArguments().getInt("authStatus")), false));
                                    }
                                }).bindClickById(R.id.tv_ok, new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                EventBus.getDefault()
                                                        .post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments()
                                                                        .getString("token"), getArguments()
                                                                        .getLong("mineUserId"), getArguments()
                                                                        .getInt("sex"), getArguments()
                                                                        .getBoolean("isVirtualVip"),
                                                                getArguments().getInt("authStatus")), false));
                                            }
                                        })
                                        .bindClickById(R.id.tv_cancel, null);
                            } else
                            {
                                //用户空间
                                EventBus.getDefault()
                                        .post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(getArguments()
                                                        .getString("token"), isVip, isVirtualVip, getArguments()
                                                        .getInt("sex"), data.userId, getArguments()
                                                        .getLong("mineUserId")
                                                , getArguments().getInt("authStatus")), false));
                            }
                        }
                    });

            //点赞
            zan.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Sends the post id and its current liked state; the adapter applies the
                    // change once the view's upZanSuccess is called with the same pair.
                    getPresenter()
                            .doZan(data.id, data.hasUp);
                }
            });

            //评论
            discuss.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A post with closed comments ignores the tap; initData also disables the
                    // button in that case.
                    if (data.closeComment > 0)
                        return;
                    // Only VIP or virtual VIP viewers reach the detail screen from here; other
                    // viewers get an event asking for membership.
                    if (isVip || isVirtualVip)
                    {
                        EventBus.getDefault()
                                .post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstanceWithData(getArguments()
                                                .getString("token"), getArguments()
                                                .getLong("mineUserId"), getArguments().getInt("sex"), data,
                                        isVip, isVirtualVip,getArguments().getInt("authStatus")), false));
                    } else EventBus.getDefault()
                            .post(new AppsContract.EventPopNeedVip("会员才能评论哦"));
                }
            });
        }

        /**
         * Post bound by the last initData call; null until the first bind.
         */
        private HttpConstants.DynamicData data;

        /**
         * Sets the badge text and its background drawable together.
         */
        private void setAuthBadge(TextView view, int resID, String str)
        {
            view.setText(str);
            view.setBackgroundResource(resID);
        }

        /**
         * Binds every field of the post to the views and sets visibility, text and color each
         * time, so nothing from a previously bound post is left over.
         */
        public void initData(DynamicContract.DynamicData data)
        {
            this.data = data.data;
            Glide.with(getContext()).load(data.data.headImg)
                    .transform(new RoundedCornersTransformation2(mContext))
                    .into(avatar);
            // The icon is chosen by sex: 1 gives the male icon and any other value the female
            // icon.
            Glide.with(getContext())
                    .load(data.data.sex == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female)
                    .transform(new RoundedCornersTransformation2(mContext))
                    .into(sex);
            name.setText(data.data.nick);
            vip.setVisibility(data.data.isVip ? View.VISIBLE : View.GONE);
            // The shown level is capped at 99, so a vipLevel of 150 reads VIP99.
            vip.setText("VIP" + (data.data.vipLevel > 99 ? 99 : data.data.vipLevel));

            // The badge starts visible and is hidden again for 0 and for any value other than 1, 2
            // or 3, which each get their own text and background.
            authentication.setVisibility(View.VISIBLE);
            if (data.data.authentication == 0)
                authentication.setVisibility(View.GONE);
            else if (data.data.authentication == 1)
                setAuthBadge(authentication, R.drawable.bg_user_tag_green, "真人");//0-没有认证，1-真人，2-女神，3-VIP
            else if (data.data.authentication == 2)
                setAuthBadge(authentication, R.drawable.bg_user_tag_pink, "女神");
            else if (data.data.authentication == 3)
                setAuthBadge(authentication, R.drawable.bg_user_tag_gold, "VIP");
            else
                authentication.setVisibility(View.GONE);

            // Age, constellation and occupation are joined with a bar; a null string field prints
            // as null.
            age_constellation_occupation.setText(String.format("%d|%s|%s",
                    data.data.age,
                    data.data.constellation,
                    data.data.occupation));
            time.setText(data.data.time);
            content.setText(data.data.content);


            // Images are shown only when the imgs string is non-empty and at least 10 characters
            // long; shorter strings hide all three rows.
            if (!TextUtils.isEmpty(data.data.imgs)
                    && data.data.imgs.length() >= 10)
            {
                ll_imgs.setVisibility(View.VISIBLE);
                ll_imgs2.setVisibility(View.VISIBLE);
                ll_imgs3.setVisibility(View.VISIBLE);
                // Thumbnail list used for the slots, while the full list from imgs() is what the
                // picture viewer receives.
                ArrayList<String> imgList = data.data.smallImgs();
                // Row 2 is hidden with fewer than 3 images and row 3 with 4 or fewer. For example,
                // 2 images show only row 1, 4 images show rows 1 and 2, and 5 or 6 show all three.
                if (imgList.size() < 3)
                {
                    ll_imgs2.setVisibility(View.GONE);
                }
                if (imgList.size() <= 4)
                {
                    ll_imgs3.setVisibility(View.GONE);
                }
                // Loads at most six thumbnails, one per slot, with an error image when a load
                // fails.
                for (int i = 0; i < imgList.size() && i < imgs.size(); i++)
                {
                    imgs.get(i)
                            .setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(imgList.get(i))
                            .apply(new RequestOptions().error(R.mipmap.error_picture))
                            .into(imgs.get(i));
                    // Copy of the loop index for the click listener, which opens the viewer at
                    // that image within the full list.
                    final int index = i;
                    imgs.get(i)
                            .setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    EventBus.getDefault()
                                            .post(new MainContract.EventStartFragment(PictureFragment.newInstance(new PictureFragment.Datas(DynamicHolder.this.data.imgs(),
                                                    index)), false));
                                }
                            });
                }
                // Unused slots are set INVISIBLE rather than GONE, so they keep their place in the
                // row; with 4 images, slots 5 and 6 are invisible.
                for (int i = imgList.size(); i < imgs.size(); i++)
                {
                    imgs.get(i)
                            .setVisibility(View.INVISIBLE);
                }
            } else
            {
                ll_imgs.setVisibility(View.GONE);
                ll_imgs2.setVisibility(View.GONE);
                ll_imgs3.setVisibility(View.GONE);
            }

            // An empty or null city shows a fallback text.
            city.setText(String.format("位置：%s", TextUtils.isEmpty(data.data.city) ? "未知" : data.data.city));

            // The like button shows the count, with a different prefix for liked and not-liked
            // posts.
            if (data.data.hasUp)
            {
                zan.setText(String.format("已点赞%d", data.data.upCount));
            } else
                zan.setText(String.format("点赞%d", data.data.upCount));

            // Closed comments disable the button and change its text and color. Open comments
            // restore all three, which matters when a holder is reused.
            if (data.data.closeComment > 0)
            {
                discuss.setEnabled(false);
                discuss.setText("已关闭评论");
                discuss.setTextColor(Color.parseColor("#333333"));
            } else
            {
                discuss.setEnabled(true);
                discuss.setText("评论");
                discuss.setTextColor(Color.parseColor("#000000"));
            }
        }
    }


    /**
     * Profile-space views left today for a non-VIP viewer, set by the EventUpGetNonVipZoneTimes
     * handler; it stays 0 until that event arrives.
     */
    private int remainingZoneTimes = 0; //剩余查看别人空间次数
    /**
     * Both VIP flags come from the arguments in onLazyInitView, and either one lifts the view
     * limits and the comment restriction.
     */
    private boolean isVip = false;
    private boolean isVirtualVip = false;

    /**
     * Created on the first upDynamicIndex only, so its listeners survive later reloads.
     */
    private RefreshLayout refreshLayout;
    /**
     * Replaced by a new adapter on every upDynamicIndex; the update methods and event handlers act
     * on the current one.
     */
    private DynamicAdapter adapter;
    /**
     * Refresh header whose last-update line shows the remaining view count to non-VIP viewers;
     * null until the first upDynamicIndex.
     */
    private ClassicsHeader header;
    /**
     * Paging state from the last full load or appended page, read by the load-more listener.
     */
    private HttpConstants.ResponeDynamicIndexInfo.Obj.Pageinfo pageInfo;


    /**
     * The picker currently shown; set to null when the overlay closes it.
     */
    private OptionsPickerView picker;
    /**
     * Shared by the sex and city pickers to wire the cancel and ok buttons of their custom layout.
     */
    private com.bigkoo.pickerview.listener.CustomListener customLayoutListener;
    /**
     * Feed filters sent with every full load: user id (0 by default), sex choice 0 to 2 where 0
     * means no limit, and city text where empty means no limit.
     */
    private long userId = 0;
    private int sex = 0;
    private String city = "";
    /**
     * Last chosen picker positions, restored when the city picker opens again.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;




    /**
     * Closes any picker overlay, sets the user id filter and requests the first page again with
     * the current sex and city filters.
     */
    public void reload(long userId)
    {

        rootView.findViewById(R.id.ll_picks_background)
                .setVisibility(View.GONE);

        this.userId = userId;
        getPresenter().initDynamicIndexInfo(userId, sex, city);
    }

    /**
     * Appends the next page: it stops the load-more animation, stores the new paging state so the
     * following load-more asks for the page after it, wraps each post and adds them to the current
     * adapter.
     */
    @Override
    public void addDynamicIndexInfo(List<HttpConstants.DynamicData> datas, HttpConstants.ResponeDynamicIndexInfo.Obj.Pageinfo pageinfo)
    {
        refreshLayout.finishLoadMore();
        this.pageInfo = pageinfo;
        List<DynamicContract.RecycleData> adapterData = new ArrayList<>();
        for (HttpConstants.DynamicData data : datas)
        {
            adapterData.add(new DynamicContract.DynamicData(data));
        }
        adapter.addDatas(adapterData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Presenter interface class used by the base fragment.
     */
    @Override
    public Class getLogicClazz()
    {
        return DynamicContract.Presenter.class;
    }

    /**
     * Token from the arguments; the same value is passed to every screen opened from here.
     */
    @Override
    public String getToken()
    {
        return getArguments().getString("token");
    }

    @Override
    public int getLayoutResourceID()
    {
        return R.layout.fragment_old_dynamic;
    }

    /**
     * Unregisters from EventBus to match the register in onLazyInitView, so no events reach this
     * fragment after its view is gone.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Stops both the refresh and the load-more animations, whichever is running.
     */
    @Override
    public void onFinishRefreshOrLoadMore()
    {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * After the base remote load, asks for the remaining view count; the answer comes back through
     * upGetNonVipZoneTimes.
     */
    @Override
    public void onInitDataByRemote()
    {
        super.onInitDataByRemote();
        getPresenter().getNonVipZoneTimes();
    }

    /**
     * Runs when the fragment is first shown: registers for events, reads the VIP flags, and wires
     * the picker overlay, both filter pickers and the invite and new-post buttons.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);

        EventBus.getDefault()
                .register(this);

        isVip = getArguments().getBoolean("isVip");
        isVirtualVip = getArguments().getBoolean("isVirtualVip");

        ((TextView) rootView.findViewById(R.id.tv_tips)).setText(Tips.random());
        rootView.findViewById(R.id.ll_picks_background)
                .setVisibility(View.GONE);
        // Tapping the overlay dismisses and drops the current picker, removes its views from the
        // container and hides the overlay. The pickers' own buttons, and every picker opening,
        // reuse this click to close things.
        rootView.findViewById(R.id.ll_picks_background)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (picker != null)
                        {
                            picker.dismiss();
                            picker = null;
                        }
                        ((LinearLayout) rootView.findViewById(R.id.ll_picks)).removeAllViews();
                        rootView.findViewById(R.id.ll_picks_background)
                                .setVisibility(View.GONE);
                    }
                });

        // In the custom picker layout, cancel closes the picker through the overlay click, and ok
        // first hands the chosen options to the select listener.
        customLayoutListener = new com.bigkoo.pickerview.listener.CustomListener()
        {
            @Override
            public void customLayout(View v)
            {
                v.findViewById(R.id.tv_cancel)
                        .setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                rootView.findViewById(R.id.ll_picks_background)
                                        .performClick();
                            }
                        });
                v.findViewById(R.id.tv_ok)
                        .setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                picker.returnData();
                                // picker.returnData() has to run before this click, because the background
                                // click handler sets picker to null.
                                rootView.findViewById(R.id.ll_picks_background)
                                        .performClick();
                            }
                        });
            }
        };

        // Opens a one-column sex picker. The overlay is clicked first so any open picker is closed
        // before a new one takes the picker field.
        rootView.findViewById(R.id.tv_choose_sex)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        final ArrayList<String> sexOptions = new ArrayList<>();
                        sexOptions.add("不限男女");
                        sexOptions.add("只看男生");
                        sexOptions.add("只看女生");

                        rootView.findViewById(R.id.ll_picks_background)
                                .performClick();
                        picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener()
                        {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v)
                            {
                                // sex becomes the index of the chosen text (0 no limit, 1 only
                                // men, 2 only women); then the label updates and the feed reloads
                                // from the first page.
                                String text = sexOptions.get(options1);
                                sex = 0;
                                for (int i = 0; i < sexOptions.size(); i++)
                                {
                                    if (sexOptions.get(i)
                                            .equals(text))
                                    {
                                        sex = i;
                                        break;
                                    }
                                }
                                ((DrawableRightCenterTextView) rootView.findViewById(R.id.tv_choose_sex)).setText(text);
                                getPresenter()
                                        .initDynamicIndexInfo(userId, sex, city);
                            }
                        }).setDecorView((ViewGroup) rootView.findViewById(R.id.ll_picks))
                                .setOutSideCancelable(true)
                                .setLayoutRes(R.layout.include_pickerview_custom_options, customLayoutListener).build();
                // One empty second-level list per option, so the picker's second column has no
                // data.
                ArrayList<List<String>> datas = new ArrayList<>();

                for (String opt : sexOptions)
                {
                    datas.add(new ArrayList<String>());
                }
                picker.setPicker(sexOptions, datas);
                // The picker opens on the current sex choice.
                picker.setSelectOptions(sex);
                picker.show(false);
                // Shows the overlay so a tap outside the picker closes it.
                rootView.findViewById(R.id.ll_picks_background)
                        .setVisibility(View.VISIBLE);
            }
        });

        // Opens a province and city picker whose first entry means no region limit.
        rootView.findViewById(R.id.tv_choose_city)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        rootView.findViewById(R.id.ll_picks_background)
                                .performClick();
                        picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener()
                        {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v)
                            {


                                // The positions are kept so the picker reopens on the same choice.
                                provinceIndex = options1;
                                cityIndex = option2;


                                String str = "";
                                // Index 0 is the no-limit entry and clears the city filter. Any
                                // other index is shifted down by one to reach the province list,
                                // so options1 3 reads province index 2 and the city at option2
                                // within it.
                                if (options1 == 0)
                                {
                                    //不限地区
                                    city = "";
                                    str = "不限地区";
                                } else
                                {
                                    String provinceName = CityProvinceUtils.getInstance()
                                            .getProvinceName(options1 - 1);
                                    String cityName = CityProvinceUtils.getInstance()
                                            .getCityName(options1 - 1, option2);
                                    // The filter and the label are both the province name followed
                                    // by the city name.
                                    city = provinceName + cityName;
                                    str = provinceName + cityName;
                                }
                                ToastUtils.showShort(str);
                                ((DrawableRightCenterTextView) rootView.findViewById(R.id.tv_choose_city)).setText(str);
                                getPresenter()
                                        .initDynamicIndexInfo(userId, sex, city);
                            }
                        }).setDecorView((ViewGroup) rootView.findViewById(R.id.ll_picks))
                                .setOutSideCancelable(true)
                                .setLayoutRes(R.layout.include_pickerview_custom_options, customLayoutListener).build();
                ArrayList<CityProvinceUtils.CityJsonBean> datas = new ArrayList<>();
                CityProvinceUtils.CityJsonBean bean = new CityProvinceUtils.CityJsonBean();
                bean.setName("不限地区");
                datas.add(bean);
                datas.addAll(CityProvinceUtils.getInstance()
                        .getProvinces());
                // An empty city list goes first to line up with the no-limit entry, so each later
                // province keeps its own city list at the same index.
                ArrayList<List<String>> cityDatas = new ArrayList<>();
                cityDatas.add(new ArrayList<String>());
                cityDatas.addAll(CityProvinceUtils.getInstance()
                        .getCityNames());
                picker.setPicker(datas, cityDatas);
                picker.setSelectOptions(provinceIndex, cityIndex);
                picker.show(false);
                rootView.findViewById(R.id.ll_picks_background)
                        .setVisibility(View.VISIBLE);
            }
        });
        // Opens the invitation page in the web view screen.
        rootView.findViewById(R.id.iv_get_vip)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        EventBus.getDefault()
                                .post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments()
                                        .getString("token"), "邀请有礼", HttpConstants.HTML_STATIC_INVITATION_URL), false));
                    }
                });
        // Asks the host through EventBus to show the post publishing screen.
        rootView.findViewById(R.id.iv_create_dynamic)
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        EventBus.getDefault()
                                .post(new AppsContract.EventPopDynamicPublist(getArguments()
                                        .getString("token")));
                    }
                });
    }

    /**
     * Stores the remaining view count for every viewer, but only non-VIP viewers see it in the
     * header, and only once the header exists and the count is zero or more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpGetNonVipZoneTimes data)
    {
        this.remainingZoneTimes = data.zoomTimes;
        if (!isVip && !isVirtualVip)
        {
            if (remainingZoneTimes >= 0 && header != null)
                header.setLastUpdateText(String.format("今日还剩可查看空间次数%d次，会员可无限查看", remainingZoneTimes));
        }
    }


    /**
     * Rebuilds the feed from a full first-page response. It passes the non-VIP post cost on
     * through EventBus, puts a banner item first when slides exist, adds the posts after it and
     * installs a new adapter; the refresh layout is set up on the first call only.
     */
    @Override
    public void upDynamicIndex(HttpConstants.ResponeDynamicIndexInfo.Obj obj)
    {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_dynamic);
        recyclerView.removeAllViews();
        // A fresh LinearLayoutManager is attached on every rebuild, together with the new adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<DynamicContract.RecycleData> adapterData = new ArrayList<>();
        //更新非会员每次发表动态需要消耗的金币
        EventBus.getDefault()
                .post(new AppsContract.EventUpDynamicPublishNonVipNeedCoin(obj.nonVipAddDynamicNeedCoin));

        //广告bar
        if (obj.slide != null)
        {
            // The banner item holds the whole slide list and sits at position 0 whenever it is
            // present.
            DynamicContract.AdData adData = new DynamicContract.AdData();
            adData.datas = obj.slide;
            adapterData.add(adData);
        }

        for (HttpConstants.DynamicData dementSession : obj.dynamicList)
        {
            adapterData.add(new DynamicContract.DynamicData(dementSession));
        }
        // The new adapter owns adapterData, so pages appended before are dropped.
        recyclerView.setAdapter(adapter = new DynamicAdapter(getContext(), adapterData));
        if (refreshLayout == null)
        {
            refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);

            // Non-VIP viewers get the remaining view count in the header text when it is created,
            // and the event handler keeps it current afterwards.
            if (isVip || isVirtualVip)
                header = new ClassicsHeader(getContext());
            else header = new ClassicsHeader(getContext())
                    .setLastUpdateText(String.format("今日还剩可查看空间次数%d次，会员可无限查看", remainingZoneTimes));
            refreshLayout.setRefreshHeader(header);
            refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
            refreshLayout.setOnRefreshListener(new OnRefreshListener()
            {
                @Override
                public void onRefresh(RefreshLayout refreshLayout)
                {
                    getPresenter()
                            .initDynamicIndexInfo(userId, sex, city);
                }
            });
            // Loads the next page while pageIndex is below pageNum and pageNum is not zero, and
            // otherwise marks that there is no more data. For example, pageIndex 2 of pageNum 3
            // requests page 3, while pageIndex 3 of 3 stops.
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
            {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout)
                {
                    if (pageInfo.pageIndex < pageInfo.pageNum && pageInfo.pageNum != 0)
                        getPresenter()
                                .getDynamicIndexNextPageInfo(pageInfo.pageIndex + 1, pageInfo.pageSize);
                    else refreshLayout.finishLoadMoreWithNoMoreData();
                }
            });
        }
        // Ends the pull animation; resetNoMoreData lets load-more run again after an earlier end
        // of list.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        // Paging restarts from the fresh response.
        pageInfo = obj.pageinfo;
    }

    /**
     * Rebroadcasts the count through EventBus so this fragment's own handler and any other
     * subscriber receive it.
     */
    @Override
    public void upGetNonVipZoneTimes(int times)
    {
        EventBus.getDefault()
                .post(new AppsContract.EventUpGetNonVipZoneTimes(times));
    }

    /**
     * Applies a confirmed like change to the current adapter.
     */
    @Override
    public void upZanSuccess(long id, boolean hasUp)
    {
        adapter.upZanSuccess(id, hasUp);
    }


    /**
     * Replaces an edited post in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicContract.EventUpDynamicData data)
    {
        adapter.upDynamicData(data.data);
    }

    /**
     * Updates the nickname on all of this user's posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicContract.EventUpDynamicNickData data)
    {
        adapter.upDynamicData(data.userId, data.nick);
    }

    /**
     * Removes a deleted post from the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpDelDynamicSuccess data)
    {
        adapter.upDelDynamicSuccess(data.dynamicId);
    }




    /**
     * Builds the fragment with the argument keys the rest of the class reads: the token, both VIP
     * flags, the viewer's sex and user id, the user JSON string for the member-center check, and
     * the auth status.
     */
    public static DynamicFragment newInstance(String token, boolean isVip, boolean isVirtualVip, int sex, long mineUserId,
                                              String userObj,
                                              int authStatus)
    {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("sex", sex);
        args.putLong("mineUserId", mineUserId);
        args.putString("userObj", userObj);
        args.putInt("authStatus", authStatus);
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
