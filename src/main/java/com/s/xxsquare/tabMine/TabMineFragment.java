/*
 * Shows the signed-in user's profile tab and drives the album photo upload flow from it. A user
 * info bean is bound into the header, the VIP or certification card, the counts, the wallet text
 * and a three-slot album preview: first from the JSON in the arguments, then again after each
 * presenter getInfo reply reaches updateInfo. An upload runs requestPhotoSelection, the permission
 * popup, PhotoSelectionDialog, then the Matisse gallery or a camera intent, onActivityResult,
 * uploadSelectedPhotos, uploadAlbum, uploadAlbumSuccess, batchSaveAlbum, batchSaveAlbumSuccess and
 * a final getInfo. A loading overlay is toggled by posting EventPopLoading on EventBus. EventBus
 * handlers update the shared AppsApplication user for coins, points, VIP and banners. The
 * authState field is written by bindUserInfo and read by the two certification click handlers.
 */
package com.s.xxsquare.tabMine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.s.libkit.mvp.BaseFragment;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.account.EditUserInfoActivity;
import com.s.xxsquare.base.StatusBarUtil;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.PointsBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.FragmentTabMineBinding;
import com.s.xxsquare.databinding.ItemAlbumLayoutBinding;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.tabDynamic.module.dynamic.DynamicListActivity;
import com.s.xxsquare.tabMine.module.album.AlbumPermissionsActivity;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.certification.ProcessActivity;
import com.s.xxsquare.tabMine.module.currency.ui.MyCurrencyActivity;
import com.s.xxsquare.tabMine.module.integral.IntegralActivity;
import com.s.xxsquare.tabMine.module.like.LikeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMine.module.question.QuestionActivity;
import com.s.xxsquare.tabMine.module.setting.SetActivity;
import com.s.xxsquare.tabMine.module.welfareCenter.WelfareCenterActivity;
import com.s.xxsquare.tabMsg.module.MsgDetailActivity;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.s.xxsquare.widgets.text.PFTextView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import app.model.BannerHolder;
import app.event.core.CountEvent;
import app.event.toggle.PointsEvent;
import app.event.vip.VipInfoEvent;
import app.util.BannerFilter;
import app.util.BannerJumper;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.util.GlideImageLoader;
import app.request.codes.RequestCodes;
import app.util.ScreenUtils;
import app.util.StorageUtils;
import app.util.ToastUtils2;
import app.util.click.ViewClickThrottle;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter replies arrive through the TabMineContract.View callbacks further down. Each callback
 * hides the loading overlay, stops the pull-to-refresh spinner, or chains the next presenter call.
 */
public class TabMineFragment extends BaseMainFragment<TabMineContract.Presenter> implements TabMineContract.View {

    /**
     * PermissionUtils.isGranted checks the whole array, so camera and storage must both be granted
     * before the photo dialog opens. The same array is also handed to the permission popup.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Target file for a camera capture, created in onPaiZhao. It is saved and restored through the
     * instance state, so onActivityResult can still find the path if the fragment is recreated
     * while the camera app is in front.
     */
    public File photoFile = null;
    /**
     * Request codes passed to the camera intent and to Matisse. They must differ because
     * onActivityResult tells the two results apart only by these values.
     */
    public final int cameraRequestCode = 16;
    public final int albumRequestCode = 17;
    /**
     * The three album preview slots in display order. Album item i is drawn into slot i, which is
     * why bindUserInfo never shows more than three items.
     */
    public ArrayList<ItemAlbumLayoutBinding> albumItemBindings;
    /**
     * Parsed from the "userObj" argument and used only for the first bind, before the presenter
     * has answered.
     */
    private HttpConstants3.UserInfoAllBean userInfo;
    /**
     * Cache of the full album list used to open the preview. It is filled by getAlbumSuccess and
     * reset to null in updateInfo, so the first tap after a refresh fetches the list again.
     */
    public List<AlbumBean.AlbumItemBean> albumList;
    private PhotoSelectionDialog photoSelectionDialog;
    /**
     * Set in onViewCreated. initViews reads binding.llMyAblum, so onViewCreated must have run
     * before onLazyInitView.
     */
    public FragmentTabMineBinding binding;

