/*
 * First step of profile setup, where the user picks a gender before moving on to
 * EditUserInfoActivity. The next button starts disabled. The first tap on either gender tile
 * enables it, marks that tile selected and records the choice in isMale. The title bar's back icon
 * is hidden, so the screen can only be left through the double back press rule, which finishes
 * every activity in the stack.
 */
package com.s.xxsquare.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;

import app.common.ActivityStack;

import nucleus5.factory.RequiresPresenter;

@SuppressLint("NonConstantResourceId")
@RequiresPresenter(ChooseGenderPresenter.class)
public class ChooseGenderActivity extends AppBaseActivity<ChooseGenderPresenter> {

    private static final long DOUBLE_BACK_INTERVAL = 2000;
    private long lastBackPressTime = 0;
    /**
     * Defaults to false, but the next button cannot be pressed until setGenderSelected has set
     * this value.
     */
    private boolean isMale = false;
    @BindView(R.id.imManGender)
    public ImageView imManGender;
    @BindView(R.id.imWomenGender)
    public ImageView imWomenGender;
    @BindView(R.id.btn_choose_gender_next)
    public View btn_choose_gender_next;

    /**
     * Keeps the two images mutually exclusive, so exactly one is selected after any call.
     */
    private void setGenderSelected(boolean isMale) {
        btn_choose_gender_next.setEnabled(true);
        imManGender.setSelected(isMale);
        imWomenGender.setSelected(!isMale);
        this.isMale = isMale;


    }


    public static void start(Context context) {
        Intent i = new Intent(context, ChooseGenderActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_gender);
        setupTitleBar(getResources().getString(R.string.choose_gender));
        View iconLeft = findViewById(R.id.titBack);
        // Hiding the back icon removes the title bar exit, leaving the back key as the only way
        // out.
        iconLeft.setVisibility(View.GONE);


    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the button reference is already in place; setGenderSelected is
        // the only place that turns the button back on.
        btn_choose_gender_next.setEnabled(false);

    }

    @OnClick(R.id.manGenderLl)
    public void manGenderLlClick() {
        boolean isMale = true;
        setGenderSelected(isMale);

    }

    @OnClick({R.id.btn_choose_gender_next})
    public void ChooseGenderNext() {
        EditUserInfoActivity.start(this, isMale, false);
    }

    @OnClick(R.id.womenGenderLl)
    public void womenGenderLlClick() {
        boolean isMale = false;
        setGenderSelected(isMale);
    }

    // A second back press within the interval exits the app.
    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 ms stores 10000. A press at 11500 gives 1500, which is under 2000, so all
        // activities finish. A press at 12500 instead gives 2500 and only restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < DOUBLE_BACK_INTERVAL) {
            ActivityStack.finishAllActivities();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.press_again_exit);
        }
    }
}
