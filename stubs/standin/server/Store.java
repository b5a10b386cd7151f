// In-memory data of the stand-in backend (users, tokens, moments, album, circles, gifts, orders, ledgers, notices, files), shared by both listeners.
package standin.server;

import standin.im.ImCloud;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static standin.server.StandInServer.m;

public class Store {

    /** Prices and limits the rules below use. */
    static final int RELEASE_COIN = 10, COMMENT_COIN = 5, WECHAT_COIN = 50, FREE_VIEWS_PER_DAY = 10,
            VIP_ALBUM_UNLOCKS_PER_DAY = 5, VIP_CHAT_UNLOCKS_PER_DAY = 10, SIGN_POINTS = 10, ONLINE_MS = 5 * 60_000;

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001, nextId = 1;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Long, Moment> moments = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Photo> photos = new LinkedHashMap<>();
    final Map<Long, Channel> channels = new LinkedHashMap<>();
    final Map<Long, Gift> gifts = new LinkedHashMap<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();

    /** The latest release the update check reports; version code 0 = nothing newer than any installed app. */
    public long releaseVersionCode;
    public String releaseVersionName = "", releaseNotes = "", releaseUrl = "";
    public int releaseForced;
    /** Banners by position (channel, dynamic, nearbyUsers, poster, suspendWindows, tips), as BannerBean maps. */
    public final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();

    public static class User {
        public long id;
        public String mobile, username, headUrl, bgImg, birth, introduce, stature, weight, profession, hobby,
                makeFriendsPurpose, relationship, emotionStatus, wechat, invitationCode, provinceName, cityName, areaName;
        String pwdMd5, refreshToken, imToken;
        /** 0 male, 1 female, -1 not chosen yet (the app's own coding). */
        public int sex = -1;
        public long provinceCode = -1, cityCode = -1, areaCode = -1;
        public Double latitude, longitude;
        public int infoStatus, oneselfState, goddessState, channelState = 1, vipLevel, albumLookType, redPackCoin;
        public long vipExpire, coin, integral, lastActive;
        final Map<String, Object> msgCfg = m("albumStatus", 1, "commentStatus", 1, "inviteCodeStatus", 1, "privateStatus", 1,
                "shockStatus", 1, "sysPushStatus", 1, "thumbsStatus", 1, "voiceStatus", 1, "zoneStatus", 1, "requestStatus", 1);
        /** Privacy switches as the settings screen shows them: 1 = hidden (distance, online state, from nearby), contacts blocked. */
        final Map<String, Object> privacyCfg = m("contactsStatus", 0, "distanceStatus", 0, "nearbyStatus", 0, "onlineStatus", 0, "voiceCondition", 0);
        final Map<String, Object> chatCfg = m("autoStatus", 0, "privateMessage1", "", "privateMessage2", "", "privateMessage3", "",
                "privateMessage4", "", "privateMessage5", "", "privateUserType", 0, "privateCondition", 0, "promptMessage", "");
        final List<String> blockedContacts = new ArrayList<>();
        final Map<Long, String> remarks = new HashMap<>();
        final Set<Long> blacklist = new LinkedHashSet<>(), likes = new LinkedHashSet<>(), ups = new LinkedHashSet<>(),
                downs = new LinkedHashSet<>(), albumUnlocked = new LinkedHashSet<>(), chatUnlocked = new LinkedHashSet<>(),
                wechatUnlocked = new LinkedHashSet<>(), saidHello = new LinkedHashSet<>(), channels = new LinkedHashSet<>(),
                receivedTasks = new LinkedHashSet<>(), commentUnlocked = new LinkedHashSet<>(), albumRequests = new LinkedHashSet<>();
        /** visitor id -> last visit time */
        final Map<Long, Long> visitors = new LinkedHashMap<>();
        final Map<Long, String> channelAuth = new HashMap<>();
        final TreeSet<String> signDays = new TreeSet<>();
        final List<Ledger> coinLog = new ArrayList<>(), pointsLog = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>(), withdrawals = new ArrayList<>();
        final Map<Integer, String> authSubmissions = new HashMap<>();
        String usageDay = "";
        final Set<Long> viewedToday = new LinkedHashSet<>();
        int albumUnlocksToday, chatUnlocksToday;
        long topUntil;
    }

