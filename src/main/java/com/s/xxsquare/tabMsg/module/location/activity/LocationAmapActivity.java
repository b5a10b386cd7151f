/*
 * Lets the user pick a place on an AMap 2D map and returns it, together with an uploaded map
 * image, through a static callback. Each time the camera comes to rest, a nearby POI search can
 * start, and its results fill the PoiAdapter list; the first device fix, the locate button and
 * PoiItemEvent posts on EventBus move the camera instead. Confirming adds a marker, screenshots
 * and crops the map, saves it as a PNG, compresses it with Luban off the main thread, uploads it,
 * then reports coordinates, address and image URL and finishes. The search listener, the timeout,
 * the camera handler and the result code all share latitude/longitude, poiResult and the adapter's
 * selected index. start must be called to set the callback, and onDestroy clears it.
 */
package com.s.xxsquare.tabMsg.module.location.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StatusBarUtil;
import com.s.xxsquare.base.http.bean.UploadFileRequestBody;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityLocationAmapBinding;
import com.s.xxsquare.tabMsg.module.location.adapter.PoiAdapter;
import com.s.xxsquare.tabMsg.module.location.helper.MjqPoiSearch;
import com.s.xxsquare.tabMsg.module.location.helper.NimLocationManager;
import com.s.xxsquare.tabMsg.module.location.model.NimLocation;
import com.s.xxsquare.utils.ScrimUtilKt;

import app.net.http.RetrofitServiceFactory;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.map.event.PoiItemEvent;

import top.zibin.luban.Luban;

public class LocationAmapActivity extends AppBaseActivity implements AMap.OnCameraChangeListener, View.OnClickListener, NimLocationManager.NimLocationListener {
    public ActivityLocationAmapBinding binding;
    /**
     * Static and created lazily by getHandler on the main looper, so every instance of this
     * activity shares it.
     */
    private static Handler handler;
    public AMap aMap;
    public MarkerOptions markerOptions;

    private NimLocationManager locationManager = null;
    /**
     * Both at -1 means no device fix has arrived yet; updateLocateButton tests this pair.
     */
    private double myLatitude = -1;
    private double myLongitude = -1;
    /**
     * The point currently shown and searched; search replies are compared against it with exact
     * double equality to drop stale ones.
     */
    private double latitude;
    private double longitude;
    /**
     * True until the first valid fix; while true, camera stops only record the target and never
     * start a search.
     */
    private boolean firstLocate = true;
    /**
     * Set by onMessageEvent so that the camera stop caused by its animation records the target
     * without searching; onCameraChangeFinish clears it.
     */
    private boolean ignoreCameraChange = false;

    public PoiAdapter poiAdapter;
    /**
     * Results listed for (latitude, longitude); null while a search is pending or after the
     * timeout fired.
     */
    private PoiResult poiResult;
    /**
     * Results delivered with the latest device fix, reused whenever the camera returns to the
     * user's position.
     */
    private PoiResult nearbyPoiResult;
    private MjqPoiSearch poiSearch;
    public UpLoadBean uploadResult;

    /**
     * Searches run asynchronously, so a reply for an earlier camera position can arrive late; the
     * coordinate check keeps it from overwriting the list.
     */
    private MjqPoiSearch.MjqPoiSearchListener poiSearchListener = new MjqPoiSearch.MjqPoiSearchListener() {
        @Override
        public void onPoiSearched(NimLocation result) {
            // 只处理当前位置的搜索结果
            if (latitude == result.getLatitude() && longitude == result.getLongitude()) {
                poiResult = result.getPoiResult();
                applyPoiResult(poiResult);

                // Stops the 20-second timeout so it cannot later wipe this result.
                removeTimeoutCallback();
            }
        }
    };

    /**
     * Posted by searchPoisAt with a 20-second delay; if no matching reply came, it empties the
     * list, which also hides the confirm button.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            poiResult = null;
            applyPoiResult(null);
        }
    };

    /**
     * Set by start before launch and cleared in onDestroy; returnResult reports to it only while
     * it is non-null.
     */
    private static LocationProvider.Callback callback;

    /**
     * Cuts a full-width, vertically centred band of height width*105/243 in integer arithmetic: a
     * 1080x1920 shot gives h = 466 and top = (1920-466)/2 = 727. If h exceeded the height, top
     * would be negative and createBitmap would throw, which the caller's catch handles.
     */
    private Bitmap cropMapBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int h = width * 105 / 243;
        int top = (height - h) / 2;

