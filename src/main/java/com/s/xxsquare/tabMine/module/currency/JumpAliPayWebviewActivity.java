/*
 * Hosts a WebView that loads the URL passed in the "url" extra, and hands links containing
 * "platformapi" and "startapp" to the system as intents before closing itself. start builds the
 * launch intent. onCreate reads the extra and either configures the WebView through initView or
 * finishes at once when the URL is empty. The WebViewClient decides for each navigation whether to
 * load it in place or route it through openUrlIntent to openExternalUrl. Both that route and a
 * window close from the page end in clearAndFinish, which needs binding to have been set in
 * onCreate.
 */
package com.s.xxsquare.tabMine.module.currency;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.databinding.ActivityJumpAlipayWebviewBinding;

public class JumpAliPayWebviewActivity extends AppBaseActivity {
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, JumpAliPayWebviewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-Activity context, such as the
        // application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void closeWindow(JumpAliPayWebviewActivity activity) {
        activity.clearAndFinish();
    }

    public String url;

    public ActivityJumpAlipayWebviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must be launched with extras, as start does; otherwise getExtras returns
        // null and this line throws.
        url = getIntent().getExtras().getString("url");
        binding = ActivityJumpAlipayWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A null or empty url closes the activity without inflating any page, so the WebView
        // clients are never attached.
        if (!TextUtils.isEmpty(url)) {
            initView();
        } else {
            finish();
        }
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels that load instead of proceeding with it.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // Every branch returns true, so the WebView never navigates on its own and in-place loads
        // happen only through the explicit loadUrl. Example: "…platformapi/startapp…" always goes
        // external.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 拉起支付宝客户端的链接交给系统处理，其余链接在当前页面加载
            if (url.contains("platformapi/startapp")) {
                openUrlIntent(JumpAliPayWebviewActivity.this, url);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
                openUrlIntent(JumpAliPayWebviewActivity.this, url);
            } else {
                binding.webView.loadUrl(url);
            }

            return true;
        }
    };
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // A window close requested by the page finishes the activity through clearAndFinish,
            // just like a completed external hand-off.
            closeWindow(JumpAliPayWebviewActivity.this);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks every console message as handled, so none reach the default
            // console logging.
            return true;
        }
    };

    private void openExternalUrl(String url) {
        Intent intent;
        try {
            // URI_INTENT_SCHEME parses intent: URIs into a full Intent. A malformed URI throws,
            // and the catch below still closes the activity.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // BROWSABLE plus a null component and selector make the intent resolve only by its
            // data and action, never to a component named inside the URI.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
            // On success and on failure alike the activity closes, so the WebView is never left
            // showing the hand-off link.
            clearAndFinish();
        } catch (Exception e) {
            e.printStackTrace();
            clearAndFinish();
        }
    }

    private void clearAndFinish() {
        // The view is cleared and loading stopped before finish, so no pending load keeps running
        // while the activity is torn down.
        binding.webView.clearView();
        binding.webView.stopLoading();
        finish();
    }

    public static void openUrlIntent(JumpAliPayWebviewActivity activity, String url) {
        activity.openExternalUrl(url);
    }

    public void initView() {
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLightTouchEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE together with clearCache(true) and clearFormData makes each opening fetch
        // the page fresh and without saved form input.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.clearCache(true);
        binding.webView.clearFormData();
        binding.webView.requestFocusFromTouch();
        // The URL is loaded last, after the clients and settings are in place, so the first
        // navigation already goes through webViewClient.
        binding.webView.loadUrl(url);
    }
}
