/*
 * Shows a user's album as swipeable full-screen pages and handles deletion, burn-after-reading
 * toggles and timed burns for each image. launch packs the list, start index and viewed user id
 * into the intent. onCreate reads them and sets up the title bar, and onPostCreate builds one page
 * view per album item and puts a ViewPager adapter over them. When the viewed id equals the
 * signed-in user's id the screen carries owner controls; otherwise pages can overlay a blurred
 * copy, and a long press starts a countdown that blurs and reports the image. Network work goes
 * through AlbumPreviewPresenter, whose callbacks update albumList and pageViews, which stay
 * index-aligned, and post the changed items on RxBus.
 */
package com.s.xxsquare.imagePreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.databinding.ActivityAlbumPreviewBinding;
import com.s.xxsquare.databinding.IncludeAlbumPreviewItemBinding;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.certification.ProcessActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.utils.HttpConstants3;

import app.album.AlbumListItem;
import app.util.click.ViewClickThrottle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * The annotation names the presenter that getPresenter() returns; every network action and the
 * countdown below go through it.
 */
@RequiresPresenter(AlbumPreviewPresenter.class)
public class AlbumPreviewActivity extends AppBaseActivity<AlbumPreviewPresenter> {

    /**
     * Opens the certification screen that matches the signed-in user's state; it is used by the
     * authentication prompt on viewer pages.
     */
    public static void startCertificationFlow(Context context) {
        HttpConstants3.UserInfoAllBean userInfo = AppsApplication.getUserInfo();
        HttpConstants3.UserInfoAllBean.UserAuthenticationInfo auth = userInfo.userAuthenticationInfo;
        // The base status is 0 when oneselfState is 0 and 1 for any other value; for sex 1, a
        // goddessState of 1, 2 or 3 replaces it with 6, 4 or 5, and any other goddessState keeps
        // the base.
        int certificationStatus = auth.oneselfState == 0 ? 0 : 1;
        if (userInfo.sex == 1) {
            if (auth.goddessState == 1) {
                certificationStatus = 6;
            } else if (auth.goddessState == 2) {
                certificationStatus = 4;
            } else if (auth.goddessState == 3) {
                certificationStatus = 5;
            }
        }
        // Every status this method can produce (0, 1, 4, 5, 6) has a branch. Example: sex 1,
        // oneselfState 1, goddessState 0 gives 1 and opens CertificationCenterActivity; sex 0 with
        // oneselfState 1 also gives 1 but opens ProcessActivity.
        if (certificationStatus == 4 || certificationStatus == 5) {
            ProcessActivity.start(context, certificationStatus);
        } else if (certificationStatus == 0) {
            CertificationCenterActivity.start(context, certificationStatus);
        } else if (certificationStatus == 1) {
            // Sex is read again from the current user info, and only sex 1 goes to the
            // certification center at status 1.
            if (AppsApplication.getUserInfo().sex == 1) {
                CertificationCenterActivity.start(context, certificationStatus);
            } else {
                ProcessActivity.start(context, certificationStatus);
            }
        } else if (certificationStatus == 6) {
            ProcessActivity.start(context, certificationStatus);
        }
    }