    static class Moment {
        long id, userId, circleId, createdAt;
        String content, position, video, voice;
        List<String> imgs = new ArrayList<>();
        Double latitude, longitude;
        int closeComment, isVisible = 1, hideSameSex;
        final Set<Long> praise = new LinkedHashSet<>();
    }

    static class Comment {
        long id, dynamicId, userId, parentId, replyUserId, createdAt;
        String text, serialNumber;
        final Set<Long> praise = new LinkedHashSet<>();
    }

    static class Photo {
        long id, userId, createdAt;
        String url;
        int isSnapchat, albumType, type;
        boolean redPack;
        long redPackCoin;
        final Set<Long> burnedBy = new LinkedHashSet<>();
    }

    static class Channel {
        long id;
        String name, describe;
        /** 0 free, 1 real-person auth, 2 photo review */
        int authenticationJoin, vipJoin, coin, payType, sex = -1, openState = 1, sortNum;
        final Set<Long> members = new LinkedHashSet<>();
    }

    static class Gift {
        long id, coin;
        String name, icon;
    }

    static class Product {
        long id, coinNum, giveCoinNum, days;
        /** 0 VIP, 1 coins, 2 circle */
        int type, vipLevel;
        long channelId;
        BigDecimal price;
        String name, subtitle;
    }

    static class Order {
        String orderNo;
        long userId, productId, createdAt;
        int productType;
        boolean paid;
    }

    static class Notice {
        long id, toUserId, fromUserId, createdAt;
        int type;
        String title, subTitle, content;
        boolean read;
    }

    static class Ledger {
        long amount, toUserId, createdAt;
        int operationType, operationState = 1;
        String typeStr, remarks;
    }

    static class StoredFile {
        final long uploaderId;
        final String contentType;
        final byte[] bytes;

