// Stand-in backend routes for the wallet: products, VIP, orders (unpaid until markOrderPaid), coin and point ledgers, bank cards, withdrawals, certification (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.Ledger;
import standin.server.Store.Order;
import standin.server.Store.Product;
import standin.server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

class WalletRoutes {

    /** Points per yuan when withdrawing. */
    static final int POINTS_PER_YUAN = 10;
    static final String[] BRANCHES = {"中国工商银行北京分行", "中国工商银行上海分行", "中国建设银行北京分行", "中国建设银行广州分行",
            "中国农业银行深圳分行", "中国银行杭州分行", "招商银行深圳分行", "招商银行北京分行"};

    static void register(StandInServer s) {
        Store st = s.store();

        // coin packs
        s.on(NEW, "/mobile/gift/queryList", r -> {
            List<Object> out = new ArrayList<>();
            for (Product p : st.products.values()) {
                if (p.type == 1) out.add(m("id", p.id, "productName", p.name, "coinNum", p.coinNum, "giveCoinNum", p.giveCoinNum,
                        "coinType", 0, "price", p.price));
            }
            return out;
        });

        // operationType: see category(); -1 (or none) all records
        s.on(NEW, "/mobile/gift/myCoinPageInfo", r -> ledgerPage(st, r, r.user.coinLog, m("coin", r.user.coin)));
        s.on(NEW, "/mobile/gift/myCoinPage", r -> ledgerPage(st, r, r.user.coinLog, m("coin", r.user.coin)));

        s.on(NEW, "/mobile/gift/myIntegralPageInfo", r -> {
            long income = 0, withdrawn = 0, invite = 0;
            for (Ledger l : r.user.pointsLog) {
                if (l.amount > 0) income += l.amount;
                else withdrawn -= l.amount;
                if (category(l) == 5) invite += l.amount;
            }
            return ledgerPage(st, r, r.user.pointsLog, m("integral", r.user.integral, "canWithdrawal", r.user.integral / POINTS_PER_YUAN,
                    "cumulativeWithdrawal", withdrawn, "incomeIntegral", income, "inviteIntegral", invite));
        });

        s.on(NEW, "/mobile/platform/list", r -> platforms("platformName"));

        // productType 0 VIP, 1 coins
        s.on(NEW, "/mobile/pay/createAliPayOrder", r -> {
            Order o = order(st, r, r.i("productType", 0) == 0 ? 0 : 1);
            return m("outTradeNo", o.orderNo, "url", payUrl(r, o));
        });

        s.on(NEW, "/mobile/pay/createWxOrder", r -> {
            Order o = order(st, r, r.i("productType", 0) == 0 ? 0 : 1);
            // The partnerId, nonce and sign are made up here, and the sign is only an MD5 of the
            // order number. A real WeChat Pay app request is signed over all of its payment fields
            // with the merchant's key, so the WeChat SDK would not accept these values.
            return m("outTradeNo", o.orderNo, "url", payUrl(r, o), "partnerId", "standin", "prepayId", "wx" + o.orderNo,
                    "nonceStr", st.hex(8), "timeStamp", String.valueOf(o.createdAt / 1000), "packageValue", "Sign=WXPay",
                    "sign", Store.md5(o.orderNo), "tradeStatus", "WAIT_BUYER_PAY");
        });

        s.on(NEW, "/mobile/pay/getAliPayStatus", r -> {
            Order o = st.orders.get(r.s(new String[]{"outOrderNo", "outTradeNo"}));
            if (o == null || o.userId != r.user.id) return m("tradeStatus", "TRADE_CLOSED");
            return m("outTradeNo", o.orderNo, "tradeStatus", o.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY");
        });

        s.on(NEW, "/mobile/vip/query", r -> {
            boolean vip = st.isVip(r.user);
            boolean first = true;
            for (Order o : st.orders.values()) if (o.userId == r.user.id && o.paid) first = false;
            List<Object> pages = new ArrayList<>();
            for (Product p : st.products.values()) {
                if (p.type != 0) continue;
                pages.add(m("id", p.id, "productName", p.name, "productSubtitle", p.subtitle, "productDays", p.days, "price", p.price,
                        "bottomPrice", p.price, "discountPrice", p.price, "firstRechargePrice", p.price, "renewalsPrice", p.price,
                        "recommendStatus", p.vipLevel == 2 ? 1 : 0, "iconStr", "", "iconColour", "", "discountStartDate", "", "discountEndDate", ""));
            }
            List<Object> config = new ArrayList<>();
            config.add(m("configKey", "UnlockAlbumKey", "configName", "每日免费解锁相册", "configValue", String.valueOf(Store.VIP_ALBUM_UNLOCKS_PER_DAY)));
            config.add(m("configKey", "privateChat", "configName", "每日免费私聊", "configValue", String.valueOf(Store.VIP_CHAT_UNLOCKS_PER_DAY)));
            config.add(m("configKey", "releaseDynamic", "configName", "免费发布动态", "configValue", "1"));
            return m("userId", r.user.id, "userName", r.user.username, "headUrl", r.user.headUrl, "vipState", vip ? 1 : 0,
                    "vipLevel", vip ? r.user.vipLevel : 0, "expireDate", vip ? Store.time(r.user.vipExpire) : "",
                    "isFirstRecharge", first ? 1 : 0, "vipPages", pages, "vipConfigList", config);
        });

        s.on(NEW, "/mobile/bank/list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.user.cards) {
                out.add(m("id", c.get("id"), "bankName", c.get("bankName"), "bankAccountStr", mask((String) c.get("bankAccount"))));
            }
            return out;
        });

