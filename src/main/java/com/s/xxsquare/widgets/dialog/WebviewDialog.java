/*
 * Full-height bottom dialog that loads one URL in an embedded WebView and has a close button. The
 * URL comes only through the constructor. initView attaches the clients below, turns on JavaScript
 * and DOM storage, disables caching and clears the cache and form data, then loads the page, so
 * each opening fetches fresh content.
 */
package com.s.xxsquare.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.s.xxsquare.R;
import com.s.xxsquare.databinding.DialogWebviewBinding;

public class WebviewDialog extends BaseBottomDialog {
    private WebviewDialog self;

    private Context context;
    private String url;
    public DialogWebviewBinding binding;

    private View rootView;

    /**
     * The url stored here is the one initView loads; the dialog has no other way to receive it.
     */
    public WebviewDialog(Context context, String url){
        this.context = context;
        this.url = url;
        self = this;
    }

    @Override
    public void initView(View view) {
        binding = DialogWebviewBinding.bind(view);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        // Lets page scripts open windows without a user gesture.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);                     //启用DOM存储
        binding.webView.getSettings().setLightTouchEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);                     //设置是否使用Javascript
        // LOAD_NO_CACHE together with clearCache(true) means resources come from the network, not
        // from earlier sessions.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);        //设置缓存的模式
        binding.webView.clearCache(true);                                             //清空缓存
        binding.webView.clearFormData();                                              //清空表单数据
        binding.webView.requestFocusFromTouch();                                      //触摸焦点起作用
        binding.webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_webview;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    /**
     * Most overrides here only call super and keep the default behaviour. The default
     * shouldOverrideUrlLoading returns false, which keeps link navigation inside this WebView.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // The request is cancelled for every kind of certificate error the SslError reports,
        // whatever its cause.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }
    };
}
