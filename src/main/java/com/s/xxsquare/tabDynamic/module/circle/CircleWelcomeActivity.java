/*
 * Shows a circle picker of channels: once onChannelsLoaded receives the list, one large image sits
 * on vCenter's centre and the rest are placed on a ring around it with ConstraintLayout circle
 * constraints. Each channel image carries its name label, ring background and full-screen backdrop
 * as view tags, so the swap animation can reach all four views from the image alone. Tapping a
 * ring image runs a 300 ms animation that slides it and the current centre image past each other
 * along the same angle, crossing sizes, colours and backdrops, after which centerView points at
 * the new choice. Join sends the centre channel's id to the presenter; skip, load errors and a
 * successful update close the screen and post userInfo on EventBus.
 */
package com.s.xxsquare.tabDynamic.module.circle;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.StatusBarUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.databinding.ActivityCircleWelcomeBinding;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.widgets.text.PFTextView;

import app.util.ScreenUtils;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * getPresenter returns the presenter named in this annotation; loadChannels, quitChannel and
 * preJoinChannel are the only presenter calls made here.
 */
@RequiresPresenter(CircleWecomePresenter.class)
public class CircleWelcomeActivity extends AppBaseActivity<CircleWecomePresenter> {
    /**
     * Pixel sizes set in initView from the screen width; buildExpandAnimator animates between
     * them.
     */
    public int smallSize;
    public int bigSize;
    public int radius;
    /**
     * The image now in the middle; join reads its bean and the swap animation moves it out.
     */
    private ImageView centerView;
    /**
     * Set by onChannelsLoaded before initView runs; index 0 starts in the centre.
     */
    private ArrayList<ChannelBean> channels;
    /**
     * Holds the four views built per channel so onDestroy can detach them.
     */
    public ArrayList<View> childViews =new ArrayList<>();
    public ActivityCircleWelcomeBinding binding;
    /**
     * 主页面信息
     */
    public HttpConstants3.UserInfoAllBean userInfo;

