// Stand-in backend routes for accounts: SMS codes, register, login, passwords, phone binding, logout (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Reply;
import standin.server.Store.User;

import java.util.Map;

import static standin.server.StandInServer.BOTH;
import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

class AccountRoutes {

    /** VIP days an invitation code gives at registration. */
    static final int INVITE_VIP_DAYS = 3;

    static void register(StandInServer s) {
        Store st = s.store();

        // sendType 0 register, 1 forgotten password, 3 bind phone, 4 bind bank card
        s.open(NEW, "/mobile/sendSms", r -> {
            String mobile = r.s("mobile");
            int type = r.i("sendType", 0);
            checkMobile(mobile);
            User owner = st.byMobile(mobile);
            if ((type == 0 || type == 3) && owner != null) throw new ApiError(40001, "该手机号已注册");
            if (type == 1 && owner == null) throw new ApiError(40002, "该手机号未注册");
            st.sendSms(mobile, "sendType " + type);
            return StandInServer.ok("验证码已发送", null);
        });

        s.open(NEW, "/mobile/register", r -> {
            String mobile = r.s("mobile");
            checkMobile(mobile);
            if (st.byMobile(mobile) != null) throw new ApiError(40001, "该手机号已注册");
            if (!r.has("pwd")) throw new ApiError(40003, "请输入密码");
            if (!st.checkSms(mobile, r.s("smsCode"))) throw new ApiError(40004, "验证码错误");
            User u = st.newUser(mobile, Store.md5(r.s("pwd")));
            return loginReply(st, u);
        });

        // password or one-tap login; QQ / WeChat sign-in cannot be checked here
        s.open(BOTH, "/login/mobile", r -> {
            String type = r.s("loginType", "1");
            if ("4".equals(type)) return loginReply(st, carrierUser(st, r.s("accessToken")));
            if (!r.has("mobile") && (r.has("wx_openid") || r.has("qq_openid"))) throw new ApiError(40005, "暂不支持第三方登录");
            User u = st.byMobile(r.s("mobile"));
            if (u == null || !st.passwordMatches(u, r.s("password", "pwd"))) throw new ApiError(40006, "手机号或密码错误");
            return loginReply(st, u);
        });

        s.open(NEW, "/mobile/user/forgetPwd", r -> {
            User u = st.byMobile(r.s("mobile"));
            if (u == null) throw new ApiError(40002, "该手机号未注册");
            if (!r.has("pwd")) throw new ApiError(40003, "请输入密码");
            if (!st.checkSms(u.mobile, r.s("smsCode"))) throw new ApiError(40004, "验证码错误");
            st.setPassword(u, r.s("pwd"), false);
            st.logout(u);
            return StandInServer.ok("密码已重置", null);
        });

        s.on(NEW, "/mobile/user/updatePwd", r -> {
            if (!st.passwordMatches(r.user, r.s("oldPwd"))) throw new ApiError(40007, "原密码错误");
            String pwd = r.s("xinPwd");
            if (pwd == null || pwd.isEmpty()) throw new ApiError(40003, "请输入新密码");
            if (r.has("confirmPwd") && !pwd.equals(r.s("confirmPwd"))) throw new ApiError(40008, "两次输入的密码不一致");
            st.setPassword(r.user, pwd, false);
            return StandInServer.ok("密码修改成功", null);
        });

        s.on(NEW, "/mobile/user/updateBindingPhone", r -> {
            String mobile = r.s("mobile");
            checkMobile(mobile);
            User other = st.byMobile(mobile);
            if (other != null && other != r.user) throw new ApiError(40001, "该手机号已被绑定");
            if (!st.checkSms(mobile, r.s("smsCode"))) throw new ApiError(40004, "验证码错误");
            r.user.mobile = mobile;
            return StandInServer.ok("绑定成功", null);
        });

        s.on(NEW, "/mobile/user/logout", r -> {
            st.logout(r.user);
            return null;
        });

        s.on(NEW, "/mobile/user/logOff", r -> {
            st.delete(r.user);
            return StandInServer.ok("账号已注销", null);
        });

        // the old register screen, served on the new host with the old flat reply (code 100)
        s.open(BOTH, "/api/member/regPhone", r -> {
            String mobile = r.s("phone");
            if (mobile == null || mobile.length() != 11) return new Reply(100, "ok", oldFail("请输入正确的手机号"));
            if (st.byMobile(mobile) != null) return new Reply(100, "ok", oldFail("该手机号已注册"));
            if (!r.has("pwd")) return new Reply(100, "ok", oldFail("请输入密码"));
            if (!st.checkSms(mobile, r.s("msgcode"))) return new Reply(100, "ok", oldFail("验证码错误"));
            User u = st.newUser(mobile, null);
            st.setPassword(u, r.s("pwd"), true);
            invite(st, u, r.s("invitationCode"));
            Map<String, Object> d = m("status", 1, "desc", "注册成功", "token", st.login(u), "userId", u.id);
            return new Reply(100, "ok", d);
        });

        // type 1 register, 2 forgotten password, 4 bind / change phone, 5 bind bank / Alipay, 6 unbind bank
        s.open(OLD, "/api/member/getPhoneCode", r -> {
            String mobile = r.s("phone");
            int type = r.i("type", 1);
            if (mobile == null || mobile.length() != 11) return oldFail("请输入正确的手机号");
            User owner = st.byMobile(mobile);
            if ((type == 1 || type == 4) && owner != null) return oldFail("该手机号已注册");
            if (type == 2 && owner == null) return oldFail("该手机号未注册");
            st.sendSms(mobile, "type " + type);
            return oldOk(null);
        });

        s.open(OLD, "/api/Config/Preset", r -> oldOk(m("inviteCodeRegGiftVipDay", INVITE_VIP_DAYS)));

        s.open(OLD, "/api/member/forgetPwd", r -> {
            User u = st.byMobile(r.s("phone"));
            if (u == null) return oldFail("该手机号未注册");
            if (!st.checkSms(u.mobile, r.s("msgcode"))) return oldFail("验证码错误");
            st.setPassword(u, r.s("pwd"), true);
            st.logout(u);
            return oldOk(null);
        });

        s.on(OLD, "/api/member/modifyPwd", r -> {
            if (!st.passwordMatches(r.user, r.s("pwd"))) return oldFail("原密码错误");
            if (!r.has("newPwd")) return oldFail("请输入新密码");
            st.setPassword(r.user, r.s("newPwd"), true);
            return oldOk(null);
        });

        s.on(OLD, "/api/member/modifyPhone", r -> {
            String mobile = r.s("phone");
            User other = st.byMobile(mobile);
            if (other != null && other != r.user) return oldFail("该手机号已被绑定");
            if (!st.checkSms(mobile, r.s("msgCode"))) return oldFail("验证码错误");
            r.user.mobile = mobile;
            return oldOk(null);
        });

        for (String path : new String[]{"/api/member/loginQQ", "/api/member/loginWechat", "/api/member/yidunOneClick"}) {
            s.open(OLD, path, r -> new Reply(40005, "暂不支持第三方登录", null));
        }
    }