        return Bitmap.createBitmap(bitmap, 0, top, width, h, null, false);
    }

    private void captureMapScreenshot() {

        showLoading();

        // Runs only from the confirm button, which updateListVisibility shows only while results
        // are listed, so the selected row exists.
        PoiItem target = poiAdapter.getData().get(poiAdapter.getSelectedIndex());
        LatLng location = new LatLng(target.getLatLonPoint().getLatitude(), target.getLatLonPoint().getLongitude());

        // If the camera is not already on the chosen POI, it jumps there without animation so the
        // screenshot shows that spot, and the stored coordinates follow so returnResult reports
        // the POI's position.
        if (!aMap.getCameraPosition().target.equals(location)) {
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location,
                    aMap.getCameraPosition().zoom, 0, 0));
            aMap.moveCamera(cameraUpdate);

            latitude = location.latitude;
            longitude = location.longitude;
        }

        // The marker is added only so it appears in the screenshot; every failure path below calls
        // aMap.clear() to remove it so the user can try again.
        markerOptions = new MarkerOptions();
        markerOptions.position(aMap.getCameraPosition().target);
        View pointView = LayoutInflater.from(LocationAmapActivity.this).inflate(R.layout.item_marker, binding.mapView, false);
        markerOptions.icon(BitmapDescriptorFactory.fromView(pointView));
        aMap.addMarker(markerOptions);

        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (bitmap == null) {
                    dismissLoading();
                    aMap.clear();
                    return;
                }

                try {

                    bitmap = cropMapBitmap(bitmap);
                    // The same file path is used every time, so each capture overwrites the
                    // previous one.
                    String filePath = Utils.getApp().getFilesDir().getAbsolutePath() + "/map.png";
                    FileOutputStream fos = new FileOutputStream(filePath);
                    // Android ignores the quality argument for PNG; result is false when encoding
                    // failed.
                    boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismissLoading();
                        aMap.clear();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismissLoading();
                        aMap.clear();
                    }
                    // Only a successful encode continues; the bitmap is recycled since its pixels
                    // are already on disk, and compressAndUpload takes over dismissing the loading
                    // indicator.
                    if (result) {
                        bitmap.recycle();

                        compressAndUpload(filePath);
                    } else {
                        dismissLoading();
                        aMap.clear();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    dismissLoading();
                    aMap.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    aMap.clear();
                }
            }
        });

    }

    private String buildStaticMapUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://maps.google.cn/maps/api/staticmap?size=200x100")
                .append("&zoom=13")
                .append("&markers=color:red|")
                .append("label:YourPosition|")
                .append(latitude).append(",").append(longitude)
                .append("&maptype=roadmap&sensor=false&format=jpg");
        return sb.toString();
    }

    /**
     * Fetches the map from the MapView, routes camera events to this activity and hides the
     * built-in zoom and locate controls; any exception is only printed.
     */
    private void initMap() {
        try {
            aMap = binding.mapView.getMap();

            aMap.setOnCameraChangeListener(this);
            UiSettings mapUISettings = aMap.getUiSettings();
            mapUISettings.setZoomControlsEnabled(false);
            mapUISettings.setMyLocationButtonEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the camera on the last known fix, or on a fixed default point when none exists, at
     * the zoom_level extra (15 when absent). It must run after initMap because it uses aMap, and
     * it creates the poiSearch that searchPoisAt depends on.
     */
    private void initLocation() {
        locationManager = new NimLocationManager(this, this);
        Location lastLocation = locationManager.getLastLocation();

        int zoomLevel = getIntent().getIntExtra("zoom_level", 15);
        LatLng location;
        if (lastLocation == null) {
            location = new LatLng(39.90923, 116.397428); // 默认北京
        } else {
            location = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, zoomLevel, 0, 0));
        aMap.moveCamera(cameraUpdate);

        poiSearch = new MjqPoiSearch(this, poiSearchListener);
    }

    /**
     * Shows the given results at once instead of searching: the camera stop that follows sees the
     * same coordinates and a non-null poiResult, so searchPoisAt returns early. If the given
     * result is null, that check fails and a fresh search starts.
     */
    private void moveToLocation(double lat, double lng, PoiResult poiResult) {
        if (aMap == null) {
            return;
        }

        LatLng location = new LatLng(lat, lng);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, aMap.getCameraPosition().zoom, 0, 0));
        aMap.animateCamera(cameraUpdate);
        this.poiResult = poiResult;
        latitude = lat;
        longitude = lng;
        applyPoiResult(poiResult);
    }

    /**
     * Returns early when results for exactly this point are already listed. Otherwise it restarts
     * the 20-second timeout, starts an asynchronous search, records the point so poiSearchListener
     * accepts only its reply, and empties the list until that reply arrives.
     */
    private void searchPoisAt(LatLng target) {
        if (poiResult != null && target.latitude == latitude && target.longitude == longitude) {
            return;
        }

        Handler h = getHandler();
        h.removeCallbacks(timeoutRunnable);
        h.postDelayed(timeoutRunnable, 1000 * 20);

        poiSearch.searchNear(target.latitude, target.longitude);
        latitude = target.latitude;
        longitude = target.longitude;
        poiResult = null;
        applyPoiResult(poiResult);
    }

    private void removeTimeoutCallback() {
        getHandler().removeCallbacks(timeoutRunnable);
    }

    /**
     * Creates the static main-looper handler on first use; later instances reuse it.
     */
    public final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }

        return handler;
    }

    /**
     * Joins the selected POI's trimmed title and snippet with one space, so " A " and "B " give "A
     * B". poiResult, the selected index and uploadResult must all be set first. The callback
     * receives longitude before latitude.
     */
    private void returnResult() {

        dismissLoading();

        Intent data = new Intent();
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        String address = poiResult.getPois().get(poiAdapter.getSelectedIndex()).getTitle().trim() + " " + poiResult.getPois().get(poiAdapter.getSelectedIndex()).getSnippet().trim();
        data.putExtra("address", address);
        data.putExtra("zoom_level", aMap.getCameraPosition().zoom);
        data.putExtra("img_url", uploadResult.getUrl());
        if (callback != null) {
            callback.onSuccess(longitude, latitude, address, uploadResult.getUrl());
        }
    }


    /**
     * Replaces the adapter rows with the result's POIs (none for null) and resets the selection to
     * the first row. updateListVisibility reads the poiResult field, not this argument, so every
     * caller sets the field first.
     */
    private void applyPoiResult(@Nullable PoiResult poiResult) {
        poiAdapter.getData().clear();
        if (poiResult != null) {
            poiAdapter.getData().addAll(poiResult.getPois());
        }
        poiAdapter.setSelectedIndex(0);
        poiAdapter.notifyDataSetChanged();

        updateListVisibility();
    }

    /**
     * The callback goes into a static field, so only the latest caller is answered; no extras are
     * sent, so initLocation uses zoom 15.
     */
    public static void start(Context context, LocationProvider.Callback callback) {
        LocationAmapActivity.callback = callback;
        Intent intent = new Intent(context, LocationAmapActivity.class);
        context.startActivity(intent);
    }

    private void updateLocateButton(CameraPosition cameraPosition) {
        // Both coordinates still at the -1 sentinel: no fix yet, so the button stays hidden.
        if (myLatitude == -1 && myLongitude == -1) {
            return;
        }

        // Straight-line distance in metres from the last fix to the camera target; at 80 m the
        // button shows and at 30 m it hides.
        float distance = AMapUtils.calculateLineDistance(new LatLng(myLatitude, myLongitude), cameraPosition.target);
        boolean visible = distance > 50; // 50m开外显示定位按钮
        binding.ivMyLocation.setVisibility(visible ? View.VISIBLE : View.GONE);


        updateListVisibility();
    }

    /**
     * The confirm button is visible only when the poiResult field holds at least one POI.
     */
    private void updateListVisibility() {
        if (isFinishing()) {
            return;
        }

        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().size() == 0) {
            binding.tvSure.setVisibility(View.GONE);
        } else {
            binding.tvSure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the status-bar spacer, applies a top scrim, wires the click handlers and hides the
     * confirm and locate buttons until results and a fix arrive.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        binding.statusBar.setLayoutParams(layoutParams);

        binding.viewScrim.setBackground(ScrimUtilKt.createScrim(Gravity.TOP, 0x99, 0, 0, 0, 2));

        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.tvSure.setVisibility(View.INVISIBLE);
        binding.ivMyLocation.setOnClickListener(this);
        binding.ivMyLocation.setVisibility(View.GONE);

        poiAdapter = new PoiAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(poiAdapter);
    }

    /**
     * The order matters: the MapView gets onCreate before initMap reads its map, initView creates
     * poiAdapter before any result is applied, and initLocation needs aMap. The EventBus
     * registration is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationAmapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                applyStatusBarMode(false);
            }
        });
        EventBus.getDefault().register(this);

        binding.mapView.onCreate(savedInstanceState);
        initView();
        initMap();
        initLocation();
        updateListVisibility();
    }

    /**
     * Removing the pending timeout keeps it from touching the list after destruction; clearing the
     * static callback stops it outliving this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeTimeoutCallback();
        EventBus.getDefault().unregister(this);
        binding.mapView.onDestroy();
        if (locationManager != null) {
            locationManager.stop();
        }
        callback = null;
        aMap = null;
    }

    /**
     * Location updates run only between onResume and onPause, matching the MapView lifecycle
     * calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        locationManager.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        locationManager.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Before the first fix, or just after a POI event moved the camera, the target is only
     * recorded; otherwise the new target may start a search. The locate button is refreshed on
     * every stop.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (firstLocate || ignoreCameraChange) {
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
            ignoreCameraChange = false;
        } else {
            searchPoisAt(cameraPosition.target);
        }

        updateLocateButton(cameraPosition);
    }

    /**
     * Every valid fix updates the user's position and the nearby results, but only the first one
     * moves the camera.
     */
    @Override
    public void onLocationChanged(NimLocation location) {
        if (location == null || !location.isValid()) {
            return;
        }

        myLatitude = location.getLatitude();
        myLongitude = location.getLongitude();
        nearbyPoiResult = location.getPoiResult();
        //第一次定位完成移动地图到指定位置
        if (firstLocate) {
            firstLocate = false;
            moveToLocation(myLatitude, myLongitude, nearbyPoiResult);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            this.finish();
        } else if (v.getId() == R.id.tv_sure) {
            // Starts the screenshot, compress and upload chain that ends in returnResult.
            captureMapScreenshot();
        } else if (v.getId() == R.id.iv_my_location) {
            // 移动到我的位置
            moveToLocation(myLatitude, myLongitude, nearbyPoiResult);
        }
    }

    /**
     * Delivered on the main thread. The camera moves to the posted POI, and ignoreCameraChange
     * makes the resulting stop skip the search, so the list keeps its current rows while
     * latitude/longitude point at the POI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PoiItemEvent event) {
        if (aMap == null) {
            return;
        }
        ignoreCameraChange = true;
        PoiItem target = event.getPoiItem();
        LatLng location = new LatLng(target.getLatLonPoint().getLatitude(), target.getLatLonPoint().getLongitude());

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, aMap.getCameraPosition().zoom, 0, 0));

        aMap.animateCamera(cameraUpdate);
        latitude = location.latitude;
        longitude = location.longitude;
    }

    /**
     * ignoreBy(5 * 1024) sets Luban's size threshold below which it returns the file uncompressed.
     * On error, the loading indicator and marker are removed; aMap is checked because onDestroy
     * nulls it.
     */
    public void compressAndUpload(String netImgUrl) {
        // map runs on the io scheduler and subscribe on the AndroidSchedulers.mainThread()
        // scheduler.
        Observable.just(netImgUrl).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String string) throws Exception {
                        return Luban.with(AppsApplication.getAppContext()).ignoreBy(5 * 1024).get(string);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                uploadFile(file);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
                dismissLoading();
                if (aMap != null) {
                    aMap.clear();
                }
            }
        });
    }

    /**
     * Sends the file as multipart field "file"; the progress callback given to the request body
     * does nothing.
     */
    public void uploadFile(File file) {
        UploadFileRequestBody uploadFileRequestBody = new UploadFileRequestBody(file, new BiConsumer<Long, Long>() {
            @Override
            public void accept(Long _id, Long expire) throws Exception {

            }
        });
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), uploadFileRequestBody);
        RetrofitServiceFactory.createService().uploadFileToCos(null, part).compose(RxUtils.extractData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpLoadBean>() {
                    @Override
                    public void accept(UpLoadBean w) throws Exception {
                        // Stored before the delayed task because returnResult reads the URL from
                        // this field; the activity finishes 100 ms later.
                        uploadResult = w;
                        binding.getRoot().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                returnResult();
                                LocationAmapActivity.this.finish();
                            }
                        }, 100);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure, a toast is shown and the loading indicator and marker are
                        // removed so the user can confirm again.
                        ToastUtils2.showFreshCenterToast("上传地图图片失败");
                        dismissLoading();
                        aMap.clear();
                    }
                });
    }
}
