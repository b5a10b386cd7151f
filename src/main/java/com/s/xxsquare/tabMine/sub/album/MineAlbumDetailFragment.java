/*
 * Shows the album photos as a swipeable pager that opens at a chosen index, with photos flagged
 * isSnapchat drawn blurred behind an overlay until the user presses and holds. The factories pack
 * the list and start index into one JSON argument, which onLazyInitView decodes and inflates into
 * one page view per photo, held in albumViews and served by an inline PagerAdapter. Holding an
 * overlay drives a KeyPressTimer: at second one the sharp image loads, the overlay hides and
 * loadPhotoInfo asks the server about the photo, then a toast countdown runs until the view is
 * re-blurred. A code-100 reply marks the shared AlbumBean destroyed. The needRefresh flag, written
 * by both the touch callbacks and that reply, decides whether onDestroyView posts a zone refresh
 * event.
 */
package com.s.xxsquare.tabMine.sub.album;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineZoneContract;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.KeyPressTimer;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

public class MineAlbumDetailFragment extends BaseBackFragment<Presenter2> implements MvpView {
    /**
     * Album list and start index, decoded from the "datas" argument in onLazyInitView.
     */
    private Datas datas;
    private ViewPager viewPager;
    /**
     * One pre-inflated page per album entry, in list order, so a pager position is also an index
     * into datas.album.
     */
    private List<View> albumViews;
    private PagerAdapter pagerAdapter;
    private CircleIndicator indicator;

    /**
     * Shared by the press callbacks and the server reply; it both gates the countdown in
     * onLongClick and triggers the refresh event when the view is destroyed.
     */
    private boolean needRefresh = false;
    /**
     * Created on the first loadPhotoInfo call and reused afterwards; only its callback is replaced
     * on each call.
     */
    private ActivityHttpHelper httpHelper;


