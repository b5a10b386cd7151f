/*
 * Shows the user's album photos in a full-screen banner that starts at a chosen photo, and lets
 * the user delete the shown photo or toggle its snapchat flag through server requests. newInstance
 * stores the token and a JSON form of Datas in the arguments; onLazyInitView reads Datas back,
 * wires the views and calls showAlbum, which rebuilds the rotated URL list and feeds it to the
 * banner. The page listener keeps `position`, which Datas.getAlbumBean maps to the current bean
 * for the delete and checkbox handlers. Successful server replies change the shared `datas` in
 * place.
 */
package com.s.xxsquare.tabMine.sub.album;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppChannelCfg;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.BasePresenter;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineAlbumSetFragment extends BaseBackFragment<BasePresenter> implements MvpView {

    private Banner banner;
    /**
     * Index into datas.imgs, set by onPageSelected as the page index minus one; it stays 0 until a
     * page is selected.
     */
    private int position;
    private TextView titleView;

    /**
     * Both helpers are created on first use and then reused, and each request installs a fresh
     * callback so that the latest photoId and flags are captured.
     */
    private ActivityHttpHelper delPhotoHelper;
    private ActivityHttpHelper privacyHelper;

    /**
     * Applies the confirmed flags to every bean with a matching id, so later checkbox changes are
     * compared against the new values; imgs needs no change because URLs are untouched.
     */
    private void updateAlbumBean(long photoId, boolean isSnapchat, boolean isRedPack, int redPackCoin) {
        boolean found = false;
        for (HttpConstants.AlbumBean b : datas.album){
            if (b.photoId==photoId){
                b.isSnapchat=isSnapchat;
                b.isRedPack=isRedPack;
                b.redPackCoin=redPackCoin;
                found=true;
            }
        }

        // The toast shows only when some bean matched.
        if (found)
            ToastUtils.showShort("设置成功");
    }

    /**
     * Serialized with Gson into the arguments, so all of its fields travel as JSON; imgs is
     * rebuilt by showAlbum anyway.
     */
    public static class Datas {
        public List<HttpConstants.AlbumBean> album;
        public List<String> imgs;
        public int index;
        /**
         * For example, with four photos and i=2, imgs becomes [u2, u3, u0, u1], and index keeps 2
         * so the title can undo the rotation.
         */
        public Datas(List<HttpConstants.AlbumBean> album, int i){
            this.album=album;

            // banner order starts at the selected photo and wraps around to the earlier ones
            imgs=new ArrayList<>();
            for (int t=i;t<album.size();t++)
                imgs.add(album.get(t).url);
            for (int t=0;t<i;t++)
                imgs.add(album.get(t).url);
            index=i;
        }

        /**
         * Because imgs is rotated, a banner position is mapped back to its bean by URL; the first
         * bean with an equal URL wins. If no bean matches, it logs and falls back to the first
         * bean.
         */
        public HttpConstants.AlbumBean getAlbumBean(int i){
            String url=imgs.get(i);
            for (HttpConstants.AlbumBean b : album){
                if (b.url.equals(url))
                    return b;
            }
            Log.e("mine","getAlbumBean failure");
            return album.get(0);
        }

        public boolean isEmpty(){
            return album==null || album.isEmpty();
        }
    }

    private Datas datas;

    /**
     * The index is clamped to the last photo; the list must not be empty, which removeAlbumBean
     * checks before calling.
     */
    private void showAlbum(List<HttpConstants.AlbumBean> list, int index){
        if (index>list.size()-1)
            index=list.size()-1;

        datas=new Datas(list,index);
        banner.update(datas.imgs);
        // Set directly because the first banner image is the photo at index.
        updateSnapchatCheckBox(list.get(index));
    }

    /**
     * Code 100 with status 1 removes the photo locally. Code 103 or 105 posts a failed-login
     * event. Other codes show the message and code.
     */
    private void requestDeletePhoto(final long photoId) {
        if (delPhotoHelper == null)
            delPhotoHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeDelPhotoInfo>>() {
            });

        delPhotoHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDelPhotoInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDelPhotoInfo> responeGetAlbumInfoBaseResponesInfo) {
                if (100==responeGetAlbumInfoBaseResponesInfo.code){
                    if (1==responeGetAlbumInfoBaseResponesInfo.data.status){
                        removeAlbumBean(photoId);
                    }else {
                        showErrorMsg(responeGetAlbumInfoBaseResponesInfo.data.desc);
                    }
                }
                else if (103==responeGetAlbumInfoBaseResponesInfo.code || 105==responeGetAlbumInfoBaseResponesInfo.code){
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                }
                else
                    showErrorMsg(responeGetAlbumInfoBaseResponesInfo.msg + ":" + responeGetAlbumInfoBaseResponesInfo.code);
            }
        });

        HttpConstants.RequestDelPhotoInfo info = new HttpConstants.RequestDelPhotoInfo();
        // The token comes only from the arguments that newInstance stored.
        info.token = getArguments().getString("token");
        info.photoId = photoId;
        try {
            // Errors thrown while sending are caught here and shown, as network errors are by
            // uiDataError.
            delPhotoHelper.request(HttpConstants.API_ALBUM_DELPHOTO, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    public static BaseBackFragment newInstance(String token, List<HttpConstants.AlbumBean> datas, int index) {
        Bundle args = new Bundle();
        args.putString("token", token);
        // Datas is built here only to carry the list and start index through the Bundle as JSON.
        args.putString("datas", GsonUtils.toJson(new Datas(datas,index)));
        MineAlbumSetFragment fragment = new MineAlbumSetFragment();
        fragment.setArguments(args);

        return fragment;
    }


    private void updateSnapchatCheckBox(HttpConstants.AlbumBean b){
        CheckBox cb=(CheckBox)rootView.findViewById(R.id.cb_snapchat);
        if (b.isSnapchat)
            cb.setChecked(true);
        else
            cb.setChecked(false);
    }

    /**
     * Handles response codes the same way as requestDeletePhoto. This path always sends isRedPack
     * false and coin 0, because the checkbox handler passes those values.
     */
    private void requestSetPrivacy(final long photoId, final boolean isSnapchat, final boolean isRedPack, final int redPackCoin) {
        if (privacyHelper == null)
            privacyHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeSetPhotoPrivacyInfo>>() {
            });

        privacyHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeSetPhotoPrivacyInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeSetPhotoPrivacyInfo> responeSetPhotoPrivacyInfoBaseResponesInfo) {
                if (100==responeSetPhotoPrivacyInfoBaseResponesInfo.code){
                    if (1==responeSetPhotoPrivacyInfoBaseResponesInfo.data.status){
                        updateAlbumBean(photoId, isSnapchat,isRedPack,redPackCoin);
                    }else {
                        showErrorMsg(responeSetPhotoPrivacyInfoBaseResponesInfo.data.desc);
                    }
                }
                else if (103==responeSetPhotoPrivacyInfoBaseResponesInfo.code || 105==responeSetPhotoPrivacyInfoBaseResponesInfo.code){
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                }
                else
                    showErrorMsg(responeSetPhotoPrivacyInfoBaseResponesInfo.msg + ":" + responeSetPhotoPrivacyInfoBaseResponesInfo.code);
            }
        });

        HttpConstants.RequestSetPhotoPrivacyInfo info = new HttpConstants.RequestSetPhotoPrivacyInfo();
        info.token = getArguments().getString("token");
        info.photoId = photoId;
        info.isSnapchat=isSnapchat;
        info.isRedPack=isRedPack;
        info.redPackCoin=redPackCoin;
        try {
            privacyHelper.request(HttpConstants.API_ALBUM_SETPHOTOPRIVACY, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }


    /**
     * Removes only the first bean with the id. The break stops iteration right after the removal,
     * so the for-each iterator is not advanced over a modified list.
     */
    private void removeAlbumBean(long photoId) {
        ToastUtils.showShort("删除成功");
        for (HttpConstants.AlbumBean b : datas.album){
            if (b.photoId==photoId){
                datas.album.remove(b);
                break;
            }
        }
        // Deleting the last photo closes the screen.
        if (datas.isEmpty()) {
            pop();
        } else {
            // newInstance puts no "index" key, so getInt returns 0 and the banner restarts from
            // the first photo in list order.
            showAlbum(datas.album,getArguments().getInt("index"));
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_album_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every view teardown, whether or not anything was changed.
        EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Works on a copy rebuilt from JSON, so changes here do not reach the caller's list except
        // through the posted event.
        datas=GsonUtils.fromJson(getArguments().getString("datas"),Datas.class);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        titleView = (TextView) rootView.findViewById(R.id.tvTitle);

        rootView.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BasePopupWindow.showPopup(_mActivity,rootView,Gravity.CENTER,R.layout.pop_opera_normal_ask)
                        .runCallback(new BasePopupWindow.Callback() {
                            @Override
                            public void init(BasePopupWindow popupWindow) {
                                ((TextView)popupWindow.getViewById(R.id.tv_title)).setText("");
                                ((TextView)popupWindow.getViewById(R.id.tv_tips)).setText("是否删除该照片？");
                                ((TextView)popupWindow.getViewById(R.id.tv_ok)).setText("确定");
                            }
                        }).bindClickById(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes the photo on the page shown when the popup was confirmed.
                        requestDeletePhoto(datas.getAlbumBean(position).photoId);
                    }
                }).bindClickById(R.id.tv_cancel,null);
            }
        });

        // The snapchat row is visible only when the channel switch is on.
        rootView.findViewById(R.id.ll_snapchat).setVisibility((AppChannelCfg.getInstance().isSwitchOn())?View.VISIBLE:View.GONE);
        final CheckBox snapchatBox=(CheckBox)rootView.findViewById(R.id.cb_snapchat);
        rootView.findViewById(R.id.ll_snapchat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row toggles the box, which fires the listener below.
                snapchatBox.setChecked(!snapchatBox.isChecked());
            }
        });
        // Also fires when updateSnapchatCheckBox sets the box during paging. Comparing against the
        // bean's flag keeps those programmatic changes from sending a request.
        snapchatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                HttpConstants.AlbumBean albumBean = datas.getAlbumBean(position);
                if (albumBean.isSnapchat!=b)
                    requestSetPrivacy(albumBean.photoId,b,false,0);
            }
        });

        banner = (Banner) rootView.findViewById(R.id.banner);

        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context)
                        .asBitmap()
                        .centerInside()
                        .load((String) path)
                        .into(imageView);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Pages outside 0..size-1 after the shift are ignored, and the title and checkbox
                // stay as they were.
                position=i-1;

                if (position<0 || position>=datas.album.size())
                    return;

                // Undoes the rotation to get a 1-based album number. For example, with size 4 and
                // index 2, position 0 gives (0+3)%4=3, shown as "3/4", and position 1 gives 4%4=0,
                // shown as "4/4".
                int v=(position+(datas.index+1))%(datas.album.size());

                titleView.setText(v==0?datas.album.size()+"/"+datas.album.size():v+"/"+datas.album.size());
                updateSnapchatCheckBox(datas.getAlbumBean(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Must run after the listeners and loader are set and before start.
        showAlbum(datas.album,datas.index);
        // Sets the autoplay delay to the largest int, so pages change by swiping.
        banner.setDelayTime(Integer.MAX_VALUE);

        banner.start();
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

}
