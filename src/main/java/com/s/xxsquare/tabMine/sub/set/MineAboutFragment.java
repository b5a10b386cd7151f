/*
 * Shows the settings "about" screen, with a back button and three rows that each open a static web
 * page. The token passed to newInstanceWithToken is kept in the fragment arguments and read back
 * on every click, so the fragment must be created through that factory. Opening a page means
 * posting an EventStartFragment that wraps a WebViewFragment on the default EventBus, which leaves
 * the navigation to that event's subscriber.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.WebViewFragment;

import app.mvp.MvpView;
import app.mvp.Presenter2;

import org.greenrobot.eventbus.EventBus;

public class MineAboutFragment extends BaseBackFragment<Presenter2> implements MvpView {


    /**
     * Returns the base type so callers can push it like other back-capable fragments. A null token
     * is stored and later passed on as null.
     */
    public static BaseBackFragment newInstanceWithToken(String token) {
        Bundle args = new Bundle();
        args.putString("token", token);
        MineAboutFragment fragment = new MineAboutFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_about;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        rootView.findViewById(R.id.ll_platform_url).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Every row builds its page from the same three inputs: the token, a title string
                // resource and a fixed URL constant. Only the resource and the constant differ
                // between rows.
                EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments().getString("token"), getString(R.string.set_platform_url), HttpConstants.HTML_STATIC_PLATFORM_URL), false));
            }
        });
        rootView.findViewById(R.id.ll_user_url).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments().getString("token"), getString(R.string.set_user_use_url), HttpConstants.HTML_STATIC_USER_URL), false));
            }
        });
        rootView.findViewById(R.id.ll_gov_url).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance(getArguments().getString("token"),getString(R.string.set_user_gov_url), HttpConstants.HTML_STATIC_GOV_URL), false));
            }
        });
    }
}
