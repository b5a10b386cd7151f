/*
 * Drives the album-request flow end to end. Two users file requests through the old host, and the
 * owner signs in and opens the notices page of the messages tab. From there she opens the request
 * list and answers each request through a popup. The outcome is checked in each applicant's own
 * message list, and by the server turning away a second audit of a request already answered.
 */
package com.s.xxsquare.tabMsg;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.launchSignedIn;
import static com.s.xxsquare.AppTestSupport.newUser;
import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabMsg.MsgTestSupport.bottomTab;
import static com.s.xxsquare.tabMsg.MsgTestSupport.callOld;
import static com.s.xxsquare.tabMsg.MsgTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.module.newSys.SysListFragment;
import com.s.xxsquare.tabMsg.sub.sys.MsgSysDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/**
 * The owner of an album approves one request to see it and refuses another, from the request
 * on the notification page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumRequestTest {
    /**
     * The msgType value that lastAlbumNotice sends to /api/Msg/List to fetch the applicant's album
     * messages.
     */
    private static final int ALBUM = 6;

    @Test
    public void theOwnerApprovesOneRequestAndRefusesTheOther() throws Exception {
        Store.User me = newUser("13940000001", "secret1", 1, "Amy");
        Store.User tom = newUser("13940000002", "secret2", 0, "Tom");
        Store.User jim = newUser("13940000003", "secret3", 0, "Jim");
        // Each applicant files a request against me.id through the old host, with an empty imgUrl
        // as the only other field.
        for (Store.User applicant : new Store.User[]{tom, jim}) {
            callOld(applicant, "/api/Album/ApplyUnlockAlbum", "{\"userId\":" + me.id + ",\"imgUrl\":\"\"}");
        }
        AppsActivity activity = launchSignedIn(me);
        tap(bottomTab(awaitFragment(activity, MainFragment.class), MainFragment.TAB_MSG));
        MsgTestSupport.openNotices(activity);
        RecyclerView notices = awaitFragment(activity, SysListFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits until both rows are laid out, then requires Jim's request text among them; the
        // texts are passed as the failure message.
        MsgTestSupport.await("both applicants listed", () -> notices.getChildCount() == 2);
        assertTrue(texts(notices), texts(notices).contains("Jim 申请查看你的相册"));
        tap(notices.getChildAt(0));
        RecyclerView rows = awaitFragment(activity, MsgSysDetailFragment.class).getView().findViewById(R.id.rv_record);
        MsgTestSupport.await("both requests listed", () -> rows.getChildCount() == 2);
        // Rows run newest first, so Jim, who applied second, leads: position 0 below is Jim's row
        // and position 1 is Tom's.
        assertEquals("Jim 申请查看你的相册\n刚刚\n未处理>>\nTom 申请查看你的相册\n刚刚\n未处理>>\n", texts(rows));

        // Tom is approved and Jim refused, and each answer leaves a message for the applicant that
        // lastAlbumNotice reads back.
        answer(rows, 1, R.id.agree);
        answer(rows, 0, R.id.refuse);
        assertTrue(lastAlbumNotice(tom).startsWith("Amy 同意了"));
        assertTrue(lastAlbumNotice(jim).startsWith("Amy 拒绝了"));
        // Auditing Tom's request a second time gets desc 申请不存在, so the earlier approval removed
        // the request on the server.
        assertEquals("申请不存在", callOld(me, "/api/Album/AuditUnlockApply", "{\"userId\":" + tom.id + ",\"auditResult\":1}")
                .getAsJsonObject("data").get("desc").getAsString());
    }

    /** Taps the request and then the popup's answer. */
    private static void answer(RecyclerView rows, int position, int button) throws InterruptedException {
        // The row tap opens a popup holding the answer buttons; the 200 ms idle lets it show
        // before Robolectric's latest popup window is fetched.
        tap(rows.getChildAt(position));
        idle(200);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(button));
        // Idles so the answer's request can reach the server before the caller checks the outcome.
        idle(500);
    }

    /**
     * Reads msgContent of the first entry on page 1 (page size 20) of the applicant's messages of
     * type ALBUM, fetched through the old host as the applicant's own app would.
     */
    private static String lastAlbumNotice(Store.User applicant) throws Exception {
        return callOld(applicant, "/api/Msg/List", "{\"msgType\":" + ALBUM + ",\"pi\":1,\"ps\":20}").getAsJsonObject("data")
                .getAsJsonObject("responseObj").getAsJsonArray("msgs").get(0).getAsJsonObject().get("msgContent").getAsString();
    }
}