    /**
     * Callers must pass an ArrayList, because the list is cast to one for the bundle; the keys
     * albumlist, index and lookUserId are the ones onCreate reads back.
     */
    public static void launch(Context context, List<AlbumBean.AlbumItemBean> albumList, int startIndex,
                              long lookUserId) {
        Intent intent = new Intent(context, AlbumPreviewActivity.class);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("albumlist", (ArrayList<AlbumBean.AlbumItemBean>) albumList);
        bundle.putInt("index", startIndex);
        bundle.putLong("lookUserId", lookUserId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * albumList and pageViews are parallel: page i displays item i, so any removal must happen at
     * the same index in both lists.
     */
    public List<AlbumBean.AlbumItemBean> albumList;
    public List<View> pageViews;
    /**
     * Id of the user whose album is shown; initView and initData compare it with the signed-in
     * user's id to choose owner or viewer mode.
     */
    public long lookUserId;
    private PagerAdapter pagerAdapter;
    public int startIndex = 0;
    public ActivityAlbumPreviewBinding binding;
    /**
     * burnedImages, snapchatImages and deletedImages collect the items changed on this screen, one
     * entry per id, and each list is posted whole on RxBus after every change.
     */
    public List<AlbumBean.AlbumItemBean> burnedImages = new ArrayList<>();
    public List<AlbumBean.AlbumItemBean> snapchatImages = new ArrayList<>();
    public List<AlbumBean.AlbumItemBean> deletedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlbumPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The extras are read before initView, which needs lookUserId to decide owner mode.
        albumList = getIntent().getExtras().getParcelableArrayList("albumlist");
        startIndex = getIntent().getExtras().getInt("index", 0);
        lookUserId = getIntent().getExtras().getLong("lookUserId", 0);
        // Only the title bar and gesture detector are set up here. Pages are built in
        // onPostCreate, so the detector exists before the viewer pages' touch listeners use it.
        initView();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after onCreate, so binding, albumList and lookUserId are already set when the
        // pages are built.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageViews.clear();
    }

    private void initData() {
        pageViews = new ArrayList<>();
        // One page is built for every album item, with owner or viewer controls; getCount and the
        // indicator both take their count from pageViews.
        if (lookUserId == AppsApplication.getUserInfo().id) {
            addOwnerPages();
        } else {
            addOtherPages();
        }
        // The adapter hands out the prebuilt views directly: instantiateItem adds the view and
        // returns it as the page key, which is why isViewFromObject compares by identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            // This only detaches the view from the pager; the view stays in pageViews and is added
            // again when the page comes back into range.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                ((ViewPager) container).removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reports a view's current index so ViewPager can move it after
                // notifyDataSetChanged. A view that is no longer in pageViews gets POSITION_NONE
                // and is removed; for example, deleting index 1 of 3 makes the old index-2 view
                // report 1.
                int index = pageViews.indexOf((View) object);
                if (index != -1) {
                    return pageViews.indexOf(object);
                } else
                    return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }
        };
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the one-based position over the total; for example, page index 2 of 5
                // reads 3/5.
                binding.tvIndicator.setText((position + 1) + "/" + pageViews.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.pager.setCurrentItem(startIndex);
        // The text is set directly because setCurrentItem to the page that is already current,
        // such as index 0, does not call onPageSelected; reading getCurrentItem keeps the text on
        // the page the pager actually selected.
        binding.tvIndicator.setText((binding.pager.getCurrentItem() + 1) + "/" + pageViews.size());
    }

