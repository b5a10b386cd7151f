/*
 * Wraps a WebView supplied by the caller: setupWebView applies settings, clients, two JavaScript
 * bridges and a download handler, and loadUrl then records the starting host. The client decides
 * every navigation. URLs in the custom scheme go to an IShouldOverrideUrlLoading through
 * webView.post, other non-web schemes become intents, and http or https pages load in the same
 * view. onPageStarted keeps pageHost current, and the clipboard and image bridges act only while
 * it equals ownHost.
 */
package com.s.libkit.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class BaseWebView {
    public WebView webView;
    public BaseWebChromeClient chromeClient;
    public BaseWebViewClient webViewClient;
    public IShouldOverrideUrlLoading shouldOverrideUrlLoading;
    /**
     * Host of the page given to loadUrl, and host of the page now showing. The clipboard and file
     * bridges act only while the two match, so a page reached by a link to another site can't use
     * them.
     */
    private String ownHost;
    /**
     * Volatile because onPageStarted writes it on the UI thread while the bridge methods read it
     * on WebView's own background thread.
     */
    private volatile String pageHost;

    public BaseWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Pages reach these objects as window.appcommon and window.appshare, and WebView exposes them
     * starting with the next page load.
     */
    private void addJsInterfaces() {
        webView.addJavascriptInterface(new JsCallAndroidCommon(), "appcommon");
        webView.addJavascriptInterface(new JsCallAndroidShare(), "appshare");
    }

    /**
     * Uses the client given to setChromeClient, or a new default one that is not saved into the
     * field.
     */
    private void applyChromeClient() {
        if (chromeClient == null) {
            BaseWebChromeClient chromeClient = new BaseWebChromeClient();
            webView.setWebChromeClient(chromeClient);
        } else {
            webView.setWebChromeClient(chromeClient);
        }
    }

    private void applyWebViewClient() {
        if (webViewClient == null) {
            BaseWebViewClient webViewClient = new BaseWebViewClient();
            webView.setWebViewClient(webViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }
    }

    /**
     * JavaScript and DOM storage are on, and wide pages are fitted to the screen width.
     * LOAD_NO_CACHE fetches resources from the network instead of the cache.
     */
    private void applySettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public BaseWebView setUrlInterceptor(IShouldOverrideUrlLoading urlInterceptor) {
        this.shouldOverrideUrlLoading = urlInterceptor;
        return this;
    }

    /**
     * Has effect only when called before setupWebView, which installs the client.
     */
    public void setChromeClient(BaseWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public void setWebViewClient(BaseWebViewClient client) {
        this.webViewClient = client;
    }

    /**
     * Call once, before loadUrl. The page's downloads are not fetched here: only the URL goes out
     * in a browsable VIEW intent for another app to handle.
     */
    public void setupWebView() {
        applySettings();
        applyWebViewClient();
        applyChromeClient();
        addJsInterfaces();
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Intent i = new Intent("android.intent.action.VIEW");
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(s));
                ActivityUtils.startActivity(i);
            }
        });
    }

    /**
     * The host of this URL becomes the one allowed to use the clipboard and image bridges; a URL
     * with no host stores null, which matches only a page whose host is also null.
     */
    public void loadUrl(String path) {
        ownHost = Uri.parse(path).getHost();
        webView.loadUrl(path);
    }

    public class BaseWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Any certificate error cancels the load, so that page is never shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        /**
         * Returns true on every path, so WebView never navigates by itself here: each URL is
         * dispatched, handed to another app or loaded explicitly.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Custom-scheme URLs are dispatched only when an interceptor is set; without one they
            // fall to the intent branch below.
            if (shouldOverrideUrlLoading != null) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("lumao")) {
                    String authority = uri.getAuthority();
                    //判断authority
                    if ("down.game".equals(authority)) {
                        // appid must parse as an int, since a missing value or text such as "12a"
                        // makes parseInt throw and the URL is swallowed. A valid id rides in the
                        // Runnable's own field, and the interceptor runs later on the UI thread
                        // with its result ignored.
                        String appid = uri.getQueryParameter("appid");
                        try {
                            Integer.parseInt(appid);
                        } catch (NumberFormatException e) {
                            return true;
                        }
                        webView.post(new Runnable() {
                            private int appid;

                            @Override
                            public void run() {
                                shouldOverrideUrlLoading.processDownGame(appid);
                            }

                            public Runnable setAppid(int appid) {
                                this.appid = appid;
                                return this;
                            }
                        }.setAppid(new Integer(appid)));
                    } else if ("detail.game".equals(authority)) {
                        String appid = uri.getQueryParameter("appid");
                        try {
                            Integer.parseInt(appid);
                        } catch (NumberFormatException e) {
                            return true;
                        }
                        webView.post(new Runnable() {
                            private int appid;

                            @Override
                            public void run() {
                                shouldOverrideUrlLoading.processDetailGame(appid);
                            }

                            public Runnable setAppid(int appid) {
                                this.appid = appid;
                                return this;
                            }
                        }.setAppid(new Integer(appid)));
                    } else {
                        // Any other authority passes the whole URL to processOther.
                        webView.post(new Runnable() {
                            private String url;

                            @Override
                            public void run() {
                                shouldOverrideUrlLoading.processOther(url);
                            }

                            public Runnable setUrl(String url) {
                                this.url = url;
                                return this;
                            }

                        }.setUrl(url));
                    }
                    return true;
                }
            }
            // 如果不是http、https，交给原生处理
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    // URI_INTENT_SCHEME also parses intent: URIs. The browsable category and the
                    // cleared component and selector limit the intent to activities that accept
                    // browser links, not a target named by the page. Any exception is printed and
                    // dropped.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        ActivityUtils.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // http and https pages load in this same view.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // After a link to another site, this host differs from ownHost, so copy and image
            // saving do nothing until a page on the starting host loads again.
            pageHost = Uri.parse(url).getHost();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    public class BaseWebChromeClient extends WebChromeClient {

    }

    public class JsCallAndroidCommon {
        private JsCallAndroidCommon() {
        }

        /**
         * The version code and toasts answer any page, whatever its host.
         */
        @JavascriptInterface
        public int getVersionCode() {
            return AppUtils.getAppVersionCode();
        }

        @JavascriptInterface
        public void toastShort(String content) {
            ToastUtils.showShort(content);
        }

        @JavascriptInterface
        public void toastLong(String content) {
            ToastUtils.showLong(content);
        }

        /**
         * Does nothing unless the page host equals the host given to loadUrl; otherwise it places
         * the text on the clipboard as plain text and confirms with a toast.
         */
        @JavascriptInterface
        public void copy(String content) {
            if (!TextUtils.equals(ownHost, pageHost)) {
                return;
            }
            ClipboardManager cmb = (ClipboardManager) webView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            ToastUtils.showShort("复制成功");
        }
    }

    public class JsCallAndroidShare {
        private JsCallAndroidShare() {
        }

        @JavascriptInterface
        public int getVersionCode() {
            return AppUtils.getAppVersionCode();
        }

        @JavascriptInterface
        public void toQQWebPage(String shareUrl,String imageUrl,int requestID, String title, String descriptino) {
            ToastUtils.showLong("QQ分享暂未实现");
        }

        @JavascriptInterface
        public void toWeiXinWebPage(String shareUrl,int requestID, String title, String descriptino,String thumb) {
            ToastUtils.showLong("微信分享暂未实现");
        }

        @JavascriptInterface
        public void toSaveUrlFileToLocal(String strFileUrl) {
            ToastUtils.showLong("保存图片失败，暂不支持URL格式");
        }

        /**
         * Makes the same host check as copy. The content is written through ImageFileWriter to a
         * path that is the same on every call, and a MediaStore row pointing at that file makes
         * galleries list it. Any exception during either step shows a failure toast.
         */
        @JavascriptInterface
        public void toSaveImgFileToLocal(String content) {
            if (!TextUtils.equals(ownHost, pageHost)) {
                return;
            }
            ToastUtils.showShort("保存图片中...");
            String filename = SDCardUtils.getSDCardPathByEnvironment()+"/mjq/mjq-share.png";
            try {
                lib.media.image.file.ImageFileWriter.writeImage(filename,content);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filename);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "面具圈分享");
                ContentResolver contentResolver = webView.getContext().getContentResolver();
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                ToastUtils.showLong("已保存到"+filename);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showLong("保存图片失败");
            }
        }
    }

    /**
     * shouldOverrideUrlLoading calls these on the UI thread through webView.post and ignores the
     * booleans they return.
     */
    public interface IShouldOverrideUrlLoading {
        boolean processDownGame(int appID);

        boolean processDetailGame(int appID);

        boolean processOther(String url);
    }

}
