package com.s.xxsquare.tabDynamic.sub;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import app.util.RoundedCornersTransformation2;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libkit.ui.DrawableRightCenterTextView;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.utils.CityProvinceUtils;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.WebViewFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFragment extends BaseMainFragment<NearbyContract.Presenter> implements NearbyContract.View {

    /**
     * Shortcut for the nearby list; passes TYPE_NEARBY so the arguments carry the nearby member
     * API URL.
     */
    public static NearbyFragment newInstance(String token, boolean isVip, boolean isVirtualVip, int sex, long mineUserId, int authStatus) {
        return newInstanceWithType(token, isVip, isVirtualVip, sex, mineUserId, TYPE_NEARBY, authStatus);
    }

    /**
     * Packs the session values into the arguments Bundle, which the holder, the pickers and the
     * popups later read back with getArguments() rather than from fields, so the keys written here
     * must match those reads. The type itself is not stored, only the URL it maps to, and that URL
     * string is what the rest of the fragment compares to pick its mode.
     */
    public static NearbyFragment newInstanceWithType(String token, boolean isVip, boolean isVirtualVip, int sex, long mineUserId, int type, int authStatus) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("sex", sex);
        args.putLong("mineUserId", mineUserId);
        args.putInt("authStatus", authStatus);
        // Maps each TYPE_ constant to an endpoint; any other value, such as 0 or 6, falls through
        // to the nearby URL and so behaves as the nearby list.
        if (type == TYPE_NEARBY)
            args.putString("API_URL", HttpConstants.API_MEMBER_NEARBY);
        else if (type == TYPE_LIKE_ME)
            args.putString("API_URL", HttpConstants.API_MEMBER_LIKE_ME_MEMBERS);
        else if (type == TYPE_LIKE)
            args.putString("API_URL", HttpConstants.API_MEMBER_LIKE_MEMBERS);
        else if (type == TYPE_VISITED)
            args.putString("API_URL", HttpConstants.API_MEMBER_VISITED_MEMBERS);
        else if (type == TYPE_BLACK_LIST)
            args.putString("API_URL", HttpConstants.API_MEMBER_GET_BLACK_LIST);
        else
            args.putString("API_URL", HttpConstants.API_MEMBER_NEARBY);
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 触发完成刷新和情况加载状态
    @Override
    public void onFinishRefreshOrLoadMore() {
        // Stops both the pull-down and the load-more indicators at once, so the caller need not
        // know which of the two was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    // 列表
    private RecyclerView recyclerView;

    // 适配器
    public class NearbyAdapter extends RecyclerView.Adapter {

        private Context context;
        /**
         * Backing list; stays null until the first initData or addData, and every reader treats
         * null as zero rows. Most methods touch it only while holding the adapter's own monitor.
         */
        private List<NearbyContract.NearbyData> items;

        public NearbyAdapter(Context context) {
            this.context = context;
        }

        // 初始化数据源
        public void initData(List<NearbyContract.NearbyData> nearbyInfo) {
            // Replaces the list rather than clearing it: setting items to null makes addData
            // allocate a fresh list, so the nearby filtering and de-duplication also apply to a
            // first page.
            synchronized (this) {
                items = null;
                addData(nearbyInfo);
            }
        }

        // 填充数据源
        public void addData(List<NearbyContract.NearbyData> nearbyInfo) {
            synchronized (this) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                // Only the nearby list is filtered; the other four lists append whatever the
                // server sends, duplicates included.
                if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_NEARBY)) {
                    // 过滤符合条件的数据
                    for (NearbyContract.NearbyData nearbyData : nearbyInfo) {
                        // A card is kept only when both nickname and head image URL are non-empty;
                        // TextUtils.isEmpty counts null as empty too.
                        if (!TextUtils.isEmpty(nearbyData.user.nick) && !TextUtils.isEmpty(nearbyData.user.headImg)) {
                            boolean isExists = false;
                            // Skips a member whose userId is already in the list. Because items
                            // grows inside the outer loop, duplicates within one page are dropped
                            // as well: a page with users 7, 9, 7 adds 7 and 9 only. Each new entry
                            // scans the whole list.
                            for (NearbyContract.NearbyData data : items) {
                                if (data.user.userId == nearbyData.user.userId) {
                                    isExists = true;
                                    break;
                                }
                            }
                            if (!isExists) {
                                items.add(nearbyData);
                            }
                        }
                    }
                } else {
                    items.addAll(nearbyInfo);
                }
            }
        }

        // 判断是否为空数据
        public boolean isEmpty() {
            return (items == null || items.isEmpty());
        }

        // 获取数据源的个数
        @Override
        public int getItemCount() {
            synchronized (this) {
                // Reads the size under the same monitor that initData and addData hold, so a count
                // is not taken halfway through a replacement; null counts as 0 rows.
                return (items == null) ? 0 : items.size();
            }
        }

        // 创建视图Holder
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater flater = LayoutInflater.from(context);
            View rootView = flater.inflate(R.layout.include_nearby_item, parent, false);
            return new NearbyHolder(rootView);
        }

        // 填充视图数据
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            synchronized (this) {
                NearbyHolder nearbyHolder = (NearbyHolder) holder;
                // The cast holds because onCreateViewHolder only creates NearbyHolder; the holder
                // keeps the bound row object so its click listeners act on whichever member is
                // shown at click time.
                nearbyHolder.initData(context, items.get(position));
            }
        }

        // 更新点赞结果
        public void upLikeSuccess(long userId, boolean isLike) {
            // Applies a like result from the EventBus broadcast to the first row with that userId.
            // A true flag means the like was removed, matching the fragment's toast, so the row
            // gets its negation. Example: the event carries true for a liked member and the row's
            // isLike becomes false.
            synchronized (this) {
                if (items == null) {
                    return;
                }
                for (NearbyContract.NearbyData nearbyData : items) {
                    if (nearbyData.user.userId == userId) {
                        nearbyData.user.isLike = !isLike;
                        break;
                    }
                }
            }
            // Notifies outside the synchronized block, and only when a list exists, since the
            // early return above skips it.
            notifyDataSetChanged();
        }

        // 更新拉黑结果
        public void upBlackSuccess(long userId, boolean isCancel) {
            synchronized (this) {
                if (items == null) {
                    return;
                }
                // Finds the first row with this userId; the break right after ends the enhanced
                // for loop, so it does not continue over a list that may just have had an element
                // removed.
                for (NearbyContract.NearbyData nearbyData : items) {
                    if (nearbyData.user.userId == userId) {
                        // Removal depends on the list type. On the blacklist, a lifted block
                        // removes the row; on every other list, a new block removes it; the
                        // opposite action only updates the flag. Example: blocking member 12 from
                        // the nearby list removes row 12, and unblocking 12 from the blacklist
                        // removes it there.
                        if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_GET_BLACK_LIST)) {
                            // 取消拉黑，就在列表移除
                            if (isCancel) {
                                items.remove(nearbyData);
                            }
                        } else {
                            // 点击拉黑，就在列表移除
                            if (!isCancel) {
                                items.remove(nearbyData);
                            }
                        }
                        nearbyData.user.isBlack = !isCancel;
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 附近的人列表项视图Holder
     */
    public class NearbyHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;            // 头像
        public ImageView avatar_frame;      // 头像挂件
        public TextView name;               // 昵称
        public TextView vip;                // VIP标记
        public TextView authentication;     // 各类认证
        public TextView photoNum;           // 照片总数
        public TextView city;               // 城市
        public TextView constellation;      // 星座
        public TextView occupation;         // 职业
        public TextView distance;           // 距离
        public TextView online;             // 在线
        public TextView outline;            // 非在线
        public ImageView more;              // 更多操作
        /**
         * The row bound last by initData; all click listeners created in the constructor read it
         * at click time, so they follow recycled views to their current member.
         */
        public NearbyContract.NearbyData data;

        public NearbyHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.user_avatar);
            avatar_frame = (ImageView) view.findViewById(R.id.user_avatar_frame);
            name = (TextView) view.findViewById(R.id.user_name);
            vip = (TextView) view.findViewById(R.id.user_vip);
            authentication = (TextView) view.findViewById(R.id.user_auth);
            photoNum = (TextView) view.findViewById(R.id.user_photo_num);
            city = (TextView) view.findViewById(R.id.user_city);
            constellation = (TextView) view.findViewById(R.id.user_constellation);
            occupation = (TextView) view.findViewById(R.id.user_occupation);
            distance = (TextView) view.findViewById(R.id.user_distance);
            online = (TextView) view.findViewById(R.id.user_online);
            outline = (TextView) view.findViewById(R.id.user_outline);
            more = (ImageView) view.findViewById(R.id.user_more);

            // Taps on the frame overlay and, further down, on the detail area are forwarded to the
            // avatar, so all three entry points pass through one set of zone-access checks.
            avatar_frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    avatar.performClick();
                }
            });

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the blacklist list a zone is never opened; the message is shown and no
                    // view-count or sex check runs.
                    if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_GET_BLACK_LIST)) {
                        showErrorMsg(getString(R.string.black_to_user_zoom_tip));   // 拉黑列表中不可查看用户空间
                        return;
                    }
                    // Without VIP or virtual VIP and with no views left (zero or negative), only
                    // the upgrade popup appears; its OK posts a start request for the member
                    // center, and cancel just closes it.
                    if (!isVip && !isVirtualVip && zoneTimes <= 0) {
                        // 点击查看次数用完了
                        BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_zone_times)
                                .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // 跳转到开通会员界面
                                        EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                                    }
                                })
                                .bindClickById(R.id.tv_cancel, null);
                    } else {
                        // 点击查看次数没有用完
                        if (getArguments().getInt("sex") == data.user.sex && data.user.userId != getNearbyFragment().getArguments().getLong("mineUserId")) {
                            // Members of the viewer's own sex cannot be opened unless the card is
                            // the viewer's own; sex value 2 gets the women's message and any other
                            // value the men's. The condition excludes the viewer's own userId, so
                            // that card reaches the next check instead.
                            if (data.user.sex == 2) {
                                ToastUtils.showLong("女士无法查看其他女士的资料");
                            } else {
                                ToastUtils.showLong("男士无法查看其他男士的资料");
                            }
                            return;
                        }
                        // The viewer's own card switches the main screen to the mine tab instead
                        // of opening a zone.
                        if (data.user.userId == getNearbyFragment().getArguments().getLong("mineUserId")) {
                            EventBus.getDefault().post(new MainContract.EventJumpTabMainFragment(MainFragment.TAB_MINE));
                            return;
                        }
                        // Non-VIPs with 1 to 3 views left get a warning popup first; its extra
                        // button opens the zone anyway and OK goes to the member center. With 4 or
                        // more views, or for any VIP, the zone opens directly in the else branch.
                        // Example: zoneTimes 2 shows the popup with 2 in the tip.
                        if (!isVip && !isVirtualVip && zoneTimes <= 3) {
                            BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_zone_times)
                                    .runCallback(new BasePopupWindow.Callback() {
                                        @Override
                                        public void init(BasePopupWindow popup) {
                                            TextView tvTip = (TextView) popup.getViewById(R.id.tv_tip);
                                            // tv_other is made visible here because the zero-views
                                            // case above uses the same popup layout without this
                                            // callback, and there tv_other is neither shown nor
                                            // bound.
                                            tvTip.setText(String.format("为保护对方隐私，您今天还剩余%d次查看次数", zoneTimes));
                                            TextView tvOther = (TextView) popup.getViewById(R.id.tv_other);
                                            tvOther.setVisibility(View.VISIBLE);
                                        }
                                    })
                                    .bindClickById(R.id.tv_other, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 跳转到查看空间主页
                                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(getArguments().getString("token"), getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("sex"), data.user.userId, getNearbyFragment().getArguments().getLong("mineUserId"), getArguments().getInt("authStatus")), false));
                                        }
                                    })
                                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 跳转到开通会员界面
                                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                                        }
                                    })
                                    .bindClickById(R.id.tv_cancel, null);
                        } else {
                            // 跳转到查看空间主页
                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(getArguments().getString("token"), getArguments().getBoolean("isVip"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("sex"), data.user.userId, getNearbyFragment().getArguments().getLong("mineUserId"), getArguments().getInt("authStatus")), false));
                        }
                    }
                }
            });

            view.findViewById(R.id.user_detail_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    avatar.performClick();
                }
            });

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the like and block popup through the outer fragment for the member
                    // currently bound to this row.
                    getNearbyFragment().showMoreOperations(data.user);
                }
            });
        }

        private void setAuthenticationTag(TextView view, int bg, String text) {
            view.setText(text);
            view.setBackgroundResource(bg);
        }

        /**
         * Fills one row from a member record; each view whose visibility depends on the data is
         * set in both directions, because a recycled view otherwise keeps the state left by the
         * previous member.
         */
        public void initData(Context context, NearbyContract.NearbyData nearbyData) {
            data = nearbyData;
            // Loads the head image with Glide into the avatar through
            // RoundedCornersTransformation2, given the arguments 8 and FIT_CENTER.
            Glide.with(context).load(data.user.headImg).transform(new RoundedCornersTransformation2(mContext, 8, ImageView.ScaleType.FIT_CENTER)).into(avatar);
            // The frame view is shown whenever isUseFrame is true, but a load into it is started
            // only when frameUrl is also non-empty.
            avatar_frame.setVisibility(data.user.isUseFrame ? View.VISIBLE : View.GONE);
            if (data.user.isUseFrame && !(TextUtils.isEmpty(data.user.frameUrl))) {
                Glide.with(context).load(data.user.frameUrl).transform(new RoundedCornersTransformation2(mContext)).into(avatar_frame);
            }
            name.setText(data.user.nick);
            vip.setVisibility(data.user.isVip ? View.VISIBLE : View.GONE);
            // Levels above 99 are shown as 99, so level 150 reads VIP99; the text is set even when
            // the tag is hidden.
            vip.setText("VIP" + (data.user.vipLevel > 99 ? 99 : data.user.vipLevel));
            // 0 未认证
            // 1 绿色(真人)
            // 2 粉色(女神)
            // 3 黄色(VIP)
            authentication.setVisibility(View.VISIBLE);
            // Values other than 1, 2 or 3, including negatives, hide the tag just as 0 does.
            if (data.user.authentication == 0) {
                authentication.setVisibility(View.GONE);
            } else if (data.user.authentication == 1) {
                setAuthenticationTag(authentication, R.drawable.bg_user_tag_green, "真人");
            } else if (data.user.authentication == 2) {
                setAuthenticationTag(authentication, R.drawable.bg_user_tag_pink, "女神");
            } else if (data.user.authentication == 3) {
                setAuthenticationTag(authentication, R.drawable.bg_user_tag_gold, "VIP");
            } else {
                authentication.setVisibility(View.GONE);
            }
            // Concatenating with an empty string turns the int count into text; passing the int to
            // setText directly would be read as a string resource id.
            photoNum.setText("" + data.user.photoNum);
            city.setText(data.user.city);
            constellation.setText(data.user.constellation);
            occupation.setText(data.user.occupation);
            // A null or empty distance hides the label rather than showing a blank one.
            if (TextUtils.isEmpty(data.user.distance)) {
                distance.setVisibility(View.GONE);
            } else {
                distance.setVisibility(View.VISIBLE);
                distance.setText(data.user.distance);
            }
            if (TextUtils.isEmpty(data.user.onlineStatus)) {
                online.setVisibility(View.GONE);
                outline.setVisibility(View.GONE);
            } else {
                // Only the exact string "在线" counts as online; any other non-empty status shows
                // the offline marker, and an empty or null status hides both.
                if (data.user.onlineStatus.equals("在线")) {
                    online.setVisibility(View.VISIBLE);
                    outline.setVisibility(View.GONE);
                } else {
                    online.setVisibility(View.GONE);
                    outline.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Gives the holder's listeners an explicit handle on the enclosing fragment, for its
         * arguments and showMoreOperations.
         */
        final NearbyFragment getNearbyFragment() {
            return NearbyFragment.this;
        }
    }

    /**
     * The one picker currently shown, or null; each filter button replaces it, and the background
     * click dismisses and clears it.
     */
    private OptionsPickerView picker;
    /**
     * Shared custom layout callback for all three pickers, binding their cancel and OK buttons; it
     * reads the picker field when OK is pressed, so it acts on the latest picker.
     */
    private com.bigkoo.pickerview.listener.CustomListener pickerLayout;
    /**
     * Topic titles mapped to topic ids, supplied through setCategoryIds; the more-filter button
     * reads it, so it must be set before that button is tapped.
     */
    private Map<String, Long> categoryIds;
    /**
     * List types accepted by newInstanceWithType; each one maps to a single member API URL there.
     */
    public static int TYPE_NEARBY = 1;         // 搜索附近用户
    public static int TYPE_LIKE_ME = 2;        // 喜欢我的用户
    public static int TYPE_LIKE = 3;           // 我喜欢的用户
    public static int TYPE_VISITED = 4;        // 我访问过的用户
    public static int TYPE_BLACK_LIST = 5;     // 我的拉黑用户
    public void setCategoryIds(Map<String, Long> categoryIds) {
        this.categoryIds = categoryIds;
    }
    /**
     * Filter state passed to every initNearbyInfo call in the order topicId, sexFilter, cityName,
     * onlineFilter, authFilter, extraFilter, activeFilter; the pickers below write these fields
     * and each reload reads them all.
     */
    private boolean isVip = false;
    private boolean isVirtualVip = false;
    private long topicId = 0;
    private int sexFilter = 0;
    private String cityName = "";
    /**
     * Picker positions of the last city choice, kept only to preselect the city picker next time;
     * province index 0 stands for the nearby entry.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int onlineFilter = 0;
    private int activeFilter = 0;
    private int authFilter = 0;
    private int extraFilter = 0;

    /**
     * 非附近的人页面，返回交给主页处理
     */
    @Override
    public boolean onBackPressedSupport() {
        // The nearby list lets the base class handle back; the other list types post an event
        // tagged with this class name and report the press as consumed.
        if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_NEARBY)) {
            return super.onBackPressedSupport();
        } else {
            EventBus.getDefault().post(new AppsContract.EventOnBackPressedSupport(NearbyFragment.class.getName()));
            return true;
        }
    }

    // 剩余空间查看次数
    private int zoneTimes = 0;

    // 接收空间点击查看次数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpGetNonVipZoneTimes event) {
        // Receives the remaining daily zone views broadcast by upGetNonVipZoneTimes; this field
        // drives the gates in NearbyHolder. The header text is updated only for non-VIP accounts,
        // only for counts of 0 or more, and only once the header exists.
        zoneTimes = event.zoomTimes;
        // 非VIP账户还有使用次数
        if (!isVip && !isVirtualVip && zoneTimes >= 0 && header != null) {
            header.setLastUpdateText(String.format("今日还剩可查看空间次数%d次，会员可无限查看", zoneTimes));
        }
    }

    // 接收喜欢结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpLikeSuccess event) {
        // Like results arrive as a broadcast rather than a direct call, so each registered
        // NearbyFragment, whatever its list type, updates its own adapter.
        adapter.upLikeSuccess(event.userId, event.cancel);
    }

    // 接收拉黑结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpBlackSuccess event) {
        // Same path for block results; the removal rules that differ per list type live in
        // upBlackSuccess.
        adapter.upBlackSuccess(event.userId, event.cancel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView; after this, events no longer reach this
        // instance's adapter and header.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pull-down header; for non-VIP accounts its last-update line is reused to show the remaining
     * zone views.
     */
    private ClassicsHeader header;

    @SuppressLint("WrongConstant")
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Once registered, zone-count, like and block events posted from here on reach this
        // instance; EventBus runs the ThreadMode.MAIN handlers on the main thread.
        EventBus.getDefault().register(this);
        isVip = getArguments().getBoolean("isVip");
        isVirtualVip = getArguments().getBoolean("isVirtualVip");
        // Defaults the sex filter to the opposite sex as an index into sexNames below: a viewer
        // with sex 1 gets 2, "只看女生", and any other value gets 1, "只看男生".
        sexFilter = (getArguments().getInt("sex") == 1) ? 2 : 1;
        // 只有附近的人，才有在线离线筛选框
        if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_NEARBY)) {
            // The park_filter bar is shown only on the nearby list; on the other lists it is
            // hidden and onlineFilter is reset to 0.
            rootView.findViewById(R.id.park_filter).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.park_filter).setVisibility(View.GONE);
            onlineFilter = 0;
        }
        // The dim background behind the pickers starts hidden; its click listener is the single
        // teardown path, which the picker buttons and each filter button trigger with
        // performClick.
        rootView.findViewById(R.id.ll_picks_background).setVisibility(View.GONE);
        // 隐藏选择容器
        rootView.findViewById(R.id.ll_picks_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭选择器
                if (picker != null) {
                    // Dismissing and nulling the picker, then removing its views from ll_picks,
                    // leaves the container empty for the next picker built into it.
                    picker.dismiss();
                    picker = null;
                }
                // 清理选择器
                LinearLayout llPicks = (LinearLayout) rootView.findViewById(R.id.ll_picks);
                llPicks.removeAllViews();
                // 隐藏选择器背景
                rootView.findViewById(R.id.ll_picks_background).setVisibility(View.GONE);
            }
        });
        // 设置选择器自定义布局
        pickerLayout = new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                // 取消按钮
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 隐藏选择器背景
                        rootView.findViewById(R.id.ll_picks_background).performClick();
                    }
                });
                // 确定按钮
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData hands the current wheel positions to the picker's select
                        // listener, which applies the filter and reloads; it must run before the
                        // background click, which sets picker to null.
                        picker.returnData();
                        // 隐藏选择器背景
                        rootView.findViewById(R.id.ll_picks_background).performClick();
                    }
                });
            }
        };
        // 初始化附近的人
        if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_NEARBY)) {
            // Coarse and fine location permissions are requested together, and
            // PermissionUtils.isGranted below requires both.
            final String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
            // 请求权限
            PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                // 提示定位失败，并按当前筛选条件加载列表
                private void reportLocationError(String msg) {
                    // Shared fallback for every failure: shows the message, then loads the list
                    // with the current filters and no position.
                    ToastUtils.showLong(msg);
                    getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
                }

                @Override
                public void todo(boolean showRefuse) {
                    // The system permission request is made only when showRefuse is true and a
                    // permission is still missing; otherwise the code goes straight to locating.
                    // Granting leads to locating, and denying leads to the fallback.
                    if (showRefuse && !PermissionUtils.isGranted(permissions)) {
                        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // The loading popup is shown before locating and hidden in upGps;
                                // on success it is hidden once more in upSetGpsSuccess.
                                EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                                // 开始定位
                                new GPSUtils(_mActivity).startLocation(new GPSUtils.Callback() {
                                    @Override
                                    public void upGps(boolean isSuccess, double latitude, double longitude, String address) {
                                        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                                        if (isSuccess) {
                                            // A good fix is sent to the presenter first; the list
                                            // loads only later, from upSetGpsSuccess, so the
                                            // nearby request runs with the new position.
                                            getPresenter().setGps(latitude, longitude);
                                        } else {
                                            reportLocationError("定位失败，请确认相关设置是否已正常开启");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {
                                reportLocationError("定位失败，请确认相关设置是否已正常开启");
                            }
                        }).request();
                    } else {
                        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                        // 开始定位
                        new GPSUtils(_mActivity).startLocation(new GPSUtils.Callback() {
                            @Override
                            public void upGps(boolean isSuccess, double latitude, double longitude, String address) {
                                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                                if (isSuccess) {
                                    getPresenter().setGps(latitude, longitude);
                                } else {
                                    reportLocationError("定位失败，请确认相关设置是否已正常开启");
                                }
                            }
                        });
                    }
                }
            }, permissions);
        } else {
            // Lists other than nearby need no position and load at once.
            getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
        }
        // 默认不显示邀请有礼按钮
        rootView.findViewById(R.id.iv_get_vip).setVisibility(View.GONE);
        // 只有附近的人才显示邀请有礼按钮
        if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_NEARBY)) {
            // The invitation button is shown only on the nearby list, but its click listener is
            // set for every type.
            rootView.findViewById(R.id.iv_get_vip).setVisibility(View.VISIBLE);
        }
        rootView.findViewById(R.id.iv_get_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到邀请有礼
                EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments().getString("token"), "邀请有礼", HttpConstants.HTML_STATIC_INVITATION_URL), false));
            }
        });
        // 配置刷新头部
        if ((!isVip && !isVirtualVip)) {
            // For non-VIPs the header starts with zoneTimes still at 0, until the broadcast count
            // arrives and onMessageEvent rewrites the text.
            header = new ClassicsHeader(getContext()).setLastUpdateText(String.format("今日还剩可查看空间次数%d次，会员可无限查看", zoneTimes));
        } else {
            header = new ClassicsHeader(getContext());
        }
        // 配置列表
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_nearby);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One adapter serves the whole lifetime of this view; later results replace or extend its
        // rows rather than creating a new adapter.
        adapter = new NearbyAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // 设置刷新和加载更多的回调
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads from the first page with all current filters; the results
                // arrive in upNearbyInfo.
                getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page only while pageIndex is below pageNum and pageNum is not 0;
                // otherwise the footer is marked as having no more data. Example: pageIndex 2 of
                // pageNum 3 asks for page 3 with the same pageSize, while 3 of 3, or no page info
                // yet, stops.
                if (pageInfo != null && pageInfo.pageIndex < pageInfo.pageNum && pageInfo.pageNum != 0) {
                    getPresenter().getNextNearbyInfo(pageInfo.pageIndex + 1, pageInfo.pageSize);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        DrawableRightCenterTextView tvSex = (DrawableRightCenterTextView) rootView.findViewById(R.id.tv_choose_sex);
        ArrayList<String> sexNames = new ArrayList<>();
        sexNames.add("不限男女");
        sexNames.add("只看男生");
        sexNames.add("只看女生");
        // sexFilter is already 1 or 2 here, so the label shows the default opposite-sex choice
        // before any picking.
        tvSex.setText(sexNames.get(sexFilter));
        // 点击设置筛选性别
        rootView.findViewById(R.id.tv_choose_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清理选择器
                rootView.findViewById(R.id.ll_picks_background).performClick();
                // 设置性别选择器
                picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The loop recovers the index of the chosen label, which for these three
                        // distinct labels equals options1; 0 means no sex filter.
                        String sex = sexNames.get(options1);
                        sexFilter = 0;
                        for (int index = 0; index < sexNames.size(); index++) {
                            if (sexNames.get(index).equals(sex)) {
                                sexFilter = index;
                                break;
                            }
                        }
                        DrawableRightCenterTextView text = (DrawableRightCenterTextView) rootView.findViewById(R.id.tv_choose_sex);
                        text.setText(sex);
                        // 重新刷新
                        getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
                    }
                }).setDecorView((ViewGroup) rootView.findViewById(R.id.ll_picks))
                        .setOutSideCancelable(true)
                        .setLayoutRes(R.layout.include_pickerview_custom_options, pickerLayout)
                        .build();
                // 添加性别选择列表
                ArrayList secondOptions = new ArrayList();
                for (String sexName : sexNames) {
                    // Gives setPicker a second-level list of the same length, one empty list per
                    // sex label.
                    secondOptions.add(new ArrayList());
                }
                picker.setPicker(sexNames, secondOptions);
                // Preselects the current filter, so reopening the picker shows the active choice.
                picker.setSelectOptions(sexFilter);
                picker.show(false);
                // 显示选择器背景
                rootView.findViewById(R.id.ll_picks_background).setVisibility(View.VISIBLE);
            }
        });
        // 点击设置筛选市区
        rootView.findViewById(R.id.tv_choose_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the province list fresh on each tap, with a synthetic first entry for
                // nearby placed ahead of the provinces from CityProvinceUtils.
                ArrayList<CityProvinceUtils.CityJsonBean> options1Items = new ArrayList<>();
                CityProvinceUtils.CityJsonBean nearby = new CityProvinceUtils.CityJsonBean();
                nearby.setName("附近");
                options1Items.add(nearby);   // 第一层加入附近
                options1Items.addAll(CityProvinceUtils.getInstance().getProvinces());
                ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                // An empty city list at position 0 keeps the second level aligned with the first,
                // so each province's cities stay at the same position as that province after the
                // added entry.
                options2Items.add(new ArrayList<>());
                options2Items.addAll(CityProvinceUtils.getInstance().getCityNames());
                // 清理选择器
                rootView.findViewById(R.id.ll_picks_background).performClick();
                // 设置地址选择器
                picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        provinceIndex = options1;
                        cityIndex = options2;
                        String city;
                        // Choosing the nearby entry clears cityName, so the request carries no
                        // city, and the label reads "附近".
                        if (provinceIndex == 0) {
                            cityName = "";
                            city = "附近";
                        } else {
                            // Position 0 is the added entry, so the province index is shifted back
                            // by one for CityProvinceUtils. Example: options1 3 with options2 0
                            // asks for city 0 of province 2.
                            city = CityProvinceUtils.getInstance().getCityName(options1 - 1, options2);
                            cityName = city;
                        }
                        DrawableRightCenterTextView text = (DrawableRightCenterTextView) rootView.findViewById(R.id.tv_choose_city);
                        text.setText(city);
                        // 重新刷新
                        getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
                    }
                }).setDecorView((ViewGroup) rootView.findViewById(R.id.ll_picks))
                        .setOutSideCancelable(true)
                        .setLayoutRes(R.layout.include_pickerview_custom_options, pickerLayout)
                        .build();
                picker.setPicker(options1Items, options2Items);
                // Restores the last chosen province and city positions, both 0 initially, which is
                // the nearby entry.
                picker.setSelectOptions(provinceIndex, cityIndex);
                picker.show(false);
                // 显示选择器背景
                rootView.findViewById(R.id.ll_picks_background).setVisibility(View.VISIBLE);
            }
        });
        // 点击设置筛选更多
        rootView.findViewById(R.id.tv_choose_more).setOnClickListener(new View.OnClickListener() {
            // Lets VIPs and virtual VIPs through; anyone else gets an upgrade popup whose OK opens
            // the member center, and the filter is not applied.
            private boolean checkVip() {
                if (isVip || isVirtualVip) {
                    return true;
                }
                BasePopupWindow.showPopup(_mActivity, rootView, Gravity.BOTTOM, R.layout.pop_opera_normal_ask)
                        .runCallback(new BasePopupWindow.Callback() {
                            @Override
                            public void init(BasePopupWindow popup) {
                                TextView title = (TextView) popup.getViewById(R.id.tv_title);
                                title.setText("立即升级会员");
                                TextView tips = (TextView) popup.getViewById(R.id.tv_tips);
                                tips.setText("会员可开启更多筛选");
                                TextView ok = (TextView) popup.getViewById(R.id.tv_ok);
                                ok.setText("成员会员(解锁筛选)");
                            }
                        })
                        .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                            }
                        })
                        .bindClickById(R.id.tv_cancel, null);
                return false;
            }

            @Override
            public void onClick(View view) {
                ArrayList<String> statusItems = new ArrayList<>();
                statusItems.add("不限状态");
                statusItems.add("在线");
                statusItems.add("活跃");
                ArrayList<String> certificationItems = new ArrayList<>();
                certificationItems.add("不限认证");
                certificationItems.add("真人认证");
                certificationItems.add("女神认证");
                ArrayList<String> timeItems = new ArrayList<>();
                timeItems.add("不限圈子");
                // Topic names come from the categoryIds keys in the map's iteration order,
                // skipping the titles "动态" and "附近的人"; position 0 is the no-topic entry, and a
                // picked title maps back through the same map.
                for (String title : categoryIds.keySet()) {
                    if (title.equals("动态") || title.equals("附近的人")) {
                        continue;
                    }
                    timeItems.add(title);
                }
                // 清理选择器
                rootView.findViewById(R.id.ll_picks_background).performClick();
                // 设置更多筛选选择器
                picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // 非会员不能使用更多筛选
                        if (!checkVip()) {
                            // The picker opens for everyone, but a non-VIP's choice is dropped
                            // here and none of the filter fields change.
                            return;
                        }
                        // 状态筛选
                        String status = statusItems.get(options1);
                        // Status is one choice spread over two flags: "在线" sets onlineFilter, "活跃"
                        // sets activeFilter, and "不限状态" leaves both 0, so at most one of them is 1
                        // after this step.
                        onlineFilter = 0;
                        activeFilter = 0;
                        if (status.equals("在线")) {
                            onlineFilter = 1;
                        } else if (status.equals("活跃")) {
                            activeFilter = 1;
                        }
                        // 认证筛选
                        String sex = certificationItems.get(options2);
                        // authFilter is the label's position, equal to options2: 0 means no
                        // filter, and 1 and 2 are the two certification types.
                        authFilter = 0;
                        for (int index = 0; index < certificationItems.size(); index++) {
                            if (certificationItems.get(index).equals(sex)) {
                                authFilter = index;
                                break;
                            }
                        }
                        // 圈子筛选
                        String keyword = timeItems.get(options3);
                        // A picked topic title becomes its id; "不限圈子" is not a key in categoryIds,
                        // so topicId stays 0.
                        topicId = 0;
                        if (categoryIds.containsKey(keyword)) {
                            topicId = categoryIds.get(keyword);
                        }
                        // 重新刷新
                        getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
                    }
                }).setDecorView((ViewGroup) rootView.findViewById(R.id.ll_picks))
                        .setOutSideCancelable(true)
                        .setLayoutRes(R.layout.include_pickerview_custom_options, pickerLayout)
                        .build();
                // Three independent wheels, unlike the linked levels of the sex and city pickers.
                picker.setNPicker(statusItems, certificationItems, timeItems);
                int matchTopicIndex = 0;
                for (int index = 0; index < timeItems.size(); index++) {
                    // Finds the wheel position of the current topicId. Entries with no id, such as
                    // position 0, are skipped, so a topicId of 0, or one that is no longer listed,
                    // falls back to position 0.
                    if (null != categoryIds.get(timeItems.get(index)) && categoryIds.get(timeItems.get(index)).longValue() == topicId) {
                        matchTopicIndex = index;
                        break;
                    }
                }
                // Rebuilds the status position from the two flags, the inverse of the mapping
                // applied on selection.
                int matchStatusIndex = 0;
                // 在线筛选项索引为1
                if (onlineFilter == 1) {
                    matchStatusIndex = 1;
                }
                // 活跃筛选项索引为2
                else if (activeFilter == 1) {
                    matchStatusIndex = 2;
                }
                // 默认就是不限筛选项0
                picker.setSelectOptions(matchStatusIndex, authFilter, matchTopicIndex);
                picker.show(false);
                // 显示选择器背景
                rootView.findViewById(R.id.ll_picks_background).setVisibility(View.VISIBLE);
            }
        });
    }

    private NearbyAdapter adapter;
    private RefreshLayout refreshLayout;
    private HttpConstants.ResponeMemberNearbyInfo.Obj.Pageinfo pageInfo;

    @Override
    public void upNearbyInfo(HttpConstants.ResponeMemberNearbyInfo.Obj obj, boolean forceShowTip) {
        // Replaces the paging state with the first page's, so load-more continues from this
        // response.
        pageInfo = obj.pageinfo;
        refreshLayout.finishRefresh();
        // Clears any no-more-data state left from the previous query, so load-more works again
        // after a new filter.
        refreshLayout.resetNoMoreData();
        List<NearbyContract.NearbyData> items = new ArrayList<>(obj.user == null ? 0 : obj.user.size());
        // An empty first page still replaces the rows with an empty list; the empty view and the
        // toast appear only when forceShowTip is true.
        if (obj.user == null || obj.user.isEmpty()) {
            if (forceShowTip) {
                rootView.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无相关数据");
            }
            adapter.initData(items);
            adapter.notifyDataSetChanged();
        } else {
            rootView.findViewById(R.id.rl_empty).setVisibility(View.GONE);
            // 有数据就刷新
            for (HttpConstants.ResponeMemberNearbyInfo.Obj.User data : obj.user) {
                NearbyContract.NearbyData nearbyData = new NearbyContract.NearbyData();
                nearbyData.user = data;
                items.add(nearbyData);
            }
            adapter.initData(items);
            // For a non-empty page, the recycler's child views are removed before the full
            // data-set notification.
            recyclerView.removeAllViews();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addNearbyInfo(HttpConstants.ResponeMemberNearbyInfo.Obj obj) {
        // An empty next page leaves the list unchanged; the empty view and toast appear only when
        // no rows are shown at all.
        if (obj.user == null || obj.user.isEmpty()) {
            // 没有新数据不刷新
            if (adapter.isEmpty()) {
                rootView.findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                ToastUtils.showShort("暂无相关数据");
            }
        } else {
            rootView.findViewById(R.id.rl_empty).setVisibility(View.GONE);
            // pageInfo advances only with a non-empty page, so an empty response keeps the last
            // page index in place.
            pageInfo = obj.pageinfo;
            // 有数据就刷新
            List<NearbyContract.NearbyData> items = new ArrayList<>(obj.user.size());
            for (HttpConstants.ResponeMemberNearbyInfo.Obj.User data : obj.user) {
                NearbyContract.NearbyData nearbyData = new NearbyContract.NearbyData();
                nearbyData.user = data;
                items.add(nearbyData);
            }
            // Appends through addData, so the nearby list drops members already shown, while the
            // other lists append every row.
            adapter.addData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getToken() {
        return getArguments().getString("token");
    }

    @Override
    public String getApiUrl() {
        // Exposes the endpoint chosen in newInstanceWithType through the view contract.
        return getArguments().getString("API_URL");
    }

    @Override
    public void onInitDataByRemote() {
        // After the base work, requests the remaining zone views; the answer returns through
        // upGetNonVipZoneTimes and the bus to onMessageEvent.
        super.onInitDataByRemote();
        // 获取非VIP账户还有使用次数
        getPresenter().getNonVipZoneTimes();
    }

    /**
     * The like button's text follows data.isLike, and the button is hidden on the blacklist list;
     * the block button's text follows data.isBlack. Both buttons pass the current state to the
     * presenter, whose success callbacks below show a toast and broadcast the result.
     */
    public void showMoreOperations(HttpConstants.ResponeMemberNearbyInfo.Obj.User data) {
        BasePopupWindow.showPopup(_mActivity, rootView, Gravity.BOTTOM, R.layout.pop_opera_nearby_more)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow popup) {
                        TextView like = (TextView) popup.getViewById(R.id.like);
                        if (data.isLike) {
                            like.setText("取消喜欢");
                        } else {
                            like.setText("喜欢");
                        }
                        if (getArguments().getString("API_URL").equals(HttpConstants.API_MEMBER_GET_BLACK_LIST)) {
                            like.setVisibility(View.GONE);
                        }
                        TextView black = (TextView) popup.getViewById(R.id.black);
                        if (data.isBlack) {
                            black.setText("取消拉黑");
                        } else {
                            black.setText("拉黑（屏蔽双方）");
                        }
                    }
                })
                .bindClickById(R.id.like, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 喜欢或取消喜欢
                        getPresenter().doLike(data.userId, data.isLike);
                    }
                })
                .bindClickById(R.id.black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Lifting a block runs at once, while a new block first asks for
                        // confirmation in a second popup.
                        if (data.isBlack) {
                            // 取消拉黑
                            getPresenter().doBlack(data.userId, data.isBlack);
                        } else {
                            // 拉黑
                            BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_blacklist)
                                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // 拉黑
                                            getPresenter().doBlack(data.userId, data.isBlack);
                                        }
                                    })
                                    .bindClickById(R.id.tv_cancel, null);
                        }
                    }
                })
                .bindClickById(R.id.v_background, null);
    }

    @Override
    public void upLikeSuccess(long userId, boolean isLike) {
        // isLike true means the like was removed; the same flag is broadcast so each list's
        // adapter flips its row.
        ToastUtils.showShort(isLike ? "已取消喜欢" : "喜欢成功");
        EventBus.getDefault().post(new AppsContract.EventUpLikeSuccess(userId, isLike));
    }

    @Override
    public void upBlackSuccess(long userId, boolean isCancel) {
        // isCancel true means the block was lifted; the broadcast lets each list apply its own
        // removal rule.
        ToastUtils.showShort(isCancel ? "已取消拉黑" : "拉黑成功");
        EventBus.getDefault().post(new AppsContract.EventUpBlackSuccess(userId, isCancel));
    }

    @Override
    public void upGetNonVipZoneTimes(int zoomTimes) {
        // Broadcasts the count instead of storing it, so each registered instance updates
        // zoneTimes and its header through onMessageEvent.
        EventBus.getDefault().post(new AppsContract.EventUpGetNonVipZoneTimes(zoomTimes));
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_nearby;
    }

    @Override
    public Class getLogicClazz() {
        // Presenter contract type returned to the base fragment.
        return NearbyContract.Presenter.class;
    }

    @Override
    public void upSetGpsSuccess() {
        // Hides the loading popup shown before locating, then loads the nearby list now that the
        // position is set.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        getPresenter().initNearbyInfo(topicId, sexFilter, cityName, onlineFilter, authFilter, extraFilter, activeFilter);
    }
}
