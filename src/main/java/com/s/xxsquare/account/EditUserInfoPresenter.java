/*
 * Backs the edit-profile screen: it loads a gender-specific configuration, compresses and uploads
 * images, saves the profile, and supplies picker lists. Every network call follows the same
 * pattern: stop the task id, register a restartable under that id, then start it. The result is
 * delivered to whichever EditUserInfoActivity is attached, on the main thread. Uploads run in two
 * steps: a compress method shrinks the image on an io thread, then hands the File to the matching
 * upload method. The loaded ConfigBean is the shared state that getConfigItem reads, and it stays
 * null until loadConfigByGender succeeds.
 */
package com.s.xxsquare.account;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UploadFileRequestBody;
import com.s.xxsquare.base.http.bean.request.SaveUserInfoRequestBean;
import com.s.xxsquare.base.http.bean.respone.ConfigBean;
import com.s.xxsquare.base.http.bean.respone.ConfigItem;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.base.http.bean.respone.UserInfoAllBean;

import app.lib.core.module.base.event.FinishEvent;
import app.event.LabeledList;
import app.common.AppConstants;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import com.blankj.utilcode.util.NetworkUtils;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import nucleus5.presenter.Factory;

import top.zibin.luban.Luban;

public class EditUserInfoPresenter extends StarterPresenter<EditUserInfoActivity> {
    /**
     * Null until a config load succeeds, and getConfigItem uses that null to decide whether to
     * trigger a reload.
     */
    private ConfigBean configBean;
    private ApiService apiService;
    /**
     * Each id keys one restartable task, so a task can be stopped and replaced without touching
     * the others; photo and avatar uploads deliberately share uploadTaskId.
     */
    private final int configTaskId = 21070609;
    private final int uploadTaskId = 21070616;
    private final int saveTaskId = 21070618;

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The service is created here rather than at construction, so any request method called
        // before onCreate would hit a null apiService.
        apiService = RetrofitServiceFactory.createService();
        // The handler receives the attached view together with the event, and shows the event's
        // label as the avatar.
        subscribeDefault(LabeledList.class, new BiConsumer<EditUserInfoActivity, LabeledList>() {
            @Override
            public void accept(EditUserInfoActivity editUserInfoActivity, LabeledList labeledList) throws Exception {
                editUserInfoActivity.showAvatar(labeledList.getLabel());
            }
        });
        // Closes the screen when a FinishEvent arrives; the null check covers the case where no
        // view is attached.
        subscribeDefault(FinishEvent.class, new BiConsumer<EditUserInfoActivity, FinishEvent>() {
            @Override
            public void accept(EditUserInfoActivity editUserInfoActivity, FinishEvent event) throws Exception {
                if (editUserInfoActivity != null) {
                    editUserInfoActivity.finish();
                }
            }
        });
    }

    /**
     * The nineteen values are passed positionally into SaveUserInfoRequestBean, so their order
     * here must match that constructor's parameter order exactly.
     */
    public void submitUserInfo(String nickName, int sexTag, String occupation, String h, long cm, long weight, long profit, double lon, double lat, String headImg, String bgImage, String hopeRelationship, String hopeCharacter, String selfCharacter, String hoppyList, String q1, String q2, String q3, String q4) {
        // Stopping first disposes any save still in flight, so repeated submits leave at most one
        // request running.
        stop(saveTaskId);
        restartableFirst(saveTaskId, new Factory<Observable<APIResult<UserInfoAllBean>>>() {
            @Override
            public Observable<APIResult<UserInfoAllBean>> create() {
                // The factory captures the arguments, so a restart of this task re-sends the same
                // profile values.
                return apiService.saveUserInfo(HttpsUtil.createJsonBody(new Gson().toJson(new SaveUserInfoRequestBean(nickName, sexTag, occupation, h, cm, weight, profit, lon, lat, headImg, bgImage, hopeRelationship, hopeCharacter, selfCharacter, hoppyList, q1, q2, q3, q4))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, userInfoAllBeanAPIResult) -> v.onSubmitSuccess(userInfoAllBeanAPIResult),
                (v, throwable) -> v.showErrorToast(throwable.getMessage())
        );
        start(saveTaskId);
    }

    /**
     * initData runs before the bean is stored and before the view is told, so a view that calls
     * getConfigItem from onConfigLoaded sees a prepared bean.
     */
    private void initConfig(EditUserInfoActivity v, ConfigBean c) throws Exception {
        c.initData();
        setConfigBean(c);
        v.onConfigLoaded();
    }

    /**
     * sex 0 requests the first dictionary label and any other value requests the second; on
     * success the bean goes through initConfig, and on failure the throwable is passed to the
     * view.
     */
    public void loadConfigByGender(int sex) {
        stop(configTaskId);
        restartableFirst(configTaskId,
                new Factory<Observable<ConfigBean>>() {
                    @Override
                    public Observable<ConfigBean> create() {
                        return apiService.getUserDict(sex == 0 ? "男" : "女")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (v, c) -> initConfig(v, c),
                (v, throwable) -> v.onRequestError(throwable)
        );
        start(configTaskId);
    }

    /**
     * The compression subscription is not registered as a presenter task, so its error path must
     * check getView itself before touching the view.
     */
    public void compressAndUploadPhoto(String path) {
        Observable.just(path).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        // Luban compresses synchronously here, on the io thread chosen above. With
                        // ignoreBy(5 * 1024) = 5120, in Luban's KB units, smaller images are not
                        // compressed.
                        return Luban.with(AppsApplication.getAppContext()).ignoreBy(5 * 1024).get(s);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                uploadPhoto(file);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().showErrorToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Identical to compressAndUploadPhoto except that the compressed file goes to uploadAvatar.
     */
    public void compressAndUploadAvatar(String path) {
        Observable.just(path).observeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(@NonNull String s) throws Exception {
                        return Luban.with(AppsApplication.getAppContext()).ignoreBy(5 * 1024).get(s);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                uploadAvatar(file);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().showErrorToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * The progress callback is a required argument of UploadFileRequestBody, but it does nothing
     * here.
     */
    public void uploadPhoto(File file) {
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, new BiConsumer<Long, Long>() {
            @Override
            public void accept(Long aLong, Long aLong2) throws Exception {
                // upload progress is ignored
            }
        });
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",
                file.getName(), fileRequestBody);
        // The text part tells the server which storage path to use; this method sends the
        // background path, while uploadAvatar sends the avatar path.
        RequestBody paramPath = RequestBody.create(MediaType.parse("text/plain"), AppConstants.bgUploadPath);
        // Because both upload methods share this id, starting a background upload cancels an
        // avatar upload still in flight, and the reverse.
        stop(uploadTaskId);
        restartableFirst(uploadTaskId, new Factory<Observable<UpLoadBean>>() {
            @Override
            public Observable<UpLoadBean> create() {
                return apiService.uploadFileToCos(paramPath, body)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, s) -> v.onBgUploaded(s),
                (v, throwable) -> v.showErrorToast("头像上传失败，请稍后重试")
        );
        start(uploadTaskId);
    }

    /**
     * Same flow as uploadPhoto, but with the avatar path, and on success the result goes to
     * onAvatarUploaded.
     */
    public void uploadAvatar(File file) {
        UploadFileRequestBody fileRequestBody = new UploadFileRequestBody(file, new BiConsumer<Long, Long>() {
            @Override
            public void accept(Long aLong, Long aLong2) throws Exception {
                // upload progress is ignored
            }
        });
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",
                file.getName(), fileRequestBody);
        RequestBody paramPath = RequestBody.create(MediaType.parse("text/plain"), AppConstants.avatarUploadPath);
        // Shares uploadTaskId with uploadPhoto, so only the most recent upload of either kind
        // survives.
        stop(uploadTaskId);
        restartableFirst(uploadTaskId, new Factory<Observable<UpLoadBean>>() {
            @Override
            public Observable<UpLoadBean> create() {
                return apiService.uploadFileToCos(paramPath, body)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (v, s) -> v.onAvatarUploaded(s),
                (v, throwable) -> v.showErrorToast("头像上传失败，请稍后重试")
        );
        start(uploadTaskId);
    }

    /**
     * Returns a new list on each call.
     */
    public List<String> getWeightList() {
        List<String> weightList = new ArrayList<>();
        // i runs from 0 to 70, giving 71 entries from "30KG" to "100KG".
        for (int i = 0; i < 71; i++) {
            weightList.add((i + 30) + "KG");
        }
        return weightList;
    }

    /**
     * Returns a new list on each call.
     */
    public List<String> getHeightList() {
        List<String> heighList = new ArrayList<>();
        // i runs from 0 to 60, giving 61 entries from "140CM" to "200CM".
        for (int i = 0; i < 61; i++) {
            heighList.add((i + 140) + "CM");
        }
        return heighList;
    }

    /**
     * A fixed, local list that does not depend on the loaded ConfigBean.
     */
    public List<String> getOccupationList() {
        List<String> occupationList = new ArrayList<>();
        occupationList.add("学生");
        occupationList.add("模特");
        occupationList.add("网红");
        occupationList.add("空乘");
        occupationList.add("教师");
        occupationList.add("医护人员");
        occupationList.add("公务员");
        occupationList.add("公司职员");
        occupationList.add("自由职业者");
        occupationList.add("娱乐表演");
        occupationList.add("互联网从业者");
        occupationList.add("其他");
        return occupationList;
    }

    /**
     * Returns null in two cases: when no config is loaded yet, and when type matches none of the
     * known ConfigBean constants. Callers must handle null either way.
     */
    public ConfigItem getConfigItem(int sex, String type) {
        // without a loaded config, reload it when the network is available
        if (configBean == null) {
            // If the device is online, the method shows a toast and a loading indicator on the
            // view, then reloads the config. If it is offline, it only shows a network toast.
            boolean isConnect = NetworkUtils.isConnected();
            if (isConnect) {
                if (getView() != null) {
                    getView().showErrorToast("资源异常，请稍后重试");
                    getView().showLoading();
                }
                // The reload finishes later through initConfig, so this call still returns null
                // and the caller has to ask again after onConfigLoaded.
                loadConfigByGender(sex);
            } else {
                ToastUtils2.showFreshCenterToast("您的网络不可用，请检查您的网络");
            }
            return null;
        }

        // type is compared against the ConfigBean constants in turn, and the first match decides
        // which config section is returned.
        if (type == ConfigBean.OCCUPATION_TYPE) {
            return configBean.getOccupationConfig();
        } else if (type == ConfigBean.HOBBY_TYPE) {
            return configBean.getHobbyConfig();
        } else if (type == ConfigBean.HOPE_OBJECT_TYPE) {
            return configBean.getHopeObject();
        } else if (type == ConfigBean.HOPE_RELATION_SHIP_TYPE) {
            return configBean.getHopeRelationShip();
        } else if (type == ConfigBean.USER_TYPE) {
            return configBean.getUserSexConfig();
        }
        return null;
    }
}
