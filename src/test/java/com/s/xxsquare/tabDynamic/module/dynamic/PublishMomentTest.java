/*
 * Robolectric tests cover publishing a moment. One test picks pictures through the photo sheet and
 * picker, uploads them and expects the new moment at the top of the feed. Others cover a man's
 * paid publish with a redirect to recharge when coins run short, and a woman's redirect to
 * certification plus the check that refuses empty text. openPublish launches the app and opens the
 * publish screen, publish types text and taps the top-right button, and pickFromAlbum hands the
 * chosen files back as the picker's result. Results are checked through the server API, the
 * store's user fields and the screens; after each test forgetFileRoots clears FileProvider's
 * static cache of path roots.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.allowLocation;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.await;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.awaitStarted;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.call;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.dialog;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.man;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openFeed;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.started;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.woman;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PublishMomentTest {

    @Test
    public void picturesPickedFromTheAlbumAreUploadedAndTheMomentShowsFirstInTheFeed() throws Exception {
        Store.User me = woman("13800052001", "Uma");
        // The small file has no padding, while the big one gets 6 MiB of zero padding, so the size
        // of its upload shows whether the app shrank it.
        File small = jpeg("small.jpg", 0), big = jpeg("big.jpg", 6 * 1024 * 1024);
        AppsActivity app = AppTestSupport.launchSignedIn(me);
        DynamicFragment feed = openFeed(app);
        tap(awaitFragment(app, TabMainFragment.class).getView().findViewById(R.id.btnPubDynamic));
        PubDynamicActivity pub = started(PubDynamicActivity.class);

        ((EditText) pub.findViewById(R.id.etDynamicContent)).setText("two pictures");
        pickFromAlbum(pub, small, big);
        tap(pub.findViewById(R.id.tvRightTopBar));
        // The publish screen finishes itself once the post has gone through.
        await(pub::isFinishing);

        // myList with limit 1 returns only this user's newest moment.
        JsonObject mine = call(me, "/mobile/dynamic/myList?page=1&limit=1", null).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("two pictures", mine.get("dynamicContent").getAsString());
        JsonArray urls = mine.getAsJsonArray("dynamicImgList");
        assertEquals(2, urls.size());
        // The small picture comes back byte for byte, so it was uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(small.toPath()), get(urls.get(0).getAsString()));
        // The big picture comes back at under a tenth of its padded size, so it was re-encoded
        // before upload.
        assertTrue(get(urls.get(1).getAsString()).length < big.length() / 10);

        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic);
        List<DynamicBean> items = ((DynamicAdapter) list.getAdapter()).getItems();
        // The feed refreshes on its own after publishing; the wait ends when the new moment is at
        // position 0.
        await(() -> !items.isEmpty() && "two pictures".equals(items.get(0).getDynamicContent()));
        assertEquals("two pictures", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        // The view for the second picture is shown for a two-picture moment.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_pic2).getVisibility());
    }

    @Test
    public void aManWithoutVipPublishesForCoinsAndWithTooFewCoinsIsSentToRecharge() throws Exception {
        Store.User me = man("13800052011", "Vic");
        // Starting with 12 coins, the first paid publish leaves 2, which makes the fee 10, so the
        // second attempt cannot pay.
        me.coin = 12;
        PubDynamicActivity pub = openPublish(me);
        publish(pub, "paid");
        // Tapping tvBottomTip on the dialog goes ahead with the paid publish.
        tap(dialog(pub).findViewById(R.id.tvBottomTip));
        await(pub::isFinishing);
        assertEquals(2, me.coin);

        PubDynamicActivity again = openPublish(me);
        publish(again, "unpaid");
        tap(dialog(again).findViewById(R.id.tvBottomTip));
        // With only 2 coins the same tap leads to recharge, no coins move, and only the first
        // moment exists.
        awaitStarted(RechargeActivity.class);
        assertEquals(2, me.coin);
        assertEquals(1, myMoments(me));
    }

    @Test
    public void anUnverifiedWomanIsSentToCertificationAndAnEmptyMomentIsNotSent() throws Exception {
        Store.User me = AppTestSupport.newUser("13800052021", "secret1", 1, "Wen");
        PubDynamicActivity pub = openPublish(me);
        // Text made only of spaces is refused with a toast before any dialog appears.
        publish(pub, "   ");
        assertEquals("请编辑发布内容", ShadowToast.getTextOfLatestToast());

        publish(pub, "hello");
        // In the dialog, tvBtn leads to certification, and no moment is posted.
        tap(dialog(pub).findViewById(R.id.tvBtn));
        awaitStarted(CertificationCenterActivity.class);
        assertEquals(0, myMoments(me));
    }

    private static PubDynamicActivity openPublish(Store.User me) throws Exception {
        // Location is allowed before the app is launched and the publish screen opened.
        allowLocation();
        AppsActivity app = AppTestSupport.launchSignedIn(me);
        tap(awaitFragment(app, TabMainFragment.class).getView().findViewById(R.id.btnPubDynamic));
        return started(PubDynamicActivity.class);
    }

    private static void publish(PubDynamicActivity pub, String text) {
        ((EditText) pub.findViewById(R.id.etDynamicContent)).setText(text);
        tap(pub.findViewById(R.id.tvRightTopBar));
    }

    private static int myMoments(Store.User me) throws Exception {
        // total counts all of the user's moments even though the page size is 1.
        return call(me, "/mobile/dynamic/myList?page=1&limit=1", null).getAsJsonObject().get("total").getAsInt();
    }

    /** Each test has its own data directory, while FileProvider keeps the roots it read first. */
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is FileProvider's private static map from authority to path strategy; clearing it
        // makes the next lookup read the current files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Taps the add tile, chooses the album and picks these files in the picker. */
    void pickFromAlbum(PubDynamicActivity pub, File... files) throws Exception {
        // screens of earlier tests still hear the picture event on the app-wide bus: read this test's roots first
        forgetFileRoots();
        // Resolving one file now caches this test's roots before any listener left over from
        // earlier screens can resolve a URI first.
        FileProvider.getUriForFile(pub, "com.s.xxsquare.fileprovider", files[0]);
        // Camera and storage permissions are granted up front so the sheet's album choice goes
        // ahead without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewGroup tiles = pub.findViewById(R.id.fb_pic);
        // The last tile is the add tile; picked pictures are placed before it, as the final wait
        // counts.
        tap(tiles.getChildAt(tiles.getChildCount() - 1));
        // The photo sheet appears asynchronously, so the poll taps its album choice once the
        // sheet's view exists.
        await(() -> {
            for (Fragment f : pub.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhotoSelectionDialog && f.getView() != null) {
                    tap(f.getView().findViewById(R.id.tv_xiangce));
                    return true;
                }
            }
            return false;
        });
        Intent picker = awaitStarted(MatisseActivity.class);
        // The picker is set to allow up to nine pictures.
        assertEquals(9, SelectionSpec.getInstance().maxSelectable);

        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Item> items = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
            // Each Item gets a 1-based id and the file's length as its size.
            items.add(new Item(items.size() + 1, "image/jpeg", f.length(), 0));
        }
        // Paths and items go back to the publish screen as the picker's OK result.
        shadowOf(pub).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths)
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_ITEM, items));
        // Waits until there is one tile per picked file plus the add tile.
        await(() -> tiles.getChildCount() == files.length + 1);
    }

    /** A small JPEG, followed by this many bytes of padding (decoders stop at the image's end). */
    static File jpeg(String name, int padding) throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // Pixel colours vary with x, y and the name's length, so small.jpg and big.jpg, whose
        // names differ in length, also differ in pixels.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8 | name.length());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream fo = new FileOutputStream(f)) {
            fo.write(out.toByteArray());
            // Trailing zero bytes leave the decoded picture unchanged, so the big file's size is
            // almost all padding.
            fo.write(new byte[padding]);
        }
        return f;
    }

    private static byte[] get(String url) throws Exception {
        // A new OkHttp client fetches the URL synchronously; any status other than 200 fails the
        // test before the body is read.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        }
    }
}