        s.on(NEW, "/mobile/bank/binding", r -> {
            String account = r.s("bankAccount");
            if (account == null || !account.matches("\\d{12,19}")) throw new ApiError(40033, "请输入正确的银行卡号");
            if (!r.has("cardholder") || !r.has("idCardNo")) throw new ApiError(40034, "请填写持卡人信息");
            if (!st.checkSms(r.s("reservePhone", r.user.mobile), r.s("smsCode")) && !st.checkSms(r.user.mobile, r.s("smsCode"))) {
                throw new ApiError(40004, "验证码错误");
            }
            bind(st, r.user, account, r.s("bankName", ""), 1, r);
            return StandInServer.ok("绑定成功", null);
        });

        s.on(NEW, "/mobile/bank/unbound", r -> {
            long id = r.l("id", r.l("bankId", r.l("cardId", 0)));
            if (!r.user.cards.removeIf(c -> ((Long) c.get("id")) == id)) throw new ApiError(40035, "银行卡不存在");
            return StandInServer.ok("解绑成功", null);
        });

        s.on(NEW, "/mobile/bank/fuzzyQuerySonBankName", r -> {
            String q = r.s("sonBankName", "");
            List<String> out = new ArrayList<>();
            for (String b : BRANCHES) if (b.contains(q)) out.add(b);
            return out;
        });

        s.on(NEW, "/mobile/withdraw/amount", r -> {
            withdraw(st, r.user, new BigDecimal(r.s("amount", "0")), r.l("bankId", 0));
            return StandInServer.ok("提现申请已提交", null);
        });

        // ---- certification ----

        // authType 1 real person, 2 goddess, 3 circle photo; a state is 0 none, 1 passed, 2 failed, 3 pending review
        s.on(NEW, "/mobile/auth/queryAuthSate", r -> {
            List<Object> out = new ArrayList<>();
            out.add(m("authType", 1, "authStatus", r.user.oneselfState, "channelId", 0, "userId", r.user.id));
            out.add(m("authType", 2, "authStatus", r.user.goddessState, "channelId", 0, "userId", r.user.id));
            for (Long id : r.user.channelAuth.keySet()) out.add(m("authType", 3, "authStatus", 1, "channelId", id, "userId", r.user.id));
            return out;
        });

        s.on(NEW, "/mobile/auth/goddessAuthCheck", r -> {
            checkGoddess(st, r.user);
            return null;
        });

        // real person: passed when both pictures are stored here by this user, as FaceContrast on the old host
        s.on(NEW, "/mobile/auth/oneself", r -> {
            if (!r.has("authUrl") || !r.has("captureUrl")) throw new ApiError(40036, "请上传认证照片");
            if (UploadRoutes.uploader(st, r.s("authUrl")) != r.user || UploadRoutes.uploader(st, r.s("captureUrl")) != r.user) {
                throw new ApiError(40051, "人脸比对未通过，请上传本人照片");
            }
            r.user.authSubmissions.put(1, r.s("authUrl"));
            r.user.oneselfState = 1;
            return StandInServer.ok("认证成功", null);
        });

