/*
 * Pairs a main view, which receives an ads list, with a presenter whose getAds requests ads by
 * advType and whose @LogicClass annotation names MainPresenter. The two event classes carry a
 * fragment to open together with a withPop flag, and a tab index to switch to.
 */
package com.s.xxsquare;

import com.s.xxsquare.utils.HttpConstants;

import app.mvp.Presenter2;
import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.main.MainPresenter;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainContract {
    public interface View extends MvpView {
        void upAdsInfo(List<HttpConstants.ResponeGetAdsInfo.ResponseObj> list);
    }

    @LogicClass(MainPresenter.class)
    public interface Presenter extends Presenter2 {
        void getAds(String advType);
    }

    public static class EventStartFragment {
        public SupportFragment supportFragment;
        public boolean withPop;

        public EventStartFragment(SupportFragment supportFragment, boolean withPop){
            this.supportFragment = supportFragment;
            this.withPop = withPop;
        }
    }

    public static class EventJumpTabMainFragment {
        public int tab;

        public EventJumpTabMainFragment(int tab) {
            this.tab = tab;
        }
    }
}
