/*
 * Drives an album screen: it pages the album list, compresses and uploads new photos, saves their
 * URLs, checks and deletes images, and toggles the burn-after-reading flag, passing each result or
 * error to MyAlbumActivity. Every request follows the same pattern: stop its id, register a
 * restartableFirst whose factory builds the Retrofit call on the io scheduler and observes on the
 * main thread, then start that id. compressImages hands its output straight to uploadFiles, so one
 * call does compress then upload. onCreate must run before any request, because it creates the
 * apiService the factories use and subscribes to selection and item events.
 */
package com.s.xxsquare.tabMine.module.album;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.DeleteImgBean;
import com.s.xxsquare.base.http.bean.request.SaveAlbumBean;
import com.s.xxsquare.base.http.bean.request.UpdateBurnAfterReadingStateImgBean;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;

import app.common.AppConstants;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.album.AlbumListItem;
import app.event.LabeledList;
import app.event.selection.SelectionState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import nucleus5.presenter.Factory;

import top.zibin.luban.Luban;

public class AlbumPresenter extends StarterPresenter<MyAlbumActivity> {
    /**
     * Each code is the restartable id for one kind of request, so the values must stay distinct;
     * reusing one would make one request's stop cancel another.
     */
    private final int albumListCode = 21081701; //获取相册列表的code
    private final int uploadCode = 21071415; //上传文件的code

    private final int saveAlbumCode = 21081900; //保存相册的code

    private final int deleteImgCode = 21081901; //删除图片的 code

    private final int burnAfterReadingCode = 21081902; //阅后即焚的 code

    private final int removeImgCode = 21081903; //删除前检查的 code


    /**
     * Null until onCreate; the factories read it only when the restartable starts, not when the
     * load method is called.
     */
    private ApiService apiService;


    /**
     * 获取相册
     */
    public void loadAlbumList(int multipart, int searchType) {
        // The parameters named multipart and searchType are sent as the page and page size, in
        // that order.
        final int page = multipart;
        final int pageSize = searchType;
        // Stopping first ends any earlier run under this id, so a new call replaces an in-flight
        // one instead of both delivering.
        stop(albumListCode);
        restartableFirst(albumListCode, new Factory<Observable<AlbumBean>>(){
            @Override
            public Observable<AlbumBean> create() {
                return apiService.getAlbumList(page, pageSize,0)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, data) -> {
            String msg = "获取到数据了"+data.getMyList().size();
            activity.showAlbumList(data);
        }, ((activity, error) -> activity.onRequestFailed(error.getMessage())));
        start(albumListCode);
    }

    /**
     * 上传文件
     * @param newFiles 需要上传的文件
     */
    public void uploadFiles(List<File> newFiles) {
        stop(uploadCode);
        //封装多文件上传的
        MultipartBody.Builder multiBuilder = new  MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form always carries operationType, so an empty file list still sends a request with
        // just this part.
        multiBuilder.addFormDataPart("operationType", AppConstants.optionThree);
        for (int i = 0; i < newFiles.size(); i++) {
            // Every file is sent as image/jpg under the same part name "files", with its own file
            // name, whatever its real format.
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), newFiles.get(i));
            multiBuilder.addFormDataPart("files", newFiles.get(i).getName(), imageBody);
        }
        restartableFirst(uploadCode, new Factory<Observable<ArrayList<UpLoadBean>>>() {
           @Override
           public Observable<ArrayList<UpLoadBean>> create() {
                // build() runs inside create, so each restart rebuilds the body from the same
                // builder and files captured above.
                return apiService.uploadFilesToCos(multiBuilder.build())  .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, data) -> activity.onUploadResult(data), (activity, error) -> activity.onRequestFailed(error.getMessage()));
        start(uploadCode);
    }


