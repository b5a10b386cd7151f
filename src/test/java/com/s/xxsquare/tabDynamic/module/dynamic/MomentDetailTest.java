/*
 * Checks the moment detail screen end to end: its header, picture grid, likers and comment list.
 * It also covers sending and liking comments, paying for a comment with coins, and deleting a
 * moment. Authors, commenters and likers act through MomentScreens' direct HTTP calls (publish,
 * comment, like). The viewer then signs in, and feed and openDetail open the moments page and the
 * chosen row. Results are checked in the views and again on the server through comments, detail
 * and call. The feed lists newest moments first, so the row index picks which published moment
 * opens.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.await;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.awaitStarted;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.call;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.comment;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.comments;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.detail;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.dialog;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.like;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.man;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openDetail;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openFeed;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.publish;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.woman;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.databinding.ItemDynamicBinding;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

/**
 * The 1600dp screen height leaves room for the rows these tests reach with getChildAt, which
 * returns only children already laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MomentDetailTest {

    /**
     * Two image URLs give a two-picture grid: ivPic2 shows and ivPic3 stays gone. Fay comments
     * before Gil, and the detail lists the newest comment first, so "lovely" is row 0.
     */
    @Test
    public void aTappedMomentOpensWithItsTextPicturesCommentsAndLikers() throws Exception {
        Store.User author = woman("13800051001", "Eve");
        String files = AppTestSupport.server().newBaseUrl() + "/files/";
        long id = publish(author, "by the sea", files + "a.jpg", files + "b.jpg");
        Store.User fay = woman("13800051002", "Fay"), gil = woman("13800051003", "Gil");
        comment(fay, id, "nice");
        comment(gil, id, "lovely");
        like(fay, id);
        like(gil, id);

        DynamicDetailActivity detail = openDetail(feed(man("13800051004", "Hal")), 0);

        ItemDynamicBinding moment = detail.headerBinding.headerContent;
        assertEquals("by the sea", moment.tvContent.getText().toString());
        assertEquals(View.VISIBLE, moment.clMorePic.getVisibility());
        assertEquals(View.VISIBLE, moment.ivPic2.getVisibility());
        assertEquals(View.GONE, moment.ivPic3.getVisibility());
        assertEquals("2", moment.tvLike.getText().toString());
        assertEquals(2, detail.headerBinding.praiseList.getAdapter().getItemCount());
        assertEquals("全部评论（2）", detail.headerBinding.hasCommendText.getText().toString());
        assertEquals("lovely", commentText(detail, 0));
        assertEquals("nice", commentText(detail, 1));
    }

    /**
     * "garden" is published before "kitchen", so it sits in feed row 1. The viewer's vipExpire is
     * set one day ahead (86,400,000 ms), which lets him comment without paying.
     */
    @Test
    public void aSentCommentShowsOnTopAndIsFirstInTheNextListAndACommentTakesALike() throws Exception {
        Store.User author = woman("13800051011", "Ivy");
        long id = publish(author, "garden");
        publish(author, "kitchen");
        comment(woman("13800051012", "Jo"), id, "green");
        Store.User viewer = man("13800051013", "Kim");
        viewer.vipExpire = System.currentTimeMillis() + 86_400_000L;

        RecyclerView feed = feed(viewer);
        // Tapping the row's comment button, not the row itself, opens the detail with the comment
        // input (beCommentLl) already visible.
        tap(feed.getChildAt(1).findViewById(R.id.commentLl));
        DynamicDetailActivity detail = MomentScreens.started(DynamicDetailActivity.class);
        await(() -> detail.headerBinding != null);
        assertEquals(View.VISIBLE, detail.beCommentLl.getVisibility());

        detail.etCommend.setText("so green");
        tap(detail.findViewById(R.id.btnSendComment));
        // Sending the comment hides the input. The new comment lands above the older one in the
        // view and first in the server's list, and the count stays at 2.
        await(() -> detail.beCommentLl.getVisibility() == View.GONE);
        assertEquals("so green", commentText(detail, 0));
        assertEquals("green", commentText(detail, 1));
        assertEquals("全部评论（2）", detail.headerBinding.hasCommendText.getText().toString());
        assertEquals("so green", comments(viewer, id).get(0).getAsJsonObject().get("comment").getAsString());

        // Child 0 is the header, child 1 is "so green" and child 2 is Jo's "green". Liking child 2
        // updates its count to 1 at once, while the server's commendNum and icommendState reach 1
        // only after the request, hence the await.
        tap(detail.detailRv.getChildAt(2).findViewById(R.id.likeLl));
        assertEquals("1", ((TextView) detail.detailRv.getChildAt(2).findViewById(R.id.tvLike)).getText().toString());
        await(() -> comments(viewer, id).get(1).getAsJsonObject().get("commendNum").getAsInt() == 1);
        assertEquals(1, comments(viewer, id).get(1).getAsJsonObject().get("icommendState").getAsInt());
    }

    /**
     * Max starts with 7 coins and comments on row 1 ("rain"). Confirming the pay dialog sends the
     * comment and leaves 2 coins, so the comment cost 5. On "snow", 2 coins are too few: the same
     * dialog button starts RechargeActivity, and no comment reaches the server.
     */
    @Test
    public void withoutVipACommentIsPaidWithCoinsThenSentAndWithTooFewCoinsRechargeOpens() throws Exception {
        Store.User author = woman("13800051021", "Lea");
        long first = publish(author, "rain");
        long second = publish(author, "snow");
        Store.User viewer = man("13800051022", "Max");
        viewer.coin = 7;

        DynamicDetailActivity detail = openDetail(feed(viewer), 1);
        sendComment(detail, "wet");
        tap(dialog(detail).findViewById(R.id.tvBottomTip));
        await(() -> detail.detailRv.getChildCount() > 1);
        assertEquals("wet", commentText(detail, 0));
        assertEquals(2, viewer.coin);
        assertEquals("wet", comments(viewer, first).get(0).getAsJsonObject().get("comment").getAsString());
        // The first detail is finished before the second one opens, so only one
        // DynamicDetailActivity is live.
        detail.finish();

        DynamicDetailActivity poor = openDetail(feed(viewer), 0);
        sendComment(poor, "cold");
        tap(dialog(poor).findViewById(R.id.tvBottomTip));
        awaitStarted(RechargeActivity.class);
        assertEquals(2, viewer.coin);
        assertEquals(0, comments(viewer, second).size());
    }

    /**
     * Viewing her own newest moment ("drop"), Nia sees no private-message button. Liking it only
     * raises a toast, and the server's commendNum stays at Oto's single like.
     */
    @Test
    public void myMomentDeletedFromItsDetailLeavesTheFeed() throws Exception {
        Store.User me = woman("13800051031", "Nia");
        publish(me, "keep");
        long drop = publish(me, "drop");
        like(man("13800051032", "Oto"), drop);

        RecyclerView feed = feed(me);
        DynamicDetailActivity detail = openDetail(feed, 0);
        assertEquals(View.GONE, detail.headerBinding.headerContent.privateMsgLl.getVisibility());
        tap(detail.headerBinding.headerContent.likeLl);
        assertEquals("无法给自己点赞", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detail(me, drop).get("commendNum").getAsInt());

        // Confirming the delete dialog finishes the detail. The feed's first item then becomes
        // "keep", and myList no longer holds the deleted id.
        tap(detail.headerBinding.headerContent.delLl);
        tap(dialog(detail).findViewById(R.id.tvBtn));
        await(detail::isFinishing);
        await(() -> "keep".equals(((DynamicAdapter) feed.getAdapter()).getItems().get(0).getDynamicContent()));
        for (JsonElement m : call(me, "/mobile/dynamic/myList?page=1&limit=10", null).getAsJsonObject().getAsJsonArray("list")) {
            assertTrue(drop != m.getAsJsonObject().get("dynamicId").getAsLong());
        }
    }

    /**
     * The moment is deleted through the API after the viewer's feed has loaded, so the feed still
     * lists it. Opening it then shows the removal dialog, and its button closes the screen.
     */
    @Test
    public void aMomentDeletedAfterTheFeedLoadedSaysSoAndCloses() throws Exception {
        Store.User author = woman("13800051041", "Pam");
        long gone = publish(author, "soon gone");
        RecyclerView feed = feed(man("13800051042", "Ray"));
        JsonObject body = new JsonObject();
        body.addProperty("dynamicId", gone);
        call(author, "/mobile/dynamic/delete", body);

        DynamicDetailActivity detail = openDetail(feed, 0);
        View dialog = dialog(detail);
        assertEquals("该条动态已被移除无效", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        tap(dialog.findViewById(R.id.tvBtn));
        assertTrue(detail.isFinishing());
    }

    /**
     * Signs the viewer in, opens the moments page and returns its list once it has at least one
     * row.
     */
    private static RecyclerView feed(Store.User viewer) throws Exception {
        return openFeed(AppTestSupport.launchSignedIn(viewer)).getView().findViewById(R.id.rv_dynamic);
    }

    /** Opens the comment input from the moment, types the text and sends it. */
    private static void sendComment(DynamicDetailActivity detail, String text) {
        // For a viewer without VIP, this send brings up the pay dialog instead of sending at once.
        tap(detail.headerBinding.headerContent.commentLl);
        detail.etCommend.setText(text);
        tap(detail.findViewById(R.id.btnSendComment));
    }

    /** The text of the comment row at this index, below the moment itself. */
    private static String commentText(DynamicDetailActivity detail, int index) {
        // Adds 1 to the index because child 0 of detailRv is the header holding the moment itself.
        return ((TextView) detail.detailRv.getChildAt(index + 1).findViewById(R.id.tvContent)).getText().toString();
    }
}
