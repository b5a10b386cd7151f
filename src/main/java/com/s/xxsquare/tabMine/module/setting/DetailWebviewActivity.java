/*
 * Shows a web page in a WebView, taking its address and title from the launching intent, and lets
 * the page's script call back into the app through DirectToJS, registered as AndroidNative.
 * onCreate reads the extras, initializes the WeChat helper and inflates the layout. initView then
 * wires the clients, settings and back handling and loads the address; an empty address finishes
 * the activity instead. Page calls can open the integral screen or show a share dialog, whose
 * buttons share either a web link or a generated QR-code poster to WeChat, with scene 0 from the
 * friend button and 1 from the timeline button. closeWebView is the shared exit path, and
 * onDestroy releases the WeChat helper.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.s.libweixin.WXModel;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.databinding.ActivityDetailWebviewBinding;
import com.s.xxsquare.tabDynamic.module.dynamic.ShareWxDialog;
import com.s.xxsquare.tabMine.module.integral.IntegralActivity;

import app.util.QrCodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class DetailWebviewActivity extends AppBaseActivity {
    /**
     * Set from the "url" extra in onCreate; initView loads it only when it is non-empty.
     */
    public String url;
    public String title;
    public ActivityDetailWebviewBinding binding;
    /**
     * 分享的dialog
     */
    private ShareWxDialog shareDialog;

    /**
     * Runs in onCreate before any share can be requested, since every share path goes through
     * WXModel.getInstance().
     */
    private void initWeixin() {
        WXModel.getInstance().init(this, "YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as the application
     * context.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, DetailWebviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Parses an intent: scheme URI, adds the browsable category and clears any explicit component,
     * so the system resolves the target from the rest of the intent. The web screen closes whether
     * the launch succeeds or throws.
     */
    private void openIntentUrl(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            closeWebView();
        } catch (Exception e) {
            e.printStackTrace();
            closeWebView();
        }
    }

    /**
     * Stops the current page before finishing, so no further loading happens while the activity
     * goes away.
     */
    private void closeWebView() {
        binding.wvContent.clearView();
        binding.wvContent.stopLoading();
        finish();
    }

    /**
     * Builds the share image on the io scheduler, because Glide's submit().get() blocks until the
     * remote image arrives, and shares it from the main thread.
     */
    public void shareQrCodeToWx(final String imageUrl,final String content,final String code,final int scene) {
        io.reactivex.Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emit) throws Exception {
                try {
                    Bitmap mjq_icon_logo_with_frame = BitmapFactory.decodeResource(getResources(), R.drawable.mjq_icon_logo_with_frame);
                    // A 294 by 294 pixel QR code that encodes content, with the framed logo drawn
                    // into it.
                    Bitmap qrImage = QrCodeUtils.createQrCode(content, 294, 294, mjq_icon_logo_with_frame);
                    // The logo bitmap, and later the plain QR bitmap, are recycled once they have
                    // been combined into the next bitmap.
                    if (mjq_icon_logo_with_frame != null && !mjq_icon_logo_with_frame.isRecycled()) {
                        mjq_icon_logo_with_frame.recycle();
                    }
                    FutureTarget<Bitmap> submit = Glide.with(DetailWebviewActivity.this).asBitmap().load(imageUrl).submit();
                    Bitmap addLogoToQrCode = QrCodeUtils.addLogoToQrCode(submit.get(), qrImage);
                    if (qrImage != null && !qrImage.isRecycled()) {
                        qrImage.recycle();
                    }
                    // The final image carries the text 邀请码 followed by the invitation code.
                    Bitmap bitmap = QrCodeUtils.addWatermark(addLogoToQrCode, "邀请码 " + code, DetailWebviewActivity.this);
                    emit.onNext(bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // A failed or interrupted image load completes the stream without emitting, so
                    // nothing is shared and no error reaches the subscriber.
                    emit.onComplete();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    emit.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Nothing is shared if the pipeline produced a null bitmap.
                        if (bitmap != null) {
                            WXModel.getInstance().shareImage(bitmap, scene);
                        }
                    }
                });
    }

    /**
     * ***************************************  WebViewClient  ***************************************
     */
    public WebViewClient webViewClient = new WebViewClient() {

        // Returning super's result keeps link navigation inside this WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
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
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // reject pages whose certificate cannot be verified
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };


    /**
     * ***************************************  WebChromeClient  ***************************************
     */

    public WebChromeClient webChromeClient = new WebChromeClient() {
        // Returning true marks console messages as handled, so they are not passed to the default
        // handler.
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Example: progress 40 shows the bar at 40, while 100 hides it as INVISIBLE so the
            // layout does not shift; a report of 0 changes nothing.
            if (newProgress == 100) {
                binding.pbWebviewProgress.setVisibility(View.INVISIBLE);
            } else if (newProgress > 0) {
                if (binding.pbWebviewProgress.getVisibility() == View.GONE ||
                        binding.pbWebviewProgress.getVisibility() == View.INVISIBLE) {
                    binding.pbWebviewProgress.setVisibility(View.VISIBLE);
                }
                binding.pbWebviewProgress.setProgress(newProgress);
            }
        }

        // Fires when the page's script closes its window, and the whole activity closes with it.
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            closeWebView();
        }
    };

    /**
     * ***************************************  相关逻辑代码  ***************************************
     */

    public void initView() {
        setupTitleBar(title);
        // The title back button behaves like onBackPressed: it steps back through page history
        // first and leaves only when no history remains.
        binding.includeTitleBar.titBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.wvContent.canGoBack()) {
                    binding.wvContent.goBack();
                } else {
                    closeWebView();
                }
            }
        });
        binding.wvContent.setWebViewClient(webViewClient);
        binding.wvContent.setWebChromeClient(webChromeClient);
        // The page's script may open windows on its own, and scripts, DOM storage and databases
        // are enabled further down.
        binding.wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wvContent.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        binding.wvContent.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            binding.wvContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        binding.wvContent.getSettings().setDatabaseEnabled(true);
        binding.wvContent.getSettings().setDomStorageEnabled(true);
        binding.wvContent.getSettings().setLightTouchEnabled(true);
        binding.wvContent.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE, together with clearCache(true) and clearFormData, makes each visit fetch
        // the page from the network with no leftover form entries.
        binding.wvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wvContent.clearCache(true);
        binding.wvContent.clearFormData();

        binding.wvContent.requestFocusFromTouch();
        binding.wvContent.loadUrl(url);
        // Page script reaches the DirectToJS methods under the name AndroidNative.
        binding.wvContent.addJavascriptInterface(new DirectToJS(), "AndroidNative");
    }

    @Override
    public void onBackPressed() {
        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack();
        } else {
            closeWebView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url and title come from the extras written by start().
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        initWeixin();
        binding = ActivityDetailWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without an address there is nothing to show, so the activity finishes right after
        // setting its layout.
        if (!TextUtils.isEmpty(url)) {
            initView();
        } else {
            finish();
        }
    }

    /**
     * ******************************** js调用的方法 ********************************
     */


    public class DirectToJS {
        @JavascriptInterface
        public void onClickPoint() {
            IntegralActivity.launch(DetailWebviewActivity.this);
        }

        /**
         * Because the dialog is configured only when it is not already added, repeated page calls
         * while it is showing are ignored. Either button shares url, title and description as a
         * web page with the bundled share picture, using scene 0 for friends and 1 for the
         * timeline.
         */
        @JavascriptInterface
        public void onClickShareByUrl(final String title, final String description,final String url) {
            if(DetailWebviewActivity.this.shareDialog==null){
                DetailWebviewActivity.this.shareDialog = new ShareWxDialog();
            }
            if(!DetailWebviewActivity.this.shareDialog.isAdded()){
                DetailWebviewActivity.this.shareDialog.setActionCallBack(new ShareWxDialog.OnActionCallBack() {
                    @Override
                    public void onFriendCallBack() {
                        DetailWebviewActivity.this.shareDialog.dismiss();
                        Bitmap mjq_icon_share_pic_no_round_corner = BitmapFactory.decodeResource(getResources(), R.drawable.mjq_icon_share_pic_no_round_corner);
                        WXModel.getInstance().shareWebpage(url, 0, mjq_icon_share_pic_no_round_corner,title,description);
                        // Each share decodes a fresh copy of the picture and recycles it right
                        // after shareWebpage returns.
                        mjq_icon_share_pic_no_round_corner.recycle();
                    }

                    @Override
                    public void onTimelineCallBack() {
                        DetailWebviewActivity.this.shareDialog.dismiss();
                        Bitmap mjq_icon_share_pic_no_round_corner = BitmapFactory.decodeResource(getResources(), R.drawable.mjq_icon_share_pic_no_round_corner);
                        WXModel.getInstance().shareWebpage(url, 1, mjq_icon_share_pic_no_round_corner,title,description);
                        mjq_icon_share_pic_no_round_corner.recycle();
                    }
                });
                DetailWebviewActivity.this.shareDialog.showAllowingStateLoss(DetailWebviewActivity.this.getSupportFragmentManager());
            }
        }

        @JavascriptInterface
        public void onClickShareByQRCode(final String imageUrl, final String content, final String code) {
            if(DetailWebviewActivity.this.shareDialog==null){
                DetailWebviewActivity.this.shareDialog = new ShareWxDialog();
            }
            if(!DetailWebviewActivity.this.shareDialog.isAdded()){
                DetailWebviewActivity.this.shareDialog.setActionCallBack(new ShareWxDialog.OnActionCallBack() {
                    @Override
                    public void onFriendCallBack() {
                        DetailWebviewActivity.this.shareDialog.dismiss();
                        shareQrCodeToWx(imageUrl,content,code,0);
                    }

                    @Override
                    public void onTimelineCallBack() {
                        DetailWebviewActivity.this.shareDialog.dismiss();
                        shareQrCodeToWx(imageUrl,content,code,1);
                    }
                });
                DetailWebviewActivity.this.shareDialog.showAllowingStateLoss(DetailWebviewActivity.this.getSupportFragmentManager());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WeChat helper set up by initWeixin before the base class tears the activity
        // down.
        WXModel.getInstance().release();
        super.onDestroy();
    }
}