        StoredFile(long uploaderId, String contentType, byte[] bytes) {
            this.uploaderId = uploaderId;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Notice types (the msg-list buckets). */
    static final int N_SYSTEM = 1, N_PRAISE = 2, N_COMMENT = 3, N_GIFT = 4, N_VISIT = 5, N_ALBUM = 6;
    static final String[] NOTICE_TITLES = {"", "系统通知", "点赞", "评论", "礼物", "访客", "相册"};

    Store() {
        for (String k : new String[]{"channel", "dynamic", "nearbyUsers", "poster", "suspendWindows", "tips"}) banners.put(k, new ArrayList<>());
        channel("同城交友", "附近的朋友都在这里", 0, 0, 0);
        channel("真人认证圈", "仅限完成真人认证的用户", 1, 0, 0);
        channel("颜值圈", "上传照片审核后加入", 2, 0, 0);
        channel("会员尊享圈", "会员可直接加入，非会员支付平台币加入", 0, 1, 100);
        gift("玫瑰", 10);
        gift("咖啡", 30);
        gift("蛋糕", 66);
        gift("跑车", 520);
        coins(1, "60平台币", 60, 0, "6");
        coins(2, "300平台币", 300, 30, "30");
        coins(3, "980平台币", 980, 120, "98");
        vip(11, "月度会员", 1, 30, "68");
        vip(12, "季度会员", 2, 90, "168");
        vip(13, "年度会员", 3, 365, "498");
    }

    private void channel(String name, String describe, int auth, int vipJoin, int coin) {
        Channel c = new Channel();
        c.id = channels.size() + 1;
        c.name = name;
        c.describe = describe;
        c.authenticationJoin = auth;
        c.vipJoin = vipJoin;
        c.coin = coin;
        c.payType = coin > 0 ? 1 : 0;
        c.sortNum = (int) c.id;
        channels.put(c.id, c);
    }

    private void gift(String name, long coin) {
        Gift g = new Gift();
        g.id = gifts.size() + 1;
        g.name = name;
        g.coin = coin;
        gifts.put(g.id, g);
    }

    private void coins(long id, String name, long coinNum, long give, String price) {
        Product p = new Product();
        p.id = id;
        p.type = 1;
        p.name = name;
        p.coinNum = coinNum;
        p.giveCoinNum = give;
        p.price = new BigDecimal(price);
        products.put(id, p);
    }

    private void vip(long id, String name, int level, long days, String price) {
        Product p = new Product();
        p.id = id;
        p.type = 0;
        p.name = name;
        p.vipLevel = level;
        p.days = days;
        p.subtitle = days + "天";
        p.price = new BigDecimal(price);
        products.put(id, p);
    }

    /** Circle entry products: 100 + channel id. */
    Product channelProduct(Channel c) {
        Product p = products.get(100 + c.id);
        if (p == null) {
            p = new Product();
            p.id = 100 + c.id;
            p.type = 2;
            p.channelId = c.id;
            p.name = c.name + "入圈";
            p.price = new BigDecimal(Math.max(1, c.coin / 10));
            products.put(p.id, p);
        }
        return p;
    }

    // ---- users and tokens ----

    /** Seeds a user with a finished profile (infoStatus 1). */
    public User addUser(String mobile, String password, int sex, String name) {
        User u = newUser(mobile, md5(password));
        u.sex = sex;
        u.username = name;
        u.infoStatus = 1;
        imInfo(u);
        return u;
    }

    User newUser(String mobile, String pwdMd5) {
        User u = new User();
        u.id = nextUserId++;
        u.mobile = mobile;
        u.pwdMd5 = pwdMd5;
        u.lastActive = now();
        u.invitationCode = Long.toString(u.id * 7919L, 36).toUpperCase(Locale.ROOT);
        u.imToken = hex(16);
        users.put(u.id, u);
        return u;
    }

    public User user(long id) {
        return users.get(id);
    }

    public User byMobile(String mobile) {
        if (mobile == null) return null;
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    User byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Issues a new access token (and refresh token) for the user. */
    public String login(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        u.refreshToken = hex(16);
        u.lastActive = now();
        return t;
    }

    void logout(User u) {
        tokens.values().removeIf(id -> id == u.id);
    }

    void delete(User u) {
        logout(u);
        users.remove(u.id);
        moments.values().removeIf(x -> x.userId == u.id);
        comments.values().removeIf(c -> c.userId == u.id || !moments.containsKey(c.dynamicId));
        photos.values().removeIf(x -> x.userId == u.id);
        for (Channel c : channels.values()) c.members.remove(u.id);
    }

    /** The password as sent matches if it is the plain text or its MD5 (old screens send MD5). */
    boolean passwordMatches(User u, String sent) {
        return sent != null && u.pwdMd5 != null && (u.pwdMd5.equals(md5(sent)) || u.pwdMd5.equalsIgnoreCase(sent));
    }

    /** Stores a password given as plain text, or as an MD5 digest by the old screens. */
    void setPassword(User u, String sent, boolean isDigest) {
        u.pwdMd5 = isDigest ? sent.toLowerCase(Locale.ROOT) : md5(sent);
    }

    /** SMS gateway: issues and logs a 6-digit code. */
    String sendSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in SMS] to " + mobile + " (" + purpose + "): code " + code);
        return code;
    }

