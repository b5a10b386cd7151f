/*
 * Shows one user's list of posts in a pull-to-refresh RecyclerView and routes taps on each post to
 * other screens. onInitDataByRemote, pull-to-refresh and a publish-success event ask the presenter
 * for the first page; upDynamicIndex then rebuilds the adapter and the refresh wiring, and
 * addDynamicIndexInfo appends later pages using the stored pageInfo. The arguments bundle from
 * newInstance is shared state read by the click handlers, and the zoneTimes counter with the two
 * VIP flags decides what an avatar tap does. EventBus registration happens in onLazyInitView and
 * is undone in onDestroyView, so the two subscriber methods receive events only between those
 * calls.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libkit.ui.DrawableCenterTextView;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.sub.DynamicContract;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PictureFragment;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.util.RoundedCornersTransformation2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicUserFragment extends BaseBackFragment<DynamicUserContract.Presenter> implements DynamicUserContract.View {

    /**
     * Stays null until the first non-empty upDynamicIndex; that method checks it for null before
     * finishing a previous refresh.
     */
    private RefreshLayout refreshLayout;
    /**
     * Paging state from the latest response; written by upDynamicIndex and addDynamicIndexInfo and
     * read by the load-more listener when the user swipes.
     */
    private HttpConstants.ResponeDynamicListInfo.Obj.Pageinfo pageInfo;

    /**
     * Replaced on every full reload; addDynamicIndexInfo, upZanSuccess and the delete event change
     * the current instance in place.
     */
    private DynamicAdapter adapter;

    // 查看空间的次数
    private int zoneTimes = 0;
    /**
     * Effective VIP flag for this screen; onLazyInitView forces it to true when the listed user is
     * the viewer.
     */
    private boolean isVip = false;
    private boolean isVirtualVip = false;
    /**
     * Kept so an avatar tap can rewrite the remaining-count text after it decrements zoneTimes.
     */
    private ClassicsHeader zoneHeader;


    /**
     * Every key written here must match the getArguments() reads below; "zoneTimes" is not
     * written, so the later read of it gets the Bundle default of 0.
     */
    public static BaseBackFragment newInstance(String token, boolean isVip, boolean isVirtualVip, int sex, long userId, long mineUserId, int authStatus) {
        DynamicUserFragment fragment = new DynamicUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isVip", isVip);
        bundle.putBoolean("isVirtualVip", isVirtualVip);
        bundle.putInt("sex", sex);
        bundle.putLong("userId", userId);
        bundle.putLong("mineUserId", mineUserId);
        bundle.putInt("authStatus", authStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class getLogicClazz() {
        return DynamicUserContract.Presenter.class;
    }

    @Override
    public String getToken() {
        return getArguments().getString("token");
    }

    @Override
    public Long getUserId() {
        // The author whose posts are listed; Bundle.getLong yields 0 when the key is absent.
        return getArguments().getLong("userId");
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_dynamic_user;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView so the subscriber methods stop receiving
        // events once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Registered here, after the lazy view setup, so events that touch rootView or the adapter
        // arrive only once the view exists.
        EventBus.getDefault().register(this);

        // 0 when the key is absent; upDynamicIndex later overwrites it with the server's count.
        zoneTimes = getArguments().getInt("zoneTimes");
        isVip = getArguments().getBoolean("isVip");
        // Viewing your own list counts as VIP. For example, userId 42 and mineUserId 42 give true
        // whatever "isVip" holds, which removes the count header and the comment gate.
        isVip = getArguments().getLong("userId") == getArguments().getLong("mineUserId") ? true : isVip;
        isVirtualVip = getArguments().getBoolean("isVirtualVip");

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        // Only posts an event carrying the token; whatever subscribes to EventPopDynamicPublist
        // opens the publish screen.
        rootView.findViewById(R.id.tv_publish).setOnClickListener(v -> EventBus.getDefault().post(new AppsContract.EventPopDynamicPublist(getArguments().getString("token"))));

        // The second publish button is shown only on your own list and forwards to the first one,
        // so both use one click path.
        rootView.findViewById(R.id.tv_publish2).setVisibility(getArguments().getLong("userId") == getArguments().getLong("mineUserId") ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.tv_publish2).setOnClickListener(v -> rootView.findViewById(R.id.tv_publish).performClick());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventDynamicPublishSuccess event) {
        // Shows the loading overlay and reloads the first page after 4000 ms. upDynamicIndex hides
        // the overlay again in both its empty and non-empty branches. The Handler binds to the
        // main looper because ThreadMode.MAIN runs this method on the main thread.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().initDynamicIndexInfo();
            }
        }, 4000);
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        getPresenter().initDynamicIndexInfo();
    }

    @Override
    public void upDynamicIndex(HttpConstants.ResponeDynamicListInfo.Obj obj) {

        TextView nickTV = rootView.findViewById(R.id.tv_nick);
        // The title for your own list is set before the empty check, so it appears even when there
        // are no posts.
        if (getArguments().getLong("mineUserId") == getArguments().getLong("userId")) {
            nickTV.setText("我的动态");
        }
        // With no posts, your own list just hides the content area, while another user's list
        // shows a toast and closes. Either way the refresh spinner and overlay are cleared, and
        // any listeners from an earlier load stay in place.
        if (obj.dynamicList == null || obj.dynamicList.isEmpty()) {
            if (getArguments().getLong("mineUserId") == getArguments().getLong("userId")) {
                rootView.findViewById(R.id.ll_content).setVisibility(View.GONE);
            } else {
                ToastUtils.showLong("该用户未发布个人动态，无法查看");
                pop();
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
            return;
        }
        rootView.findViewById(R.id.ll_content).setVisibility(View.VISIBLE);

        // For another user the title is taken from the nickname on the first post.
        if (getArguments().getLong("mineUserId") != getArguments().getLong("userId")) {
            nickTV.setText(obj.dynamicList.get(0).nick + "的动态");
        }
        // The server's remaining count replaces the local one, so avatar-tap decrements are
        // resynchronised on every reload.
        this.zoneTimes = obj.zoneTimes;

        RecyclerView dynamicList = (RecyclerView) rootView.findViewById(R.id.rv_dynamic);

        // Each reload rebuilds the list with a new layout manager and adapter instead of updating
        // the old adapter.
        dynamicList.removeAllViews();

        dynamicList.setLayoutManager(new LinearLayoutManager(getContext()));
        List<DynamicUserContract.DynamicData> datas = new ArrayList<DynamicUserContract.DynamicData>();
        for (HttpConstants.DynamicData info : obj.dynamicList) {
            datas.add(new DynamicUserContract.DynamicData(info));
        }
        adapter = new DynamicAdapter(getContext(), datas);

        dynamicList.setAdapter(adapter);

        // Ends the spinner of a pull-to-refresh that triggered this reload; it is skipped on the
        // first load, when the field is still null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Non-VIP viewers see the remaining count in the header's last-update line; with zoneTimes
        // 5 the text shows 5.
        if (!isVip) {
            zoneHeader = new ClassicsHeader(getContext()).setLastUpdateText(String.format("今日还剩可查看空间次数%d次，会员可无限查看", obj.zoneTimes));
        } else {
            zoneHeader = new ClassicsHeader(getContext());
        }
        refreshLayout.setRefreshHeader(zoneHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Both listeners are set again on every reload and replace the previous ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().initDynamicIndexInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout2) {
                // Requests the next page only while pages remain. With pageIndex 1 and pageNum 3
                // it asks for page 2 with the same pageSize; with pageIndex 3 and pageNum 3, or
                // pageNum 0, it marks that there is no more data.
                if (pageInfo.pageIndex < pageInfo.pageNum && pageInfo.pageNum != 0)
                    getPresenter().getDynamicIndexNextPageInfo(pageInfo.pageIndex + 1, pageInfo.pageSize);
                else refreshLayout2.finishLoadMoreWithNoMoreData();
            }
        });
        // Assigned after the listeners are installed; the load-more listener reads the field when
        // it fires, so it sees this value.
        this.pageInfo = obj.pageinfo;
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public void addDynamicIndexInfo(List<HttpConstants.DynamicData> content, HttpConstants.ResponeDynamicListInfo.Obj.Pageinfo pageinfo) {
        // Stops the load-more indicator and stores the new page info so the next swipe asks for
        // the following page.
        refreshLayout.finishLoadMore();
        this.pageInfo = pageinfo;

        List<DynamicUserContract.DynamicData> datas = new ArrayList<DynamicUserContract.DynamicData>();
        for (HttpConstants.DynamicData info : content) {
            datas.add(new DynamicUserContract.DynamicData(info));
        }
        adapter.addDatas(datas);
        // addDatas does not notify the adapter itself, so the whole list is rebound here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void upZanSuccess(long dynamicId) {
        adapter.upZanSuccess(dynamicId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpDelDynamicSuccess event) {
        // Removes the deleted post from the current adapter by id.
        adapter.upDelDynamicSuccess(event.dynamicId);
    }


    /**
     * Holds the post list for the current load. Each row uses DynamicHolder, and access to
     * dataList is wrapped in synchronized blocks on the adapter instance.
     */
    public class DynamicAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<DynamicUserContract.DynamicData> dataList;

        public DynamicAdapter(Context context, List<DynamicUserContract.DynamicData> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        /**
         * Appends without notifying the view; the caller must call notifyDataSetChanged.
         */
        public void addDatas(List<DynamicUserContract.DynamicData> list) {
            synchronized (this) {
                dataList.addAll(list);
            }
        }

        @Override
        public int getItemCount() {
            synchronized (this) {
                // A null list is reported as zero rows.
                return null == dataList ? 0 : dataList.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            synchronized (this) {
                // Always 2; onCreateViewHolder ignores viewType and always inflates the same item
                // layout.
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item is read under the lock and bound outside it. The cast is safe because
            // dataList holds only DynamicUserContract.DynamicData objects.
            DynamicContract.RecycleData data;
            synchronized (this) {
                data = dataList.get(position);
            }

            ((DynamicHolder) holder).initData((DynamicUserContract.DynamicData) data);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DynamicHolder(LayoutInflater.from(context).inflate(R.layout.include_moment_item, parent, false));
        }

        public void upZanSuccess(long dynamicId) {
            synchronized (this) {
                // Marks every post with the matching id as liked and adds one to its count; for
                // example, upCount 7 becomes 8 and the bind shows the liked text with 8 and a
                // disabled button.
                for (DynamicUserContract.DynamicData data : dataList) {
                    if (data.data.id == dynamicId) {
                        data.data.hasUp = true;
                        data.data.upCount += 1;
                    }
                }
            }
            this.notifyDataSetChanged();
        }

        public void upDelDynamicSuccess(long dynamicId) {
            synchronized (this) {
                for (DynamicUserContract.DynamicData data : dataList) {
                    if (data.data.id == dynamicId) {
                        // Removes only the first match. The break is required because continuing
                        // the for-each loop after remove would throw
                        // ConcurrentModificationException.
                        dataList.remove(data);
                        break;
                    }
                }
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * The listeners are attached once in the constructor and read the data field, which initData
     * replaces on each bind, so a recycled holder always acts on the post it currently shows.
     */
    public class DynamicHolder extends RecyclerView.ViewHolder {
        public ImageView avatar, sex;
        public TextView name, time, content, vip, authentication, age_constellation_occupation;
        public LinearLayout ll_imgs, ll_imgs2, ll_imgs3;
        /**
         * Six thumbnail views in display order; initData fills them by index.
         */
        public List<ImageView> imgs = new ArrayList<>();
        public TextView city;
        public DrawableCenterTextView zan, discuss;

        private HttpConstants.DynamicData data;
        /**
         * The button's label from the layout, captured so it can be restored after a post with
         * closed comments used this holder.
         */
        private CharSequence discussText;

        public DynamicHolder(View view) {
            super(view);

            avatar = (ImageView) view.findViewById(R.id.user_avatar);
            sex = (ImageView) view.findViewById(R.id.user_sex);
            name = (TextView) view.findViewById(R.id.user_name);
            vip = (TextView) view.findViewById(R.id.user_vip);
            authentication = (TextView) view.findViewById(R.id.user_auth);
            age_constellation_occupation = (TextView) view.findViewById(R.id.tv_age_constellation_occupation);
            time = (TextView) view.findViewById(R.id.tv_time);
            content = (TextView) view.findViewById(R.id.tv_content);
            // Tapping the text opens the post detail with this post and the viewer's token, id,
            // sex, VIP flags and auth status.
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstanceWithData(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), data, isVip, isVirtualVip, getArguments().getInt("authStatus")), false));
                }
            });
            ll_imgs = (LinearLayout) view.findViewById(R.id.ll_imgs);
            ll_imgs2 = (LinearLayout) view.findViewById(R.id.ll_imgs2);
            ll_imgs3 = (LinearLayout) view.findViewById(R.id.ll_imgs3);
            imgs.clear();
            imgs.add((ImageView) view.findViewById(R.id.iv_imgs_1));
            imgs.add((ImageView) view.findViewById(R.id.iv_imgs_2));
            imgs.add((ImageView) view.findViewById(R.id.iv_imgs_3));
            imgs.add((ImageView) view.findViewById(R.id.iv_imgs_4));
            imgs.add((ImageView) view.findViewById(R.id.iv_imgs_5));
            imgs.add((ImageView) view.findViewById(R.id.iv_imgs_6));
            city = (TextView) view.findViewById(R.id.tv_city);
            zan = (DrawableCenterTextView) view.findViewById(R.id.btn_zan);
            discuss = (DrawableCenterTextView) view.findViewById(R.id.btn_discuss);
            discussText = discuss.getText();

            view.findViewById(R.id.rl_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstanceWithData(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), data, isVip, isVirtualVip, getArguments().getInt("authStatus")), false));
                }
            });

            view.findViewById(R.id.user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order. First, a non-VIP viewer with no views left gets a popup
                    // offering the member center. Next comes the same-sex toast when the listed
                    // user is not the viewer. Then a post by the viewer jumps to the mine tab.
                    // Otherwise the post author's zone opens.
                    if (!isVip && !isVirtualVip && zoneTimes <= 0) {
                        BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_zone_times)
                                .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                                    }
                                })
                                .bindClickById(R.id.tv_cancel, null);
                    } else if (getArguments().getInt("sex") == data.sex && getArguments().getLong("userId") != getArguments().getLong("mineUserId")) {
                        // The toast chosen depends only on the post author's sex value: 2 selects
                        // one message, and any other value selects the other.
                        if (data.sex == 2) {
                            ToastUtils.showLong("女士无法查看其他女士的资料");
                        } else {
                            ToastUtils.showLong("男士无法查看其他男士的资料");
                        }
                    } else if (data.userId == getArguments().getLong("mineUserId")) {
                        EventBus.getDefault().post(new MainContract.EventJumpTabMainFragment(MainFragment.TAB_MINE));
                    } else {

                        // The count is decremented before the popup is shown, so the header and
                        // popup show the count after this view; 3 becomes 2. It is spent even if
                        // the popup is then cancelled.
                        if (!isVip && !isVirtualVip && zoneTimes > 0) {
                            zoneTimes--;
                            zoneHeader.setLastUpdateText(String.format("今日还剩可查看空间次数%d次，会员可无限查看", zoneTimes));
                        }
                        // When 3 or fewer views remain after the decrement, a popup lets the user
                        // continue to the zone or go to the member center; with more left the zone
                        // opens directly. For example, 5 becomes 4 and the zone opens, while 4
                        // becomes 3 and the popup appears.
                        if (!isVip && !isVirtualVip && zoneTimes <= 3) {//弹窗
                            BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_zone_times)
                                    .runCallback(new BasePopupWindow.Callback() {
                                        @Override
                                        public void init(BasePopupWindow popupWindow) {

                                            ((TextView) popupWindow.getViewById(R.id.tv_tip)).setText(String.format("为保护对方隐私，您今天还剩余%d次查看次数", zoneTimes));

                                            popupWindow.getViewById(R.id.tv_other).setVisibility(View.VISIBLE);
                                        }
                                    })
                                    .bindClickById(R.id.tv_other, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(getArguments().getString("token"), isVip, isVirtualVip, getArguments().getInt("sex"), data.userId, getArguments().getLong("mineUserId"), getArguments().getInt("authStatus")), false));
                                        }
                                    })
                                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), getArguments().getBoolean("isVirtualVip"), getArguments().getInt("authStatus")), false));
                                        }
                                    })
                                    .bindClickById(R.id.tv_cancel, null);
                        } else EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragment(getArguments().getString("token"), isVip, isVirtualVip, getArguments().getInt("sex"), data.userId, getArguments().getLong("mineUserId"), getArguments().getInt("authStatus")), false));
                    }
                }
            });

            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends only the request; the list changes when the presenter later calls
                    // upZanSuccess.
                    getPresenter().doZan(data.id);
                }
            });

            discuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored when comments are closed; initData also disables the button
                    // in that case.
                    if (data.closeComment > 0) return;

                    // Only isVip is checked here, so a virtual VIP is still asked to become a
                    // member unless it is the viewer's own list.
                    if (!isVip)
                        EventBus.getDefault().post(new AppsContract.EventPopNeedVip("会员才能评论哦"));
                    else
                        EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicDetailFragment.newInstanceWithData(getArguments().getString("token"), getArguments().getLong("mineUserId"), getArguments().getInt("sex"), data, isVip, isVirtualVip, getArguments().getInt("authStatus")), false));
                }
            });
        }

        private void setTagStyle(TextView tv, int resId, String name) {
            tv.setText(name);
            tv.setBackgroundResource(resId);
        }

        public void initData(DynamicUserContract.DynamicData info) {
            this.data = info.data;
            // The avatar and sex icon both go through RoundedCornersTransformation2; the icon
            // choice is ic_sex_male for sex 1 and ic_sex_female otherwise.
            Glide.with(getContext()).load(data.headImg).transform(new RoundedCornersTransformation2(mContext)).into(avatar);
            Glide.with(getContext()).load(data.sex == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female).transform(new RoundedCornersTransformation2(mContext)).into(sex);
            name.setText(data.nick);
            vip.setVisibility(data.isVip ? View.VISIBLE : View.GONE);
            // The label is capped at 99, so vipLevel 150 shows as VIP99.
            vip.setText("VIP" + (data.vipLevel > 99 ? 99 : data.vipLevel));

            // Visibility is reset first because holders are recycled. Codes 1, 2 and 3 each get
            // their own label and background, and 0 or any other value hides the tag.
            authentication.setVisibility(View.VISIBLE);
            if (data.authentication == 0) {
                authentication.setVisibility(View.GONE);
            } else if (data.authentication == 1) {
                setTagStyle(authentication, R.drawable.bg_user_tag_green, "真人");
            } else if (data.authentication == 2) {
                setTagStyle(authentication, R.drawable.bg_user_tag_pink, "女神");
            } else if (data.authentication == 3) {
                setTagStyle(authentication, R.drawable.bg_user_tag_gold, "VIP");
            } else {
                authentication.setVisibility(View.GONE);
            }
            // Shows age, constellation and occupation separated by vertical bars.
            age_constellation_occupation.setText(String.format("%d|%s|%s", data.age, data.constellation, data.occupation));
            time.setText(data.time);

            content.setText(data.content);

            // Images are shown only when the imgs string is non-empty and at least 10 characters
            // long. The second row appears from 3 thumbnails and the third from 5; for example, 4
            // URLs show rows one and two, fill views 0 to 3 and leave 4 and 5 invisible.
            if (!TextUtils.isEmpty(data.imgs) && data.imgs.length() >= 10) {
                ll_imgs.setVisibility(View.VISIBLE);
                ArrayList<String> urls = data.smallImgs();
                if (urls.size() < 3) {
                    ll_imgs2.setVisibility(View.GONE);
                } else {
                    ll_imgs2.setVisibility(View.VISIBLE);
                }
                if (urls.size() < 5) {
                    ll_imgs3.setVisibility(View.GONE);
                } else {
                    ll_imgs3.setVisibility(View.VISIBLE);
                }
                // The loop is bounded by both sizes, so only the first six URLs are displayed.
                // finalI fixes the index for the click listener, which opens the picture viewer on
                // data.imgs() at that position.
                for (int x = 0; x < urls.size() && x < imgs.size(); x++) {
                    imgs.get(x).setVisibility(View.VISIBLE);
                    int finalI = x;
                    Glide.with(getContext()).load(urls.get(x)).into(imgs.get(x));
                    imgs.get(x).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new MainContract.EventStartFragment(PictureFragment.newInstance(new PictureFragment.Datas(data.imgs(), finalI)), false));
                        }
                    });
                }
                // Unused slots become INVISIBLE rather than GONE, so a visible row keeps its
                // layout. When there are six or more URLs this loop does not run.
                for (int x = urls.size(); x < imgs.size(); x++) {
                    imgs.get(x).setVisibility(View.INVISIBLE);
                }
            } else {
                ll_imgs.setVisibility(View.GONE);
                ll_imgs2.setVisibility(View.GONE);
                ll_imgs3.setVisibility(View.GONE);
            }
            // An empty city falls back to the "unknown" label.
            city.setText(String.format("位置：%s", TextUtils.isEmpty(data.city) ? "未知" : data.city));

            // A liked post gets a disabled button with the liked label and its count, so it cannot
            // be liked again from this row.
            if (data.hasUp) {
                zan.setEnabled(false);
                zan.setText(String.format("已点赞%d", data.upCount));
            } else {
                zan.setEnabled(true);
                zan.setText(String.format("点赞%d", data.upCount));
            }

            // With comments closed, the button is disabled and shows the closed text in #333333;
            // otherwise the saved label is restored in #000000.
            if (data.closeComment > 0) {
                discuss.setEnabled(false);
                discuss.setText("已关闭评论");
                discuss.setTextColor(Color.parseColor("#333333"));
            } else {
                discuss.setEnabled(true);
                discuss.setText(discussText);
                discuss.setTextColor(Color.parseColor("#000000"));
            }
        }
    }
}
