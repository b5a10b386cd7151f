/*
 * Edits who may see the user's album. There are three options: public (look type 0), verified only
 * (look type 2) and paid (look type 1, which carries a coin amount). Tapping public or verified
 * marks that option and saves it at once. Tapping paid only reveals the amount panel, and the save
 * button sends look type 1 with the entered coins. onCreate shows loading and asks the presenter
 * for the current setting. showPermission dismisses the loading and redraws the three markers from
 * the loaded type.
 */
package com.s.xxsquare.tabMine.module.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.math.BigInteger;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.request.PermissionRequestBean;
import com.s.xxsquare.base.http.bean.respone.PermissionBean;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(PermissionsPresenter.class)
public class AlbumPermissionsActivity extends AppBaseActivity<PermissionsPresenter> {
    @BindView(R.id.bottomViewLl)
    public View bottomViewLl;
    @BindView(R.id.etBeAppGold)
    public EditText etBeAppGold;
    @BindView(R.id.imAuthToLock)
    public ImageView imAuthToLock;
    @BindView(R.id.imPayToLock)
    public ImageView imPayToLock;
    @BindView(R.id.imPublicToLock)
    public ImageView imPublicToLock;
    private final int requestCode = 1000;

    /**
     * Static launcher: starts this screen from any Context without extras.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, AlbumPermissionsActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * Looks like the other option handlers: it marks its own icon, hides the amount panel and
     * shows loading before saving with look type 0.
     */
    @OnClick(R.id.publicToLockLl)
    public void publicToLockLlClick() {
        imPublicToLock.setBackgroundResource(R.drawable.icon_blue_sel);
        imAuthToLock.setBackgroundResource(R.drawable.icon_un_sel);
        imPayToLock.setBackgroundResource(R.drawable.icon_un_sel);
        bottomViewLl.setVisibility(View.GONE);

        showLoading();

        PermissionRequestBean request = new PermissionRequestBean();
        request.setAlbumLookType(0);
        getPresenter().savePermissions(request);
    }


    @OnClick(R.id.authToLockLl)
    public void authToLockLlClick() {
        imPublicToLock.setBackgroundResource(R.drawable.icon_un_sel);
        imAuthToLock.setBackgroundResource(R.drawable.icon_blue_sel);
        imPayToLock.setBackgroundResource(R.drawable.icon_un_sel);
        bottomViewLl.setVisibility(View.GONE);


        showLoading();

        PermissionRequestBean request = new PermissionRequestBean();
        request.setAlbumLookType(2);

        getPresenter().savePermissions(request);
    }

    /**
     * Saves nothing by itself. It only reveals the amount panel, so the paid choice is sent only
     * when btnSave is pressed.
     */
    @OnClick(R.id.payToLockLl)
    public void payToLockLlClick() {
        imPublicToLock.setBackgroundResource(R.drawable.icon_un_sel);
        imAuthToLock.setBackgroundResource(R.drawable.icon_un_sel);
        imPayToLock.setBackgroundResource(R.drawable.icon_blue_sel);
        bottomViewLl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnSave)
    public void btnSaveClick() {
        showLoading();


        showLoading();

        PermissionRequestBean request = new PermissionRequestBean();
        request.setAlbumLookType(1);
        // An empty field is sent as 0 coins. The text watcher caps any typed number at 1000, so
        // the parsed value fits in an int.
        if (!etBeAppGold.getText().toString().equals("")) {
            request.setRedPackCoin(Integer.parseInt(etBeAppGold.getText().toString()));
        } else {
            request.setRedPackCoin(0);
        }

        getPresenter().savePermissions(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_permissions);
        setupTitleBar("相册权限");


        showLoading();

        getPresenter().loadPermissions();
    }

    /**
     * Looks the views up again by id, then attaches the amount watcher to the input field.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        etBeAppGold = findViewById(R.id.etBeAppGold);
        imPublicToLock = findViewById(R.id.imPublicToLock);
        imAuthToLock = findViewById(R.id.imAuthToLock);
        bottomViewLl = findViewById(R.id.bottomViewLl);
        imPayToLock = findViewById(R.id.imPayToLock);

        etBeAppGold.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String count = etBeAppGold.getText().toString().trim();
                if (count.length() > 0) {//判断有输入
                    // Compares as BigInteger, so any length of typed digits is checked without int
                    // overflow. For example, "1500" is over 1000, so the field is reset to "1000"
                    // with the cursor at its end. Setting the text runs this watcher again, but
                    // 1000 is not greater than 1000, so it stops there.
                    if (new BigInteger(count).compareTo(BigInteger.valueOf(1000)) > 0) {//判断是否大于最大值
                        etBeAppGold.setText(String.valueOf(1000));//设置最大值
                        etBeAppGold.setSelection(etBeAppGold.length());
                        ToastUtils.showShort("最多设置1-1000");
                    }
                }
            }
        });
    }


    /**
     * Updates the UI from a loaded PermissionBean. Any look type other than 0, 1 or 2 is drawn the
     * same as public.
     */
    public void showPermission(PermissionBean bean) {
        dismissLoading();
        if (bean.getAlbumLookType() == 0) {
            imPublicToLock.setBackgroundResource(R.drawable.icon_blue_sel);
            imAuthToLock.setBackgroundResource(R.drawable.icon_un_sel);
            imPayToLock.setBackgroundResource(R.drawable.icon_un_sel);
            bottomViewLl.setVisibility(View.GONE);
        } else if (bean.getAlbumLookType() == 1) {
            imPublicToLock.setBackgroundResource(R.drawable.icon_un_sel);
            imAuthToLock.setBackgroundResource(R.drawable.icon_un_sel);
            imPayToLock.setBackgroundResource(R.drawable.icon_blue_sel);
            bottomViewLl.setVisibility(View.VISIBLE);
            // If getRedPackCoin yields null, String.valueOf turns it into the text "null", so the
            // field is cleared instead of showing that word.
            if (String.valueOf(bean.getRedPackCoin()).equals("null")) {
                etBeAppGold.setText("");
            } else {
                etBeAppGold.setText(bean.getRedPackCoin() + "");
            }
        } else if (bean.getAlbumLookType() == 2) {
            imPublicToLock.setBackgroundResource(R.drawable.icon_un_sel);
            imAuthToLock.setBackgroundResource(R.drawable.icon_blue_sel);
            imPayToLock.setBackgroundResource(R.drawable.icon_un_sel);
            bottomViewLl.setVisibility(View.GONE);
        } else {
            imPublicToLock.setBackgroundResource(R.drawable.icon_blue_sel);
            imAuthToLock.setBackgroundResource(R.drawable.icon_un_sel);
            imPayToLock.setBackgroundResource(R.drawable.icon_un_sel);
            bottomViewLl.setVisibility(View.GONE);
        }
    }

}