    /** Checks and consumes the last code sent to the mobile. */
    boolean checkSms(String mobile, String code) {
        String want = mobile == null ? null : smsCodes.get(mobile);
        if (want == null || !want.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    boolean isVip(User u) {
        return u.vipExpire > now();
    }

    boolean isBlocked(User a, User b) {
        return a.blacklist.contains(b.id) || b.blacklist.contains(a.id);
    }

    /** Resets the per-day counters when the day changes. */
    void rollDay(User u) {
        String day = day(now());
        if (!day.equals(u.usageDay)) {
            u.usageDay = day;
            u.albumUnlocksToday = 0;
            u.chatUnlocksToday = 0;
            u.viewedToday.clear();
        }
    }

    int freeViewsLeft(User u) {
        rollDay(u);
        return Math.max(0, FREE_VIEWS_PER_DAY - u.viewedToday.size());
    }

    int albumUnlocksLeft(User u) {
        rollDay(u);
        return isVip(u) ? Math.max(0, VIP_ALBUM_UNLOCKS_PER_DAY - u.albumUnlocksToday) : 0;
    }

    int chatUnlocksLeft(User u) {
        rollDay(u);
        return isVip(u) ? Math.max(0, VIP_CHAT_UNLOCKS_PER_DAY - u.chatUnlocksToday) : 0;
    }

    // ---- coins, points, notices ----

    /** Takes coins or fails with 40111. */
    void spend(User u, long amount, String what, User to) {
        if (amount <= 0) return;
        if (u.coin < amount) throw new StandInServer.ApiError(40111, "平台币不足，请先充值");
        u.coin -= amount;
        ledger(u.coinLog, -amount, 2, what, to);
    }

    void addCoins(User u, long amount, String what) {
        u.coin += amount;
        ledger(u.coinLog, amount, 1, what, null);
    }

    void addPoints(User u, long amount, String what, User from) {
        u.integral += amount;
        ledger(u.pointsLog, amount, amount >= 0 ? 1 : 2, what, from);
    }

    private void ledger(List<Ledger> log, long amount, int type, String what, User other) {
        Ledger l = new Ledger();
        l.amount = amount;
        l.operationType = type;
        l.typeStr = what;
        l.remarks = what;
        l.toUserId = other == null ? 0 : other.id;
        l.createdAt = now();
        log.add(0, l);
    }

    void notify(User to, int type, User from, String content) {
        if (to == null || (from != null && to.id == from.id)) return;
        Notice n = new Notice();
        n.id = nextId++;
        n.toUserId = to.id;
        n.fromUserId = from == null ? 0 : from.id;
        n.type = type;
        n.title = NOTICE_TITLES[type];
        n.subTitle = from == null ? NOTICE_TITLES[type] : name(from);
        n.content = content;
        n.createdAt = now();
        notices.add(0, n);
        MessageRoutes.push(n, to, from);
    }

    int unread(User u) {
        int n = 0;
        for (Notice x : notices) if (x.toUserId == u.id && !x.read) n++;
        return n;
    }

    long nextId() {
        return nextId++;
    }

    // ---- orders ----

    Order order(User u, int productType, long productId) {
        Order o = new Order();
        o.orderNo = "SI" + System.currentTimeMillis() + hex(3);
        o.userId = u.id;
        o.productType = productType;
        o.productId = productId;
        o.createdAt = now();
        orders.put(o.orderNo, o);
        return o;
    }

    boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) return false;
        if (o.paid) return true;
        o.paid = true;
        User u = users.get(o.userId);
        Product p = products.get(o.productId);
        if (u == null || p == null) return true;
        if (p.type == 0) {
            u.vipExpire = Math.max(u.vipExpire, now()) + p.days * 86_400_000L;
            u.vipLevel = Math.max(u.vipLevel, p.vipLevel);
        } else if (p.type == 1) {
            addCoins(u, p.coinNum + p.giveCoinNum, "充值");
        } else {
            Channel c = channels.get(p.channelId);
            if (c != null) {
                c.members.add(u.id);
                u.channels.add(c.id);
            }
        }
        return true;
    }

