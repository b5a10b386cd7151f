/*
 * Robolectric tests drive the moments feed, the like toggle, the signed-in user's own moment list
 * and another user's moment list end to end. Each test seeds users and moments through the
 * MomentScreens helpers, launches the app signed in as a viewer, and moves between screens by
 * tapping real views. It then checks both the rows the screens render and what the server returns.
 * Loads and server writes finish asynchronously, so checks wait through await. The h1600dp
 * qualifier gives a tall screen, so more rows are laid out as RecyclerView children that
 * getChildAt can reach.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.await;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.awaitStarted;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.call;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.detail;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.man;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.openFeed;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.publish;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.started;
import static com.s.xxsquare.tabDynamic.module.dynamic.MomentScreens.woman;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.libkit.ui.BottomBar;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMine.TabMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MomentsFeedTest {

    @Test
    public void theFeedShowsEarlierMomentsNewestFirstAndPagesOnLoadMore() throws Exception {
        // Twelve moments are published in order 1 to 12 by one author, so the newest is moment 12.
        Store.User author = woman("13800050001", "Ann");
        for (int i = 1; i <= 12; i++) publish(author, "moment " + i);
        Store.User viewer = man("13800050002", "Bob");

        DynamicFragment feed = openFeed(AppTestSupport.launchSignedIn(viewer));
        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic);
        // The first laid-out child is the newest moment, which shows the feed is ordered newest
        // first.
        assertEquals("moment 12", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        // The first page holds 10 items, two fewer than were published, so load-more has something
        // left to fetch.
        assertEquals(10, list.getAdapter().getItemCount());

        // Starts the paging request directly instead of scrolling to the end.
        feed.refreshLayout.autoLoadMore();
        // The adapter's list is read once and then polled, so the wait below only ends if the
        // adapter grows this same list object.
        List<DynamicBean> items = ((DynamicAdapter) list.getAdapter()).getItems();
        await(() -> items.size() > 10);
        // The server's total may count more moments than the twelve seeded here, so the expected
        // size is capped at two pages of 10: a total of 12 expects 12, and a total of 35 expects
        // 20.
        int total = call(viewer, "/mobile/dynamic/list?page=1&limit=1", null).getAsJsonObject().get("total").getAsInt();
        assertEquals(Math.min(20, total), items.size());
        // Only the first twelve positions are checked; they must be this author's moments, newest
        // first.
        for (int i = 0; i < 12; i++) assertEquals("moment " + (12 - i), items.get(i).getDynamicContent());
    }

    @Test
    public void aLikeTappedInTheFeedCountsUpAndATapAgainTakesItBackOnTheServerToo() throws Exception {
        Store.User author = woman("13800050011", "Cat");
        // publish returns the new moment's id, which is kept so its detail can be queried later.
        long older = publish(author, "first");
        publish(author, "second");
        Store.User viewer = man("13800050012", "Dan");

        RecyclerView list = openFeed(AppTestSupport.launchSignedIn(viewer)).getView().findViewById(R.id.rv_dynamic);
        // Because the feed is newest first, row 1 holds the older moment, and the next assertion
        // confirms it.
        View row = list.getChildAt(1);
        TextView count = row.findViewById(R.id.tvLike);
        assertEquals("first", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());

        tap(row.findViewById(R.id.likeLl));
        // The row's count is checked without waiting, while the server side is polled on its own
        // below.
        assertEquals("1", count.getText().toString());
        // The like request completes asynchronously, so commendNum is polled until it reaches 1.
        await(() -> detail(viewer, older).get("commendNum").getAsInt() == 1);
        assertEquals(1, detail(viewer, older).get("icommendState").getAsInt());

        tap(row.findViewById(R.id.likeLl));
        assertEquals("0", count.getText().toString());
        await(() -> detail(viewer, older).get("commendNum").getAsInt() == 0);
        // Rechecked after the server has answered, to show the reply does not overwrite the count.
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void theMineTabListsOnlyMyMomentsWithAPublishButton() throws Exception {
        Store.User me = woman("13800050021", "Pia");
        publish(me, "mine A");
        publish(me, "mine B");
        // A moment by another user, which the Mine list must leave out.
        publish(woman("13800050022", "Quin"), "theirs");

        AppsActivity app = AppTestSupport.launchSignedIn(me);
        MainFragment main = awaitFragment(app, MainFragment.class);
        // Child 2 of the bottom bar is tapped to reach the tab holding TabMineFragment.
        tap(((BottomBar) main.getView().findViewById(R.id.bottomBar)).getChildAt(2));
        tap(awaitFragment(app, TabMineFragment.class).getView().findViewById(R.id.rl_dongtai));
        DynamicListActivity list = started(DynamicListActivity.class);

        // The list screen is opened for the signed-in user's own id.
        assertEquals(me.id, list.userId);
        // Exactly two children are expected, so the other user's moment must be absent.
        await(() -> list.binding.rvDynamic.getChildCount() == 2);
        assertEquals(Arrays.asList("mine B", "mine A"), texts(list.binding.rvDynamic));
        TextView publish = list.findViewById(R.id.tvRightTopBar);
        assertEquals("发动态", publish.getText().toString());
        tap(publish);
        // Tapping the top-right label must open the publish screen.
        awaitStarted(PubDynamicActivity.class);
    }

    @Test
    public void aProfileOpenedFromTheFeedListsThatUsersMoments() throws Exception {
        Store.User rae = woman("13800050031", "Rae");
        publish(rae, "rae one");
        publish(woman("13800050032", "Sol"), "sol one");
        // The same author publishes before and after another user's moment, so that author's
        // newest moment is the feed's first row.
        publish(rae, "rae two");

        RecyclerView feed = openFeed(AppTestSupport.launchSignedIn(man("13800050033", "Tom"))).getView().findViewById(R.id.rv_dynamic);
        // The avatar in row 0 opens the profile of that moment's author.
        tap(feed.getChildAt(0).findViewById(R.id.ivAvatar));
        UserInfoActivity profile = started(UserInfoActivity.class);
        tap(profile.findViewById(R.id.ll_dynamic));
        DynamicListActivity list = started(DynamicListActivity.class);

        assertEquals(rae.id, list.userId);
        await(() -> list.binding.rvDynamic.getChildCount() == 2);
        assertEquals(Arrays.asList("rae two", "rae one"), texts(list.binding.rvDynamic));
        // A viewer other than the list's owner sees the private-message control on the rows.
        assertEquals(View.VISIBLE, list.binding.rvDynamic.getChildAt(0).findViewById(R.id.privateMsgLl).getVisibility());
    }

    /** The texts of the moments a list shows, top to bottom. */
    private static List<String> texts(RecyclerView list) {
        // Only children that are laid out are read, so rows scrolled off screen are not included.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvContent)).getText().toString());
        }
        return out;
    }
}
