/*
 * Drives the safety flows, reporting a user or a moment, blocking and unblocking users, and
 * sending feedback, through real screens under Robolectric. It then checks what the test server
 * stored. Every test starts from the Mine tab via SettingScreens.openMine, which sets
 * SettingScreens.host, the activity later profiles and pages are started from. Each next screen is
 * picked up with started(). Pictures are added by faking the picker's result with files written to
 * the cache directory. Filed reports and feedback are read back from the server store's report
 * list with last(), under the store's lock. closeAll() runs both before and after each test, so no
 * screen is left over from another test.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.tabMine.SettingScreens.dialog;
import static com.s.xxsquare.tabMine.SettingScreens.started;
import static com.s.xxsquare.tabMine.SettingScreens.tap;
import static com.s.xxsquare.tabMine.SettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.tabDynamic.module.dynamic.DynamicDetailActivity;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabDynamic.module.report.ReportActivity;
import com.s.xxsquare.tabMine.module.like.LikeActivity;
import com.s.xxsquare.tabMine.module.question.QuestionActivity;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SafetyJobsTest {

    /**
     * Running the cleanup on both sides of each test also covers a test that fails midway and
     * leaves its screens open.
     */
    @Before
    @After
    public void closeScreens() {
        SettingScreens.closeAll();
    }

    /** Signs in as this user and opens the profile of the other one, as a tap on them in a list does. */
    private static UserInfoActivity openProfile(Store.User me, Store.User other) throws InterruptedException {
        // openMine is called only to set SettingScreens.host. The tab fragment it returns is not
        // needed here.
        SettingScreens.openMine(me);
        UserInfoActivity.start(SettingScreens.host, other.id);
        return started(UserInfoActivity.class);
    }

    /** A user is reported from their profile with a chosen reason, a text and two pictures. */
    @Test
    public void aUserIsReportedWithReasonTextAndPictures() throws Exception {
        Store.User me = AppTestSupport.newUser("13830000001", "secret1", 0, "Reporter");
        Store.User other = AppTestSupport.newUser("13830000002", "secret1", 1, "Reported");
        // Camera and storage are granted up front, so that adding a picture is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity profile = openProfile(me, other);
        tap(profile.findViewById(R.id.rightLl));
        // The profile's top-right menu opens a dialog, and its report entry starts ReportActivity.
        tap(dialog(profile).findViewById(R.id.ll_report));
        ReportActivity report = started(ReportActivity.class);

        // This picks the reason in the rv_config list by the text shown on its item.
        tap(report.findViewById(R.id.rv_config), "坑蒙拐骗");
        ((EditText) report.findViewById(R.id.etContent)).setText("冒充客服要求转账");
        pickPictures(report, picture("a.jpg"), picture("b.jpg"));
        // The picture strip holds the two chosen pictures plus the add tile, so there are three
        // children.
        assertEquals(3, ((FlexboxLayout) report.findViewById(R.id.fb_pic)).getChildCount());
        tap(report.findViewById(R.id.btnCommit));

        assertEquals("举报成功，我们会尽快处理", toast());
        assertTrue(report.isFinishing());
        Map<String, Object> filed = last(AppTestSupport.server().store().reports);
        assertEquals(me.id, filed.get("from"));
        assertEquals(other.id, filed.get("userId"));
        // A report against a user is filed with type "2". The moment report below is filed with
        // type "1".
        assertEquals("2", filed.get("type"));
        assertEquals("冒充客服要求转账", filed.get("content"));
        assertEquals(2, ((List<?>) filed.get("urls")).size());
    }

    /** Two users blocked from their profiles are listed in the blacklist, newest first; unblocking one leaves the other. */
    @Test
    public void blockedUsersAreListedAndUnblocked() throws Exception {
        Store.User me = AppTestSupport.newUser("13830000003", "secret1", 0, "Blocker");
        Store.User first = AppTestSupport.newUser("13830000004", "secret1", 1, "Pest");
        Store.User second = AppTestSupport.newUser("13830000005", "secret1", 1, "Spammer");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        UserInfoActivity profile = openProfile(me, first);
        block(profile);
        // Blocking closes the profile, so the second profile is started from the host again.
        assertTrue(profile.isFinishing());
        UserInfoActivity.start(SettingScreens.host, second.id);
        block(started(UserInfoActivity.class));

        tap(SettingScreens.host.findViewById(R.id.rl_blacklist));
        LikeActivity blacklist = started(LikeActivity.class);
        RecyclerView rows = blacklist.findViewById(R.id.rv_like);
        // The user blocked last appears in the first row, so "Spammer" comes before "Pest".
        assertEquals(2, rows.getChildCount());
        assertEquals("Spammer", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Pest", ((TextView) rows.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        // Tapping the unblock text on the first row removes "Spammer". The row count and the
        // server's blacklist both drop to the remaining user.
        tap(rows.getChildAt(0), "取消拉黑");
        assertEquals(1, rows.getChildCount());
        assertEquals("Pest", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        String listed = SettingScreens.get(me, "/mobile/blacklist/list?page=1");
        // The server's list is checked too, so that the removal is known to reach the server and
        // not only the adapter. The reply is used as the failure message.
        assertTrue(listed, listed.contains("\"id\":" + first.id) && !listed.contains("\"id\":" + second.id));
    }

    /** Feedback of a chosen type with a text and two pictures reaches the operator. */
    @Test
    public void feedbackIsSentWithTypeTextAndPictures() throws Exception {
        Store.User me = AppTestSupport.newUser("13830000006", "secret1", 1, "Helper");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Feedback is reached from the Mine tab's question row rather than from a profile.
        tap(SettingScreens.openMine(me).getView().findViewById(R.id.questionLl));
        QuestionActivity question = started(QuestionActivity.class);

        tap(question.findViewById(R.id.rv_config), "问题反馈");
        ((EditText) question.findViewById(R.id.etContent)).setText("相册上传后看不到照片");
        pickPictures(question, picture("c.jpg"), picture("d.jpg"));
        tap(question.findViewById(R.id.btnCommit));

        assertEquals("感谢您的反馈", toast());
        assertTrue(question.isFinishing());
        Map<String, Object> filed = last(AppTestSupport.server().store().reports);
        assertEquals(me.id, filed.get("from"));
        // The chosen feedback type is stored as the string "2".
        assertEquals("2", filed.get("feedbackType"));
        assertEquals("相册上传后看不到照片", filed.get("content"));
        assertEquals(2, ((List<?>) filed.get("urls")).size());
    }

    /** A moment reported from its page names the moment and its author; a text-only report goes out without an upload. */
    @Test
    public void aMomentIsReportedWithItsAuthor() throws Exception {
        Store.User me = AppTestSupport.newUser("13830000007", "secret1", 0, "Witness");
        Store.User author = AppTestSupport.newUser("13830000008", "secret1", 1, "Author");
        // This is set on the author before the moment is posted.
        author.oneselfState = 1;
        post(author, "/mobile/dynamic/release", "{\"dynamicContent\":\"加我领红包\",\"list\":[]}");
        // The moment is read back from the author's own list, with one item, to get the server's
        // dynamicId and fields. It is then turned into a DynamicBean, which is what
        // DynamicDetailActivity.start takes.
        JsonObject moment = JsonParser.parseString(SettingScreens.get(author, "/mobile/dynamic/myList?page=1&limit=1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        SettingScreens.openMine(me);
        DynamicDetailActivity.start(SettingScreens.host, new Gson().fromJson(moment, DynamicBean.class), null);
        DynamicDetailActivity page = started(DynamicDetailActivity.class);
        tap(page.findViewById(R.id.rightLl));
        tap(dialog(page).findViewById(R.id.ll_report));
        ReportActivity report = started(ReportActivity.class);

        ((EditText) report.findViewById(R.id.etContent)).setText("诈骗");
        tap(report.findViewById(R.id.btnCommit));

        assertEquals("举报成功，我们会尽快处理", toast());
        Map<String, Object> filed = last(AppTestSupport.server().store().reports);
        // The report carries the moment's id along with its author's id.
        assertEquals(moment.get("dynamicId").getAsLong(), filed.get("dynamicId"));
        assertEquals(author.id, filed.get("userId"));
        assertEquals("1", filed.get("type"));
        // With no pictures chosen, the report is filed with an empty url list.
        assertEquals(0, ((List<?>) filed.get("urls")).size());
    }

    /** Neither a report nor feedback without text or pictures is sent. */
    @Test
    public void emptyReportsAndFeedbackAreNotSent() throws Exception {
        Store.User me = AppTestSupport.newUser("13830000009", "secret1", 0, "Hasty");
        Store.User other = AppTestSupport.newUser("13830000010", "secret1", 1, "Other");
        // The number of stored reports is noted first. The final check proves that neither empty
        // attempt added one.
        int filed = AppTestSupport.server().store().reports.size();
        tap(SettingScreens.openMine(me).getView().findViewById(R.id.questionLl));
        QuestionActivity question = started(QuestionActivity.class);
        // Committing feedback with no text and no pictures shows the edit prompt and leaves the
        // screen open.
        tap(question.findViewById(R.id.btnCommit));
        assertEquals("请编辑发布内容", toast());
        assertFalse(question.isFinishing());

        UserInfoActivity.start(SettingScreens.host, other.id);
        UserInfoActivity profile = started(UserInfoActivity.class);
        tap(profile.findViewById(R.id.rightLl));
        tap(dialog(profile).findViewById(R.id.ll_report));
        ReportActivity report = started(ReportActivity.class);
        ((EditText) report.findViewById(R.id.etContent)).setText("   ");
        tap(report.findViewById(R.id.btnCommit));
        assertEquals("请编辑发布内容", toast());
        assertFalse(report.isFinishing());
        assertEquals(filed, AppTestSupport.server().store().reports.size());
    }

    /** A JSON POST on the stand-in server as this user. */
    static void post(Store.User as, String path, String json) throws Exception {
        // The request goes straight to the test server, not through the app's client.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().newBaseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The header value is "Bearer" joined to the login token with no space, the same form
        // launchLocked stores in the preferences.
        c.setRequestProperty("accessToken", "Bearer" + AppTestSupport.server().store().login(as));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any reply without code 200 fails the test, with the reply as the message.
        assertTrue(reply, reply.contains("\"code\":200"));
    }

    /** Blocks the profile's user through the menu and the confirmation. */
    static void block(UserInfoActivity profile) throws InterruptedException {
        tap(profile.findViewById(R.id.rightLl));
        // The menu's block entry opens a confirmation, and blocking happens only once it is
        // confirmed.
        tap(dialog(profile).findViewById(R.id.ll_block));
        tap(dialog(profile), "确定");
    }

    /** Adds these pictures through the add tile, the album choice and the picker's answer. */
    static void pickPictures(Activity screen, File... files) throws InterruptedException {
        FlexboxLayout pics = screen.findViewById(R.id.fb_pic);
        // The last child of the picture strip is taken to be the add tile.
        tap(pics.getChildAt(pics.getChildCount() - 1));
        tap(dialog((androidx.fragment.app.FragmentActivity) screen).findViewById(R.id.tv_xiangce));
        // Choosing the album starts the picker for a result. That request is captured and checked
        // to target MatisseActivity.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<Item> items = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            paths.add(files[i].getAbsolutePath());
            // Each Item gets an id counting from 1, a JPEG mime type, the file's size and a
            // duration of 0. Paths and items are kept in the same order.
            items.add(new Item(i + 1, "image/jpeg", files[i].length(), 0));
        }
        Intent chosen = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths)
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_ITEM, items);
        // Delivering RESULT_OK with both extras lets the screen run its normal result handling, as
        // if the user had picked the files. The 300 ms idle lets the thumbnails get added.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        AppTestSupport.idle(300);
    }

    /** A small picture file on the phone. */
    static File picture(String name) throws Exception {
        // The file is written into the app's cache directory under the given name, and a repeated
        // name overwrites it. The file holds four fixed bytes, so its length is 4.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f;
    }

    /**
     * Returns the newest entry of a store list. It reads under the store's monitor, the same lock
     * release() takes, so it does not race the server writing to the list. An empty list throws
     * IndexOutOfBoundsException.
     */
    static Map<String, Object> last(List<Map<String, Object>> list) {
        synchronized (AppTestSupport.server().store()) {
            return list.get(list.size() - 1);
        }
    }
}
