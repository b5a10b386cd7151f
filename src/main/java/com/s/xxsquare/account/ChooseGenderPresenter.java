package com.s.xxsquare.account;

import android.os.Bundle;

import com.s.xxsquare.base.StarterPresenter;

import app.lib.core.module.base.event.FinishEvent;

import io.reactivex.functions.BiConsumer;

public class ChooseGenderPresenter extends StarterPresenter<ChooseGenderActivity> {
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // A FinishEvent finishes the gender screen. The null check skips the finish
        // when no activity is passed.
        subscribeDefault(FinishEvent.class, new BiConsumer<ChooseGenderActivity, FinishEvent>() {
            @Override
            public void accept(ChooseGenderActivity ChooseGenderActivity, FinishEvent event) throws Exception {
                if (ChooseGenderActivity != null) {
                    ChooseGenderActivity.finish();
                }

            }
        });
    }
}
