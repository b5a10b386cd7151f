/*
 * Declares the MVP contract for editing the user's info. Presenter lists the requests and View
 * lists the callbacks that receive their results, with @LogicClass naming MineEditPresenter as the
 * implementation.
 */
package com.s.xxsquare.tabMine.sub.set;

import com.s.xxsquare.utils.HttpConstants;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.util.List;

public class MineEditContract {

    public interface View extends MvpView {
        void updateRegConfig(HttpConstants.ResponeGetRegConfigInfo.Obj obj);

        /**
         * Receives the storage token together with the same request object that was passed to
         * getCosToken, so the view gets back the request it started from.
         */
        void updateCosToken(HttpConstants.ResponeGetCosTokenInfo.ResponseObj bucket, HttpConstants.RequestSetInfoInfo requestSetInfo);

        void updateBindSuccess(HttpConstants.ResponeSetInfoInfo.Obj obj);

        void upSetGpsSuccess();

        void updateBlockContrasts(boolean block, HttpConstants.ResponeSetInfoInfo.Obj obj);
    }

    @LogicClass(MineEditPresenter.class)
    public interface Presenter extends Presenter2 {

        void BindInfo(HttpConstants.RequestSetInfoInfo requestSetInfo);

        void GetRegConfig(String token);

        void getCosToken(String token, HttpConstants.RequestSetInfoInfo requestSetInfo);

        void setGps(String token, double latitude, double longitude);

        /**
         * Paired with updateBlockContrasts, which receives a ResponeSetInfoInfo.Obj alongside the
         * block flag.
         */
        void BlockContrasts(String token, List<String> records, HttpConstants.ResponeSetInfoInfo.Obj setInfoObj);
    }
}
