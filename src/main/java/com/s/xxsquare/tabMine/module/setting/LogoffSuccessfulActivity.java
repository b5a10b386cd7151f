/*
 * Confirmation screen shown after an account is deregistered. Both the title back button and the
 * complete button post an empty StringHolder on the default EventBus. Neither click finishes this
 * activity itself, so leaving the screen depends on whatever handles that event.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;

import app.common.StringHolder;

import org.greenrobot.eventbus.EventBus;

public class LogoffSuccessfulActivity extends AppBaseActivity {

    public static void start(Context context){
        Intent intent = new Intent(context,LogoffSuccessfulActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logoff_successful);
        setupTitleBar("注销成功");
        View tvBack = findViewById(R.id.titBack);
        // The back view is null-checked, while tv_complete below is assumed to exist in the
        // layout.
        if (tvBack != null) {
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new StringHolder(""));
                }
            });
        }
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new StringHolder(""));
            }
        });
    }
}