    // ---- places, times ----

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance in km from the given point (or the viewer's stored one) to the user, or null when either is unknown. */
    static Double kmTo(Double lat, Double lng, User viewer, Double toLat, Double toLng) {
        if ((lat == null || lng == null || (lat == 0 && lng == 0)) && viewer != null) {
            lat = viewer.latitude;
            lng = viewer.longitude;
        }
        if (lat == null || lng == null || toLat == null || toLng == null) return null;
        return km(lat, lng, toLat, toLng);
    }

    static String distanceText(Double km) {
        if (km == null) return "";
        return km < 1 ? Math.max(1, Math.round(km * 1000)) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    /** Kilometres as the new-host lists send them (the app adds "km"), or "" when unknown. */
    static String kmText(Double km) {
        return km == null ? "" : String.format(Locale.ROOT, "%.1f", km);
    }

    boolean online(User u) {
        return now() - u.lastActive < ONLINE_MS;
    }

    String offlineText(User u) {
        long min = (now() - u.lastActive) / 60_000;
        if (min < 5) return "在线";
        if (min < 60) return min + "分钟前";
        if (min < 24 * 60) return (min / 60) + "小时前";
        return (min / (24 * 60)) + "天前";
    }

    static int age(String birth) {
        if (birth == null || birth.length() < 4) return 0;
        try {
            Calendar c = Calendar.getInstance();
            int years = c.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
            if (birth.length() >= 10) {
                int md = Integer.parseInt(birth.substring(5, 7)) * 100 + Integer.parseInt(birth.substring(8, 10));
                if ((c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH) < md) years--;
            }
            return Math.max(0, years);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(ms));
    }

    /** A relative time for lists ("刚刚", "5分钟前", else the date). */
    static String ago(long ms) {
        long min = (now() - ms) / 60_000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 24 * 60) return (min / 60) + "小时前";
        return day(ms);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    static String name(User u) {
        return u.username != null ? u.username : "用户" + u.id;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    // ---- JSON views shared by several areas ----

    /** Also keeps the user's IM account, its token and profile, in step on the IM cloud. */
    Map<String, Object> imInfo(User u) {
        ImCloud.get().createAccount("si" + u.id, u.imToken, name(u), nz(u.headUrl), "{\"id\":" + u.id + "}");
        return m("accid", "si" + u.id, "neteaseToken", u.imToken, "userId", u.id);
    }

    /** userInfo of login / register (UserInfoBean). */
    Map<String, Object> userInfo(User u) {
        return m("id", u.id, "mobile", u.mobile, "sex", u.sex, "introduce", u.introduce, "stature", u.stature, "birth", u.birth,
                "area", u.areaCode, "city", u.cityCode, "province", u.provinceCode, "headUrl", u.headUrl, "profession", u.profession,
                "relationship", u.relationship, "hobby", u.hobby, "weight", u.weight, "username", u.username,
                "commendNum", u.ups.size(), "treadNum", u.downs.size(), "channelState", u.channelState, "infoStatus", u.infoStatus,
                "invitationCode", u.invitationCode, "provinceName", u.provinceName, "cityName", u.cityName, "areaName", u.areaName,
                "makeFriendsPurpose", u.makeFriendsPurpose, "emotionStatus", u.emotionStatus, "wechat", u.wechat);
    }

    Map<String, Object> vip(User u, User viewer) {
        return m("vipState", isVip(u) ? 1 : 0, "vipLevel", isVip(u) ? u.vipLevel : 0, "expireDate", isVip(u) ? time(u.vipExpire) : "",
                "unlockAlbumNum", albumUnlocksLeft(viewer), "unlockImNum", chatUnlocksLeft(viewer));
    }

    Map<String, Object> auth(User u) {
        return m("goddessState", u.goddessState, "oneselfState", u.oneselfState);
    }

    int likedBy(User u) {
        int n = 0;
        for (User x : users.values()) if (x.likes.contains(u.id)) n++;
        return n;
    }

    /** The personal centre (UserInfoAllBean), also the reply of /mobile/user/save. */
    Map<String, Object> personalCenter(User u) {
        Map<String, Object> v = userInfo(u);
        int dynamics = 0;
        for (Moment x : moments.values()) if (x.userId == u.id) dynamics++;
        v.put("unreadNum", unread(u));
        v.put("bgImg", u.bgImg);
        v.put("userVip", vip(u, u));
        v.put("dynamicNum", dynamics);
        v.put("ilikeNum", u.likes.size());
        BigDecimal yuan = BigDecimal.valueOf(u.integral).divide(BigDecimal.valueOf(WalletRoutes.POINTS_PER_YUAN), 2, RoundingMode.DOWN);
        v.put("userWalletInfoDTO", m("withdrawalAmount", yuan, "coin", u.coin, "integral", u.integral));
        v.put("albumPageInfoDTO", album(u, u, 1, 100));
        v.put("userAuthenticationInfo", auth(u));
        v.put("imInfo", imInfo(u));
        return v;
    }

    List<Photo> photosOf(User owner) {
        List<Photo> out = new ArrayList<>();
        for (Photo p : photos.values()) if (p.userId == owner.id) out.add(p);
        out.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return out;
    }

    Map<String, Object> photo(Photo p, User viewer) {
        boolean self = viewer != null && viewer.id == p.userId;
        int burnState = !self && p.isSnapchat == 1 && viewer != null && p.burnedBy.contains(viewer.id) ? 1 : 0;
        return m("id", p.id, "userId", p.userId, "imgUrl", p.url, "vagueImgUrl", p.url, "isSelf", self ? 1 : 0,
                "isSnapchat", p.isSnapchat, "burnState", burnState, "albumType", p.albumType);
    }

    /** AlbumBean of the owner's photos as the viewer sees them. */
    Map<String, Object> album(User viewer, User owner, int page, int limit) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Photo> all = photosOf(owner);
        boolean hidden = albumLocked(viewer, owner) || (owner.albumLookType == 2 && viewer.id != owner.id && viewer.oneselfState != 1);
        if (!hidden) for (Photo p : StandInServer.slice(all, page, limit)) list.add(photo(p, viewer));
        Map<String, Object> a = StandInServer.page(list, all.size());
        int lookType = viewer.id == owner.id ? owner.albumLookType : albumLocked(viewer, owner) ? 1 : owner.albumLookType == 1 ? 0 : owner.albumLookType;
        a.put("userAlbumConfig", m("albumLookType", lookType, "redPackCoin", owner.redPackCoin));
        return a;
    }

    /** True when the owner asks coins for the album and the viewer has not unlocked it. */
    boolean albumLocked(User viewer, User owner) {
        return owner.albumLookType == 1 && viewer.id != owner.id && !viewer.albumUnlocked.contains(owner.id);
    }

    /** The name the viewer sees for u: the viewer's remark for u when there is one (the app shows "username"). */
    String shownName(User viewer, User u) {
        String remark = viewer.remarks.get(u.id);
        return remark == null || remark.isEmpty() ? u.username : remark;
    }

    /** One user in a list (NearPerItemBean, LikeItemBean, ChannelUserItemBean: the union of their fields). */
    Map<String, Object> listItem(User viewer, User u, Double lat, Double lng) {
        boolean hideDistance = Integer.valueOf(1).equals(u.privacyCfg.get("distanceStatus"));
        boolean hideOnline = Integer.valueOf(1).equals(u.privacyCfg.get("onlineStatus"));
        return m("id", u.id, "userId", u.id, "age", age(u.birth), "birth", u.birth, "professional", nz(u.profession), "professionName", nz(u.profession),
                "onLineState", !hideOnline && online(u) ? 1 : 0, "offLineDateStr", hideOnline ? "" : offlineText(u),
                "lastOnLineDate", time(u.lastActive), "username", shownName(viewer, u), "sex", u.sex, "introduce", u.introduce,
                "headUrl", u.headUrl, "provinceName", u.provinceName, "cityName", nz(u.cityName), "provinceCode", u.provinceCode,
                "cityCode", u.cityCode, "distance", hideDistance ? "" : kmText(kmTo(lat, lng, viewer, u.latitude, u.longitude)),
                "albumNum", photosOf(u).size(), "goddessState", u.goddessState, "vipState", isVip(u) ? 1 : 0,
                "remarkName", viewer.remarks.get(u.id), "oneselfState", u.oneselfState,
                "ilikeState", viewer.likes.contains(u.id) ? 1 : 0, "pictureFrameUrl", "");
    }

    /** One moment as DynamicBean. */
    Map<String, Object> dynamic(User viewer, Moment x, Double lat, Double lng) {
        User u = users.get(x.userId);
        int commentNum = 0;
        for (Comment c : comments.values()) if (c.dynamicId == x.id) commentNum++;
        return m("dynamicId", x.id, "id", x.userId, "username", u == null ? "" : shownName(viewer, u),
                "remarkName", viewer.remarks.get(x.userId), "headUrl", u == null ? "" : u.headUrl, "sex", u == null ? 0 : u.sex,
                "age", u == null ? 0 : age(u.birth), "professionName", u == null ? "" : u.profession,
                "vipState", u != null && isVip(u) ? 1 : 0, "goddessState", u == null ? 0 : u.goddessState,
                "oneselfState", u == null ? 0 : u.oneselfState, "topType", u != null && u.topUntil > now() ? 1 : 0,
                "cityName", u == null ? "" : u.cityName, "provinceName", u == null ? "" : u.provinceName,
                "distance", distanceText(kmTo(lat, lng, viewer, x.latitude, x.longitude)), "createDateStr", ago(x.createdAt),
                "dynamicContent", x.content, "dynamicImgList", x.imgs, "commendNum", x.praise.size(), "commentNum", commentNum,
                "closeComment", x.closeComment, "position", x.position, "icommendState", x.praise.contains(viewer.id) ? 1 : 0,
                "pictureFrameUrl", "");
    }

    /** The users the viewer may see in lists: profile finished, not the viewer, no block either way. */
    List<User> visibleTo(User viewer) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u.id != viewer.id && u.infoStatus == 1 && !isBlocked(viewer, u)) out.add(u);
        }
        return out;
    }
}
