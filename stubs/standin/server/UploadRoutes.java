// Stand-in backend routes for uploads (stored in memory and served back by URL, also under small/), COS credentials and the static web pages.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Upload;
import standin.server.Store.StoredFile;
import standin.server.Store.User;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldOk;

class UploadRoutes {

    static final String FILES = "/files/";

    static void register(StandInServer s) {
        Store st = s.store();

        // operationType (avatar, background, album "3", moment "4") does not change where a file goes;
        // imgViolation 1 = the picture passed the content check (the app keeps only those)
        s.on(NEW, "/mobile/uploadFileTencentCos", r -> {
            if (r.files.isEmpty()) throw new ApiError(40050, "请选择文件");
            return m("url", store(st, r, r.files.get(0)), "imgViolation", 1);
        });

        s.on(NEW, "/mobile/batchUploadFileTencentCos", r -> {
            if (r.files.isEmpty()) throw new ApiError(40050, "请选择文件");
            List<Object> out = new ArrayList<>();
            for (Upload f : r.files) out.add(m("url", store(st, r, f), "imgViolation", 1));
            return out;
        });

        s.on(NEW, "/mobile/batchUploadFileTencentCosReturnUrls", r -> {
            if (r.files.isEmpty()) throw new ApiError(40050, "请选择文件");
            List<Object> out = new ArrayList<>();
            for (Upload f : r.files) out.add(store(st, r, f));
            return out;
        });

        // the old screens upload straight to Tencent COS, which is outside this server: these credentials open nothing
        s.on(OLD, "/api/Config/GetCosToken", r -> {
            long now = Store.now() / 1000;
            return oldOk(m("prefix", "standin/" + r.i("fileModule", 0) + "/" + r.user.id + "/", "tmpSecretId", "standin-" + st.hex(8),
                    "tmpSecretKey", st.hex(16), "startTime", String.valueOf(now), "expiredTime", String.valueOf(now + 1800),
                    "token", st.hex(16), "bucketName", "standin-bucket", "region", "standin"));
        });
    }

    /** Keeps the bytes and returns the URL they are served at. */
    static String store(Store st, Req r, Upload f) {
        String base = f.filename == null ? "file" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "f" + st.hex(6) + "_" + base;
        st.files.put(name, new StoredFile(r.user.id, f.contentType, f.bytes));
        return r.base + FILES + name;
    }

    /** The user who uploaded the file a URL of this server points at, or null. */
    static User uploader(Store st, String url) {
        if (url == null) return null;
        StoredFile f = st.files.get(url.substring(url.lastIndexOf('/') + 1));
        return f == null ? null : st.user(f.uploaderId);
    }

    /** Serves /files/name and /files/small/name; false for other paths. */
    static boolean serveFile(Store st, HttpExchange ex, String path) throws IOException {
        if (!path.startsWith(FILES)) return false;
        String name = path.substring(path.lastIndexOf('/') + 1);
        StoredFile f;
        synchronized (st) {
            f = st.files.get(name);
        }
        if (f == null) {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(ex, 200, f.contentType, f.bytes);
        }
        return true;
    }

    static final Map<String, Object> PAGES = m(
            "/html/static/usingstandard.html", "平台使用规范",
            "/member/userAgreement/mobileServiceAgreement", "用户服务协议",
            "/member/userAgreement/userPrivacy", "隐私政策",
            "/html/static/privacypolicy.html", "隐私政策",
            "/h5/Invitation", "邀请好友",
            WelfareRoutes.SERVICE_PAGE, "在线客服");

    /** Small HTML pages for the web views: the agreements, invitation, customer service, women-online rules, and an order's billing page. */
    static boolean servePage(HttpExchange ex, String path) throws IOException {
        String title = (String) PAGES.get(path);
        if (title == null && path.startsWith("/member/userAgreement/")) title = "用户协议";
        if (title == null && path.startsWith("/web/")) title = "规则说明";
        if (title == null && path.startsWith("/pay/")) title = "订单 " + path.substring(5) + " 等待支付";
        if (title == null) return false;
        // the invitation page shares itself through the app's JS bridge
        String share = "/h5/Invitation".equals(path) ? "<button onclick=\"AndroidNative.onClickShareByUrl('" + title + "','一起来玩吧',location.href)\">分享</button>" : "";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + share + "</body></html>";
        reply(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
