/*
 * Gives the app one static entry point for each remote HTTP API call. Each public method appends a
 * fixed controller/action path to the base from getUrl(), then passes that address, the caller's
 * parameter map and a StringCallback to AOkHttpUtil.doGet or doPost. The class holds no mutable
 * state; the only thing calls share is the base address, which is read again from a system
 * property on every request. Methods return nothing, so any result reaches the caller only through
 * the callback. Paths are grouped by controller: UserInfo, Service, IndexUI, Pay, Enterprise,
 * Resume, Share and IM.
 */
package com.example.administrator.free_will_android.utils;

import com.example.administrator.free_will_android.utils.okhttp.AOkHttpUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * The "get" prefix on every method says nothing about the HTTP verb. Methods taking Map<String,
 * Object> call doPost and use a Post_ action, while those taking Map<String, String> call doGet.
 * So the parameter type, not the name, shows which verb a helper sends.
 */
public class LoanService {

    /**
     * Fixed WeChat OAuth2 authorize address asking for response_type=code with the snsapi_userinfo
     * scope. Its redirect_uri value is already percent-encoded. The string ends with an empty
     * state= parameter, so any text appended to it becomes the state value and has to be URL-safe
     * itself.
     */
    public static final String RedUrl = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID&redirect_uri=https%3a%2f%2fwww.service.example%2fShare%2findex.html&response_type=code&scope=snsapi_userinfo&state=";

    public static final boolean debug = true;

    /**
     * The base is looked up through System.getProperty on each call, so setting freewill.api at
     * run time changes every later request, and the built-in default is used only while the
     * property is absent. Paths are appended with no separator, so a configured value must end
     * with "/" like the default: a value of "x/api" would turn UserInfo/Post_Login into
     * "x/apiUserInfo/Post_Login".
     */
    public static String getUrl() {
        return System.getProperty("freewill.api", "https://www.service.example/api/");
    }

    /**
     * This class adds no keys of its own to params, so the caller supplies every field the SMS
     * endpoint needs.
     */
    public static void getCode(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SendRegisterSMS", params, callback);
    }

    /**
     * Nothing here stores the login response or any session data, so the caller's callback must
     * keep whatever it needs from the result.
     */
    public static void getLoging(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_Login", params, callback);
    }

