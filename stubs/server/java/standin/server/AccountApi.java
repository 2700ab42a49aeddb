/*
 * Registers the account routes on the shared route map. Each route is a Handler that reads request
 * parameters, reads or changes user rows in the Store, and either answers with the ok envelope or
 * throws Fail with a message and an optional code. Login compares the stored password with the
 * posted one and then calls r.login with the user id. The user-info, password, alias, avatar and
 * VIP routes start with r.needUser(). Sign-up and password reset need a code from the matching
 * send-code route: checkCode looks it up in st.codes under "signup:" or "forget:" plus the account
 * and removes it on a match, so each code passes once.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static standin.server.ServerStandIn.Fail;
import static standin.server.ServerStandIn.Handler;
import static standin.server.ServerStandIn.ok;
import static standin.server.Store.i;
import static standin.server.Store.s;

/*
 * Login (both generations): POST /user/tologin.do, form userAccount=<mobile|email>&password=<pwd> -> {"error":false,
 *   "result":true} + Set-Cookie JSESSIONID=..; Path=/ ; wrong password or unknown account -> "result":false (LoginResult).
 * User info: /user/getUserInfo.do with that cookie -> "result":{User: userId, userMobile, email, userAlias, userPicture,
 *   reporterId, isReporter, isVip, vipStatus, ...}; /user/myModel.do -> "result":{UserInfo}. No session: {"error":true,
 *   "errorMsg":"you should login first","subCode":"IHF_NEED_SESSION_EXCEPTION"}. Envelope "result" = what onSuccess gets.
 */

/**
 * Account endpoints of the server stand-in: login/logout, user info, registration by mobile or email
 * with verification codes (written to the server log), password reset and change, nickname, avatar,
 * uploads and the VIP application.
 */
class AccountApi {

