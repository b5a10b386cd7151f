/*
 * Lets a user change their password. The commit button reads three text fields, checks that the
 * two new entries match, and passes the old and new text to modifyPassword. modifyPassword checks
 * that both are non-empty and that the new one is 6 to 12 characters. It then hashes both values
 * and sends them, with the token from the fragment arguments, through an ActivityHttpHelper that
 * is built on first use. The server reply comes back through the callback, which shows success and
 * pops this fragment, shows an error text, or posts a logged-out event.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.s.libkit.mvp.BaseBackFragment;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import com.s.libnet.ActivityHttpHelper;
import app.net.ResultCallback;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.login.sub.ForgetPasswdFragment;
import com.s.xxsquare.utils.HttpConstants;

import com.blankj.utilcode.util.EncryptUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description : 修改密码
 */
public class MineModifyPwdFragment extends BaseBackFragment<Presenter2> implements MvpView {

    public MineModifyPwdFragment() {

    }

    /**
     * The token is stored under the "token" key, which modifyPassword reads back when it builds
     * the request; a fragment made with the bare constructor has no arguments to read.
     */
    public static BaseBackFragment newInstance(String token) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);

        MineModifyPwdFragment fragment = new MineModifyPwdFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Created on the first submit and kept for later ones; its callback is replaced on each call
     * to modifyPassword.
     */
    private ActivityHttpHelper httpHelper;

    /**
     * 完成，修改成功
     */
    private void showSuccessAndPop() {
        ToastUtils.showLong("修改密码成功");
        pop();
    }

    /**
     * 修改密码
     *
     * @param oldPwd 原密码
     * @param newPwd 新密码
     */
    public void modifyPassword(String oldPwd, String newPwd) {
        // Runs before the length check, so an empty field gets the general fill-in message rather
        // than the length message.
        if (oldPwd.isEmpty() || newPwd.isEmpty()) {
            showErrorMsg("相关信息需要填写！");
            return;
        }
        // Only the new password is length-checked: a 5-character "abc12" or a 13-character value
        // is rejected, while 6 to 12 characters pass; the old password only has to be non-empty.
        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6 || newPwd.length() > 12) {
            showErrorMsg("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号");
            return;
        }
        if (httpHelper == null) {
            httpHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeModifyPwdInfo>>() {
            });
        }

        // Setting the callback on every call binds the reply to this submit's handlers before
        // request is sent below.
        httpHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeModifyPwdInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeModifyPwdInfo> respone) {
                // Success needs both an envelope code of 100 and data.status of 1; code 100 with
                // any other status shows the server's desc text instead. Codes 103 and 105 post
                // the same EventLoginResult(false, "", 0) that the settings screen's quit row
                // posts.
                if (respone.code == 100) {
                    if (respone.data.status == 1) {
                        //修改密码成功
                        showSuccessAndPop();
                    } else {
                        showErrorMsg(respone.data.desc);
                    }
                } else if (respone.code == 103 || respone.code == 105) {
                    //发送未登录事件
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                } else {
                    // Any other code shows msg and code joined by a colon, e.g. msg "error" with
                    // code 101 gives "error:101".
                    showErrorMsg(respone.msg + ":" + respone.code);
                }
            }

        });
        HttpConstants.RequestModifyPwdInfo requestInfo = new HttpConstants.RequestModifyPwdInfo();
        // getArguments() returns the bundle only when the fragment came from newInstance, which
        // stored this token.
        requestInfo.token = getArguments().getString("token");
        // Both passwords go through EncryptUtils.V and are lowercased before they are put in the request.
        // The typed text is never sent as is.
        requestInfo.pwd = EncryptUtils.encryptMD5ToString(oldPwd).toLowerCase();
        // Lowercasing fixes the case of the hex digest that is sent, so the old and new password
        // hashes share one form.
        requestInfo.newPwd = EncryptUtils.encryptMD5ToString(newPwd).toLowerCase();
        // Exceptions thrown synchronously by request are shown here; failures reported later
        // through the callback go to uiDataError.
        try {
            httpHelper.request(HttpConstants.API_MEMBER_MODIFYPWD, requestInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_modify_pwd;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        rootView.findViewById(R.id.tv_forget_passwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(ForgetPasswdFragment.newInstance());
            }
        });
        rootView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = ((EditText) rootView.findViewById(R.id.et_edit_pwd)).getText().toString();
                String newPwd = ((EditText) rootView.findViewById(R.id.et_edit_new_pwd)).getText().toString();
                String newPwd2 = ((EditText) rootView.findViewById(R.id.et_edit_new_pwd2)).getText().toString();
                // The match check runs before modifyPassword, so two empty new fields pass it and
                // are then caught by the empty check there.
                if (!newPwd.equals(newPwd2)) {
                    ToastUtils.showLong("输入错误，两次密码不一致");
                    return;
                }
                modifyPassword(oldPwd, newPwd);
            }
        });
    }

}