    /**
     * Puts the user info as a Serializable under the key that onCreate reads back; the new-task
     * flag lets the caller pass a non-Activity context.
     */
    public static void launch(Context context, HttpConstants3.UserInfoAllBean info) {
        Intent intent = new Intent(context, CircleWelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userAllInfo", info);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 动态获取状态栏的高度
        binding = ActivityCircleWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sizes the placeholder view at the top to the status bar height so the content below
        // starts beneath it.
        ViewGroup.LayoutParams layoutParams = binding.vStatusBarBg.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.vStatusBarBg.setLayoutParams(layoutParams);

        // Reads the info stored by launch; the skip, error and success paths all post this same
        // object.
        userInfo = (HttpConstants3.UserInfoAllBean) getIntent().getExtras().getSerializable("userAllInfo");
    }

    /**
     * Shows the loading indicator and asks the presenter for channels; the views are built later
     * in initView, once onChannelsLoaded hands over the list.
     */
    public void initData() {
        showLoading();
        getPresenter().loadChannels();
    }

    @Override
    public void onDestroy() {
        // Detaches every view built by initView from contentLayout; removing index 0 each pass
        // empties childViews.
        while (childViews.size()>0){
            View v = childViews.remove(0);
            binding.contentLayout.removeView(v);
        }
        super.onDestroy();
    }

    private void initView() {
        //主动退出频道
        userInfo.channelState = 0;
        // channelState is zeroed on the shared userInfo before the presenter call, so every later
        // EventUpdateInfo carries the zero.
        getPresenter().quitChannel();
        //根据屏幕宽度设置动画参数
        bigSize = (int) (ScreenUtils.getScreenWidth() * 0.376);
        // With a 1000 px wide screen this gives bigSize 376, smallSize 200 and radius 380; the
        // swap animation divides by the difference of bigSize and smallSize.
        smallSize =  (int) (ScreenUtils.getScreenWidth() * 0.2);
        radius = (int) (ScreenUtils.getScreenWidth() * 0.38);
        // Channel 0 is the centre, so only the rest count towards the ring; with a single channel
        // this is 0 and no ring angle is used.
        int childCount = channels.size() -1 ;
        int[] screenSize = ScreenUtils.getRealScreenSize(this);
        //间距角度
        int sep = (childCount != 0) ? ((childCount % 2 == 0) ? 180/childCount : (180 - (360/childCount)*(channels.size()/2))) : 0;
        // One ConstraintSet is reused, refilled from the layout on every pass.
        ConstraintSet cs = new ConstraintSet();
        for (int i = 0; i < channels.size(); i++) {
            // Each channel gets four views: its image, a name label below it, a ring drawn behind
            // it and a full-screen backdrop.
            ImageView image = new ImageView(this);
            PFTextView name = new PFTextView(this);
            ImageView bigBg = new ImageView(this);
            name.setGravity(Gravity.CENTER);
            name.setPhtType(4);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            View bg = new View(this);
            bg.setBackground(this.getResources().getDrawable(R.drawable.bg_circle_for_welcome));
            // bg is added before image so it draws beneath it; bigBg goes to index 0, behind every
            // other child of contentLayout.
            binding.contentLayout.addView(bg);
            binding.contentLayout.addView(image);
            binding.contentLayout.addView(name);
            binding.contentLayout.addView(bigBg,0);
            childViews.add(image);
            childViews.add(bg);
            childViews.add(name);
            childViews.add(bigBg);
            // Ids are needed because the ConstraintSet below refers to views by id.
            bg.setId(View.generateViewId());
            image.setId(View.generateViewId());
            name.setId(View.generateViewId());
            bigBg.setId(View.generateViewId());
            // These tags are the only links from a channel image to its bean and helper views;
            // buildExpandAnimator and the join button read them back.
            image.setTag(R.id.mjqImageBean, channels.get(i));
            image.setTag(R.id.mjqImageNameView, name);
            image.setTag(R.id.mjqImageBg, bg);
            image.setTag(R.id.mjqImageBigBg,bigBg);
            // Channel 0 starts as the centre: big, at radius 0, with name type 1 and
            // theme-coloured text and ring, while the others get type 4 and white text.
            if (i == 0) {
                name.setPhtType(1);
                centerView = image;
                // The cast holds because the view was added without params, so the
                // ConstraintLayout supplied its own default params.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                layoutParams.width = layoutParams.height = bigSize;
                // A circle constraint of radius 0 puts the image's centre on vCenter's centre.
                layoutParams.circleConstraint = binding.vCenter.getId();
                layoutParams.circleAngle = 0;
                layoutParams.circleRadius = 0;
                image.setLayoutParams(layoutParams);
                //image按钮处理
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (animatorSet != null && animatorSet.isRunning()) {
                            return;
                        }
                    }
                });
                //name参数处理
                ConstraintLayout.LayoutParams  nameLayoutParams = (ConstraintLayout.LayoutParams) name.getLayoutParams();
                nameLayoutParams.topMargin = ScreenUtils.dpToPx(10.0F);
                name.setTextColor(this.getResources().getColor(R.color.themColor));
                name.setIncludeFontPadding(false);
                name.setLayoutParams(nameLayoutParams);
                name.setTextSize(17);
                //bg参数处理
                LayerDrawable bgDrawable = (LayerDrawable) bg.getBackground().mutate();
                GradientDrawable fillBg = ((GradientDrawable)bgDrawable.findDrawableByLayerId(R.id.shape_bg).mutate());
                fillBg.setColor(this.getResources().getColor(R.color.transparent_themColor));
                GradientDrawable lineBg = ((GradientDrawable)bgDrawable.findDrawableByLayerId(R.id.line_bg).mutate());
                lineBg.setColor(this.getResources().getColor(R.color.themColor));
                ConstraintLayout.LayoutParams bgLayoutParams = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
                // Negative margins of 5 dp on every side let the ring extend 5 dp beyond the image
                // once bg is pinned to the image's edges.
                bgLayoutParams.topMargin = -ScreenUtils.dpToPx(5.0F);
                bgLayoutParams.bottomMargin = -ScreenUtils.dpToPx(5.0F);
                bgLayoutParams.leftMargin = -ScreenUtils.dpToPx(5.0F);
                bgLayoutParams.rightMargin = -ScreenUtils.dpToPx(5.0F);
                bg.setLayoutParams(bgLayoutParams);
                ConstraintLayout.LayoutParams bigBgLayoutParams = (ConstraintLayout.LayoutParams) bigBg.getLayoutParams();
                bigBgLayoutParams.topMargin = 0;
                bigBgLayoutParams.bottomMargin = 0;
                bigBgLayoutParams.leftMargin = 0;
                bigBgLayoutParams.rightMargin = 0;
                // The backdrop spans the full real screen size and is not tied to any other view.
                bigBgLayoutParams.width = screenSize[0];
                bigBgLayoutParams.height = screenSize[1];
                bigBg.setLayoutParams(bigBgLayoutParams);
            } else {
                // Ring images are small and sit radius px from vCenter's centre; circleAngle is in
                // degrees clockwise from the top.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                layoutParams.width = layoutParams.height = smallSize;
                layoutParams.circleConstraint = binding.vCenter.getId();
                // For five channels, i = 1..4 gives 0+45, 90+45, 180+45 and 270+45.
                layoutParams.circleAngle = (360/childCount)*(i-1) + sep;
                layoutParams.circleRadius = radius;
                image.setLayoutParams(layoutParams);
                // A tap swaps this image into the centre unless a swap is already running;
                // animatorSet is shared by every listener, so only one swap runs at a time.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (animatorSet != null && animatorSet.isRunning()) {
                            return;
                        }
                        animatorSet = buildExpandAnimator(image);
                        animatorSet.start();
                    }
                });
                //name参数处理
                ConstraintLayout.LayoutParams  nameLayoutParams = (ConstraintLayout.LayoutParams) name.getLayoutParams();
                nameLayoutParams.topMargin = ScreenUtils.dpToPx(10.0F);
                name.setTextColor(this.getResources().getColor(R.color.white));
                name.setIncludeFontPadding(false);
                name.setLayoutParams(nameLayoutParams);
                name.setTextSize(14);
                //bg参数处理
                ConstraintLayout.LayoutParams bgLayoutParams = (ConstraintLayout.LayoutParams) bg.getLayoutParams();
                bgLayoutParams.topMargin = -ScreenUtils.dpToPx(5.0F);
                bgLayoutParams.bottomMargin = -ScreenUtils.dpToPx(5.0F);
                bgLayoutParams.leftMargin = -ScreenUtils.dpToPx(5.0F);
                bgLayoutParams.rightMargin = -ScreenUtils.dpToPx(5.0F);
                bg.setLayoutParams(bgLayoutParams);
                ConstraintLayout.LayoutParams bigBgLayoutParams = (ConstraintLayout.LayoutParams) bigBg.getLayoutParams();
                bigBgLayoutParams.topMargin = 0;
                bigBgLayoutParams.bottomMargin = 0;
                bigBgLayoutParams.leftMargin = 0;
                bigBgLayoutParams.rightMargin = 0;
                bigBgLayoutParams.width = screenSize[0];
                bigBgLayoutParams.height = screenSize[1];
                bigBg.setLayoutParams(bigBgLayoutParams);
                // Ring backdrops start fully transparent; the swap fades the chosen one in.
                bigBg.setAlpha(0f);
            }
            // The round head image and the cropped backdrop load asynchronously; the placeholders
            // show until then and stay on failure.
            Glide.with(this)
                .asBitmap()
                .load(channels.get(i).getChannelHeadUrl())
                .placeholder(R.drawable.bg_circle_welcome_small)
                .error(R.drawable.bg_circle_welcome_small)
                .optionalCircleCrop()
                .into(image);
            Glide.with(this)
                    .asBitmap()
                    .load(channels.get(i).getChannelBigUrl())
                    .placeholder(R.drawable.bg_circle_welcome_big)
                    .error(R.drawable.bg_circle_welcome_big)
                    .transform(new CenterCrop())
                    .into(bigBg);
            name.setText(channels.get(i).getChannelName());
            //添加name，和背景，为了依附在主要部件，给与约束
            cs.clone(binding.contentLayout);
            // name hangs under the image, matching its width; bg is pinned to all four image edges
            // with MATCH_CONSTRAINT size, so it follows the image as the animation resizes it.
            cs.connect(name.getId(), ConstraintSet.TOP, image.getId(), ConstraintSet.BOTTOM);
            cs.connect(name.getId(), ConstraintSet.START, image.getId(), ConstraintSet.START);
            cs.connect(name.getId(), ConstraintSet.END, image.getId(), ConstraintSet.END);
            cs.connect(bg.getId(), ConstraintSet.TOP, image.getId(), ConstraintSet.TOP);
            cs.connect(bg.getId(), ConstraintSet.BOTTOM, image.getId(), ConstraintSet.BOTTOM);
            cs.connect(bg.getId(), ConstraintSet.START, image.getId(), ConstraintSet.START);
            cs.connect(bg.getId(), ConstraintSet.END, image.getId(), ConstraintSet.END);

            cs.constrainWidth(name.getId(), ConstraintSet.MATCH_CONSTRAINT);
            cs.constrainWidth(bg.getId(),ConstraintSet.MATCH_CONSTRAINT);
            cs.constrainHeight(bg.getId(),ConstraintSet.MATCH_CONSTRAINT);
            cs.applyTo(binding.contentLayout);
        }
        //  跳过
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping closes the screen and posts userInfo, whose channelState initView has
                // already zeroed.
                finish();
                EventBus.getDefault().post(new AppsContract.EventUpdateInfo(userInfo));
            }
        });
        //加入
        binding.tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen channel is whichever image centerView holds now, as updated at the
                // end of each swap.
                ChannelBean bean = (ChannelBean) centerView.getTag(R.id.mjqImageBean);
                List<Long> channelIds = new ArrayList<>();
                channelIds.add(bean.getId());
                showLoading();
                // onUpdateSuccess and onRequestFailed both dismiss the loading shown here.
                getPresenter().preJoinChannel(channelIds);
            }
        });
    }
    /**
     * The last swap built; listeners check isRunning on it to ignore taps mid-swap. It stays null
     * until the first ring tap.
     */
    private AnimatorSet animatorSet;
    /**
     * Builds, stores and returns a swap of target with centerView: both move along target's angle
     * in opposite directions while every visual property crosses over, and on end the two exchange
     * roles.
     */
    public AnimatorSet buildExpandAnimator(ImageView target) {
        animatorSet = new AnimatorSet();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) target.getLayoutParams();
        // target's angle is read once and reused on both views every frame, so the old centre
        // leaves exactly where target came in.
        float circleAngle = layoutParams.circleAngle;
        // This single size animator drives both views' positions and sizes; the others run in step
        // with it.
        ValueAnimator change = ValueAnimator.ofInt(bigSize, smallSize);
        ValueAnimator changeName = ValueAnimator.ofInt(17, 14);
        // ofInt with ArgbEvaluator mixes each colour channel separately, where plain int
        // interpolation of packed colours would pass through unrelated colours. Each pair runs one
        // way on the centre and the reverse way on target.
        ValueAnimator changeColorName = ValueAnimator.ofInt(this.getResources().getColor(R.color.themColor), this.getResources().getColor(R.color.white));
        changeColorName.setEvaluator(new ArgbEvaluator());
        ValueAnimator changeColorName2 = ValueAnimator.ofInt(this.getResources().getColor(R.color.white), this.getResources().getColor(R.color.themColor));
        changeColorName2.setEvaluator(new ArgbEvaluator());
        ValueAnimator changeColorBg = ValueAnimator.ofInt(this.getResources().getColor(R.color.transparent_themColor), this.getResources().getColor(R.color.transparent_white));
        changeColorBg.setEvaluator(new ArgbEvaluator());
        ValueAnimator changeColorBg2 = ValueAnimator.ofInt(this.getResources().getColor(R.color.transparent_white), this.getResources().getColor(R.color.transparent_themColor));
        changeColorBg2.setEvaluator(new ArgbEvaluator());
        ValueAnimator changeColorLine = ValueAnimator.ofInt(this.getResources().getColor(R.color.themColor), this.getResources().getColor(R.color.transparent));
        changeColorLine.setEvaluator(new ArgbEvaluator());
        ValueAnimator changeColorLine2 = ValueAnimator.ofInt(this.getResources().getColor(R.color.transparent),this.getResources().getColor(R.color.themColor));
        changeColorLine2.setEvaluator(new ArgbEvaluator());
        ValueAnimator changeBigAlpha = ValueAnimator.ofFloat(1f, 0f);
        ValueAnimator changeBigAlpha2 = ValueAnimator.ofFloat(0f, 1f);
        change.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int size = (Integer) valueAnimator.getAnimatedValue();
                // rScale runs 0 to 1 as size shrinks. With bigSize 376 and smallSize 200, size 288
                // gives rScale 0.5, so the centre sits 190 px out at 288 px.
                float rScale = (float)(size - bigSize) / (smallSize - bigSize);

                //处理中心按钮
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) centerView.getLayoutParams();
                layoutParams.circleRadius = (int) (radius*rScale);
                layoutParams.circleAngle = circleAngle;
                layoutParams.width = layoutParams.height = size;
                centerView.setLayoutParams(layoutParams);

                // stS mirrors size, growing from smallSize to bigSize; at size 288 it is also 288
                // and target's radius ratio is 0.5, so both meet halfway at equal size.
                int stS = smallSize - (size - bigSize);
                //处理转移过来的按钮
                ConstraintLayout.LayoutParams stLayoutParams = (ConstraintLayout.LayoutParams) target.getLayoutParams();
                // This ratio runs 1 to 0, pulling target from the ring to the middle.
                stLayoutParams.circleRadius = (int)(radius*(((float)(stS - bigSize)) / (smallSize - bigSize)));
                stLayoutParams.circleAngle = circleAngle;
                stLayoutParams.width = stLayoutParams.height = stS;
                target.setLayoutParams(stLayoutParams);
            }
        });
        changeName.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int size = (Integer) valueAnimator.getAnimatedValue();
                ((TextView) centerView.getTag(R.id.mjqImageNameView)).setTextSize(size);
                // 31 minus size mirrors the centre's 17-to-14 text size, so target goes from 14 to
                // 17; setTextSize(float) uses sp.
                int to = 14 - (size - 17);
                ((TextView) target.getTag(R.id.mjqImageNameView)).setTextSize(to);
            }
        });
        changeColorName.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int anim = (int) animator.getAnimatedValue();
                TextView nameView = (TextView) centerView.getTag(R.id.mjqImageNameView);
                nameView.setTextColor(anim);//设置字体颜色
            }
        });
        changeColorName2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int anim = (int) valueAnimator.getAnimatedValue();
                TextView nameView = (TextView) target.getTag(R.id.mjqImageNameView);
                nameView.setTextColor(anim);
            }
        });
        changeColorBg.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int anim = (int) valueAnimator.getAnimatedValue();
                View backView = (View)centerView.getTag(R.id.mjqImageBg);
                // Each frame mutates the drawable initView already mutated, then colours only the
                // fill layer; the line animators below do the same for the outline layer.
                LayerDrawable bgDrawable = (LayerDrawable) backView.getBackground().mutate();
                GradientDrawable bg = ((GradientDrawable)bgDrawable.findDrawableByLayerId(R.id.shape_bg).mutate());
                bg.setColor(anim);//设置动画渐变中间颜色;
            }
        });
        changeColorBg2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int anim = (int) valueAnimator.getAnimatedValue();
                View backView = (View)target.getTag(R.id.mjqImageBg);
                LayerDrawable bgDrawable = (LayerDrawable) backView.getBackground().mutate();
                GradientDrawable bg = ((GradientDrawable)bgDrawable.findDrawableByLayerId(R.id.shape_bg).mutate());
                bg.setColor(anim);//设置动画渐变中间颜色;
            }
        });
        changeColorLine.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int anim = (int) valueAnimator.getAnimatedValue();
                View backView = (View)centerView.getTag(R.id.mjqImageBg);
                LayerDrawable bgDrawable = (LayerDrawable) backView.getBackground().mutate();
                GradientDrawable bg = ((GradientDrawable)bgDrawable.findDrawableByLayerId(R.id.line_bg).mutate());
                bg.setColor(anim);//设置动画渐变中间颜色;
            }
        });
        changeColorLine2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int anim = (int) valueAnimator.getAnimatedValue();
                View backView = (View)target.getTag(R.id.mjqImageBg);
                LayerDrawable bgDrawable = (LayerDrawable) backView.getBackground().mutate();
                GradientDrawable bg = ((GradientDrawable)bgDrawable.findDrawableByLayerId(R.id.line_bg).mutate());
                bg.setColor(anim);
            }
        });
        // The centre's backdrop fades out while target's fades in, so the visible full-screen
        // image follows the choice.
        changeBigAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float anim = (float) animation.getAnimatedValue();
                ImageView bg = (ImageView)centerView.getTag(R.id.mjqImageBigBg);
                bg.setAlpha(anim);
            }
        });
        changeBigAlpha2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float anim = (float) animation.getAnimatedValue();
                ImageView bg = (ImageView)target.getTag(R.id.mjqImageBigBg);
                bg.setAlpha(anim);
            }
        });

        // All ten animators start together and share the duration and decelerating interpolator
        // set here.
        animatorSet.playTogether(change, changeName, changeColorName, changeColorName2, changeColorBg, changeColorBg2, changeColorLine, changeColorLine2,changeBigAlpha,changeBigAlpha2);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
               // The old centre, now on the ring, gets a listener that swaps itself back in.
               ImageView oldCenterView = centerView;
               oldCenterView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (animatorSet != null && animatorSet.isRunning()) {
                           return;
                       }
                       animatorSet = buildExpandAnimator(oldCenterView);
                       animatorSet.start();
                   }
               });
               ((PFTextView)oldCenterView.getTag(R.id.mjqImageNameView)).setPhtType(4);
               // centerView changes only here, after the swap ends; until then join still uses the
               // old centre.
               centerView = target;
               // The new centre takes the same do-nothing listener the centre had in initView, and
               // name types are swapped to match initView's 1 for centre and 4 for ring.
               centerView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (animatorSet != null && animatorSet.isRunning()) {
                           return;
                       }
                   }
               });
                ((PFTextView)centerView.getTag(R.id.mjqImageNameView)).setPhtType(1);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        // initData runs after onCreate finishes, so userInfo and the binding are ready before the
        // load starts.
        super.onPostCreate(savedInstanceState);
        initData();
    }

    /**
     * A load error toasts the message, closes the screen and posts userInfo, as skip does; the
     * loading indicator is not dismissed here.
     */
    public void onLoadError(Throwable e) {
            ToastUtils2.showFreshCenterToast(e.getMessage());
            finish();
            EventBus.getDefault().post(new AppsContract.EventUpdateInfo(userInfo));
    }

    /**
     * Keeps the list and builds the whole circle from it; index 0 becomes the centre.
     */
    public void onChannelsLoaded(ArrayList<ChannelBean> channels) {
        dismissLoading();
       this.channels = channels;
       initView();
    }

    /**
     * A failure leaves the screen open; the toast shows only when there is a message.
     */
    public void onRequestFailed(Throwable error) {
        dismissLoading();
        if (error != null && error.getMessage() != null) {
            ToastUtils2.showFreshCenterToast(error.getMessage());
        }
    }

    /**
     * A successful update ends the screen the same way skip does.
     */
    public void onUpdateSuccess(APIResult<Object> apiResult) {
        dismissLoading();
        finish();
        EventBus.getDefault().post(new AppsContract.EventUpdateInfo(userInfo));
    }
}
