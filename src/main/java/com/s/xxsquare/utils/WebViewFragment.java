/*
 * Shows a web page inside a fragment with a title bar and a back button that steps back through
 * web history before closing the fragment. The token, title, URL and an event flag travel in the
 * fragment arguments; when a token is present it is appended to the URL as query parameters. When
 * the view is destroyed the flag is posted on the default EventBus so other screens can react to
 * this page closing.
 */
package com.s.xxsquare.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BaseWebView;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.xxsquare.R;

import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends BaseBackFragment<Presenter2> implements MvpView {
    private BaseWebView webView;

    public static class RequestUrlParamInfo extends BaseRequestsInfo {
        public String token;
    }

    public static class EventWebViewPop{
        public String flag;

        public EventWebViewPop(String flag){
            this.flag = flag;
        }
    }
    public static BaseWebView getWebView(WebViewFragment fragment){
        return fragment.webView;
    }

    /**
     * Uses an empty flag, so an EventWebViewPop with "" is still posted on destroy.
     */
    public static BaseBackFragment newInstance(String token,String title,String url) {
        return newInstanceWithFlag(token, title, url,"");
    }

    public static BaseBackFragment newInstanceWithFlag(String token,String title,String url,String eventFlagWhenPop) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("eventFlagWhenPop",eventFlagWhenPop);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        webView = new BaseWebView((WebView) rootView.findViewById(R.id.wv_content));

        webView.setupWebView();
        String url = getArguments().getString("url");
        if (!TextUtils.isEmpty(getArguments().getString("token"))){
            RequestUrlParamInfo p = new RequestUrlParamInfo();
            p.token = getArguments().getString("token");

            try {
                Map<String, String> pm = p.getMapProperty();
                if (!url.contains("?")){
                    url += "?";
                } else if (!url.endsWith("?") && !url.endsWith("&")){
                    url += "&";
                }
                for (String k : pm.keySet()){
                    url += k + "=" + pm.get(k) + "&";
                }
                url = url.substring(0, url.length() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView.loadUrl(url);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( getWebView(WebViewFragment.this).canGoBack()){
                    getWebView(WebViewFragment.this).goBack();
                }else{
                    pop();
                }

            }
        });

        TextView tvTitle = (TextView)rootView.findViewById(R.id.tv_title);
        tvTitle.setText(getArguments().getString("title"));
    }

    /**
     * Posts on every view teardown, not just on a back press, carrying whatever flag was stored in
     * the arguments.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        String flag = getArguments().getString("eventFlagWhenPop");
        EventBus.getDefault().post(new EventWebViewPop(flag));
    }
}