    public static void getUpdateUserInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_UpdateUserInfo", params, callback);
    }

    /**
     * GET helpers accept only String values, so ids, page numbers and flags must be turned into
     * strings before the call.
     */
    public static void getServiceType(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetServiceType", params, callback);
    }

    /**
     * POST helpers accept Object values, so callers can put non-string values in the map without
     * converting them here.
     */
    public static void getAddService(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_AddService", params, callback);
    }

    public static void getMyService(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetMyService", params, callback);
    }

    public static void getAddUserInfoVerified(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_AddUserInfoVerified", params, callback);
    }

    public static void getUpdateUserInfoVerified(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_UpdateUserInfoVerified", params, callback);
    }

    /**
     * Read counterpart of the two verification POSTs above; each is a separate request, and this
     * class does not link them.
     */
    public static void getUserInfoVerified(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetUserInfoVerified", params, callback);
    }

    public static void getSaveUserInfoIntroduction(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SaveUserInfoIntroduction", params, callback);
    }

    public static void getUserInfoIntroduction(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetUserInfoIntroduction", params, callback);
    }

    public static void getAddUserInfoWorks(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_AddUserInfoWorks", params, callback);
    }

    public static void getMyWorks(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetMyWorks", params, callback);
    }

    /**
     * The method name and the route differ: the request goes to Post_SetWorksCover, so trace calls
     * to the server by path, not by method name.
     */
    public static void getWorksCover(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SetWorksCover", params, callback);
    }

    public static void getDeleteUserInfoWorks(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_DeleteUserInfoWorks", params, callback);
    }

    public static void getGetBanners(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_GetBanners", params, callback);
    }

    /**
     * The route is IndexUI/GetTypes, without the Get_ action prefix the other GET paths carry. The
     * string is sent as written, so making it fit the pattern would change the route that is
     * requested.
     */
    public static void getGetTypes(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/GetTypes", params, callback);
    }

    public static void getGetMessages(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_GetMessages", params, callback);
    }

    /**
     * Named getServiceList, but the request goes to Service/Get_GetServiceByType.
     */
    public static void getServiceList(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetServiceByType", params, callback);
    }

    public static void getSaveUserInfoLocate(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SaveUserInfoLocate", params, callback);
    }

    /**
     * GET partner of the locate POST above; both share the UserInfo controller, but neither call
     * depends on the other here.
     */
    public static void getGetUserInfoLocate(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetUserInfoLocate", params, callback);
    }

    public static void getServiceByRecommend(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_GetServiceByRecommend", params, callback);
    }

    /**
     * This login POST and the save POST below are separate requests. This class does not chain
     * them, so any order between them is up to the caller.
     */
    public static void getThirdPartyLogin(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_ThirdPartyLogin", params, callback);
    }

    public static void getSaveThirdPartyLoginInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SaveThirdPartyLoginInfo", params, callback);
    }

    /**
     * This is the only TenPay route. The three WXPay helpers that follow use distinct Pay routes,
     * for service publish, service buy and resume buy, and this class tells them apart only by
     * path.
     */
    public static void getPostTenPay(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Pay/Post_PostTenPay", params, callback);
    }

    /**
     * Named getPostPay, but the route is Post_PostWXPayForServicePublish_Client.
     */
    public static void getPostPay(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Pay/Post_PostWXPayForServicePublish_Client", params, callback);
    }

    public static void getGetCouponList(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetCouponList", params, callback);
    }

    /**
     * Same Pay controller as the publish helper above, but the ServiceBuy route. Swapping the two
     * sends the request to the other endpoint.
     */
    public static void getPayForServiceBuy_Client(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Pay/Post_PostWXPayForServiceBuy_Client", params, callback);
    }

    public static void getDeleteService(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_DeleteService", params, callback);
    }

    /**
     * A GET with no path parameters; anything that picks the user must be in params.
     */
    public static void getGetAllInfo(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetAllInfo", params, callback);
    }

    public static void getGetMyServiceParentTypes(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetMyServiceParentTypes", params, callback);
    }

    public static void getGetUserService(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetUserService", params, callback);
    }

    public static void getMyCustomers(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetMyCustomers", params, callback);
    }

    /**
     * Named getCustomerDetail; the route is Get_GetMyCustomerDetail.
     */
    public static void getCustomerDetail(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetMyCustomerDetail", params, callback);
    }

    public static void getMyOrders(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetMyOrders", params, callback);
    }

    public static void getUserInfoAccount(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetUserInfoAccount", params, callback);
    }

    /**
     * First of four order-state POSTs (agree/refuse, complete, confirm/refund, refund). They are
     * independent calls, and no order between them is enforced in this class.
     */
    public static void getUpdateOrderAgreeOrRefuse(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_UpdateOrderAgreeOrRefuse", params, callback);
    }

    public static void getUpdateOrderCompleteB(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_UpdateOrderCompleteB", params, callback);
    }

    public static void getUpdateOrderConfirmOrRefundA(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_UpdateOrderConfirmOrRefundA", params, callback);
    }

    public static void getPostRefund(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_PostRefund", params, callback);
    }

    /**
     * Two evaluation reads follow; one is keyed by user data and the other by order id, and each
     * key must be supplied in params.
     */
    public static void getUserEvaluateData(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetUserEvaluateData", params, callback);
    }

    public static void getGetEvaluateByOrderId(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetEvaluateByOrderId", params, callback);
    }

    public static void getSaveUserInfoLive(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SaveUserInfoLive", params, callback);
    }

    public static void getDeleteUserInfoLive(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_DeleteUserInfoLive", params, callback);
    }

    public static void getCheckUserLabelIsExists(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_CheckUserLabelIsExists", params, callback);
    }

    /**
     * Nothing here compares versions; the callback receives the response string as the endpoint
     * returns it.
     */
    public static void getCheckClientUpdate(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_CheckClientUpdate", params, callback);
    }

    public static void getGetServiceByServiceId(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Service/Get_GetServiceByServiceId", params, callback);
    }

    /**
     * Follow and unfollow are separate POSTs to different routes; nothing here checks for a
     * duplicate follow or an unfollow without a prior follow.
     */
    public static void getSaveUserInfoFollow(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_SaveUserInfoFollow", params, callback);
    }

    public static void getDeleteUserInfoFollow(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "UserInfo/Post_DeleteUserInfoFollow", params, callback);
    }

    public static void getUserInfoFollowList(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "UserInfo/Get_GetUserInfoFollowList", params, callback);
    }

    public static void getDeleteOrder(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_DeleteOrder", params, callback);
    }

    /**
     * Start and end of order work are separate POSTs. An end request is not blocked here when no
     * start was sent.
     */
    public static void getStartOrderWork(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_StartOrderWork", params, callback);
    }

    public static void getEndOrderWorkTime(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Service/Post_EndOrderWorkTime", params, callback);
    }

    /**
     * Start of the Enterprise controller group. Its read helpers use GET and every add, edit,
     * delete, cover and media change uses POST, following the same parameter-type rule.
     */
    public static void getGetEnterpriseParams(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetEnterpriseParams", params, callback);
    }

    public static void getAddEnterpriseInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_AddEnterpriseInfo", params, callback);
    }

    public static void getEnterpriseInfoByUserInfoId(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetEnterpriseInfoByUserInfoId", params, callback);
    }

    public static void getPositionData(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetPositionData", params, callback);
    }

    public static void getPositionSkillData(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetPositionSkillData", params, callback);
    }

    public static void getPositionOtherParams(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetPositionOtherParams", params, callback);
    }

    /**
     * Add and edit job info use different routes, so the caller picks create or update by which
     * helper it calls, not by a flag.
     */
    public static void getAddEnterpriseJobInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_AddEnterpriseJobInfo", params, callback);
    }

    public static void getJobDetail(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetJobDetail", params, callback);
    }

    public static void getEnterpriseJobInfos(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetEnterpriseJobInfos", params, callback);
    }

    public static void getEditEnterpriseJobInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_EditEnterpriseJobInfo", params, callback);
    }

    /**
     * The name begins with "ge", and callers must use it exactly as spelled; the route is
     * Enterprise/Post_DeleteEnterpriseJobInfo.
     */
    public static void geDeleteEnterpriseJobInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_DeleteEnterpriseJobInfo", params, callback);
    }

    public static void getEditEnterpriseInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_EditEnterpriseInfo", params, callback);
    }

    public static void getEditEnterpriseInfoAddress(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_EditEnterpriseInfoAddress", params, callback);
    }

    public static void getAddEnterpriseInfoMedia(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_AddEnterpriseInfoMedia", params, callback);
    }

    public static void getEnterpriseInfoMediaList(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Enterprise/Get_GetEnterpriseInfoMediaList", params, callback);
    }

    /**
     * The name drops "Set": the route is Post_SetCoverEnterpriseInfoMedia.
     */
    public static void getCoverEnterpriseInfoMedia(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_SetCoverEnterpriseInfoMedia", params, callback);
    }

    public static void getDeleteEnterpriseInfoMedia(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_DeleteEnterpriseInfoMedia", params, callback);
    }

    /**
     * Resume reads come in two forms: this one keyed by user info id, and getResumeInfoById below
     * keyed by resume id.
     */
    public static void getResumeInfoByUserInfoId(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Resume/Get_GetResumeInfoByUserInfoId", params, callback);
    }

    public static void getSaveResumeInfoBasic(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_SaveResumeInfoBasic", params, callback);
    }

    public static void getSaveResumeInfoMain(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_SaveResumeInfoMain", params, callback);
    }

    /**
     * Work and educational experience each have their own add, edit and delete routes, making six
     * POST helpers in all. Each call sends only what params holds.
     */
    public static void getAddResumeInfoWorkExperience(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_AddResumeInfoWorkExperience", params, callback);
    }

    public static void getEditResumeInfoWorkExperience(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_EditResumeInfoWorkExperience", params, callback);
    }

    public static void getDeleteResumeInfoWorkExperience(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_DeleteResumeInfoWorkExperience", params, callback);
    }

    public static void getAddResumeInfoEducationalExperience(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_AddResumeInfoEducationalExperience", params, callback);
    }

    public static void getEditResumeInfoEducationalExperience(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_EditResumeInfoEducationalExperience", params, callback);
    }

    public static void getDeleteResumeInfoEducationalExperience(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_DeleteResumeInfoEducationalExperience", params, callback);
    }

    /**
     * Despite the "get" name, this POSTs to Post_SetResumeInfoIsOpen and changes state on the
     * server.
     */
    public static void getResumeInfoIsOpen(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_SetResumeInfoIsOpen", params, callback);
    }

    /**
     * Job and resume searches go through the IndexUI controller, not Enterprise or Resume, so
     * search filters travel in params to those routes.
     */
    public static void getQueryJobs(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_QueryJobs", params, callback);
    }

    public static void getQueryResumes(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_QueryResumes", params, callback);
    }

    public static void getResumeInfoById(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Resume/Get_GetResumeInfoById", params, callback);
    }

    public static void getQueryParams(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_GetQueryParams", params, callback);
    }

    /**
     * Posts to Pay/Post_PostWXPayForResumeBuy_Client, the resume-purchase counterpart of the
     * service-buy payment helper above.
     */
    public static void getWxpay(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Pay/Post_PostWXPayForResumeBuy_Client", params, callback);
    }

    /**
     * Employee-side and employer-side order lists use different routes, so the caller picks the
     * side by which helper it calls.
     */
    public static void getMyResumeEmployeeOrders(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Resume/Get_GetMyResumeEmployeeOrders", params, callback);
    }

    public static void getMyResumeEmployeeOrderDetail(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Resume/Get_GetMyResumeEmployeeOrderDetail", params, callback);
    }
    public static void getMyResumeEmployerOrders(Map<String, String> params, StringCallback callback) {
        AOkHttpUtil.doGet(getUrl() + "Resume/Get_GetMyResumeEmployerOrders", params, callback);
    }
    /**
     * Unbinding is a POST to the Enterprise controller; it sends only what params contains.
     */
    public static void getUnbindEnterpriseInfo(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Enterprise/Post_UnbindEnterpriseInfo", params, callback);
    }
    public static void getUpdateResumeOrderStatus(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_UpdateResumeOrderStatus", params, callback);
    }
    public static void getDeleteResumeOrder(Map<String, Object> params, StringCallback callback) {
        AOkHttpUtil.doPost(getUrl() + "Resume/Post_DeleteResumeOrder", params, callback);
    }

    /**
     * Index configuration is a plain GET under IndexUI, the same controller as the banners and
     * messages reads.
     */
    public static void getIndexConfig(Map<String, String> params, StringCallback callback){
        AOkHttpUtil.doGet(getUrl() + "IndexUI/Get_IndexConfig", params, callback);
    }
/**
 * The only helper using the Share controller.
 */
public static void getAddShareRecord(Map<String, Object> params, StringCallback callback) {
    AOkHttpUtil.doPost(getUrl() + "Share/Post_AddShareRecord", params, callback);
}
/**
 * The only helper using the IM controller; it is a GET, so the user id goes in params as a string.
 */
public static void getUserIdJumpInfo(Map<String, String> params, StringCallback callback) {
    AOkHttpUtil.doGet(getUrl() + "IM/Get_GetUserIdJumpInfo", params, callback);
}
}
