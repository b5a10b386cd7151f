/*
 * Certification-center screen. It shows real-person certification text that depends on the user's
 * sex, and for a female user at step 1, 4 or 5 it switches the main button to goddess
 * certification. The button either opens ProcessActivity with the step and finishes, or shows
 * loading and asks CertificationPresenter to run the goddess check. The presenter then calls back
 * onCertifySuccess or handleCheckError, and both of them dismiss the loading indicator.
 */
package com.s.xxsquare.tabMine.module.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.RetrofitException;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.AuthGoddessCheckBean;
import com.s.xxsquare.base.http.bean.respone.CertificationBean;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.widgets.text.PFTextView;

import app.util.ToastUtils2;

import java.util.List;

import nucleus5.factory.RequiresPresenter;

/**
 * 认证中心
 */
@RequiresPresenter(CertificationPresenter.class)
public class CertificationCenterActivity extends AppBaseActivity<CertificationPresenter> {

  @BindView(R.id.imSexBg)
  public ImageView imSexBg;
  @BindView(R.id.tvTip)
  public TextView tvTip;
  @BindView(R.id.tv_zs_tip)
  public TextView tvZsTip;
  @BindView(R.id.viewBottom)
  public View viewBottom;
  public int step;
  public PFTextView btnCertification;

  /**
   * The step goes in as an intent extra that initViews reads back, with -1 as the default when it
   * is absent.
   */
  public static void start(Context context, int step) {
    Intent intent = new Intent(context, CertificationCenterActivity.class);
    intent.putExtra("step", step);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_certification_center);
    setupTitleBar("认证中心");
    initViews();
  }

  @Override
  public void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }

  public void initViews() {
    // Views are found directly, so initViews must run after setContentView.
    btnCertification = (PFTextView) findViewById(R.id.btnCertification);
    imSexBg = (ImageView) findViewById(R.id.imSexBg);
    tvTip = (TextView) findViewById(R.id.tvTip);
    tvZsTip = (TextView) findViewById(R.id.tv_zs_tip);
    viewBottom = findViewById(R.id.viewBottom);
    HttpConstants3.UserInfoAllBean userInfo = AppsApplication.getUserInfo();
    // Without user info, step keeps its default of 0 and goddess mode stays off, so the button
    // opens ProcessActivity with step 0.
    if (userInfo != null) {
      step = getIntent().getIntExtra("step", -1);

      imSexBg.setBackground(getResources().getDrawable(R.drawable.bg_man_certification));
      // A sex of 0 gets the first text and hides the bottom view; any other value gets the second
      // text and shows it.
      tvTip.setText(
          userInfo.sex == 0 ? "面容识别由系统自动完成，认证成功\n后才能吸引更多的小姐姐" : "面容识别由系统自动完成，通过真人\n认证后可获得更多认证权益");
      viewBottom.setVisibility(userInfo.sex == 0 ? View.GONE : View.VISIBLE);

      // Both conditions are needed: for example, step 4 with sex 1 switches to goddess mode, but
      // step 4 with sex 0 does not.
      if ((step == 1 || step == 4 || step == 5) && userInfo.sex == 1) {
        // 女神认证
        btnCertification.setText("女神认证");
        tvTip.setText("已经通过真人认证，您还可以进行女神认证,\n获取专属女神认证图标。");
        tvZsTip.setText("女神认证专属标志");
        goddessCertified = true;
      }
    }
    btnCertification.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!goddessCertified) {
          ProcessActivity.start(CertificationCenterActivity.this, step);
          finish();
        } else {
          showLoading();
          getPresenter().applyGoddessCertification();
        }
      }
    });
  }

  public void showError(Throwable e) {
    showErrorToast(e.getMessage());
  }

  /**
   * Set only in initViews, and it decides which action the button takes.
   */
  public boolean goddessCertified = false;

  public void showCertificationList(List<CertificationBean> certificationBean) {
  }

  public void handleCheckError(Throwable throwable) {
    dismissLoading();
    // The failure is treated as a RetrofitException so that its code can be read.
    RetrofitException e = (RetrofitException) throwable;
    int code = e.getCode();
    // For code 40169 the exception message holds JSON, which is parsed into AuthGoddessCheckBean
    // and shown in the check dialog; other codes only show the message as a toast.
    if (code == 40169) {
      Gson gson = new Gson();
      AuthGoddessCheckBean bean = gson.fromJson(e.getMessage(), AuthGoddessCheckBean.class);
      // Allowing state loss lets the dialog be shown even if the activity has already saved its
      // state.
      new AuthGoddessCheckDialog(bean).showAllowingStateLoss(getSupportFragmentManager());
    } else {
      ToastUtils2.showFreshCenterToast(e.getMessage());
    }
  }

  public void onCertifySuccess(APIResult<Object> result) {
    dismissLoading();
    // A passed check continues to ProcessActivity with the same step and closes this screen.
    ProcessActivity.start(CertificationCenterActivity.this, step);
    finish();
  }
}
