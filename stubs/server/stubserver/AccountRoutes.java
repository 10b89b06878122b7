/*
 * Part of the stand-in server (see StandInServer): the account routes — SMS code, login by code,
 * third-party login, profile update.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StandInServer s) {
        s.route("UserInfo/Post_SendRegisterSMS", req -> {
            String phone = req.need("mobileNumber");
            if (!phone.matches("1\\d{10}")) throw new StandInServer.Fail("手机号码格式不正确");
            s.sendSms(phone);
            return true;
        });
        s.route("UserInfo/Post_Login", req -> {
            String phone = req.need("mobileNumber");
            if (!s.checkSms(phone, req.str("Code"))) throw new StandInServer.Fail("验证码错误");
            Map<String, Object> user = s.find("users", "MobileNumber", phone);
            if (user == null) {
                user = s.insert("users", newUser(s));
                user.put("MobileNumber", phone);
            } else {
                user.put("IsFirstLogin", "".equals(user.get("NickName")) ? 1 : 0);
            }
            return user;
        });
        s.route("UserInfo/Post_ThirdPartyLogin", req -> {
            Map<String, Object> user = s.find("users", "WeixinId", req.need("WeixinId"));
            if (user == null) throw new StandInServer.Fail("该微信未绑定手机号");
            return user;
        });
        s.route("UserInfo/Post_SaveThirdPartyLoginInfo", req -> {
            Map<String, Object> user = user(s, req.str("Id").isEmpty() ? req.need("UserInfoId") : req.str("Id"));
            user.put("WeixinId", req.need("WeixinId"));
            return user;
        });
        s.route("UserInfo/Post_UpdateUserInfo", req -> {
            Map<String, Object> user = user(s, req.need("Id"));
            for (String key : new String[]{"NickName", "ProfilePicture", "Sign"}) {
                if (req.get(key) != null) user.put(key, req.str(key));
            }
            if (req.get("Gender") != null) user.put("Gender", req.str("Gender"));
            user.put("IsFirstLogin", 0);
            return user;
        });
    }

    /** The stored user with this id, or a refusal. */
    static Map<String, Object> user(StandInServer s, String id) throws StandInServer.Fail {
        Map<String, Object> user = s.find("users", "Id", id);
        if (user == null) throw new StandInServer.Fail("用户不存在");
        return user;
    }

    private static Map<String, Object> newUser(StandInServer s) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("Id", s.newId());
        u.put("UserNo", s.table("users").size() + 1);
        u.put("MobileNumber", "");
        u.put("Passsword", "");
        u.put("WeixinId", "");
        u.put("QQId", "");
        u.put("WeiboId", "");
        u.put("NickName", "");
        u.put("Gender", "0");
        u.put("ProfilePicture", "");
        u.put("Sign", "");
        u.put("BirthDay", "");
        u.put("Email", "");
        u.put("IsVerified", 0);
        u.put("IsExpert", 0);
        u.put("IsEnterpriseVerified", 0);
        u.put("ExprieTime", 0);
        u.put("Token", s.newId().replace("-", ""));
        u.put("IsFirstLogin", 1);
        u.put("IsToLiveUser", 0);
        u.put("CreateDateTime", StandInServer.now());
        return u;
    }
}
