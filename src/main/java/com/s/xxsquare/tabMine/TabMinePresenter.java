/*
 * Runs the mine tab's network calls. attachContext builds one login-expiry-aware HTTP helper per
 * request kind. Each public method installs a result callback on its helper, builds the request
 * and sends it with the base headers and the shared timeout. Results reach the attached view
 * through getView(), and an exception thrown while sending is shown as an error message.
 * attachContext must run before any request method or onDestroy, because the four helper fields
 * stay null until it does.
 */
package com.s.xxsquare.tabMine;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.BasePresenter;
import app.net.DataFetcher;
import app.net.ResultCallback;
import app.util.LoginExpiredHttpHelper;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TabMinePresenter extends BasePresenter<TabMineContract.View> implements TabMineContract.Presenter {
    private ActivityHttpHelper infoHelper;
    private ActivityHttpHelper albumHelper;
    private ActivityHttpHelper uploadHelper;
    private ActivityHttpHelper batchSaveHelper;

    /**
     * Releases every helper built in attachContext, so this throws a NullPointerException if
     * attachContext was never called.
     */
    @Override
    public void onDestroy() {
        infoHelper.release();
        albumHelper.release();
        uploadHelper.release();
        batchSaveHelper.release();
    }

    /**
     * Three helpers parse responses from a TypeToken; the upload helper gets a hand-written
     * DataFetcher instead.
     */
    @Override
    public void attachContext(Context context) {
        //获取信息
        infoHelper = new LoginExpiredHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants3.UserInfoAllBean>>() {
        });
        //获取相册列表
        albumHelper = new LoginExpiredHttpHelper<>(context, new TypeToken<BaseResponesInfo<AlbumBean>>() {
        });
        //上传相册
        uploadHelper=new LoginExpiredHttpHelper<>(context, new DataFetcher<BaseResponesInfo<List<UpLoadBean>>>() {
            @Override
            public BaseResponesInfo<List<UpLoadBean>> getData(String jsonString) {
                // Parses the body against the full generic type so the list elements come back as
                // UpLoadBean; on a parse failure it logs the error and returns null instead of
                // throwing.
                Gson gson = new Gson();
                try {

                    BaseResponesInfo<List<UpLoadBean>> baseBean = gson.fromJson(jsonString, new TypeToken<BaseResponesInfo<List<UpLoadBean>>>() {
                    }.getType());
                    return baseBean;
                } catch (Exception e) {
                    Log.e("MainActivityHttpHelper", "getData exception " + e.getMessage());
                    e.printStackTrace();
                    return null;
                }
            }
        });
        //批量保存相册
        batchSaveHelper = new LoginExpiredHttpHelper<>(context, new TypeToken<BaseResponesInfo<List<AlbumBean.AlbumItemBean>>>() {
        });
    }

    @Override
    public void batchSaveAlbum(List<String> urls) {
        // The callback is installed before the request is sent, so the response arriving later has
        // a handler. Success and error both end with updateInfoFinish.
        batchSaveHelper.setCallback(new ResultCallback<BaseResponesInfo<List<AlbumBean.AlbumItemBean>>>() {
            @Override
            public void uiDataError(Exception error) {
                getView().showErrorMsg(error.getMessage());
                getView().updateInfoFinish();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<List<AlbumBean.AlbumItemBean>> response) {
                // The view receives response.data whether or not the code is 200.
                if (response.code == 200) {
                    getView().batchSaveAlbumSuccess(response.data);
                } else {
                    getView().batchSaveAlbumSuccess(response.data);
                }
                getView().updateInfoFinish();
            }
        });
        HttpConstants3.RequestBatchSaveAlbumInfo request = new HttpConstants3.RequestBatchSaveAlbumInfo();
        request.urls = urls;
        // isSnapchat is a single field on the request, so every URL in one batch is saved with the
        // same value, 0.
        request.isSnapchat=0;
        try {
            batchSaveHelper.postWithHeaders(HttpConstants3.API_BATCH_SAVE_ALBUM, request.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);

        } catch (Exception e) {

            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void getAlbumList(int limit, int page, int lookType,int position) {
        albumHelper.setCallback(new ResultCallback<BaseResponesInfo<AlbumBean>>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().updateInfoFinish();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<AlbumBean> response) {
                if (response.code == 200) {
                    getView().getAlbumSuccess(response.data,position);
                } else {
                    getView().getAlbumSuccess(response.data,position);
                }
                getView().updateInfoFinish();
            }
        });
        try {
            // Paging values are appended straight onto the endpoint constant as a query string.
            // For example, limit 20, page 1 and lookType 0 give "limit=20&page=1&lookType=0".
            String param="limit="+limit+"&page="+page+"&lookType="+lookType;
            albumHelper.get(HttpConstants3.API_ALBUM_LIST+param, albumHelper.getParams(), HttpConstants.TIME_OUT, HttpConstants3.getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void getInfo() {
        infoHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants3.UserInfoAllBean>>() {
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().updateInfoFinish();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants3.UserInfoAllBean> response) {
                if (response.code == 200) {
                    getView().updateInfo(response.data);
                } else {
                    getView().updateInfo(response.data);
                }
                getView().updateInfoFinish();
            }
        });
        // The info request is sent as the JSON of a RequestGetInfoInfo with no fields set by this
        // code.
        BaseRequestsInfo request = new HttpConstants3.RequestGetInfoInfo();
        try {
            infoHelper.postWithHeaders(HttpConstants3.API_MEMBER_GETINFO, request.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);

        } catch (Exception e) {

            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void uploadAlbum(List<File> files) {
        // Unlike the other three callbacks, this success path passes the uploaded list on without
        // calling updateInfoFinish.
        uploadHelper.setCallback(new ResultCallback<BaseResponesInfo<List<UpLoadBean>>>() {
            @Override
            public void uiDataError(Exception error) {
                getView().showErrorMsg(error.getMessage());
                getView().updateInfoFinish();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<List<UpLoadBean>> response) {
                if (response.code == 200) {
                    getView().uploadAlbumSuccess(response.data);
                } else {
                    getView().uploadAlbumSuccess(response.data);
                }
            }
        });
        // Builds one form-data multipart body. Each file becomes a part named "files" that carries
        // its own file name and an image/jpg media type.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for(int i = 0; i < files.size(); i++){
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), files.get(i));
            builder.addFormDataPart("files", files.get(i).getName(), requestBody);
        }

        try {
            // build() runs inside the try. With an empty file list, OkHttp refuses to build a
            // multipart body with no parts, and that exception is shown through showErrorMsg.
            uploadHelper.postMultipart(HttpConstants3.API_UPLOAD_PIC,builder.build(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);

        } catch (Exception e) {

            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }
}
