package com.s.xxsquare.account;

import android.os.Bundle;

import com.s.xxsquare.base.StarterPresenter;

import app.core.common.event.CloseChooseGenderEvent;

import io.reactivex.functions.BiConsumer;

public class ChooseGenderPresenter extends StarterPresenter<ChooseGenderActivity> {
    @Override
    public void e(Bundle savedState) {
        super.e(savedState);
        // A CloseChooseGenderEvent finishes the gender screen. The null check skips the finish
        // when no activity is passed.
        subscribeDefault(CloseChooseGenderEvent.class, new BiConsumer<ChooseGenderActivity, CloseChooseGenderEvent>() {
            @Override
            public void accept(ChooseGenderActivity ChooseGenderActivity, CloseChooseGenderEvent event) throws Exception {
                if (ChooseGenderActivity != null) {
                    ChooseGenderActivity.finish();
                }

            }
        });
    }
}
