/*
 * Full-height bottom dialog that shows one banner image loaded with Glide. Tapping the image
 * reports onClick and leaves the dialog open. The close icon reports onCancel and then dismisses.
 * A tap on the backdrop dismisses only when canDismiss is true.
 */
package com.s.xxsquare.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.BannerBean;

public class AdDialog extends BaseBottomDialog {

    /**
     * Refers to this dialog from inside the anonymous listeners, where this names the listener
     * instead.
     */
    private AdDialog self;
    /**
     * Starts false and nothing in this class sets it, so a tap on the backdrop has no effect.
     */
    private boolean canDismiss = false;
    private BannerBean banner;

    public interface MyEventListener{
        void onClick();
        void onCancel();
    }
    private MyEventListener listener;

    private View rootView;
    private Context context;

    public AdDialog(Context context,BannerBean banner, MyEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.banner = banner;
        self = this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ad;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCancel();

                self.dismiss();
            }
        });

        rootView.findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick();
            }
        });

        rootView.findViewById(R.id.devBg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(canDismiss)
                    self.dismiss();
            }
        });

        // DATA disk caching keeps the downloaded source bytes rather than resized results, so
        // showing the banner again can skip the network.
        Glide.with(context)
                .load(banner.getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((ImageView) rootView.findViewById(R.id.iv_ad));
    }
}