    //图片压缩
    public void compressImages(List<File> files) {
        // Only the starting value is emitted on the calling thread; observeOn moves the map, and
        // with it Luban's blocking compression, onto the io scheduler.
        Observable.just(files).observeOn(Schedulers.io()).map(new Function<List<File>, List<File>>() {
            @Override
            public List<File> apply(@NonNull List<File> files) throws Exception {
                // 5 * 1024 = 5120 is passed to ignoreBy as the size threshold below which Luban
                // leaves a file as it is; get() returns the resulting file list synchronously.
                return Luban.with(AppsApplication.getAppContext()).load(files).ignoreBy(5 * 1024).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            // This chain is not a restartable, so none of the stop calls cancel it, and its result
            // reaches uploadFiles on the main thread.
            @Override
            public void accept(List<File> files) throws Exception {
                //压缩完成
                uploadFiles(files);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A compression failure is only printed; no upload starts and the activity is not
                // told.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 保存相册
     */
    public void saveAlbum(List<String> urls) {
        final SaveAlbumBean saveAlbumBean = new SaveAlbumBean();
        saveAlbumBean.setUrls(urls);
        // Newly saved images always go in with isSnapchat set to 0.
        saveAlbumBean.setIsSnapchat(0);
        stop(saveAlbumCode);
        restartableFirst(saveAlbumCode, new Factory<Observable<APIResult<List<AlbumBean.AlbumItemBean>>>>(){
            @Override
            public Observable<APIResult<List<AlbumBean.AlbumItemBean>>> create() {
                // Unlike the list and burn calls, there is no extractData here, so
                // appendAlbumItems receives the whole APIResult wrapper.
                return apiService.saveAlbums(HttpsUtil.createJsonBody(new Gson().toJson(saveAlbumBean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, data) -> activity.appendAlbumItems(data), (activity, error) -> activity.onRequestFailed(error.getMessage()));
        start(saveAlbumCode);
    }

    /**
     * 删除图片
     */
    public void deleteImages(List<Long> deleteIds, int deleteState) {
        final DeleteImgBean deleteImgBean = new DeleteImgBean();
        deleteImgBean.setIds(deleteIds);
        // deleteState is passed through unchanged; this method gives it no meaning of its own.
        deleteImgBean.setDeleteState(deleteState);
        stop(deleteImgCode);
        restartableFirst(deleteImgCode, new Factory<Observable<APIResult<Object>>>(){
            @Override
            public Observable<APIResult<Object>> create() {
                return apiService.deleteAlbums(HttpsUtil.createJsonBody(new Gson().toJson(deleteImgBean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, data) -> activity.removeSelectedItems(), (activity, error) -> {
                    // Only a RetrofitException with code 40170 opens the auth-cancel dialog with
                    // the same ids; any other error, including a non-Retrofit one, goes to
                    // onRequestFailed.
                    if(error instanceof RetrofitException){
                        if(((RetrofitException)error).getCode() == 40170){
                            activity.showAuthCancelDialog(deleteIds,error.getMessage());
                        }else{
                            activity.onRequestFailed(error.getMessage());
                        }
                    } else {
                        activity.onRequestFailed(error.getMessage());
                    }
                });
        start(deleteImgCode);
    }

    /**
     *删除前检查图片能否删除
     */
    public void removeImages(List<Long> deleteIds) {
        // Only the ids are set here; deleteState is left at whatever DeleteImgBean holds by
        // default.
        final DeleteImgBean deleteImgBean = new DeleteImgBean();
        deleteImgBean.setIds(deleteIds);
        stop(removeImgCode);
        restartableFirst(removeImgCode, new Factory<Observable<APIResult<Object>>>(){
            @Override
            public Observable<APIResult<Object>> create() {
                return apiService.checkBatchDelete(HttpsUtil.createJsonBody(new Gson().toJson(deleteImgBean)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, data) -> activity.showDeleteConfirmDialog(deleteIds), (activity, error) -> {
            if(error instanceof RetrofitException){
                if(((RetrofitException)error).getCode() == 40170){
                    activity.showAuthCancelDialog(deleteIds,error.getMessage());
                }else{
                    activity.onRequestFailed(error.getMessage());
                }
            } else {
                activity.onRequestFailed(error.getMessage());
            }
        });
        start(removeImgCode);
    }

    /**
     * 阅后即焚
     *
     */
    public void updateBurnAfterReading(List<Long> updateIds, int isSnapchat) {
        final UpdateBurnAfterReadingStateImgBean burnAfterReadingStateImgBean = new UpdateBurnAfterReadingStateImgBean();
        burnAfterReadingStateImgBean.setIds(updateIds);
        // The same isSnapchat is both sent and captured for the success callback, so the activity
        // applies the requested value to the returned items.
        burnAfterReadingStateImgBean.setIsSnapchat(isSnapchat);
        stop(burnAfterReadingCode);
        restartableFirst(burnAfterReadingCode, new Factory<Observable<List<AlbumBean.AlbumItemBean>>>(){
            @Override
            public Observable<List<AlbumBean.AlbumItemBean>> create() {
                return apiService.submitAlbumBurnAfterReading(HttpsUtil.createJsonBody(new Gson().toJson(burnAfterReadingStateImgBean)))
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, data) -> activity.setSnapchatStatus(data, isSnapchat), (activity, error) -> {
                activity.onRequestFailed(error.getMessage());
                });
        start(burnAfterReadingCode);
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The service must be set before any load method starts a request, since every factory
        // reads this field.
        apiService = RetrofitServiceFactory.createService();
        // Each selection change is forwarded so the activity can refresh its bottom buttons.
        subscribeDefault(SelectionState.class, (activity, event) -> {
            //选择状态的存改变
            activity.updateBottomButtons(event);
        });

        // Subscribed with an empty handler, so LabeledList events are received and ignored here.
        subscribeDefault(LabeledList.class, (activity, event) -> {
            //该事件无需处理
        });

        subscribeDefault(AlbumListItem.class, (activity, event) -> {
            // Type 1 removes deleted items and type 3 updates snapchat status; any other type is
            // ignored.
            if(event.getType() == 1){
                activity.removeDeletedItems(event);
            }else if(event.getType() == 3){
                activity.updateSnapchatStatus(event);
            }

        });

    }
}