    static void register(Map<String, Handler> routes, final Store st) {
        routes.put("/user/tologin.do", r -> {
            JsonObject u = st.account(r.p("userAccount"));
            if (u == null || !s(u, "password").equals(r.p("password"))) {
                JsonObject o = ok(new JsonPrimitive(false));
                o.addProperty("errorMsg", "the userAccount or password is wrong");
                return o;
            }
            r.login(i(u, "userId"));
            return ok(new JsonPrimitive(true));
        });
        routes.put("/user/logout.do", r -> {
            r.logout();
            return ok(new JsonPrimitive(true));
        });
        routes.put("/user/getUserInfo.do", r -> ok(st.user(st.need("users", "userId", r.needUser()))));
        routes.put("/user/myModel.do", r -> ok(st.profile(st.need("users", "userId", r.needUser()), 0)));

        Handler mobileCode = r -> code(st, r.p("userMobile", r.p("mobile")), r.path.contains("signUp"), true);
        routes.put("/user/signUpSendValiteCodeByMobile.do", mobileCode);
        routes.put("/user/forgetSendValiteCodeByMobile.do", mobileCode);
        Handler emailCode = r -> code(st, r.p("email"), r.path.contains("signUp"), false);
        routes.put("/user/signUpSendValiteCodeByEmail.do", emailCode);
        routes.put("/user/forgetSendValiteCode.do", emailCode);

        Handler signUp = r -> {
            boolean mobile = r.path.contains("Mobile");
            String account = mobile ? r.p("mobile") : r.p("email");
            if (account == null || account.isEmpty() || r.p("password", "").isEmpty()) throw new Fail("parameter is wrong", null);
            if (st.account(account) != null) throw new Fail("the user is exist", mobile ? "MOBILE_IS_EXIST" : "EMAIL_IS_EXIST");
            checkCode(st, "signup", account, r.p("validateCode"), mobile);
            JsonObject u = new JsonObject();
            int id = st.newId();
            u.addProperty("userId", id);
            u.addProperty(mobile ? "userMobile" : "email", account);
            u.addProperty("password", r.p("password"));
            u.addProperty("userAlias", "用户" + id);
            u.addProperty("userPicture", "/img/avatar.png");
            u.addProperty("createTime", Store.now());
            st.t("users").add(u);
            return ok(new JsonPrimitive(true));
        };
        routes.put("/user/signUpByMobile.do", signUp);
        routes.put("/user/signUpByEmail.do", signUp);

        Handler forget = r -> {
            boolean mobile = r.path.contains("Mobile");
            String account = mobile ? r.p("mobile") : r.p("email");
            JsonObject u = st.account(account);
            if (u == null) throw new Fail(mobile ? "the mobile is not exist" : "the email is not exist", mobile ? "MOBILE_IS_NOT_EXIST" : "EMAIL_IS_NOT_EXIST");
            if (r.p("newPassword", "").isEmpty()) throw new Fail("parameter is wrong", null);
            checkCode(st, "forget", account, r.p("validateCode"), mobile);
            u.addProperty("password", r.p("newPassword"));
            return ok(new JsonPrimitive(true));
        };
        routes.put("/user/forgetPasswordByMobile.do", forget);
        routes.put("/user/forgetPasswordByEmail.do", forget);

        routes.put("/user/changePassword.do", r -> {
            JsonObject u = st.need("users", "userId", r.needUser());
            if (!s(u, "password").equals(r.p("oldPassword"))) throw new Fail("the old password is wrong", "OLD_PASSWORD_WRONG");
            if (r.p("newPassword", "").isEmpty()) throw new Fail("parameter is wrong", null);
            u.addProperty("password", r.p("newPassword"));
            return ok(new JsonPrimitive(true));
        });
        routes.put("/user/changeUserAlias.do", r -> {
            JsonObject u = st.need("users", "userId", r.needUser());
            String alias = r.p("userAlias", "").trim();
            if (alias.isEmpty()) throw new Fail("parameter is wrong", null);
            for (JsonObject o : st.t("users")) {
                if (o != u && alias.equals(s(o, "userAlias"))) throw new Fail("the userAlias is exist", "USERALIAS_IS_EXIST");
            }
            u.addProperty("userAlias", alias);
            return ok(st.user(u));
        });
        routes.put("/user/changeUserPicture.do", r -> {
            JsonObject u = st.need("users", "userId", r.needUser());
            if (r.p("userPicture", "").isEmpty()) throw new Fail("parameter is wrong", null);
            u.addProperty("userPicture", r.p("userPicture"));
            return ok(st.user(u));
        });

        routes.put("/user/upload.do", r -> {
            if (r.files.isEmpty()) throw new Fail("no file", null);
            String name = r.files.keySet().iterator().next();
            return ok(uploaded(st, r.files.get(name), r.fileNames.get(name)));
        });
        routes.put("/user/uploadMany.do", r -> {
            JsonArray a = new JsonArray();
            for (String name : r.files.keySet()) a.add(uploaded(st, r.files.get(name), r.fileNames.get(name)));
            return ok(a);
        });

        routes.put("/user/sendApplyInfo.do", r -> {
            JsonObject u = st.need("users", "userId", r.needUser());
            JsonObject apply = new JsonObject();
            for (String k : r.params.keySet()) apply.addProperty(k, r.p(k));
            apply.addProperty("userId", i(u, "userId"));
            st.t("vipApplications").add(apply);
            // no reviewer here: an application is granted at once
            u.addProperty("isVip", true);
            u.addProperty("vipStatus", 3);
            if (!r.p("companyName", "").isEmpty()) u.addProperty("companyName", r.p("companyName"));
            if (!r.p("title", "").isEmpty()) u.addProperty("title", r.p("title"));
            return ok(new JsonPrimitive(true));
        });
    }

    private static JsonObject code(Store st, String account, boolean signUp, boolean mobile) {
        if (account == null || account.isEmpty()) throw new Fail("parameter is wrong", null);
        boolean exists = st.account(account) != null;
        if (signUp && exists) throw new Fail(mobile ? "the mobile is exist" : "the email is exist", mobile ? "MOBILE_IS_EXIST" : "EMAIL_IS_EXIST");
        if (!signUp && !exists) throw new Fail(mobile ? "the mobile is not exist" : "the email is not exist", mobile ? "MOBILE_IS_NOT_EXIST" : "EMAIL_IS_NOT_EXIST");
        st.newCode(signUp ? "signup" : "forget", account);
        return ok(new JsonPrimitive(true));
    }

    private static void checkCode(Store st, String kind, String account, String code, boolean mobile) {
        String key = kind + ":" + account;
        if (code == null || !code.equals(st.codes.get(key))) {
            throw new Fail(mobile ? "mobile's validateCode is wrong" : "Email's validateCode is wrong", "VALIDATECODE_IS_WRONG");
        }
        st.codes.remove(key);
    }

    private static JsonObject uploaded(Store st, byte[] data, String name) {
        String path = st.saveUpload(data, name);
        JsonObject o = new JsonObject();
        o.addProperty("file_name", name);
        o.addProperty("file_url", path);
        o.addProperty("fileName", name);
        o.addProperty("url", path);
        return o;
    }
}
