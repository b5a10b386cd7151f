/*
 * Builds a grid of at most 16 rounded album thumbnails, each labelled destroyed,
 * burn-after-reading or plain and marked when it is the user's own. The factories JSON-encode the
 * photo list and the jumpToSet choice into the arguments, and onLazyInitView decodes them and
 * posts the grid building to run later on the UI thread. Tapping a thumbnail posts a
 * start-fragment event on EventBus: with jumpToSet it opens MineAlbumSetFragment, otherwise
 * MineAlbumDetailFragment at the tapped index.
 */
package com.s.xxsquare.tabMine.sub.album;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.util.RoundedCornersTransformation2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineAlbumListFragment extends BaseBackFragment<Presenter2> implements MvpView {
    /**
     * Decoded from the "datas" argument each time onLazyInitView runs.
     */
    private Datas datas;

    /**
     * Stores no isVirtualVip, so the detail screen opened from here reads it as false.
     */
    public static BaseBackFragment newInstance(String imToken, boolean isVip, int sex, long mineUserId, List<HttpConstants.AlbumBean> datas,boolean jumpToSet) {
        Bundle args = new Bundle();
        args.putString("token", imToken);
        args.putBoolean("isVip", isVip);
        args.putInt("sex", sex);
        args.putLong("mineUserId", mineUserId);
        args.putString("datas", GsonUtils.toJson(new Datas(datas)));
        args.putBoolean("jumpToSet", jumpToSet);
        MineAlbumListFragment fragment = new MineAlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static BaseBackFragment newVirtualVipInstance(String imToken, boolean isVip, boolean isVirtualVip, int sex, long mineUserId, List<HttpConstants.AlbumBean> datas,boolean jumpToSet) {
        Bundle args = new Bundle();
        args.putString("token", imToken);
        args.putBoolean("isVip", isVip);
        args.putBoolean("isVirtualVip", isVirtualVip);
        args.putInt("sex", sex);
        args.putLong("mineUserId", mineUserId);
        args.putString("datas", GsonUtils.toJson(new Datas(datas)));
        args.putBoolean("jumpToSet", jumpToSet);
        MineAlbumListFragment fragment = new MineAlbumListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Reads back the JSON that either factory wrote.
        datas = GsonUtils.fromJson(getArguments().getString("datas"), Datas.class);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        final GridLayout gl_albums = rootView.findViewById(R.id.gl_albums);
        // Clears the grid first so a second run of this method does not stack a second set of
        // thumbnails.
        gl_albums.removeAllViews();
        // The grid is filled in a Runnable queued on the view, so it runs after this method
        // returns and uses the context available then.
        gl_albums.post(new Runnable() {
            private int dpToPx(Context context, float dpValue) {
                return app.util.ScreenUtils.dp2px(context, dpValue);
            }

            @Override
            public void run() {
                // A missing or empty list leaves the grid empty.
                if (datas.album == null || datas.album.isEmpty()) {
                    return;
                }
                // Four 76dp columns with five equal gaps. For example, if ScreenUtils.getScreenWidth() returns 1080 and
                // 76dp is 228px, columnSpace is 912 and gap is (1080 - 912) / 5 = 33px.
                int columnSpace = dpToPx(getContext(), 76) * 4;
                int gap = (ScreenUtils.getScreenWidth() - columnSpace) / 5;
                // Only the first 16 photos get thumbnails, but a tap passes the whole list and the
                // index, so with 20 photos the detail pager still holds all 20.
                for (int i = 0; i < 16; i++) {
                    if (i >= datas.album.size()) {
                        break;
                    }
                    View itemView = LayoutInflater.from(getContext()).inflate(R.layout.include_nearby_album_item, null, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(getContext(), 76), dpToPx(getContext(), 76));
                    // The left margin is the computed gap; the top and bottom margins are 5 raw
                    // pixels, not dp.
                    params.setMargins(gap, 5, 0, 5);
                    itemView.setLayoutParams(params);
                    // Final copy of the loop index for the click listener.
                    final int j = i;
                    itemView.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice between the set screen and the detail pager comes from
                            // the jumpToSet argument.
                            if(getArguments().getBoolean("jumpToSet")){
                                EventBus.getDefault().post(new MainContract.EventStartFragment(MineAlbumSetFragment.newInstance(getArguments().getString("token"), datas.album, j), false));
                            }else{
                                // Uses the virtual-VIP factory, which passes no authStatus to the
                                // detail screen.
                                EventBus.getDefault().post(new MainContract.EventStartFragment(MineAlbumDetailFragment.newVirtualVipInstance(getArguments().getString("token")
                                        , getArguments().getBoolean("isVip")
                                        , getArguments().getBoolean("isVirtualVip")
                                        , getArguments().getLong("mineUserId")
                                        , getArguments().getInt("sex")
                                        , datas.album, j), false));
                            }
                        }
                    });
                    HttpConstants.AlbumBean albumBean = datas.album.get(i);
                    itemView.setTag(albumBean);
                    Glide.with(mContext).load(albumBean.url)
                            .transform(new RoundedCornersTransformation2(mContext))
                            .into((ImageView) itemView.findViewById(R.id.iv_img));
                    // Destroyed takes precedence over burn-after-reading; either state shows the
                    // cover image, and plain photos hide it.
                    if (datas.album.get(i).isDestroyed) {
                        ((TextView) itemView.findViewById(R.id.tv_state)).setText("已销毁");
                        itemView.findViewById(R.id.iv_img_covert).setVisibility(View.VISIBLE);
                    } else if (datas.album.get(i).isSnapchat) {
                        ((TextView) itemView.findViewById(R.id.tv_state)).setText("阅后即焚");
                        itemView.findViewById(R.id.iv_img_covert).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) itemView.findViewById(R.id.tv_state)).setText("");
                        itemView.findViewById(R.id.iv_img_covert).setVisibility(View.GONE);
                    }
                    // The self marker appears only for the user's own photos.
                    if (albumBean.isSelf) {
                        itemView.findViewById(R.id.tv_isSelf).setVisibility(View.VISIBLE);
                        ((TextView) itemView.findViewById(R.id.tv_isSelf)).setText(albumBean.isSelf ? "本人" : "");
                    } else {
                        itemView.findViewById(R.id.tv_isSelf).setVisibility(View.GONE);
                    }
                    ((TextView) itemView.findViewById(R.id.tv_nums)).setText("");
                    gl_albums.addView(itemView);
                }
            }
        });
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_album_list;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    /**
     * JSON-serialised argument holder for the photo list.
     */
    public static class Datas {
        public List<HttpConstants.AlbumBean> album;

        public Datas(List<HttpConstants.AlbumBean> album) {
            this.album = album;
        }
    }
}