        // a goddess application waits for the review (a test's own call may pass or fail it)
        s.on(NEW, "/mobile/auth/goddess", r -> {
            if (!r.has("authUrl")) throw new ApiError(40036, "请上传认证照片");
            checkGoddess(st, r.user);
            r.user.authSubmissions.put(2, r.s("authUrl"));
            r.user.goddessState = 3;
            return StandInServer.ok("认证已提交，等待审核", null);
        });

        // a face is "found" in pictures this server stores; gender follows the uploader's profile
        s.on(NEW, "/mobile/face/detect", r -> {
            User owner = UploadRoutes.uploader(st, r.s("url"));
            if (owner == null) return m("faceProbability", 0, "blur", 0, "gender", "");
            return m("faceProbability", new BigDecimal("0.98"), "blur", new BigDecimal("0.05"), "gender", owner.sex == 1 ? "female" : "male");
        });

        // ---- old host ----

        s.on(OLD, "/api/Member/wallet", r -> {
            int pi = r.i("pi", 1), ps = r.i("ps", 10);
            List<Object> rows = new ArrayList<>();
            for (Ledger l : StandInServer.slice(r.user.coinLog, pi, ps)) {
                User other = st.user(l.toUserId);
                rows.add(m("headImg", other == null ? r.user.headUrl : other.headUrl, "time", Store.time(l.createdAt), "log", l.typeStr,
                        "coin", (l.amount > 0 ? "+" : "") + l.amount));
            }
            return oldOk(m("balace", r.user.coin, "withdrawalRatio", POINTS_PER_YUAN + ":1", "balaceRecords", rows,
                    "pageinfo", StandInServer.pageInfo(pi, ps, r.user.coinLog.size())));
        });

        s.on(OLD, "/api/Order/getChargeProducts", r -> {
            List<Object> out = new ArrayList<>();
            for (Product p : st.products.values()) {
                if (p.type == 1) out.add(m("productId", p.id, "productName", p.name, "productPrice", p.price.floatValue()));
            }
            return oldOk(m("balance", r.user.coin, "products", out));
        });

        s.on(OLD, "/api/Order/getVipProducts", r -> {
            List<Object> out = new ArrayList<>();
            for (Product p : st.products.values()) {
                if (p.type == 0) out.add(m("productId", p.id, "productName", p.name, "productPrice", p.price.floatValue(),
                        "productTag", p.vipLevel == 2 ? "推荐" : "", "productSubTitle", p.subtitle, "discountInfo", ""));
            }
            return oldOk(m("balance", r.user.coin, "products", out));
        });

        // the old screens tell the ways apart by these names: 1 支付宝, 2 微信 (3 钱包, 4 支付宝H5 not offered)
        s.on(OLD, "/api/Order/PayPlatformTypes", r -> oldOk(java.util.Arrays.asList(m("payPlatformType", 1, "payPlatformName", "支付宝"),
                m("payPlatformType", 2, "payPlatformName", "微信"))));

        // productType 1 VIP, 2 coins (also circle products)
        s.on(OLD, "/api/Order/doPay", r -> {
            Product p = st.products.get(r.l("productId", 0));
            if (p == null) return oldFail("商品不存在");
            Order o = st.order(r.user, p.type, p.id);
            return oldOk(m("html", "", "url", payUrl(r, o), "appOrderId", o.orderNo, "appData", "", "errMsg", ""));
        });

        s.on(OLD, "/api/Member/withdraw", r -> {
            try {
                withdraw(st, r.user, new BigDecimal(r.s("amount", "0")), r.l("bankId", 0));
            } catch (ApiError e) {
                return oldFail(e.getMessage());
            }
            return oldOk(null);
        });