    private void initView() {
        // The title for another user's album is set first and is replaced below in owner mode.
        setupTitleBar(getString(R.string.homepage_obj_album));
        binding.titleBar.getRoot().setBackgroundResource(R.color.black);
        binding.titleBar.titName.setTextColor(getResources().getColor(R.color.white));
        binding.titleBar.imgBack.setImageResource(R.drawable.ic_back_white_common);
        if (lookUserId == AppsApplication.getUserInfo().id) {
            setupTitleBar(getString(R.string.mine_obj_album));
            binding.titleBar.rightLl.setVisibility(View.VISIBLE);
            binding.titleBar.imMore.setVisibility(View.GONE);
            binding.titleBar.tvRightTopBar.setVisibility(View.VISIBLE);
            binding.titleBar.tvRightTopBar.setTextColor(getResources().getColor(R.color.themColor));
            binding.titleBar.tvRightTopBar.setBackgroundResource(R.color.translucent);
            binding.titleBar.tvRightTopBar.setText(R.string.delete);
            // In owner mode, delete starts with deleteMineImage, which is only a check request;
            // the real deletion happens after confirmDelete or showGoddessCancelDialog gets a
            // confirmation.
            ViewClickThrottle.setClickListenerThrottled(binding.titleBar.rightLl, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is read at click time, so it matches the visible page even after
                    // earlier deletions have shifted positions.
                    int currentItem = binding.pager.getCurrentItem();
                    showLoading();
                    getPresenter().deleteMineImage(albumList.get(currentItem).getId(), currentItem);
                }
            });
        } else {
            // Only viewer mode creates the detector, and only viewer pages forward touches to it.
            gestureDetector = new GestureDetector(this, new AlbumPreviewGestureListener());
            binding.titleBar.rightLl.setVisibility(View.GONE);
        }
        // Keeps up to three pages on each side of the current one attached to the pager.
        binding.pager.setOffscreenPageLimit(3);
    }

    /**
     * Builds one owner page per item: the full image, a burn toggle shown only when the channel
     * switch is on, and a check icon that reflects isSnapchat.
     */
    public void addOwnerPages() {
        for (AlbumBean.AlbumItemBean item : albumList) {
            IncludeAlbumPreviewItemBinding childBinding = IncludeAlbumPreviewItemBinding.inflate(getLayoutInflater());
            Glide.with(AlbumPreviewActivity.this).asBitmap().load(item.getImgUrl()).placeholder(R.drawable.img_default).error(R.drawable.img_default).transform(new CenterCrop()).into(childBinding.ivImageOrigin);
            if (AppChannelCfg.getInstance().isSwitchOn()) {
                childBinding.llCheckBurnAfterReading.setVisibility(View.VISIBLE);
            }
            if (item.getIsSnapchat() == 1) {
                childBinding.ivCheck.setImageResource(R.drawable.icon_sel);
            } else {
                childBinding.ivCheck.setImageResource(R.drawable.icon_un_sel);
            }
            childBinding.llCheckBurnAfterReading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(item.getId());
                    showLoading();
                    // Sends the opposite of the current flag (1 becomes 0, anything else becomes
                    // 1) for this single id. indexOf runs at click time so the index stays correct
                    // after deletions, and onSnapchatUpdated later updates the item and icon at
                    // that index.
                    getPresenter().updateBurnState(ids, item.getIsSnapchat() == 1 ? 0 : 1, albumList.indexOf(item));
                }
            });
            childBinding.getRoot().setTag(item);
            pageViews.add(childBinding.getRoot());
        }
    }

    /**
     * Builds one viewer page per item, loading both the original and the blurred image. The blur
     * overlay and tips are adjusted only when the channel switch is on; otherwise the layout's own
     * visibilities stand.
     */
    public void addOtherPages() {
        for (AlbumBean.AlbumItemBean item : albumList) {
            IncludeAlbumPreviewItemBinding childBinding = IncludeAlbumPreviewItemBinding.inflate(getLayoutInflater());
            Glide.with(AlbumPreviewActivity.this).asBitmap().load(item.getImgUrl()).placeholder(R.drawable.img_default).error(R.drawable.img_default).transform(new CenterCrop()).into(childBinding.ivImageOrigin);
            Glide.with(AlbumPreviewActivity.this).asBitmap().load(item.getVagueImgUrl()).placeholder(R.drawable.img_default).error(R.drawable.img_default).transform(new CenterCrop()).into(childBinding.ivImageBlur);
            if (AppChannelCfg.getInstance().isSwitchOn()) {
                childBinding.llCheckBurnAfterReading.setVisibility(View.GONE);
                // For a burn-after-reading item the blur covers the original. An item already
                // burned (burnState 1) shows the after-burn tip plus, for sex 0, a VIP prompt
                // unless vipState is 1, or for any other sex an authentication prompt unless
                // oneselfState is 1.
                if (item.getIsSnapchat() == 1) {
                    childBinding.ivImageBlur.setVisibility(View.VISIBLE);
                    if (item.getBurnState() == 1) {
                        //显示模糊的图片
                        childBinding.llTipBeforeBurn.setVisibility(View.GONE);
                        childBinding.llTipAfterBurn.setVisibility(View.VISIBLE);
                        HttpConstants3.UserInfoAllBean userBean = AppsApplication.getUserInfo();
                        if (userBean.sex == 0) {
                            childBinding.llContentNeedVip.setVisibility(userBean.userVip.vipState == 1 ? View.GONE : View.VISIBLE);
                        } else {
                            childBinding.llContentNeedAuth.setVisibility(userBean.userAuthenticationInfo.oneselfState == 1 ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        // An item not yet burned shows the before-burn tip; onCountdownTick hides
                        // it when a long press starts the countdown.
                        childBinding.llTipBeforeBurn.setVisibility(View.VISIBLE);
                        childBinding.llTipAfterBurn.setVisibility(View.GONE);
                    }
                } else {
                    childBinding.ivImageBlur.setVisibility(View.GONE);
                }
            }
            // The VIP prompt leads to MemberActivity and the authentication prompt to
            // startCertificationFlow.
            childBinding.tvUpdateVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MemberActivity.start(AlbumPreviewActivity.this);
                }
            });
            childBinding.tvAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startCertificationFlow(AlbumPreviewActivity.this);
                }
            });
            childBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Lifting or cancelling the touch ends any running countdown early through
                    // onTouchRelease, which forces the zero tick and so burns the image.
                    if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                        getPresenter().onTouchRelease();
                    }
                    // Every event is passed on so the detector can recognise a long press.
                    // Returning true claims the gesture from ACTION_DOWN onward, which is what
                    // lets later events reach this listener.
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            childBinding.getRoot().setTag(item);
            pageViews.add(childBinding.getRoot());
        }
    }

    public GestureDetector gestureDetector;

    /**
     * Only a long press does anything. The other callbacks return false, but the touch listener
     * returns true regardless, so those values do not stop events from arriving.
     */
    public class AlbumPreviewGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            if (isBurnable()) {
                //长按多少秒后模糊，开启倒计时
                //禁止左右滑动
                binding.pager.requestDisallowInterceptTouchEvent(true);
                HttpConstants3.UserInfoAllBean userBean = AppsApplication.getUserInfo();
                if (userBean.sex == 0) {
                    // The countdown lasts 6 seconds for a sex-0 user with vipState 1 or a user of
                    // another sex with oneselfState 1, and 2 seconds otherwise. onCountdownTick
                    // applies the same rule to the countdown widget, so the two must change
                    // together.
                    getPresenter().startCountdown(userBean.userVip.vipState == 1 ? 6 : 2);
                } else {
                    getPresenter().startCountdown(userBean.userAuthenticationInfo.oneselfState == 1 ? 6 : 2);
                }
            }
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return false;
        }
    }

    /**
     * Hides the loading indicator first, so a failed request does not leave it showing.
     */
    public void showError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    /**
     * Called after the server accepts a burn report. Any earlier entry with the same id is removed
     * before the append, so the id moves to the end; for example, [A, B] with A burned again
     * becomes [B, A]. The whole list is then posted tagged 2.
     */
    public void markBurned(int index) {
        // 以免重复显示
        AlbumBean.AlbumItemBean burnedImage = albumList.get(index);
        for (int i = 0; i < burnedImages.size(); i++) {
            if (burnedImage.getId() == burnedImages.get(i).getId()) {
                burnedImages.remove(i);
                break;
            }
        }
        burnedImages.add(burnedImage);
        RxBus.getInstance().post(new AlbumListItem(2, burnedImages));
    }

    /**
     * Applies a toggle result to the item at index. The new flag comes from the first returned
     * item because the request carried a single id; it updates the model and check icon, records
     * the item in snapchatImages with the same dedupe as markBurned, and posts the list tagged 3.
     * Loading is dismissed even when no adapter exists yet.
     */
    public void onSnapchatUpdated(List<AlbumBean.AlbumItemBean> items, int index) {
        if (pagerAdapter != null) {
            AlbumBean.AlbumItemBean snapchatImage = albumList.get(index);
            // bind reuses the existing page view instead of inflating a new one, so the icon
            // change appears on screen.
            IncludeAlbumPreviewItemBinding childBinding = IncludeAlbumPreviewItemBinding.bind(pageViews.get(index));
            snapchatImage.setIsSnapchat(items.get(0).getIsSnapchat());
            if (snapchatImage.getIsSnapchat() == 0) {
                childBinding.ivCheck.setImageResource(R.drawable.icon_un_sel);
            } else {
                childBinding.ivCheck.setImageResource(R.drawable.icon_sel);
            }
            for (int i = 0; i < snapchatImages.size(); i++) {
                if (snapchatImage.getId() == snapchatImages.get(i).getId()) {
                    snapchatImages.remove(i);
                    break;
                }
            }
            snapchatImages.add(snapchatImage);
            RxBus.getInstance().post(new AlbumListItem(3, snapchatImages));
            //阅后即焚状态改变，发送编辑成功事件
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        }
        dismissLoading();
    }

    /**
     * Removes the item and its page at the same index to keep the lists aligned, records the item
     * in deletedImages and posts it tagged 1. If pages remain, notifyDataSetChanged lets
     * getItemPosition drop the removed view and the indicator recounts; for example, deleting one
     * of 3 shows x/2. Deleting the last item closes the screen.
     */
    public void onDeleteSuccess(int index) {
        if (pagerAdapter != null) {
            AlbumBean.AlbumItemBean deleteImage = albumList.remove(index);
            pageViews.remove(index);
            for (int i = 0; i < deletedImages.size(); i++) {
                if (deleteImage.getId() == deletedImages.get(i).getId()) {
                    deletedImages.remove(i);
                    break;
                }
            }
            deletedImages.add(deleteImage);
            RxBus.getInstance().post(new AlbumListItem(1, deletedImages));
            //已删除，发送编辑成功事件
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
            if (albumList.size() > 0) {
                pagerAdapter.notifyDataSetChanged();
                binding.tvIndicator.setText((binding.pager.getCurrentItem() + 1) + "/" + pageViews.size());
            } else {
                finish();
            }
        }
        dismissLoading();
    }

    /**
     * Reads the page currently shown, so a long press acts on the visible image. After a burn,
     * onCountdownTick sets burnState to 1, and later long presses on that image do nothing.
     */
    public boolean isBurnable() {
        int index = binding.pager.getCurrentItem();
        AlbumBean.AlbumItemBean updateImage = albumList.get(index);
        //当前图片是阅后即焚图片&&未被焚毁时，可开启阅后即焚
        return updateImage.getIsSnapchat() == 1 && updateImage.getBurnState() == 0;
    }

    /**
     * Reached when the delete check succeeds. The check's loading indicator is hidden, and only
     * onSure sends the real delete with deleteState 1; onOther does nothing.
     */
    public void confirmDelete(long id, int index) {
        dismissLoading();
        new CommonDialog(this, true,
                "删除照片",
                "确定将此照片删除？",
                "删除",
                false, "",
                true,
                new CommonDialog.MyEventListener() {
                    @Override
                    public void onOther() {
                    }

                    @Override
                    public void onSure() {
                        showLoading();
                        getPresenter().deleteImage(id, index, 1);
                    }
                }).showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Shows the server's message. Here deletion is wired to onOther and onSure does nothing, the
     * reverse of confirmDelete; both dialogs end in deleteImage with deleteState 1.
     */
    public void showGoddessCancelDialog(long id, int index, String message) {
        dismissLoading();
        new CommonDialog(this, true,
                "女神认证取消提醒",
                message,
                "取消",
                true,
                "确认删除",
                true,
                new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {

                    }

                    @Override
                    public void onOther() {
                        showLoading();
                        getPresenter().deleteImage(id, index, 1);
                    }
                }).showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Driven by startCountdown once per second, with countdown running from the total down to 0.
     * isRunning is true only on the first tick; for example, a total of 6 gives ticks 6 to 0 with
     * isRunning true only at 6. Ticks in between change nothing here, because the countdown widget
     * animates itself.
     */
    public void onCountdownTick(long countdown, boolean isRunning) {
        AlbumBean.AlbumItemBean countdownImage = albumList.get(binding.pager.getCurrentItem());
        // Both the item and the view come from the current page, which the long press has locked
        // against swiping.
        IncludeAlbumPreviewItemBinding childBinding = IncludeAlbumPreviewItemBinding.bind(pageViews.get(binding.pager.getCurrentItem()));
        HttpConstants3.UserInfoAllBean userBean = AppsApplication.getUserInfo();
        // On the first tick the tips and blur are hidden so the original shows, and the widget
        // starts with the same 6-or-2 rule as onLongPress.
        if (isRunning) {
            childBinding.llTipBeforeBurn.setVisibility(View.GONE);
            childBinding.llTipAfterBurn.setVisibility(View.GONE);
            childBinding.ivImageBlur.setVisibility(View.GONE);
            childBinding.countdown.setVisibility(View.VISIBLE);
            if (userBean.sex == 0) {
                childBinding.countdown.setCountdownTime(userBean.userVip.vipState == 1 ? 6 : 2);
            } else {
                childBinding.countdown.setCountdownTime(userBean.userAuthenticationInfo.oneselfState == 1 ? 6 : 2);
            }
            childBinding.countdown.startCountDown();
        }
        // Zero arrives either from the timer or from onTouchRelease. The image is blurred again,
        // prompts are shown as in addOtherPages, and the item is marked burned locally so
        // isBurnable turns false. It is then reported, and markBurned runs on success.
        if (countdown == 0) {
            childBinding.countdown.stopCountDown();
            childBinding.countdown.setVisibility(View.GONE);
            childBinding.ivImageBlur.setVisibility(View.VISIBLE);
            childBinding.llTipAfterBurn.setVisibility(View.VISIBLE);
            if (userBean.sex == 0) {
                childBinding.llContentNeedVip.setVisibility(userBean.userVip.vipState == 1 ? View.GONE : View.VISIBLE);
            } else {
                childBinding.llContentNeedAuth.setVisibility(userBean.userAuthenticationInfo.oneselfState == 1 ? View.GONE : View.VISIBLE);
            }
            countdownImage.setBurnState(1);
            //上报阅后即焚
            getPresenter().reportBurn(countdownImage.getId(), lookUserId, binding.pager.getCurrentItem());
        }
    }
}
