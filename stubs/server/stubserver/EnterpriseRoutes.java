/*
 * Part of the stand-in server (see StandInServer): the enterprise routes — certification
 * parameters, certification (starts under review), the enterprise record by user, the enterprise
 * home (information, address), its photos and videos, and unbinding with an SMS code.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EnterpriseRoutes {

    static final String TABLE = "enterprises";
    static final String MEDIA = "enterprisemedia";

    private EnterpriseRoutes() {
    }

    /**
     * Test-only: the reviewer's decision on a certification (2 approved, 3 rejected with reason).
     */
    public static void review(StandInServer s, String enterpriseId, int verifyStatus, String reason) {
        synchronized (s) {
            Map<String, Object> e = s.find(TABLE, "Id", enterpriseId);
            if (e == null) throw new IllegalArgumentException("no enterprise " + enterpriseId);
            e.put("VerifyStatus", verifyStatus);
            e.put("VerifyTime", StandInServer.now());
            e.put("Reason", reason == null ? "" : reason);
            setUserVerified(s, String.valueOf(e.get("UserInfoId")), verifyStatus == 2 ? 1 : 0);
        }
    }

    static void register(StandInServer s) {
        s.route("Enterprise/Get_GetEnterpriseParams", req -> StandInServer.data("enterprise"));

        s.route("Enterprise/Post_AddEnterpriseInfo", req -> {
            String userId = req.need("UserInfoId");
            AccountRoutes.user(s, userId);
            Map<String, Object> current = current(s, userId);
            if (current != null && num(current.get("VerifyStatus")) == 1) throw new StandInServer.Fail("企业认证正在审核中");
            if (current != null && num(current.get("VerifyStatus")) == 2) throw new StandInServer.Fail("您已关联企业，请勿重复操作");
            String idNumber = req.need("CertifierIdNumber");
            if (idNumber.length() != 18) throw new StandInServer.Fail("身份证号码输入有误");
            String industry = req.need("Industry");
            String industryName = industryName(industry);
            if (industryName == null) throw new StandInServer.Fail("所属行业不存在");
            Map<String, Object> e = current != null && num(current.get("VerifyStatus")) == 3 ? current : newEnterprise(s, userId);
            e.put("EnterpriseName", req.need("EnterpriseName"));
            e.put("BusinessLicense", req.need("BusinessLicense"));
            e.put("Industry", industry);
            e.put("IndustryName", industryName);
            e.put("Scale", req.need("Scale"));
            e.put("FinancingStage", req.need("FinancingStage"));
            e.put("CertifierName", req.need("CertifierName"));
            e.put("CertifierPosition", req.need("CertifierPosition"));
            e.put("CertifierIdNumber", idNumber);
            e.put("CertifierFrontPhoto", req.need("CertifierFrontPhoto"));
            e.put("CertifierBackPhoto", req.need("CertifierBackPhoto"));
            e.put("CertifierHoldingPhoto", req.str("CertifierHoldingPhoto"));
            e.put("VerifyStatus", 1);
            e.put("VerifyTime", StandInServer.now());
            e.put("Reason", "");
            if (e != current) s.insert(TABLE, e);
            return e;
        });

        s.route("Enterprise/Get_GetEnterpriseInfoByUserInfoId", req -> {
            Map<String, Object> e = current(s, req.need("userInfoId"));
            if (e == null || num(e.get("VerifyStatus")) == 4) throw new StandInServer.Fail("尚未认证企业");
            return e;
        });

        s.route("Enterprise/Post_EditEnterpriseInfo", req -> {
            Map<String, Object> e = approved(s, req.need("Id"));
            e.put("EnnterpriseLogo", req.need("EnnterpriseLogo"));
            e.put("ShortName", req.str("ShortName"));
            e.put("Scale", req.need("Scale"));
            e.put("FinancingStage", req.need("FinancingStage"));
            e.put("TeamDes", req.need("TeamDes"));
            // The address is kept: this screen always sends it empty; it has its own route.
            return e;
        });

        s.route("Enterprise/Post_EditEnterpriseInfoAddress", req -> {
            Map<String, Object> e = approved(s, req.need("Id"));
            String province = req.need("Province");
            String city = req.str("City");
            String district = req.str("District");
            String address = req.need("Address");
            e.put("Province", province);
            e.put("City", city);
            e.put("District", district);
            e.put("Address", address);
            e.put("FullAddress", province + (city.equals(province) ? "" : city) + district + address);
            return e;
        });

        s.route("Enterprise/Post_AddEnterpriseInfoMedia", req -> {
            Map<String, Object> e = approved(s, req.need("EnterpriseInfoId"));
            int type = req.num("MediaType", 0);
            if (type != 1 && type != 2) throw new StandInServer.Fail("媒体类型不正确");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", s.newId());
            m.put("EnterpriseInfoId", e.get("Id"));
            m.put("MediaTitle", req.str("MediaTitle"));
            m.put("MediaUrl", req.need("MediaUrl"));
            m.put("MediaLength", req.num("MediaLength", 0));
            m.put("MediaCover", req.str("MediaCover"));
            m.put("SortNo", req.num("SortNo", 0));
            m.put("MediaType", type);
            m.put("IsCover", 0);
            String now = StandInServer.now();
            m.put("CreateDateTime", now);
            m.put("CreateDateTimeText", now.substring(0, 16).replace('T', ' '));
            return s.insert(MEDIA, m);
        });

        s.route("Enterprise/Get_GetEnterpriseInfoMediaList", req -> {
            String enterpriseId = req.need("enterpriseId");
            enterprise(s, enterpriseId);
            int type = req.num("mediaType", 0);
            List<Map<String, Object>> rows = s.select(MEDIA, m -> enterpriseId.equals(m.get("EnterpriseInfoId"))
                    && (type == 0 || num(m.get("MediaType")) == type));
            Collections.reverse(rows);
            return StandInServer.paged(rows, req);
        });

        s.route("Enterprise/Post_SetCoverEnterpriseInfoMedia", req -> {
            Map<String, Object> m = media(s, req.need("id"));
            Map<String, Object> e = approved(s, String.valueOf(m.get("EnterpriseInfoId")));
            for (Map<String, Object> other : s.select(MEDIA, o -> e.get("Id").equals(o.get("EnterpriseInfoId")))) {
                other.put("IsCover", 0);
            }
            m.put("IsCover", 1);
            e.put("ImageCover", m.get("MediaUrl"));
            return true;
        });

        s.route("Enterprise/Post_DeleteEnterpriseInfoMedia", req -> {
            Map<String, Object> m = media(s, req.need("Id"));
            Map<String, Object> e = approved(s, String.valueOf(m.get("EnterpriseInfoId")));
            s.table(MEDIA).remove(m);
            if (num(m.get("IsCover")) == 1) e.put("ImageCover", "");
            return true;
        });

        s.route("Enterprise/Post_UnbindEnterpriseInfo", req -> {
            Map<String, Object> e = enterprise(s, req.need("EnterpriseInfoId"));
            String userId = req.need("CurrentUserInfoId");
            if (!userId.equals(e.get("UserInfoId"))) throw new StandInServer.Fail("您不是该企业的认证人");
            if (num(e.get("VerifyStatus")) != 2) throw new StandInServer.Fail("该企业未关联");
            String phone = req.need("mobileNumber");
            if (!phone.equals(AccountRoutes.user(s, userId).get("MobileNumber"))) throw new StandInServer.Fail("手机号码与账号不符");
            if (!s.checkSms(phone, req.str("Code"))) throw new StandInServer.Fail("验证码错误");
            e.put("VerifyStatus", 4);
            e.put("VerifyTime", StandInServer.now());
            setUserVerified(s, userId, 0);
            return true;
        });
    }

    /** The user's latest enterprise record, or null. */
    static Map<String, Object> current(StandInServer s, String userId) {
        List<Map<String, Object>> mine = s.select(TABLE, e -> userId.equals(String.valueOf(e.get("UserInfoId"))));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    /** The stored enterprise with this id, or a refusal. */
    static Map<String, Object> enterprise(StandInServer s, String id) throws StandInServer.Fail {
        Map<String, Object> e = s.find(TABLE, "Id", id);
        if (e == null) throw new StandInServer.Fail("企业不存在");
        return e;
    }

    /** The stored enterprise with this id, which must be certified (VerifyStatus 2). */
    private static Map<String, Object> approved(StandInServer s, String id) throws StandInServer.Fail {
        Map<String, Object> e = enterprise(s, id);
        if (num(e.get("VerifyStatus")) != 2) throw new StandInServer.Fail("企业尚未通过认证");
        return e;
    }

    private static Map<String, Object> media(StandInServer s, String id) throws StandInServer.Fail {
        Map<String, Object> m = s.find(MEDIA, "Id", id);
        if (m == null) throw new StandInServer.Fail("该资料不存在");
        return m;
    }

    private static Map<String, Object> newEnterprise(StandInServer s, String userId) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("Id", s.newId());
        e.put("UserInfoId", userId);
        for (String key : new String[]{"EnterpriseName", "BusinessLicense", "Industry", "IndustryName", "Scale",
                "FinancingStage", "CertifierName", "CertifierPosition", "CertifierIdNumber", "CertifierFrontPhoto",
                "CertifierBackPhoto", "CertifierHoldingPhoto"}) {
            e.put(key, "");
        }
        e.put("VerifyStatus", 0);
        e.put("VerifyTime", "");
        e.put("Reason", "");
        for (String key : new String[]{"EnnterpriseLogo", "ShortName", "TeamDes", "Province", "City", "District",
                "Address", "FullAddress", "ImageCover"}) {
            e.put(key, "");
        }
        e.put("VideoCover", null);
        e.put("VIPStatus", 0);
        e.put("VIPStartTime", "");
        e.put("VIPEndTime", "");
        e.put("Images", null);
        e.put("Videos", null);
        e.put("CreateDateTime", StandInServer.now());
        return e;
    }

    /** The child industry's name from the reference data, or null. */
    @SuppressWarnings("unchecked")
    private static String industryName(String id) {
        Map<String, Object> params = (Map<String, Object>) StandInServer.data("enterprise");
        for (Object parent : (List<Object>) params.get("Industrys")) {
            Object children = ((Map<String, Object>) parent).get("Child");
            for (Object child : children == null ? new ArrayList<>() : (List<Object>) children) {
                if (id.equals(((Map<String, Object>) child).get("Id"))) return (String) ((Map<String, Object>) child).get("IndustryName");
            }
        }
        return null;
    }

    private static void setUserVerified(StandInServer s, String userId, int verified) {
        Map<String, Object> user = s.find("users", "Id", userId);
        if (user != null) user.put("IsEnterpriseVerified", verified);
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
