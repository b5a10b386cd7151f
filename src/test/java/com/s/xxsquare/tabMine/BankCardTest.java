/*
 * Robolectric tests drive the points screens: withdrawing points to a bound bank card, refusing
 * amounts that are too large or malformed, binding a card with three camera photos and an SMS
 * code, and unbinding it. Each test creates a user, seeds points and cards through server(), then
 * goes from the Mine tab to the points screen and on to the withdraw screen through openPoints and
 * openWithdraw. MineScreens.next returns each newly started activity. idle lets asynchronous
 * requests finish before state is checked on the screens and in the server's store. shoot drives
 * the card camera screen for one photo slot and returns the file name the server keeps for that
 * upload.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.server;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gamerole.orcameralib.CameraActivity;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.integral.BindBankCardActivity;
import com.s.xxsquare.tabMine.module.integral.IntegralActivity;
import com.s.xxsquare.tabMine.module.integral.MyBankCardActivity;
import com.s.xxsquare.tabMine.module.integral.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Test
    public void withdrawTakesTheAmountFromThePointsToTheBoundCard() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000301", "secret1", 1, "Withdraw");
        server().bookPoints(user, 500, "收到礼物 玫瑰");
        server().addCard(user, "6222021234567890123", "中国工商银行");
        IntegralActivity points = openPoints(user);
        WithdrawActivity withdraw = openWithdraw(points);
        // 500 points show as 50 withdrawable, which is 10 points per unit of money.
        assertEquals("您积分剩余500可提现50元", withdraw.binding.balanceText.getText().toString());
        // The card is shown as the bank name followed by the account's last four digits, 0123.
        assertEquals("中国工商银行(0123)", withdraw.binding.bankNameText.getText().toString());

        withdraw.binding.amountEdit.setText("20");
        tap(withdraw.binding.withdrawText);
        idle(1500);
        assertEquals("提现成功", MineScreens.toast());
        assertTrue(withdraw.isFinishing());
        // Withdrawing 20 takes 200 points, so 500 - 200 leaves 300.
        assertEquals(300, user.integral);
        // The points screen still open behind the withdraw screen shows the new balance.
        assertEquals("300", ((TextView) points.findViewById(R.id.tv_jinbishu)).getText().toString());
    }

    @Test
    public void aWithdrawalBeyondTheWithdrawablePointsIsRefused() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000304", "secret1", 1, "TooMuch");
        server().bookPoints(user, 95, "收到礼物 玫瑰");
        server().addCard(user, "6222021234567890123", "中国工商银行");
        WithdrawActivity withdraw = openWithdraw(openPoints(user));
        // 95 points allow only 9 whole units, since 95 / 10 rounds down.
        assertEquals("您积分剩余95可提现9元", withdraw.binding.balanceText.getText().toString());

        // An amount of 10 is above the 9 allowed, so the request is refused, nothing is deducted
        // and the screen stays open.
        withdraw.binding.amountEdit.setText("10");
        tap(withdraw.binding.withdrawText);
        idle(1500);
        assertEquals("可提现余额不足", MineScreens.toast());
        assertFalse(withdraw.isFinishing());
        assertEquals(95, user.integral);
    }

    @Test
    public void aLoneDecimalPointAsTheAmountAsksForAnAmount() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000305", "secret1", 1, "Dot");
        server().bookPoints(user, 500, "收到礼物 玫瑰");
        server().addCard(user, "6222021234567890123", "中国工商银行");
        WithdrawActivity withdraw = openWithdraw(openPoints(user));

        // A lone decimal point is handled like an empty amount.
        withdraw.binding.amountEdit.setText(".");
        tap(withdraw.binding.withdrawText);
        idle(1500);
        assertEquals("请先输入金额", MineScreens.toast());
        assertFalse(withdraw.isFinishing());
        assertEquals(500, user.integral);
    }

    @Test
    public void bindACardWithPhotosAndSmsCode() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000302", "secret1", 1, "Binder");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WithdrawActivity withdraw = openWithdraw(openPoints(user));
        assertEquals("未绑定", withdraw.binding.bankNameText.getText().toString());
        // The row holding the bank name, its parent, opens the card list.
        tap(((View) withdraw.binding.bankNameText.getParent()));
        MyBankCardActivity cards = MineScreens.next(MyBankCardActivity.class);
        // With no card bound, the empty-state text works as the add button.
        assertEquals("+ 添加银行卡", cards.binding.tvEmptyText.getText().toString());
        tap(cards.binding.tvEmptyText);
        BindBankCardActivity bind = MineScreens.next(BindBankCardActivity.class);

        bind.binding.etAccount.setText("王芳");
        bind.binding.etCardNumber.setText("6222021234567890123");
        bind.binding.etType.setText("中国工商银行");
        bind.binding.etZhihang.setText("工商银行北京");
        // After the partial branch name is typed, the suggestion adapter fills within 800 ms with
        // the full branch name.
        idle(800);
        assertEquals("中国工商银行北京分行", bind.binding.etZhihang.getAdapter().getItem(0));
        bind.binding.etZhihang.setText("中国工商银行北京分行");
        bind.binding.etIdcardNumber.setText("110101199001011234");
        bind.binding.etStartTime.setText("2015.01.01");
        bind.binding.etEndTime.setText("2035.01.01");
        bind.binding.etAddress.setText("北京市东城区");
        // The code sent to this mobile is the one read back from the server below.
        bind.binding.etPhone.setText(user.mobile);
        // Each slot asks the camera for a different contentType, and each returned name is later
        // matched against the stored URLs.
        String front = shoot(bind, bind.binding.firstImage, "IDCardFront");
        String card = shoot(bind, bind.binding.secondImage, "bankCard");
        String back = shoot(bind, bind.binding.thirdImage, "IDCardBack");

        TextView sendCode = bind.findViewById(R.id.tv_send_code);
        tap(sendCode);
        idle(1500);
        // Once the code has been sent, the send button is disabled while submit stays enabled.
        assertFalse(sendCode.isEnabled());
        assertTrue(bind.binding.tvSubmit.isEnabled());
        // The code the server recorded for this mobile is typed in.
        bind.binding.etCode.setText(server().lastSmsCode(user.mobile));
        tap(bind.binding.tvSubmit);
        idle(1500);

        assertTrue(bind.isFinishing());
        List<Map<String, Object>> kept = server().cards(user);
        assertEquals(1, kept.size());
        Map<String, Object> c = kept.get(0);
        assertEquals("6222021234567890123", c.get("bankAccount"));
        assertEquals("中国工商银行北京分行", c.get("sonBankName"));
        // Each stored URL ends with the name shoot computed, which ties each slot to its own
        // photo.
        assertTrue(((String) c.get("idCardFrontUrl")).endsWith(front));
        assertTrue(((String) c.get("idCardBackUrl")).endsWith(back));
        assertTrue(((String) c.get("bankCardImg")).endsWith(card));
        // The withdraw and card screens still open behind the form both show the new card.
        assertEquals("中国工商银行(0123)", withdraw.binding.bankNameText.getText().toString());
        assertEquals("中国工商银行", cards.binding.tvBankName.getText().toString());

        tap(cards.binding.tvEmptyText); // 解除绑定 now unbinds the card just bound
        idle(1500);
        assertEquals("解绑银行卡成功", MineScreens.toast());
        // After the unbind the server keeps no card for this user.
        assertTrue(server().cards(user).isEmpty());
    }

    /** A second photo taken before the first one's upload has answered leaves both photos uploaded. */
    @Test
    public void twoPhotosTakenBeforeTheFirstUploadAnswersBothUpload() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000306", "secret1", 1, "Hasty");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(((View) openWithdraw(openPoints(user)).binding.bankNameText.getParent()));
        tap(MineScreens.next(MyBankCardActivity.class).binding.tvEmptyText);
        BindBankCardActivity bind = MineScreens.next(BindBankCardActivity.class);
        // This relies on the server's request handling locking the same store object, so holding
        // its monitor keeps both uploads from being answered.
        synchronized (server().store()) { // the server answers no upload until both photos are taken
            shoot(bind, bind.binding.secondImage, "bankCard");
            // The second slot is shot before the first, out of layout order.
            shoot(bind, bind.binding.firstImage, "IDCardFront");
        }
        idle(1500);

        bind.binding.etAccount.setText("王芳");
        bind.binding.etCardNumber.setText("6222021234567890123");
        bind.binding.etType.setText("中国工商银行");
        bind.binding.etZhihang.setText("中国工商银行北京分行");
        tap(bind.binding.tvSubmit);
        idle(300);
        // The refusal names the ID-card back photo, the slot left empty, and not either of the two
        // slots that were uploaded.
        assertEquals("请上传身份证背面照片", MineScreens.toast());
    }

    @Test
    public void unbindTheCardFromTheCardScreen() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000303", "secret1", 1, "Unbinder");
        server().addCard(user, "6222021234567890123", "中国工商银行");
        WithdrawActivity withdraw = openWithdraw(openPoints(user));
        tap(((View) withdraw.binding.bankNameText.getParent()));
        MyBankCardActivity cards = MineScreens.next(MyBankCardActivity.class);
        assertEquals("中国工商银行", cards.binding.tvBankName.getText().toString());
        // With a card bound, the same text view reads as the unbind action.
        assertEquals("解除绑定", cards.binding.tvEmptyText.getText().toString());

        tap(cards.binding.tvEmptyText);
        idle(1500);
        assertEquals("解绑银行卡成功", MineScreens.toast());
        assertTrue(server().cards(user).isEmpty());
        assertEquals("+ 添加银行卡", cards.binding.tvEmptyText.getText().toString());
        // The card panel is hidden once the card is gone.
        assertEquals(View.GONE, cards.binding.clRoot.getVisibility());
        // The withdraw screen behind the card list goes back to the unbound label.
        assertEquals("未绑定", withdraw.binding.bankNameText.getText().toString());
    }

    private static IntegralActivity openPoints(Store.User user) throws InterruptedException {
        tap(MineScreens.openMine(user).getView().findViewById(R.id.my_jifen));
        return MineScreens.next(IntegralActivity.class);
    }

    private static WithdrawActivity openWithdraw(IntegralActivity points) throws InterruptedException {
        tap(points.findViewById(R.id.tv_tixian));
        return MineScreens.next(WithdrawActivity.class);
    }

    /** Taps the photo slot, takes the picture on the card camera screen and returns its file name as the server keeps it. */
    private static String shoot(Activity form, View slot, String contentType) throws InterruptedException {
        // Waiting more than a second keeps two photos taken in a row from getting the same name.
        idle(1100); // the form names each picture by the second it was taken
        tap(slot);
        // The slot starts the camera screen for a result; its intent is captured here and the
        // screen is run by hand.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(contentType, asked.intent.getStringExtra("contentType"));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) camera.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the camera screen's root view is tapped to take the picture.
        tap(root.getChildAt(1));
        Intent result = shadowOf(camera).getResultIntent();
        // The camera's result is handed back to the form, which then uploads the photo.
        shadowOf(form).receiveResult(asked.intent, shadowOf(camera).getResultCode(), result);
        idle(1000);
        // Characters other than letters, digits, dot, underscore and hyphen become underscores, so
        // "a b.jpg" becomes "a_b.jpg".
        return new File(asked.intent.getStringExtra("outputFilePath")).getName().replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