    /**
     * One-tap login: the carrier (the stand-in Yidun SDK) vouches for the number its token carries;
     * a number not yet registered becomes a new account that still has to fill in its profile.
     */
    static User carrierUser(Store st, String carrierToken) {
        String prefix = "standin-carrier:";
        String mobile = carrierToken == null || !carrierToken.startsWith(prefix) ? null
                : carrierToken.substring(prefix.length()).split(":")[0];
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(40117, "一键登录失败，请使用手机号密码登录");
        User u = st.byMobile(mobile);
        return u != null ? u : st.newUser(mobile, null);
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(40009, "请输入正确的手机号");
    }

    /** RegisterBean / ResponeLoginPhoneInfo: tokens, IM account and the user. */
    static Map<String, Object> loginReply(Store st, User u) {
        String token = st.login(u);
        return m("accessToken", token, "refreshToken", u.refreshToken, "imInfo", st.imInfo(u), "userInfo", st.userInfo(u));
    }

    /** Gives the new user VIP days when the code is another user's invitation code. */
    static void invite(Store st, User u, String code) {
        if (code == null || code.isEmpty()) return;
        for (User inviter : st.users.values()) {
            if (inviter != u && code.equalsIgnoreCase(inviter.invitationCode)) {
                long days = INVITE_VIP_DAYS * 86_400_000L;
                u.vipExpire = Math.max(u.vipExpire, Store.now()) + days;
                u.vipLevel = Math.max(u.vipLevel, 1);
                return;
            }
        }
    }
}
