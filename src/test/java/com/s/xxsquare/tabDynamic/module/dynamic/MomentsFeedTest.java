package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.call;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.detail;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.man;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openFeed;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.publish;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.settle;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.woman;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MomentsFeedTest {

    @Test
    public void theFeedShowsEarlierMomentsNewestFirstAndPagesOnLoadMore() throws Exception {
        Store.User author = woman("13800050001", "Ann");
        for (int i = 1; i <= 12; i++) publish(author, "moment " + i);
        Store.User viewer = man("13800050002", "Bob");

        DynamicFragment feed = openFeed(AppTestSupport.launchSignedIn(viewer));
        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic);
        assertEquals("moment 12", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());

        feed.refreshLayout.autoLoadMore();
        settle(1500);
        List<DynamicBean> items = ((DynamicAdapter) list.getAdapter()).getItems();
        int total = call(viewer, "/mobile/dynamic/list?page=1&limit=1", null).getAsJsonObject().get("total").getAsInt();
        assertEquals(Math.min(20, total), items.size());
        for (int i = 0; i < 12; i++) assertEquals("moment " + (12 - i), items.get(i).getDynamicContent());
    }

    @Test
    public void aLikeTappedInTheFeedCountsUpAndATapAgainTakesItBackOnTheServerToo() throws Exception {
        Store.User author = woman("13800050011", "Cat");
        long older = publish(author, "first");
        publish(author, "second");
        Store.User viewer = man("13800050012", "Dan");

        RecyclerView list = openFeed(AppTestSupport.launchSignedIn(viewer)).getView().findViewById(R.id.rv_dynamic);
        View row = list.getChildAt(1);
        TextView count = row.findViewById(R.id.tvLike);
        assertEquals("first", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());

        row.findViewById(R.id.likeLl).performClick();
        idle(800);
        assertEquals("1", count.getText().toString());
        assertEquals(1, detail(viewer, older).get("commendNum").getAsInt());
        assertEquals(1, detail(viewer, older).get("icommendState").getAsInt());

        row.findViewById(R.id.likeLl).performClick();
        idle(800);
        assertEquals("0", count.getText().toString());
        assertEquals(0, detail(viewer, older).get("commendNum").getAsInt());
    }
}
