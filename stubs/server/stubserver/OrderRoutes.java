/*
 * Part of the stand-in server (see StandInServer): service orders — buying a service (prepay
 * parameters only; the order stays unpaid), the buyer's orders and their actions (pay, delete,
 * cancel, confirm or refund), the provider's customers and their actions (accept or refuse, work
 * sessions, finish), and an order's evaluation.
 * Order states ("A" = buyer, "B" = provider): 0 unpaid, 1 paid awaiting the provider, 2 accepted
 * (working), 3 refused, 4 finished by the provider, 5 confirmed by the buyer, 6 refunded,
 * 7 cancelled by the buyer before acceptance.
 */
package stubserver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(StandInServer s) {
        s.route("Pay/Post_PostWXPayForServiceBuy_Client", req -> {
            String buyer = AccountRoutes.user(s, req.need("UserInfoId")).get("Id").toString();
            Map<String, Object> service = s.find("services", "Id", req.need("ServiceId"));
            if (service == null || number(service.get("IsDelete")) == 1) throw new StandInServer.Fail("服务不存在");
            if (number(service.get("Status")) == 0) throw new StandInServer.Fail("服务尚未发布");
            if (buyer.equals(String.valueOf(service.get("UserInfoId")))) throw new StandInServer.Fail("不能购买自己的服务");
            List<Map<String, Object>> unpaid = s.select("orders", o -> buyer.equals(o.get("Party_A_UserInfoId"))
                    && service.get("Id").equals(o.get("ServiceId")) && state(o) == 0);
            Map<String, Object> order = unpaid.isEmpty() ? s.insert("orders", newOrder(s, buyer, service)) : unpaid.get(0);
            order.put("PrepayId", "wx" + s.newId().replace("-", ""));
            return s.prepay(String.valueOf(order.get("PrepayId")));
        });
        s.route("Service/Get_GetMyOrders", req -> {
            String buyer = req.need("userInfoId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(s.select("orders", o -> buyer.equals(o.get("Party_A_UserInfoId")) && state(o) != 7))) {
                rows.add(buyerView(s, o));
            }
            return StandInServer.page(rows, req);
        });
        s.route("Service/Post_DeleteOrder", req -> {
            Map<String, Object> order = order(s, req.need("OrderId"), "Party_A_UserInfoId", req.need("CurrentUserInfoId"));
            if (state(order) != 0) throw new StandInServer.Fail("只能删除未付款的订单");
            s.table("orders").remove(order);
            return true;
        });
        s.route("Service/Post_PostRefund", req -> {
            Map<String, Object> order = order(s, req.need("OrderId"), "Party_A_UserInfoId", req.need("UserInfoId"));
            if (state(order) != 1) throw new StandInServer.Fail("服务者已接单，不能取消订单");
            order.put("OrderStatus", 7);
            order.put("RefundType", req.num("RefundType", 1));
            order.put("RefundDateTime", StandInServer.now());
            return true;
        });
        s.route("Service/Post_UpdateOrderConfirmOrRefundA", req -> {
            Map<String, Object> order = order(s, req.need("OrderId"), "Party_A_UserInfoId", req.need("CurrentUserInfoId"));
            int to = req.num("OrderStatus", -1);
            if (to != 5 && to != 6) throw new StandInServer.Fail("订单状态有误");
            if (state(order) != 4) throw new StandInServer.Fail("服务者尚未完成服务");
            order.put("OrderStatus", to);
            return true;
        });
        s.route("Service/Post_UpdateOrderAgreeOrRefuse", req -> {
            Map<String, Object> order = order(s, req.need("OrderId"), "Party_B_UserInfoId", req.need("CurrentUserInfoId"));
            int to = req.num("OrderStatus", -1);
            if (to != 2 && to != 3) throw new StandInServer.Fail("订单状态有误");
            if (state(order) != 1) throw new StandInServer.Fail("该订单不能接单或拒单");
            order.put("OrderStatus", to);
            return true;
        });
        s.route("Service/Post_StartOrderWork", req -> {
            Map<String, Object> order = order(s, req.need("OrderId"), "Party_B_UserInfoId", req.need("Id"));
            int minutes = req.num("WorkTime", 0);
            if (minutes <= 0) throw new StandInServer.Fail("请选择工作时长");
            if (state(order) != 2) throw new StandInServer.Fail("订单不在服务中");
            if (working(s, order)) throw new StandInServer.Fail("正在工作中");
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("Id", s.newId());
            session.put("OrderId", order.get("Id"));
            session.put("WorkTime", minutes);
            session.put("StartWorkTime", req.str("StartWorkTime"));
            session.put("EndWorkTime", req.str("EndWorkTime"));
            session.put("StartedAt", System.currentTimeMillis());
            session.put("EndedAt", null);
            return sessionView(s.insert("orderworks", session));
        });
        s.route("Service/Post_EndOrderWorkTime", req -> {
            Map<String, Object> session = s.find("orderworks", "Id", req.need("Id"));
            if (session == null || !session.get("OrderId").equals(req.need("OrderId"))) throw new StandInServer.Fail("工作记录不存在");
            if (!open(session)) throw new StandInServer.Fail("本次工作已结束");
            session.put("EndWorkTime", req.str("EndWorkTime"));
            session.put("EndedAt", System.currentTimeMillis());
            return sessionView(session);
        });
        s.route("Service/Post_UpdateOrderCompleteB", req -> {
            Map<String, Object> order = order(s, req.need("OrderId"), "Party_B_UserInfoId", req.need("CurrentUserInfoId"));
            if (state(order) != 2) throw new StandInServer.Fail("订单不在服务中");
            if (working(s, order)) throw new StandInServer.Fail("请先结束工作，才能完成服务");
            order.put("OrderStatus", 4);
            return true;
        });
        s.route("Service/Get_GetMyCustomers", req -> {
            String provider = req.need("userInfoId");
            return StandInServer.page(customerRows(s, provider, null), req);
        });
        s.route("Service/Get_GetMyCustomerDetail", req -> {
            Map<String, Object> order = order(s, req.need("orderId"), "Party_B_UserInfoId", req.need("currentUserInfoId"));
            return customerRows(s, order.get("Party_B_UserInfoId").toString(), order.get("Party_A_UserInfoId").toString());
        });
        s.route("Service/Get_GetEvaluateByOrderId", req -> s.find("evaluations", "OrderId", req.need("orderId")));
    }

    private static Map<String, Object> newOrder(StandInServer s, String buyer, Map<String, Object> service) {
        Map<String, Object> o = new LinkedHashMap<>();
        String now = StandInServer.now();
        o.put("Id", s.newId());
        o.put("ServiceId", service.get("Id"));
        o.put("Party_A_UserInfoId", buyer);
        o.put("Party_B_UserInfoId", service.get("UserInfoId"));
        o.put("OrderStatus", 0);
        o.put("ServiceTitle", text(service.get("ServiceTitle")));
        o.put("ServiceContent", text(service.get("ServiceContent")));
        o.put("ParentServiceTypeName", text(service.get("ParentServiceTypeName")));
        o.put("Price", number(service.get("Price")));
        o.put("ActualAmount", number(service.get("Price")));
        o.put("Unit", text(service.get("Unit")));
        o.put("UnitDes", text(service.get("UnitDes")));
        o.put("PrepayId", "");
        o.put("CreateDateTime", now);
        o.put("CreateDateTimeText", now.replace('T', ' ').substring(0, 16));
        return o;
    }

    /** The order, if it exists and the user is its party on the given side. */
    private static Map<String, Object> order(StandInServer s, String orderId, String party, String userId) throws StandInServer.Fail {
        Map<String, Object> order = s.find("orders", "Id", orderId);
        if (order == null || !userId.equals(order.get(party))) throw new StandInServer.Fail("订单不存在");
        return order;
    }

    /** The provider's paid orders (all customers, or one), newest first, as SingInfoAdapter rows. */
    private static List<Map<String, Object>> customerRows(StandInServer s, String provider, String customer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(s.select("orders", o -> provider.equals(o.get("Party_B_UserInfoId"))
                && (customer == null || customer.equals(o.get("Party_A_UserInfoId")))
                && state(o) != 0 && state(o) != 3 && state(o) != 7))) {
            Map<String, Object> buyer = user(s, o.get("Party_A_UserInfoId"));
            List<Map<String, Object>> places = s.select("locates", l -> buyer.get("Id") != null && buyer.get("Id").equals(l.get("UserInfoId")));
            Map<String, Object> place = places.isEmpty() ? buyer : places.get(places.size() - 1);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("Id", o.get("Id"));
            v.put("ServiceId", o.get("ServiceId"));
            v.put("Party_A_NickName", text(buyer.get("NickName")));
            v.put("Party_A_ProfilePicture", text(buyer.get("ProfilePicture")));
            v.put("Party_A_Gender", buyer.get("Gender") == null ? "0" : String.valueOf(buyer.get("Gender")));
            v.put("Party_A_Province", text(place.get("Province")));
            v.put("Party_A_City", text(place.get("City")));
            v.put("ServiceTitle", o.get("ServiceTitle"));
            v.put("ServiceContent", o.get("ServiceContent"));
            v.put("Price", (int) Math.round((Double) o.get("Price")));
            v.put("Unit", o.get("Unit"));
            v.put("UnitDes", o.get("UnitDes"));
            v.put("ParentServiceTypeName", o.get("ParentServiceTypeName"));
            v.put("Party_B_NickName", text(user(s, provider).get("NickName")));
            v.put("OrderStatus", o.get("OrderStatus"));
            v.put("CreateDateTime", o.get("CreateDateTime"));
            v.put("CreateDateTimeText", o.get("CreateDateTimeText"));
            v.put("TotalWorkTime", workText(totalMinutes(s, o)));
            v.put("IsWorking", working(s, o) ? 1 : 0);
            rows.add(v);
        }
        return rows;
    }

    /** An order as the buyer's list (OrdersAdapter) and details screen read it. */
    private static Map<String, Object> buyerView(StandInServer s, Map<String, Object> o) {
        Map<String, Object> provider = user(s, o.get("Party_B_UserInfoId"));
        List<Map<String, Object>> sessions = sessions(s, o);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("Id", o.get("Id"));
        v.put("ServiceId", o.get("ServiceId"));
        v.put("OrderStatus", o.get("OrderStatus"));
        v.put("ActualAmount", o.get("ActualAmount"));
        v.put("UserInfoId", o.get("Party_B_UserInfoId"));
        v.put("NickName", text(provider.get("NickName")));
        v.put("ProfilePicture", text(provider.get("ProfilePicture")));
        v.put("CreateDateTime", o.get("CreateDateTime"));
        v.put("CreateDateTimeText", o.get("CreateDateTimeText"));
        v.put("ServiceTitle", o.get("ServiceTitle"));
        v.put("ServiceContent", o.get("ServiceContent"));
        v.put("Price", o.get("Price"));
        v.put("Unit", o.get("Unit"));
        v.put("UnitDes", o.get("UnitDes"));
        v.put("TotalWorkTime", workText(totalMinutes(s, o)));
        v.put("CurrentWorkTime", sessions.isEmpty() ? "" : workText(minutes(sessions.get(sessions.size() - 1))));
        v.put("IsWorking", working(s, o) ? 1 : 0);
        return v;
    }

    private static Map<String, Object> sessionView(Map<String, Object> session) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String key : new String[]{"Id", "OrderId", "WorkTime", "StartWorkTime", "EndWorkTime"}) v.put(key, session.get(key));
        return v;
    }

    private static List<Map<String, Object>> sessions(StandInServer s, Map<String, Object> order) {
        return s.select("orderworks", w -> order.get("Id").equals(w.get("OrderId")));
    }

    /** A session is open until it is ended or its chosen length has passed. */
    private static boolean open(Map<String, Object> session) {
        return session.get("EndedAt") == null
                && System.currentTimeMillis() < (Long) session.get("StartedAt") + ((Integer) session.get("WorkTime")) * 60000L;
    }

    private static boolean working(StandInServer s, Map<String, Object> order) {
        for (Map<String, Object> w : sessions(s, order)) {
            if (open(w)) return true;
        }
        return false;
    }

    /** Minutes worked in a session: from its start to its end (or now), at most its chosen length. */
    private static long minutes(Map<String, Object> session) {
        long end = session.get("EndedAt") == null ? System.currentTimeMillis() : (Long) session.get("EndedAt");
        return Math.min((Integer) session.get("WorkTime"), Math.max(0, end - (Long) session.get("StartedAt")) / 60000);
    }

    private static long totalMinutes(StandInServer s, Map<String, Object> order) {
        long total = 0;
        for (Map<String, Object> w : sessions(s, order)) total += minutes(w);
        return total;
    }

    /** "0" for none (the provider's row hides it), minutes under an hour, else hours. */
    private static String workText(long minutes) {
        if (minutes == 0) return "0";
        if (minutes < 60) return minutes + "m";
        return new DecimalFormat("#0.#").format(minutes / 60.0) + "h";
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static Map<String, Object> user(StandInServer s, Object id) {
        Map<String, Object> u = s.find("users", "Id", String.valueOf(id));
        return u == null ? new LinkedHashMap<>() : u;
    }

    static int state(Map<String, Object> order) {
        return ((Number) order.get("OrderStatus")).intValue();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static double number(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
