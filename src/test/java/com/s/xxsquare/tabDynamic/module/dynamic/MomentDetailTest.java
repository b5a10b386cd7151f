package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.call;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.comment;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.comments;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.like;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.man;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openFeed;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.publish;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.started;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.startedIntent;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.woman;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.databinding.ItemDynamicBinding;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MomentDetailTest {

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

        RecyclerView feed = openFeed(AppTestSupport.launchSignedIn(man("13800051004", "Hal"))).getView().findViewById(R.id.rv_dynamic);
        feed.getChildAt(0).performClick();
        DynamicDetailActivity detail = started(DynamicDetailActivity.class);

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

    @Test
    public void aSentCommentShowsOnTopAndIsFirstInTheNextListAndACommentTakesALike() throws Exception {
        Store.User author = woman("13800051011", "Ivy");
        long id = publish(author, "garden");
        publish(author, "kitchen");
        Store.User jo = woman("13800051012", "Jo");
        comment(jo, id, "green");
        Store.User viewer = man("13800051013", "Kim");
        viewer.vipExpire = System.currentTimeMillis() + 86_400_000L;

        RecyclerView feed = openFeed(AppTestSupport.launchSignedIn(viewer)).getView().findViewById(R.id.rv_dynamic);
        feed.getChildAt(1).findViewById(R.id.commentLl).performClick();
        DynamicDetailActivity detail = started(DynamicDetailActivity.class);
        assertEquals(View.VISIBLE, detail.beCommentLl.getVisibility());

        detail.etCommend.setText("so green");
        detail.findViewById(R.id.btnSendComment).performClick();
        idle(1000);
        assertEquals(View.GONE, detail.beCommentLl.getVisibility());
        assertEquals("so green", commentText(detail, 0));
        assertEquals("green", commentText(detail, 1));
        assertEquals("全部评论（2）", detail.headerBinding.hasCommendText.getText().toString());
        assertEquals("so green", comments(viewer, id).get(0).getAsJsonObject().get("comment").getAsString());

        detail.detailRv.getChildAt(2).findViewById(R.id.likeLl).performClick();
        idle(800);
        assertEquals("1", ((TextView) detail.detailRv.getChildAt(2).findViewById(R.id.tvLike)).getText().toString());
        JsonObject green = comments(viewer, id).get(1).getAsJsonObject();
        assertEquals(1, green.get("commendNum").getAsInt());
        assertEquals(1, green.get("icommendState").getAsInt());
    }

    @Test
    public void withoutVipACommentIsPaidWithCoinsThenSentAndWithTooFewCoinsRechargeOpens() throws Exception {
        Store.User author = woman("13800051021", "Lea");
        long first = publish(author, "rain");
        long second = publish(author, "snow");
        Store.User viewer = man("13800051022", "Max");
        viewer.coin = 7;

        DynamicDetailActivity detail = openFromFeed(viewer, 1);
        sendComment(detail, "wet");
        dialogButton(detail, R.id.tvBottomTip).performClick();
        idle(1200);
        assertEquals(2, viewer.coin);
        assertEquals("wet", commentText(detail, 0));
        assertEquals("wet", comments(viewer, first).get(0).getAsJsonObject().get("comment").getAsString());
        detail.finish();

        detail = openFromFeed(viewer, 0);
        sendComment(detail, "cold");
        dialogButton(detail, R.id.tvBottomTip).performClick();
        idle(1200);
        assertNotNull(startedIntent(RechargeActivity.class));
        assertEquals(2, viewer.coin);
        assertEquals(0, comments(viewer, second).size());
    }

    @Test
    public void myMomentDeletedFromItsDetailLeavesTheFeed() throws Exception {
        Store.User me = woman("13800051031", "Nia");
        publish(me, "keep");
        long drop = publish(me, "drop");
        like(man("13800051032", "Oto"), drop);

        DynamicFragment feed = openFeed(AppTestSupport.launchSignedIn(me));
        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic);
        list.getChildAt(0).performClick();
        DynamicDetailActivity detail = started(DynamicDetailActivity.class);
        assertEquals(View.GONE, detail.headerBinding.headerContent.privateMsgLl.getVisibility());

        detail.headerBinding.headerContent.delLl.performClick();
        idle(300);
        dialogButton(detail, R.id.tvBtn).performClick();
        idle(1500);
        assertTrue(detail.isFinishing());
        assertEquals("keep", ((DynamicAdapter) list.getAdapter()).getItems().get(0).getDynamicContent());
        for (JsonElement m : call(me, "/mobile/dynamic/myList?page=1&limit=10", null).getAsJsonObject().getAsJsonArray("list")) {
            assertNotEquals(drop, m.getAsJsonObject().get("dynamicId").getAsLong());
        }
    }

    private static DynamicDetailActivity openFromFeed(Store.User viewer, int row) throws Exception {
        RecyclerView feed = openFeed(AppTestSupport.launchSignedIn(viewer)).getView().findViewById(R.id.rv_dynamic);
        feed.getChildAt(row).performClick();
        return started(DynamicDetailActivity.class);
    }

    private static void sendComment(DynamicDetailActivity detail, String text) throws InterruptedException {
        detail.headerBinding.headerContent.commentLl.performClick();
        detail.etCommend.setText(text);
        detail.findViewById(R.id.btnSendComment).performClick();
        idle(1000);
    }

    /** A button of the dialog the screen shows. */
    static View dialogButton(AppCompatActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog && f.getView() != null) return f.getView().findViewById(id);
        }
        throw new AssertionError("no dialog shows");
    }

    /** The text of the comment row at this index, below the moment itself. */
    static String commentText(DynamicDetailActivity detail, int index) {
        return ((TextView) detail.detailRv.getChildAt(index + 1).findViewById(R.id.tvContent)).getText().toString();
    }
}
