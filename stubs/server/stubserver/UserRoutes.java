/*
 * Part of the stand-in server (see StandInServer): the user's own records — personal real-name
 * verification (starts under review; reviewed through reviewVerified), the wallet account, the
 * coupons every user receives (kinds in stand-in-user.json; table "coupons", Status 0 unused,
 * 1 used), the notices the server sends a user, and the WeChat prepay of Pay/Post_PostTenPay.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserRoutes {

    static final String VERIFIED = "verified";
    static final String COUPONS = "coupons";
    static final String MESSAGES = "messages";
    static final String PAYMENTS = "tenpays";

    private UserRoutes() {
    }

    /**
     * Test-only: the reviewer's decision on a user's real-name verification (2 approved, 3 rejected
     * with reason). The user gets a system notice of the result.
     */
    public static void reviewVerified(StandInServer s, String userInfoId, int verifyStatus, String reason) {
        synchronized (s) {
            Map<String, Object> v = s.find(VERIFIED, "UserInfoId", userInfoId);
            if (v == null) throw new IllegalArgumentException("no verification of " + userInfoId);
            v.put("VerifyStatus", verifyStatus);
            v.put("VerifyTime", StandInServer.now());
            v.put("Reason", reason == null ? "" : reason);
            Map<String, Object> user = s.find("users", "Id", userInfoId);
            if (user != null) user.put("IsVerified", verifyStatus == 2 ? 1 : 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserId", userInfoId);
            m.put("MessageContent", verifyStatus == 2 ? "您的实名认证已通过" : "您的实名认证未通过：" + v.get("Reason"));
            m.put("CreateDateTime", StandInServer.now());
            m.put("PushType", "1");
            m.put("ReadType", "0");
            s.insert(MESSAGES, m);
        }
    }

    static void register(StandInServer s) {
        s.route("UserInfo/Post_AddUserInfoVerified", req -> {
            String userId = req.need("UserInfoId");
            AccountRoutes.user(s, userId);
            Map<String, Object> v = s.find(VERIFIED, "UserInfoId", userId);
            if (v != null) checkOpen(v);
            if (v == null) {
                v = new LinkedHashMap<>();
                v.put("Id", s.newId());
                v.put("UserInfoId", userId);
                v.put("CreateDateTime", StandInServer.now());
                fill(v, req);
                return s.insert(VERIFIED, v);
            }
            return fill(v, req);
        });

        s.route("UserInfo/Post_UpdateUserInfoVerified", req -> {
            String userId = req.need("UserInfoId");
            Map<String, Object> v = req.str("Id").isEmpty() ? s.find(VERIFIED, "UserInfoId", userId) : s.find(VERIFIED, "Id", req.str("Id"));
            if (v == null || !userId.equals(v.get("UserInfoId"))) throw new StandInServer.Fail("没有实名认证记录");
            checkOpen(v);
            return fill(v, req);
        });

        s.route("UserInfo/Get_GetUserInfoVerified", req -> s.find(VERIFIED, "UserInfoId", req.need("userId")));

        s.route("UserInfo/Get_GetUserInfoAccount", req -> {
            String userId = req.need("userInfoId");
            AccountRoutes.user(s, userId);
            issueCoupons(s, userId);
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("UserInfoId", userId);
            account.put("Amount", earnings(s, userId));
            account.put("CouponCount", s.select(COUPONS, c -> userId.equals(c.get("UserInfoId")) && num(c.get("Status")) == 0).size());
            return account;
        });

        s.route("Service/Get_GetCouponList", req -> {
            String userId = req.need("userInfoId");
            AccountRoutes.user(s, userId);
            issueCoupons(s, userId);
            String status = req.str("status");
            String type = req.str("coupponType").isEmpty() ? req.str("couponType") : req.str("coupponType");
            return s.select(COUPONS, c -> userId.equals(c.get("UserInfoId"))
                    && (status.isEmpty() || status.equals(String.valueOf(c.get("Status"))))
                    && (type.isEmpty() || type.equals(String.valueOf(c.get("CouponType")))));
        });

        s.route("IndexUI/Get_GetMessages", req -> {
            String userId = req.str("userInfoId").isEmpty() ? req.need("userId") : req.str("userInfoId");
            List<Map<String, Object>> mine = s.select(MESSAGES, m -> userId.equals(m.get("UserId")));
            Collections.reverse(mine);
            return StandInServer.page(mine, req);
        });

        s.route("Pay/Post_PostTenPay", req -> {
            String userId = req.need("UserInfoId");
            AccountRoutes.user(s, userId);
            Map<String, Object> pay = new LinkedHashMap<>(req.params);
            pay.put("Id", s.newId());
            pay.put("UserInfoId", userId);
            pay.put("PayStatus", 0);
            pay.put("CreateDateTime", StandInServer.now());
            s.insert(PAYMENTS, pay);
            return s.prepay(String.valueOf(pay.get("Id")));
        });
    }

    /** A record under review or approved cannot be submitted again. */
    private static void checkOpen(Map<String, Object> v) throws StandInServer.Fail {
        int status = num(v.get("VerifyStatus"));
        if (status == 1) throw new StandInServer.Fail("实名认证正在审核中");
        if (status == 2) throw new StandInServer.Fail("您已完成实名认证");
    }

    /** The submitted form into the record, which goes under review. */
    private static Map<String, Object> fill(Map<String, Object> v, StandInServer.Req req) throws StandInServer.Fail {
        String idNumber = req.need("IDNumber");
        if (idNumber.length() != 18) throw new StandInServer.Fail("身份证号码输入有误");
        v.put("RealName", req.need("RealName"));
        v.put("IDNumber", idNumber);
        v.put("FrontPhoto", req.need("FrontPhoto"));
        v.put("BackPhoto", req.need("BackPhoto"));
        v.put("HoldingPhoto", req.need("HoldingPhoto"));
        v.put("VerifyStatus", 1);
        v.put("VerifyTime", StandInServer.now());
        v.put("Reason", "");
        return v;
    }

    /** A user who has never had coupons receives one of each kind in the data file. */
    @SuppressWarnings("unchecked")
    private static void issueCoupons(StandInServer s, String userId) {
        if (!s.select(COUPONS, c -> userId.equals(c.get("UserInfoId"))).isEmpty()) return;
        Map<String, Object> data = (Map<String, Object>) StandInServer.data("user");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Object o : (List<Object>) data.get("Coupons")) {
            Map<String, Object> kind = (Map<String, Object>) o;
            Calendar expiry = Calendar.getInstance();
            expiry.add(Calendar.DAY_OF_MONTH, num(kind.get("ValidDays")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("Id", s.newId());
            c.put("UserInfoId", userId);
            c.put("Code", "YH" + s.newId().replace("-", "").substring(0, 12).toUpperCase());
            c.put("CouponType", num(kind.get("CouponType")));
            c.put("CouponName", kind.get("CouponName"));
            c.put("Des", kind.get("Des"));
            c.put("Amount", ((Number) kind.get("Amount")).doubleValue());
            c.put("Status", 0);
            c.put("CreateDateTime", StandInServer.now());
            c.put("CreateDateTimeText", day.format(new Date()));
            c.put("ExpiredAtText", day.format(expiry.getTime()));
            s.insert(COUPONS, c);
        }
    }

    /** The user's balance: what buyers paid for the user's services in completed orders (status 5). */
    private static double earnings(StandInServer s, String userId) {
        List<String> mine = new ArrayList<>();
        for (Map<String, Object> service : s.select("services", x -> userId.equals(x.get("UserInfoId")))) {
            mine.add(String.valueOf(service.get("Id")));
        }
        double sum = 0;
        for (Map<String, Object> order : s.select("orders", o -> mine.contains(String.valueOf(o.get("ServiceId"))) && num(o.get("OrderStatus")) == 5)) {
            Object amount = order.get("ActualAmount");
            if (amount instanceof Number) sum += ((Number) amount).doubleValue();
            else if (amount != null) sum += Double.parseDouble(String.valueOf(amount));
        }
        return sum;
    }

    private static int num(Object v) {
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