        s.on(OLD, "/api/Member/withdrawRecord", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : r.user.withdrawals) {
                out.add(m("balace", w.get("balance"), "orderId", w.get("orderId"), "orderType", "提现", "orderState", "处理中",
                        "title", "提现到" + w.get("bankName"), "withdrawAmount", ((BigDecimal) w.get("amount")).longValue(), "withdrawTime", w.get("time")));
            }
            return oldOk(out);
        });

        s.on(OLD, "/api/Member/bankList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.user.cards) {
                out.add(m("bankId", c.get("id"), "bankName", c.get("bankName"), "bankType", String.valueOf(c.get("bankType")),
                        "bankCardNum", mask((String) c.get("bankAccount"))));
            }
            return oldOk(out);
        });

        // bankType 1 bank card, 2 Alipay account
        s.on(OLD, "/api/Member/bindBank", r -> {
            if (!r.has("bankCardNum") || !r.has("cardholder")) return oldFail("请填写完整信息");
            if (!st.checkSms(r.s("reservePhone", r.user.mobile), r.s("smsCode")) && !st.checkSms(r.user.mobile, r.s("smsCode"))) {
                return oldFail("验证码错误");
            }
            int type = r.i("bankType", 1);
            bind(st, r.user, r.s("bankCardNum"), type == 2 ? "支付宝" : r.s("bankName", ""), type, r);
            return oldOk(null);
        });

        s.on(OLD, "/api/Member/unbindBank", r -> {
            if (!st.checkSms(r.user.mobile, r.s("smsCode"))) return oldFail("验证码错误");
            long id = r.l("bankId", 0);
            if (!r.user.cards.removeIf(c -> ((Long) c.get("id")) == id)) return oldFail("银行卡不存在");
            return oldOk(null);
        });

        s.on(OLD, "/api/Member/FaceDetect", r -> {
            User owner = UploadRoutes.uploader(st, r.s("imgurl"));
            boolean face = owner != null;
            return oldOk(m("people", face, "left_eye", "", "right_eye", "", "angel", "", "beauty", face ? 80 : 0,
                    "isGoddess", face && owner.sex == 1, "sex", face && owner.sex == 1 ? "female" : "male", "quality", face, "age", Store.age(r.user.birth)));
        });

        // authType 1 real person, 2 goddess: the two pictures must both be stored here by this user
        s.on(OLD, "/api/Member/FaceContrast", r -> {
            boolean same = UploadRoutes.uploader(st, r.s("imgUrl1")) == r.user && UploadRoutes.uploader(st, r.s("imgUrl2")) == r.user;
            if (same) {
                if (r.i("authType", 1) == 2) r.user.goddessState = 1;
                else r.user.oneselfState = 1;
            }
            Map<String, Object> d = oldOk(m("same", same, "score", same ? 92.5f : 10f));
            if (!same) d.put("status", 2);
            return d;
        });
    }

    private static List<Object> platforms(String nameKey) {
        List<Object> out = new ArrayList<>();
        out.add(m("payPlatformType", 1, nameKey, "支付宝"));
        out.add(m("payPlatformType", 2, nameKey, "微信支付"));
        return out;
    }

    /** An unpaid order of a product of the given type (0 VIP, 1 coins). */
    private static Order order(Store st, Req r, int type) {
        Product p = st.products.get(r.l("productId", 0));
        if (p == null || p.type != type) throw new ApiError(40037, "商品不存在");
        return st.order(r.user, type, p.id);
    }

    /** The billing page of the order (the payment service is outside this server). */
    private static String payUrl(Req r, Order o) {
        return r.base + "/pay/" + o.orderNo;
    }

    /**
     * The record's kind as the app's tabs ask for it: 0 recharge, 2 gift, 3 album, 4 private chat or WeChat, 5 invitation,
     * 6 circle, 7 moments and comments, 1 anything else (tasks, sign-in, withdrawals).
     */
    static int category(Ledger l) {
        String s = l.typeStr == null ? "" : l.typeStr;
        if (s.startsWith("充值")) return 0;
        if (s.contains("礼物")) return 2;
        if (s.contains("相册")) return 3;
        if (s.contains("私聊") || s.contains("微信")) return 4;
        if (s.contains("邀请")) return 5;
        if (s.contains("圈子")) return 6;
        if (s.contains("动态") || s.contains("评论")) return 7;
        return 1;
    }

    /** PlatformCurrencyBean / PointsBean: the ledger filtered by operationType and paged, plus the given fields. */
    private static Map<String, Object> ledgerPage(Store st, Req r, List<Ledger> log, Map<String, Object> head) {
        int type = r.i("operationType", -1);
        List<Ledger> all = new ArrayList<>();
        for (Ledger l : log) if (type == -1 || category(l) == type) all.add(l);
        List<Object> list = new ArrayList<>();
        for (Ledger l : StandInServer.slice(all, r.i("page", 1), 10)) {
            User other = st.user(l.toUserId);
            list.add(m("amount", l.amount, "amountStr", (l.amount > 0 ? "+" : "") + l.amount, "createDate", Store.time(l.createdAt),
                    "headUrl", other == null ? r.user.headUrl : other.headUrl, "name", Store.name(r.user),
                    "operationState", l.operationState, "operationType", category(l), "operationTypeStr", l.typeStr,
                    "remarks", l.remarks, "toName", other == null ? "" : Store.name(other), "toUserId", l.toUserId, "userId", r.user.id));
        }
        head.put("total", all.size());
        head.put("list", list);
        return head;
    }

    private static void bind(Store st, User u, String account, String bankName, int type, Req r) {
        for (Map<String, Object> c : u.cards) if (account.equals(c.get("bankAccount"))) throw new ApiError(40038, "该银行卡已绑定");
        u.cards.add(m("id", st.nextId(), "bankAccount", account, "bankName", bankName, "bankType", type,
                "cardholder", r.s("cardholder"), "sonBankName", r.s("sonBankName"), "bankCardImg", r.s("bankCardImg"),
                "idCardNo", r.s("idCardNo"), "idCardFrontUrl", r.s(new String[]{"idCardFrontUrl", "frontUrl"}),
                "idCardBackUrl", r.s(new String[]{"idCardBackUrl", "backUrl"}), "reservePhone", r.s("reservePhone")));
    }

    /** Withdraws yuan from the points (10 points a yuan) to a bound card. */
    static void withdraw(Store st, User u, BigDecimal amount, long bankId) {
        Map<String, Object> card = null;
        for (Map<String, Object> c : u.cards) if (((Long) c.get("id")) == bankId) card = c;
        if (card == null) throw new ApiError(40035, "请先绑定银行卡");
        if (amount.signum() <= 0) throw new ApiError(40039, "请输入提现金额");
        long points = amount.multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).longValue();
        if (points > u.integral) throw new ApiError(40040, "可提现余额不足");
        st.addPoints(u, -points, "提现", null);
        u.withdrawals.add(0, m("orderId", "W" + st.nextId(), "amount", amount, "balance", u.integral, "bankName", card.get("bankName"),
                "time", Store.time(Store.now())));
    }

    /** 40169 with AuthGoddessCheckBean as the message unless the album and profile are complete enough (a state 1 = short). */
    static void checkGoddess(Store st, User u) {
        int photos = st.photosOf(u).size();
        String[] fields = {u.headUrl, u.birth, u.stature, u.weight, u.profession, u.hobby, u.introduce, u.makeFriendsPurpose, u.relationship};
        int filled = 0;
        for (String f : fields) if (f != null && !f.isEmpty()) filled++;
        boolean albumOk = photos >= AlbumRoutes.GODDESS_PHOTOS, infoOk = filled * 10 >= fields.length * 8;
        if (u.sex == 1 && u.oneselfState == 1 && albumOk && infoOk) return;
        String msg = u.sex != 1 ? "女神认证仅限女性用户" : u.oneselfState != 1 ? "请先完成真人认证" : "请完善相册和个人资料";
        Map<String, Object> bean = m("albumCompletionRate", BigDecimal.valueOf(Math.min(100, photos * 100 / AlbumRoutes.GODDESS_PHOTOS)),
                "albumMsg", albumOk ? "已完成" : "相册至少需要" + AlbumRoutes.GODDESS_PHOTOS + "张照片", "albumState", albumOk ? 0 : 1,
                "infoCompletionRate", BigDecimal.valueOf(filled * 100 / fields.length), "infoMsg", infoOk ? "已完成" : "请完善个人资料",
                "infoState", infoOk ? 0 : 1, "msg", msg);
        throw new ApiError(40169, GSON.toJson(bean));
    }

    static String mask(String account) {
        if (account == null || account.length() < 8) return account;
        return account.substring(0, 4) + " **** **** " + account.substring(account.length() - 4);
    }
}
