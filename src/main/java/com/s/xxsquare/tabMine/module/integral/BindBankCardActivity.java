/*
 * Collects what is needed to bind a bank card and hands it to BindBankCardPresenter: the
 * cardholder text fields, three photos (bank card, ID front, ID back) and an SMS code. Each photo
 * follows the same path: permission popup, then the static launcher, then captureX, which stores a
 * file path and opens CameraActivity. onActivityResult then asks the presenter to compress and
 * upload, and onUploadSuccess stores the returned URL that submitBindBankCard requires. The
 * request codes link these steps, so each path field must still hold its value when the camera
 * result and the upload callback arrive. The SMS button runs sendSmsCode, onSmsCodeSent, the
 * presenter countdown and then updateCountdown, while typing in the branch field drives
 * searchBankNames and showBankNameSuggestions.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gamerole.orcameralib.CameraActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.request.CardBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.databinding.ActivityBindBankCardBinding;
import com.s.xxsquare.utils.NewPermissionUtilsEx;

import app.event.toggle.ToggleEvent;
import app.util.PhoneUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils2;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(BindBankCardPresenter.class)
public class BindBankCardActivity extends AppBaseActivity<BindBankCardPresenter> {

    /**
     * Bound in onCreate; the layout's click handlers reach the public methods of this class
     * through setActivity(this).
     */
    public ActivityBindBankCardBinding binding;
    
    // 图片路径
    private String bankCardImagePath;
    /**
     * Path fields are set by the matching captureX just before the camera opens, and read again in
     * onActivityResult and onUploadSuccess; each is null until its first capture.
     */
    private String idCardBackImagePath;
    private String idCardFrontImagePath;
    
    // 上传的图片URL
    private String bankCardImageUrl = "";
    /**
     * An empty string means the photo is not uploaded yet. Only onUploadSuccess fills these, and
     * submitBindBankCard rejects the form while any of the three is still empty.
     */
    private String idCardFrontUrl = "";
    private String idCardBackUrl = "";
    
    // 请求码
    private final int REQUEST_BANK_CARD = 1001;
    /**
     * These values serve both as startActivityForResult codes and as the requestid carried through
     * the upload, where the presenter adds them to its upload id. They must stay distinct from
     * each other.
     */
    private final int REQUEST_ID_CARD_FRONT = 1003;
    private final int REQUEST_ID_CARD_BACK = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_bank_card);
        binding.setActivity(this);
        setupTitleBar("绑定银行卡");
        // Must run after the binding is set, because it attaches a listener to etZhihang.
        setupBankNameSearch();
    }

    /**
     * 识别银行卡
     */
    public void requestBankCardPermission() {
        // Bank card and ID back ask for camera plus external storage; the ID front request below
        // asks for the camera only.
        String[] regions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        NewPermissionUtilsEx.showRequestPopup(this, binding.firstImage, 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean b) {
                if (PermissionUtils.isGranted(regions)) {
                    launchBankCardCamera(BindBankCardActivity.this);
                } else {
                    if (b) {
                        PermissionUtils.permission(regions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // On grant, control re-enters through the static launcher, which
                                // calls captureBankCard on this same instance.
                                BindBankCardActivity.launchBankCardCamera(BindBankCardActivity.this);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                            }
                        }).request();
                    } else {
                        ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                    }
                }
            }
        }, regions);
    }

    /**
     * 识别身份证正面
     */
    public void requestIdCardFrontPermission() {
        String[] regions = {Manifest.permission.CAMERA};
        // Same flow as the bank card request, but the popup is anchored to secondImage and only
        // CAMERA is checked.
        NewPermissionUtilsEx.showRequestPopup(this, binding.secondImage, 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean b) {
                if (PermissionUtils.isGranted(regions)) {
                    launchIdCardFrontCamera(BindBankCardActivity.this);
                } else {
                    if (b) {
                        PermissionUtils.permission(regions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                BindBankCardActivity.launchIdCardFrontCamera(BindBankCardActivity.this);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                            }
                        }).request();
                    } else {
                        ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                    }
                }
            }
        }, regions);
    }

    /**
     * 识别身份证反面
     */
    public void requestIdCardBackPermission() {
        String[] regions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Same flow again, anchored to thirdImage and checking camera plus storage.
        NewPermissionUtilsEx.showRequestPopup(this, binding.thirdImage, 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean b) {
                if (PermissionUtils.isGranted(regions)) {
                    launchIdCardBackCamera(BindBankCardActivity.this);
                } else {
                    if (b) {
                        PermissionUtils.permission(regions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                BindBankCardActivity.launchIdCardBackCamera(BindBankCardActivity.this);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                            }
                        }).request();
                    } else {
                        ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                    }
                }
            }
        }, regions);
    }

    /**
     * 发送短信验证码
     */
    
    public void sendSmsCode() {
        // The phone is trimmed before the checks, so spaces alone count as empty. The format check
        // happens only here; submitBindBankCard checks only that the field is non-empty.
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.please_input_phone));
            return;
        }
        
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));
            return;
        }
        // Loading is dismissed in onSmsCodeSent once the presenter reports success.
        showLoading();
        getPresenter().sendSmsCode(phone);
    }

    /**
     * Validates in a fixed order and stops at the first empty item, each with its own toast. For
     * example, a missing ID back photo is reported only after the name, card photo, number, type,
     * branch and ID front have all passed. Text fields are compared untrimmed, so a field holding
     * only spaces passes.
     */
    public void submitBindBankCard() {
        //持卡人名字
        if (binding.etAccount.getText().toString().equals("")){
            ToastUtils.showShort("请输入持卡人姓名");
            return;
        }
        //银行卡照片
        if (bankCardImageUrl.equals("")){
            ToastUtils.showShort("请上传银行卡正面照片");
            return;
        }
        //卡号
        if (binding.etCardNumber.getText().toString().equals("")){
            ToastUtils.showShort("请输入卡号");
            return;
        }
        // 卡类型
        if (binding.etType.getText().toString().equals("")){
            ToastUtils.showShort("请输入卡类型");
            return;
        }
        // 支行名称
        if (binding.etZhihang.getText().toString().equals("")){
            ToastUtils.showShort("请输入支行名称");
            return;
        }
        //身份证正面
        if (idCardFrontUrl.equals("")){
            ToastUtils.showShort("请上传身份证正面照片");
            return;
        }
        //身份证反面
        if (idCardBackUrl.equals("")){
            ToastUtils.showShort("请上传身份证背面照片");
            return;
        }
        //身份证号码
        if (binding.etIdcardNumber.getText().toString().equals("")){
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        // 开始有效日期
        if (binding.etStartTime.getText().toString().equals("")){
            ToastUtils.showShort("请输入身份证开始有效日期");
            return;
        }
        // 结束有效日期
        if (binding.etEndTime.getText().toString().equals("")){
            ToastUtils.showShort("请输入身份证结束有效日期");
            return;
        }
        // 地址
        if (binding.etAddress.getText().toString().equals("")){
            ToastUtils.showShort("请输入身份证住址");
            return;
        }

        //手机号
        if (binding.etPhone.getText().toString().equals("")) {
            ToastUtils.showShort("请输入银行卡预留手机号");
            return;
        }
        //短信验证码
        if (binding.etCode.getText().toString().equals("")) {
            ToastUtils.showShort("请输入短信验证码");
            return;
        }
        // Values go into the bean untrimmed. bankName is taken from etType, and sonBankName from
        // the branch field etZhihang.
        CardBean cardBean = new CardBean();
        cardBean.setCardholder(binding.etAccount.getText().toString());
        cardBean.setBankCardImg(bankCardImageUrl);
        cardBean.setBankAccount(binding.etCardNumber.getText().toString());
        cardBean.setBankName(binding.etType.getText().toString());
        cardBean.setSonBankName(binding.etZhihang.getText().toString());
        cardBean.setIdCardFrontUrl(idCardFrontUrl);
        cardBean.setIdCardBackUrl(idCardBackUrl);
        cardBean.setIdCardNo(binding.etIdcardNumber.getText().toString());
        cardBean.setIdCardStartDate(binding.etStartTime.getText().toString());
        cardBean.setIdCardEndDate(binding.etEndTime.getText().toString());
        cardBean.setIdCardAddress(binding.etAddress.getText().toString());
        cardBean.setReservePhone(binding.etPhone.getText().toString());
        cardBean.setSmsCode(binding.etCode.getText().toString());
        // 显示加载动画
        showLoading();
        
        // 调用绑定接口
        getPresenter().bindBankCard(cardBean);

    }

    /**
     * These static forwarders let the permission callbacks reach the private capture methods on
     * the given instance.
     */
    public static void launchBankCardCamera(BindBankCardActivity activity) {
        activity.captureBankCard();
    }
    public static void launchIdCardFrontCamera(BindBankCardActivity activity) {
        activity.captureIdCardFront();
    }
    public static void launchIdCardBackCamera(BindBankCardActivity activity) {
        activity.captureIdCardBack();
    }
    
    /**
     * 拍摄银行卡
     */
    private void captureBankCard() {
        // The file name is the text form of the current time, which changes once per second, so
        // two captures within one second reuse the same file name.
        String tempFileName = new Date().toString() + ".jpg";
        bankCardImagePath = createImageFilePath(tempFileName);
        
        // CameraActivity is given outputFilePath as the place to write the photo, and contentType
        // tells it which card is being shot.
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", bankCardImagePath);
        intent.putExtra("contentType", "bankCard");
        // The result returns to onActivityResult under REQUEST_BANK_CARD.
        startActivityForResult(intent, REQUEST_BANK_CARD);
    }

    /**
     * 拍摄身份证正面
     */
    private void captureIdCardFront() {
        String tempFileName = new Date().toString() + ".jpg";
        idCardFrontImagePath = createImageFilePath(tempFileName);

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", idCardFrontImagePath);
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_ID_CARD_FRONT);
    }

    /**
     * 拍摄身份证反面
     */
    private void captureIdCardBack() {
        String tempFileName = new Date().toString() + ".jpg";
        idCardBackImagePath = createImageFilePath(tempFileName);

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", idCardBackImagePath);
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_ID_CARD_BACK);
    }
    
    /**
     * 创建图片文件路径
     */
    private String createImageFilePath(String fileName) {
        // Photo files are kept in app-private storage under getFilesDir.
        File filesDir = getFilesDir();
        File imageFile = new File(filesDir, fileName);
        try {
            // An IOException is only logged, and the path is returned in every case, so the camera
            // still receives a target path.
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile.getPath();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Cancelled or failed captures are ignored, leaving any URL from an earlier upload in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            // Each case passes its own path and request code, so onUploadSuccess can tell which
            // slot finished. An empty path skips the upload without showing loading.
            switch (requestCode) {
                case REQUEST_BANK_CARD:
                    if (!TextUtils.isEmpty(bankCardImagePath)) {
                        showLoading();
                        // 压缩并上传银行卡照片
                        getPresenter().compressAndUpload(bankCardImagePath, REQUEST_BANK_CARD);
                    }
                    break;
                    
                case REQUEST_ID_CARD_FRONT:
                    if (!TextUtils.isEmpty(idCardFrontImagePath)) {
                        showLoading();
                        // 压缩并上传身份证正面照片
                        getPresenter().compressAndUpload(idCardFrontImagePath, REQUEST_ID_CARD_FRONT);
                    }
                    break;
                    
                case REQUEST_ID_CARD_BACK:
                    if (!TextUtils.isEmpty(idCardBackImagePath)) {
                        showLoading();
                        // 压缩并上传身份证反面照片
                        getPresenter().compressAndUpload(idCardBackImagePath, REQUEST_ID_CARD_BACK);
                    }
                    break;
            }
        }
    }
    
    /**
     * 上传成功回调
     */
    public void onUploadSuccess(UpLoadBean response,int requestid) {
        // requestid is the request code given to compressAndUpload and picks the preview view,
        // the one whose tap took the picture (see the binding's click listeners). Previews load
        // the local file rather than the returned URL: the bank card with 10dp corners, the ID
        // sides with 8dp.
        dismissLoading();

        // The bank card result previews into secondImage, the ID back into thirdImage and the ID
        // front into firstImage. A retake overwrites the stored URL, and any other requestid only
        // dismisses loading.
        if (requestid == REQUEST_BANK_CARD) {
            bankCardImageUrl = response.getUrl();
            // 显示银行卡预览
            Glide.with(this).asBitmap().load(bankCardImagePath)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10.0F)))
                    .into(binding.secondImage);

        } else if (requestid == REQUEST_ID_CARD_BACK) {
            idCardBackUrl = response.getUrl();
            // 显示身份证预览
            Glide.with(this).asBitmap().load(idCardBackImagePath)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(binding.thirdImage);

        } else if (requestid == REQUEST_ID_CARD_FRONT) {
            idCardFrontUrl = response.getUrl();
            // 显示身份证预览
            Glide.with(this).asBitmap().load(idCardFrontImagePath)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8.0F)))
                    .into(binding.firstImage);
        }
    }
    
    /**
     * 绑定成功回调
     */
    public void onBindSuccess() {
        // The presenter calls this only when the bind response status code is 200.
        dismissLoading();
        
        // 返回上一页
        RxBus.getInstance().post(new ToggleEvent(true));
        // The ToggleEvent(true) is posted on RxBus before the screen closes.
        finish();
    }
    
    /**
     * 显示短信验证码发送成功
     */
    public void onSmsCodeSent() {
        // The presenter ticks from 60 down to 0 into updateCountdown, which keeps the send button
        // disabled until the count reaches 0.
        dismissLoading();
        // 开始倒计时
        getPresenter().startCountdown(60);
    }

    /**
     * 设置银行名称搜索功能
     */
    public void setupBankNameSearch() {
        // Every text change of 4 or more characters starts a search, and the presenter cancels any
        // earlier one, so only the latest keyword's list arrives.
        binding.etZhihang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入至少4个字符时才进行搜索
                if (s.length() < 4) {
                    // The length is measured on the untrimmed text, so "ab" plus two spaces (4
                    // characters) still searches, using the keyword "ab". Shorter text clears the
                    // adapter as well as the open dropdown.
                    binding.etZhihang.setAdapter(null);
                    binding.etZhihang.dismissDropDown();
                    return;
                }
                
                // 调用API搜索银行名
                getPresenter().searchBankNames(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要处理
            }
        });
    }
    
    /**
     * 显示银行名称搜索结果
     */
    public void showBankNameSuggestions(List<String> bankNames) {
        // 如果结果只有一个且与当前文本相同，不显示下拉列表
        if (bankNames.size() == 1 && bankNames.get(0).equals(binding.etZhihang.getText().toString().trim())) {
            // Picking a suggestion writes it into the field, which fires another search. When that
            // search returns only the picked name, this return stops the dropdown from opening
            // again.
            return;
        }
        
        // 创建适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, bankNames);
        // Each result installs a new adapter in place of the old list. An empty list still
        // installs an adapter and calls showDropDown.
        binding.etZhihang.setAdapter(adapter);
        binding.etZhihang.showDropDown();
    }
    
    /**
     * 更新倒计时状态
     */
    public void updateCountdown(long count, boolean completed) {
        // Only count decides the state. At 0 the original label returns and the button is enabled
        // again. Otherwise it stays disabled, so no new SMS can be requested mid-countdown; for
        // example, count 42 shows the re-get label with "42".
        // The label is the send-code button's (tv_send_code), not the submit button's.
        TextView sendCode = findViewById(R.id.tv_send_code);
        if (count == 0L) {
            sendCode.setText(getString(R.string.get_verification_code));
            sendCode.setTextColor(getResources().getColor(R.color.themColor));
            sendCode.setEnabled(true);
        } else {
            sendCode.setText(String.format(getString(R.string.re_get_verification_code), count + ""));
            sendCode.setTextColor(getResources().getColor(R.color.gray_B0B0B0));
            sendCode.setEnabled(false);
        }
    }

    /**
     * Entry point for other screens; no extras are needed because every value is gathered on this
     * screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        context.startActivity(intent);
    }
}
