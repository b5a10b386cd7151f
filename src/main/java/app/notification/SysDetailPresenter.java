/*
 * Presenter for SysDetailActivity; onCreate runs StarterPresenter's setup first, then creates an
 * ApiService through RetrofitServiceFactory and keeps it in a private field.
 */
package app.notification;

import android.os.Bundle;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.tabMsg.module.newSys.SysDetailActivity;

public class SysDetailPresenter extends StarterPresenter<SysDetailActivity> {
    private ApiService model;


    @Override
    public void onCreate(Bundle reservedState) {
        super.onCreate(reservedState);
        model = RetrofitServiceFactory.createService();
    }


}
