/*
 * Builds the configuration for the quick-login library's one-key login screen. A custom layout is
 * inflated and pinned to the bottom centre. A single builder chain then sets the status and
 * navigation bars, logo, masked phone number, slogan, login button, privacy checkbox and protocol
 * pages, and attaches the custom view. Clicks on that view are passed to the listener the caller
 * supplies, so the caller decides what tapping it does.
 */
package com.s.xxsquare.login.quicklogin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.s.xxsquare.R;

import app.common.AppConstants;
import app.util.ScreenUtils;

public class QuickLoginUiConfig {


    /**
     * Each call inflates a fresh custom view, so every returned config holds its own view
     * instance.
     */
    public static  UnifyUiConfig createUiConfig(Context context,final View.OnClickListener onClickListener){
        // Inflating with a null parent drops the layout root's own layout_* attributes, which is
        // why the placement is set by hand just below.
        RelativeLayout otherView= (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.include_onekey_login_other,null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the bottom margin is set, to 46 passed through ScreenUtils.dipToPx, which lifts the
        // view above the bottom edge once ALIGN_PARENT_BOTTOM applies.
        layoutParams.setMargins(0, 0, 0, ScreenUtils.dipToPx(context, 46.0F));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherView.setLayoutParams(layoutParams);

        // The top Y offsets stack the elements downward: logo at 123, masked number at 223, slogan
        // at 245, login button at 352 and privacy row at 422, so moving one can make it overlap
        // its neighbour. Navigation icons, logo, button background and checkbox images are given
        // by resource name as strings rather than R ids, so renaming those drawables is not caught
        // at compile time.
        return new UnifyUiConfig.Builder()
                .setStatusBarColor(Color.parseColor("#ffffff"))// 状态栏颜色
                .setStatusBarDarkColor(true)
                .setNavigationTitle(" ") // 导航栏标题
                .setNavigationIcon("icon_black") // 导航返回icon名称
                .setNavigationBackgroundColor(Color.parseColor("#ffffff"))
                .setNavigationBackIconWidth(24) // 导航返回icon宽度
                .setNavigationBackIconHeight(19) // 导航返回icon高度
                .setHideNavigation(false) // 是否隐藏导航
                .setLogoIconName("mjq_login_logo_with_reverse_color") // 应用logo名称
                .setLogoWidth(75) // 应用logo宽度
                .setLogoHeight(75) // 应用logo高度
                .setLogoXOffset(0) // logo X偏移量
                .setLogoTopYOffset(123) // logo Y坐标
                .setHideLogo(false) // 是否隐藏logo
                .setMaskNumberColor(Color.BLACK) // 手机号掩码颜色
                .setMaskNumberSize(15) // 手机号掩码字体大小
                .setMaskNumberXOffset(0)
                .setMaskNumberTopYOffset(223)//手机号掩码顶部偏移量
                .setMaskNumberBottomYOffset(0) // 手机号掩码底部偏移量
                .setSloganSize(15) // LOGO品牌文字字体大小
                .setSloganColor(Color.GRAY) // LOGO品牌文字TextView颜色
                .setSloganXOffset(0)// logo品牌Xoffset
                .setSloganTopYOffset(245) // logo品牌slogan文字顶部偏移量
                .setSloganBottomYOffset(0) // logo品牌slogan文字底部偏移量
                .setLoginBtnText(context.getResources().getString(R.string.quick_phone_login)) // 登录按钮文本
                .setLoginBtnTextColor(Color.WHITE) // 登录按钮文本字体颜色
                .setLoginBtnBackgroundRes("selector_theme_btn") // 登录按钮背景资源名称
                .setLoginBtnWidth(300) // 登录按钮宽度
                .setLoginBtnHeight(45) // 登录按钮高度
                .setLoginBtnTextSize(18) // 登录按钮字体大小
                .setLoginBtnXOffset(0) // 登录按钮X坐标偏移量
                .setLoginBtnTopYOffset(352) // 登录按钮Y坐标偏移量
                .setLoginBtnBottomYOffset(0)
                .setPrivacyTextStart(context.getResources().getString(R.string.login_is_agree)) // 协议复选框右侧第一部分文本1
                .setProtocolText(context.getResources().getString(R.string.login_user_protocol)) //协议文本1
                .setProtocolLink(AppConstants.registerAgreementUrl.replace("https","http")) // 点击协议文本跳转url
                .setProtocol2Text(context.getResources().getString(R.string.login_user_privacy))
                .setProtocol2Link(AppConstants.privacyAgreementUrl.replace("https","http"))
                .setPrivacyTextEnd(context.getResources().getString(R.string.agree_one_key_login)) // 协议复选框右侧第二部分文本2
                .setPrivacyTextColor(Color.parseColor("#666666")) // 协议文本颜色
                .setPrivacyProtocolColor(Color.parseColor("#52BDFB")) // 协议文本链接颜色
                .setPrivacyState(false) // 默认不勾选协议复选框
                .setPrivacySize(12) // 协议文本字体大小
                .setPrivacyTopYOffset(422) // 协议复选框顶部坐标
                .setPrivacyTextGravityCenter(true) // 协议文本居中
                .setPrivacyMarginRight(32)
                .setPrivacyMarginLeft(32)
                .setCheckedImageName("icon_sel") // 复选框选中图片名称
                .setUnCheckedImageName("icon_un_sel") // 复选框未选中图片名称
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyCheckBoxWidth(17) // 复选框宽度
                .setPrivacyCheckBoxHeight(17) // 复选框高度
                .setProtocolPageNavTitle(context.getResources().getString(R.string.protocol)) // 协议页面导航标题
                .setProtocolPageNavBackIcon("icon_black") // 协议页面导航返回icon名称
                .setProtocolPageNavColor(Color.parseColor("#ffffff")) // 协议页面导航背景色
                .setProtocolPageNavBackIconWidth(24) // 协议页面导航返回icon宽度
                .setProtocolPageNavBackIconHeight(19) // 协议页面导航返回icon高度
                .addCustomView(otherView, "relative", 0, new LoginUiHelper.CustomViewListener() {
                    // Adapts the library's two-argument listener to a plain View.OnClickListener,
                    // dropping the context and forwarding the clicked view.
                    @Override
                    public void onClick(Context context, View view) {
                        // 自定义View点击回调
                        onClickListener.onClick(view);
                    }
                })
                .build(context);
    }
}
