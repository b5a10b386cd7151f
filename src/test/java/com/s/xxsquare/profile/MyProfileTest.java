/*
 * Tests the signed-in user's own Mine tab against the test server. Values set on the server's user
 * must appear on the page, and a nickname edit must be saved back. Pictures returned from the
 * picker must be uploaded into the album. Photos are deleted and marked burn-after-reading from
 * the album screen, and the paid album setting must be saved and shown again. Screens supplies
 * user creation, app start, tab and dialog lookup, opening started activities, and settle for
 * waiting. Camera and storage permissions are granted before each test.
 */
package com.s.xxsquare.profile;

import static com.s.xxsquare.profile.Screens.opened;
import static com.s.xxsquare.profile.Screens.settle;
import static com.s.xxsquare.profile.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.account.EditUserInfoActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMine.module.album.AlbumPermissionsActivity;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.server.ProfileState;
import standin.server.Store;

/** My page on the Mine tab, editing it, and my album. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Before
    public void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void minePageShowsNameCoinsPointsVipAndAlbumFromTheServer() throws Exception {
        Store.User me = Screens.user("13810000001", 0, "Mia");
        me.coin = 35;
        me.integral = 1234;
        ProfileState.makeVip(me);
        ProfileState.addPhotos(me, 4, 0);

        TabMineFragment mine = Screens.mineTab(Screens.start(me));
        View page = mine.getView();

        assertEquals("Mia", text(page, R.id.user_name));
        assertEquals("余额:35平台币", text(page, R.id.tv_jinbi));
        // An integral of 1234 is shown as 123.4, so the page divides it by 10.
        assertEquals("可提现:123.4元", text(page, R.id.tv_jifeng));
        assertEquals("我的特权", text(page, R.id.tv_name));
        assertTrue(text(page, R.id.tv_time).startsWith("会员至"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_xiangce).getVisibility());
        // With four photos, the first three album slots show, and the third reads +1 for the one
        // photo left over.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, mine.albumItemBindings.get(i).getRoot().getVisibility());
        }
        assertEquals("+1", mine.albumItemBindings.get(2).moreNumText.getText().toString());
    }

    @Test
    public void editingMyNameSavesItAndTheMineTabShowsIt() throws Exception {
        Store.User me = Screens.user("13810000002", 0, "Noah");
        // The other profile fields are filled in before start. After saving, stature must still be
        // 175cm, so the save keeps fields the edit left alone.
        me.headUrl = "http://127.0.0.1/files/noah.jpg";
        me.birth = "1995-05-05";
        me.stature = "175cm";
        me.weight = "65kg";
        me.introduce = "Hello";
        me.provinceName = "广东省";
        me.cityName = "深圳市";
        me.provinceCode = 440000;
        me.cityCode = 440300;
        AppsActivity app = Screens.start(me);
        TabMineFragment mine = Screens.mineTab(app);

        tap(mine.getView().findViewById(R.id.editinfo));
        EditUserInfoActivity edit = opened(app);
        edit.edNickName.setText("Noah Lee");
        // Changing the nickname enables the OK button.
        assertTrue(edit.btnOk.isEnabled());
        tap(edit.btnOk);
        settle(1500);

        // After saving, the edit screen finishes, the server's username changes, and the already
        // open Mine tab shows the new name.
        assertTrue(edit.isFinishing());
        assertEquals("Noah Lee", me.username);
        assertEquals("175cm", me.stature);
        assertEquals("Noah Lee", text(mine.getView(), R.id.user_name));
    }

    @Test
    public void picturesPickedOnTheMineTabAreUploadedIntoMyAlbum() throws Exception {
        Store.User me = Screens.user("13810000003", 0, "Owen");
        AppsActivity app = Screens.start(me);
        TabMineFragment mine = Screens.mineTab(app);
        // With no photos, the album block is GONE.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.cl_xiangce).getVisibility());

        tap(mine.getView().findViewById(R.id.ll_upload_pic));
        tap(Screens.dialog(app, PhotoSelectionDialog.class).getView().findViewById(R.id.tv_xiangce));
        // The album option starts the picker for a result, and the test answers that request
        // itself with two file paths.
        ShadowActivity.IntentForResult pick = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(Screens.picture("owen1.jpg"));
        paths.add(Screens.picture("owen2.jpg"));
        // RESULT_OK with the picker's selection-path extra is delivered as the picker would
        // deliver it.
        shadowOf(app).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        settle(3000);

        assertEquals(2, ProfileState.photoIds(me).size());
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.cl_xiangce).getVisibility());
        assertEquals(View.VISIBLE, mine.albumItemBindings.get(0).getRoot().getVisibility());
        assertEquals(View.VISIBLE, mine.albumItemBindings.get(1).getRoot().getVisibility());
        // Two photos fill slots 0 and 1, and slot 2 is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, mine.albumItemBindings.get(2).getRoot().getVisibility());
    }

    @Test
    public void myAlbumViewsDeletesAndSetsBurnAfterReading() throws Exception {
        Store.User me = Screens.user("13810000004", 0, "Paul");
        ProfileState.addPhotos(me, 3, 0);
        List<Long> ids = ProfileState.photoIds(me);
        AppsActivity app = Screens.start(me);
        TabMineFragment mine = Screens.mineTab(app);

        tap(mine.getView().findViewById(R.id.ll_my_ablum));
        MyAlbumActivity album = opened(app);
        RecyclerView grid = album.rv_my_album;
        assertEquals(3, grid.getAdapter().getItemCount());

        // view: a tap opens the preview of all three
        tap(grid.getChildAt(1));
        // The preview pages through all three photos and starts on index 1, the one tapped.
        AlbumPreviewActivity preview = opened(album);
        assertEquals(3, preview.binding.pager.getAdapter().getCount());
        assertEquals(1, preview.binding.pager.getCurrentItem());

        // delete the first photo, after the confirmation
        tap(album.tvRightTopBar);
        // The top-bar action is tapped before the check box in the first cell is ticked.
        tap(grid.getChildAt(0).findViewById(R.id.img_check));
        tap(album.tv_delete);
        settle(1000);
        // Delete asks first through a CommonDialog, and its tvBtn confirms.
        tap(Screens.dialog(album, CommonDialog.class).getView().findViewById(R.id.tvBtn));
        settle(1500);
        assertEquals(2, grid.getAdapter().getItemCount());
        // ids.subList(1, 3) holds the second and third original photos, so only the first was
        // removed and the order was kept.
        assertEquals(ids.subList(1, 3), ProfileState.photoIds(me));

        // burn after reading on the photo now first
        tap(grid.getChildAt(0).findViewById(R.id.img_check));
        tap(album.findViewById(R.id.ll_check_burn_after_reading));
        settle(1500);
        // After the delete, ids.get(1) sits in the first cell; only that photo becomes snapchat,
        // and only its tv_xiaofei badge shows.
        assertTrue(ProfileState.isSnapchat(ids.get(1)));
        assertFalse(ProfileState.isSnapchat(ids.get(2)));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.tv_xiaofei).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.tv_xiaofei).getVisibility());
    }

    @Test
    public void albumPermissionAskingCoinsIsKeptAndShownAgain() throws Exception {
        Store.User me = Screens.user("13810000005", 1, "Quinn");
        AppsActivity app = Screens.start(me);
        TabMineFragment mine = Screens.mineTab(app);

        tap(mine.getView().findViewById(R.id.albumPermissionsLl));
        AlbumPermissionsActivity permissions = opened(app);
        tap(permissions.findViewById(R.id.payToLockLl));
        permissions.etBeAppGold.setText("12");
        tap(permissions.findViewById(R.id.btnSave));
        settle(1000);
        // Paying to lock with 12 coins stores albumLookType 1 and redPackCoin 12 on the server's
        // user.
        assertEquals(1, me.albumLookType);
        assertEquals(12, me.redPackCoin);

        tap(mine.getView().findViewById(R.id.albumPermissionsLl));
        AlbumPermissionsActivity again = opened(app);
        // Reopening shows the bottom view and the saved 12, read back from the server.
        assertEquals(View.VISIBLE, again.bottomViewLl.getVisibility());
        assertEquals("12", again.etBeAppGold.getText().toString());

        // The auth option is saved without the save button, giving albumLookType 2.
        tap(again.findViewById(R.id.authToLockLl));
        settle(1000);
        assertEquals(2, me.albumLookType);
    }
}