    /**
     * The list and start index are stored as one string under "datas" and read back with GsonUtils.h in
     * onLazyInitView. Every other value is read from the arguments on demand, so each key here
     * must match those reads.
     */
    public static BaseBackFragment newInstance(String token, boolean isVip, long mineUserId, int sex, List<HttpConstants.AlbumBean> albumBeans,int index,int authStatus) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isVip", isVip);
        args.putInt("sex", sex);
        args.putLong("mineUserId", mineUserId);
        args.putString("datas", GsonUtils.toJson(new Datas(albumBeans,index)));
        args.putInt("authStatus", authStatus);
        MineAlbumDetailFragment fragment = new MineAlbumDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newInstance this stores isVirtualVip but no authStatus, so the member-center tap
     * reads authStatus as the Bundle default of 0.
     */
    public static BaseBackFragment newVirtualVipInstance(String token, boolean isVip,boolean isVirtualVip, long mineUserId, int sex, List<HttpConstants.AlbumBean> albumBeans,int index) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("sex", sex);
        args.putLong("mineUserId", mineUserId);
        args.putString("datas", GsonUtils.toJson(new Datas(albumBeans,index)));
        MineAlbumDetailFragment fragment = new MineAlbumDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Sends the photo id with the token argument and updates the given AlbumBean from the reply;
     * called at second one of a long press.
     */
    private void loadPhotoInfo(HttpConstants.AlbumBean albumBean) {
        if (httpHelper == null) {
            // The anonymous TypeToken subclass keeps the full generic response type so the helper
            // can parse the body into ResponeGetPhotoInfo.
            this.httpHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhotoInfo>>() {
            });
        }
        // Each call installs a fresh callback bound to this albumBean, so the reply updates the
        // photo that was pressed.
        this.httpHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhotoInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhotoInfo> responeInfo) {
                // Code 100 is handled as a reply with data; codes 103 and 105 post a failed login
                // result; any other code is shown as "msg:code".
                if (responeInfo.code == 100) {
                    if (responeInfo.data.status != 1) {
                        showErrorMsg(responeInfo.data.desc);
                    }
                    // Runs for every code-100 reply, so the photo is marked destroyed even when
                    // status is not 1, while needRefresh becomes true only for status 1.
                    applyReadState(responeInfo.data.status == 1, albumBean);
                } else if (responeInfo.code == 103 || responeInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    showErrorMsg(responeInfo.msg + ":" + responeInfo.code);
                }
            }
        });
        HttpConstants.RequestGetPhotoInfo r = new HttpConstants.RequestGetPhotoInfo();
        r.token = getArguments().getString("token");
        r.photoId = albumBean.photoId;
        // A failure to send is printed and shown as a message instead of being thrown to the touch
        // handler.
        try {
            this.httpHelper.request(HttpConstants.API_ALBUM_GETPHOTOINFO, r.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }


    /**
     * Mutates the AlbumBean held in datas.album, so a later refreshItemView sees isDestroyed and
     * shows the destroy overlay. Passing false clears a needRefresh set by onLongBegin, and the
     * next onLongClick tick then stops the timer.
     */
    private void applyReadState(boolean needRefresh, HttpConstants.AlbumBean albumBean) {
        albumBean.isDestroyed = true;
        albumBean.isSnapchat = false;
        this.needRefresh = needRefresh;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted only when a press or a successful reply set the flag and no failed reply cleared
        // it afterwards.
        if (needRefresh) {
            EventBus.getDefault().post(new MineZoneContract.EventMineZoneSuccess());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Decodes the JSON written by the factory methods into the list and start index.
        datas = GsonUtils.fromJson(getArguments().getString("datas"), Datas.class);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        viewPager = rootView.findViewById(R.id.viewPager);
        albumViews = new ArrayList<>();
        for (final HttpConstants.AlbumBean aDatas : datas.album) {
            // Inflated with no parent; the pager adds the view to its container in
            // instantiateItem.
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.include_mine_zone_album_item, null, false);
            final ImageView imageView = itemView.findViewById(R.id.iv_img);
            RelativeLayout rl_convert = itemView.findViewById(R.id.rl_convert);
            // Flagged photos start blurred under a touchable overlay; the rest load sharp with the
            // overlay hidden.
            if (aDatas.isSnapchat) {
                Glide.with(getContext()).asBitmap().centerInside()
                        .load(aDatas.url)
                        .transform(new BlurTransformation(25, 3))
                        .into(imageView);
                rl_convert.setVisibility(View.VISIBLE);
                rl_convert.setOnTouchListener(new View.OnTouchListener() {
                    // One timer per photo overlay, created on the first touch and reused for later
                    // presses.
                    private KeyPressTimer pressTimer;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (pressTimer == null) {
                            pressTimer = new KeyPressTimer(new Handler(), new KeyPressTimer.Callback() {
                                // Returns the page to its blurred state and picks which overlay to
                                // show from isDestroyed, which applyReadState may have set during
                                // this press.
                                private void refreshItemView() {
                                    Glide.with(getContext()).asBitmap().centerInside()
                                            .load(aDatas.url)
                                            .transform(new BlurTransformation(25, 3))
                                            .into(imageView);
                                    if (aDatas.isDestroyed) {
                                        itemView.findViewById(R.id.rl_convert_destroy).setVisibility(View.VISIBLE);
                                        if (!getArguments().getBoolean("isVip")) {
                                            itemView.findViewById(R.id.ll_content_need_vip).setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        itemView.findViewById(R.id.rl_convert).setVisibility(View.VISIBLE);
                                        itemView.findViewById(R.id.rl_convert_destroy).setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onLongBegin() {
                                    // Re-arms the gate at each press start, so a failed reply from
                                    // an earlier press does not block this one.
                                    needRefresh = true;
                                }

                                @Override
                                public void onLongClick(int seconds) {
                                    // False here means a reply with a status other than 1 arrived,
                                    // so the countdown stops early.
                                    if (!needRefresh) {
                                        pressTimer.stop();
                                        return;
                                    }
                                    if (seconds == 1) {
                                        Glide.with(getContext()).asBitmap().centerInside()
                                                .load(aDatas.url)
                                                .into(imageView);
                                    }
                                    // Non-VIP path: second 1 reveals and requests, seconds 1 and 2
                                    // toast "2秒" and "1秒", and second 3 re-blurs the page.
                                    if (!getArguments().getBoolean("isVip") && !getArguments().getBoolean("isVirtualVip")) {//非VIP
                                        if (seconds == 1) {//开始请求照片信息。
                                            itemView.findViewById(R.id.rl_convert).setVisibility(View.GONE);
                                            loadPhotoInfo(aDatas);
                                        } else if (seconds == 3) {//倒计时完毕，重置以用于下一次长按。
                                            refreshItemView();
                                        }
                                        if (1 <= seconds && seconds <= 2) {
                                            ToastUtils.showShort((2 - seconds + 1) + "秒");
                                        }
                                    } else {//VIP
                                        // VIP or virtual VIP path: the same steps over a longer
                                        // window, with toasts "6秒" down to "1秒" for seconds 1 to 6
                                        // and the re-blur at second 7.
                                        if (seconds == 1) {//开始请求照片信息。
                                            itemView.findViewById(R.id.rl_convert).setVisibility(View.GONE);
                                            loadPhotoInfo(aDatas);
                                        } else if (seconds == 7) {//倒计时完毕，重置以用于下一次长按。
                                            refreshItemView();
                                        }
                                        if (1 <= seconds && seconds <= 6) {
                                            ToastUtils.showShort((6 - seconds + 1) + "秒");
                                        }
                                    }
                                }

                                @Override
                                public void onLongEnd() {
                                    // Releasing early also re-blurs, and marks the zone for
                                    // refresh even when no request completed.
                                    needRefresh = true;
                                    refreshItemView();
                                }
                            });
                        }
                        // Returning true consumes the down event, so the overlay keeps receiving
                        // the rest of the gesture for the timer.
                        pressTimer.handleTouch(v, event);
                        return true;
                    }
                });
            } else {
                Glide.with(getContext()).asBitmap().centerInside()
                        .load(aDatas.url)
                        .into(imageView);
                rl_convert.setVisibility(View.GONE);
            }
            // Opens the member center through the main screen's start-fragment event, carrying
            // this fragment's arguments.
            TextView tv_up_to_vip = itemView.findViewById(R.id.tv_up_to_vip);
            tv_up_to_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseBackFragment memberCenterFragment = MineMemberCenterFragment.newInstance(getArguments().getString("token")
                            , getArguments().getLong("mineUserId"),getArguments().getInt("sex")
                            ,getArguments().getBoolean("isVirtualVip")
                            , getArguments().getInt("authStatus"));
                    EventBus.getDefault().post(new MainContract.EventStartFragment(memberCenterFragment, false));
                }
            });
            RelativeLayout rl_convert_destroy = itemView.findViewById(R.id.rl_convert_destroy);
            // Initial state for photos already destroyed; the VIP prompt checks only isVip, so a
            // virtual VIP still sees it.
            if (aDatas.isDestroyed) {
                rl_convert_destroy.setVisibility(View.VISIBLE);
                if (!getArguments().getBoolean("isVip")) {
                    itemView.findViewById(R.id.ll_content_need_vip).setVisibility(View.VISIBLE);
                }
            } else {
                rl_convert_destroy.setVisibility(View.GONE);
            }

            // The AlbumBean is kept on the page view; the adapter below reads albumViews directly.
            itemView.setTag(aDatas);
            albumViews.add(itemView);
        }
        // Pages are built once, so instantiateItem re-adds the same view object, and identity is
        // enough for isViewFromObject.
        pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return albumViews.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(albumViews.get(position));
                return albumViews.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view only detaches it; it stays in albumViews and is added again
                // when the page returns.
                container.removeView(albumViews.get(position));
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps an index outside 0..count-1 to the nearest valid page.
        viewPager.setCurrentItem(datas.index);
        indicator = rootView.findViewById(R.id.indicator);
        // Bound after the adapter is set so the indicator has pages to count.
        indicator.setViewPager(viewPager);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_zone_album_detail;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    /**
     * JSON-serialised argument holder for the photo list and the page to open.
     */
    public static class Datas {
        public List<HttpConstants.AlbumBean> album;
        public int index;

        public Datas(List<HttpConstants.AlbumBean> album, int index) {
            this.album = album;
            this.index = index;
        }

        /**
         * Returns the first entry whose url equals photoUrl; if none matches it logs and falls
         * back to the first entry, which throws on an empty list. Each url must be non-null.
         */
        public HttpConstants.AlbumBean getAlbumBean(String photoUrl) {
            for (HttpConstants.AlbumBean albumBean : album) {
                if (albumBean.url.equals(photoUrl)) {
                    return albumBean;
                }
            }
            Log.e("mine", "getAlbumBean failure");
            return album.get(0);
        }

        /**
         * Treats a missing list the same as an empty one.
         */
        public boolean isEmpty() {
            return album == null || album.isEmpty();
        }

        /**
         * Looks up by url, so duplicate urls resolve to the first copy: with urls [a, b, a],
         * position 2 returns the entry at index 0.
         */
        public HttpConstants.AlbumBean getAlbumBean(int position) {

            return getAlbumBean(album.get(position).url);
        }
    }
}
