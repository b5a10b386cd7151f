/*
 * Shows another user's album as a three-column grid. onCreate reads userId from the intent and
 * asks the presenter for the album. onAlbumLoaded fills the adapter, and a tap opens the
 * full-screen preview at that position. updateBurnState is called by the presenter when burn state
 * changes arrive, and it redraws only the matching cells.
 */
package com.s.xxsquare.tabDynamic.module.otherUser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.databinding.ActivityOtherUserAlbumBinding;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.widgets.divider.NewGridDividerItemDecoration;

import app.album.AlbumListItem;
import app.error.holder.ExceptionHolder;
import app.util.ScreenUtils;

import java.util.ArrayList;

import nucleus5.factory.RequiresPresenter;

/**
 * Nucleus creates an OtherUserAlbumPresenter for this activity; getPresenter returns it.
 */
@RequiresPresenter(OtherUserAlbumPresenter.class)
public class OtherUserAlbumActivity extends AppBaseActivity<OtherUserAlbumPresenter> {
    public ActivityOtherUserAlbumBinding binding;
    private OtherUserAlbumAdapter adapter;
    public long userId;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an Activity.
     */
    public static void start(Context context, long userId) {
        Intent starter = new Intent(context, OtherUserAlbumActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    private void initView() {
        setupTitleBar("相册");
        binding.titleLayout.tvRightTopBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherUserAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // If the extra is missing, userId is 0 and that value is sent to the album request as is.
        userId = intent.getLongExtra("userId", 0);
        initView();
        initAlbumList();
    }

    public void onAlbumLoaded(AlbumBean albumBean) {
        dismissLoading();
        // A total of 0 shows an empty-state header on a grey background. Otherwise the header is
        // removed and the background set to white.
        if (albumBean.getTotal() == 0) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, binding.rvAlbum, false);
            TextView emptyTxt = headerView.findViewById(R.id.errorTxt);
            emptyTxt.setText("未上传任何照片哦!");
            adapter.setHeaderView(headerView);
            binding.getRoot().setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            adapter.setHeaderView(null);
            binding.getRoot().setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Items are appended, not replaced, so a second call adds the same photos again after the
        // first batch.
        adapter.getItems().addAll(albumBean.getMyList());
        adapter.notifyDataSetChanged();
    }

    public void onLoadError(Throwable throwable) {
        dismissLoading();
        // Posts the error on the bus as an ExceptionHolder and closes the screen.
        RxBus.getInstance().post(new ExceptionHolder((RetrofitException) throwable));
        finish();
    }

    public void initAlbumList() {
        showLoading();
        // The request is sent before the adapter is created. Its result is handled on the main
        // thread after onCreate returns, by which time adapter is set.
        getPresenter().loadAlbum(1000, 1, userId);
        adapter = new OtherUserAlbumAdapter();
        binding.rvAlbum.setLayoutManager(new GridLayoutManager(this, 3));
        int spacing = ScreenUtils.dipToPx(this, 15.0F);
        binding.rvAlbum.addItemDecoration(new NewGridDividerItemDecoration(spacing, spacing, 0));
        binding.rvAlbum.setAdapter(adapter);
        ((SimpleItemAnimator) binding.rvAlbum.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Passes the adapter's full item list and the tapped position, so the preview can
                // page through the whole album.
                AlbumPreviewActivity.launch(OtherUserAlbumActivity.this, adapter.getItems(), position, userId);
            }
        });
    }

    /**
     * For every grid position, copies getIsSnapchat from an event item with the same id into
     * burnState and refreshes that cell. Example: grid ids [4, 7, 9] and event ids [7] refresh
     * position 1 only. The event's item list must be an ArrayList, or the cast fails.
     */
    public void updateBurnState(AlbumListItem item) {
        ArrayList<AlbumBean.AlbumItemBean> list = (ArrayList<AlbumBean.AlbumItemBean>) item.getItems();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            for (AlbumBean.AlbumItemBean item1 : list) {
                AlbumBean.AlbumItemBean adapterItem = adapter.getItems().get(i);
                if (adapterItem.getId() == item1.getId()) {
                    adapterItem.setBurnState(item1.getIsSnapchat());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