    /**
     * Every presenter reply calls finishRefresh on this layout, so a pull-to-refresh always ends
     * whether the request succeeds or returns no data.
     */
    private RefreshLayout refreshLayout;
    private ClassicsHeader refreshHeader;
    public PFTextView userName;
    public ImageView userHeadImage;
    public ImageView editInfoImage;
    public PFTextView locationText;
    public ImageView authBadgeImage;
    public ImageView authBadgeImage2;
    public ImageView vipImage;
    public ConstraintLayout noVipLayout;
    public ImageView signImage;
    public ImageView topShortImage;
    public RelativeLayout topLayout;
    public ImageView memberIcon;
    public TextView vipTitleText;
    public TextView vipSubtitleText;
    public TextView memberActionText;
    public TextView recharge3Text;
    public PFTextView dynamicCountText;
    public PFTextView likeCountText;
    public PFTextView commendCountText;
    public PFTextView authStateText;
    public PFTextView coinText;
    public PFTextView withdrawalText;
    public RelativeLayout dongtaiLayout;
    public RelativeLayout xihuanLayout;
    public RelativeLayout dianzanLayout;
    public ConstraintLayout albumLayout;
    /**
     * Floating banner image. It stays null until initViews runs, which is why showSuspendBanners
     * returns early when a banner event arrives first.
     */
    private ImageView inviteImage;

    // 0-3 follow oneselfState, 4-6 follow goddessState
    private int authState = 0;

