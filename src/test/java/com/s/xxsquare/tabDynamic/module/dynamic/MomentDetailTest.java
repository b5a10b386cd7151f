package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.comment;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.like;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.man;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openFeed;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.publish;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.started;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.woman;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.databinding.ItemDynamicBinding;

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

    /** The text of the comment row at this index, below the moment itself. */
    static String commentText(DynamicDetailActivity detail, int index) {
        return ((TextView) detail.detailRv.getChildAt(index + 1).findViewById(R.id.tvContent)).getText().toString();
    }
}