    /**
     * Stores the token and the user serialized as JSON in the arguments. onLazyInitView parses
     * "userObj" back, so a fragment not built here has no arguments to read.
     */
    public static BaseFragment newInstance(String token, HttpConstants3.UserInfoAllBean user) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        String userJson = GsonUtils.toJson(user);
        bundle.putString("userObj", userJson);
        TabMineFragment newTab = new TabMineFragment();
        newTab.setArguments(bundle);
        return newTab;
    }

    @Override
    public Class getLogicClazz() {
        return TabMineContract.Presenter.class;//返回逻辑处理类的class类型
    }

    @Override
    public String getToken() {
        // Reads the token from the "login" SharedPreferences file each time. The token placed in
        // the arguments by newInstance is not read here.
        return SPUtils.getInstance("login").getString("token");
    }

    /**
     * Hides the image first, then walks every banner whose position contains "personalCenter".
     * Each such banner overwrites the visibility, listener and image, so the last one in the list
     * decides the result. Example: A passes BannerFilter and B fails, in that order, so the image
     * ends GONE. With the order reversed it ends VISIBLE showing A.
     */
    public void showSuspendBanners(List<BannerBean> banners) {
        if (inviteImage == null) {
            return;
        }
        inviteImage.setVisibility(View.GONE);
        // A null or empty list leaves the image hidden by the call above.
        if (banners != null && banners.size() > 0) {
            for (BannerBean b : banners) {
                if (b.getBannerPosition().contains("personalCenter")) {
                    if (BannerFilter.matchesShowType(b, AppsApplication.getUserInfo())) {
                        inviteImage.setVisibility(View.VISIBLE);
                        // The listener is rebound for each matching banner and captures that
                        // banner, so a tap jumps to the banner whose image was loaded last.
                        ViewClickThrottle.setClickListenerThrottled(inviteImage, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BannerJumper.jump(getActivity(), b);
                            }
                        });
                        Glide.with(getActivity()).load(b.getBannerUrl()).transform(new CenterCrop()).into(inviteImage);
                    } else {
                        inviteImage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog once and reuses it. Its gallery callback starts Matisse with
     * albumRequestCode. Its camera callback starts a capture intent with cameraRequestCode. Both
     * results return to this fragment's onActivityResult.
     */
    public void initPhotoSelectionDialog() {
        if (photoSelectionDialog == null) {
            photoSelectionDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
                @Override
                public void onXiangChe() {
                    // Up to nine images, with in-picker capture through the same FileProvider
                    // authority the camera path uses. The paths are read back with
                    // Matisse.obtainPathResult.
                    Matisse.from(TabMineFragment.this)
                            .choose(MimeType.ofImage())
                            .countable(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .capture(true)
                            .maxSelectable(9)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageLoader())
                            .theme(R.style.MatisseTheme)
                            .forResult(albumRequestCode);
                }

                @Override
                public void onPaiZhao() {
                    // The capture file lives on external storage, so the intent is only sent when
                    // storage is mounted; otherwise a toast is shown and nothing starts.
                    if (StorageUtils.isExternalStorageMounted()) {
                        // The file name is the current time in milliseconds plus ".jpg", so each
                        // capture gets a new file.
                        photoFile = new File(StorageUtils.getStoragePath(AppsApplication.getAppContext(), "" + System.currentTimeMillis() + ".jpg"));
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            Uri contentUri = FileProvider.getUriForFile(AppsApplication.getAppContext(), "com.s.xxsquare" + ".fileprovider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                        } else {
                            Uri mImageUri = Uri.fromFile(photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                        }
                        // Started from the fragment rather than the activity so the result code
                        // comes back to this fragment's onActivityResult.
                        startActivityForResult(intent, cameraRequestCode);
                    } else {
                        ToastUtils2.showBottomToast("内存卡不可用");
                    }
                }
            });
        }
    }

    /**
     * Looks up the views by id in rootView. bindUserInfo and the click handlers use these fields,
     * so this must run before them. The album slots come from binding, which must already be
     * bound.
     */
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        userName = (PFTextView) rootView.findViewById(R.id.user_name);
        userHeadImage = (ImageView) rootView.findViewById(R.id.user_heard);
        editInfoImage = (ImageView) rootView.findViewById(R.id.editinfo);
        locationText = (PFTextView) rootView.findViewById(R.id.location);
        authBadgeImage = (ImageView) rootView.findViewById(R.id.img_biaoshi);
        authBadgeImage2 = (ImageView) rootView.findViewById(R.id.img_biaoshi2);
        vipImage = (ImageView) rootView.findViewById(R.id.im_is_vip_img);
        noVipLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_novip);
        signImage = (ImageView) rootView.findViewById(R.id.img_sy);
        topShortImage = (ImageView) rootView.findViewById(R.id.im_top_short);
        topLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top);
        memberIcon = rootView.findViewById(R.id.im_huiyuan_icon);
        vipTitleText = (TextView) rootView.findViewById(R.id.tv_name);
        vipSubtitleText = rootView.findViewById(R.id.tv_time);
        memberActionText = rootView.findViewById(R.id.tv_go_huiyuan);
        recharge3Text = rootView.findViewById(R.id.tv_lijirz);
        dynamicCountText = rootView.findViewById(R.id.tv_dongtai);
        likeCountText = (PFTextView) rootView.findViewById(R.id.tv_xihuan);
        commendCountText = (PFTextView) rootView.findViewById(R.id.tv_dianzhang);
        authStateText = (PFTextView) rootView.findViewById(R.id.tv_rz_state);
        coinText = (PFTextView) rootView.findViewById(R.id.tv_jinbi);
        withdrawalText = (PFTextView) rootView.findViewById(R.id.tv_jifeng);
        dongtaiLayout = (RelativeLayout) rootView.findViewById(R.id.rl_dongtai);
        xihuanLayout = (RelativeLayout) rootView.findViewById(R.id.rl_xihuan);
        dianzanLayout = (RelativeLayout) rootView.findViewById(R.id.rl_dianzan);
        albumLayout = rootView.findViewById(R.id.cl_xiangce);
        albumItemBindings = new ArrayList<>();
        albumItemBindings.add(binding.llMyAblum.includeItemAlbumFirst);
        albumItemBindings.add(binding.llMyAblum.includeItemAlbumSecond);
        albumItemBindings.add(binding.llMyAblum.includeItemAlbumThird);

        inviteImage = rootView.findViewById(R.id.iv_invite);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path written by onSaveInstanceState, so a capture result
        // after recreation still points at the right file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when a capture was started; otherwise the key is absent and onCreate leaves
        // photoFile null.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the view already inflated from getLayoutResourceID rather than inflating again.
        binding = FragmentTabMineBinding.bind(view);

        // Sizes the status bar spacer to the real status bar height so the content starts just
        // below it.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = binding.vStatusBarBg.getLayoutParams();
        lp.height = statusBarHeight;
        binding.vStatusBarBg.setLayoutParams(lp);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViews();
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        String userJson = getArguments().getString("userObj");
        userInfo = GsonUtils.fromJson(userJson, HttpConstants3.UserInfoAllBean.class);
        bindUserInfo(userInfo);
        EventBus.getDefault().register(this);
        // The reply lands in updateInfo, or in updateInfoFinish when there is no data to bind.
        getPresenter().getInfo();

        // A pull reissues getInfo; the spinner is stopped by updateInfo or updateInfoFinish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getInfo();
            }
        });

        editInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whether the global user's sex is 0 as a flag. It reads AppsApplication,
                // not the local userInfo field, so it reflects the latest refresh.
                EditUserInfoActivity.start(getActivity(), AppsApplication.getUserInfo().sex == 0, true);
            }
        });
        rootView.findViewById(R.id.tv_go_huiyuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.questionLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.rl_mypingtai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCurrencyActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.my_jifen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralActivity.launch(getActivity());
            }
        });
        rootView.findViewById(R.id.rl_dongtai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicListActivity.start(getActivity(), AppsApplication.getUserInfo().id);
            }
        });
        rootView.findViewById(R.id.rl_xihuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LikeActivity is opened with 0 here, 2 from the browsing history row and 1 from
                // the blacklist row. The integer selects which list that screen shows.
                LikeActivity.start(getActivity(), 0);
            }
        });
        rootView.findViewById(R.id.rl_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message detail screen with type 2 and a fixed title string.
                MsgDetailActivity.start(getActivity(), 2, "点赞消息通知");
            }
        });
        rootView.findViewById(R.id.rl_browsing_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeActivity.start(getActivity(), 2);
            }
        });
        rootView.findViewById(R.id.rl_welfare_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelfareCenterActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.rl_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LikeActivity.start(getActivity(), 1);
            }
        });
        rootView.findViewById(R.id.certificationLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authState 4 and 5 come from goddessState 2 and 3, and 6 from goddessState 1.
                // States 2 and 3 (failed or pending self check) start the real-person flow again
                // at step 0. The tv_lijirz handler below routes the same way; keep both in step.
                if (authState == 4 || authState == 5) {
                    // Example: a user with sex 1, oneselfState 1 and goddessState 2 gets authState
                    // 4 from bindUserInfo, so this opens ProcessActivity with 4. With goddessState
                    // 0 the state stays 1 and the sex check below applies. Any value outside 0 to
                    // 6 opens nothing.
                    ProcessActivity.start(getActivity(), authState);
                } else if (authState == 0) {
                    CertificationCenterActivity.start(getActivity(), authState);
                } else if (authState == 2 || authState == 3) {
                    CertificationCenterActivity.start(getActivity(), 0);
                } else if (authState == 1) {
                    int sex = AppsApplication.getUserInfo().sex;
                    if (sex == 1) {
                        CertificationCenterActivity.start(getActivity(), authState);
                    } else {
                        ProcessActivity.start(getActivity(), authState);
                    }
                } else if (authState == 6) {
                    ProcessActivity.start(getActivity(), authState);
                }
            }
        });
        // tv_lijirz is recharge3Text. bindUserInfo makes it visible only in the sex 1 branches
        // where oneselfState is 0, 2 or 3.
        rootView.findViewById(R.id.tv_lijirz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authState == 4 || authState == 5) {

                    ProcessActivity.start(getActivity(), authState);
                } else if (authState == 0) {
                    CertificationCenterActivity.start(getActivity(), authState);
                } else if (authState == 2 || authState == 3) {
                    CertificationCenterActivity.start(getActivity(), 0);
                } else if (authState == 1) {
                    int sex = AppsApplication.getUserInfo().sex;
                    if (sex == 1) {
                        CertificationCenterActivity.start(getActivity(), authState);

                    } else {
                        ProcessActivity.start(getActivity(), authState);
                    }
                } else if (authState == 6) {
                    ProcessActivity.start(getActivity(), authState);
                }
            }
        });
        rootView.findViewById(R.id.albumPermissionsLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumPermissionsActivity.start(getActivity());
            }
        });
        rootView.findViewById(R.id.ll_my_ablum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAlbumActivity.launch(getActivity());
            }
        });
        rootView.findViewById(R.id.ll_upload_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry point of the upload chain; the permission popup runs before any dialog is
                // shown.
                requestPhotoSelection();
            }
        });
        rootView.findViewById(R.id.rl_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetActivity.start(getActivity());
            }
        });

        // Shows the banner config cached as JSON under "banner" in the default preferences right
        // away. Later configs arrive as BannerHolder events. A parse failure is logged and does
        // not stop initialization.
        try {
            String bannerS = SPUtils.getInstance().getString("banner");
            if (!TextUtils.isEmpty(bannerS)) {
                BannerConfigBean banner = new Gson().fromJson(bannerS, BannerConfigBean.class);
                if (banner != null) {
                    showSuspendBanners(banner.getSuspendWindows());
                }
            }
        } catch (Exception e) {
            Log.e("initBanner", e.getMessage());
        }
    }

    /**
     * Rebuilds the whole profile from one bean. The sex 0 branch styles the card by VIP state, and
     * the sex 1 branch styles it by certification state. Both set authState, and the counts, album
     * slots and wallet lines are shared. userAuthenticationInfo and userWalletInfoDTO are read
     * without null checks, as is userVip when sex is 0, so callers must pass a bean with them
     * filled.
     */
    public void bindUserInfo(HttpConstants3.UserInfoAllBean user) {
        // The platform currency row is shown only when sex is 0 and is hidden for every other
        // value.
        if (user.sex == 0) {
            binding.includeBottomAction.myPlatformLayout.setVisibility(View.VISIBLE);
        } else {
            binding.includeBottomAction.myPlatformLayout.setVisibility(View.GONE);
        }
        userName.setText(user.username);
        // Province and city are joined with a dot; for example "A" and "B" give "A.B".
        String s = user.provinceName + "." + user.cityName;
        locationText.setText(s);
        Glide.with(getContext()).asBitmap().load(user.headUrl).optionalCircleCrop().into(userHeadImage);
        // In this branch authState can only become 0 or 1. Any other oneselfState leaves the
        // badge, the status text and authState as they were.
        if (user.sex == 0) {
            if (user.userAuthenticationInfo.oneselfState == 0) {
                authBadgeImage.setVisibility(View.GONE);
                authStateText.setText("未认证");
                authState = 0;
            } else if (user.userAuthenticationInfo.oneselfState == 1) {
                authBadgeImage.setVisibility(View.VISIBLE);
                authStateText.setText("已认证");
                authState = 1;
            }
            int vipState = user.userVip.vipState;//0未开通，1已开通，2已过期
            // States 0 and 2 share the recharge styling and differ only in the subtitle. State 1
            // switches to the gold styling, shows the expiry date and makes both VIP badges
            // visible.
            if (vipState == 0) {
                noVipLayout.setBackground(getResources().getDrawable(R.drawable.bg_mine_vip_content));
                memberIcon.setImageResource(R.drawable.img_chongzhi);
                vipTitleText.setText("充值会员");
                vipTitleText.setTextColor(getResources().getColor(R.color.white));
                vipSubtitleText.setText("获得更多会员专属特权");
                vipSubtitleText.setTextColor(0xfff5f5f5);
                Drawable drawable = getResources().getDrawable(R.drawable.img_go);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic minimum size first; without bounds the arrow would not appear. The
                // same step repeats in each branch.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                memberActionText.setCompoundDrawables(null, null, drawable, null);
                memberActionText.setTextColor(getResources().getColor(R.color.white));
                vipImage.setVisibility(View.GONE);
                authBadgeImage2.setVisibility(View.GONE);
            } else if (vipState == 1) {
                noVipLayout.setBackground(getResources().getDrawable(R.drawable.img_vip_bg_man));
                memberIcon.setImageResource(R.drawable.img_vip_man);
                vipTitleText.setText("我的特权");
                vipTitleText.setTextColor(0xffB35C07);
                // The expiry date from the bean is inserted as given, without reformatting.
                vipSubtitleText.setText("会员至" + user.userVip.expireDate + "到期");
                vipSubtitleText.setTextColor(0xffBC6F12);
                Drawable drawable = getResources().getDrawable(R.drawable.img_go_y);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                memberActionText.setCompoundDrawables(null, null, drawable, null);
                memberActionText.setTextColor(0xffBC6F12);
                vipImage.setVisibility(View.VISIBLE);
                authBadgeImage2.setVisibility(View.VISIBLE);


            } else if (vipState == 2) {
                noVipLayout.setBackground(getResources().getDrawable(R.drawable.bg_mine_vip_content));
                memberIcon.setImageResource(R.drawable.img_chongzhi);
                vipTitleText.setText("充值会员");
                vipTitleText.setTextColor(getResources().getColor(R.color.white));
                vipSubtitleText.setText("您的会员已过期");
                vipSubtitleText.setTextColor(0XFFF5F5F5);
                Drawable drawable = getResources().getDrawable(R.drawable.img_go);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                memberActionText.setCompoundDrawables(null, null, drawable, null);
                memberActionText.setTextColor(getResources().getColor(R.color.white));
                vipImage.setVisibility(View.GONE);
                authBadgeImage2.setVisibility(View.GONE);

            }
            binding.includeBottomAction.welfareCenterTipText.setText("做任务赚平台币");
        } else if (user.sex == 1) {
            vipImage.setVisibility(View.GONE);
            if (user.userAuthenticationInfo.oneselfState == 0) {
                noVipLayout.setVisibility(View.VISIBLE);
                noVipLayout.setBackground(getResources().getDrawable(R.drawable.bg_mine_vip_content));
                memberIcon.setImageResource(R.drawable.img_zhengren);
                vipTitleText.setText("真人认证");
                vipTitleText.setTextColor(getResources().getColor(R.color.white));
                vipSubtitleText.setText("通过后有机会认识更多的小哥哥哦");
                vipSubtitleText.setTextColor(0XFFF5F5F5);
                recharge3Text.setVisibility(View.VISIBLE);
                memberActionText.setVisibility(View.GONE);
                authBadgeImage.setVisibility(View.GONE);
                authStateText.setText("未认证");
                authState = 0;
            } else if (user.userAuthenticationInfo.oneselfState == 1) {
                noVipLayout.setVisibility(View.GONE);
                signImage.setVisibility(View.GONE);
                topShortImage.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams lp = topLayout.getLayoutParams();
                // LayoutParams.height is in pixels, so 158 dp is converted for screen density.
                lp.height = ScreenUtils.dpToPx(158.0F);
                topLayout.setLayoutParams(lp);
                authBadgeImage.setVisibility(View.VISIBLE);
                authBadgeImage.setBackground(getResources().getDrawable(R.drawable.icon_mine_real));
                authStateText.setText("已认证");
                authState = 1;
            } else if (user.userAuthenticationInfo.oneselfState == 2) {
                noVipLayout.setVisibility(View.VISIBLE);
                noVipLayout.setBackground(getResources().getDrawable(R.drawable.bg_mine_vip_content));
                memberIcon.setImageResource(R.drawable.img_zhengren);
                vipTitleText.setText("真人认证");
                vipTitleText.setTextColor(getResources().getColor(R.color.white));
                vipSubtitleText.setText("通过后有机会认识更多的小哥哥哦");
                vipSubtitleText.setTextColor(0XFFF5F5F5);
                recharge3Text.setVisibility(View.VISIBLE);
                memberActionText.setVisibility(View.GONE);
                authBadgeImage.setVisibility(View.GONE);
                authStateText.setText("认证失败");
                authState = 2;
            } else if (user.userAuthenticationInfo.oneselfState == 3) {
                noVipLayout.setVisibility(View.VISIBLE);
                noVipLayout.setBackground(getResources().getDrawable(R.drawable.bg_mine_vip_content));
                memberIcon.setImageResource(R.drawable.img_zhengren);
                vipTitleText.setText("真人认证");
                vipTitleText.setTextColor(getResources().getColor(R.color.white));
                vipSubtitleText.setText("通过后有机会认识更多的小哥哥哦");
                vipSubtitleText.setTextColor(0XFFF5F5F5);
                recharge3Text.setVisibility(View.VISIBLE);
                memberActionText.setVisibility(View.GONE);
                authBadgeImage.setVisibility(View.GONE);
                authStateText.setText("认证中...");
                authState = 3;
            }

            // Applied after oneselfState so that any nonzero goddessState overrides authState.
            // Example: oneselfState 1 and goddessState 3 first set 1, then 5. goddessState 0 keeps
            // the value chosen from oneselfState.
            int goddessState = user.userAuthenticationInfo.goddessState;

            if (goddessState == 1) {
                // Swaps the badge artwork only; whether the badge is visible still comes from the
                // oneselfState branch above.
                authBadgeImage.setBackground(getResources().getDrawable(R.drawable.icon_goddess));

                authState = 6;
            } else if (goddessState == 2) {
                authState = 4;
            } else if (goddessState == 3) {
                authState = 5;
            }
            binding.includeBottomAction.welfareCenterTipText.setText("做任务赚积分");
        }
        dynamicCountText.setText(user.dynamicNum + "");
        likeCountText.setText(user.ilikeNum + "");
        commendCountText.setText(user.commendNum + "");
        // The album strip appears only when the DTO exists, its list is non-null and total is
        // above zero. Every other case hides it.
        if (user.albumPageInfoDTO != null) {
            if (user.albumPageInfoDTO.list != null && user.albumPageInfoDTO.total > 0) {
                albumLayout.setVisibility(View.VISIBLE);
                SparseArray<ImageView> galleryImages = new SparseArray<>();
                List<Uri> galleryUris = new ArrayList<>();

                // 开关关闭时不显示阅后即焚
                if (!AppChannelCfg.getInstance().isSwitchOn()) {
                    // This edits the items of the bean passed in, so isSnapchat stays 0 on that
                    // object for any later reader, including the shared user stored by updateInfo.
                    for (HttpConstants3.UserInfoAllBean.AlbumPageInfoDTOBean.AlbumListItemBean albumItem : user.albumPageInfoDTO.list) {
                        if (albumItem.isSnapchat == 1) {
                            albumItem.isSnapchat = 0;
                        }
                    }
                }

                // All three slots are reset first, so a slot with no item in a shorter list does
                // not keep a tile from the previous bind. INVISIBLE keeps the slot's space in the
                // layout.
                for (int i = 0; i < albumItemBindings.size(); i++) {
                    albumItemBindings.get(i).getRoot().setVisibility(View.INVISIBLE);
                }
                // The bound is the smaller of the list size and three, matching the three
                // bindings. Example: five items with total 5 fill slots 0 to 2, and slot 2 shows
                // "+2".
                for (int i = 0; i < user.albumPageInfoDTO.list.size() && i < 3; ++i) {
                    HttpConstants3.UserInfoAllBean.AlbumPageInfoDTOBean.AlbumListItemBean albumItem = user.albumPageInfoDTO.list.get(i);
                    albumItemBindings.get(i).getRoot().setVisibility(View.VISIBLE);

                    // 记录前两张图片的地址和视图
                    if (i < 2) {
                        galleryUris.add(Uri.parse(albumItem.imgUrl));
                        galleryImages.put(i, albumItemBindings.get(i).albumImage);
                    }
                    // 阅后即焚
                    if (albumItem.isSnapchat == 1 || albumItem.burnState == 1) {
                        Glide.with(this)
                                .asBitmap()
                                .load(albumItem.vagueImgUrl)
                                .placeholder(R.drawable.img_default)
                                .error(Glide.with(this)
                                        .asBitmap()
                                        .load(albumItem.imgUrl)
                                        .placeholder(R.drawable.img_default)
                                        .error(R.drawable.img_default)
                                        .transform(new BlurTransformation(), new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F))))
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                                .into(albumItemBindings.get(i).albumImage);
                    } else {
                        // Ordinary items load the original with the same crop and 8 dp corner
                        // radius, converted to pixels for the screen density.
                        Glide.with(this)
                                .asBitmap()
                                .load(albumItem.imgUrl)
                                .placeholder(R.drawable.img_default)
                                .error(R.drawable.img_default)
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                                .into(albumItemBindings.get(i).albumImage);
                    }
                    // 认证标识
                    if (albumItem.albumType == 2) {
                        albumItemBindings.get(i).albumTypeImage.setVisibility(View.VISIBLE);
                        albumItemBindings.get(i).albumTypeImage.setImageResource(R.drawable.mjq_icon_goddess_tip);
                    } else if (albumItem.albumType == 1) {
                        albumItemBindings.get(i).albumTypeImage.setVisibility(View.VISIBLE);
                        albumItemBindings.get(i).albumTypeImage.setImageResource(R.drawable.mjq_icon_oneself_tip);
                    } else {
                        albumItemBindings.get(i).albumTypeImage.setVisibility(View.GONE);
                    }
                    // 阅后即焚显示
                    if (albumItem.isSnapchat == 1) {
                        albumItemBindings.get(i).stateText.setVisibility(View.VISIBLE);
                        albumItemBindings.get(i).stateText.setText(R.string.mjq_burn_after_reading);
                    } else {
                        albumItemBindings.get(i).stateText.setVisibility(View.GONE);
                    }
                    // 显示剩余
                    if (i == 2 && user.albumPageInfoDTO.total > 3) {
                        albumItemBindings.get(i).moreNumText.setVisibility(View.VISIBLE);
                        albumItemBindings.get(i).maskView.setVisibility(View.VISIBLE);
                        // Example: total 7 gives "+4". The burn label is hidden so it does not sit
                        // on top of the overflow mask.
                        albumItemBindings.get(i).moreNumText.setText("+" + (user.albumPageInfoDTO.total - 3));
                        albumItemBindings.get(i).stateText.setVisibility(View.GONE);
                    } else {
                        albumItemBindings.get(i).moreNumText.setVisibility(View.GONE);
                        albumItemBindings.get(i).maskView.setVisibility(View.GONE);
                    }
                    // The anonymous listener needs an effectively final copy of the loop index.
                    int b = i;
                    albumItemBindings.get(i).getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The overflow tile opens the full album screen. Other tiles open the
                            // preview at their own index: right away from the cached albumList, or
                            // after a fetch whose reply, getAlbumSuccess, receives b back as
                            // currentIndex.
                            if (b == 2 && user.albumPageInfoDTO.total > 3) {
                                MyAlbumActivity.launch(getActivity());
                            } else {
                                if (albumList != null) {
                                    AlbumPreviewActivity.launch(getActivity(), albumList, b, AppsApplication.getUserInfo().id);
                                } else {
                                    EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                                    getPresenter().getAlbumList(1000, 1, 0, b);
                                }
                            }
                        }
                    });
                }
            } else {
                albumLayout.setVisibility(View.GONE);
            }
        } else {
            albumLayout.setVisibility(View.GONE);
        }
        // Later wallet changes update these lines through CountEvent and PointsEvent without a
        // full rebind.
        coinText.setText("余额:" + user.userWalletInfoDTO.coin + "平台币");
        withdrawalText.setText("可提现:" + user.userWalletInfoDTO.withdrawalAmount + "元");
    }

    /**
     * The popup's callback first checks whether every permission is already granted and, if so,
     * opens the dialog. Otherwise, a true flag from the popup starts the runtime request, and
     * false only shows the refusal toast. The isAdded check keeps the dialog from being shown
     * twice.
     */
    public void requestPhotoSelection() {
        NewPermissionUtilsEx.showRequestPopup(getActivity(), binding.getRoot(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean allGranted) {
                if (PermissionUtils.isGranted(requiredPermissions)) {
                    if (photoSelectionDialog == null) {
                        initPhotoSelectionDialog();
                    }
                    if (!photoSelectionDialog.isAdded()) {
                        photoSelectionDialog.showAllowingStateLoss(getFragmentManager());
                    }
                } else {
                    if (allGranted) {
                        PermissionUtils.permission(requiredPermissions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                if (photoSelectionDialog == null) {
                                    initPhotoSelectionDialog();
                                }
                                if (!photoSelectionDialog.isAdded()) {
                                    photoSelectionDialog.showAllowingStateLoss(getFragmentManager());
                                }
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                            }
                        }).request();
                    } else {
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                    }
                }
            }
        }, requiredPermissions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results with one of this fragment's two codes are handled here;
        // everything else goes on to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // The new photo is registered with the media scanner, and the upload starts only
                // once the scan finishes. It uses photoFile, which may have been restored in
                // onCreate.
                new SingleMediaScanner(AppsApplication.getAppContext(), photoFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                    public void onScanFinish(String path, Uri uri) {
                        ArrayList<String> selectedPicList = new ArrayList<>();
                        selectedPicList.add(photoFile.getAbsolutePath());
                        uploadSelectedPhotos(selectedPicList);
                    }
                });
                return;
            } else if (requestCode == albumRequestCode) {
                // Matisse returns file paths, which uploadSelectedPhotos turns into File objects.
                List<String> selectedPicList = Matisse.obtainPathResult(data);
                uploadSelectedPhotos(selectedPicList);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty selection returns before the overlay is shown. Otherwise the overlay stays up until
     * uploadAlbumSuccess, or showErrorMsg on failure, hides it.
     */
    public void uploadSelectedPhotos(List<String> selectedPicList) {
        if (selectedPicList.size() == 0) {
            return;
        }
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        ArrayList<File> arr = new ArrayList<>();
        for (int i = 0; i < selectedPicList.size(); ++i) {
            arr.add(new File(selectedPicList.get(i)));
        }
        getPresenter().uploadAlbum(arr);
    }

    @Override
    public void showErrorMsg(String s) {
        super.showErrorMsg(s);
        // Any presenter error hides the overlay, so a failed step in the upload or refresh chain
        // does not leave it stuck.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public void updateInfo(HttpConstants3.UserInfoAllBean user) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        refreshLayout.finishRefresh();
        AppsApplication.setUserInfo(user);
        albumList = null;
        if (user != null) {
            bindUserInfo(user);
        }
    }

    @Override
    public void updateInfoFinish() {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        refreshLayout.finishRefresh();
    }

    @Override
    public void getAlbumSuccess(AlbumBean result, int currentIndex) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        refreshLayout.finishRefresh();
        if (result != null) {
            albumList = result.getMyList();
            AlbumPreviewActivity.launch(getActivity(), albumList, currentIndex, AppsApplication.getUserInfo().id);
        }
    }

    @Override
    public void uploadAlbumSuccess(List<UpLoadBean> upLoadBeans) {
        // Only items whose getImgViolation is 1 are kept for saving, and all others are counted as
        // rejected. Example: three uploads with values 1, 0, 1 keep two URLs, count one rejection,
        // show the warning toast and batch-save the two.
        ArrayList<String> urls = new ArrayList<>();
        int illegal = 0;
        // 正常图
        for (int i = 0; i < upLoadBeans.size(); i++) {
            if (upLoadBeans.get(i).getImgViolation() == 1) {
                urls.add(upLoadBeans.get(i).getUrl());
            } else {
                illegal++;
            }
        }

        if (illegal > 0) {
            ToastUtils2.showCenterToast("请勿在相册上传敏感信息图片，违规将会被封号！");
        }

        // 批量保存相册
        if (urls.size() > 0) {
            // The overlay is hidden and shown again around batchSaveAlbum, so it stays up until
            // batchSaveAlbumSuccess or an error. When every image is rejected, the chain ends here
            // with the overlay hidden.
            EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
            refreshLayout.finishRefresh();
            if (urls.size() > 0) {
                EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                getPresenter().batchSaveAlbum(urls);
            }
        } else {
            EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        }
    }

    @Override
    public void batchSaveAlbumSuccess(List<AlbumBean.AlbumItemBean> albums) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        refreshLayout.finishRefresh();
        if (albums != null && albums.size() > 0) {
            EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
            getPresenter().getInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView, so no handler runs against views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMineEditSuccess event) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        getPresenter().getInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountEvent event) {
        AppsApplication.getUserInfo().userWalletInfoDTO.coin = event.getCount();
        coinText.setText("余额:" + event.getCount() + "平台币");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PointsEvent event) {
        PointsBean info = event.getPoints();
        AppsApplication.getUserInfo().userWalletInfoDTO.integral = info.getIntegral();
        AppsApplication.getUserInfo().userWalletInfoDTO.withdrawalAmount = info.getCanWithdrawal();
        withdrawalText.setText("可提现:" + info.getCanWithdrawal() + "元");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipInfoEvent event) {
        HttpConstants3.UserInfoAllBean userInfoAllBean = AppsApplication.getUserInfo();
        HttpConstants3.UserInfoAllBean.UserVip userVip = userInfoAllBean.userVip;
        userVip.vipState = event.getVipInfo().getVipState();
        userVip.vipLevel = event.getVipInfo().getVipLevel();
        userVip.expireDate = event.getVipInfo().getExpireDate();
        bindUserInfo(userInfoAllBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMatissePics event) {
        if (event.REQUEST_CODE != RequestCodes.CODE_SECOND) {
            return;
        }
        // 加入loading
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerHolder event) {
        BannerConfigBean bannerConfigBean = event.getBanner();
        if (bannerConfigBean != null)
            showSuspendBanners(bannerConfigBean.getSuspendWindows());
    }
}
